/*
 * Base activity that asks the AdManager singleton for video, dialog and banner ads and listens for
 * ad-close events on EventBus. Each request first checks AdConfig.adDisable. Video requests store
 * the caller's class name in the static curVideoClass, so only the page that asked reacts to the
 * close event by running adCloseCallBack. Registering in onCreate and unregistering in onDestroy
 * set the period during which events arrive.
 */
package com.valmenix.three.biaoqing.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.valmenix.three.biaoqing.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    /**
     * Static, so the first dialog request after the process starts is skipped once for all
     * subclasses together, not once per activity.
     */
    private static boolean isFirstDialog = true;
    public static String curVideoClass;
    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 播放广告
     */
    protected void showVideoAd() {
        showVideoAd1();
    }

    protected void showVideoAd1() {
        if (AdConfig.adDisable) {
            // With ads off, the callback runs straight away, so a subclass waiting on the ad still
            // goes on.
            adCloseCallBack();
            return;
        }
        // This slot is shared with AdFragment, and the last page to ask overwrites any earlier
        // value.
        AdActivity.curVideoClass = getClass().getName();
        if (AdConfig.vacation != AdConfig.VACATION_WORKING)
            AdManager.getInstance().setActivity(this).showVideoAd();
        else
            AdManager.getInstance().setActivity(this).showVideoAd1();

    }

    private void loadDialogAd() {
        if (AdConfig.adDisable || isFirstDialog) {
            isFirstDialog = false;
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    protected void loadVacationDialog() {
        // The dialog is requested only when vacation holds any value other than VACATION_WORKING.
        if (AdConfig.adDisable || AdConfig.vacation == AdConfig.VACATION_WORKING) return;
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    private void showBannerAd(ViewGroup parent) {
        if (AdConfig.adDisable)return;
        AdManager.getInstance().setActivity(this).showBannerBottom(parent);
    }

    private void showMidBannerAd(ViewGroup parent) {
        if (AdConfig.adDisable)return;
        AdManager.getInstance().setActivity(this).showBannerMiddle(parent);
    }

    private void showSecondPageAd_BigBanner(ViewGroup parent) {
        loadVacationDialog();
        showMidBannerAd(parent);
    }

    protected void showSecondPage_SmallBanner(ViewGroup bannerContainer) {
        loadVacationDialog();
        showBannerAd(bannerContainer);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // Example: SimplePlayer asks for a video and the slot holds its class name. The close
        // event runs SimplePlayer's callback and resets the slot to null, so a second event
        // matches no page.
        if (getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (!isShowDialog) return;
        isShowDialog = false;
    }

    protected void adCloseCallBack() {
    }

}
