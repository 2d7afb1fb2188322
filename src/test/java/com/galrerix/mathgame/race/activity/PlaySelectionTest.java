/*
 * Checks PlaySelection's difficulty segments, volume toggle, game buttons and back. The test
 * expects the chosen difficulty to be stored in the shared quiz state.
 */
package com.galrerix.mathgame.race.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Utility.GamePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaySelectionTest {

    @Test
    public void difficultySoundGamesAndBack() {
        Application app = Device.start();
        PlaySelection page = Robolectric.buildActivity(PlaySelection.class).setup().get();
        AppState appState = AppState.getInstance(app);

        // Hard sets difficulty 3. The selected segment shows its drawable ending in _unselected,
        // while the others show their plain drawables.
        Device.tap(page, R.id.hard_segment);
        assertEquals(3, appState.getQuizState().difficultyLevel);
        assertEquals(R.drawable.level_segment_control_button_easy, Device.image(page, R.id.easy_segment));
        assertEquals(R.drawable.level_segment_control_button_medium, Device.image(page, R.id.medium_segment));
        assertEquals(R.drawable.level_segment_control_button_hard_unselected, Device.image(page, R.id.hard_segment));
        Device.tap(page, R.id.medium_segment);
        assertEquals(2, appState.getQuizState().difficultyLevel);
        assertEquals(R.drawable.level_segment_control_button_medium_unselected, Device.image(page, R.id.medium_segment));
        assertEquals(R.drawable.level_segment_control_button_hard, Device.image(page, R.id.hard_segment));

        Device.tap(page, R.id.volume);
        assertFalse(appState.isAudioOn());
        assertFalse(new GamePreference(app).getVolumePreference());
        assertEquals(R.drawable.sound_off_button, Device.image(page, R.id.volume));
        // A second tap turns the saved volume preference back on.
        Device.tap(page, R.id.volume);
        assertTrue(new GamePreference(app).getVolumePreference());

        Device.tap(page, R.id.math_race);
        assertEquals(GameProblemSelectionPage.class.getName(), Device.started(page));
        // Opening a game leaves the chosen difficulty and its segment image as they were: still 2,
        // still medium.
        Device.tap(page, R.id.math_bingo);
        assertEquals(RoadFighter.class.getName(), Device.started(page));
        assertEquals(2, appState.getQuizState().difficultyLevel);
        assertEquals(R.drawable.level_segment_control_button_medium_unselected, Device.image(page, R.id.medium_segment));

        Device.tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
