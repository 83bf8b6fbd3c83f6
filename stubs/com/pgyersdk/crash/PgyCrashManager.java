// Stand-in for the Pgyer SDK (com.pgyersdk, not served): crash reporting is off here.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }

    public static void unregister() {
    }
}
