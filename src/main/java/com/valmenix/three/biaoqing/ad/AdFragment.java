/*
 * Fragment version of AdActivity. It is registered with EventBus for its lifetime, asks AdManager
 * for video and dialog ads on behalf of its host activity, and runs fragmentAdClose when the video
 * it asked for closes. It shares the static AdActivity.curVideoClass slot with activities, so a
 * request from a fragment replaces any pending activity request, and the reverse.
 */
package com.valmenix.three.biaoqing.ad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valmenix.three.biaoqing.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    private boolean isShowDialog = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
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
            fragmentAdClose();
            return;
        }
        // The fragment's own class name is stored here, so adClose below fires only in this
        // fragment type.
        AdActivity.curVideoClass = getClass().getName();
        if (AdConfig.vacation != AdConfig.VACATION_WORKING)
            AdManager.getInstance().setActivity(getActivity()).showVideoAd();
        else
            AdManager.getInstance().setActivity(getActivity()).showVideoAd1();
    }

    private void loadDialogAd() {
        // Unlike AdActivity, no first-call skip applies here.
        if (AdConfig.adDisable) return;
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }
    protected void loadVacationDialog() {
        if (AdConfig.adDisable || AdConfig.vacation == AdConfig.VACATION_WORKING) return;
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }

    /**
     * 广告关闭
     */
    protected void fragmentAdClose(){

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        if (getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (!isShowDialog) return;
        isShowDialog = false;
    }

}
