// Stand-in for the AndEngine class of this name: logs engine faults.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
    public static void e(Throwable throwable) {
        Log.e("AndEngine", String.valueOf(throwable.getMessage()), throwable);
    }
}
