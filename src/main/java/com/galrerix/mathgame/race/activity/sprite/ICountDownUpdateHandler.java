/*
 * Callbacks a countdown calls to report its start and its end and to launch the game.
 */
package com.galrerix.mathgame.race.activity.sprite;

public interface ICountDownUpdateHandler
{
    public void startCountDown();
    public void stopCountDown();
    public void initGame();
}
