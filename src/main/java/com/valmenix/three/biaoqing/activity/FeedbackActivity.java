/*
 * Presents a feedback form with a banner. init titles the bar and adds a back button. The submit
 * handler, wired through the binding class, shows a success tip, clears the input and closes the
 * screen.
 */
package com.valmenix.three.biaoqing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected void init() {
        topBar.setTitle("问题反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> {
            finish();
        });
        showSecondPage_SmallBanner(bannerView);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        // Only btnSubmit is routed here by the binding, so the default branch is not reached.
        switch (view.getId()) {
            case R.id.btnSubmit:
                showSuccessTip(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
