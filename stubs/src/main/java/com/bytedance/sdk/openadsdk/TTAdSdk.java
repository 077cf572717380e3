// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk), not served by any registry:
// init succeeds locally; there is no ad network behind it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean sInitSuccess;

    /**
     * Never calls fail here, unlike the SDK.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        sInitSuccess = true;
        callback.success();
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
