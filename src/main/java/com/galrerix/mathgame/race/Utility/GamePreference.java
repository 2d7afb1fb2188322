package com.galrerix.mathgame.race.Utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file. Every setter commits synchronously, and every getter returns a
 * fixed default when the key has never been written.
 */
public class GamePreference {

	/**
	 * This string is the file name itself; changing it would leave values already stored
	 * unreachable.
	 */
	private final String GamePreference = "GAMEPRERENCE";
	private final String VOLUME = "VOLUME";
	private final String TOTAL_SCORE = "TOTAL_SCORE";
	private final String TOP_SCORE = "TOP_SCORE";
	private final String TOTAL_STARS = "TOTAL_STARS";
	private final String PLAYER_NAME = "player_name";
	private Context mContext = null;

	public GamePreference(Context context) {
		mContext = context;
	}

	private SharedPreferences getPreference() {
		return mContext.getSharedPreferences(GamePreference, Context.MODE_PRIVATE);
	}

	private SharedPreferences.Editor getEditor() {
		return getPreference().edit();
	}

	/***
	 * Set volume on/off
	 * 
	 * @param isSoundOn
	 */
	public void setVolumePreference(boolean isSoundOn) {
		final SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(VOLUME, isSoundOn);
		// commit() writes to disk before returning; its success flag is ignored here.
		editor.commit();
	}

	/***
	 * Cheks whether sound is on or off
	 *
	 * @return boolean true if sound is on else false
	 */
	public boolean getVolumePreference() {
		// Sound counts as on until a value has been saved.
		return getPreference().getBoolean(VOLUME, true);
	}

	/***
	 * Set score for road figher
	 * 
	 * @param score
	 */
	public void setTotalRoadFighterScore(int score) {
		final SharedPreferences.Editor editor = getEditor();
		editor.putInt(TOTAL_SCORE, score);
		editor.commit();
	}

	/***Returns total score
	 * @return
	 */
	public int getTotalScore() {
		// Reads the same key that setTotalRoadFighterScore writes.
		return getPreference().getInt(TOTAL_SCORE, 0);
	}

	/***
	 * Set top score for road figher
	 * 
	 * @param score
	 */
	public void setTopScore(int score) {
		final SharedPreferences.Editor editor = getEditor();
		editor.putInt(TOP_SCORE, score);
		editor.commit();
	}

	/***
	 * Returns top score for road fighter
	 */
	public int getTopScore() {
		return getPreference().getInt(TOP_SCORE, 0);
	}

	/***
	 * Set total stars
	 * 
	 * @param star
	 */
	public void setTotalStars(int star) {
		final SharedPreferences.Editor editor = getEditor();
		editor.putInt(TOTAL_STARS, star);
		editor.commit();
	}

	/***
	 * Returns total stars
	 */
	public int getStars() {
		return getPreference().getInt(TOTAL_STARS, 0);
	}
	
	/***Set player name
	 * @param name
	 */
	public void setPlayer(String name) {
		final SharedPreferences.Editor editor = getEditor();
		editor.putString(PLAYER_NAME, name);
		editor.commit();
	}
	
	public CharSequence getPlayerName() {
		// "Guest" is returned until setPlayer has stored a name.
		return getPreference().getString(PLAYER_NAME, "Guest");
	}
}
