// Stand-in for the AndEngine class of this name: moves an entity by its velocity and acceleration.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    private final IEntity mEntity;
    private float mVelocityX;
    private float mVelocityY;
    private float mAccelerationX;
    private float mAccelerationY;

    public PhysicsHandler(IEntity entity) {
        mEntity = entity;
    }

    /**
     * Moves the entity on every update, since there is no enabled flag here, unlike AndEngine's
     * handler, which can be switched off.
     */
    @Override
    public void onUpdate(float secondsElapsed) {
        mVelocityX += mAccelerationX * secondsElapsed;
        mVelocityY += mAccelerationY * secondsElapsed;
        mEntity.setPosition(mEntity.getX() + mVelocityX * secondsElapsed,
                mEntity.getY() + mVelocityY * secondsElapsed);
    }

    @Override
    public void reset() {
        mVelocityX = mVelocityY = mAccelerationX = mAccelerationY = 0;
    }

    public float getVelocityX() {
        return mVelocityX;
    }

    public float getVelocityY() {
        return mVelocityY;
    }

    public void setVelocity(float velocity) {
        setVelocity(velocity, velocity);
    }

    public void setVelocity(float velocityX, float velocityY) {
        mVelocityX = velocityX;
        mVelocityY = velocityY;
    }

    public void setVelocityX(float velocityX) {
        mVelocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        mVelocityY = velocityY;
    }

    public void setAccelerationX(float accelerationX) {
        mAccelerationX = accelerationX;
    }

    public void setAccelerationY(float accelerationY) {
        mAccelerationY = accelerationY;
    }
}
