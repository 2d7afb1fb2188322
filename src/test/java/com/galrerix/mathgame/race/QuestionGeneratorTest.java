/*
 * Tests QuestionGenerator through its shared instance. For each of the four operations it builds a
 * level and checks every one of the ten questions: its answer against its operands, and its
 * operands against the level's ranges. It then counts how many questions display an answer that
 * differs from the correct one. Each level is run twenty times because the questions are random.
 */
package com.galrerix.mathgame.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QuestionGeneratorTest {

    /**
     * Reads indices 0 to 9 after initQuizLevel, switching on the quiz type id: 1 adds, 2
     * subtracts, 3 multiplies and any other value divides. Returns how many questions display a
     * wrong answer.
     */
    private int wrongShownIn(QuizLevel level) {
        QuestionGenerator generator = QuestionGenerator.getInstance();
        generator.initQuizLevel(level);
        int wrong = 0;
        for (int i = 0; i < 10; i++) {
            Question q = generator.getQuestionAtIndex(i);
            assertEquals(level.getQuizTypeId(), q.getOperationType());
            int a = q.getOperand1(), b = q.getOperand2();
            switch (level.getQuizTypeId()) {
            case 1:
                assertEquals(a + b, q.getCorrectAnswer());
                assertTrue(inRange(a, level) && inRange(b, level));
                break;
            case 2:
                assertEquals(a - b, q.getCorrectAnswer());
                assertTrue("no negative difference", a >= b);
                assertTrue(inRange(a, level) && inRange(b, level));
                break;
            case 3:
                assertEquals(a * b, q.getCorrectAnswer());
                assertTrue("larger factor first", a >= b);
                // One factor must lie within the level's start to end range and the other between
                // 1 and getMaxNumber, in either order.
                assertTrue(inRange(a, level) && b >= 1 && b <= level.getMaxNumber()
                        || inRange(b, level) && a >= 1 && a <= level.getMaxNumber());
                break;
            default:
                // Checks that the division leaves no remainder before it compares the quotient, so
                // integer division cannot hide a truncated answer.
                assertEquals("exact division", 0, a % b);
                assertEquals(a / b, q.getCorrectAnswer());
                assertTrue(inRange(b, level) && a / b >= 1 && a / b <= 10);
            }
            if (q.getDisplayAnswer() != q.getCorrectAnswer())
                wrong++;
        }
        // Expects index 10, one past the last question, to return the same question as index 9
        // rather than throwing.
        assertEquals(generator.getQuestionAtIndex(9), generator.getQuestionAtIndex(10));
        return wrong;
    }

    private boolean inRange(int n, QuizLevel level) {
        return n >= level.getStartNumber() && n <= level.getEndNumber();
    }

    /** The ranges leave out operands, such as 2 and 2, for which a wrong formula gives the right answer. */
    @Test
    public void eachOperationMakesTenQuestionsFourOfThemShowingAWrongAnswer() {
        for (int round = 0; round < 20; round++) {
            assertEquals(4, wrongShownIn(new QuizLevel(1, 1, 5, 20, 10, 2, (byte) 1)));
            assertEquals(4, wrongShownIn(new QuizLevel(7, 2, 1, 10, 10, 2, (byte) 1)));
            assertEquals(4, wrongShownIn(new QuizLevel(14, 3, 3, 10, 10, 2, (byte) 1)));
            assertEquals(4, wrongShownIn(new QuizLevel(20, 4, 3, 10, 10, 2, (byte) 1)));
        }
    }
}
