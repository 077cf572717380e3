/*
 * Shows a titled list of articles picked by the "type" extra, opens a detail page for a tapped
 * item, and adds a small banner ad. init sets the title and back button from that extra, fills a
 * Tab2Adapter from one of four Tab2Model data sets by matching the same string, then sets up the
 * click handler and asks AdActivity for the banner.
 */
package com.valmenix.three.biaoqing.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.ad.AdActivity;
import com.valmenix.three.biaoqing.adapter.Tab2Adapter;
import com.valmenix.three.biaoqing.entity.Tab2Model;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShareActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerContainer)
    FrameLayout bannerView;

    private Tab2Adapter adapter1;
    /**
     * Holds the last tapped item and is overwritten on each click.
     */
    private Tab2Model model;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_share;
    }

    @Override
    protected void init() {
        // The extra must be non-null, because the switch below throws NullPointerException on a
        // null String. The same value is both the page title and the key for the data set.
        String s = getIntent().getStringExtra("type");
        topBar.setTitle(s);
        topBar.addLeftImageButton(R.mipmap.ic_back, R.id.top_bar_left_image)
                .setOnClickListener(v -> finish());
        // 加载数据
        list1.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter1 = new Tab2Adapter(null);
        // A title that matches none of the four labels adds nothing, so the list stays empty.
        switch (s) {
            case "咖啡厅":
                adapter1.addData(Tab2Model.getData2());
                break;
            case "网聊":
                adapter1.addData(Tab2Model.getData1());
                break;
            case "酒吧":
                adapter1.addData(Tab2Model.getData3());
                break;
            case "餐厅":
                adapter1.addData(Tab2Model.getData4());
                break;
        }
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                model = adapter1.getItem(position);
                ArticleDetailActivity.showDetail(mActivity, model);
            }
        });
        // Besides the bottom banner, this can also show a dialog ad when AdConfig.vacation is not
        // VACATION_WORKING.
        showSecondPage_SmallBanner(bannerView);
    }
}
