// Stand-in for QMUI's arch module (com.qmuiteam.qmui.arch), not served by any registry:
// the swipe-back manager; init keeps the application, no swipe gesture is rebuilt.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }
}
