/*
 * Mutable record of one race: finished and paused flags, score, signal delay, circuit and level,
 * all read and changed through plain accessors.
 */
package com.galrerix.mathgame.race;

public class GameState {
    private boolean isFinished = false;
    private boolean isPaused = false;
	private int score=0;
	private float signalDelay=0;
	private int circuitId=0;
	private int levelId=1;
	

	
	/**
	 * Restarts progress only, setting level to 1, score to 0 and finished to false; the paused
	 * flag, signal delay and circuit keep their values.
	 */
	public void reset()
	{
		isFinished=false;
		this.levelId=1;
		this.score=0;
	}


	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean isFinished) {
		this.isFinished = isFinished;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public float getSignalDelay() {
		return signalDelay;
	}

	public void setSignalDelay(float signalDelay) {
		this.signalDelay = signalDelay;
	}

	public int getCircuitId() {
		return circuitId;
	}

	public void setCircuitId(int circuitId) {
		this.circuitId = circuitId;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}
	
}
