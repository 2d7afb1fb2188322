/*
 * Traffic car sprite that falls down the road and is reused. startCar places it just above the
 * screen in one of four lanes and gives it a downward speed. Each time it scrolls past the camera
 * height, onManagedUpdate moves it back above the top in a random lane, clears its bonus and oil
 * flags and tells RoadFighter.updateCar its index. toggleVelocity sends it upward and pauses the
 * engine sound. Every instance shares one static MediaPlayer.
 */
package com.galrerix.mathgame.race.activity.sprite;

import android.media.MediaPlayer;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.Utility.GamePreference;
import com.galrerix.mathgame.race.Utility.Utils;
import com.galrerix.mathgame.race.activity.RoadFighter;

import java.util.Random;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class BotCar extends Sprite
{

    private PhysicsHandler mPhysicsHandler = null;

    /**
     * Speed in px/s, set to 200 in the constructor. startCar uses it as the downward speed,
     * toggleVelocity as the upward speed and moveCarOnTrack as the sideways speed.
     */
    private int velocityY = 0;

    private RoadFighter baseGame = null;

    /**
     * Slot number passed back to RoadFighter.updateCar each time the car is reused.
     */
    private byte index = -1;

    private boolean isBonusCar = false;

    private boolean isOilBlock = false;

    /**
     * Static: each new BotCar releases and replaces it, so every car starts and pauses the most
     * recently created player.
     */
    private static MediaPlayer carSound = null;

    public BotCar(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager vboManger, byte index, RoadFighter handler)
    {
        super(pX, pY, pWidth, pHeight, pTextureRegion, vboManger);
        velocityY = 200;
        mPhysicsHandler = new PhysicsHandler(this);
        registerUpdateHandler(mPhysicsHandler);
        this.index = index;
        baseGame = handler;

        // Stays hidden until startCar or the first reuse makes it visible.
        setVisible(false);
        
        if (carSound != null)
            carSound.release();
        carSound = MediaPlayer.create(handler, R.raw.roadfighter_engine_sound_low);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {

        // Reuse step: the car has left the bottom of the screen, so it goes back above the top
        // rather than a new sprite being made.
        if (getY() > RoadFighter.CAMERA_HEIGHT)
        {

            isBonusCar = false;
            isOilBlock = false;
            // The lane x is 135 + width * n with n from 0 to 3; with a width of 40 that gives 135,
            // 175, 215 or 255. The new y is y - CAMERA_HEIGHT - height, so a car 10 px past the
            // bottom reappears with its bottom edge 10 px above the top.
            setPosition(135 + (getWidth()) * (new Random()).nextInt(4), getY() - RoadFighter.CAMERA_HEIGHT - getHeight());

            if (!isOilBlock && isBonusCar && baseGame.isMoveCarOnTrack())
            {
                moveCarOnTrack();
            }

            setVisible(true);

            Utils.log("*****" + index + " car reused!!!! at Y ::" + getY());

            baseGame.updateCar(index);            
        }

        // super runs after the repositioning, so this frame's physics step moves the car from its
        // new place.
        super.onManagedUpdate(pSecondsElapsed);
    }

    public void stop()
    {
        mPhysicsHandler.setVelocity(0);
    }

    public void setUpdateReciver(RoadFighter baseGame)
    {
        this.baseGame = baseGame;
    }

    public void toggleVelocity()
    {
        // Sets a fixed upward speed of -velocityY instead of negating the current one; repeated
        // calls leave it at -200.
        mPhysicsHandler.setVelocityY(-velocityY);
        
        if(carSound.isPlaying())
        {
            carSound.pause();
        }
    }

    public void startCar()
    {
        // The engine sound starts only if the saved volume preference is on and the shared player
        // is not already playing.
        if(new GamePreference(baseGame).getVolumePreference() && !carSound.isPlaying())
        {
            carSound.start();
        }
        setVisible(true);
        // y = -height places the car just above the top edge, in one of the same four lanes used
        // on reuse.
        setPosition(135 + (getWidth()) * (new Random()).nextInt(4), 0 - getHeight());
                
        mPhysicsHandler.setVelocityY(velocityY);
    }

    public void setBonusCar()
    {
        isBonusCar = true;
        isOilBlock = false;
    }

    public boolean isBonusCar()
    {
        return isBonusCar;
    }

    public void resetIsBonusCar()
    {
        isBonusCar = false;
        isOilBlock = false;
    }

    public void setOilBlock()
    {
        isOilBlock = true;

        if (isBonusCar)
        {
            isBonusCar = true;
        }
        else
        {
            isBonusCar = false;
        }
    }

    public boolean isOilBlock()
    {
        return isOilBlock;
    }

    /**
     * Field rather than a local because the modifier listener reads it when the move starts.
     */
    int moveDirection = -1; // flag for moving direction: +1 for right and -1 for left

    private void moveCarOnTrack()
    {
        final float trackCentre=162;
        // Cars left of x = 162 move right and the rest move left.
        if (getX() < trackCentre)
        {
            moveDirection = 1;
        }
        else
        {
            moveDirection = -1;
        }

        float duration = 0;
        if (moveDirection == 1)
        {
            // Time in seconds for the right edge to reach x = 220. For example, x = 135, width 40
            // and speed 200 give (220 - 135 - 40) / 200 = 0.225 s.
            duration = (220 - getX() - getWidth()) / velocityY;
        }
        else
        {
            // Time for the car to travel left until x reaches 115 + width. For example, x = 215
            // and width 40 give (-115 + 215 - 40) / 200 = 0.3 s.
            duration = (-115 + getX() - getWidth()) / velocityY;
        }

        // Alpha runs from 1 to 1, so nothing changes visually; the modifier only acts as a timer
        // that starts the sideways speed and clears it when the duration ends.
        AlphaModifier alpha = new AlphaModifier(duration, 1, 1);
        alpha.addModifierListener(new IModifier.IModifierListener<IEntity>()
        {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
            {
                mPhysicsHandler.setVelocityX(velocityY * moveDirection);

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
            {
                Utils.log("****Move On Track finished******");
                mPhysicsHandler.setVelocityX(0);
            }
        });
        alpha.setAutoUnregisterWhenFinished(true);
        registerEntityModifier(alpha);
    }
}
