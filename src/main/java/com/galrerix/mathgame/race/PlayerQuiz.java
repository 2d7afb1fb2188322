/*
 * Holds the values of one played quiz as plain package-private fields with getters and setters.
 * Nothing here computes or checks them.
 */
package com.galrerix.mathgame.race;

/**
 * The record of one played quiz, as saved to tPlayerQuiz.
 */
public class PlayerQuiz {

    /**
     * Has a getter but no setter, so only code in this package can assign it, through the field.
     */
    String playerId;
    int quizTypeId; //Addition, Subtraction, Multiplication, Division
    int levelId;
    byte difficulty;
    /**
     * Read from the wall clock, in milliseconds, when the object is constructed. There is no
     * setter, so it always records creation time.
     */
    long quizStartTime = System.currentTimeMillis();
    int quizDuration;
    int totalQuestions;
    int correctAnswers;
    int starsEarned;
    /**
     * Like playerId, it can only be set from inside the package because it has no setter.
     */
    boolean isSyncGlobally;

    public String getPlayerId() {
        return playerId;
    }

    public int getQuizTypeId() {
        return quizTypeId;
    }

    public void setQuizTypeId(int quizTypeId) {
        this.quizTypeId = quizTypeId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public byte getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(byte difficulty) {
        this.difficulty = difficulty;
    }

    public long getQuizStartTime() {
        return quizStartTime;
    }

    public int getQuizDuration() {
        return quizDuration;
    }

    public void setQuizDuration(int quizDuration) {
        this.quizDuration = quizDuration;
    }

    public int getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(int totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public int getCorrectAnswers() {
        return correctAnswers;
    }

    public void setCorrectAnswers(int correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public int getStarsEarned() {
        return starsEarned;
    }

    public void setStarsEarned(int starsEarned) {
        this.starsEarned = starsEarned;
    }

    public boolean getIsSyncGlobally() {
        return isSyncGlobally;
    }
}
