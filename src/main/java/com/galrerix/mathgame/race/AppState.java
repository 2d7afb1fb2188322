/*
 * Keeps one shared instance holding the current quiz, game and player state, the selected team and
 * quiz type, an audio switch and two preloaded sound players. Callers reach it through
 * getInstance, and only the Context from the first call builds it, so later Contexts are ignored.
 * Screens store and read state through the setters and getters. playClick and playWinSound check
 * the audio switch before starting a sound.
 */
package com.galrerix.mathgame.race;

import android.content.Context;
import android.media.MediaPlayer;

import com.galrerix.mathgame.R;

/*
 * This class acts as the global application state
 * We can have a global access of the game state and user separately 
 */
	
public class AppState {
	/**
	 * Created lazily on the first getInstance call and kept for as long as the class stays loaded.
	 */
	private static AppState instance = null;

	private QuizState quizState = null;
    private Player currentPlayer = null;
    private Player globalPlayer=null;
    private GameState gameState;
    private boolean isAudioOn = true;
    private int selectedTeamId = 0;
    private byte quizGameType=0;
    private MediaPlayer buttonClickPlayer=null;
    private MediaPlayer winSound=null;

    /**
     * Private, so getInstance is the only way to build the object; both sounds are loaded once
     * here and replayed by the play methods.
     */
    private AppState( Context c ) {
    	quizState = new QuizState();
    	buttonClickPlayer=MediaPlayer.create(c,R.raw.menu);
    	winSound=MediaPlayer.create(c,R.raw.roadfighter_stage_clear);

    }
    
    public static AppState getInstance( Context c ) {
        if ( instance == null ) {
            instance = new AppState( c );
        }

        return instance;
    }

    public void saveState() {

    }
    
    public void setQuizState(QuizState g) {
    	quizState = g;
    }

    public void setCurrentPlayer(Player u) {
    	currentPlayer = u;
    }
    
    public void setGlobalPlayer(Player u) {
    	globalPlayer = u;
    }

    
    public void setAudioOn(boolean on){
    	isAudioOn=on;
    }
    public void setSelectedTeamId(int id){
    	selectedTeamId=id;
    }
    
    public void setQuizGameType(byte t){
    	quizGameType=t;
    }
    
    public QuizState getQuizState() {
        return quizState;
    }
    
    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    public Player getGlobalPlayer() {
        return globalPlayer;
    }

    
    public boolean isAudioOn(){
    	return isAudioOn;
    }
    
    public int getSelectedTeamId(){
    	return selectedTeamId;
    }
    public byte getQuizGameType(){
    	return quizGameType;
    }
    
	public GameState getGameState() {
		return gameState;
	}

	public void setGameState(GameState game) {
		this.gameState = game;
	}
	
    /**
     * Does nothing while audio is off; otherwise starts the click sound preloaded in the
     * constructor.
     */
    public void playClick(){
    	if(isAudioOn)
    	buttonClickPlayer.start();
    	
    }

    public void playWinSound(){
    	if(isAudioOn)
    	winSound.start();
    	
    }

    
}
