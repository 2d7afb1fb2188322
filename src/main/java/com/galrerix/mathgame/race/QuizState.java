/*
 * Tracks one quiz run's counters, converts the correct count into stars by operation type, and
 * adds those stars to the stored total. calculateStars must run before setStars, because setStars
 * adds whatever starsEarned holds.
 */
package com.galrerix.mathgame.race;

import android.content.Context;

import com.galrerix.mathgame.race.Utility.Constants;
import com.galrerix.mathgame.race.Utility.Constants.OperationType;
import com.galrerix.mathgame.race.Utility.GamePreference;
import com.galrerix.mathgame.race.Utility.Utils;

public class QuizState {

    public int totalPlayed;
    public float questionSpeed;
    public int correct;
    public int starsEarned;

    public boolean isFinished;

    public byte operationType = 0;
    public byte difficultyLevel = 1;
    public int maxQuestions = Constants.MaxQuestionPerQuiz;
    
    /**
     * Leaves isFinished, operationType and difficultyLevel unchanged.
     */
    public void reset() {
        totalPlayed = 0;
        questionSpeed = 0;
        correct = 0;
        starsEarned = 0;
        maxQuestions = Constants.MaxQuestionPerQuiz;
    }

    /**
     * Addition gives one star per four correct answers, rounding up on a remainder of 2 or 3 (10
     * correct gives 3). Subtraction gives one per three, with 10 raised to 11. Every other type
     * gives one per two (7 gives 3).
     */
    public void calculateStars() {
        if(operationType == OperationType.ADDITION){
            starsEarned = (correct % 4 >= 2) ? (correct/4) + 1 : correct/4;
        } else if(operationType == OperationType.SUBSTRACTION) {
            starsEarned = (int)Math.floor(correct/3.0);
            if(starsEarned == 10)
                starsEarned ++ ;
        } else {
            starsEarned = (int)Math.floor(correct/2.0);
        }
        Utils.log("Stars Earned *****" + starsEarned +" Question Correct" + correct);
    }

    /**
     * Each call adds starsEarned to the stored total again.
     */
    public void setStars(Context context){
        GamePreference gamePrefs = new GamePreference(context);
        int stars = gamePrefs.getStars();
        stars += starsEarned;
        gamePrefs.setTotalStars(stars);
    }
}
