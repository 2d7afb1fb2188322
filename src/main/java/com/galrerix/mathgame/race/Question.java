/*
 * Stores one arithmetic question: two operands, an operation code, a correct answer and a separate
 * answer to display. It renders the question as text for the screen, matching the operation code
 * against the OperationType constants to pick the symbol.
 */
package com.galrerix.mathgame.race;

import com.galrerix.mathgame.race.Utility.Constants.OperationType;

public class Question {

	private int operand1;
	private int operand2;
	private int correctAnswer;
	private int displayAnswer;

	private int operationType;

	public Question(int _operand1, int _operand2,int _answer,int _dispAns,int _questionType)
	{
		operand1=_operand1;
		operand2=_operand2;
		correctAnswer=_answer;
		displayAnswer=_dispAns;


		operationType=_questionType;
	}
	/**
	 * Leaves every field at 0 until the setters fill them in.
	 */
	public Question()
	{

	}

	/**
	 * Joins operand1, the symbol, operand2 and the display answer. For example, 3, 4, addition and
	 * display answer 8 give "3 + 4 = 8". correctAnswer never appears, so the two answers may
	 * differ.
	 */
	public String getQuestionString(){
		String operatorStr =null;
		
		switch(operationType){
		case OperationType.ADDITION:
			operatorStr= " + ";
			break;
		case OperationType.SUBSTRACTION:
			operatorStr =" - ";
			break;
		case OperationType.MULTIPLICATION:
			operatorStr =" X ";
			break;
		case OperationType.DIVISION:
			// Unlike the other symbols this one has no spaces around it, so 12, 3 and display
			// answer 4 give "12÷3 = 4".
			operatorStr ="\u00f7";
			break;
		}
		return operand1+operatorStr+operand2 + " = "+displayAnswer;
	}

	public void setOperand1(int _operand1){
		operand1=_operand1;
	}


	public void setOperand2(int _operand2){
		operand2=_operand2;
	}


	public void setCorrectAnswer(int _correctAnswer){
		correctAnswer=_correctAnswer;
	}


	public void setDisplayAnswer(int _displayAnswer){
		displayAnswer=_displayAnswer;
	}


	public void setOperationType(int _operationType){
		operationType=_operationType;
	}


	public int getCorrectAnswer()
	{
		return correctAnswer;
	}
	public int getDisplayAnswer()
	{
		return displayAnswer;
	}


	public int getOperand1(){
		return operand1;
	}

	public int getOperand2(){
		return operand2;
	}

	public int getOperationType(){
		return operationType;
	}
}
