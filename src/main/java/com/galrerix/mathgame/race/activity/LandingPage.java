/*
 * Shows the dashboard with the player's name, top score and star count, and routes to the race or
 * to the star-earning quiz. Starting the race costs 3 stars taken from GamePreference; with fewer,
 * a popup is shown instead. The labels are filled in onResume rather than onCreate, so they
 * reflect stars earned or spent on other screens when the player comes back.
 */
package com.galrerix.mathgame.race.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.GameState;
import com.galrerix.mathgame.race.Utility.Constants;
import com.galrerix.mathgame.race.Utility.EventLogs;
import com.galrerix.mathgame.race.Utility.GamePreference;

public class LandingPage extends Activity implements OnClickListener {

	private TextView name = null;
	private TextView score = null;
	private TextView stars = null;
	private GamePreference pref = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landing_page);
		ImageView race = (ImageView) findViewById(R.id.race);
		race.setOnClickListener(this);
		ImageView earnStars = (ImageView) findViewById(R.id.earnStars);
		earnStars.setOnClickListener(this);
		FlurryAgent.logEvent(EventLogs.MATHGAMES_DASHBOARD_LOADED);

		// Each creation of this page puts a new GameState, with setCircuitId(0), into AppState,
		// replacing the previous one.
		GameState game = new GameState();
		game.setCircuitId(0);
		AppState.getInstance(this).setGameState(game);
		pref = new GamePreference(this);
		name = (TextView) findViewById(R.id.name);
		score = (TextView) findViewById(R.id.topScore);
		stars = (TextView) findViewById(R.id.stars);
	}

	@Override
	public void onClick(View v) {
		AppState.getInstance(this).playClick();
		switch (v.getId()) {
		case R.id.race:
			GamePreference prefs = new GamePreference(this);
			// Example: 5 stars become 2 and RoadFighter starts. With 2 stars the count stays at 2
			// and the popup appears. The race-tap event is logged in both branches.
			if (prefs.getStars() >= 3) {
				prefs.setTotalStars(prefs.getStars() - 3);
				Intent intent = new Intent(this, RoadFighter.class);
				startActivity(intent);
			} else {
				AlertDialog.Builder alert = new AlertDialog.Builder(this);
				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				// The popup is inflated with no parent. Its own OK button, not a dialog button,
				// closes it through the listener below.
				View alertView = inflater.inflate(R.layout.popup, null);
				alert.setView(alertView);
				final AlertDialog alertDialog = alert.create();
				alertView.findViewById(R.id.ok).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								alertDialog.cancel();
							}
						});
				alertDialog.show();
			}
			FlurryAgent.logEvent(EventLogs.MATHGAMES_BUTTON_TAP_RACE);
			break;
		case R.id.earnStars:
			FlurryAgent.logEvent(EventLogs.MATHGAMES_BUTTON_TAP_EARN_STARS);
			Intent intent = new Intent(this, PlaySelection.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		name.setText(pref.getPlayerName());
		// Concatenating with an empty string passes a String. A bare int would be taken by setText
		// as a string resource id.
		score.setText("" + pref.getTopScore());
		stars.setText("" + pref.getStars());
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
		// Flurry Analytics
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onBackPressed() {
		// Logs the exit event before the default back handling closes this page.
		FlurryAgent.logEvent(EventLogs.EXIT);
		super.onBackPressed();
	}

}
