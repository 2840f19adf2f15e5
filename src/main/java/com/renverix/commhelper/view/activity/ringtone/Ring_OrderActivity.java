/*
 * Shows one ringtone's details with a preview player and lets the user order it, give it to one
 * chosen contact, or, for super-VIP users, set or send it through extra buttons. The tone comes
 * from a serialized intent extra, or is fetched by ID through RingtoneService when a "keyring"
 * extra is present. refreshToneInfo then fills the views and computes the member-discounted price.
 * Button presses go through OrderClickListener, which checks the network and confirms with a
 * dialog. Request answers reach onSuccess, which dispatches on the request type number and reads
 * fields such as realPriceText and replaceChecked that earlier steps stored.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.ringtone.queryClubUser.ResQueryClubUser;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.OrderToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.PreasentToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.IMySimpleToneInfoBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingToneRes;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.Player;
import com.renverix.commhelper.util.ringtone.PlayerForOrder;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingtoneSetAdapter;
import com.renverix.commhelper.view.activity.sms.SmsSelectContact;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class Ring_OrderActivity extends BaseActivity implements BusinessHttp.ResultCallback{
	private static final String TAG=Ring_OrderActivity.class.getSimpleName();
	LinearLayout linearLayout; // 试听部分
	private View lineView; // 下线
	View relativeLayout; // [ 点解再次提交按钮 ]
	private TextView toneCodeView, songNameView,
			singerNameView, costPriceView,realPriceView, validDateView, toneDescView,
			tryPlayTimeView,tryTotalTimeView, tryRingNameView;
	TextView objectView; // 赠送对象
	private CheckBox tryTitleCheck; 
	private ProgressBar playProgressBar; // 试听进度条
	private ImageButton playButton; // 试听控制按钮
	private Button orderButton, // 订购按钮
			giftButton; // 赠送按钮
	/**
	 * Tone shown on screen; it stays null until it is set from the intent extra or from a by-ID
	 * query, and the click handlers check it before acting.
	 */
	IMySimpleToneInfoBean toneInfo;
	private RadioGroup orderRadioGroup; // 加入铃音库与覆盖设置操作 的单选按钮组
	RadioButton addedRadio, // 加入到铃音库中的按钮
			coverRadio, // 覆盖设置
			presentRadio; // 赠送的好友
	// 手机号码。当一次操作多用户的时候，可以传入多个
	ArrayList<String> phoneNumbers = new ArrayList<String>();
	/**
	 * Set in submitOrder and read again when the order result arrives, where it picks the
	 * broadcast flag and the statistic label.
	 */
	boolean replaceChecked = false; // 加入铃音库按钮是否选中
	boolean pendingRefresh = false;
	/** 获得数据的接口对象 */
	RingtoneService orderPresenter ;
	private ImageView miguImage;
	private String keyRing = null;
	String memberLevel;
	/**
	 * Discounted price in currency units, recomputed by refreshToneInfo; zero or below marks the
	 * tone as free and suppresses the gift price report.
	 */
	private float realPrice = 0;
	private ResMarketList_prmOut_data marketInfo;
	/**
	 * Two-decimal text of realPrice sent with behavior reports; it is only assigned when realPrice
	 * is positive, so it stays null until such a price is computed.
	 */
	private String realPriceText;
	UserData userData = UserData.getInstance();
	private final int MODE_ORDER = 1; // 购买标志
	private final int MODE_GIFT = 2; // 赠送标识
	/**
	 * Kept across the asynchronous status check so onSuccess knows whether to continue with an
	 * order or a gift; -1 means no action is waiting.
	 */
	int pendingAction = -1; // 待处理的界面操作

	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ring_order);
		// Read before any view is filled because setMiguIcon and refreshToneInfo both branch on
		// this level.
		memberLevel = UserData.getInstance().getMemberLevel();
		// 显示一条铃音的信息
		toneInfo = (IMySimpleToneInfoBean) getIntent().getSerializableExtra("onetone");
		AwardDbHelper awardHelper = AwardDbHelper.getInstance();
		// Looks up the campaign entry under key "5"; when present, its hot description is shown in
		// the market banner, otherwise the banner keeps its layout visibility.
		HashMap<String, ResMarketList_prmOut_data> preMap = awardHelper.queryPresents("5");
		if (preMap != null) {
			marketInfo = preMap.get("5");
			if (marketInfo != null) {
				TextView tvMarketInfo = (TextView) this.findViewById(R.id.tvMarket);
				tvMarketInfo.setVisibility(View.VISIBLE);
				tvMarketInfo.setText(marketInfo.hotdesc);
			}
		}
		// 用来显示咪咕试听标签
			findViewById(R.id.layout_migu).setVisibility(View.VISIBLE);
			miguImage = (ImageView)findViewById(R.id.miguto_iv);
			setMiguIcon(miguImage);
			miguImage.setOnClickListener(new RingOrderOpenClickListener(this));
		// =======================================================
		// 试听部分的视图初始化
		lineView = findViewById(R.id.lear_view);
		lineView.setVisibility(android.view.View.GONE);
		tryTitleCheck = (CheckBox) findViewById(R.id.tv_try_title2);
		tryTitleCheck.setVisibility(android.view.View.GONE);
		tryPlayTimeView = (TextView) findViewById(R.id.tv_try_songtime2); // 试听已播放时间
		tryTotalTimeView = (TextView) findViewById(R.id.tv_try_songtime_total); // 试听播放总时长
		tryRingNameView = (TextView) findViewById(R.id.tv_try_ringname2); // 试听显示铃音名称
		playProgressBar = (ProgressBar) findViewById(R.id.pbar_order_1); // 试听播放进度条
		playButton = (ImageButton) findViewById(R.id.ibtn_order_play); // 试听播放控制按钮
		playButton.setVisibility(android.view.View.VISIBLE);
		// 试听 end
		// ==========================================================
		// 显示铃音信息部分
		// ==========================================================
		linearLayout = (LinearLayout) findViewById(R.id.linear1);
		relativeLayout = findViewById(R.id.relative1);
		toneCodeView = (TextView) findViewById(R.id.tv_order_toneCode); // 显示铃音ID
		songNameView = (TextView) findViewById(R.id.tv_order_songnamecontent); // 显示铃音歌名
		singerNameView = (TextView) findViewById(R.id.tv_order_singernamecontent); // 显示铃音歌手
		realPriceView = (TextView) findViewById(R.id.tvMigoRealPrice); // 显示铃音价格
		costPriceView = (TextView) findViewById(R.id.tvMigoCostPrice); // 显示铃音价格(有会员折扣的情况)
		validDateView = (TextView) findViewById(R.id.tv_order_datecontent); // 显示铃音有效日期
		// 显示铃音信息部分
		toneDescView = (TextView) findViewById(R.id.tone_des); // 显示铃音的描述
		// 赠送对象的输入
		objectView = (TextView) findViewById(R.id.tvObject); // 赠送对象的手机号码
		 // end
		// 选择操作的单选按钮容器
		orderRadioGroup = (RadioGroup) findViewById(R.id.rg_order);
		addedRadio = (RadioButton) findViewById(R.id.rb_order_added); // 操作选择按钮:加入到铃音库.默认选中
		// Add-to-library is the default choice, so submitOrder passes true unless the user picks
		// the cover option.
		addedRadio.setChecked(true);
		coverRadio = (RadioButton) findViewById(R.id.rb_order_cover); // 操作选择按钮:覆盖设置

		presentRadio = (RadioButton) findViewById(R.id.rb_present_ring);
		// 订购和赠送按钮
		orderButton = (Button) findViewById(R.id.btn_order_order);
		giftButton = (Button) findViewById(R.id.btn_order_gift);
		// end
		OrderClickListener orderListener = new OrderClickListener();
		// The set, gift-set and send buttons are only shown and wired for super-VIP users, so
		// their cases in OrderClickListener can only fire for those users.
		if (UserData.getInstance().isSuperVIP()) {
			View btn1 = findViewById(R.id.btn_setting_ringing);
			View btn2 = findViewById(R.id.btn_setting_ringing_present);
			View btn3 = findViewById(R.id.btn_setting_ringing2);
			View btn4 = findViewById(R.id.btn_order_send);

			btn1.setVisibility(android.view.View.VISIBLE);
			btn2.setVisibility(android.view.View.VISIBLE);
			btn3.setVisibility(android.view.View.VISIBLE);
			btn4.setVisibility(android.view.View.VISIBLE);
			btn1.setOnClickListener(orderListener);
			btn2.setOnClickListener(orderListener);
			btn3.setOnClickListener(orderListener);
			btn4.setOnClickListener(orderListener);
			findViewById(R.id.btn_setting_ringing2).setOnClickListener(orderListener);
		}

		orderButton.setOnClickListener(orderListener);
		giftButton.setOnClickListener(orderListener);
		orderRadioGroup.setOnCheckedChangeListener(new RingOrderRadioListener(this));

		// 再次提交操作的提交按钮
		relativeLayout.setOnClickListener(new RingOrderSubmitClickListener(this));
		Intent intent = getIntent();
		orderPresenter = new RingtoneService(this);
		// When a tone ID is passed, the tone is fetched again; a successful type 15 answer
		// replaces toneInfo and redraws the screen.
		if(intent.hasExtra("keyring")){
			keyRing = intent.getStringExtra("keyring");
			orderPresenter.queryToneById(keyRing);
		}
		
	}
	
    /**
     * 根据用户级别设置咪咕标签
     */
    private void setMiguIcon(ImageView img){
    	// Level "3" hides the icon; every other level, including null, shows migu_0.
    	if("3".equals(memberLevel)){
    		img.setVisibility(View.GONE);
    	}else{
    		img.setVisibility(View.VISIBLE);
    		img.setImageResource(R.drawable.migu_0);
    	}
    }

	/**
	 * Fills the labels from toneInfo and recomputes the price; it runs on resume, after a by-ID
	 * query and after a member-level update, so it must give the same result when repeated, and it
	 * registers the preview player each time.
	 */
	private void refreshToneInfo() {
		LogUtils.d(TAG,"memberLevelNow================="+memberLevel);
		if(null != toneInfo){
			tryRingNameView.setText(toneInfo.getToneName());
			songNameView.setText(toneInfo.getToneName());
			singerNameView.setText(toneInfo.getSingerName());
			toneCodeView.setText(toneInfo.getToneCode());
			// 铃音简介
			String info = toneInfo.getInfo();
			if (null == info || info.equals("")) {
				toneDescView.setVisibility(View.GONE);
			} else {
				toneDescView.setVisibility(View.VISIBLE);
				// Descriptions shorter than 30 characters get text size 17; longer ones keep the
				// layout size.
				if(info.length()<30){
					toneDescView.setTextSize(17);
				}
				toneDescView.setText(info);
			}
			LogUtils.i("xxy", toneInfo.getToneID());
			// 考虑有优惠的情况，铃音原价和现价，均根据不同的铃音使用偏好而不同(有会员折扣)
			String costPrice = toneInfo.getPrice();
			if (costPrice != null) {
				// The price is parsed as hundredths of the currency unit; a non-numeric string
				// makes parseFloat throw.
				float costPriceFloat = Float.parseFloat(costPrice);
				String toneCostString = new DecimalFormat("0.00").format(costPriceFloat / 100);
				costPriceView.setText(String.format(getString(R.string.migu_Ring_Price), ""+toneCostString));
				
				// 按会员等级计算折扣价
				if ("1".equals(memberLevel)) {
					costPriceView.setVisibility(View.VISIBLE);
					realPrice = costPriceFloat * 0.9f / 100;
				} else if ("2".equals(memberLevel)) {
					costPriceView.setVisibility(View.VISIBLE);
					realPrice = costPriceFloat * 0.7f / 100;
				} else if ("3".equals(memberLevel)) {
					costPriceView.setVisibility(View.VISIBLE);
					realPrice = costPriceFloat * 0.7f / 100;
				} else {
					costPriceView.setVisibility(View.GONE);
					realPrice = costPriceFloat / 100;
				}
				// A positive price is shown with the fullwidth yen sign prefixed; otherwise the
				// free text replaces it and the original price is hidden.
				if (realPrice > 0) {
					StringBuilder builder = new StringBuilder();
					builder.append(new DecimalFormat("0.00").format(realPrice));
					realPriceText = builder.toString();
					realPriceView.setText("\uffe5" + builder);
				} else {
					costPriceView.setVisibility(View.GONE);
					realPriceView.setText(R.string.colorRingFree);
				}

			}
			// Keeps the first ten characters of the valid-day value, so that string must be at
			// least ten characters long or substring throws.
			String validTime = toneInfo.getToneValidDay().substring(0, 10);
			validDateView.setText(validTime);
			// Binds the preview address to the play button, progress bar and time labels.
			PlayerForOrder.registerPlayer(this,toneInfo.getTonePreListenAddress(), playButton,
					playProgressBar, tryPlayTimeView, tryTotalTimeView);
		}else{
			CommonUtil.PlayToast(this,
					 R.string.ring_get_toneInfo_fail);
		}
	};

	/**
	 * 订购前先查询当前登录号码的彩铃状态
	 */
	void queryRingStatusForOrder() {
		// The order is not sent here: when the status answer reaches case 4 in onSuccess and
		// reports the service open, MODE_ORDER there leads to submitOrder.
		pendingAction = this.MODE_ORDER;
		String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
		orderPresenter.checkOpenWithProgress(loginPhoneNum);
	}
	
	private void showGiftConfirm() {
		// The dialog cannot be cancelled, so the user has to answer it with one of its buttons.
		CommonDialog giftDialog = new CommonDialog(this);
		giftDialog.setMessageRes(R.string.is_sure_presanttone)
				.setLeftButtonRes(R.string.sure)
				.setLeftButtonResource(R.string.cenal)
				.setDialogListener(new RingOrderDialogListener(this));
		giftDialog.setCancelable(false);
		giftDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		// requestCode=0：从联系人选择界面返回的赠送对象
		if (resultCode == RESULT_OK && requestCode == 0) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				String phoneName = intent.getStringExtra("phoneName");
				String phoneNumber = intent.getStringExtra("phoneNumber");
				if (phoneNumber != null) {
					objectView.setText(phoneName + ":" + phoneNumber);
					phoneNumbers.clear();
					phoneNumbers.add(phoneNumber);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		// Statistics are paused, and the shared Player is released only if it is playing.
		StatisiticUtil.onPause(this); 
		// 停止再次提交Activity中试听的音乐
		Player player = Player.getInstance();
		// 检查是否在播放
		if (player.isPlaying()) {
			player.releasePlayer();
		}
		super.onPause();
	

}
	
	@Override
	protected void onDestroy() {
		// References are dropped before the base class tears down.
		orderPresenter= null;
		phoneNumbers.clear();
		phoneNumbers = null;
		super.onDestroy();
	}

	/*
	 * 提交赠送
	 * */
	void submitPresent() {
		// Reads only the first number; the gift button checks that the list is non-empty before
		// showing the confirmation that leads here.
		String toNumber = phoneNumbers.get(0);
		PreasentToneEvt presentEvt = new PreasentToneEvt();
		presentEvt.setFromUserPhoneNumber(PhoneInfoUtils.getLoginPhoneNum());
		presentEvt.setResourceID(toneInfo.getToneID());
		presentEvt.setToUserPhoneNumbers(toNumber);
		presentEvt.setValidCode("777");
		orderPresenter.presentTone(presentEvt);
	}

	/**
	 * 打开联系人选择界面，选择一个赠送对象
	 */
	void selectPresentContact() {
		Intent intent = new Intent(this, SmsSelectContact.class);
		Bundle bundle = new Bundle();
		bundle.putString("key.forward.bundle", "ring");
		// Asks the picker for a single contact under the "ring" forward key; the result comes back
		// through onActivityResult with request code 0.
		bundle.putInt("key_select_count", 1);
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
	}

	final class OrderClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View v) {

			// Every button needs a network first; without one a toast is shown and nothing else
			// runs.
			if (!NetStateUtil.isNetworkAvailableShowToast(Ring_OrderActivity.this)) {
				return;
			}
			switch (v.getId()) {
			case R.id.btn_order_order:
				// Users without the ringtone service are sent to Ring_OpenActivity instead of
				// seeing the order dialog.
				if (userData.notOpenRingTone()) {
					startActivity(new Intent(Ring_OrderActivity.this,Ring_OpenActivity.class));
				}else if (toneInfo != null) {
					CommonDialog orderDialog = new CommonDialog(Ring_OrderActivity.this);
					orderDialog.setMessageRes(R.string.is_sureorder_tone)
							.setLeftButtonRes(R.string.sure)
							.setLeftButtonResource(R.string.cenal)
							.setDialogListener(new RingOrderOpenDialogListener(Ring_OrderActivity.this));
					orderDialog.setCancelable(false);
					orderDialog.show();
				}
				break;
			case R.id.btn_order_gift:
				// 判断是否选择了赠送对象
				if (ListUtils.isEmpty(phoneNumbers) || TextUtils.isEmpty(phoneNumbers.get(0))) {
					ToastUtil2.showShort("赠送号码不能为空!");
					return;
				}
				if (toneInfo == null) {
					return;
				}

				showGiftConfirm();
				break;
		 	case R.id.btn_setting_ringing:
			// Both set buttons start the download-and-set confirmation from the preview address,
			// tone name and singer.
			case R.id.btn_setting_ringing2:
				if (toneInfo == null) {
					return;
				}
				RingtoneSetAdapter.showDownloadConfirm(Ring_OrderActivity.this, toneInfo.getTonePreListenAddress(), toneInfo.getToneName(), toneInfo.getSingerName());
				break;
			case R.id.btn_setting_ringing_present:
				if (userData.notOpenRingTone()) {
					startActivity(new Intent(Ring_OrderActivity.this,Ring_OpenActivity.class));
				}else if (toneInfo != null) {
					CommonDialog presentDialog = new CommonDialog(Ring_OrderActivity.this);
					presentDialog.setMessageRes(R.string.is_sureorder_set_tone)
							.setLeftButtonRes(R.string.sure)
							.setLeftButtonResource(R.string.cenal)
							.setDialogListener(new RingOrderBuyDialogListener(Ring_OrderActivity.this));
					presentDialog.setCancelable(false);
					presentDialog.show();
				}
				break;
			case R.id.btn_order_send:
				// 判断是否选择了赠送对象
				if (ListUtils.isEmpty(phoneNumbers) || TextUtils.isEmpty(phoneNumbers.get(0))) {
					ToastUtil2.showShort("赠送号码不能为空!");
					return;
				}
				if (toneInfo == null) {
					return;
				}
				CommonDialog presentDialog1 = new CommonDialog(Ring_OrderActivity.this);
				presentDialog1.setMessageRes(R.string.is_sureorder_set_tone)
						.setLeftButtonRes(R.string.sure)
						.setLeftButtonResource(R.string.cenal)
						.setDialogListener(new RingOrderSendDialogListener(Ring_OrderActivity.this));
				presentDialog1.setCancelable(false);
				presentDialog1.show();
				break;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Redraws on every resume when a tone is already known; if the tone is still being fetched
		// by ID, the type 15 answer does the redraw.
		if(toneInfo != null)
			//更新界面
			refreshToneInfo();
		if(pendingRefresh){
			pendingRefresh =false;	
		}
	}
	
	/*
	 * 提交订购
	 * */
	final void submitOrder() {
		// Reads the add-to-library radio at submit time and keeps it for the result handler;
		// RingUtil builds the order event from it, the tone ID and "1".
		replaceChecked = addedRadio.isChecked();
		OrderToneEvt orderToneEvt = RingUtil.getOrderRingToneEvt(replaceChecked,toneInfo.getToneID(), "1");
		orderPresenter.orderTone(orderToneEvt);
	}

	@Override
	public void onSuccess(BusinessRequest request,Object result) {
		// Unknown request types are ignored, and each branch casts result to the response class it
		// expects.
		switch (request.reqTypeInt) {
		case 4: // 查询彩铃功能状态
			RingRespon rndRespon = (RingRespon) result;
			// 查看查询结果
			if (rndRespon.isSuccess()) {
				// 已开通彩铃，更新用户信息
				if ("1".equals(rndRespon.getReturnValue())) {
					userData.setOperate_ringtone("0");
					// 根据待处理的界面操作继续执行
					if (pendingAction == this.MODE_ORDER) {
						submitOrder();
					} else if (pendingAction == this.MODE_GIFT) {
						// 判断手机号，非福建移动号码提示
						if (objectView.getText().toString().trim()
								.equals("")) {
							CommonUtil.showToastInfo(R.string.error_number_isnull,
									this);
							return;
						}
						if (PhoneInfoUtils.isFjMobile(phoneNumbers.get(0))) {
							showGiftConfirm();
						} else {
							CommonUtil.showToastInfo(R.string.error_number_not_fj,
									Ring_OrderActivity.this);
						}
					}
				} else {
					userData.setOperate_ringtone("2");
					startActivity(new Intent(Ring_OrderActivity.this,
							Ring_OpenActivity.class));
				} 
			}
			break;
		case 15: // 按ID查询铃音
			RingToneRes rtRespon = (RingToneRes)result; 
			if(rtRespon.isSuccess()){
				toneInfo = rtRespon.getToneInfo();
				//更新界面
				refreshToneInfo();
			}
			break;
		case 8: // 赠送铃音
			RingRespon returnValue = (RingRespon) result;
			if(returnValue.isSuccess()){
				// 上报赠送价格
				if(realPrice > 0){
					MarketRequestManager.reportBehavior(orderPresenter.http,"5", null, realPriceText);
				}
			}
			CommonUtil.showToastInfo(returnValue.getReturnInfo(), this);
			StatisiticUtil.functiontSatisticsByOne(this,
					"ringtonelib_order_fj", "give");
			break;
		case 6: // 订购铃音
			RingRespon returnValue1 = (RingRespon) result;
			// On success the price is reported and a broadcast carries the tone and
			// replaceChecked; the statistic label is "replace" when that flag is true and "only"
			// otherwise.
			if (returnValue1.isSuccess()) {
					// 上报订购价格
				MarketRequestManager.reportBehavior(orderPresenter.http,"5", null, realPriceText);
				Log.i("http_post", "发送广播----" + toneInfo.getToneName());
				RingUtil.sendBoradcast(this,replaceChecked,toneInfo,"1");
			}
			CommonUtil.showToastInfo(returnValue1.getReturnInfo(), this);
			if (replaceChecked) {
				StatisiticUtil.functiontSatisticsByOne(this,
						"ringtonelib_order_fj", "replace");
			} else {
				StatisiticUtil.functiontSatisticsByOne(this,
						"ringtonelib_order_fj", "only");
			}
			break;
		case 11: // 查询会员信息
			ResQueryClubUser resQueryClubUser = (ResQueryClubUser)result;
			// Takes the level from the first club-user record, then redraws the price and icon so
			// the discount matches the new level; an empty list leaves the level unchanged.
			if (!ListUtils.isEmpty(resQueryClubUser.clubUserInfos)) {
				UserData.getInstance().setMemberLevel(resQueryClubUser.clubUserInfos.get(0).memberLevel);
				memberLevel =UserData.getInstance().getMemberLevel(); 
				LogUtils.d(TAG,"onSuccess======memberLevelNow================="+memberLevel);
				//更新界面
				refreshToneInfo();
				setMiguIcon(miguImage);
			}
			StatisiticUtil.functiontSatistics(Ring_OrderActivity.this, "query_clubuser");
			break;
		default:
			break;
		}
	}
}
