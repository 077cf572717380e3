/*
 * Sets the top bar title once the view exists. It turns two rows into plain launches of their
 * activities, with no extras and no result expected.
 */
package com.valmenix.three.biaoqing.fragment;

import android.content.Intent;
import android.view.View;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.activity.AboutActivity;
import com.valmenix.three.biaoqing.activity.MineActivity;
import com.valmenix.three.biaoqing.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 个人中心: entries to MineActivity and AboutActivity.
 */
public class SettingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        ((QMUITopBarLayout) view.findViewById(R.id.topbar)).setTitle("个人中心");
        // mContext from the base fragment is the launch context for both rows. Each tap starts a
        // new instance of the target.
        view.findViewById(R.id.tv_setting_mine).setOnClickListener(v -> startActivity(new Intent(mContext, MineActivity.class)));
        view.findViewById(R.id.tv_setting_about).setOnClickListener(v -> startActivity(new Intent(mContext, AboutActivity.class)));
    }
}
