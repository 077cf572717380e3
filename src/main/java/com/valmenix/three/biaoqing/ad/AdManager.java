/*
 * Loads and shows ads from the ad SDK for whichever activity was last passed to setActivity,
 * through one lazily created shared instance. Full-screen video can be preloaded with
 * loadFullVideoAd(false) and later played by showVideoAd, which falls back to loading and playing
 * at once. The rewarded video and the interstitial are loaded fresh on each call and shown as soon
 * as they are ready. Outcomes reach callers only as EventBus posts. Banners are sized from the
 * screen width in dp and placed into a caller's container.
 */
package com.valmenix.three.biaoqing.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 广告管理：视频关闭或失败发 ADCloseEvent，插屏关闭或失败发 ADDialogCloseEvent
 */
public class AdManager {
    /**
     * Created by the first getInstance call and kept afterwards.
     */
    private static AdManager instance;
    /**
     * Activity used by the next load or show. Each load copies it into a local at call time, so a
     * later setActivity does not redirect an ad already in flight.
     */
    private Activity activity;
    /**
     * 预加载的全屏视频
     */
    private TTFullScreenVideoAd fullVideoAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Returns this so calls chain, as in getInstance().setActivity(a).showVideoAd().
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 加载全屏视频，show 为 false 时只预加载
     */
    public void loadFullVideoAd(final boolean show) {
        final Activity act = activity;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId())
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdManagerHolder.get().createAdNative(act).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
                // A failed load leaves no preloaded ad, so the next showVideoAd loads again. Only
                // a caller waiting to show gets the close event.
                fullVideoAd = null;
                if (show) postVideoClose();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                fullVideoAd = ad;
                // When show is false, the ad just waits in fullVideoAd for showVideoAd.
                if (show) showFullVideo(act);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    /**
     * 全屏视频：有预加载的直接播放
     */
    public void showVideoAd() {
        if (fullVideoAd != null) {
            // A preloaded ad is played on the current activity, not the one that was set when it
            // was loaded.
            showFullVideo(activity);
        } else {
            loadFullVideoAd(true);
        }
    }

    private void showFullVideo(Activity act) {
        TTFullScreenVideoAd ad = fullVideoAd;
        // Clearing the field first means each loaded ad is shown at most once. The next
        // showVideoAd has to load a new one.
        fullVideoAd = null;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Close is the only interaction that posts; completion and skipping post nothing.
                postVideoClose();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showFullScreenVideoAd(act);
    }

    /**
     * 激励视频
     */
    public void showVideoAd1() {
        // Unlike the full-screen path, nothing is cached: each call loads one rewarded video and
        // plays it as soon as it arrives.
        final Activity act = activity;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getVideoCodeId())
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdManagerHolder.get().createAdNative(act).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
                postVideoClose();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Close posts the same ADCloseEvent as the full-screen video, so listeners
                        // cannot tell the two apart. The reward callback posts nothing.
                        postVideoClose();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ad.showRewardVideoAd(act);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    private void postVideoClose() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    /**
     * 插屏广告
     */
    public void loadDialogAdNew() {
        final Activity act = activity;
        // One interstitial of accepted size 300 by 300 is requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getDialogCodeId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 300)
                .build();
        TTAdManagerHolder.get().createAdNative(act).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
                EventBus.getDefault().post(new ADDialogCloseEvent());
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or missing list still posts ADDialogCloseEvent. The waiting screen is
                // therefore released on every failure path: load error, no ad, render failure and
                // dismissal.
                if (ads == null || ads.isEmpty()) {
                    EventBus.getDefault().post(new ADDialogCloseEvent());
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        // The ad is destroyed before the event is posted, since it is not reused.
                        ad.destroy();
                        EventBus.getDefault().post(new ADDialogCloseEvent());
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        EventBus.getDefault().post(new ADDialogCloseEvent());
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad is shown only after rendering succeeds; the render call below
                        // starts that rendering.
                        ad.showInteractionExpressAd(act);
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * 底部 banner（600x90）
     */
    public void showBannerBottom(ViewGroup container) {
        float width = UIUtils.getScreenWidthDp(activity);
        // Height keeps the 600:90 ratio, so a 360 dp wide screen asks for 360 by 54.
        loadBanner(container, AdConfig.getBannerCodeId(), width, width * 90 / 600);
    }

    /**
     * 中部 banner（600x150）
     */
    public void showBannerMiddle(ViewGroup container) {
        float width = UIUtils.getScreenWidthDp(activity);
        // Same rule at 600:150: a width of 360 dp gives a height of 90.
        loadBanner(container, AdConfig.getBannerCodeId_600x150(), width, width * 150 / 600);
    }

    private void loadBanner(final ViewGroup container, String codeId, float width, float height) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Banner failures are only logged. No event is posted, and the container keeps
                // what it had.
                Log.d(AdConfig.AD_LOG_TAG, code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) return;
                TTNativeExpressAd ad = ads.get(0);
                // Old views are cleared so a reload replaces the banner instead of stacking
                // another. The view is attached before render is called.
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                ad.render();
            }
        });
    }
}
