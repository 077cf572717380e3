// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch), not served by any registry:
// the swipe-back manager; init does nothing, no swipe gesture is rebuilt.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
