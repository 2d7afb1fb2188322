/*
 * Shows the result of a finished math quiz: the stored star total and a row of up to five stars
 * for this quiz, then resets the shared quiz state. From here the player can go back, replay,
 * toggle sound, or spend 3 stars to start the road race. The volume view is looked up in onResume
 * rather than onCreate, which still sets it before any click reaches onClick.
 */
package com.galrerix.mathgame.race.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Utility.GamePreference;

public class MathRaceResult extends Activity implements OnClickListener {

	private AppState appState = null;
	private TextView totalStars = null;
	private ImageView back = null;
	private ImageView volume = null;
	private ImageView replay = null;
	private ImageView race = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathrace_result);
		appState = AppState.getInstance(this);
		GamePreference prefs = new GamePreference(this);
		totalStars = (TextView) findViewById(R.id.total_stars);
		totalStars.setText(String.valueOf(prefs.getStars()));
		// setTotalStars reads starsEarned from the quiz state, so it must run before that state is
		// reset on the next line.
		setTotalStars();
		appState.getQuizState().reset();
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		race = (ImageView) findViewById(R.id.race);
		race.setOnClickListener(this);
		replay = (ImageView) findViewById(R.id.replay);
		replay.setOnClickListener(this);
	}

	/**
	 * Expects starsEarned from 0 to 5. Five leaves all stars shown, and zero shows the zero_star
	 * view and hides earnStars_layout. Otherwise views from star5 down to the one just above the
	 * earned count are hidden, so 3 earned hides star5 and star4.
	 */
	private void setTotalStars() {
		if (appState.getQuizState().starsEarned != 5) {
			if (appState.getQuizState().starsEarned == 0) {
				findViewById(R.id.zero_star).setVisibility(View.VISIBLE);
				findViewById(R.id.earnStars_layout).setVisibility(View.GONE);
			} else {
				// Hide the stars above the number earned
				for (int i = 5; i > appState.getQuizState().starsEarned; i--) {
					int startId = getResources().getIdentifier(
							"star" + i, "id", getPackageName());
					findViewById(startId).setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		appState.playClick();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.volume:
			if (AppState.getInstance(this).isAudioOn()) {
				// The icon is set to the opposite of the current state before the flag is flipped,
				// so it shows the new state.
				volume.setImageResource(R.drawable.sound_off_button);
			} else {
				volume.setImageResource(R.drawable.sound_on_button);
			}
			AppState.getInstance(this).setAudioOn(
					!AppState.getInstance(this).isAudioOn());
			GamePreference pref = new GamePreference(this);
			pref.setVolumePreference(AppState.getInstance(this)
					.isAudioOn());
			break;
		case R.id.race:
			GamePreference prefs = new GamePreference(this);
			if (prefs.getStars() >= 3) {
				prefs.setTotalStars(prefs.getStars() - 3);
				Intent intent = new Intent(this, RoadFighter.class);
				startActivity(intent);
				// Unlike LandingPage, this page closes itself after a successful race start. With
				// fewer than 3 stars, a plain message dialog with an Ok button appears instead.
				finish();
			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);

				DialogInterface.OnClickListener alertClickHandler = new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				};
				alert.setPositiveButton("Ok", alertClickHandler);
				alert.setMessage("You need 3 stars to race. Please earn more stars");
				alert.create().show();
			}

			break;
		case R.id.replay:
			// Starts a new MathRace with the quiz state already reset in onCreate.
			finish();
			Intent intent = new Intent(this, MathRace.class);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		volume = (ImageView) findViewById(R.id.volume);
		volume.setOnClickListener(this);
		if (!AppState.getInstance(this).isAudioOn()) {
			volume.setImageResource(R.drawable.sound_off_button);
		} else {
			volume.setImageResource(R.drawable.sound_on_button);
		}
	}
}
