/*
 * Base fragment-hosting activity with the same onCreate order as the plain activity base. It sets
 * the status bar mode, stores the context fields and plays the enter animation. It then runs
 * setContentViewBefore, sets the layout, binds ButterKnife and calls init. Here status text
 * defaults to black and init may be left unimplemented. It owns one loading dialog and one tip
 * dialog, and tips close after 1000 ms. onDestroy unregisters from EventBus, calls the superclass,
 * then cancels both dialogs. finish plays the back animation.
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
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 基类BaseFragmentActivity
 */

public abstract class BaseFragmentActivity extends QMUIFragmentActivity {
    /**
     * Both refer to this activity from onCreate on, and they are null before that.
     */
    protected Activity mActivity;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of true selects light mode, which gives black status bar text. Overriding to
        // false switches to white text.
        if (isStatusTextBlack()) { //状态栏文字黑色
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else { //白色字体
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        mContext = this;
        mActivity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        // Runs before the layout is set, so its changes are in place when the content view is
        // created.
        setContentViewBefore();
        setContentView(getContentViewId());
        // Views must exist before binding, and init runs after so bound fields are ready.
        ButterKnife.bind(this);
        init();
    }

    protected boolean isStatusTextBlack() {
        return true;
    }


    protected void setContentViewBefore() {

    }

    protected abstract int getContentViewId();

    /**
     * A no-op by default, so subclasses override it only when they need setup.
     */
    protected void init() {

    }

    /**
     * Default only prints. It is reached when onActivityResult receives
     * XXPermissions.REQUEST_CODE.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragmentActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == XXPermissions.REQUEST_CODE) { // 许可回调
            turnSystemPermissionBack();
        }
    }

    /**
     * Checked first because EventBus throws when the same subscriber registers twice.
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
        // The superclass's onDestroy runs before the dialogs are cancelled and nulled.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The back animation is applied right after finishing, replacing the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    private QMUITipDialog loadingDialog;

    /**
     * Dismisses any earlier loading dialog, then replaces the tracked reference with a new one.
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
     * Same as showLoading but built with create(false); an earlier dialog is dismissed first.
     */
    protected void showLoadingC(String contentText) {
        // Identical to showLoading apart from building with create(false).
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(contentText)
                .create(false);
        loadingDialog.show();
    }

    /**
     * Dismisses without clearing the reference, and is a no-op when none exists.
     */
    protected void hideLoading() {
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
        // The callback reads tipDialog at 1000 ms, so a newer tip shown before then is the one
        // closed.
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void showSuccessTip(View view, String contentText) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(contentText)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void showNormalTip(View view, String contentText) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(contentText)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000);
    }

    /**
     * The isShowing guard leaves already closed tips alone.
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    private QMUITipDialog tipDialog;

}
