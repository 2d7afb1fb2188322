package com.galrerix.mathgame.race.Utility;

/**
 * Event names passed to FlurryAgent.logEvent. Each value spells its own constant name. Interface
 * fields are implicitly public static final, so the last entry behaves like the others even
 * without modifiers.
 */
public interface EventLogs {
	/***
	 * On tapping addition button
	 */
	public static final String MATHGAMES_QUIZ_RACE_ADDITION = "MATHGAMES_QUIZ_RACE_ADDITION";
	
	/***
	 * On tapping substraction button
	 */
	public static final String MATHGAMES_QUIZ_RACE_SUBSTRACTION = "MATHGAMES_QUIZ_RACE_SUBSTRACTION";

	/***
	 * On tapping multiplication button
	 */
	public static final String MATHGAMES_QUIZ_RACE_MULTIPLICATION = "MATHGAMES_QUIZ_RACE_MULTIPLICATION";

	/***
	 * On tapping division button
	 */
	public static final String MATHGAMES_QUIZ_RACE_DIVISION = "MATHGAMES_QUIZ_RACE_DIVISION";

	/***
	 * On tapping back button
	 */
	public static final String MATHGAMES_BUTTON_TAP_BACK = "MATHGAMES_BUTTON_TAP_BACK";

	/***
	 * On tapping easy button in difficulty selection page
	 */
	public static final String MATHGAMES_QUIZ_DIFFICULTY_SELECTED_EASY = "MATHGAMES_QUIZ_DIFFICULTY_SELECTED_EASY";

	/***
	 * On tapping medium button in difficulty selection page
	 */
	public static final String MATHGAMES_QUIZ_DIFFICULTY_SELECTED_MEDIUM = "MATHGAMES_QUIZ_DIFFICULTY_SELECTED_MEDIUM";

	/***
	 * On tapping hard button in difficulty selection page
	 */
	public static final String MATHGAMES_QUIZ_DIFFICULTY_SELECTED_HARD = "MATHGAMES_QUIZ_DIFFICULTY_SELECTED_HARD";

	/***
	 * When landing page is opened
	 */
	public static final String MATHGAMES_DASHBOARD_LOADED = "MATHGAMES_DASHBOARD_LOADED";

	/***
	 * On app exit
	 */
	public static final String EXIT = "EXIT";
	
	/***
	 * On tapping race button on landing page
	 */
	public static final String MATHGAMES_BUTTON_TAP_RACE = "MATHGAMES_BUTTON_TAP_RACE";
	
	/***
	 * On tapping earn stars button on landing page
	 */
	String MATHGAMES_BUTTON_TAP_EARN_STARS = "MATHGAMES_BUTTON_TAP_EARN_STARS";
}
