/*
 * Shows one ringtone box passed in the intent, prices it by the user's club level, and orders it.
 * Replies to every request arrive in onSuccess and are told apart by request type. A type 4 reply
 * either opens the confirm dialog or starts Ring_OpenActivity. A type 6 reply reports the sale,
 * broadcasts the change and records statistics. A type 11 reply refreshes the level, price and
 * icon. The replace choice is read from the radio button when the order is sent and kept in
 * replaceBox until the reply arrives.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryClubUser.ResQueryClubUser;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.OrderToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.util.ringtone.PlayerForOrder;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.ToneBoxListAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class Ring_OrderBoxActivity extends BaseActivity implements
		BusinessHttp.ResultCallback {
	private static final String TAG = Ring_OrderBoxActivity.class
			.getSimpleName();

	private TextView toneBoxNameView;
	private TextView validDayView;
	private TextView spNameView;

	/**
	 * Set from the intent extra in onCreate; it must be present there, because registerPlayer
	 * dereferences it without a check.
	 */
	ToneBoxInfo toneBoxInfo = null;

	private ListView toneListView;
	private Button orderButton;
	RadioButton replaceRadio;

	private ImageView miguIcon;
	private View learView;
	/**
	 * Club level as a string; "1", "2" and "3" change the price, and "3" alone changes the icon.
	 * It is replaced when a type 11 reply arrives.
	 */
	String memberLevel;
	private TextView realPriceView;
	private TextView costPriceView;

	UserData userData = UserData.getInstance();
	RingtoneService orderHandler;
	private ProgressBar progressBar;
	private ImageButton playButton;

	private TextView trySongTimeView;
	private TextView trySongTimeTotalView;
	private CheckBox tryTitleCheck;
	private TextView tryRingNameView;
	private List<ToneInfo> toneInfos;
	/**
	 * Captured from replaceRadio in orderToneBox and read again when the order reply arrives, so
	 * the broadcast and statistics match the choice that was sent.
	 */
	boolean replaceBox = false;
	boolean needResume = false;

	/**
	 * Discounted price in whole units (the box price divided by 100); priceText is its two-decimal
	 * form and is sent with the behavior report.
	 */
	float price = 0;
	private String priceText;
	private ResMarketList_prmOut_data marketInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderbox);
		toneBoxInfo = (ToneBoxInfo) getIntent().getSerializableExtra(
				"toneBoxInfo");
		memberLevel = userData.getMemberLevel();

		// Offer stored under key "5" in the local award store; when present, its hotdesc is shown
		// in the tvMarket view.
		HashMap<String, ResMarketList_prmOut_data> hashMap = AwardDbHelper
				.getInstance().queryPresents("5");
		if (null != hashMap) {
			marketInfo = hashMap.get("5");
			if (marketInfo != null) {
				TextView text = (TextView) findViewById(R.id.tvMarket);
				text.setVisibility(View.VISIBLE);
				text.setText(marketInfo.hotdesc);
			}
		}

		findViewById(R.id.layout_migu).setVisibility(View.VISIBLE);
		miguIcon = (ImageView) findViewById(R.id.miguto_iv);
		setMemberIcon(miguIcon);
		miguIcon.setOnClickListener(new RingOrderBoxWebOpenClickListener(this));

		learView = findViewById(R.id.lear_view);
		learView.setVisibility(View.GONE);

		tryTitleCheck = (CheckBox) findViewById(R.id.tv_try_title2);
		tryTitleCheck.setVisibility(View.GONE);
		trySongTimeView = (TextView) findViewById(R.id.tv_try_songtime2);
		trySongTimeTotalView = (TextView) findViewById(R.id.tv_try_songtime_total);
		tryRingNameView = (TextView) findViewById(R.id.tv_try_ringname2);
		progressBar = (ProgressBar) findViewById(R.id.pbar_order_1);

		playButton = (ImageButton) findViewById(R.id.ibtn_order_play);
		playButton.setVisibility(View.VISIBLE);
		toneListView = (ListView) findViewById(R.id.lv_orderbox);
		orderButton = (Button) findViewById(R.id.btn_orderbox_order);
		toneBoxNameView = (TextView) findViewById(R.id.tv_orderbox_toneBoxName);
		spNameView = (TextView) findViewById(R.id.tv_orderbox_spName);
		validDayView = (TextView) findViewById(R.id.tv_orderbox_validDay);
		replaceRadio = (RadioButton) findViewById(R.id.rbtn_orderbox_1);
		realPriceView = (TextView) findViewById(R.id.tvMigoRealPrice);
		costPriceView = (TextView) findViewById(R.id.tvMigoCostPrice);

		// Must run before the adapter is built, because it is what assigns toneInfos from the box.
		fillBoxInfo();
		ToneBoxListAdapter toneAdapter = new ToneBoxListAdapter(this, toneInfos);
		toneListView.setAdapter(toneAdapter);
		ViewInfo.setLvHeight(toneListView);
		orderButton.setOnClickListener(new RingOrderBoxClickListener(this));
		orderHandler = new RingtoneService(this);
		PlayerForOrder.registerPlayer(this, toneBoxInfo.getListenAddress(),
				playButton, progressBar, trySongTimeView, trySongTimeTotalView);
	}

	/**
	 * Only level "3" gets its own icon; every other value, including null, uses the default one.
	 */
	private void setMemberIcon(ImageView miguIcon) {
		boolean isNew3 = "3".equals(memberLevel);
		if (isNew3) {
			miguIcon.setImageResource(R.drawable.migu_3);
		} else {
			miguIcon.setImageResource(R.drawable.migu_0);
		}
	}

	/**
	 * Fills the labels and derives prices from the box's price string, read as hundredths.
	 * Example: price "500" with level "1" shows a cost of 5.00 and a real price of 500*0.9/100 =
	 * 4.50; levels "2" and "3" give 3.50; any other level hides the cost view and shows 5.00. Does
	 * nothing when toneBoxInfo is null, which leaves toneInfos null.
	 */
	private void fillBoxInfo() {
		if (toneBoxInfo != null) {
			spNameView.setText(toneBoxInfo.getSpName());
			toneBoxNameView.setText(toneBoxInfo.getToneBoxName());
			tryRingNameView.setText(toneBoxInfo.getToneBoxName());
			// Only the first ten characters of the valid day are shown; the string must be at
			// least that long or substring throws.
			validDayView.setText(toneBoxInfo.getValidDay().substring(0, 10));
			toneInfos = toneBoxInfo.getToneInfoList();
			// With an empty price, neither price view is set, and price and priceText keep their
			// previous values.
			if (!TextUtils.isEmpty(toneBoxInfo.getPrice())) {
				float priceValue = Float.parseFloat(toneBoxInfo.getPrice());
				DecimalFormat df = new DecimalFormat("0.00");
				String costPrice = df.format(priceValue / 100);
				costPriceView.setText(String.format(
						getString(R.string.migu_Ring_Price), "" + costPrice));
				// Club members get a discount depending on their level
				if ("1".equals(memberLevel)) {
					costPriceView.setVisibility(View.VISIBLE);
					price = priceValue * 0.9f / 100;
				} else if ("2".equals(memberLevel)) {
					costPriceView.setVisibility(View.VISIBLE);
					price = priceValue * 0.7f / 100;
				} else if ("3".equals(memberLevel)) {
					costPriceView.setVisibility(View.VISIBLE);
					price = priceValue * 0.7f / 100;
				} else {
					costPriceView.setVisibility(View.GONE);
					price = priceValue / 100;
				}

				priceText = "" + df.format(price);
				realPriceView.setText("\uffe5" + priceText);
			}
		}
	}

	final void showOrderConfirm() {
		CommonDialog orderDialog = new CommonDialog(this);
		orderDialog.setMessageRes(R.string.is_sureorder_tonebox)
				.setRightButtonRes(R.string.sure)
				.setLeftButtonResource(R.string.cenal)
				.setDialogListener(new RingOrderBoxDialogListener(this));
		// The back key does not dismiss the dialog; the user answers through the buttons handled
		// by RingOrderBoxDialogListener.
		orderDialog.setCancelable(false);
		orderDialog.show();
	}

	final void orderToneBox() {
		// Read at send time so that a type 6 reply uses the same choice even if the radio changes
		// afterwards.
		replaceBox = replaceRadio.isChecked();
		OrderToneEvt orderToneEvt = RingUtil.getOrderRingToneEvt(replaceBox,
				toneBoxInfo.getToneBoxID(), "2");
		orderHandler.orderTone(orderToneEvt);
	}

	final void queryRingStatus() {
		String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
		orderHandler.checkOpenWithProgress(loginPhoneNum);
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		RingRespon ringRespon = null;
		ResQueryClubUser clubUserResult;
		switch (request.reqTypeInt) {
		case 4:
			ringRespon = (RingRespon) result;
			if (ringRespon.isSuccess()) {
				// A return value of "1" sets the operation state to "0" and goes straight to
				// confirmation; any other value sets it to "2" and opens Ring_OpenActivity
				// instead. A failed reply does nothing.
				if ("1".equals(ringRespon.getReturnValue())) {
					userData.setOperate_ringtone("0");
					showOrderConfirm();
				} else {
					userData.setOperate_ringtone("2");
					startActivity(new Intent(this, Ring_OpenActivity.class));
				}
			}
			break;
		case 6:
			ringRespon = (RingRespon) result;
			if (ringRespon.isSuccess()) {
				// Only a successful order reports the behavior, with the same "5" key used for the
				// offer lookup and the displayed discounted price, and broadcasts the box with the
				// replace flag.
				MarketRequestManager.reportBehavior(orderHandler.http,
						"5", null, priceText);
				LogUtils.i("http_post", "\u53d1\u9001\u5e7f\u64ad----"
						+ toneBoxInfo.getToneBoxName());
				RingUtil.sendBoradcast(this, replaceBox, toneBoxInfo, "2");
			}
			// The server's return info is shown and statistics are counted whether or not the
			// order succeeded.
			CommonUtil.showToastInfo(ringRespon.getReturnInfo(), this);
			if (replaceBox) {
				StatisiticUtil.functiontSatisticsByOne(this,
						"ringtonelib_order_fj", "replace_box");
			} else {
				StatisiticUtil.functiontSatisticsByOne(this,
						"ringtonelib_order_fj", "only_box");
			}
			break;
		case 11:
			clubUserResult = (ResQueryClubUser) result;
			// Only the first club-user entry's level is used. An empty list leaves the level,
			// price and icon as they were, but the statistic is still counted.
			if (!ListUtils.isEmpty(clubUserResult.clubUserInfos)) {
				UserData.getInstance().setMemberLevel(
						clubUserResult.clubUserInfos.get(0).memberLevel);
				memberLevel = UserData.getInstance().getMemberLevel();
				LogUtils.d(TAG, "onSuccess======memberLevelNow================="
						+ memberLevel);

				// Re-running fillBoxInfo recomputes price and priceText for the new level, so a
				// later order report uses the updated price.
				fillBoxInfo();
				setMemberIcon(miguIcon);
			}
			StatisiticUtil
					.functiontSatistics(this, "query_clubuser");
			break;
		}
	}

	@Override
	protected void onDestroy() {
		orderHandler = null;
		if (toneInfos != null) {
			toneInfos.clear();
			toneInfos = null;
		}
		// The caller receives RESULT_OK with an empty intent whenever this screen is destroyed.
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// needResume is a one-shot flag, cleared before the club-user query so that one query runs
		// each time it is set; its type 11 reply refreshes the prices.
		if (needResume) {
			needResume = false;
			orderHandler.queryClubUser();
		}
	}
}
