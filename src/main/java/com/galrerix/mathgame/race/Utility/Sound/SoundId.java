/*
 * Indexes into the 17-slot arrays of RoadFighterSoundPool, so each value must stay within 0 to 16;
 * 5 is unassigned.
 */
package com.galrerix.mathgame.race.Utility.Sound;

public interface SoundId {
	int Race_Start = 0;
	int Race_Running = 1;
	int Race_Engine_Low = 2;
	int Race_Running_Low = 3;
	int Race_Running_High = 4;
	int Pause = 6;
	int Car_Collision = 7;
	int Car_Destroy = 8;
	int Car_Slide = 9;
	int GameOver = 10;
	int StageClear = 11;
	int Race_Prepare = 12;
	int BonusCar = 13;
	int FuelLow = 14;
	int SuperManBonus = 15;
	int Start_GO = 16;
}
