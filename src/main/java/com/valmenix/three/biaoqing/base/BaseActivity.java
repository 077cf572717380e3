/*
 * Base activity that drives a fixed startup order in onCreate. It sets the status bar mode, stores
 * the context fields and plays the enter animation. It then runs the setContentViewBefore hook,
 * sets the getContentViewId layout, binds ButterKnife views and finally calls init. It also owns
 * one loading dialog and one auto-closing tip dialog. onDestroy cancels both after unregistering
 * from EventBus. finish plays the back animation.
 */
package com.valmenix.three.biaoqing.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.valmenix.three.biaoqing.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类Activity
 */

public abstract class BaseActivity extends QMUIActivity {
    /**
     * Both fields refer to this activity once onCreate runs, and they are null before that.
     */
    protected Activity mActivity;
    protected Context mContext;
    /**
     * Delay in milliseconds before each show*Tip call closes its tip.
     */
    public static final int TIP_DURATION = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of false selects dark mode, which gives white status bar text. Subclasses
        // return true for black text.
        if (isStatusTextBlack()) { //状态栏文字黑色
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else { //白色字体
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        mContext = this;
        mActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // The hook runs before the layout is set, so anything it changes is already in place when
        // the content view is created.
        setContentViewBefore();
        setContentView(getContentViewId());
        // Binding must follow setContentView so the views exist. init runs last so it can use the
        // bound fields.
        ButterKnife.bind(this);
        init();
    }

    protected boolean isStatusTextBlack() {
        return false;
    }


    protected void setContentViewBefore() {

    }

    protected abstract int getContentViewId();

    protected abstract void init();


    /**
     * Default only prints a line. onActivityResult calls it when a result arrives with
     * XXPermissions.REQUEST_CODE.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The permission request code is routed to turnSystemPermissionBack; other codes only reach
        // the superclass.
        if (requestCode == XXPermissions.REQUEST_CODE) { // 许可回调
            turnSystemPermissionBack();
        }
    }


    /**
     * The isRegistered check lets this be called more than once, because EventBus throws on a
     * second registration of the same subscriber.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Both dialogs are cancelled and their references dropped, so none stays attached after
        // the activity is destroyed.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        // An exception thrown by the superclass's onDestroy is printed instead of propagated.
        try {
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    private QMUITipDialog loadingDialog;

    /**
     * Only one loading dialog is tracked; a new call dismisses an earlier one before replacing it.
     */
    protected void showLoading(String contentText) {
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(contentText)
                .create();
        loadingDialog.show();
    }

    /**
     * Identical to showLoading except that the dialog is built with create(false).
     */
    protected void showLoadingC(String contentText) {
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(contentText)
                .create(false);
        loadingDialog.show();
    }

    /**
     * Dismisses without clearing the reference, and does nothing when no loading dialog has been
     * created.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String contentText) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(contentText)
                .create();
        tipDialog.show();
        // The delayed call reads tipDialog when it fires. If a second tip replaces the first at
        // 500 ms, the 1000 ms callback closes the second one.
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showSuccessTip(View view, String contentText) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(contentText)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showNormalTip(View view, String contentText) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(contentText)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    protected void showNoIconTip(View view, String contentText) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_NOTHING)
                .setTipWord(contentText)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), TIP_DURATION);
    }

    /**
     * The isShowing check turns a late or repeated callback into a no-op once the tip is already
     * closed.
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Shared by every show*Tip method, and each call overwrites it with the newest tip.
     */
    private QMUITipDialog tipDialog;

}
