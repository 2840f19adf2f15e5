/*
 * Shows the user's colour-print status and, once the service is open, pages through their current
 * colour-print items. onResume picks a server query from the UserData flags. The ResultCallback
 * onSuccess then dispatches on request.reqTypeInt (201 info, 205 current items, 206 delete, 2993
 * open), and each branch updates UserData or the pager before updateViewState toggles the panels.
 * curResponse is the shared store: 205 fills it, and 206 deletes from it before the pager is
 * rebuilt. The static helpers take the activity so the separate click listener classes can drive
 * dialogs and re-queries through its fields.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.ResColorPrintOpen;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.colorprint.adapter.MyPagerAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MyCyActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	
	private View panelOne,panelTwo,panelThree;
	private Button notPrintButton;
	
	CheckBox openCheckBox;
	private TextView curPrintTitle, historyTab,myTab,cursorText;
	private ViewPager viewPager;
	/**
	 * Last current-items response from request 205; the 206 branch removes the deleted item from
	 * it and reloads the pager from its list.
	 */
	CurCyResponse curResponse;
	
	ColorPrintRequester printRequester;
	UserData userData;
	private MyPagerAdapter pagerAdapter;
	private ResMarketList_prmOut_data marketData;
	/**
	 * Keeps currentPage and the "n/total" cursor text in step with swipes.
	 */
	final class PageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public final void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public final void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public final void onPageSelected(int arg0) {
			currentPage = arg0;
			updateCursorText();
		}
		
	}
	/**
	 * Index of the shown page, reset to 0 whenever loadCurBeans installs a new list.
	 */
	int currentPage = 0;
	/**
	 * Read by handlePendingOpen to choose between re-querying and opening the subscription screen.
	 */
	boolean pendingOpen = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cy_my);
		userData = UserData.getInstance();
		openCheckBox = (CheckBox) findViewById(R.id.cbox_cyOpen);
		curPrintTitle = (TextView) findViewById(R.id.tvCurPrintTitle);
		panelOne = findViewById(R.id.re1_cymy);
		panelTwo = findViewById(R.id.re2_cymy);
		panelThree = findViewById(R.id.re3_cymy);
		notPrintButton = (Button) findViewById(R.id.btnNotPrintBusiness);
		historyTab =(TextView) findViewById(R.id.cy_my_tvhis);
		myTab = (TextView) findViewById(R.id.cy_my_tvmy);
		cursorText = (TextView) findViewById(R.id.cursor);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		// The adapter starts with an immutable empty list and is not attached to the pager until
		// loadCurBeans receives items, so the cursor text stays empty until then.
		List<CyCurBean> pageViews = Collections.emptyList();
		pagerAdapter = new MyPagerAdapter(this, pageViews);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		// The promotion lookup runs only when isOpenPrint is false. It reads the award store entry
		// keyed "2" and, if present, shows its hotdesc and relabels the subscribe button.
		if(!userData.isOpenPrint()){
			AwardDbHelper.getInstance();
			HashMap<String, ResMarketList_prmOut_data> queryPresents = AwardDbHelper.queryPresents("2");
			if(queryPresents !=null){
				marketData = queryPresents.get("2");
				if(marketData !=null){
					TextView marketDesc = (TextView) findViewById(R.id.tvMarket);
					marketDesc.setVisibility(View.VISIBLE);
					marketDesc.setText(marketData.hotdesc);
					notPrintButton.setText("开通彩印业务即送话费");
				}
			}
		}
		printRequester = new ColorPrintRequester(this);
		((TextView) findViewById(R.id.tvCyAdd)).setOnClickListener(new MyCyAddClickListener(this));
		((TextView) findViewById(R.id.tvCyDel)).setOnClickListener(new MyCyDeleteClickListener(this));
		((TextView) findViewById(R.id.tvCySet)).setOnClickListener(new MyCyEditClickListener(this));
		// Each listener gets this activity and works through its package-visible fields and static
		// helpers.
		notPrintButton.setOnClickListener(new MyCyGlobalSetClickListener(this));
		historyTab.setOnClickListener(new MyCyHistoryClickListener(this));
		myTab.setOnClickListener(new MyCyFavoriteClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Valid-print users first get info request 201, whose success may chain request 205; open
		// users go straight to 205. The panels are refreshed now from the current flags, and again
		// when response 201 arrives.
		if(userData.isValidPrint()){
			printRequester.queryCyInfo(PhoneInfoUtils.getLoginPhoneNum());
		}else if(userData.isOpenPrint()){
			printRequester.queryCurrentCy(PhoneInfoUtils.getLoginPhoneNum());
		}
		updateViewState();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 100 from request 110 closes this screen too, so both activities leave
		// together.
		if (requestCode == 110 && resultCode == 100) {
			this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 未待开通时重新查询彩印信息，待开通时进入开通业务界面
	 */
	static void handlePendingOpen(MyCyActivity activity) {
		// When nothing is pending, only a valid-print user is re-queried. When pending,
		// CyOpenBusinessActivity opens only if notOpenRingTone is true; otherwise nothing happens.
		if (!activity.pendingOpen) {
			if (activity.userData.isValidPrint()) {
				activity.printRequester.queryCyInfo(PhoneInfoUtils.getLoginPhoneNum());
			}
		} else if (activity.userData.notOpenRingTone()) {
			activity.startActivity(new Intent(activity, CyOpenBusinessActivity.class));
		}
	}

	/**
	 * 刷新视图状态
	 */
	final void updateViewState() {
		// Branches are checked in order, so isValidPrint wins over the others, and if no flag
		// matches, visibility is left as it was. Valid print hides everything, not opened shows
		// only the third panel and the subscribe button, and opened shows the item panels and the
		// cursor.
		if (userData.isValidPrint()) {
			panelOne.setVisibility(View.GONE);
			panelTwo.setVisibility(View.GONE);
			cursorText.setVisibility(View.GONE);
			curPrintTitle.setVisibility(View.GONE);
			panelThree.setVisibility(View.GONE);
			notPrintButton.setVisibility(View.GONE);
		} else if (userData.notOpenPrint()) {
			LogUtils.i("xxx", "run here");
			panelOne.setVisibility(View.GONE);
			panelTwo.setVisibility(View.GONE);
			cursorText.setVisibility(View.GONE);
			curPrintTitle.setVisibility(View.GONE);
			panelThree.setVisibility(View.VISIBLE);
			notPrintButton.setVisibility(View.VISIBLE);
		} else if(userData.isOpenPrint()){
			panelOne.setVisibility(View.VISIBLE);
			panelTwo.setVisibility(View.VISIBLE);
			cursorText.setVisibility(View.VISIBLE);
			curPrintTitle.setVisibility(View.VISIBLE);
			panelThree.setVisibility(View.GONE);
			notPrintButton.setVisibility(View.GONE);
		}
	}
	private void loadCurBeans(List<CyCurBean> cyCurBeans) {
		if(cyCurBeans != null){
			int size = cyCurBeans.size();
			for(int i=0;i<size;i++){
				CyCurBean curBean = cyCurBeans.get(i);
				// Moves the first item with type "09" and setObj "0" to the front so it becomes
				// page 1; e.g. [A, B, C] with C matching becomes [C, A, B]. Only one item moves
				// because of the break.
				if(curBean.getOjbtype().equals("09") && curBean.getSetObj().equals("0")){
					cyCurBeans.add(0,cyCurBeans.remove(i));
					break;
				}
			}
		}
		// A non-empty list gets a fresh adapter and the pager jumps to page 0. Otherwise the
		// pager's views and the current adapter's list are cleared so no stale pages remain.
		if (cyCurBeans != null && cyCurBeans.size() > 0) {
			pagerAdapter = new MyPagerAdapter(this,cyCurBeans);
			viewPager.setAdapter(pagerAdapter);
			pagerAdapter.notifyDataSetChanged();
			viewPager.setCurrentItem(0);
			currentPage = 0;
		} else {
			viewPager.removeAllViews();
			pagerAdapter.getPageViews().clear();
			pagerAdapter.notifyDataSetChanged();
		}
		updateCursorText();
	}
	private void updateCursorText() {
		// The total comes from the adapter's list; e.g. item 0 of 3 shows "1/3", and an empty list
		// clears the text.
		int total = pagerAdapter.getPageViews().size();
		if (total > 0) {
			int current = viewPager.getCurrentItem() + 1;
			cursorText.setText(current + "/" + total);
		} else {
			cursorText.setText(null);
		}
	}
	@Override
	protected void onDestroy() {
		printRequester = null;
		pagerAdapter = null;
		curResponse = null;
		super.onDestroy();
	}
	@Override
	public void onPreExecute(BusinessRequest request) {
		
	}
	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		switch (request.reqTypeInt) {
		case 201:
			GetCyInfoResponse response = (GetCyInfoResponse) result;
			if (response.isSuccess()) {
				UserData userData = UserData.getInstance();
				// An isOrder of "1" sets operate_print to "0", fetches the current items via 205
				// and logs the register statistic; any other value sets "2". The panels are
				// refreshed even if the response failed.
				if ("1".equals(response.getItems().getIsOrder())) {
					userData.setOperate_print("0");
					printRequester.queryCurrentCy(PhoneInfoUtils.getLoginPhoneNum());
					StatisiticUtil.functiontSatistics(MyCyActivity.this, "colorprint_register");
				} else {
					userData.setOperate_print("2");
				}
			}
			updateViewState();
			break;
		case 205:
			this.curResponse = (CurCyResponse)result;
			if (curResponse.isSuccess()) {
				loadCurBeans(curResponse.getItems());
			} else {
				CommonUtil.showToastInfo(curResponse.getErrorMsg(), MyCyActivity.this);
			}
			break;
		case 206:
			BaseCyResponse response1 = (BaseCyResponse) result;
			if (response1.isSuccess()) {
				// reqTypeStr carries the deleted item's identifier. The pager is rebuilt only when
				// delCurBean reports a removal, and the message toast shows whether or not the
				// delete succeeded.
				if (curResponse.delCurBean(request.reqTypeStr)) {
					loadCurBeans(curResponse.getItems());
				}
			}
			CommonUtil.showToastInfo(response1.getErrorMsg(), MyCyActivity.this);
			break;
		case 2993:
			// 开通彩印业务
			ResColorPrintOpen opemResult = (ResColorPrintOpen) result;
			// resp_code "0" marks the account opened and reports behaviour "2", the same key used
			// for the promotion lookup. On failure, the report is sent only when a promotion was
			// loaded in onCreate.
			if ("0".equals(opemResult.prmOut.resp_code)) {
				userData.setOperate_print("0");
				MarketRequestManager.reportBehavior(printRequester.http, "2", null, null);
				updateViewState(); //更新UI状态
			}else{
				if(marketData != null){
					MarketRequestManager.reportBehavior(printRequester.http, "2", null, null);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 弹出彩印业务资费确认框
	 */
	static void showExpensesDialog(MyCyActivity activity) {
		// The left button is yes and the right is cancel; MyCyCancelListener receives both
		// choices.
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setLeftButtonRes(R.string.yes);
		dialog.setRightButtonRes(R.string.cenal);
		dialog.setDialogListener(new MyCyCancelListener(activity));
		dialog.setMessageRes(R.string.printBusinessExpenses);
		dialog.show();
	}

	@Override
	public void onError(BusinessRequest request, Object object) {
		
	}

	
}
