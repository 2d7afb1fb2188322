/*
 * Checks the result screen after MathRace. The test expects it to show the saved star total and
 * one image for the stars just earned. It also checks that replay opens MathRace again and that
 * the race button costs three stars or shows a dialog. Finally, it expects all four buttons to fit
 * on the screen.
 */
package com.galrerix.mathgame.race.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;

import com.galrerix.mathgame.R;
import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Utility.GamePreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MathRaceResultTest {

    private Application app;
    private GamePreference pref;

    @Before
    public void quizPlayed() {
        app = Device.start();
        pref = new GamePreference(app);
    }

    /**
     * Sets the earned stars and the saved total before the page is built, because the page reads
     * them when it is created.
     */
    private MathRaceResult result(int starsEarned, int totalStars) {
        AppState.getInstance(app).getQuizState().starsEarned = starsEarned;
        pref.setTotalStars(totalStars);
        return Robolectric.buildActivity(MathRaceResult.class).setup().get();
    }

    @Test
    public void showsTheTotalAndTheStarsEarned() {
        MathRaceResult page = result(3, 7);
        assertEquals("7", Device.text(page, R.id.total_stars));
        // With 3 stars earned, only star3 is visible and the 4, 5 and zero images are gone.
        assertEquals(View.VISIBLE, page.findViewById(R.id.star3).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.star4).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.star5).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.zero_star).getVisibility());
        // After showing the result, the page is expected to reset the earned stars to 0, so a
        // later quiz does not show them again.
        assertEquals(0, AppState.getInstance(app).getQuizState().starsEarned);

        page = result(0, 7);
        // With nothing earned, the zero image shows and the earn-stars layout is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.zero_star).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.earnStars_layout).getVisibility());
    }

    @Test
    public void replayOpensMathRace() {
        MathRaceResult page = result(2, 2);
        Device.tap(page, R.id.replay);
        assertTrue(page.isFinishing());
        assertEquals(MathRace.class.getName(), Device.started(page));
    }

    @Test
    public void raceCostsThreeStarsOrShowsTheDialog() {
        // A total of 2 is below the 3 a race costs, so the dialog shows and nothing is taken.
        // Later, a total of 4 drops to 1 and RoadFighter starts.
        MathRaceResult page = result(2, 2);
        Device.tap(page, R.id.race);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, pref.getStars());

        page = result(2, 4);
        Device.tap(page, R.id.race);
        assertEquals(1, pref.getStars());
        assertEquals(RoadFighter.class.getName(), Device.started(page));
    }

    @Test
    public void soundAndBack() {
        MathRaceResult page = result(1, 1);
        // Each button must keep its image's natural width and end within the window's width.
        int screen = page.getWindow().getDecorView().getWidth();
        for (int id : new int[] {R.id.back, R.id.race, R.id.replay, R.id.volume}) {
            ImageView button = page.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertEquals(button.getDrawable().getIntrinsicWidth(), button.getWidth());
            assertTrue(at[0] + button.getWidth() <= screen);
        }
        Device.tap(page, R.id.volume);
        assertFalse(pref.getVolumePreference());
        assertEquals(R.drawable.sound_off_button, Device.image(page, R.id.volume));
        Device.tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }
}
