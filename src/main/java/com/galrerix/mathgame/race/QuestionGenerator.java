/*
 * Builds one ten-question set for a quiz level and hands the questions out by position.
 * initQuizLevel stores the level and runs the builder for its operation type; that builder
 * replaces questionSet, which getQuestionAtIndex reads, so initQuizLevel must run first. Every
 * builder draws operands from the level's inclusive startNumber..endNumber range with one shared
 * Random, sets each question's correct and display answers, and shuffles the finished list.
 * Because getInstance always returns one shared object, the set built by one caller is the set
 * that later callers read.
 */
package com.galrerix.mathgame.race;

import com.galrerix.mathgame.race.Utility.Constants.OperationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/*  Generates the ten questions of a quiz level. Some of the questions show a wrong answer.
    1. ADDITION: operands are picked randomly between startNumber and endNumber.
     The first four questions show a wrong answer:
                        a. Math.abs(operand1 - operand2);
                        b. operand1 * operand2;
                        c. 10 * operand1 + operand2;
     The rest show the correct answer; duplicate equations are removed before six of them are taken.
    2. SUBTRACTION: first operand will be greater than the second.
     The first four questions show a wrong answer:
                        a. operand1 + operand2;
                        b. operand1 * operand2;
                        c. 10 * operand1 + operand2;
     The rest show the correct answer; duplicate equations are removed before six of them are taken.
    3. MULTIPLICATION: the second operand is taken from 1..maxNumber.
     After six correct questions the rest show a wrong answer:
                        a. operand1 + operand2;
                        b. 10 * operand1 + operand2;
                        c. 10 * operand2 + operand1;
                        d. operand1 * operand2 + operand1;
    4. DIVISION: the first operand is the second one multiplied by a factor from 1..10.
     After six correct questions the rest show a wrong answer:
                        a. operand1 - operand2;
                        b. operand1 / operand2 + 1;
                        c. operand2 / operand1 - 1;
 */
public class QuestionGenerator {

    /**
     * One generator shared by all builders, for both operand draws and list shuffles.
     */
    private Random random = null;
    /**
     * Holds an empty placeholder level until initQuizLevel replaces it; the builders read its
     * range fields directly.
     */
    private QuizLevel currentQuizLevel = null;
    /**
     * Null until the first build with a known operation type; each later build swaps in a new
     * list.
     */
    private ArrayList<Question> questionSet = null;
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static QuestionGenerator instance = null;

