/*
 * Checks that the RoadFighter result screen shows the saved top score and last race score, and
 * that the volume, menu and back buttons work.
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
public class RoadFighterResultTest {

    @Test
    public void showsTheTopAndLastScoresWithSoundBackAndMenu() {
        Application app = Device.start();
        GamePreference pref = new GamePreference(app);
        pref.setTopScore(640);
        pref.setTotalRoadFighterScore(215);
        RoadFighterResult page = Robolectric.buildActivity(RoadFighterResult.class).setup().get();

        assertEquals("640", Device.text(page, R.id.high_score));
        assertEquals("215", Device.text(page, R.id.current_score));

        Device.tap(page, R.id.volume);
        assertFalse(pref.getVolumePreference());
        assertFalse(AppState.getInstance(app).isAudioOn());
        assertEquals(R.drawable.sound_off_button, Device.image(page, R.id.volume));

        // Menu finishes the page, so a new page is built to test back.
        Device.tap(page, R.id.menu);
        assertTrue(page.isFinishing());
        page = Robolectric.buildActivity(RoadFighterResult.class).setup().get();
        Device.tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
