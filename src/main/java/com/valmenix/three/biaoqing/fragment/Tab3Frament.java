/*
 * A screen with a titled top bar, an auto-scrolling banner of recommended images and three tabs
 * tied to a pager of three child fragments. Tapping a banner item only records its position and
 * shows a video ad; the preview opens later, in fragmentAdClose, once the ad closes. bannerPos and
 * topPos carry state from the click to that callback and are reset to -1 after each close, so a
 * close with nothing pending does nothing. init must run first because it builds the tabs before
 * the pager is attached to them.
 */
package com.valmenix.three.biaoqing.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.valmenix.three.biaoqing.R;
import com.valmenix.three.biaoqing.activity.MineActivity;
import com.valmenix.three.biaoqing.ad.AdFragment;
import com.valmenix.three.biaoqing.adapter.CardBannerAdapter;
import com.valmenix.three.biaoqing.base.BaseFragment;
import com.valmenix.three.biaoqing.entity.CardModel;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class Tab3Frament extends AdFragment {
	@BindView(R.id.topbar)
	QMUITopBarLayout topBar;
	@BindView(R.id.tabs)
	QMUITabSegment tabSegment;
	@BindView(R.id.pager)
	QMUIViewPager pager;
	@BindView(R.id.banner)
	Banner mBanner;
	private ArrayList<BaseFragment> mPages;
	private CardBannerAdapter bannerAdapter;
	/**
	 * -1 means no banner click is waiting for the ad to close; the click listener sets it and
	 * fragmentAdClose clears it.
	 */
	private int bannerPos = -1;
	private int topPos = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab3;
	}

	@Override
	protected void init() {
		topBar.setTitle("头像推荐");
		// The banner and the preview both use CardModel.getRecommend(), so a banner position is
		// also a valid index into the preview's image list.
		bannerAdapter = new CardBannerAdapter(CardModel.getRecommend());
		mBanner.setAdapter(bannerAdapter);
		mBanner.setIndicator(new CircleIndicator(getActivity()));
		mBanner.setBannerGalleryEffect(0, 0);
		// Slides advance automatically every 3000 ms.
		mBanner.setLoopTime(3000);
		bannerAdapter.setOnBannerListener(new OnBannerListener<String>() {
			@Override
			public void OnBannerClick(String data, int position) {
				// The position is kept rather than acted on here, because the preview may only
				// open after the video ad closes.
				bannerPos = position;
				showVideoAd();
			}
		});

		// Tabs are added before the pager is set up, because setupWithViewPager is called with
		// false and keeps these tabs instead of building them from adapter titles.
		initTabs();
		initPages();
	}

	@Override
	protected void fragmentAdClose() {
		// Posting to the top bar's queue runs the preview or activity launch on the main thread,
		// after the ad-close call has returned.
		topBar.post(new Runnable() {
			@Override
			public void run() {
				// A pending banner click wins over topPos; for example, bannerPos 2 opens the
				// preview at the third image and ignores topPos.
				if (bannerPos != -1) {
					ImagePreview.getInstance()
					            .setContext(requireContext())

					            // 设置从第几张开始看（索引从0开始）
					            .setIndex(bannerPos)

					            // 有多少张大图
					            .setImageList(CardModel.getRecommend())

					            // 显示关闭按钮
					            .setShowCloseButton(true)
					            // 显示保存按钮
					            .setShowDownButton(true)

					            // 开启预览
					            .start();
				}
				else if (topPos == 1) {
					startActivity(new Intent(getContext(), MineActivity.class));
				}
				// Both are cleared whichever branch ran, so a later ad close repeats nothing.
				bannerPos=-1;
				topPos=-1;
			}
		});
	}

	private void initTabs() {
		QMUITabBuilder builder = tabSegment.tabBuilder();
		builder.setTypeface(null, Typeface.DEFAULT_BOLD);
		// Unselected text is gray at 16sp and selected text is black at 18sp, converted to pixels
		// for this context.
		builder.setSelectedIconScale(1.0f)
		       .setColor(Color.parseColor("#666666"), Color.parseColor("#000000"))
		       .setTextSize(QMUIDisplayHelper.sp2px(getContext(),16), QMUIDisplayHelper.sp2px(getContext(),18))
		       .setDynamicChangeIconColor(false);

		// The builder is reused, so each tab gets the shared style set above and only its own
		// text.
		QMUITab recommend = builder.setText("推荐").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(getContext());
		QMUITab hot = builder.setText("最热").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(getContext());
		QMUITab latest = builder.setText("最新").setDynamicChangeIconColor(false).skinChangeWithTintColor(false).build(getContext());
		// Tab order must match page order in initPages: index 0 is ShareFragment, 1
		// ShareFragment2, 2 ShareFragment3.
		tabSegment.addTab(recommend);tabSegment.addTab(hot);tabSegment.addTab(latest);
		tabSegment.notifyDataChanged();
	}

	private void initPages(){
		mPages = new ArrayList<>();
		mPages.add(new ShareFragment());
		mPages.add(new ShareFragment2());
		mPages.add(new ShareFragment3());
		pager.setAdapter(new PagerAdapter(getChildFragmentManager(),mPages));
		// With swiping off, pages change only when a tab is tapped.
		pager.setSwipeable(false);
		tabSegment.setupWithViewPager(pager, false);
	}
	/**
	 * Hands out the fragments created in initPages by index instead of creating new ones; the page
	 * count is the list size.
	 */
	private class PagerAdapter extends FragmentPagerAdapter {

		private List<BaseFragment> fragmentList;

		public PagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
			super(fm);
			this.fragmentList = fragmentList;
		}

		@Override
		public Fragment getItem(int position) { return fragmentList.get(position); }
		@Override
		public int getCount() { return fragmentList.size(); }
	}
}
