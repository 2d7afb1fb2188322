/*
 * Checks calculateStars for each operation type by setting operationType and correct on a fresh
 * QuizState and reading starsEarned.
 */
package com.galrerix.mathgame.race;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizStateTest {

    private int stars(int operationType, int correct) {
        QuizState state = new QuizState();
        state.operationType = (byte) operationType;
        state.correct = correct;
        state.calculateStars();
        return state.starsEarned;
    }

    @Test
    public void additionRoundsAQuarterOfTheCorrectAnswers() {
        // Addition expects a quarter of the correct count, rounded: 10/4 = 2.5 gives 3, 6/4 = 1.5
        // gives 2, 5/4 = 1.25 gives 1, and 1/4 gives 0.
        assertEquals(3, stars(1, 10));
        assertEquals(2, stars(1, 6));
        assertEquals(1, stars(1, 5));
        assertEquals(0, stars(1, 1));
    }

    @Test
    public void subtractionGivesAStarForEveryThreeAndElevenAtThirty() {
        // Subtraction expects 10 to give 3 and 8 to give 2, but 30 to give 11, one more than 30/3.
        assertEquals(3, stars(2, 10));
        assertEquals(2, stars(2, 8));
        assertEquals(11, stars(2, 30));
    }

    @Test
    public void multiplicationAndDivisionGiveAStarForEveryTwo() {
        assertEquals(5, stars(3, 10));
        assertEquals(4, stars(4, 9));
        assertEquals(0, stars(4, 1));
    }
}
