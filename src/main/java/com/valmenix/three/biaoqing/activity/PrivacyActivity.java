/*
 * Displays one of two bundled legal texts in a web view. showRule starts the activity with an int
 * "type" extra, and init reads that type back to choose the title and the assets file, then
 * renders the file's contents as HTML.
 */
package com.valmenix.three.biaoqing.activity;

import android.content.Context;
import android.content.Intent;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.base.BaseActivity;
import com.valmenix.three.biaoqing.util.ThisUtils;
import com.valmenix.three.biaoqing.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the service agreement (type 1) shipped in the assets.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Any type other than 0 shows the agreement. The context must be able to start activities,
     * because no new-task flag is added.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        topBar.setTitle(privacy ? "隐私政策" : "服务协议");
        String text = ThisUtils.getStringFromAssets(privacy ? "privacy.txt" : "agreement.txt");
        ProgressWebView webView = findViewById(R.id.webView);
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }
}
