/*
 * Three start lights drawn as one sprite batch, driven by time accumulated in onManagedUpdate. The
 * batch is hidden for the first second. After 1 s, 2 s and 3 s the lights stop on tile 1 in turn,
 * and a start sound plays at each stage if audio is on. After 4 s the batch hides and calls
 * stopCountDown and initGame on the handler. The handler must also be an Android Context, because
 * the constructor casts it to load sounds and fetch AppState.
 */
package com.galrerix.mathgame.race.activity.sprite;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.batch.DynamicSpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RaceCountDown extends DynamicSpriteBatch
{
    private ICountDownUpdateHandler gameHandler = null;
    private AnimatedSprite light1 = null;
    private AnimatedSprite light2 = null;
    private AnimatedSprite light3 = null;

    private MediaPlayer player = null;
    
    private SoundPool sound = null;
    private AppState appState=null;
    

    public RaceCountDown(float pX, float pY, float width, float height, ITexture pTexture, int pCapacity, VertexBufferObjectManager pSpriteBatchVertexBufferObject,
            TiledTextureRegion lightTextureRegion,
            ICountDownUpdateHandler handler)
    {
        super(pX, pY, pTexture, pCapacity, pSpriteBatchVertexBufferObject);
        gameHandler = handler;

        // Each light is a third of the given width and height. The middle one sits at x = 0 and
        // the others one light-width to either side, so a width of 300 puts them at -100, 0 and
        // 100.
        light2 = new AnimatedSprite(0, 0, width / 3, height / 3, lightTextureRegion, pSpriteBatchVertexBufferObject);
        light1 = new AnimatedSprite(light2.getX() - light2.getWidth(), 0, width / 3, height / 3, lightTextureRegion, pSpriteBatchVertexBufferObject);
        light3 = new AnimatedSprite(light2.getX() + light2.getWidth(), 0, width / 3, height / 3, lightTextureRegion, pSpriteBatchVertexBufferObject);

        player = MediaPlayer.create((Context) handler, R.raw.roadfighter_start_go);
        
        /*** load the start sound***/
        sound=new SoundPool(3,AudioManager.STREAM_MUSIC, 0);
        // The same sound is loaded once into a SoundPool with up to 3 streams and is replayed at
        // each stage.
        soundId=sound.load((Context) handler, R.raw.roadfighter_start_go, 0);
        appState=AppState.getInstance((Context) handler);
    }

    float timeElapsed = 0;
    final float COUNTDOWNTIME1 = 1;
    final float COUNTDOWNTIME2 = 2;
    final float COUNTDOWNTIME3 =3;
    final float FINISHTIME = 4;
    int i = 0;
    /**
     * Counts the stages whose sound has been handled, so each stage plays at most once. It is
     * increased even when audio is off so the stages stay in step.
     */
    int sountCount=0;
    int soundId;
    
    @Override
    protected boolean onUpdateSpriteBatch()
    {
        draw(light1);
        draw(light2);
        draw(light3);

        return true;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed)
    {
        timeElapsed += pSecondsElapsed;
        // timeElapsed is never reset, so once it is past 4 s, stopCountDown and initGame are
        // called again on every update for as long as this entity is updated.
        if (timeElapsed > FINISHTIME)
        {
            
            setVisible(false);
            gameHandler.stopCountDown();
            gameHandler.initGame();
        }
        else if (timeElapsed > COUNTDOWNTIME3)
        {
            // Stops the light's animation on tile 1, the tile each light keeps from here on.
            light3.stopAnimation(1);
           
            if(sountCount==2)
            {
                if (appState.isAudioOn())
                {
                    // Plays at half volume on both channels, with priority 0 and no loop.
                    sound.play(soundId, 0.5f, 0.5f, 0, 0, 0f);                    
                }
                sountCount++;
            }
            
        }
        else if (timeElapsed > COUNTDOWNTIME2)
        {
            light2.stopAnimation(1);
            
            if(sountCount==1)
            {
                if (appState.isAudioOn())
                {
                    sound.play(soundId, 0.5f, 0.5f, 0, 0, 0f);                    
                }
                sountCount++;
            }
        }

        // A separate if, not part of the chain above. From 1 s until the finish it runs every
        // frame alongside the later stages, so startCountDown is called repeatedly.
        if (timeElapsed > COUNTDOWNTIME1 && timeElapsed <= FINISHTIME)
        {
            light1.stopAnimation(1);
            gameHandler.startCountDown();
            
            if(sountCount==0)
            {
                if (appState.isAudioOn())
                {
                    sound.play(soundId, 0.5f, 0.5f, 0, 0, 0f);                    
                }
                sountCount++;
            }
            setVisible(true);
        }
        else
        {
            // Hidden during the first second and after the finish.
            setVisible(false);
        }
        // The base update runs last, after the visibility for this frame has been decided.
        super.onManagedUpdate(pSecondsElapsed);
    };
}
