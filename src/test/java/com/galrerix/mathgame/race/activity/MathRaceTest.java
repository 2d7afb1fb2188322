/*
 * Plays MathRace on Robolectric by idling the main looper and tapping the game surface in camera
 * coordinates. It checks what a finished quiz leaves behind: the answer circles, the result
 * screen, the saved star total, and the rows in tPlayerQuiz and tPlayer. It also checks that an
 * unanswered board does not end the quiz, and that two perfect quizzes move the next one to a
 * level with larger operands.
 */
package com.galrerix.mathgame.race.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Question;
import com.galrerix.mathgame.race.QuestionGenerator;
import com.galrerix.mathgame.race.QuizState;
import com.galrerix.mathgame.race.Utility.GamePreference;
import com.galrerix.mathgame.race.database.DBHelper;

import java.util.Arrays;

import org.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MathRaceTest {

    private Application app;
    private QuizState quiz;

    @Before
    public void easyQuizChosen() {
        app = Device.start();
        Device.playerOne(app);
        quiz = AppState.getInstance(app).getQuizState();
        // Every test plays at difficulty 1.
        quiz.difficultyLevel = 1;
    }

    /** Taps a point of the game's 320 x 480 camera on the surface view. */
    private void tap(MathRace race, float x, float y) {
        View surface = race.findViewById(R.id.srendersurfaceview);
        long now = SystemClock.uptimeMillis();
        // Scales from the 320 x 480 camera to surface pixels. On a 640-pixel-wide surface, for
        // example, x 280 becomes 560.
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                x * surface.getWidth() / 320, y * surface.getHeight() / 480, 0));
    }

    /**
     * Plays a quiz through its countdown and ten boards, answering the first ones right and the
     * rest wrong. Each board is answered two seconds after it appears, when its buttons sit at
     * about y 35 to 95, and slides away within the next 0.6 s. The answer is tapped twice, and
     * each new board must show again after the last one faded out.
     */
    private MathRace play(int answeredRight) {
        ActivityController<MathRace> controller = Robolectric.buildActivity(MathRace.class).setup();
        MathRace race = controller.get();
        // Waits 4.1 s for the countdown before the first board.
        Device.idle(4100);
        for (int i = 0; i < 10; i++) {
            Device.idle(2000);
            // An alpha of exactly 1 means the board is fully shown, not still fading in.
            assertEquals(1, Device.<Entity>field(race, MathRace.class, "questionBatch").getAlpha(), 0);
            Question question = QuestionGenerator.getInstance().getQuestionAtIndex(i);
            boolean shownRight = question.getCorrectAnswer() == question.getDisplayAnswer();
            // Tapping x 280 claims the shown answer is right and x 40 claims it is wrong. So a
            // board is answered correctly when the claim matches shownRight.
            boolean tapCorrect = i < answeredRight ? shownRight : !shownRight;
            tap(race, tapCorrect ? 280 : 40, 65);
            tap(race, tapCorrect ? 280 : 40, 65);
            Device.idle(600);
        }
        controller.pause();
        return race;
    }

    /**
     * Returns the first row of the query as ints and fails if the query returns no rows.
     */
    private int[] firstRow(String query) {
        Cursor cursor = DBHelper.getStaticDb().rawQuery(query, null);
        assertTrue(cursor.moveToFirst());
        int[] row = new int[cursor.getColumnCount()];
        for (int i = 0; i < row.length; i++)
            row[i] = cursor.getInt(i);
        cursor.close();
        return row;
    }

    @Test
    public void aQuizOfTenAnsweredBoardsEndsInTheResultWithItsStarsSaved() {
        quiz.operationType = 3;
        new GamePreference(app).setTotalStars(4);

        MathRace race = play(7);

        for (int i = 1; i <= 10; i++) {
            int circle = race.getResources().getIdentifier("circle_" + i, "id", race.getPackageName());
            // Circles 1 to 7 turn green for the right answers and 8 to 10 turn red.
            assertEquals(i <= 7 ? R.drawable.green_circle : R.drawable.red_circle, Device.image(race, circle));
        }
        assertTrue(race.isFinishing());
        assertEquals(MathRaceResult.class.getName(), Device.started(race));
        // The 4 stars saved before plus the 3 earned give 7.
        assertEquals(7, new GamePreference(app).getStars());
        int[] quizRow = firstRow("select nQuizTypeId, nLevelId, nDifficulty, nTotalQs, nCorrectAns, nStars from tPlayerQuiz");
        // The row expects type 3, level 13, difficulty 1, 10 questions, 7 correct and 3 stars.
        // With multiplication's one star for every two correct, 7 gives 3.
        assertEquals("[3, 13, 1, 10, 7, 3]", Arrays.toString(quizRow));
        assertEquals(7, firstRow("select nTotalStars from tPlayer where ixPlayerId = '1'")[0]);
    }

    @Test
    public void anUnansweredBoardBouncesOffTheCarAndTheQuizGoesOn() {
        quiz.operationType = 2;
        ActivityController<MathRace> controller = Robolectric.buildActivity(MathRace.class).setup();
        // The countdown plus twelve seconds with no taps. The quiz must still be running with no
        // questions counted.
        Device.idle(4100 + 12000);

        assertFalse(controller.get().isFinishing());
        assertNull(Device.started(controller.get()));
        assertEquals(0, quiz.totalPlayed);
        controller.pause();
    }

    @Test
    public void afterTwoGoodQuizzesTheNextQuizUsesTheNextLevel() {
        quiz.operationType = 1;
        play(10);
        // The result screen is built between the two quizzes, as it would be on a device.
        Robolectric.buildActivity(MathRaceResult.class).setup();
        play(10);
        MathRaceResult result = Robolectric.buildActivity(MathRaceResult.class).setup().get();
        Device.tap(result, R.id.replay);
        assertEquals(MathRace.class.getName(), Device.started(result));

        // Building and pausing MathRace generates the next quiz's questions without playing them.
        Robolectric.buildActivity(MathRace.class).setup().pause();
        boolean aboveFirstLevel = false;
        for (int i = 0; i < 10; i++) {
            Question question = QuestionGenerator.getInstance().getQuestionAtIndex(i);
            for (int operand : new int[] {question.getOperand1(), question.getOperand2()}) {
                // Every operand of the next level is expected to lie between 5 and 20, and at
                // least one to exceed 10.
                assertTrue(operand >= 5 && operand <= 20);
                aboveFirstLevel |= operand > 10;
            }
        }
        assertTrue(aboveFirstLevel);
    }
}
