/*
 * Holds the settings of one quiz level in package-private fields, which QuestionGenerator reads
 * directly rather than through the getters.
 */
package com.galrerix.mathgame.race;

public class QuizLevel {

    int levelId;
    /**
     * Matched against the OperationType constants in QuestionGenerator.initQuizLevel.
     */
    int quizTypeId; //Addition, Subtraction, Multiplication, Division
    /**
     * Together with endNumber, forms the inclusive range for operands; endNumber must be at least
     * this value.
     */
    int startNumber; //For generating random numbers
    int endNumber; //range of random number generator
    /**
     * Second multiplication operands run from 1 to this value, and ten distinct ones are drawn, so
     * it must be at least 10.
     */
    int maxNumber; //for multiplication operation only
    int repeatTimes;
    byte difficulty;

    public QuizLevel(int levelId, int quizTypeId, int startNumber, int endNumber, int maxNumber, int repeatTimes, byte difficulty){
        this.levelId = levelId;
        this.quizTypeId = quizTypeId;
        this.startNumber = startNumber;
        this.endNumber = endNumber;
        this.maxNumber = maxNumber;
        this.repeatTimes = repeatTimes;
        this.difficulty = difficulty;
    }

    /**
     * Leaves every field zero; QuestionGenerator holds one of these until initQuizLevel replaces
     * it.
     */
    public QuizLevel() {

    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public int getQuizTypeId() {
        return quizTypeId;
    }

    public void setQuizTypeId(int quizTypeId) {
        this.quizTypeId = quizTypeId;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public int getEndNumber() {
        return endNumber;
    }

    public void setEndNumber(int endNumber) {
        this.endNumber = endNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

    public byte getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(byte difficulty) {
        this.difficulty = difficulty;
    }
}
