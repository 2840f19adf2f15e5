/*
 * A picker for SMS recipients with three swipeable pages (recent, directory, groups) under
 * radio-button tabs and a sliding underline. The activity keeps one map from number to name,
 * seeded from comma-separated intent extras and changed through the SmsActionListener and
 * ContactClickListener callbacks. Every change rewrites the "(n)" count label. Tab clicks only
 * move the ViewPager, and its page listener calls selectTab, which slides the indicator and
 * recolours the tabs. The title's right button packs the map into a list of SmsContactInfo
 * returned as the "data" result.
 */
package com.renverix.commhelper.view.activity.sms;

import com.renverix.commhelper.view.activity.contacts.adapter.ContactSearchAdapter;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.DirectoryDefaultFragment;
import com.renverix.commhelper.view.activity.contacts.DirectoryGroupFragment;
import com.renverix.commhelper.view.activity.sms.listener.SmsActionListener;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 新建短信联系人选择主页面
 * @ClassName: SmsSeclectContactActivity 
 */
public class SmsSeclectContactActivity extends FragmentActivity implements OnClickListener, SmsActionListener,
		ContactSearchAdapter.ContactClickListener {
	private static final String TAG = SmsSeclectContactActivity.class.getSimpleName();

	/**
	 * 标题
	 */
	private ActivityTitle titleBar = null;
	/**
	 * 最近联系人标签
	 */
	private RadioButton recentTab;
	/**
	 * 联系人标签
	 */
	private RadioButton contactTab;
	/**
	 * 分组标签
	 */
	private RadioButton groupTab;
	/**
	 * tab之间线
	 */
	private ImageView indicator;
	private ViewPager viewPager;
	private FragmentPagerAdapterImpl pagerAdapter;
	private TextView countText;

	/**
	 * tab步长
	 */
	private int tabStride;
	/**
	 * Width in pixels of the underline bitmap, read once in onCreate.
	 */
	private int tabWidth;

	/**
	 * Left margin that centres the underline under a tab; the image matrix applies it once, so
	 * animations only add multiples of tabStride.
	 */
	private int tabOffset = 0;
	/**
	 * Starts at the middle tab and is the "from" position of the next slide animation.
	 */
	private int currentTab = 1;
	private Animation slideAnimation = null;
	private final int defaultMode = 0;
	/**
	 * Number to display name. The HashMap means a number is held once, a repeated put only
	 * replaces its name, and iteration order is not kept.
	 */
	private Map<String, String> selectedContacts = new HashMap<String, String>();;
	int selectedCount = 0;
	/**
	 * The array order fixes page indexes 0, 1 and 2, which onClick and updateTabColors rely on.
	 */
	private Class<?>[] fragmentClasses = new Class<?>[] { RecentContactFragment.class, DirectoryDefaultFragment.class, DirectoryGroupFragment.class };
	List<Class<Fragment>> fragmentList = new ArrayList<Class<Fragment>>();

	/**
	 * The cast on each fragment class to Class<Fragment> is unchecked.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.sms_contact_select);
		for (int i = 0; i < fragmentClasses.length; i++) {
			fragmentList.add((Class<Fragment>) fragmentClasses[i]);
		}
		Bundle exbit = getIntent().getExtras();
		if (exbit != null) {
			// Numbers arrive comma-separated in one extra and names in another, paired by
			// position.
			String bundleKeys = exbit.getString("key.sms.bundle");
			String bundleNames = exbit.getString("key.sms.name");
			if (bundleKeys != null) {
				String[] k = bundleKeys.split(",");
				// The -1 limit keeps trailing empty names, so a contact with no name still holds
				// its slot in the list.
				String[] n = bundleNames != null ? bundleNames.split(",", -1) : new String[0];
				// Only non-empty numbers consume a name. For numbers "a,,b" and names "A,B", a
				// gets A and b gets B. A number left without a name gets "".
				int index = 0;
				for (String key : k) {
					if (!StringOperate.isEmpty(key)) {
						selectedContacts.put(key, index < n.length ? n[index++] : "");
					}
				}
			}
		}
		titleBar = (ActivityTitle) findViewById(R.id.activityTitle);
		countText = (TextView) findViewById(R.id.sms_contact_count);
		countText.setText("(" + selectedContacts.size() + ")");
		viewPager = (ViewPager) findViewById(R.id.vPager);

		recentTab = (RadioButton) findViewById(R.id.resentContact);
		recentTab.setOnClickListener(this);
		contactTab = (RadioButton) findViewById(R.id.contactSelect);
		contactTab.setOnClickListener(this);
		groupTab = (RadioButton) findViewById(R.id.tabGroup);
		groupTab.setOnClickListener(this);

		// 初始化滚动条动画
		indicator = (ImageView) findViewById(R.id.iv_menu_bottomline);
		tabWidth = BitmapFactory.decodeResource(this.getResources(), R.drawable.info_index_tab_120x16_bottomline_press).getWidth();
		DisplayMetrics displaysMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaysMetrics);
		// For a 720-pixel screen and a 120-pixel bitmap: 720 / 3 = 240 per tab, so the offset is
		// (240 - 120) / 2 = 60.
		tabOffset = (displaysMetrics.widthPixels / fragmentClasses.length - tabWidth) / 2;
		LogUtils.d(TAG, "----offset----" + tabOffset);
		Matrix matrix1 = new Matrix();
		matrix1.postTranslate(tabOffset, 0);
		indicator.setImageMatrix(matrix1);
		// The stride is one whole tab cell, 120 + 2 * 60 = 240 in that example.
		tabStride = tabWidth + 2 * tabOffset;
		// A 1-to-1 slide has no length, but with fillAfter it holds the underline under the middle
		// tab from the start.
		Animation anim = createSlideAnimation(currentTab, 1);
		if (anim != null) {
			indicator.startAnimation(anim);
		}

		// 默认选中第二个tab
		updateTabColors(currentTab);

		pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(), fragmentList);
		// A limit of 3 keeps all three pages alive, so none is rebuilt while the user swipes.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		if (getIntent() != null) {
			// The "extra_tab_index" extra picks the first page and defaults to 1. selectTab slides
			// from the current tab to that page.
			currentTab = getIntent().getIntExtra("extra_tab_index", 1);
			viewPager.setCurrentItem(currentTab);
			selectTab(currentTab);
		}
	}

	/**
	 * 提交
	 * @param v
	 */
	public void onClickTitleRight(View v) {
		// Each entry becomes one SmsContactInfo, with the key as the number and the stored name,
		// possibly "", as the name.
		Set<String> keys = selectedContacts.keySet();
		ArrayList<SmsContactInfo> contacts = new ArrayList<SmsContactInfo>();
		Intent mmsPly = new Intent();
		if (keys != null && keys.size() > 0) {
			ContactManager2.getInstance();
			for (String k : keys) {
				SmsContactInfo info = new SmsContactInfo();
				info.setName(selectedContacts.get(k));
				info.setNumber(k);
				contacts.add(info);
			}
			mmsPly.putExtra("data", contacts);
			setResult(RESULT_OK, mmsPly);
			finish();
		} else {
			ToastUtil2.showShort("请选择联系人");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 更新Tab栏颜色
	 * @param position
	 */
	private void updateTabColors(int position) {
		// 重置颜色
		recentTab.setTextColor(getResources().getColor(R.color.info_menu_text));
		contactTab.setTextColor(getResources().getColor(R.color.info_menu_text));
		groupTab.setTextColor(getResources().getColor(R.color.info_menu_text));
		// All three tabs are first reset to the plain colour, so only the matching position is
		// highlighted. A position outside 0–2 leaves every tab plain.
		switch (position) {
		case 0:
			recentTab.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
			break;
		case 1:
			contactTab.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
			break;
		case 2:
			groupTab.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
			break;
		}
	}

	/**
	 * 选择tab
	 * @param selectedTab
	 */
	public final void selectTab(int selectedTab) {
		// 动画移动滚动条
		Animation anim = createSlideAnimation(currentTab, selectedTab);
		if (anim != null) {
			indicator.startAnimation(anim);
		}
		currentTab = selectedTab;
		updateTabColors(currentTab);
	}

	/**
	 * 创建移动动画
	 * @param fromTab
	 * @param toTab
	 */
	private Animation createSlideAnimation(int fromTab, int toTab) {
		slideAnimation = null;
		int d1 = tabStride * fromTab;
		// The matrix already shifts the image by tabOffset, so tab 0 sits at translation zero:
		// with offset 60 and stride 240, 0→1 animates from 0 to 240.
		int d2 = tabStride * toTab;
		// The translation is in absolute pixels along x only. With fillAfter the underline stays
		// at the target after the 300 ms slide.
		slideAnimation = new TranslateAnimation(d1, d2, 0f, 0);
		slideAnimation.setFillAfter(true);
		slideAnimation.setDuration(300);
		return slideAnimation;
	}

	// ViewPager切换监听
	public class MyOnPageChangeListener implements OnPageChangeListener {
		int initialStride = tabOffset * 2 + tabWidth;

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Swipes and tab clicks both end here, which keeps the underline and tab colours in
			// step with the shown page.
			selectTab(arg0);
		}
	}

	/**
	 * fragment适配器
	 */
	final class FragmentPagerAdapterImpl extends FragmentPagerAdapter {
		private List<Class<Fragment>> classList = null;

		@Override
		public final int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every page as gone on a data-set change, so all
			// pages are rebuilt.
			return POSITION_NONE;
		}

		public FragmentPagerAdapterImpl(FragmentManager fm, List<Class<Fragment>> list) {
			super(fm);
			this.classList = list;
		}

		Fragment currentFragment = null;

		@Override
		public final Fragment getItem(int index) {
			Fragment f = null;
			try {
				// Each page is created by reflection through its no-argument constructor. If that
				// fails, getItem returns null.
				f = classList.get(index).newInstance();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			return f;
		}

		@Override
		public final int getCount() {
			return classList.size();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The background is reapplied on every resume, not only at creation.
		BackgroundUtil.setBackGround(this);
	}

	@Override
	public void onClick(View v) {
		// Each tab only changes the pager page. The highlight and animation follow through
		// onPageSelected.
		switch (v.getId()) {
		case R.id.resentContact:
			viewPager.setCurrentItem(0);
			break;
		case R.id.contactSelect:
			viewPager.setCurrentItem(1);
			break;
		case R.id.tabGroup:
			viewPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取选中联系人列表
	 */
	public final Map<String, String> getSelectedContacts() {
		// The empty-number key is dropped on every read. The live map itself is returned, so
		// changes made by a caller alter this activity's selection.
		selectedContacts.remove("");
		return selectedContacts;
	}

	/**
	 * 设置选中联系人列表
	 * @param selectedContacts
	 */
	public final void setSelectedContacts(Map<String, String> selectedContacts) {
		// The caller's map becomes the selection itself, and the empty key is removed from that
		// same map.
		this.selectedContacts = selectedContacts;
		this.selectedContacts.remove("");
		selectedCount = this.selectedContacts.keySet().size();
		countText.setText("(" + selectedCount + ")");
	}

	@Override
	public final void onActionWithExtra(int action, String param1, String param2) {
		// Actions 0–2 all add or overwrite number → name; other actions change nothing but still
		// refresh the count.
		switch (action) {
		case 0:
		case 1:
		case 2:
			selectedContacts.put(param1, param2);
			break;
		}
		selectedCount = this.selectedContacts.keySet().size();
		countText.setText("(" + selectedCount + ")");
	}

	@Override
	public final void onContactClick(String number, String name) {
		// A search-result click counts as action 0, an add.
		onActionWithExtra(0, number, name);
	}

	@Override
	public final void onAction(int action, String param) {
		// Actions 0–2 remove the number. Removing an absent number leaves the count unchanged.
		switch (action) {
		case 0:
		case 1:
		case 2:
			selectedContacts.remove(param);
			break;
		}
		selectedCount = this.selectedContacts.keySet().size();
		countText.setText("(" + selectedCount + ")");
	}
}
