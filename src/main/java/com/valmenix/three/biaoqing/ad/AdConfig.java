/*
 * Holds process-wide ad settings in static fields. They cover a disable switch, a vacation mode
 * that AdActivity and AdFragment use to choose video and dialog paths, counts and amounts, and app
 * and placement ids read and written through getters and setters. Since these are plain statics,
 * they go back to these defaults whenever the process restarts, and every page sees any later
 * assignment.
 */
package com.valmenix.three.biaoqing.ad;

public class AdConfig {
    /**
     * Defaults to VACATION_WORKING, and in that mode the vacation dialog is skipped and video ads
     * go through showVideoAd1.
     */
    public static int vacation = 0;
    public static final int VACATION_WORKING = 0;

    public static final int VACATION_OFF_WORK = 1;

    public static final int VACATION_HOLIDAY = 2;

    public static int showVideoCount = 0;

    public static int showDialogAdCount = 0;

    /**
     * 展示广告开关
     */
    public static boolean isShowAd = true;
    /**
     * When true, every ad request in AdActivity and AdFragment is skipped, and video requests then
     * run the close callback at once.
     */
    public static boolean adDisable = false;
    public static final String AD_LOG_TAG = "广告TAG";
    public static String UmengId = "YOUR_UMENG_APP_KEY";

    public static int rewardAmount = 8;
    public static int dialogAdAmount = 6;
    /**
     * 广告应用 id
     */
    private static String AD_APP_ID = "1";
    /**
     * Banner 广告代码位id
     */
    private static String BannerCodeId = "";
    private static String BannerCodeId_600x150 = "";
    /**
     * 开屏广告代码位id
     */
    private static String SplashCodeId = "";
    /**
     * 视频广告代码位id
     */
    private static String VideoCodeId = "";
    /**
     * 插屏广告代码位id
     */
    private static String DialogCodeId = "";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }
}
