/*
 * Player car sprite with its own PhysicsHandler, registered so that any velocity or acceleration
 * set on the handler moves the sprite each frame. It listens for accelerometer changes, but the
 * listener only logs the X reading, so tilting does not move the car. The horizontal acceleration
 * starts at zero.
 */
package com.galrerix.mathgame.race.activity.sprite;

import com.galrerix.mathgame.race.Utility.Utils;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends Sprite implements IAccelerationListener
{
    private PhysicsHandler mpPhysicsHandler=null;
    private float maxVelocity=1000;
    public Player(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject)
    {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
        
        mpPhysicsHandler=new PhysicsHandler(this);
        registerUpdateHandler(mpPhysicsHandler);        
        mpPhysicsHandler.setAccelerationX(0);
    }

    @Override
    public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
    {
    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData)
    {
        // Only logs the X reading; no velocity or position is changed here.
        Utils.log("onAccelerationChanged"+pAccelerationData.getX());
    }
    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        super.onManagedUpdate(pSecondsElapsed);
    }
        
}
