/*
 * Drives RoadFighter with a fake accelerometer and by idling the main looper. The test reads the
 * game's private fields, such as score, fuelInCar and the cars, through Device.field. The race
 * waits for the info button, runs a countdown and then moves the cars. A separate timer thread
 * runs in real time, so the tests mix Thread.sleep with looper idling.
 */
package com.galrerix.mathgame.race.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.GameState;
import com.galrerix.mathgame.race.Utility.GamePreference;
import com.galrerix.mathgame.race.activity.sprite.BotCar;
import com.galrerix.mathgame.race.activity.sprite.Player;
import com.galrerix.mathgame.race.activity.sprite.RaceCountDown;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class RoadFighterTest {

    private Application app;
    private Sensor accelerometer;
    private ActivityController<RoadFighter> controller;
    private RoadFighter game;

    @Before
    public void raceOpenedFromTheLandingPage() {
        app = Device.start();
        Device.playerOne(app);
        AppState.getInstance(app).setGameState(new GameState());
        // Registers an accelerometer so the game finds one when it starts listening for tilt.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
        controller = Robolectric.buildActivity(RoadFighter.class).setup();
        game = controller.get();
    }

    @After
    public void leave() {
        // Pauses, stops and destroys the activity after each test, so its engine and timer do not
        // keep running into the next test.
        controller.pause().stop().destroy();
    }

    private <T> T game(String field) {
        return Device.field(game, RoadFighter.class, field);
    }

    private void tilt(float x) {
        // Sends a reading on the x axis only, which is the axis these tests steer with.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 0}).build());
    }

    @Test
    public void infoStartsTheCountdownThenTheCarsAndTiltSteerUntilTheRaceEnds() throws InterruptedException {
        Device.idle(5000);
        // Even five seconds in, there is no player car until info is tapped.
        assertNull(game("playerCar"));

        Device.tap(game, R.id.info);
        assertEquals(View.GONE, game.findViewById(R.id.info).getVisibility());
        // 4.7 s covers the countdown, after which the bot cars are visible and the countdown is
        // hidden.
        Device.idle(4700);
        assertTrue(this.<BotCar>game("car1").isVisible());
        assertFalse(this.<RaceCountDown>game("countDown").isVisible());

        Player car = game("playerCar");
        float x = car.getX();
        // A positive x tilt is expected to move the car more than 20 units to the right within 200
        // ms.
        tilt(3);
        Device.idle(200);
        assertTrue(car.getX() > x + 20);

        tilt(-5);
        Device.idle(1000);
        x = car.getX();
        // After a second of strong left tilt, the car is expected to stay right of x 110 and still
        // respond to a right tilt.
        assertTrue(x > 110);
        tilt(3);
        Device.idle(200);
        assertTrue(car.getX() > x + 20);

        // Sleeps in real time so the timer ticks, then idles briefly so the fuel and score text
        // can update.
        Thread.sleep(700);
        Device.idle(20);
        int fuel = Integer.parseInt(Device.text(game, R.id.fuel));
        assertTrue(fuel > 0 && fuel < 150);
        assertTrue(Integer.parseInt(Device.text(game, R.id.score)) > 0);

        GamePreference pref = new GamePreference(app);
        // Sets the saved score to -1 so the check below can tell whether the game saved one. The
        // loop then idles for up to 400 s until a screen starts.
        pref.setTotalRoadFighterScore(-1);
        String next = null;
        for (int second = 0; second < 400 && next == null; second++) {
            Device.idle(1000);
            next = Device.started(game);
        }
        assertEquals(RoadFighterResult.class.getName(), next);
        assertTrue(game.isFinishing());
        // The timer still ticks until onStop, so the field may have moved on since gameOver saved it.
        // Crashes on the way may have taken the score down to 0.
        int saved = pref.getTotalScore();
        assertTrue(saved >= 0 && saved <= (int) game("score"));
        assertEquals(saved, pref.getTopScore());
    }

    /**
     * The timer thread runs in real time, while the engine only moves when the test idles. A tick
     * already under way when the race was held is let finish first.
     */
    private void assertTimerHoldsScoreAndFuel() throws InterruptedException {
        Thread.sleep(100);
        int score = game("score");
        int fuel = game("fuelInCar");
        Thread.sleep(600);
        assertEquals(score, (int) game("score"));
        assertEquals(fuel, (int) game("fuelInCar"));
    }

    @Test
    public void pauseAndLeavingHoldTheRaceCancelAndReturnResumeItOkLeavesAndBackDoesNothing()
            throws InterruptedException {
        // A pause dialog cancelled before info is tapped must not stop the race from starting
        // later.
        Device.tap(game, R.id.pause);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cancel).performClick();
        Thread.sleep(300);
        Device.tap(game, R.id.info);
        Device.idle(4700);
        Engine engine = Device.field(game, SimpleLayoutGameActivity.class, "mEngine");
        Thread.sleep(400);
        assertTrue((int) game("fuelInCar") < 150);

        Device.tap(game, R.id.pause);
        // Pausing stops the engine, and the timer must not change the score or the fuel while the
        // dialog shows.
        assertFalse(engine.isRunning());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTimerHoldsScoreAndFuel();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(engine.isRunning());

        // Leaving the screen also holds the timer. Once the screen returns, the fuel starts
        // dropping again.
        controller.pause().stop();
        assertTimerHoldsScoreAndFuel();
        controller.restart().resume();
        int fuel = game("fuelInCar");
        Thread.sleep(400);
        assertTrue((int) game("fuelInCar") < fuel);

        BotCar car1 = game("car1");
        // Resets the bonus flag and puts car1 on the player car, so one 20 ms frame of collision
        // must lower the score.
        car1.resetIsBonusCar();
        Player player = game("playerCar");
        car1.setPosition(player.getX(), player.getY());
        int score = game("score");
        Device.idle(20);
        assertTrue((int) game("score") < score);

        // Back alone does not leave the race. Only OK in the pause dialog finishes it.
        game.onBackPressed();
        assertFalse(game.isFinishing());

        Device.tap(game, R.id.pause);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).performClick();
        assertTrue(game.isFinishing());
    }
}
