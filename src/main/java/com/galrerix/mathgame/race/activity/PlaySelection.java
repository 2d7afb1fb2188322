/*
 * Start menu for choosing a game and a quiz difficulty. onCreate puts a fresh QuizState into the
 * shared AppState singleton. The difficulty segments write into that QuizState and log a Flurry
 * event. The race and bingo buttons each open their own activity. The volume button flips the
 * audio flag in AppState and saves it through GamePreference. A Flurry session spans onStart to
 * onStop, and onStop saves the audio flag once more.
 */
package com.galrerix.mathgame.race.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.QuizState;
import com.galrerix.mathgame.race.Utility.Constants;
import com.galrerix.mathgame.race.Utility.Constants.PFDiffulty;
import com.galrerix.mathgame.race.Utility.EventLogs;
import com.galrerix.mathgame.race.Utility.GamePreference;

public class PlaySelection extends Activity implements View.OnClickListener
{
    /**
     * Shared AppState singleton, fetched in onCreate; onClick, onStop and onResume all read it, so
     * it has to be set before any of them run.
     */
    private AppState appState=null;
    /**
     * Looked up in onResume rather than onCreate; the volume case in onClick relies on onResume
     * having bound it.
     */
    private ImageView volume;
    private ImageView easy;
    private ImageView medium;
    private ImageView hard;
    private ImageView back;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_selection);

        ImageButton mathRace = (ImageButton) findViewById(R.id.math_race);
        mathRace.setOnClickListener(this);

        ImageButton mathBingo = (ImageButton) findViewById(R.id.math_bingo);
        mathBingo.setOnClickListener(this);
        
        appState=AppState.getInstance(this);
        // Each time this screen is created, the quiz state is replaced with a new QuizState, so
        // any difficulty chosen before is lost until a segment is tapped again.
        appState.setQuizState(new QuizState());
        
        easy=(ImageView) findViewById(R.id.easy_segment);
        easy.setOnClickListener(this);
        
        medium=(ImageView) findViewById(R.id.medium_segment);
        medium.setOnClickListener(this);
        
        hard=(ImageView) findViewById(R.id.hard_segment);
        hard.setOnClickListener(this);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Runs before the switch, so every tapped view plays the click, including ids that have no
        // case.
        appState.playClick();
        
        switch (v.getId())
        {
        case R.id.math_race:
        {
            Intent intent = new Intent(this, GameProblemSelectionPage.class);
            startActivity(intent);
            break;
        }
        case R.id.back:
        {
            finish();
            FlurryAgent.logEvent(EventLogs.MATHGAMES_BUTTON_TAP_BACK);
            break;
        }
        case R.id.volume:
        {
            // Writes the new flag to preferences straight away, on top of the write that onStop
            // makes later.
            GamePreference pref = new GamePreference(this);
            if (appState.isAudioOn())
            {
                volume.setImageResource(R.drawable.sound_off_button);
                appState.setAudioOn(false);
                pref.setVolumePreference(appState.isAudioOn());
            }
            else
            {
                volume.setImageResource(R.drawable.sound_on_button);
                appState.setAudioOn(true);
                pref.setVolumePreference(appState.isAudioOn());
            }
            break;
        }
        case R.id.math_bingo:
        {
        	Intent intent=new Intent(this,RoadFighter.class);
        	startActivity(intent);
        	break;
        }
        case R.id.easy_segment:
        {
        	// The tapped segment gets its "_unselected" drawable and the other two get their plain
        	// one, so one segment at a time shows that state; the medium and hard cases follow the
        	// same pattern.
        	easy.setImageResource(R.drawable.level_segment_control_button_easy_unselected);        	
        	medium.setImageResource(R.drawable.level_segment_control_button_medium);        	
        	hard.setImageResource(R.drawable.level_segment_control_button_hard);
        	appState.getQuizState().difficultyLevel= PFDiffulty.PFLevelEasy;
        	FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_DIFFICULTY_SELECTED_EASY);
        	
        	break;
        }
        case R.id.medium_segment:
        {
        	easy.setImageResource(R.drawable.level_segment_control_button_easy);        	
        	medium.setImageResource(R.drawable.level_segment_control_button_medium_unselected);        	
        	hard.setImageResource(R.drawable.level_segment_control_button_hard);
        	FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_DIFFICULTY_SELECTED_MEDIUM);
        	appState.getQuizState().difficultyLevel= PFDiffulty.PFLevelMedium;
        	break;
        }
        case R.id.hard_segment:
        {
        	easy.setImageResource(R.drawable.level_segment_control_button_easy);        	
        	medium.setImageResource(R.drawable.level_segment_control_button_medium);        	
        	hard.setImageResource(R.drawable.level_segment_control_button_hard_unselected);
        	appState.getQuizState().difficultyLevel= PFDiffulty.PFLevelHard;
        	FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_DIFFICULTY_SELECTED_HARD);
        	break;
        }
        }
    }
    
    @Override
    protected void onStart()
    {
        super.onStart();
        // The analytics session follows the visible lifetime: it opens here and closes in onStop.
        FlurryAgent.onStartSession(this, Constants.FlurryAPiKey);
    }
    
    @Override
    protected void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession(this);

        // Saves whatever audio value AppState holds when the screen leaves view, including changes
        // other screens made through AppState.
        GamePreference pref = new GamePreference(this);        
        pref.setVolumePreference(appState.isAudioOn());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // The icon is rebound and refreshed on every resume, so coming back from a screen that
        // changed the audio flag shows its current state.
        volume = (ImageView) findViewById(R.id.volume);
        volume.setOnClickListener(this);

        if (appState.isAudioOn())
        {
            volume.setImageResource(R.drawable.sound_on_button);
        }
        else
        {
            volume.setImageResource(R.drawable.sound_off_button);
        }
    }
    
    
}
