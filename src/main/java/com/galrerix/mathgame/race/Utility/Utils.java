package com.galrerix.mathgame.race.Utility;

import android.util.Log;
import android.util.Patterns;

public class Utils {
	public static void log(String msg) {
		// The tag begins with a space, so log filters must match it exactly.
		Log.d(" Race Game", msg);
	}

	/***
	 * Checks whether email is valid or not
	 * 
	 * @param target
	 *            string to be validated
	 * @return true if string is valid email else false
	 */
	public static boolean isValidEmail(String target) {
		// Checked first because Pattern.matcher throws on null input.
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}
}
