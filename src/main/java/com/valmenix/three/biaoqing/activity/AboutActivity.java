/*
 * Shows the about screen. init titles the top bar, adds a back button that closes the activity,
 * and writes a fixed version string into the label. getContentViewId names the layout that holds
 * both bound views.
 */
package com.valmenix.three.biaoqing.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.top_bar_right_image).setOnClickListener(view -> {
            finish();
        });
        version.setText("V1.1");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }
}
