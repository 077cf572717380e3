// Stand-in for the LitePal library (org.litepal), not served by any registry:
// initialize does nothing; the app makes no other LitePal call.
package org.litepal;

import android.content.Context;

public final class LitePal {

    public static void initialize(Context context) {
    }
}
