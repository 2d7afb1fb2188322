/*
 * Checks, through Robolectric, that the splash screen opens the landing page 1.5 seconds after
 * start and then finishes itself. The volume and player-name settings are stored first. After the
 * switch, the test checks the app-wide state (player id and audio flag) and that the landing page
 * shows the stored name.
 */
package com.galrerix.mathgame.race.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Utility.GamePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashOpensTheLandingPageAfterOneAndAHalfSeconds() {
        Application app = Device.start();
        // Volume is stored as off here, and the test later expects AppState to report audio off.
        new GamePreference(app).setVolumePreference(false);
        new GamePreference(app).setPlayer("Sam");

        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 1400 + 100 = 1500 ms: the null check at 1400 ms shows the landing page is not opened
        // early, and the second step reaches the 1.5 s mark named in the test.
        Device.idle(1400);
        assertNull(Device.started(splash));
        Device.idle(100);

        assertEquals(LandingPage.class.getName(), Device.started(splash));
        assertTrue(splash.isFinishing());
        assertEquals("1", AppState.getInstance(app).getCurrentPlayer().playerId);
        assertFalse(AppState.getInstance(app).isAudioOn());

        LandingPage landing = Robolectric.buildActivity(LandingPage.class,
                new Intent(app, LandingPage.class)).setup().get();
        assertEquals("Sam", Device.text(landing, R.id.name));
    }
}