    private QuestionGenerator() {
        currentQuizLevel = new QuizLevel();
        random = new Random();
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static QuestionGenerator getInstance() {
        if (instance == null)
            instance = new QuestionGenerator();
        return instance;
    }

    public void initQuizLevel(QuizLevel quizLevel) {
        this.currentQuizLevel = quizLevel;
        // An unknown type id matches no case, so the level is stored but the previous questionSet,
        // or null, stays in place.
        switch (currentQuizLevel.quizTypeId){
            case OperationType.ADDITION:
                generateQuestionSetForAddition();
                break;
            case OperationType.SUBSTRACTION:
                generateQuestionSetForSubtraction();
                break;
            case OperationType.MULTIPLICATION:
                generateQuestionSetForMultiplication();
                break;
            case OperationType.DIVISION:
                generateQuestionSetForDivision();
                break;
            default:
                break;
        }
    }

    /**
     * Returns null before any set is built. An index of 10 is treated as 9, so asking one past the
     * end returns the tenth question; any other index outside 0..9 throws
     * IndexOutOfBoundsException.
     */
    public Question getQuestionAtIndex(int index) {
        if(questionSet == null || questionSet.size() == 0)
            return null;
        if(index == 10)
            index = 9;
        return questionSet.get(index);
    }

    private void generateQuestionSetForAddition(){
        if(questionSet != null)
            questionSet = null;
        // Forty operands are drawn so that the twenty pairs built below each use two different
        // draws.
        int arrOperands[] = new int[40];
        int randomNum;
        for(int i=0; i < 40; i++){
            randomNum = random.nextInt(Integer.MAX_VALUE);
            // nextInt gives a non-negative value and the modulo maps it into 0..(end - start), so
            // the operand lands in start..end; with start 5 and end 9, a draw of 17 gives 17 % 5 =
            // 2 and operand 7. This needs endNumber of at least startNumber, and a span of zero
            // throws ArithmeticException.
            randomNum = randomNum % (currentQuizLevel.endNumber + 1 - currentQuizLevel.startNumber);
            arrOperands[i] = currentQuizLevel.startNumber + randomNum;
        }
        questionSet = new ArrayList<Question>();

        Question ques = null;
        ArrayList<Question> correctQuestions = new ArrayList<>();
        int inCorrectCount = 0;
        for(int i=0; i < 20; i++){
            ques = new Question();
            ques.setOperand1(arrOperands[i]);
            // Pairs slot i with slot 39 - i, so the twenty candidates use all forty draws once
            // each.
            ques.setOperand2(arrOperands[40 - (i+1)]);
            ques.setOperationType(OperationType.ADDITION);
            ques.setCorrectAnswer(ques.getOperand1() + ques.getOperand2());
            ques.setDisplayAnswer(ques.getCorrectAnswer());
            // For 12 + 5 (correct 17), the first candidate shows 7, the second shows 60, and the
            // third and fourth, which share the default case, show ten times the first operand
            // plus the second, such as 125.
            if(inCorrectCount < 4){
                switch (inCorrectCount){
                    case 0:
                        ques.setDisplayAnswer(Math.abs(ques.getOperand1() - ques.getOperand2()));
                        break;
                    case 1:
                        ques.setDisplayAnswer(ques.getOperand1() * ques.getOperand2());
                        break;
                    default:
                        ques.setDisplayAnswer(ques.getOperand1() * 10 + ques.getOperand2());
                        break;
                }
                inCorrectCount++;
                questionSet.add(ques);
            } else {
                    correctQuestions.add(ques);
            }
        }
        // removeDuplicates stops once six remain, so starting from sixteen it always leaves at
        // least six, and the six get calls below stay in bounds.
        correctQuestions = removeDuplicates(correctQuestions);
        // inCorrectCount is 4 here, so this adds six correct questions to reach ten.
        for(int i=0; i < 10 - inCorrectCount; i++){
            questionSet.add(correctQuestions.get(i));
        }
        // Shuffling moves the four wrong questions, which were added first, to random positions.
        Collections.shuffle(questionSet, random);
        correctQuestions.clear();
    }

    private void generateQuestionSetForSubtraction(){
        if(questionSet != null)
            questionSet = null;
        int arrOperands[] = new int[40];
        int randomNum;
        for(int i=0; i < 40; i++){
            randomNum = random.nextInt(Integer.MAX_VALUE);
            randomNum = randomNum % (currentQuizLevel.endNumber + 1 - currentQuizLevel.startNumber);
            arrOperands[i] = currentQuizLevel.startNumber + randomNum;
        }
        questionSet = new ArrayList<Question>();

        Question ques = null;
        ArrayList<Question> correctQuestions = new ArrayList<>();
        int inCorrectCount = 0;
        for(int i=0; i < 20; i++){
            ques = new Question();
            ques.setOperand1(arrOperands[i]);
            ques.setOperand2(arrOperands[40 - (i+1)]);
            // Putting the larger operand first keeps the correct answer at zero or above; 3 and 8
            // become 8 - 3 = 5.
            if(ques.getOperand1() < ques.getOperand2()){
                ques = swapOperandsOfQuestion(ques);
            }
            ques.setOperationType(OperationType.SUBSTRACTION);
            ques.setCorrectAnswer(ques.getOperand1() - ques.getOperand2());
            ques.setDisplayAnswer(ques.getCorrectAnswer());
            if(inCorrectCount < 4){
                switch (inCorrectCount){
                    case 0:
                        ques.setDisplayAnswer(ques.getOperand1() + ques.getOperand2());
                        break;
                    case 1:
                        ques.setDisplayAnswer(ques.getOperand1() * ques.getOperand2());
                        break;
                    default:
                        ques.setDisplayAnswer(ques.getOperand1() * 10 + ques.getOperand2());
                        break;
                }
                inCorrectCount++;
                questionSet.add(ques);
            } else {
                correctQuestions.add(ques);
            }
        }
        // As with addition, at least six of the sixteen correct candidates remain for the six
        // reads below.
        correctQuestions = removeDuplicates(correctQuestions);
        for(int i=0; i < 10 - inCorrectCount; i++){
            questionSet.add(correctQuestions.get(i));
        }
        Collections.shuffle(questionSet, random);
        correctQuestions.clear();
    }

    private void generateQuestionSetForMultiplication(){
        if(questionSet != null)
            questionSet = null;
        int arrFirstOperands[] = new int[40];
        ArrayList<Integer> arrSecondOperands = new ArrayList();
        int randomNum;
        for(int i=0; i < 40; i++){
            randomNum = random.nextInt(Integer.MAX_VALUE);
            randomNum = randomNum % (currentQuizLevel.endNumber + 1 - currentQuizLevel.startNumber);
            arrFirstOperands[i] = currentQuizLevel.startNumber + randomNum;
        }
        // Each value from 1 to maxNumber appears once, so after the shuffle the ten second
        // operands are all different; a maxNumber below 10 makes get(i) throw
        // IndexOutOfBoundsException.
        for(int i = 0; i < currentQuizLevel.maxNumber; i++){
            arrSecondOperands.add(i+1);
        }
        Collections.shuffle(arrSecondOperands, random);
        questionSet = new ArrayList<Question>();

        Question ques = null;
        int inCorrectCount = 0;
        int correctCount = 0;
        for(int i=0; i < 10; i++){
            ques = new Question();
            ques.setOperand1(arrFirstOperands[i]);
            ques.setOperand2(arrSecondOperands.get(i));
            // The product is unchanged by the swap, but the wrong-answer formulas depend on
            // operand order.
            if(ques.getOperand1() < ques.getOperand2()){
                ques = swapOperandsOfQuestion(ques);
            }
            ques.setOperationType(OperationType.MULTIPLICATION);
            ques.setCorrectAnswer(ques.getOperand1() * ques.getOperand2());
            ques.setDisplayAnswer(ques.getCorrectAnswer());

            // The first six questions built keep the correct answer and the last four get a wrong
            // one; for 7 × 3 (correct 21) they show 10, 73, 37 and then 28.
            if(correctCount >= 6) {
                switch (inCorrectCount) {
                    case 0:
                        ques.setDisplayAnswer(ques.getOperand1() + ques.getOperand2());
                        break;

                    case 1:
                        ques.setDisplayAnswer(ques.getOperand1() * 10 + ques.getOperand2());
                        break;
                    case 2:
                        ques.setDisplayAnswer(ques.getOperand2() * 10 + ques.getOperand1());
                        break;
                    default:
                        ques.setDisplayAnswer((ques.getOperand1() * ques.getOperand2()) + ques.getOperand1());
                        break;
                }
                inCorrectCount++;
            } else
                correctCount++;
            questionSet.add(ques);
        }
        Collections.shuffle(questionSet, random);
        arrSecondOperands.clear();
    }

    private void generateQuestionSetForDivision(){
        if(questionSet != null)
            questionSet = null;
        int arrFirstOperands[] = new int[40];
        int arrSecondOperands[] = new int[40];
        ArrayList<Integer> arrMultiplicationFactor = new ArrayList();
        int randomNum = 0;
        int correctCount = 0;
        // Only the first ten slots are filled, one divisor per question.
        for(int i=0; i < 10; i++){
            randomNum = random.nextInt(Integer.MAX_VALUE);
            randomNum = randomNum % (currentQuizLevel.endNumber + 1 - currentQuizLevel.startNumber);
            arrSecondOperands[i] = currentQuizLevel.startNumber + randomNum;
        }
        // Factors 1 to 10 each appear once, so after the shuffle every question has a different
        // quotient.
        for(int i = 0; i < 10; i++){
            arrMultiplicationFactor.add(i + 1);
        }
        Collections.shuffle(arrMultiplicationFactor, random);
        int mfactor = 0;
        for(int i = 0; i < 10; i ++){
            mfactor = arrMultiplicationFactor.get(i);
            // Building the dividend as divisor times factor makes every division exact, with the
            // factor as its answer.
            arrFirstOperands[i] = arrSecondOperands[i] * mfactor;
        }
        questionSet = new ArrayList<Question>();

        Question ques = null;
        int inCorrectCount = 0;
        for(int i=0; i < 10; i++){
            ques = new Question();
            ques.setOperand1(arrFirstOperands[i]);
            ques.setOperand2(arrSecondOperands[i]);
            ques.setOperationType(OperationType.DIVISION);
            // The divisor comes from startNumber..endNumber, so the range must exclude zero or
            // this throws ArithmeticException.
            ques.setCorrectAnswer(ques.getOperand1() / ques.getOperand2());
            ques.setDisplayAnswer(ques.getCorrectAnswer());

            // For 12 ÷ 4 (correct 3), the seventh question would show 8, the eighth 4, and the
            // last two use integer division of the smaller operand by the larger, giving 0 when
            // the factor is 1 and -1 otherwise.
            if(correctCount >= 6) {
                switch (inCorrectCount) {
                    case 0:
                        ques.setDisplayAnswer(ques.getOperand1() - ques.getOperand2());
                        break;
                    case 1:
                        ques.setDisplayAnswer((ques.getOperand1() / ques.getOperand2()) + 1);
                        break;
                    default:
                        ques.setDisplayAnswer((ques.getOperand2() / ques.getOperand1() - 1));
                        break;
                }
                inCorrectCount++;
            }else
                correctCount++;
            questionSet.add(ques);
        }
        Collections.shuffle(questionSet, random);
        arrMultiplicationFactor.clear();
    }

    /**
     * Changes the passed question in place and returns that same object.
     */
    private Question swapOperandsOfQuestion(Question ques){
        int temp = ques.getOperand1();
        ques.setOperand1(ques.getOperand2());
        ques.setOperand2(temp);
        return ques;
    }

    /**
     * Removes later entries whose ordered operand pair matches an earlier one, so 3 + 4 and 4 + 3
     * both stay. The list is changed in place and returned, and the scan stops as soon as six or
     * fewer entries remain.
     */
    public ArrayList<Question> removeDuplicates(ArrayList<Question> list) {
        for(int i=0; i < list.size(); i++){
            Question ques1 = list.get(i);
            for(int j=i+1; j < list.size(); j++){
                Question ques2 = list.get(j);
                if(ques1.getOperand1() == ques2.getOperand1() && ques1.getOperand2() == ques2.getOperand2()){
                    list.remove(ques2);
                    // Stepping back makes the next pass compare the entry that shifted into
                    // position j.
                    j--;
                }
                // Checked after every comparison, so removal stops at six even when more
                // duplicates remain.
                if(list.size() <= 6){
                    return list;
                }
            }
        }
        return list;
    }

}
