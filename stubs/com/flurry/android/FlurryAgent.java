// Stand-in for the Flurry analytics client: it logs what it is given and sends nothing.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "session start " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "session end " + context.getClass().getSimpleName());
    }
}
