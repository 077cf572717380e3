/*
 * Base fragment. onCreateView stores the activity and context, inflates getLayoutId, binds
 * ButterKnife to the inflated view, runs init and returns the view. onViewCreated runs
 * initKotlinWidget only for the first view an instance creates. It offers loading and tip dialogs
 * like the activity bases, with tips closing after 1000 ms. onDestroy unregisters from EventBus
 * and calls the superclass first, then cancels and drops both dialogs.
 */
package com.valmenix.three.biaoqing.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/*fragment基类*/

public abstract class BaseFragment extends QMUIFragment {
    protected Activity mActivity;
    protected Context mContext;

    @Override
    protected View onCreateView() {
        // Refreshed on every view creation, taken from the fragment's current host.
        mActivity = getActivity();
        mContext = getContext();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent, so the layout_* attributes on the layout's root element are not
        // applied at inflation.
        View view = inflater.inflate(getLayoutId(), null);
        // Binding precedes init so that init sees the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Runs on every onCreateView, unlike initKotlinWidget, which is guarded by isFirst.
     */
    protected void init() {
    }

    protected abstract int getLayoutId();

    /**
     * Instance field, so if the view is created, dropped and created again, init runs twice but
     * initKotlinWidget runs once.
     */
    private boolean isFirst = true;

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (isFirst) {
            initKotlinWidget();
            isFirst = false;
        }
    }

    protected void initKotlinWidget() {
    }

    /**
     * Default only prints. onActivityResult calls it for XXPermissions.REQUEST_CODE.
     */
    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Same request code as the activity base classes.
        if (requestCode == XXPermissions.REQUEST_CODE) { // 许可回调
            turnSystemPermissionBack();
        }
    }

    /**
     * The isRegistered check prevents EventBus from throwing on a repeated registration.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Here the superclass's onDestroy runs before the dialogs are cancelled, and it is not
        // wrapped in try.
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

    private QMUITipDialog loadingDialog;

    /**
     * The dialog is built on getActivity(). Any earlier loading dialog is dismissed and its
     * reference replaced.
     */
    protected void showLoading(String text) {
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create();
        loadingDialog.show();
    }

    protected void showLoadingC(String text) {
        hideLoading();
        loadingDialog = null;
        loadingDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(text)
                .create(false);
        loadingDialog.show();
    }

    /**
     * Dismisses but keeps the reference, and does nothing when no dialog has been created.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showErrorTip(View view, String text) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(text)
                .create();
        tipDialog.show();
        // The delay reads tipDialog when it fires, so it closes whichever tip is current at that
        // moment.
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void showSuccessTip(View view, String text) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(text)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000);
    }

    protected void showNormalTip(View view, String text) {
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO)
                .setTipWord(text)
                .create();
        tipDialog.show();
        view.postDelayed(() -> dismissTip(), 1000);
    }

    /**
     * The isShowing check makes a repeated or late call harmless.
     */
    private void dismissTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    private QMUITipDialog tipDialog;
}
