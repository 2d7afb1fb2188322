/*
 * Lets the player pick an arithmetic operation for the math race quiz and toggle sound. Each
 * operation button writes its OperationType into the quiz state held by the shared AppState, then
 * starts MathRace. The volume button flips AppState's audio flag, swaps the icon and saves the
 * flag to GamePreference. onResume redraws the icon from the flag and onStop saves it again, while
 * onStart and onStop open and close the Flurry analytics session.
 */
package com.galrerix.mathgame.race.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Utility.Constants;
import com.galrerix.mathgame.race.Utility.Constants.OperationType;
import com.galrerix.mathgame.race.Utility.EventLogs;
import com.galrerix.mathgame.race.Utility.GamePreference;

public class GameProblemSelectionPage extends Activity implements
		OnClickListener {

	private ImageView volume = null;
	private ImageButton addition = null;
	private ImageButton substraction = null;
	private ImageButton multiplication = null;
	private ImageButton division = null;
	private AppState appState = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_problem_selection_page);
		appState = AppState.getInstance(this);
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		volume = (ImageView) findViewById(R.id.volume);
		volume.setOnClickListener(this);
		addition = (ImageButton) findViewById(R.id.addition);
		addition.setOnClickListener(this);
		substraction = (ImageButton) findViewById(R.id.substraction);
		substraction.setOnClickListener(this);
		multiplication = (ImageButton) findViewById(R.id.multiplication);
		multiplication.setOnClickListener(this);
		division = (ImageButton) findViewById(R.id.division);
		division.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The click sound plays before the switch, so it sounds for every tapped view, including
		// the volume button.
		appState.playClick();
		switch (v.getId()) {
		case R.id.back:
			finish();
			FlurryAgent.logEvent(EventLogs.MATHGAMES_BUTTON_TAP_BACK);
			break;
		case R.id.addition:
			// The operation is stored before MathRace starts. Only this case calls finish, so this
			// page closes for addition but stays open behind MathRace for the other three
			// operations.
			appState.getQuizState().operationType = OperationType.ADDITION;
			Intent intent = new Intent(this, MathRace.class);
			finish();
			FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_RACE_ADDITION);
			startActivity(intent);

			break;
		case R.id.substraction:
			appState.getQuizState().operationType = OperationType.SUBSTRACTION;
			// intent was declared in the addition case. All switch cases share one scope, so later
			// cases only reassign it.
			intent = new Intent(this, MathRace.class);
			FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_RACE_SUBSTRACTION);
			startActivity(intent);

			break;
		case R.id.multiplication:
			appState.getQuizState().operationType = OperationType.MULTIPLICATION;
			intent = new Intent(this, MathRace.class);
			FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_RACE_MULTIPLICATION);
			startActivity(intent);
			break;
		case R.id.division:
			appState.getQuizState().operationType = OperationType.DIVISION;
			intent = new Intent(this, MathRace.class);
			FlurryAgent.logEvent(EventLogs.MATHGAMES_QUIZ_RACE_DIVISION);
			startActivity(intent);

			break;
		case R.id.volume:
			// The icon shows the new state: turning audio off shows the off button, and turning it
			// on shows the on button.
			if (appState.isAudioOn()) {
				volume.setImageResource(R.drawable.sound_off_button);
				appState.setAudioOn(false);
			} else {
				volume.setImageResource(R.drawable.sound_on_button);
				appState.setAudioOn(true);
			}
			GamePreference pref = new GamePreference(this);
			pref.setVolumePreference(appState.isAudioOn());
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resyncs the icon with AppState, whose audio flag other screens such as the result page
		// can change while this one is hidden.
		if (appState.isAudioOn()) {
			volume.setImageResource(R.drawable.sound_on_button);
		} else {
			volume.setImageResource(R.drawable.sound_off_button);
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Flurry Analytics
		FlurryAgent.onStartSession(this, Constants.FlurryAPiKey);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Saves the audio flag again, so the stored value matches AppState whenever this page is
		// left.
		GamePreference pref = new GamePreference(this);
		pref.setVolumePreference(appState.isAudioOn());
		// Flurry Analytics
		FlurryAgent.onEndSession(this);
	}
}
