/*
 * Result screen after a road race. On each resume it shows the saved top score and total score
 * from GamePreference and sets the volume icon from the saved audio preference. Back and menu both
 * close the screen. A volume tap flips a local flag and pushes the new value to AppState and to
 * preferences.
 */
package com.galrerix.mathgame.race.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Utility.GamePreference;

public class RoadFighterResult extends Activity implements View.OnClickListener {

	private ImageView volume = null;
    private ImageView back = null;
    private TextView highScore = null;
    private TextView currentScore = null;
	/**
	 * Local copy of the audio flag, loaded from preferences in onResume and flipped by volume
	 * taps.
	 */
	private boolean isSoundOn = true;
	private GamePreference pref=null;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.roadfighter_result);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        findViewById(R.id.menu).setOnClickListener(this);

    }
	
	@Override
    public void onClick(View v) {
        switch (v.getId())
        {
        // Both ids share one case and simply finish the activity.
        case R.id.back: 
        case R.id.menu:
        {
            finish();
            
            break;
        }
        case R.id.volume: {
			if (isSoundOn) {
				volume.setImageResource(R.drawable.sound_off_button);
			} else {
				volume.setImageResource(R.drawable.sound_on_button);
			}
			// The icon is chosen from the old value before the flip. For example, when on, it
			// shows sound_off and the flag becomes false.
			isSoundOn =! isSoundOn;
			AppState.getInstance(this).setAudioOn(isSoundOn);
			pref.setVolumePreference(isSoundOn);
		}
        break;
        default: {
		}
			
        }
    }
	
	 @Override
	    protected void onResume()
	    {
	        super.onResume();
	        // pref is created here, and volume taps can only arrive once the screen is resumed, so
	        // the click handler finds it set.
	        pref=new GamePreference(this);
	        volume = (ImageView) findViewById(R.id.volume);
	        volume.setOnClickListener(this);
	        isSoundOn=pref.getVolumePreference();
			
	        if (isSoundOn)
	        {
	            volume.setImageResource(R.drawable.sound_on_button);
	        }
	        else
	        {
	            volume.setImageResource(R.drawable.sound_off_button);
	        }
	        
	        
	        highScore=(TextView)findViewById(R.id.high_score);
	        // Both scores are read from preferences; nothing is passed in through the intent.
	        highScore.setText(String.valueOf(pref.getTopScore()));
	        
	        currentScore=(TextView)findViewById(R.id.current_score);
	        currentScore.setText(String.valueOf(pref.getTotalScore()));
	        
	    }

}
