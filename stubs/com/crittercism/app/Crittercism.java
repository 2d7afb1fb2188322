// Stand-in for the Crittercism crash-report client: it logs what it is given and sends nothing.
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public final class Crittercism {
    public static void init(Context context, String appId) {
        Log.i("Crittercism", "init " + context.getPackageName());
    }
}
