/*
 * Hosts the three colour-print pages (text, image, video fragments) in a ViewPager, with
 * radio-button tabs and a sliding underline. Tab clicks move the pager, and the text and image
 * tabs also open selection popups filled from the shared DataCache or from a network load. Page
 * changes drive the underline animation, the tab highlight and the statistics. Network replies
 * come back through onSuccess, keyed by request type. The static instance is set in onCreate and
 * cleared in onDestroy, which also releases requests and empties the cache.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.DataCache;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeListBean;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.components.IndexedLookup;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.bean.marketactivity.res.LottorResultResponse;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.SelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩印主界面
 */
public class BoxCyActivity extends FragmentActivity implements View.OnClickListener,
        IndexedLookup, BusinessHttp.ResultCallback, ActionDispatcher {

	private String className = BoxCyActivity.class.getSimpleName();
	private ViewPager viewPager = null;

	private RadioButton textTab;
	RadioButton imageTab;
	private RadioButton videoTab;

	private ImageView bottomLine;
	/** 顶部条位移量 */
	private int indicatorOffset = 0;
	/** 顶部条图片加载直线宽度 */
	private int tabWidth;
	/** 顶部条位移量 */
	private int tabSpacing;
	/** 顶部现在的页卡标号 */
	private int currentTabIndex = 0;
	private Animation indicatorAnimation = null;

	private SelectPopupWindow categoryPopup = null;
	/**
	 * Created lazily on the first image-tab click and reused afterwards.
	 */
	SelectPopupWindow subjectPopup = null;

	private ColorPrintRequester cyRequest;
	private ImageView triangleLeft;
	private ImageView triangleRight;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Shared DataCache singleton that keeps the loaded print types and categories between popup
	 * openings; it is cleared in onDestroy.
	 */
	DataCache cyDataStore;
	/**
	 * Created on the first subject load that finds no cached categories, with typeSelectCallback
	 * as its receiver.
	 */
	private CaiyinTaskController typeLoader;
	/**
	 * Read from the "cy_start_type" intent extra at the end of onCreate, defaulting to 0;
	 * getStartType exposes it.
	 */
	private int startType = 0;
	private CrsCallbackAdapter typeSelectCallback = new BoxCategoryCallback(this);
	/**
	 * Built once, on the first market or title-button click, and then only shown or dismissed.
	 */
	ActionPopupMenu moreMenu;
	private String[] moreMenuItems;
	/**
	 * Replaced with a fresh Intent on each lookup call that broadcasts.
	 */
	private Intent broadcastIntent;
	/**
	 * Points at the live activity from onCreate until onDestroy, and is null otherwise.
	 */
	public static Context instance = null;

	static void handleFirstMoreItem(BoxCyActivity activity) {
		// Hands the given activity to MarketActivityHelper's enterLaidianxiu entry.
		MarketActivityHelper.getInstance().enterLaidianxiu(activity);
	}

	@Override
	public Object dispatch(int code, Object... args) {
		// Only code 100 is handled; args[0] must then be a LottorResultResponse, and the toast
		// appears only when its prmOut is present. Every code returns null.
		if (code == 100 && ((LottorResultResponse) args[0]).prmOut != null) {
			CommonUtil.showToastInfo(((LottorResultResponse) args[0]).prmOut.resp_desc, this);
		}
		return null;
	}

	public final int getStartType() {
		return startType;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so the static reference is available while the rest of setup runs.
		instance = this;
		cyRequest = new ColorPrintRequester(this);
		setContentView(R.layout.cy_box);
		cyDataStore = DataCache.getInstance();

		findViewById(R.id.layoutAds);
		// The market icon is revealed only when printing is not open and AwardDbHelper finds
		// presents for "2"; otherwise it keeps its layout visibility and gets no listener.
		if (!UserData.getInstance().isOpenPrint()) {
			if (AwardDbHelper.getInstance().queryPresents("2") != null) {
				View ivMarket = findViewById(R.id.ivMarket);
				ivMarket.setVisibility(View.VISIBLE);
				ivMarket.setOnClickListener(this);
			}
		}

		ActivityTitle title = (ActivityTitle) findViewById(R.id.activityTitle);
		title.getRightButton().setOnClickListener(this);

		bottomLine = (ImageView) findViewById(R.id.iv_menu_bottomline);
		textTab = (RadioButton) findViewById(R.id.rb_menu_textcy);
		imageTab = (RadioButton) findViewById(R.id.rb_menu_imagecy);
		videoTab = (RadioButton) findViewById(R.id.rb_menu_voidecy);
		textTab.setOnClickListener(new TabClickListener(0));
		imageTab.setOnClickListener(new TabClickListener(1));
		videoTab.setOnClickListener(new TabClickListener(2));
		this.triangleLeft = (ImageView) findViewById(R.id.iv_triangle1);
		this.triangleRight = (ImageView) findViewById(R.id.iv_triangle2);
		fragments.add(new TextCyActivity());
		fragments.add(new ImageCyActivity());
		fragments.add(new VideoCyActivity());
		// The underline's width is taken from the pressed-tab bitmap, so the centring math follows
		// that image's size.
		tabWidth = BitmapFactory.decodeResource(this.getResources(),
		        R.drawable.info_index_tab_120x16_bottomline_press).getWidth();
		DisplayMetrics dm = new DisplayMetrics();
		/** 获取分辨率 */
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Integer arithmetic: a 720 px screen with 3 pages gives 240 px per tab; with a 120 px
		// line, (240 - 120) / 2 = 60 px on each side.
		indicatorOffset = (screenW / fragments.size() - tabWidth) / 2;// 计算偏移量

		Matrix matrix = new Matrix();
		// The matrix shifts the line by the offset so it sits centred under the first tab; later
		// animations only add whole multiples of tabSpacing.
		matrix.postTranslate(indicatorOffset, 0);
		this.bottomLine.setImageMatrix(matrix);

		viewPager = (ViewPager) findViewById(R.id.vpInfo);
		// A limit of 2 with three pages keeps every fragment alive while any one of them is shown.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		// One tab's full width, for example 60 * 2 + 120 = 240. It must be set before any
		// indicator animation is built, because createIndicatorAnimation multiplies by it.
		tabSpacing = indicatorOffset * 2 + tabWidth;
		// currentTabIndex is still 0 here, so this moves from 0 to 0. The result is
		// never null.
		Animation anim = createIndicatorAnimation(currentTabIndex, 0);
		if (anim != null) {
			this.bottomLine.startAnimation(anim);
		}
		currentTabIndex = 0;
		// Highlights the text tab and sets the triangles to match the pager's first page.
		selectTab(0);
		// Registers this activity so that dispatch receives results from MarketActivityHelper.
		MarketActivityHelper.getInstance().setListener(this);

		StatisiticUtil.functiontSatistics(this, "caiyin_enter");

		startType = getIntent().getIntExtra("cy_start_type", 0);

		ClickStatistics.getInstance().countColorClick();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent lets onResume read the new extras instead of the launch
		// ones.
		setIntent(intent);
		if(intent != null && intent.hasExtra("key_tab_index")){
			int index = intent.getIntExtra("key_tab_index", -1);
			if(index != -1){
				// Only the tab colours and triangles change here; the pager page is not moved. An
				// index outside 0 to 2 clears every highlight and is counted as the video tab.
				selectTab(index);
				this.trackTabStatistics(index);
			}
		}
	}
	
	@Override
	public void onSuccess(BusinessRequest req, Object respData) {
		// Type 201 records operate_print "0" when the reply's isOrder is "1" and "2" for any other
		// value; an unsuccessful reply changes nothing.
		if (req.reqTypeInt == 201) {
			GetCyInfoResponse rsp = (GetCyInfoResponse) respData;
			if (rsp.isSuccess() == true) {
				UserData squareUserData = UserData.getInstance();
				if ("1".equals(rsp.getItems().getIsOrder())) {
					squareUserData.setOperate_print("0");
				} else {
					squareUserData.setOperate_print("2");
				}
			}
		} else if (req.reqTypeInt == 202) {
			BaseCyResponse rsp = (BaseCyResponse) respData;
			if (rsp.isSuccess() == true) {
				StatisiticUtil.functiontSatistics(this,
				        "colorprint_add_to_favorite");
			}
			// The reply message is shown whether or not adding to favourites succeeded; the
			// statistic is counted only on success.
			CommonUtil.showToastInfo(rsp.getErrorMsg(), this);
		} else if (req.reqTypeInt == 234) {
			// Type 234 answers the load started in showCategoryPopup. That method creates
			// categoryPopup before requesting, so the popup exists here. The list is cached, then
			// shown anchored on the text tab.
			this.cyDataStore.setColorPrintTypes(
			        ((ColorPrintTypeListBean) respData).catgoryInfos);
			this.categoryPopup.showColorTypes(this.textTab,
			        ((ColorPrintTypeListBean) respData).catgoryInfos);
			this.categoryPopup.update();
		}
	}

	@Override
	public void onPreExecute(BusinessRequest req) {
	}

	@Override
	public void onError(BusinessRequest req, Object respData) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivMarket:
		// The market icon and the title's right button share one menu, which toggles between shown
		// and dismissed on each press and is anchored on whichever view was tapped.
		case R.id.iBtnTitleRight:
			if (moreMenu == null) {
				moreMenu = new ActionPopupMenu(this);
				moreMenuItems = getResources().getStringArray(
				        R.array.cy_my_menu1);
				moreMenu.setOnItemClickListener(new BoxCyItemClickListener(this));
			}
			if (moreMenu.isShowing()) {
				moreMenu.dismiss();
			} else {
				moreMenu.showMenu(v, moreMenuItems, null);
				moreMenu.update();
			}
			break;
		case R.id.tv_collection_cyrecommend:
			// The parsed value is not kept, but the tag must hold a decimal integer or this throws
			// before any request is made.
			Integer.valueOf(v.getTag().toString());
			// A valid print status triggers a query for the logged-in number; otherwise the toast
			// shows only when printing is not open, and any other status does nothing.
			if (UserData.getInstance().isValidPrint()) {
				String telNum = PhoneInfoUtils.getLoginPhoneNum();
				cyRequest.queryCyInfo(telNum);
			} else {
				if (UserData.getInstance().notOpenPrint()) {
					CommonUtil.showToastInfo(R.string.strUnOpenPrint, this);
				}
			}
			break;
		}
	}

	private void selectTab(int tabIndex) {
		// All three tabs are reset to the normal colour first, so exactly one stays highlighted
		// for indexes 0 to 2.
		this.textTab.setTextColor(this.getResources().getColor(
		        R.color.info_menu_text));
		this.imageTab.setTextColor(this.getResources().getColor(
		        R.color.info_menu_text));
		this.videoTab.setTextColor(this.getResources().getColor(
		        R.color.info_menu_text));
		switch (tabIndex) {
		case 0:
			this.triangleLeft.setImageResource(R.drawable.triangle2);
			this.triangleRight.setImageResource(R.drawable.triangle1);
			this.textTab.setTextColor(this.getResources().getColor(
			        R.color.info_menu_text_selected));
			break;
		case 1:
			this.triangleLeft.setImageResource(R.drawable.triangle1);
			this.triangleRight.setImageResource(R.drawable.triangle2);
			this.imageTab.setTextColor(this.getResources().getColor(
			        R.color.info_menu_text_selected));
			break;
		case 2:
			this.triangleLeft.setImageResource(R.drawable.triangle1);
			this.triangleRight.setImageResource(R.drawable.triangle1);
			this.videoTab.setTextColor(this.getResources().getColor(
			        R.color.info_menu_text_selected));
			break;
		// Any other index leaves no tab highlighted and sets both triangles to the same image.
		default:
			this.triangleLeft.setImageResource(R.drawable.triangle1);
			this.triangleRight.setImageResource(R.drawable.triangle1);
			this.textTab.setTextColor(this.getResources().getColor(
			        R.color.info_menu_text));
			this.imageTab.setTextColor(this.getResources().getColor(
			        R.color.info_menu_text));
			this.videoTab.setTextColor(this.getResources().getColor(
			        R.color.info_menu_text));
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (this.cyRequest != null) {
			// Pending requests are released, and the field is nulled so that showCategoryPopup
			// builds a new requester if it runs again.
			this.cyRequest.releaseRequests();
			this.cyRequest = null;
		}

		if (cyDataStore != null) {
			// Empties the shared cache, so the next screen loads print types and categories again.
			this.cyDataStore.clear();
		}
		instance = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
        GuideUtil.showGuide(this,5);
		Intent intent = this.getIntent();
		// The "aaa" extra moves the pager when present. Because the intent is kept, every resume
		// applies it again, and a real page change reaches onPageSelected for the underline and
		// the highlight.
		int tabIndex = intent.getIntExtra("aaa", -1);
		if (tabIndex != -1) {
			if (this.viewPager != null) {
				this.viewPager.setCurrentItem(tabIndex);
			}
		}
	}

	private Animation createIndicatorAnimation(int fromTab,
	        int toTab) {
		// The field is reset, then refilled, so it always holds the most recently built animation.
		this.indicatorAnimation = null;
		// The image matrix already applies the offset. With spacing 240, tab 0
		// to 2 moves from 0 to 480.
		int fromX = tabSpacing * fromTab;
		this.indicatorAnimation = new TranslateAnimation(fromX, tabSpacing
		        * toTab, 0, 0);
		// fillAfter keeps the line at its end position after the 300 ms slide, instead of snapping
		// back to the matrix offset.
		this.indicatorAnimation.setFillAfter(true);
		this.indicatorAnimation.setDuration(300);
		return indicatorAnimation;
	}

	private void trackTabStatistics(int index) {
		// Only 0 and 1 have their own events; every other index is recorded as the video tab.
		if (index == 0) {
			StatisiticUtil.functiontSatistics(this, "caiyin_tab_text");
		} else if (index == 1) {
			StatisiticUtil.functiontSatistics(this, "caiyin_tab_photo");
		} else {
			StatisiticUtil.functiontSatistics(this, "caiyin_tab_video");
		}
	}

	/**
	 * Moves the pager to its fixed index; the page listener then handles the underline and
	 * highlight. The text and image tabs also open their selection popups.
	 */
	public final class TabClickListener implements View.OnClickListener {
		private int tabIndex = 0;

		public TabClickListener(int index) {
			this.tabIndex = index;
		}

		@Override
		public final void onClick(View view) {
			viewPager.setCurrentItem(this.tabIndex);
			switch (view.getId()) {
			case R.id.rb_menu_textcy:
				showCategoryPopup(view);
				break;
			case R.id.rb_menu_imagecy:
				showSubjectPopup(view);
				break;
			default:
				break;
			}
		}
	}

	public final void showCategoryPopup(final View anchor) {
		if (this.categoryPopup == null) {
			this.categoryPopup = new SelectPopupWindow(this, this, 0);
			// On the first call, an empty cache starts a load, and the popup is shown later by
			// onSuccess type 234 on the text tab rather than on this anchor. A filled cache is
			// shown at once.
			if (ListUtils.isEmpty(this.cyDataStore.getColorPrintTypes())) {
				// onDestroy nulls the requester, so it is rebuilt here before loading.
				if (this.cyRequest == null) {
					this.cyRequest = new ColorPrintRequester(this);
				}
				cyRequest.loadColorPrintTypes();
			} else {
				this.categoryPopup.showColorTypes(anchor,
				        this.cyDataStore.getColorPrintTypes());
				this.categoryPopup.update();
			}
		} else {
			if (ListUtils.isEmpty(this.cyDataStore.getColorPrintTypes())) {
				if (this.cyRequest == null) {
					this.cyRequest = new ColorPrintRequester(this);
				}
				cyRequest.loadColorPrintTypes();
			} else {
				// Later calls reuse the filled popup and drop it below the anchor, shifted 20 px
				// to the right; an empty cache triggers another load instead.
				this.categoryPopup.showAsDropDown(anchor, 20, 0);
			}
		}
	}

	public final void showSubjectPopup(final View anchor) {
		if (this.subjectPopup == null) {
			subjectPopup = new SelectPopupWindow(this, this, 1);
			// Same pattern as the category popup, but categories are loaded through typeLoader and
			// the result arrives via typeSelectCallback instead of onSuccess.
			if (ListUtils.isEmpty(this.cyDataStore.getCategories())) {
				if (this.typeLoader == null) {
					this.typeLoader = new CaiyinTaskController(this,
					        typeSelectCallback);
				}
				this.typeLoader.requestCategoryList();
			} else {
				subjectPopup.showCategories(anchor,
				        this.cyDataStore.getCategories());
				subjectPopup.update();
			}
		} else {
			if (ListUtils.isEmpty(this.cyDataStore.getCategories())) {
				if (this.typeLoader == null) {
					this.typeLoader = new CaiyinTaskController(this,
					        typeSelectCallback);
				}
				this.typeLoader.requestCategoryList();
			} else {
				// Reuses the existing popup below the anchor with the same 20 px horizontal shift.
				subjectPopup.showAsDropDown(anchor, 20, 0);
			}
		}
	}

	@Override
	public final Object lookup(Object userdata, int n) {
		// n selects the target page: 0 broadcasts to the action named after TextCyActivity's
		// class, and 1 to ImageCyActivity's. Other values send nothing, and every call returns
		// null.
		if (n == 0) {
			// userdata must be an Integer; the cast and unboxing fail on any other type or on
			// null.
			int msg = (Integer) userdata;
			this.broadcastIntent = new Intent();
			this.broadcastIntent.setAction(TextCyActivity.class.getName());
			this.broadcastIntent.putExtra("msg", msg);
			this.sendBroadcast(this.broadcastIntent);
		} else if (n == 1) {
			int msg = (Integer) userdata;
			this.broadcastIntent = new Intent();
			this.broadcastIntent.setAction(ImageCyActivity.class.getName());
			this.broadcastIntent.putExtra("msg", msg);
			this.sendBroadcast(this.broadcastIntent);
		}
		return null;
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		int pageOffset = indicatorOffset * 2 + tabWidth;

		@Override
		public void onPageSelected(int newIndex) {
			// Animates from the previous tab's position to the new one; for example, 2 to 1 with
			// 240 px spacing slides from 480 to 240.
			Animation anim = createIndicatorAnimation(currentTabIndex, newIndex);
			if (anim != null) {
				bottomLine.startAnimation(anim);
			}
			// Updated only after the animation is built, so the next change starts from where this
			// one ends.
			currentTabIndex = newIndex;
			selectTab(newIndex);
			trackTabStatistics(newIndex);
		}

		@Override
		public void onPageScrolled(int pos, float pct, int offset) {

		}

		@Override
		public void onPageScrollStateChanged(int pos) {

		}
	}

	/**
	 * Serves the three fragments built in onCreate, in list order, so page indexes 0 to 2 match
	 * the text, image and video tabs.
	 */
	public class MyPagerAdapter extends FragmentStatePagerAdapter {
		List<View> views = new ArrayList<View>();

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the stored instance instead of creating a new fragment for each position.
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
}
