/*
 * Configures the ad SDK with the app id from AdConfig and the app name from the string resources.
 * It also hands out the SDK's ad manager, which AdManager uses to create its loaders.
 */
package com.valmenix.three.biaoqing.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valmenix.three.biaoqing.App;
import com.valmenix.three.biaoqing.R;

/**
 * 广告 SDK 初始化入口
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(App.getContext().getString(R.string.app_name))
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }
}
