package com.galrerix.mathgame.race.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrerix.mathgame.race.AppState;
import com.galrerix.mathgame.race.Player;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Readies each test's app as a device has it: its audio files known and no app state left from an
 * earlier test.
 */
final class Device {

    static Application start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        try {
            Field instance = AppState.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return RuntimeEnvironment.getApplication();
    }

    /** The player that Splash makes current. */
    static Player playerOne(Application app) {
        Player player = new Player(app);
        player.playerId = "1";
        AppState.getInstance(app).setCurrentPlayer(player);
        return player;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class name of the screen that activity started last, or null. */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Reads a private field of the game, for what it draws but no view shows. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, Class<?> declaring, String name) {
        try {
            Field field = declaring.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
