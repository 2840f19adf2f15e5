/*
 * Banner carousel that shows a ViewPager of ImageViews with a RadioGroup of indicator dots and
 * auto-scrolls through autoScrollTask on the handler. Style 4 builds three fixed local images in
 * onFinishInflate and reports clicks to a SmsLoadCallback. Every other style hides the view and
 * asks AdsLoader for ads with this as the callback; onSuccess then builds one image per ad, shows
 * the view and starts scrolling. Page changes update currentPage, the checked dot and isScrolling,
 * and clicks on network ads open an activity chosen by the ad's operate code. Scrolling is
 * cancelled when the view leaves the window.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ads.ResAdsListBean;
import com.renverix.commhelper.bean.ads.ResAdsParItem;
import com.renverix.commhelper.business.AdsLoader;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.image.ImageLoaderDeprecated;
import com.renverix.commhelper.util.image.ImageUtil;
import com.renverix.commhelper.view.activity.Commhelper_login;
import com.renverix.commhelper.view.activity.ads.AdsActivity;
import com.renverix.commhelper.view.activity.ads.ColorRingBestActivity;

import java.util.ArrayList;

public class AdsView extends RelativeLayout implements ViewPager.OnPageChangeListener, View.OnClickListener,
		BusinessHttp.ResultCallback {
	private static final String TAG = AdsView.class.getSimpleName();

	private Context context;
	ViewPager adsPager;
	RadioGroup indicatorGroup;
	/**
	 * Pages for the pager, shared by the style-4 setup and createAdViews. The tags set on these
	 * views are what onClick reads back.
	 */
	ArrayList<ImageView> adViews;

	/***
	 * 如果是样式四，则需要请求回调接口，否则不需要
	 */
	private SmsLoadCallback clickListener;
	/*** 当前页 */
	int currentPage;
	private Intent intent;
	private ResAdsListBean adsList;
	/*** 样式二，默认属性值 */
	private final int styleTwo = 2;
	/*** 样式三，默认属性值 */
	private final int styleThree = 3;
	/*** 样式四，默认属性值。 则点击后不进行接口请求跳页等操作，直接回调页面从本地取数据 */
	private final int styleFour = 4;
	/*** 图片的滚动时间间隔 */
	private final long autoScrollInterval = 10000;
	/** 0-4。针对广告迭代后的样式0 1到4五种布局， 默认为2 */
	public int style = styleTwo;

	/***
	 * 是否正在滚动
	 */
	boolean isScrolling = false;

	/***
	 * 自动滚动
	 */
	Runnable autoScrollTask = new AdsAutoScrollTask(this);

	/**
	 * Created on the constructing thread, so posted tasks run on that thread's looper.
	 */
	Handler handler = new Handler();

	public AdsView(Context context) {
		this(context, null);
		this.context = context;
	}

	public AdsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.adsView);
		for (int index = 0, count = array.getIndexCount(); index < count; index++) {
			switch (array.getIndex(index)) {
			case 0:
				// Only styleable position 0 is read. Values above 4 fall back to style 2 below,
				// while 0, 1 and negative values are kept as given; for example, 7 becomes 2.
				style = array.getInt(0, styleTwo);
				break;
			default:
				break;
			}
		}
		array.recycle();
		// 如果不是5种样式之一，则默认为样式2
		if (style > styleFour) {
			style = styleTwo;
		}
		// 如果是样式四，则是app营销页，则不进行接口交互，而是回调点击监听事件
		if (styleFour == style) {
			LayoutInflater.from(context).inflate(R.layout.layout_market_ad, this, true);
		} else {
			LayoutInflater.from(context).inflate(R.layout.layout_ads, this, true);
			// The view stays GONE unless onSuccess later receives a non-empty ad list; onError
			// leaves it hidden.
			AdsLoader.requestAds(this);
			/** 首先隐藏，有数据之后再显示 */
			setVisibility(View.GONE);
		}
	}

	public void setClickListener(SmsLoadCallback clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// 在eclipse可视化中后面的代码无效。无法加载资源
		if (isInEditMode()) {
			return;
		}

		/** 点击关闭广告 */
		ImageButton close = (ImageButton) findViewById(R.id.iBtnCloseAds);
		/** 指示器 */
		indicatorGroup = (RadioGroup) findViewById(R.id.rgIndicator);
		close.setOnClickListener(new AdsCloseClickListener(this));

		/** 广告列表 */
		adsPager = (ViewPager) findViewById(R.id.vpAdsList);
		adsPager.setOnPageChangeListener(this);
		// Style 4 needs no request, so its pages are built here. Page 0 carries tag -1002, page 1
		// -1000 and page 2 -1001, and onClick hands that tag, not the page index, to the click
		// callback.
		if (style == styleFour) {
			if (adViews == null) {
				adViews = new ArrayList<ImageView>();
			}
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			ImageView imageLiangJie = new ImageView(context);
			imageLiangJie.setLayoutParams(lp);
			imageLiangJie.setScaleType(ImageView.ScaleType.FIT_XY);
			imageLiangJie.setTag(-1002);
			imageLiangJie.setOnClickListener(this);
			imageLiangJie.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			imageLiangJie.setImageDrawable(context.getResources().getDrawable(R.drawable.dianji));
			adViews.add(imageLiangJie);
			ImageView image1 = new ImageView(context);
			image1.setLayoutParams(lp);
			image1.setScaleType(ImageView.ScaleType.FIT_XY);
			image1.setTag(-1000);
			image1.setOnClickListener(this);
			image1.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			image1.setImageDrawable(context.getResources().getDrawable(R.drawable.adslogo1));
			adViews.add(image1);

			ImageView imageMakert = new ImageView(context);
			imageMakert.setLayoutParams(lp);
			imageMakert.setScaleType(ImageView.ScaleType.FIT_XY);
			imageMakert.setTag(-1001);
			imageMakert.setOnClickListener(this);
			imageMakert.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			imageMakert.setImageDrawable(context.getResources().getDrawable(R.drawable.adslogo_liangjie));
			adViews.add(imageMakert);
			// Called with the page count, which is 3 here.
			Commhelper_login.initGuideIndicator(indicatorGroup, adViews.size());

			AdsPagerAdapter adapter = new AdsPagerAdapter(adViews);
			setVisibility(View.VISIBLE);
			adsPager.setAdapter(adapter);

			// 启动滚动任务
			handler.postDelayed(autoScrollTask, autoScrollInterval);
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		// The screen is gone: stop the auto-scroll, which reposts itself every 10 seconds.
		handler.removeCallbacks(autoScrollTask);
		super.onDetachedFromWindow();
	}

	/**
	 * 构造广告图列表
	 * 
	 * @param advs
	 * @return
	 */
	private ArrayList<ImageView> createAdViews(ArrayList<ResAdsParItem> advs) {
		// Appends to any pages already in adViews and tags each new image with its index in advs,
		// which onClick uses to find the ad again. The indicator is built for advs.size() only.
		if (adViews == null) {
			adViews = new ArrayList<ImageView>();
		}

		ImageLoaderDeprecated loader;
		ResAdsParItem rAdsParItem;
		ImageView imageView;

		int imagCount = advs.size();

		for (int index = 0; index < imagCount; index++) {
			// A new loader per image, given the file name derived from the URL together with the
			// URL itself.
			loader = new ImageLoaderDeprecated(context);
			rAdsParItem = advs.get(index);
			imageView = new ImageView(context);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setTag(index);
			imageView.setOnClickListener(this);
			imageView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			LogUtils.d(TAG, "图片rAdsParItem.advImgUrl=====" + rAdsParItem.advImgUrl);
			LogUtils.d(TAG, "图片rAdsParItem.operate=====" + rAdsParItem.operate);
			LogUtils.d(TAG, "图片rAdsParItem.action=====" + rAdsParItem.action);
			LogUtils.d(TAG, "图片名称=====" + ImageUtil.getImgName(rAdsParItem.advImgUrl));
			loader.load(ImageUtil.getImgName(rAdsParItem.advImgUrl), imageView, rAdsParItem.advImgUrl);
			adViews.add(imageView);
		}

		Commhelper_login.initGuideIndicator(indicatorGroup, imagCount);
		return adViews;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 拖动时标记为正在滚动，其余状态为未滚动
		switch (state) {
		// isScrolling is true only while the user drags; settling and idle both reset it.
		case ViewPager.SCROLL_STATE_DRAGGING:
			isScrolling = true;
			break;
		case ViewPager.SCROLL_STATE_IDLE:
		case ViewPager.SCROLL_STATE_SETTLING:
		default:
			isScrolling = false;
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		// 设置底部小点选中状态
		if (indicatorGroup != null) {
			// The position must have a matching dot in indicatorGroup. RadioButton.toggle only
			// ever checks a button, and the RadioGroup then unchecks the previous one.
			RadioButton rb = (RadioButton) indicatorGroup.getChildAt(position);
			rb.toggle();
		}
	}

	/**
	 * Each tag is an Integer set when the pages were built; toString followed by Integer.valueOf
	 * turns it back into the int position.
	 */
	@Override
	public void onClick(View v) {
		// 以下为点击之后跳页逻辑
		int position = Integer.valueOf(v.getTag().toString());
		if (style == styleFour) {
			// 该类样式不进行接口请求，跳页逻辑统一回调打理
			if (clickListener != null) {
				clickListener.onInitFinished(position);
			}
		} else {
			// Network ad tags are indexes into adsList.prmOut.advs, which onSuccess stored before
			// any page existed.
			ResAdsParItem rAdsParItem = adsList.prmOut.advs.get(position);
			if (rAdsParItem != null) {
				// One Intent is reused across clicks, so extras such as adsurl from an earlier
				// click stay on it. Operate 1 opens AdsActivity with the ad's action as adsurl,
				// operate 2 opens ColorRingBestActivity, and any other code does nothing.
				if (this.intent == null) {
					this.intent = new Intent();
				}
				// 营销广告页面打开Activity
				if (rAdsParItem.operate == 1) {
					this.intent.setClass(context, AdsActivity.class);
					this.intent.putExtra("adsurl", rAdsParItem.action);
					context.startActivity(this.intent);
					// 跳转铃声新界面
				} else if (rAdsParItem.operate == 2) {
					this.intent.setClass(context, ColorRingBestActivity.class);
					context.startActivity(intent);
				}
			}
		}

	}

	/***
	 * 请求成功之后调用，用于创建广告view，构建pageradpater,开启自动轮播
	 */
	@Override
	public void onSuccess(BusinessRequest businessRequest, Object responseObj) {
		adsList = (ResAdsListBean) responseObj;
		// A null prmOut, a null list or zero ads leaves the view GONE and posts no scroll task.
		if (adsList.prmOut != null && adsList.prmOut.advs != null && adsList.prmOut.advs.size() != 0) {
			AdsPagerAdapter adapter = new AdsPagerAdapter(createAdViews(adsList.prmOut.advs));
			setVisibility(View.VISIBLE);
			// The view becomes visible before the adapter is set, and the first scroll comes after
			// a 10-second delay.
			adsPager.setAdapter(adapter);
			// 启动滚动任务
			handler.postDelayed(autoScrollTask, autoScrollInterval);
		}
	}

	@Override
	public void onError(BusinessRequest businessRequest, Object responseObj) {
	}

	@Override
	public void onPreExecute(BusinessRequest businessRequest) {

	}

	private final class AdsPagerAdapter extends PagerAdapter {
		private ArrayList<ImageView> views = null;

		public AdsPagerAdapter(ArrayList<ImageView> views) {
			this.views = views;
		}

		/**
		 * Removes the exact ImageView that instantiateItem added, since each page's key object is
		 * its view.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return views.size();
		}

		/**
		 * Pages are added at child index 0, and the view itself is returned as the key, which
		 * isViewFromObject compares by identity.
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * No pager state is saved, and restoreState ignores whatever it is given.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}
}
