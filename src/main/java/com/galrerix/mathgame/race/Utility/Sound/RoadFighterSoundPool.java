/*
 * Keeps one shared SoundPool holding the race game's sound effects and plays them by SoundId
 * index. getInstance builds the pool on first use and stores the latest Context in a static field.
 * playSound uses that Context to read the sound setting from GamePreference and to reload a
 * missing sound. soundId maps each index to the id returned by load, and pauseId maps it to the
 * stream of its latest play, which pauseSound uses.
 */
package com.galrerix.mathgame.race.Utility.Sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.Utility.GamePreference;

public class RoadFighterSoundPool extends SoundPool {

	/**
	 * Both arrays are indexed by SoundId values, so every id passed in must lie in 0 to 16. A zero
	 * slot in soundId means nothing has been loaded at that index.
	 */
	private int soundId[] = new int[17];
	private int pauseId[] = new int[17];

	private static RoadFighterSoundPool instantce = null;
	private static boolean isLoaded = false;

	private static Context mContext = null;

	private RoadFighterSoundPool(Context context, int i) {
		// Allows at most 20 simultaneous streams, with source quality 0.
		super(20, AudioManager.STREAM_MUSIC, 0);
		if (!isLoaded) {
			prepare(context);
		}
	}

	public static RoadFighterSoundPool getInstance(Context context) {
		// This field is overwritten on every call, even when the instance already exists, so
		// playSound and reset use the Context from the most recent caller.
		mContext = context;
		if (instantce == null) {
			instantce = new RoadFighterSoundPool(context, 0);
		}
		return instantce;
	}

	/**
	 * Loads 14 of the 17 slots. Race_Start, Pause and index 5 get no sound here.
	 */
	private void prepare(Context context) {
		soundId[SoundId.Race_Running] = load(context, R.raw.roadfighter_beep2, 0);
		soundId[SoundId.Race_Engine_Low] = load(context, R.raw.roadfighter_engine_sound_low, 0);
		soundId[SoundId.Race_Running_Low] = load(context, R.raw.roadfighter_engine_sound_running, 0);
		soundId[SoundId.Race_Running_High] = load(context, R.raw.roadfighter_engine_sound_high, 0);
		soundId[SoundId.Car_Collision] = load(context, R.raw.roadfighter_collision, 0);
		soundId[SoundId.Car_Destroy] = load(context, R.raw.roadfighter_car_destroy, 0);
		soundId[SoundId.GameOver] = load(context, R.raw.roadfighter_gameover, 0);
		soundId[SoundId.StageClear] = load(context, R.raw.roadfighter_stage_clear, 0);
		soundId[SoundId.Race_Prepare] = load(context, R.raw.roadfighter_start_prepare, 0);
		soundId[SoundId.BonusCar] = load(context, R.raw.roadfighter_bonus_car_taken, 0);
		soundId[SoundId.FuelLow] = load(context, R.raw.roadfighter_fuel_low, 0);
		soundId[SoundId.Car_Slide] = load(context, R.raw.roadfighter_car_slipping, 0);
		soundId[SoundId.SuperManBonus] = load(context, R.raw.roadfighter_superman_bonus, 0);
		soundId[SoundId.Start_GO] = load(context, R.raw.roadfighter_start_go, 0);
	}

	/**
	 * Reloads one sound into its slot, matching prepare case by case. An id without a case, such
	 * as Race_Start or Pause, leaves the slot as it was.
	 */
	public void prepareID(Context context, int i) {
		switch (i) {

		default:
			break;
		case SoundId.Race_Running:
			soundId[SoundId.Race_Running] = load(context, R.raw.roadfighter_beep2, 0);
			break;
		case SoundId.Race_Engine_Low:
			soundId[SoundId.Race_Engine_Low] = load(context, R.raw.roadfighter_engine_sound_low, 0);
			break;
		case SoundId.Race_Running_Low:
			soundId[SoundId.Race_Running_Low] = load(context,
					R.raw.roadfighter_engine_sound_running, 0);
			break;
		case SoundId.Race_Running_High:
			soundId[SoundId.Race_Running_High] = load(context, R.raw.roadfighter_engine_sound_high, 0);
			break;
		case SoundId.Car_Collision:
			soundId[SoundId.Car_Collision] = load(context, R.raw.roadfighter_collision, 0);
			break;
		case SoundId.Car_Destroy:
			soundId[SoundId.Car_Destroy] = load(context, R.raw.roadfighter_car_destroy, 0);
			break;
		case SoundId.GameOver:
			soundId[SoundId.GameOver] = load(context, R.raw.roadfighter_gameover, 0);
			break;
		case SoundId.StageClear:
			soundId[SoundId.StageClear] = load(context, R.raw.roadfighter_stage_clear, 0);
			break;
		case SoundId.Race_Prepare:
			soundId[SoundId.Race_Prepare] = load(context, R.raw.roadfighter_start_prepare, 0);
			break;
		case SoundId.BonusCar:
			soundId[SoundId.BonusCar] = load(context, R.raw.roadfighter_bonus_car_taken, 0);
			break;
		case SoundId.FuelLow:
			soundId[SoundId.FuelLow] = load(context, R.raw.roadfighter_fuel_low, 0);
			break;
		case SoundId.Car_Slide:
			soundId[SoundId.Car_Slide] = load(context, R.raw.roadfighter_car_slipping, 0);
			break;
		case SoundId.SuperManBonus:
			soundId[SoundId.SuperManBonus] = load(context, R.raw.roadfighter_superman_bonus, 0);
			break;
		case SoundId.Start_GO:
			soundId[SoundId.Start_GO] = load(context, R.raw.roadfighter_start_go, 0);
			break;
		}
	}

	public void playSound(int id) {
		// The setting is read from stored preferences on every call and defaults to on. When sound
		// is off, nothing plays and pauseId is left unchanged.
		if (new GamePreference(mContext).getVolumePreference()) {
			switch (id) {
			case SoundId.Race_Running:
			case SoundId.Race_Running_Low:
			case SoundId.Race_Running_High:
			case SoundId.FuelLow:
				if (soundId[id] == 0) {
					prepareID(mContext, id);
				}
				// Both channels play at half volume, with priority 0 and normal rate. A loop count
				// of 1 makes these four sounds play twice, while the default branch uses 0 to play
				// once.
				pauseId[id] = play(soundId[id], 0.5f, 0.5f, 0, 1, 1f);
				break;
			default:
				if (soundId[id] == 0) {
					prepareID(mContext, id);
				}
				pauseId[id] = play(soundId[id], 0.5f, 0.5f, 0, 0, 1f);
				break;
			}
		}
	}

	public void pauseSound(int id) {
		// Pauses only the latest stream started for this id, because each play overwrites pauseId.
		// Earlier overlapping streams of the same sound keep playing.
		pause(pauseId[id]);
	}

	public void reset() {
		// After release this object can no longer play, so callers must call getInstance again to
		// reach the replacement built with the stored Context.
		release();
		instantce = new RoadFighterSoundPool(mContext, 0);
	}

}
