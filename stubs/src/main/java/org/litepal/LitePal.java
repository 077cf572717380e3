// Stand-in for the LitePal library (org.litepal), not served by any registry:
// initialize keeps the application context; the app makes no other LitePal call.
package org.litepal;

import android.content.Context;

public final class LitePal {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
