/*
 * Background for math race that scrolls down at 300 px/s once start() is called and stops on
 * stop(). Each update wraps it back above the screen once it passes the camera height, so a tall
 * texture loops without end.
 */
package com.galrerix.mathgame.race.activity.sprite;

import com.galrerix.mathgame.race.activity.MathRace;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MathRaceBackGround extends Sprite
{
    private PhysicsHandler mPhysicsHandler = null;

    public MathRaceBackGround(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
    {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        super.onManagedUpdate(pSecondsElapsed);
        if(getY()>MathRace.CAMERA_HEIGHT)
        {
            // The overshoot is kept for a continuous loop. For example, with a camera height of
            // 800, a height of 1600 and y = 810, the new y is -1590.
            setPosition(0, -MathRace.CAMERA_HEIGHT+getY()-getHeight());
        }
    }
    
    public void start()
    {
        mPhysicsHandler.setVelocityY(300);
    }
    
    public void stop()
    {
        mPhysicsHandler.setVelocityY(0);
    }
    
}
