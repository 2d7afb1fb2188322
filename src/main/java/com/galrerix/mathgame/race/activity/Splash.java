/*
 * Splash screen that shows a full-screen image for 1500 ms, then moves to the landing page. Before
 * the delay starts, it loads the saved audio flag into AppState, pre-initialises the road-race
 * sound pool and starts Crittercism crash reporting. When the delayed message arrives, the handler
 * starts LandingPage, registers a player with id "1" as the current player and finishes the
 * splash.
 */
package com.galrerix.mathgame.race.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.crittercism.app.Crittercism;
import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Player;
import com.galrerix.mathgame.race.Utility.Constants.PreferenceContants;
import com.galrerix.mathgame.race.Utility.GamePreference;
import com.galrerix.mathgame.race.Utility.Sound.RoadFighterSoundPool;

public class Splash extends Activity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ImageView iv = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        iv.setLayoutParams(lp);
        iv.setImageResource(R.drawable.splash);
        setContentView(iv);
        /*****Draw the image full in screen***/
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The no-argument Handler binds to the looper of the thread that builds it, here the main
        // thread, so handleMessage runs on the UI thread.
        Handler mHandler = new Handler()
        {

            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                getSharedPreferences(PreferenceContants.MATHRACE_PREFS, MODE_PRIVATE);
                startActivity(new Intent(Splash.this, LandingPage.class));
                Player prefPlayer = new Player(Splash.this);
                prefPlayer.playerId="1";
                AppState.getInstance(Splash.this).setCurrentPlayer(prefPlayer);
                // Finishing after starting the next screen takes the splash off the back stack.
                finish();

            }

        };
        AppState appState=AppState.getInstance(this);
        GamePreference pref=new GamePreference(this);
        // Loading the flag here lets later screens that read AppState see the saved choice.
        appState.setAudioOn(pref.getVolumePreference());
        
        // This delay sets how long the splash stays up.
        mHandler.sendMessageDelayed(new Message(), 1500);
        
        //preinit the sound pool
        RoadFighterSoundPool.getInstance(this);
        Crittercism.init(getApplicationContext(), "YOUR_CRITTERCISM_APP_ID");
    }
}
