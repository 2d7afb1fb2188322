/*
 * Checks that each operation button records its type in the shared quiz state and opens MathRace,
 * and that the volume and back buttons behave as the other screens' do.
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
public class GameProblemSelectionPageTest {

    @Test
    public void eachOperationOpensMathRaceWithItsType() {
        Application app = Device.start();
        int[] buttons = {R.id.addition, R.id.substraction, R.id.multiplication, R.id.division};
        // Button i sets operationType i + 1, so addition is 1 and division is 4. A new page is
        // built for each tap because every tap starts MathRace.
        for (int i = 0; i < buttons.length; i++) {
            GameProblemSelectionPage page = Robolectric.buildActivity(GameProblemSelectionPage.class).setup().get();
            Device.tap(page, buttons[i]);
            assertEquals(i + 1, AppState.getInstance(app).getQuizState().operationType);
            assertEquals(MathRace.class.getName(), Device.started(page));
        }
    }

    @Test
    public void soundAndBack() {
        Application app = Device.start();
        GameProblemSelectionPage page = Robolectric.buildActivity(GameProblemSelectionPage.class).setup().get();

        // Device.start clears the app state, so this first tap turns the sound off. The test
        // expects it off in AppState, in the saved preference and on the button image.
        Device.tap(page, R.id.volume);
        assertFalse(AppState.getInstance(app).isAudioOn());
        assertFalse(new GamePreference(app).getVolumePreference());
        assertEquals(R.drawable.sound_off_button, Device.image(page, R.id.volume));

        Device.tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
