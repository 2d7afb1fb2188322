/*
 * Checks the landing page for a saved player named Ana with a top score of 120. It expects the
 * page to show the saved values, the earn-stars button to open PlaySelection, and the race button
 * to cost three stars.
 */
package com.galrerix.mathgame.race.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.Utility.GamePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {

    private Application app;
    private GamePreference pref;

    /**
     * Runs before each test. It makes player "1" current and saves the name and top score. Each
     * test sets its own star total before it builds the page.
     */
    @Before
    public void savedPlayer() {
        app = Device.start();
        Device.playerOne(app);
        pref = new GamePreference(app);
        pref.setPlayer("Ana");
        pref.setTopScore(120);
    }

    @Test
    public void showsTheSavedNameTopScoreAndStarsAndEarnStarsOpensPlaySelection() {
        pref.setTotalStars(4);
        LandingPage page = Robolectric.buildActivity(LandingPage.class).setup().get();

        assertEquals("Ana", Device.text(page, R.id.name));
        assertEquals("120", Device.text(page, R.id.topScore));
        assertEquals("4", Device.text(page, R.id.stars));

        Device.tap(page, R.id.earnStars);
        assertEquals(PlaySelection.class.getName(), Device.started(page));
    }

    @Test
    public void raceTakesThreeStarsAndStartsRoadFighter() {
        // With 5 stars, a race takes 3 and leaves 2.
        pref.setTotalStars(5);
        LandingPage page = Robolectric.buildActivity(LandingPage.class).setup().get();

        Device.tap(page, R.id.race);

        assertEquals(2, pref.getStars());
        assertEquals(RoadFighter.class.getName(), Device.started(page));
    }

    @Test
    public void raceWithTooFewStarsShowsThePopupUntilOkAndTakesNothing() {
        // Two stars are fewer than the 3 a race needs. The popup shows, OK closes it, the total
        // stays at 2 and no screen starts.
        pref.setTotalStars(2);
        LandingPage page = Robolectric.buildActivity(LandingPage.class).setup().get();

        Device.tap(page, R.id.race);
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.ok).performClick();

        assertFalse(popup.isShowing());
        assertEquals(2, pref.getStars());
        assertNull(Device.started(page));
    }
}
