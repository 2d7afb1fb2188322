/*
 * Stores and reads a math quiz game's progress in SQLite. The constructor asks DBHelper to create
 * the database. open() puts DBHelper's static database into a static field that every instance
 * shares, so open() must run before any query, and close() on one instance closes it for all.
 * getQuizLevelForQuizType works out a level id from the player's past quizzes in tPlayerQuiz and
 * the limits in tQuizLevels, then loads that level's settings. savePlayerQuizDetails and
 * savePlayer write rows using bound arguments.
 */
package com.galrerix.mathgame.race.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Player;
import com.galrerix.mathgame.race.PlayerQuiz;
import com.galrerix.mathgame.race.QuizLevel;
import com.galrerix.mathgame.race.Utility.Constants.OperationType;
import com.galrerix.mathgame.race.Utility.Utils;

import java.io.IOException;

public class DatabaseHelper {
	private static final String DB_PATH = "/data/data/com.june.flagsquiz/databases/";
	private static final String DB_NAME = "flagsquiz.sqlite";
	private static final String ASSETS_NAME = "flagsquizdb.jpg";

	
	/**
	 * Static, so every DatabaseHelper uses the same handle; it stays null until open() is called.
	 */
	private static SQLiteDatabase database;

	private Context context = null;
	
	public DatabaseHelper(Context context) {
		this.context = context;
		try {
			// An IOException is only printed, so construction never fails because of it.
			DBHelper.createDatabaseIfNotExists(context, false);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	
	public void open() throws SQLException {
		database = DBHelper.getStaticDb();
	}

	public void close() {
		database.close();
	}
	
	public boolean isOpen(){
		return database.isOpen();
	}

	

	/**
	 * The level is chosen first because the tQuizLevels row is keyed on both the level id and the
	 * quiz type.
	 */
	public QuizLevel getQuizLevelForQuizType(int quizTypeId) {
		
		int levelId = getLevelIdForQuizType(quizTypeId);
		
		return getQuizLevelFor(levelId, quizTypeId);
	}

	
	private QuizLevel getQuizLevelFor(int levelId, int quizTypeId){
		String query = "select nStart, nEnd, nMax, nRepeatTimes from tQuizLevels where ixLevelId = "+levelId+" and nQuizTypeId = "+quizTypeId
				+ ";";
		Cursor cursor = database.rawQuery(query, null);
		QuizLevel quizLevel = null;
		// Returns null when no row matches; the difficulty comes from the current AppState, not
		// from the table.
		if (cursor.moveToFirst()) {
			quizLevel = new QuizLevel(levelId, quizTypeId, cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), AppState.getInstance(context).getQuizState().difficultyLevel);
		}
		cursor.close();
		return quizLevel;
	}
	
	
	private int getLevelIdForQuizType(int quizTypeId) {
		int levelId = 0;
		int count = 0;
		AppState appState = AppState.getInstance(context);
		// Finds the highest level already played for this quiz type at the current difficulty; if
		// this gives no positive id, the else branch falls back to the lowest configured level.
		String query = "select max(nLevelId) from tPlayerQuiz where nQuizTypeId = "+quizTypeId+" and nDifficulty = "+ AppState.getInstance(context).getQuizState().difficultyLevel+";";
		
		Cursor cursor = database.rawQuery(query, null);
		if (cursor.moveToFirst()) {
			levelId = cursor.getInt(0);	
		}
		
		if(levelId > 0){
			
			int requiredStars = getRequiredStarsForQuizType(quizTypeId);
		 	// The count is 1 when the player has at least nRepeatTimes quizzes at this level with
		 	// enough stars. Example: with nRepeatTimes 4, an addition quiz needs 2 stars; four
		 	// plays with 2 or more stars give 4 <= 4, so the player moves up one level.
		 	query = "select count(*) from tQuizLevels where ixLevelId = "+levelId+" and nQuizTypeId = "+quizTypeId+" and nDifficulty = "+appState.getQuizState().difficultyLevel +" and nRepeatTimes <=  (select count(*) from tPlayerQuiz where nQuizTypeId = "+quizTypeId+" and nLevelId = "+levelId+" and nDifficulty = "+appState.getQuizState().difficultyLevel +" and nStars >= "+requiredStars+");";
			Cursor cur = database.rawQuery(query, null);
			if (cur.moveToFirst()) {
				count = cur.getInt(0);	
			}
			cur.close();
			if(count > 0){
				levelId = levelId+1;
				int maxId = getLevelIdFromQuizLevelsFor(quizTypeId, appState.getQuizState().difficultyLevel, true);
				// Caps the advance at the highest configured level, so a player who clears level
				// 10 of 10 stays on 10.
				if(levelId > maxId){
					levelId = maxId;
				}
			}
		}
		else{
			levelId = getLevelIdFromQuizLevelsFor(quizTypeId, appState.getQuizState().difficultyLevel, false);
		}
		
		cursor.close();
		return levelId;
	}
	
	
	
	/**
	 * Gives the highest level id when isMax is true and the lowest otherwise, for the given type
	 * and difficulty; returns 0 if the cursor has no row.
	 */
	private int getLevelIdFromQuizLevelsFor(int quizTypeId, byte difficultyLevel, boolean isMax){
		int levelId = 0;
		String query;
		if(isMax){
		   query = "select max(ixLevelId) from tQuizLevels where nQuizTypeId = "+quizTypeId+" and nDifficulty = "+ difficultyLevel+";";
		}
		else{
		   query = "select min(ixLevelId) from tQuizLevels where nQuizTypeId = "+quizTypeId+" and nDifficulty = "+ difficultyLevel+";";	
		}
		Cursor cursor = database.rawQuery(query, null);
		
		if (cursor.moveToFirst()) {
			levelId = cursor.getInt(0);	
		}
		cursor.close();
		return levelId;
	}
	
	
	
	// Minimum stars a played quiz needs to count towards completing its level.
	private int getRequiredStarsForQuizType(int quizType){
		int stars = 0;
		switch (quizType){
		case OperationType.ADDITION:
			stars = 2;
			break;
		case OperationType.SUBSTRACTION:
		case OperationType.MULTIPLICATION:
		case OperationType.DIVISION:
		case OperationType.ALLOPERATIONS:
			stars = 3;
			break;
		
		}
		// Quiz types not listed keep 0, so any star count meets the requirement.
		return stars;
	}
	
	

	public void savePlayerQuizDetails(PlayerQuiz playerQuiz) {

		
		String[] args = { String.valueOf(playerQuiz.getPlayerId()),
				String.valueOf(playerQuiz.getQuizTypeId()),
				String.valueOf(playerQuiz.getLevelId()),  
				String.valueOf(playerQuiz.getDifficulty()),
				String.valueOf(playerQuiz.getQuizStartTime()),
				String.valueOf(playerQuiz.getQuizDuration()),
				String.valueOf(playerQuiz.getTotalQuestions()),
				String.valueOf(playerQuiz.getCorrectAnswers()),
				String.valueOf(playerQuiz.getStarsEarned()),
				String.valueOf(playerQuiz.getIsSyncGlobally()) };
		
		// rawQuery only prepares the insert, and moving the cursor is what runs it, so the
		// moveToFirst below must stay. The argument order matches the column list.
		Cursor cursor = database
				.rawQuery(
						"insert into tPlayerQuiz(sPlayerId, nQuizTypeId, nLevelId, nDifficulty, dStartTime, nDuration, nTotalQs, nCorrectAns, nStars, bIsSyncGlobally) "
						+ " values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);", args);
		cursor.moveToFirst();
		cursor.close();
	}
	
	public void savePlayer(Player player){
		// A null or empty id only logs an error and writes nothing.
		if(player.playerId != null && player.playerId.length() !=0){
			String query = "";
			if(doesPlayerExist(player.playerId))
				query = "update tPlayer set nTeamId = ?, nTotalStars = ?, nHighScore = ?  where ixPlayerId = ? ;";
			else
				query = "insert into tPlayer(nTeamId, nTotalStars, nHighScore,ixPlayerId)  values(?, ?, ?, ?);";
			
			// Both statements take the same four arguments in the same order, with the player id
			// last, so one array serves both the update and the insert.
			String[] args = { String.valueOf(player.teamId), String.valueOf(player.totalStars), String.valueOf(player.highScore), String.valueOf(player.playerId) };
			Cursor cursor = database.rawQuery(query, args);
			cursor.moveToFirst();
			cursor.close();
		}
		else
			Utils.log("Error invalid user id");
	}



	private boolean doesPlayerExist(String playerId) {
		boolean exists = false;
		String query = "select count(*) from tPlayer where ixPlayerId = ?;";
		Cursor cursor = database.rawQuery(query, new String[] { playerId });
		if (cursor.moveToFirst()) {
			int count = cursor.getInt(0);	
			if(count > 0){
				exists = true;
			}
		}
		cursor.close();
		return exists;
		
	}



	
	
	

}
