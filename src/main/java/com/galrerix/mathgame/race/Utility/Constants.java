package com.galrerix.mathgame.race.Utility;

/**
 * Nested interfaces group related constants; every field declared in an interface is implicitly
 * public static final.
 */
public interface Constants {

	public interface RoadFighterConstants {
		
		/***
		 * Total race time
		 */
		public final int TOTALRACETIME = 60;
		
		/***
		 * Fuel car interval
		 */
		public final int FuelCarInterval = 1;
		
		/***
		 * Fuel incremented on collision with fuel car
		 */
		public final int FuelOnFuelCarCollision = 25;
		
		/***
		 * Score incremented on collision with fuel car
		 */
		public final int ScoreOnFuelCarCollision = 100;
	}

	public interface MathRaceConstanst {
		
		/***
		 * Camera width
		 */
		public final float CAMERA_WIDTH = 480;
		
		/***
		 * Camera height
		 */
		public final float CAMERA_HEIGHT = 800;
	}

	/**
	 * These byte values are stored in the quiz state's operationType field. ALLOPERATIONS (5)
	 * comes after the four single operations (1 to 4).
	 */
	public interface OperationType {
		
		/***
		 * Identifier for addition
		 */
		public final byte ADDITION = 1;
		
		/***
		 * Identifier for substraction
		 */
		public final byte SUBSTRACTION = 2;
		
		/***
		 * Identifier for multiplication
		 */
		public final byte MULTIPLICATION = 3;
		
		/***
		 * Identifier for division
		 */
		public final byte DIVISION = 4;
		
		/***
		 * Identifier for all operations
		 */
		public final byte ALLOPERATIONS = 5;
	}

	public interface QuizGameType {
		
		/***
		 * Identifier for math race game
		 */
		public final byte MATHRACE = 0;
		
		/***
		 * Identifier for math bingo game
		 */
		public final byte MATHBINGO = 5;
		
		/***
		 * Identifier for road fighter game
		 */
		public final byte ROADFIGHTER = 10;
	}

	/**
	 * Difficulty levels rise in order, from 1 (easy) to 4 (very hard).
	 */
	public interface PFDiffulty {
		
		 public final byte PFLevelEasy = 1;
		 public final byte PFLevelMedium = 2;
		 public final byte PFLevelHard = 3;
		 public final byte PFLevelVeryHard = 4;
	
	}
	
	/***
	 * Shared preference constants
	 *
	 */
	public interface PreferenceContants{
		/**
		 * This file name differs from the one GamePreference uses, so values stored under one file
		 * are not visible through the other.
		 */
		public final String MATHRACE_PREFS = "MATHRACE_PREFS";
		public final String ISFIRSTLOGIN = "FIRSTLOGIN";
	}
	
	/***
	 * Flurry API key
	 */
	public static final String FlurryAPiKey = "YOUR_FLURRY_API_KEY";
	
	/***
	 * Maximum question per quiz
	 */
	public static final int MaxQuestionPerQuiz = 10;
}
