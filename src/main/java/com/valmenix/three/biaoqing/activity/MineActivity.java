/*
 * A small settings screen: the back arrow closes it, and three rows open feedback or one of two
 * rule pages through PrivacyActivity.
 */
package com.valmenix.three.biaoqing.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.base.BaseActivity;

public class MineActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {
        back.setOnClickListener(view -> finish());
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        // The int passed to showRule selects which rule page PrivacyActivity shows, while feedback
        // opens its own activity. Ids other than these three fall through and are ignored.
        switch (view.getId()) {
            case R.id.feedback://反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy: //隐私政策
                PrivacyActivity.showRule(this, 0);
                break;
            case R.id.policy://服务协议
                PrivacyActivity.showRule(this, 1);
                break;
        }
    }
}
