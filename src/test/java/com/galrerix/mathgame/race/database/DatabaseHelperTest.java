/*
 * Tests, through Robolectric, how the database helper picks the next quiz level for each quiz type
 * at difficulty 2. Each test sets that difficulty on the shared AppState and opens the helper, and
 * the helper is closed afterwards. Results are saved through play, and each test then checks which
 * level the helper offers: the first level of the difficulty for a new player, a move up only
 * after enough good results, and no move past the final level.
 */
package com.galrerix.mathgame.race.database;

import static org.junit.Assert.assertEquals;

import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.PlayerQuiz;
import com.galrerix.mathgame.race.QuizLevel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private DatabaseHelper helper;

    @Before
    public void openAtMediumDifficulty() {
        // The shared AppState difficulty is set to 2 first; the level queries below are expected
        // to follow it, and play saves results at that same difficulty.
        AppState.getInstance(RuntimeEnvironment.getApplication()).getQuizState().difficultyLevel = 2;
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.open();
    }

    @After
    public void close() {
        helper.close();
    }

    /**
     * Saves one finished quiz of the given type and level with the given stars, always at
     * difficulty 2.
     */
    private void play(int quizType, int levelId, int stars) {
        PlayerQuiz quiz = new PlayerQuiz();
        quiz.setQuizTypeId(quizType);
        quiz.setLevelId(levelId);
        quiz.setDifficulty((byte) 2);
        quiz.setStarsEarned(stars);
        helper.savePlayerQuizDetails(quiz);
    }

    @Test
    public void aNewPlayerStartsOnTheFirstLevelOfTheDifficulty() {
        QuizLevel level = helper.getQuizLevelForQuizType(1);
        assertEquals(3, level.getLevelId());
        assertEquals(10, level.getStartNumber());
        assertEquals(30, level.getEndNumber());
        assertEquals(2, level.getDifficulty());
    }

    @Test
    public void thePlayerMovesUpOnlyAfterTheLevelIsPlayedTwiceWithEnoughStars() {
        // Trace: one 3-star result keeps level 9, a 2-star result still keeps 9, and a second
        // 3-star result moves the player to 10, so the 2-star run does not count toward the two.
        play(2, 9, 3);
        assertEquals(9, helper.getQuizLevelForQuizType(2).getLevelId());
        play(2, 9, 2);
        assertEquals(9, helper.getQuizLevelForQuizType(2).getLevelId());
        play(2, 9, 3);
        assertEquals(10, helper.getQuizLevelForQuizType(2).getLevelId());
    }

    @Test
    public void theLastLevelIsKeptOnceDone() {
        // Level 16 of type 3 stays offered after two 5-star results; the test name treats it as
        // the last level.
        play(3, 16, 5);
        play(3, 16, 5);
        assertEquals(16, helper.getQuizLevelForQuizType(3).getLevelId());
    }
}
