/*
 * Shows a member's points records on two swipeable pages. The first page lists records whose
 * payment_type is not "7105", and the second lists only records equal to it. Both pages are filled
 * from the same IntegralDetailResponse. The isGetTab flag, set by tab clicks and page swipes,
 * decides which page a response fills. Each tab click or page change requests the details again
 * through IntegralHallApi. onSuccess then rebuilds the active page's list, or shows that page's
 * empty layout when nothing matches.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.IntegralDetailInfo;
import com.renverix.commhelper.bean.integralhall.res.IntegralDetailRes;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.integralhall.adapter.IntegralDetailAdapter;
import com.renverix.commhelper.view.activity.integralhall.request.IntegralHallApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The two ListViews and their empty layouts live inside the inflated pages, not in
 * act_consumption, so they are looked up from pageViews.
 */
public class ConsumptionActivity extends BaseActivity {
	private ViewPager viewPager; // 滑动页视图
	private List<View> pageViews; // 滑动页的list

	private ImageView getIndicator;// 页卡索引指示器
	private ImageView outIndicator;// 页卡索引指示器
	private TextView getTab;// 页卡1
	private TextView outTab;// 页卡2
	private ListView getListView;
	private ListView outListView;
	private LinearLayout getEmptyLayout;
	private LinearLayout outEmptyLayout;

	/**
	 * Width of the indicator image, used with cursorOffset to compute the slide distance to the
	 * second tab.
	 */
	private int cursorWidth;// 页卡索引指示器宽度
	private int cursorOffset = 0;// 页卡索引指示器便宜的位置
	/**
	 * Holds the page shown before the latest swipe; onPageSelected reads it before overwriting it
	 * to choose the slide direction.
	 */
	private int currentPage = 0;// ViewPager 当前的页号

	/**
	 * True while the first page is active; read when a response arrives, so the page active at
	 * arrival time receives the data.
	 */
	private boolean isGetTab = true;

