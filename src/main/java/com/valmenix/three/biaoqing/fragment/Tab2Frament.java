/*
 * Builds the chat tab from two lists on one screen: a four-column grid of place names and a
 * vertical list of articles from Tab2Model.getData. Tapping a place starts ShareActivity with that
 * name as its string extra. Tapping an article passes the item to
 * ArticleDetailActivity.showDetail.
 */
package com.valmenix.three.biaoqing.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.activity.ArticleDetailActivity;
import com.valmenix.three.biaoqing.activity.ShareActivity;
import com.valmenix.three.biaoqing.adapter.ShareAdapter;
import com.valmenix.three.biaoqing.adapter.Tab2Adapter;
import com.valmenix.three.biaoqing.base.BaseFragment;
import com.valmenix.three.biaoqing.entity.Tab2Model;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Arrays;

/**
 * 聊天套路: the four places, each opening its list in ShareActivity, above the articles.
 */
public class Tab2Frament extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        ((QMUITopBarLayout) view.findViewById(R.id.topbar)).setTitle("聊天套路");

        // The place name is both ShareActivity's title and the key of its list.
        ShareAdapter shareAdapter = new ShareAdapter(Arrays.asList("咖啡厅", "网聊", "酒吧", "餐厅"));
        // The listener reads from shareAdapter rather than its adapter parameter; both refer to
        // the same adapter.
        shareAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent(mContext, ShareActivity.class);
            intent.putExtra("type", shareAdapter.getItem(position));
            startActivity(intent);
        });
        RecyclerView places = view.findViewById(R.id.rv_tab2_place);
        // Four columns for four places keep them on a single row.
        places.setLayoutManager(new GridLayoutManager(mContext, 4));
        places.setAdapter(shareAdapter);

        Tab2Adapter tab2Adapter = new Tab2Adapter(Tab2Model.getData());
        tab2Adapter.setOnItemClickListener((adapter, v, position) ->
                ArticleDetailActivity.showDetail(mContext, tab2Adapter.getItem(position)));
        RecyclerView articles = view.findViewById(R.id.rv_tab2_article);
        // The article list uses the default vertical orientation. Both lists are filled once when
        // the view is created and never refreshed here.
        articles.setLayoutManager(new LinearLayoutManager(mContext));
        articles.setAdapter(tab2Adapter);
    }
}
