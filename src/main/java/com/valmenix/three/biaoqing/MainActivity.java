/*
 * Main screen: a four-tab bottom bar over a four-page pager, plus full-screen video and banner ads
 * unless ads are disabled. getContentViewId supplies the layout and init does the setup, building
 * the tabs before the pages. setupWithViewPager then links the segment to the pager so tab i
 * selects page i. Tabs and pages are matched only by their order in initTabs and initPages, so
 * adding or reordering one list needs the same change in the other.
 */
package com.valmenix.three.biaoqing;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.valmenix.three.biaoqing.ad.AdActivity;
import com.valmenix.three.biaoqing.ad.AdConfig;
import com.valmenix.three.biaoqing.ad.AdManager;
import com.valmenix.three.biaoqing.base.BaseFragment;
import com.valmenix.three.biaoqing.fragment.HomeFragment;
import com.valmenix.three.biaoqing.fragment.SettingFragment;
import com.valmenix.three.biaoqing.fragment.Tab2Frament;
import com.valmenix.three.biaoqing.fragment.Tab3Frament;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AdActivity {


    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page fragments in tab order; index i must match the tab added i-th in initTabs.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }


    @Override
    protected void init() {
        // Fade animation applied to the transition into this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        //init ad
        showDialogAd();
    }

    private void showDialogAd() {
        // When adDisable is set, neither the full-screen video nor the banner is loaded.
        if (AdConfig.adDisable)return;
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showSecondPage_SmallBanner(bannerView);
    }

    private void initTabs() {
        // One builder is reused for all four tabs, so the typeface, icon scale and 10sp text size
        // set here carry over to each build; each tab only replaces its drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this,10)).
                setDynamicChangeIconColor(false);

        QMUITab tab1 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel)).
                setText("表情包diy").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).
                build(this);
        QMUITab tab2 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel)).
                setText("聊天套路").setDynamicChangeIconColor(false).skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab3 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel)).
                setText("头像推荐").setDynamicChangeIconColor(false).skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab5 = builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor)).
                setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel)).
                setText("个人中心").setDynamicChangeIconColor(false).skinChangeWithTintColor(false)
                .build(this);


        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab5);
        tabSegment.notifyDataChanged();

    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFragment());
        mPages.add(new Tab2Frament());
        mPages.add(new Tab3Frament());
        mPages.add(new SettingFragment());

        PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager(), mPages);

        viewPager.setAdapter(pageAdapter);
        // Swiping is turned off, so the page changes only when a tab is tapped.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs added in initTabs instead of building them from adapter
        // titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves the fixed list passed in: getItem returns the same fragment instances held in mPages
     * rather than creating new ones, and getCount is 4 as built in initPages.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }
}