	private IntegralDetailAdapter detailAdapter;
	private IntegralHallApi presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_consumption);

		getTab = (TextView) findViewById(R.id.text1);
		outTab = (TextView) findViewById(R.id.text2);

		getIndicator = (ImageView) findViewById(R.id.course_1);
		outIndicator = (ImageView) findViewById(R.id.course_2);

		getTab.setOnClickListener(new TabClickListener(0));
		outTab.setOnClickListener(new TabClickListener(1));

		// 创建ViewPager的界面
		viewPager = (ViewPager) this.findViewById(R.id.vPager);
		pageViews = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		// Order matters: index 0 is the first page and index 1 the second, matching
		// TabClickListener positions and the cases in onPageSelected.
		pageViews.add(mInflater.inflate(R.layout.lay_get, null));
		pageViews.add(mInflater.inflate(R.layout.lay_out, null));

		getListView = (ListView) pageViews.get(0).findViewById(
				R.id.lay_get_lv);
		outListView = (ListView) pageViews.get(1).findViewById(
				R.id.lay_out_lv);
		getEmptyLayout = (LinearLayout) pageViews.get(0).findViewById(
				R.id.get_nointegral_ll);
		outEmptyLayout = (LinearLayout) pageViews.get(1).findViewById(
				R.id.out_nointegral_ll);
		// 添加数据
		viewPager.setAdapter(new MyPagerAdapter(pageViews));
		// Set before the listener is attached, so the initial page fires no onPageSelected;
		// isGetTab already starts true to match it.
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

		// 请求积分明细
		if (presenter == null) {
			presenter = new IntegralHallApi(this);
		}
		// The first response fills the first page because isGetTab is still true.
		presenter.requestIntegralDetail();

	}

	/**
	 * @Description 页卡切换监听器
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * X position of the indicator under the second tab, computed once when the listener is
		 * created; e.g. offset 10 and width 100 give 10*2+100 = 120.
		 */
		int one = cursorOffset * 2 + cursorWidth;// 页卡1 -> 页卡2 偏移量,cursorOffset 是下滑线图片的偏移位置。

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {//页卡切换后
			Animation animation = null;
			switch (position) {
			case 0:
				if (currentPage == 1) {// 页卡2 -> 页卡1
					animation = new TranslateAnimation(one, 0, 0, 0);
				}

				break;
			case 1:
				if (currentPage == 0) {// 页卡1 -> 页卡2
					animation = new TranslateAnimation(cursorOffset, one, 0, 0);
				}
				break;
			}
			// Updated only after the switch, because the cases above need the previous page.
			currentPage = position;
			// Keeps the indicator at the end of the slide instead of snapping back.
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);

			if (position == 0) {
				isGetTab = true;
				getIndicator.setBackgroundColor(getResources().getColor(
						R.color.green));
				outIndicator.setBackgroundDrawable(null);
				getTab.setTextColor(getResources().getColor(R.color.green));
				outTab.setTextColor(Color.BLACK);
				presenter.requestIntegralDetail();
			} else if (position == 1) {
				isGetTab = false;
				outIndicator.setBackgroundColor(getResources().getColor(
						R.color.green));
				getIndicator.setBackgroundDrawable(null);
				outTab.setTextColor(getResources().getColor(R.color.green));
				getTab.setTextColor(Color.BLACK);
				presenter.requestIntegralDetail();
			}

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	/**
	 * @Description 页卡1, 页卡2单击监听器，切换页卡并重新请求积分明细
	 */
	public final class TabClickListener implements View.OnClickListener {
		/**
		 * 0 selects the first page, any other value the second.
		 */
		private int position = 0;

		public TabClickListener(int i) {
			position = i;
		}

		@Override
		public final void onClick(View v) {
			// Moves the pager. The styling and request below repeat what onPageSelected does for
			// the same position.
			viewPager.setCurrentItem(position);
			if (position == 0) {
				isGetTab = true;
				getIndicator.setBackgroundColor(getResources().getColor(
						R.color.green));
				outIndicator.setBackgroundDrawable(null);
				getTab.setTextColor(getResources().getColor(R.color.green));
				outTab.setTextColor(Color.BLACK);
				presenter.requestIntegralDetail();
			} else {
				isGetTab = false;
				outIndicator.setBackgroundColor(getResources().getColor(
						R.color.green));
				getIndicator.setBackgroundDrawable(null);
				outTab.setTextColor(getResources().getColor(R.color.green));
				getTab.setTextColor(Color.BLACK);
				presenter.requestIntegralDetail();
			}
		}
	}

	/**
	 * @Description ViewPager 页面适配器
	 */
	public class MyPagerAdapter extends PagerAdapter {

		/**
		 * The same View instances are kept here and added and removed again as the pager needs
		 * them; they are never re-inflated.
		 */
		public List<View> pages;

		public MyPagerAdapter(List<View> pageViews) {
			this.pages = pageViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pages.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return pages.size();
		}

		/**
		 * Returns the page View itself as the key, so isViewFromObject can compare by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pages.get(position), 0);
			return pages.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, so restoreState has nothing to read.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		// Only IntegralDetailRes answers are handled; other results reaching this activity are
		// ignored.
		if (request.classResult == IntegralDetailRes.class) {
			IntegralDetailRes res = (IntegralDetailRes) data;
			if (isGetTab) {
				List<IntegralDetailInfo> integraldetail = new ArrayList<IntegralDetailInfo>();
				boolean isData = false;
				// Records are read only when resp_code is "0"; otherwise the list stays empty and
				// the empty layout is shown.
				if (res.prmOut.resp_code.equals("0")) {
					for (int i = 0; i < res.prmOut.data.size(); i++) {
						// E.g. payment types ["7105", "x", "7105"] put one record on the first
						// page, while the same data on the second page gives two.
						if (!res.prmOut.data.get(i).payment_type
								.equals("7105")) {
							// isData ends true exactly when at least one record was added.
							isData = true;
							integraldetail.add(res.prmOut.data.get(i));
						}
					}
				}
				if (isData) {
					getListView.setVisibility(View.VISIBLE);
					getEmptyLayout.setVisibility(View.GONE);
					// A new adapter replaces the list's contents on each response; the
					// detailAdapter field holds whichever page was filled last.
					detailAdapter = new IntegralDetailAdapter(this,
							integraldetail);
					getListView.setAdapter(detailAdapter);
				} else {
					getListView.setVisibility(View.GONE);
					getEmptyLayout.setVisibility(View.VISIBLE);
				}
			} else {
				List<IntegralDetailInfo> integraldetail = new ArrayList<IntegralDetailInfo>();
				boolean isData = false;
				if (res.prmOut.resp_code.equals("0")) {
					for (int i = 0; i < res.prmOut.data.size(); i++) {
						if (res.prmOut.data.get(i).payment_type.equals("7105")) {
							isData = true;
							integraldetail.add(res.prmOut.data.get(i));
						}
					}
				}
				if (isData) {
					outListView.setVisibility(View.VISIBLE);
					outEmptyLayout.setVisibility(View.GONE);
					detailAdapter = new IntegralDetailAdapter(this,
							integraldetail);
					outListView.setAdapter(detailAdapter);
				} else {
					outListView.setVisibility(View.GONE);
					outEmptyLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
