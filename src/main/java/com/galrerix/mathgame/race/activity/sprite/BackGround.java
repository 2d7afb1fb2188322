/*
 * Scrolling road background for the race. A PhysicsHandler moves it down at 300 px/s after
 * start(). Each update wraps it back above the screen once it passes the camera height. finishRace
 * applies a deceleration, and once the speed reaches zero the background stops and reports the
 * finish to RoadFighter.
 */
package com.galrerix.mathgame.race.activity.sprite;

import com.galrerix.mathgame.race.activity.RoadFighter;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BackGround extends Sprite
{
    private PhysicsHandler mPhysicsHandler = null;
    private RoadFighter gameHandler = null;
    private boolean isGameFinished = false;
    
    public BackGround(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager, RoadFighter handler)
    {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
        gameHandler = handler;
        
        mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
    }
    
    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        super.onManagedUpdate(pSecondsElapsed);
        
        // After finishRace the speed drops by 100 px/s each second, so from 300 px/s it reaches
        // zero after 3 s. From then on this branch runs on every update and calls
        // setIsGameFinished each time.
        if (isGameFinished && mPhysicsHandler.getVelocityY() <= 0)
        {
            mPhysicsHandler.setVelocity(0);
            mPhysicsHandler.setAccelerationY(0);
            gameHandler.setIsGameFinished();
        }
        else
        {
            if (getY() > RoadFighter.CAMERA_HEIGHT)
            {
                // The overshoot is kept so the scrolling stays continuous. For example, with a
                // camera height of 800, a height of 1600 and y = 805, the new y is -800 + 805 -
                // 1600 = -1595.
                setPosition(0, -RoadFighter.CAMERA_HEIGHT + getY() - getHeight());
            }
        }
    }
    
    public void start()
    {
        // Once finishRace has been called, start does nothing, so the scroll cannot be restarted.
        if (!isGameFinished)
        {
            mPhysicsHandler.setVelocityY(300);
        }
    }
    
    public void stop()
    {
        mPhysicsHandler.setVelocityY(0);
    }
    
    public void finishRace()
    {
        isGameFinished = true;
        final float deaccelerated = -100;
        mPhysicsHandler.setAccelerationY(deaccelerated);
    }
}
