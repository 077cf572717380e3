/*
 * Runs the launch screen: it fetches remote ad settings into the static AdConfig fields, may show
 * a full-screen splash ad, and then opens MainActivity. init picks one of two config queries. Each
 * query makes at most three attempts in total and then calls showMain. showMain waits one second,
 * then starts analytics and the ad SDK when ads are enabled, and calls loadSplashAd. Disabled ads,
 * SDK init failure, ad error, timeout, skip and countdown end all leave through goToMainActivity,
 * which starts MainActivity and finishes this screen.
 */
package com.valmenix.three.biaoqing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valmenix.three.biaoqing.MainActivity;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdConfig;
import com.valmenix.three.biaoqing.ad.TTAdManagerHolder;
import com.valmenix.three.biaoqing.ad.UIUtils;
import com.valmenix.three.biaoqing.base.BaseActivity;
import com.valmenix.three.biaoqing.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;

    /**
     * Host for the ad's splash view; it is filled in loadSplashAd and emptied in onDestroy so the
     * ad view is detached from this activity.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    /**
     * Created fresh in each loadSplashAd call from the shared ad manager, and used only to issue
     * the splash request.
     */
    private TTAdNative mTTAdNative;
    /**
     * Attempt number for the config request, shared by queryAdMethod and initAdConfig. It starts
     * at 1, and a failure retries while it is 1 or 2. A failure at 1 moves it to 2 and retries, a
     * failure at 2 moves it to 3 and retries, and a failure at 3 calls showMain. So at most three
     * requests go out before the flow continues without fresh config.
     */
    private int loadCount = 1;

    //是否进行半屏显示
    private boolean mIsHalfSize = false;

    @Override
    protected int getContentViewId() {
        // Layout that holds splash_container, which the binding class looks up.
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and fullscreen settings are applied before super.onCreate, because Android rejects
        // requestWindowFeature once content has been set on the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When this launcher intent only brought an existing task forward, the screen closes at
        // once so the running screens show instead of the splash flow repeating.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Per-session ad show counters restart at zero on each launch that reaches this point.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        // An app id equal to "1" or an empty splash code id sends the lookup through the fixed
        // package-name key. Otherwise the stored app id is used as the lookup key.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }
    }

    private void initUmeng() {
        // Analytics start only from showMain's ads-enabled branch, using the channel string from
        // resources.
        UMConfigure.init(this, AdConfig.UmengId,
                getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        // Page views are collected automatically rather than through manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    @Override
    public void finish() {
        // Passing 0, 0 right after finish turns off the exit animation, so the hand-over to
        // MainActivity shows no transition.
        super.finish();
        overridePendingTransition(0, 0);

    }

    private void showMain() {
        // An empty splash code id can never load an ad, so ads are switched off before the delayed
        // block reads the flag.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) AdConfig.adDisable = true;
        // The one-second delay keeps the launch screen up before any SDK work starts. The Handler
        // posts to the calling thread's looper, which is the main thread for every caller here.
        new Handler().postDelayed(() -> {
            // A splash screen the user has already left starts nothing more.
            if (isFinishing()) return;
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i(AdConfig.AD_LOG_TAG,"开始初始化");
                // If SDK setup has already finished in this process, the ad is requested directly.
                // Otherwise init runs first and the ad loads from its success callback.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i(AdConfig.AD_LOG_TAG,"初始化成功1");
                    loadSplashAd();
                }else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i(AdConfig.AD_LOG_TAG,"初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i(AdConfig.AD_LOG_TAG,"初始化失败");
                            // A failed init also sets the global flag, so any code reading
                            // AdConfig.adDisable afterwards treats ads as off.
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 1000);

    }





    /**
     * 查询广告是否开启密钥方式
     */
    private void queryAdMethod() {
        // Looks up config under the fixed package-name key. RxLife.toMain delivers the result on
        // the main thread and ties the request to the activity's lifecycle, so callbacks do not
        // reach a destroyed screen.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.valmenix.three.biaoqing")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        // Only a 200 code with a non-null map updates the ad ids and amounts. Any
                        // other response just sets the flag from closeAd: 1 disables ads and any
                        // other value enables them.
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                // Each ad slot id comes from a fixed map key: appName, huawei,
                                // vivo, xiaomi, oppo and three. A missing key passes null to that
                                // setter.
                                AdConfig.setAdAppId(map.get("appName"));
                                AdConfig.setSplashCodeId(map.get("huawei"));
                                AdConfig.setVideoCodeId(map.get("vivo"));
                                AdConfig.setDialogCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setBannerCodeId_600x150(map.get("three"));
                                // The build's channel name decides how adDisable is set. With
                                // closeAd -1, ads are off only when the map value under the
                                // channel name equals "1.1". For huawei and vivo builds, closeAd
                                // alone decides, with 1 meaning off. Every other channel again
                                // uses the map value and ignores closeAd.
                                String channel = getString(R.string.channel);
                                //如果渠道是huawei和vivo 检查值是否等于1
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AdConfig.adDisable
                                            = adConfigModel.getCloseAd() == 1;
                                } else {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                                //初始化状态
                                AdConfig.vacation = adConfigModel.getVacation();
                                // A status of "0" forces tier 0 with reward 10 and dialog 8,
                                // whatever tier the server sent. Otherwise tier 0 gives 10 and 8,
                                // tier 1 gives 4 and 3, and tier 2 gives 1 and 1. Any other tier
                                // leaves the previous amounts untouched.
                                if ("0".equals(map.get("status"))) {
                                    AdConfig.vacation = 0;
                                    AdConfig.rewardAmount = 10;
                                    AdConfig.dialogAdAmount = 8;
                                } else {
                                    if (AdConfig.vacation == 0) {
                                        AdConfig.rewardAmount = 10;
                                        AdConfig.dialogAdAmount = 8;
                                    } else if (AdConfig.vacation == 1) {
                                        AdConfig.rewardAmount = 4;
                                        AdConfig.dialogAdAmount = 3;
                                    } else if (AdConfig.vacation == 2) {
                                        AdConfig.rewardAmount = 1;
                                        AdConfig.dialogAdAmount = 1;
                                    }
                                }
                                //根据后台数据进行修正
                                String rewardAmount = map.get("meizu");
                                // A present, numeric "meizu" value replaces the tier's reward
                                // amount, so "6" gives 6. A non-numeric value such as "6x" is
                                // logged and the tier amount stays.
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // The "baidu" key overrides the dialog ad amount by the same rule.
                                String dialogAdAmount = map.get("baidu");
                                if (!TextUtils.isEmpty(dialogAdAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAdAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A success code with no map leaves every ad id as it was and
                                // applies only closeAd.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // Whatever the response contained, the flow moves on to the splash step.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures retry the same query until the third failure,
                        // then continue with whatever AdConfig already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 初始化广告方式
     */
    private void initAdConfig() {
        // Looks up config under the stored app id, with the same main-thread, lifecycle-bound
        // delivery as queryAdMethod. It does not rewrite the ad slot ids, only the flag and the
        // amounts.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                String status = map.get("status");
                                // Unlike queryAdMethod, a status of "0" together with a channel
                                // value of "1.1" switches ads off before closeAd is consulted.
                                // Every other case uses the same three-way channel rule.
                                if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    } else if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable
                                                = adConfigModel.getCloseAd() == 1;
                                    } else
                                        AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                                // Tier handling matches queryAdMethod, except that tier 1 sets the
                                // reward amount to 3 instead of 4. A status of "0" again forces
                                // tier 0 with 10 and 8.
                                AdConfig.vacation = adConfigModel.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.vacation = 0;
                                    AdConfig.rewardAmount = 10;
                                    AdConfig.dialogAdAmount = 8;
                                } else {
                                    if (AdConfig.vacation == 0) {
                                        AdConfig.rewardAmount = 10;
                                        AdConfig.dialogAdAmount = 8;
                                    } else if (AdConfig.vacation == 1) {
                                        AdConfig.rewardAmount = 3;
                                        AdConfig.dialogAdAmount = 3;
                                    } else if (AdConfig.vacation == 2) {
                                        AdConfig.rewardAmount = 1;
                                        AdConfig.dialogAdAmount = 1;
                                    }
                                }
                                //根据后台数据进行修正
                                String rewardAmount = map.get("meizu");
                                // The "meizu" and "baidu" values replace the tier amounts only
                                // when they parse as integers; otherwise the tier values remain.
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String dialogAdAmount = map.get("baidu");
                                if (!TextUtils.isEmpty(dialogAdAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAdAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // With no map, only closeAd applies and the amounts keep their
                                // earlier values.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This shares loadCount with queryAdMethod, so the third failed attempt
                        // proceeds to showMain with the previous config.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        // The express size is in dp and the image size in pixels, both covering the whole screen.
        // The pixel height is converted to dp, so 2400 px at density 3 comes to about 800 dp.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        //这里按照屏幕实际的px来算
        int imgWidth = UIUtils.getScreenWidthInPx(this);
        int imgHeight = UIUtils.getScreenHeight(this);
        //这里按照屏幕实际dp来算
        float expressViewHeight = UIUtils.px2dip(this, imgHeight);
        // Half-size mode trims both heights to four fifths, so 2400 px becomes 1920 px. Dividing
        // by 5f does the pixel division in floating point before the cast truncates.
        if (mIsHalfSize) {
            expressViewHeight = expressViewHeight * 4 / 5;
            imgHeight = (int) (imgHeight * 4 / 5f);
        }

        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        //step3:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setDownloadType(AdConfig.vacation == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
        // The slot asks for a download confirmation popup only at tier 0. Load errors and the
        // AD_TIME_OUT timeout both fall back to MainActivity. On success the view is shown and the
        // interaction listener decides when to leave.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // String.valueOf turns a null message into "null", because Log.d throws on a null
                // message.
                Log.d(AdConfig.AD_LOG_TAG, String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(AdConfig.AD_LOG_TAG, "开屏广告请求成功");
                // With no ad there is nothing to show, so the user goes straight to main.
                if (ad == null) {
                    goToMainActivity();
                    return;
                }
                //获取SplashView
                View splashView = ad.getSplashView();
                // The view is attached only while the container is bound and the activity is not
                // finishing; otherwise the user moves on to MainActivity.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads flagged off, the ad view can still appear, but taps on both the
                    // container and the ad view are disabled.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // Download-type ads get a listener that only records the first progress event in
                // hasShow and ignores the other download states.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);

    }

    /**
     * 跳入主页面
     */
    final void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing after the start takes the launcher off the back stack, so Back from
        // MainActivity does not return to the splash.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the ad view before super.onDestroy detaches the SDK's view from this activity.
        // The null check covers a container that was never bound.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }


}
