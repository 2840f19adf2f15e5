/*
 * Manages the user's ring-back tone settings: a list of single tones, an expandable list of tone
 * boxes, and a default choice among the boxes. The shared lists tones, toneBoxes and toneIds are
 * filled by RingUtil from the query-all reply and changed by the "orderRing" broadcast. Each of
 * those changes ends in refreshViews, which sets visibility and redraws both adapters. Requests go
 * through RingtoneService, and their replies return in onSuccess and onError, keyed by reqTypeInt.
 * onResume picks a full sync or an open-status check from UserData, and onDestroy clears the lists
 * and unregisters the receiver.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.marketactivity.req.BehaviorRecordRequest;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryClubUser.ResQueryClubUser;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.SetToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ringtone.RingGuessYouLikeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRingBoxActivity extends BaseActivity {

	/**
	 * 我的歌曲设置
	 */
	private ListView ringSetListView;
	/**
	 * 我的默认彩铃盒设置
	 */
	public ExpandableListView expandableListView;
	/**
	 * 已经选择的默认彩铃盒(指彩铃盒列表中),没有选择时为-1
	 */
	public int selectedIndex = -1;

	private View guideLayout;
	private View loginLayout;
	private View allMyLayout;

	private ImageView boxGuideImage;
	private ImageView searchGuideImage;
	private ImageView miguImage;
	private Button ringSetButton;
	private Button openBusRingButton;

	public List<ToneBoxInfo> toneBoxes = new ArrayList<ToneBoxInfo>();
	public List<ToneInfo> tones = new ArrayList<ToneInfo>();
	public List<String> toneIds = new ArrayList<String>();// 彩铃得id
	/**
	 * Ids sent with the last set-tone request. They are saved locally only when the type 5 reply
	 * succeeds, and are then reset to null.
	 */
	private String pendingToneIds = null;
	private String logTag = "ringboxActiv";
	private UserData userData = UserData.getInstance();
	public com.renverix.commhelper.view.activity.ringtone.adapter.ToneBoxExpandableAdapter toneBoxAdapter;
	public com.renverix.commhelper.view.activity.ringtone.adapter.RingtoneSetAdapter toneAdapter;
	/**
	 * Together with deletePosition, this tells which list and index the pending delete targets;
	 * both are read when the type 9 reply succeeds.
	 */
	boolean deletingToneBox = false;
	int deletePosition = 0;
	RingtoneService ringToneRequest;
	private MyReceiver receiver;
	private View miguLayout;
	private RingGuessYouLikeView guessYouLikeView = null;
	private ResMarketList_prmOut_data marketData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myringset);

		ringToneRequest = new RingtoneService(this);
		
		// Users who are not super VIP see a promotion text from the local award store, under key
		// "1", when one exists.
		if (!UserData.getInstance().isSuperVIP()) {
			HashMap<String, ResMarketList_prmOut_data> data = AwardDbHelper.getInstance().queryPresents("1");
			if (data != null) {
				marketData = data.get("1");
				if (marketData != null) {
					TextView tvMarket = (TextView) this.findViewById(R.id.tvMarket);
					tvMarket.setVisibility(View.VISIBLE);
					tvMarket.setText(marketData.hotdesc);
				}
			}
		}

		loginLayout = findViewById(R.id.layout_login);
		allMyLayout = findViewById(R.id.layout_allmy);

		guideLayout = findViewById(R.id.linear_guide);
		boxGuideImage = (ImageView) findViewById(R.id.img_guide_box);
		searchGuideImage = (ImageView) findViewById(R.id.img_guide_search);
		ringSetButton = (Button) findViewById(R.id.btn_ringset);
		openBusRingButton = (Button) findViewById(R.id.btn_open_busring);

		ButtonClickListener clickListener = new ButtonClickListener();
		ringSetButton.setOnClickListener(clickListener);
		openBusRingButton.setOnClickListener(clickListener);
		searchGuideImage.setOnClickListener(clickListener);
		boxGuideImage.setOnClickListener(clickListener);

		miguImage = (ImageView) findViewById(R.id.miguto_iv);
		miguLayout = findViewById(R.id.layout_migu);
		miguImage.setOnClickListener(new MyRingBoxClickListener(this));

		ringSetListView = (ListView) findViewById(R.id.lv_myringset);
		toneAdapter = new com.renverix.commhelper.view.activity.ringtone.adapter.RingtoneSetAdapter(this, tones);
		ringSetListView.setAdapter(toneAdapter);

		expandableListView = (ExpandableListView) findViewById(R.id.exlv_ringbox);
		toneBoxAdapter = new com.renverix.commhelper.view.activity.ringtone.adapter.ToneBoxExpandableAdapter(this, toneBoxes);
		expandableListView.setAdapter(toneBoxAdapter);

		ringSetListView.setOnItemLongClickListener(new MyRingBoxItemLongClickListener(this));

		guessYouLikeView = (RingGuessYouLikeView) findViewById(R.id.guessyoulike);
		guessYouLikeView.setHelper(ringToneRequest);
		// guessYouLikeView is made visible once the query-all request ends, whether it succeeds or
		// fails.
		guessYouLikeView.lvHeight = 0;

		// 注册广播接收
		IntentFilter filter = new IntentFilter();
		// Other screens announce a newly ordered tone or box with this action; the receiver is
		// unregistered in onDestroy.
		filter.addAction("orderRing");
		receiver = new MyReceiver();
		registerReceiver(receiver, filter);
	}

	private void updateMiguIcon(String memberLevel) {
		// Member level "3" gets its own icon; any other value, null included, gets the level-0
		// icon.
		if ("3".equals(memberLevel)) {
			miguImage.setImageResource(R.drawable.migu_3);
		} else {
			miguImage.setImageResource(R.drawable.migu_0);
		}
	}

	void updateDeleteDialog() {
		// After this reset, a successful delete reply removes the entry from tones rather than
		// toneBoxes.
		deletingToneBox = false;
	}

	// 删除确认对话框
	void showDeleteDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setMessageRes(R.string.is_suredel_tone).setLeftButtonRes(R.string.sure)
				.setLeftButtonResource(R.string.cenal).setDialogListener(new MyRingBoxDeleteDialogListener(this));
		// Cancelling by the back key is disabled, so the dialog closes only through its buttons,
		// which MyRingBoxDeleteDialogListener handles.
		dialog.setCancelable(false);
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The first branch runs when the network is up, ring tone is not marked valid and nothing
		// is loaded yet; it syncs only if the service is open. The second branch, with the network
		// up and ring tone marked valid, only checks the open status. With lists already loaded
		// and ring tone not marked valid, nothing is queried.
		if (CommonUtil.isNetworkAvailable(this) && !userData.isValidRingTone() && toneBoxes.size() == 0 && tones.size() == 0) {
			if (userData.isOpenRingTone()) {
				syncRingTone(true);
			}
		} else if (CommonUtil.isNetworkAvailable(this) && userData.isValidRingTone()) {
			ringToneRequest.checkOpenWithProgress(PhoneInfoUtils.getLoginPhoneNum());
		}
		updateVisibility();
		// Level "0" starts a club-user query whose type 11 reply stores the level and updates the
		// icon. Any other level sets the icon at once.
		if ("0".equals(UserData.getInstance().getMemberLevel())) {
			ringToneRequest.queryClubUser();
		} else {
			updateMiguIcon(UserData.getInstance().getMemberLevel());
		}
	}

	/**
	 * Three exclusive states are checked in order; if none matches, the visibility is left as it
	 * was.
	 */
	private void updateVisibility() {
		if (userData.isValidRingTone()) {
			loginLayout.setVisibility(View.GONE);
			allMyLayout.setVisibility(View.GONE);
			ringSetButton.setVisibility(View.GONE);
			miguLayout.setVisibility(View.GONE);
		} else if (userData.isOpenRingTone()) {
			loginLayout.setVisibility(View.GONE);
			allMyLayout.setVisibility(View.VISIBLE);
			ringSetButton.setVisibility(View.VISIBLE);
			miguLayout.setVisibility(View.VISIBLE);
		} else if (userData.notOpenRingTone()) {
			loginLayout.setVisibility(View.VISIBLE);
			allMyLayout.setVisibility(View.GONE);
			ringSetButton.setVisibility(View.GONE);
			miguLayout.setVisibility(View.GONE);
		}
	}

	public final void refreshViews() {
		updateVisibility();
		updateVisibility();
		// Example: one box and no tones give a count of 1, so the set button shows and the guide
		// stays visible; the guide hides only from two entries up.
		int setCount = toneBoxes.size() + tones.size();
		if (setCount == 0) {
			ringSetButton.setVisibility(View.GONE);
		} else {
			ringSetButton.setVisibility(View.VISIBLE);
		}

		if (setCount > 1) {
			guideLayout.setVisibility(View.GONE);
		} else {
			guideLayout.setVisibility(View.VISIBLE);
		}

		if (toneBoxes.size() == 0) {
			expandableListView.setVisibility(View.GONE);
		} else {
			expandableListView.setVisibility(View.VISIBLE);
		}

		if (tones.size() == 0) {
			ringSetListView.setVisibility(View.GONE);
		} else {
			ringSetListView.setVisibility(View.VISIBLE);
		}

		// List heights are recalculated from the adapters' contents after every change, for the
		// tone list here and for the expandable list through ViewInfo.
		toneAdapter.adjustListHeight(ringSetListView);
		toneAdapter.notifyDataSetChanged();
		toneBoxAdapter.notifyDataSetChanged();
		ViewInfo.setELvHeight(expandableListView, toneBoxAdapter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatisiticUtil.onPause(this);
		// Any open preview window is dismissed when the screen leaves the foreground.
		MusicPlayWindow.getInstance(this).dismiss();
	}

	/**
	 * Merges a tone or box ordered elsewhere into the local lists, saves them through RingUtil and
	 * redraws, then re-queries the server without a progress dialog.
	 */
	public class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			Log.i(logTag, "== r接收广播===" + action);

			if (userData.isOpenRingTone() && "orderRing".equals(action)) {
				boolean coveOld = intent.getBooleanExtra("is_cover", false);// 是否覆盖原来的
				if (coveOld && toneIds != null) { // 清空已设置
					toneIds.clear();
				}
				// Every broadcast clears the default box choice; only a covering box order sets it
				// back, to index 0.
				selectedIndex = -1;
				if ("1".equals(intent.getStringExtra("ringType")) && intent.getSerializableExtra("tone") != null) {
					if (tones == null)
						return;
					if (coveOld && tones.size() > 0) {
						// A covering order with tones present puts the new tone first and records
						// its id as the only id, since toneIds was just cleared.
						tones.add(0, (ToneInfo) intent.getSerializableExtra("tone"));
						toneIds.add(tones.get(0).getToneID());
					} else {
						// Without cover, the tone goes to index toneIds.size() - 1, at least 0.
						// Example: with 3 ids the tone is inserted at index 2.
						tones.add(Math.max(0, toneIds.size() - 1), (ToneInfo) intent.getSerializableExtra("tone"));
					}
				} else if ("2".equals(intent.getStringExtra("ringType")) && intent.getSerializableExtra("toneBox") != null) {
					if (toneBoxes == null)
						return;
					if (coveOld && toneBoxes.size() > 0) {
						// A covering box order puts the new box first and makes it the default
						// through selectedIndex 0.
						toneBoxes.add(0, (ToneBoxInfo) intent.getSerializableExtra("toneBox"));
						toneIds.add(toneBoxes.get(0).getToneBoxID());
						selectedIndex = 0;
					} else {
						toneBoxes.add((ToneBoxInfo) intent.getSerializableExtra("toneBox"));
					}
				}
				// The joined ids and the default index are saved locally before the server sync,
				// so the screen shows the order at once.
				String setIds = RingUtil.splitSetInfosIDS(toneIds);

				// 覆盖原来的设置到本地
				RingUtil.setRingToneDataToLocal(selectedIndex, setIds, toneBoxes, tones);
				refreshViews();
				syncRingTone(false);
			}
		}
	}

	private void syncRingTone(boolean openProgressDialog) {
		// Asks for all settings of the logged-in number, and the reply returns as type 10. Does
		// nothing after onDestroy has cleared ringToneRequest.
		if (ringToneRequest != null) {
			ringToneRequest.queryAllSetting(openProgressDialog,
					PhoneInfoUtils.getLoginPhoneNum());
		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		// 标识这是哪个请求返回的结果信息
		switch (request.reqTypeInt) {
		case 10: {// 查询所有设置
			AllSetToneRespBean response = (AllSetToneRespBean) result;
			if (response != null) {
				if (response.isSuccess()) {
					// RingUtil refills the three shared lists from the reply; a failure shows the
					// server message instead. The guess view is shown in every case, even for a
					// null response.
					RingUtil.setSetTones(response, tones, toneBoxes, toneIds);
					refreshViews();
				} else {
					CommonUtil.showToastInfo(response.getReturnInfo(), MyRingBoxActivity.this);
				}
			}
			guessYouLikeView.setVisibility(View.VISIBLE);
			
			break;
		}
		case 5:// 设置彩铃
		{
			RingRespon response = (RingRespon) result;
			if (response != null) {
				if (response.isSuccess()) {
					Log.i(logTag, selectedIndex + "设置成功---" + pendingToneIds);
					// The ids staged by the set button are stored only on success, with
					// selectedIndex choosing the default box.
					if (pendingToneIds != null) {
						RingUtil.setRingToneDataToLocal(selectedIndex,
								pendingToneIds, toneBoxes, tones);
						pendingToneIds = null;
						refreshViews();
					}
				} else {
					CommonUtil.showToastInfo(response.getReturnInfo(), MyRingBoxActivity.this);
					break;
				}
			}
			break;
		}
		case 9: {
			RingRespon response = (RingRespon) result;
			if (response.isSuccess()) {
				// Removes the entry at deletePosition from the list chosen by deletingToneBox. The
				// statistic below is recorded whether or not the delete succeeded.
				if (deletingToneBox) {
					toneBoxes.remove(deletePosition);
				} else {
					tones.remove(deletePosition);
				}
				refreshViews();
			} else {
				CommonUtil.showToastInfo(response.getReturnInfo(), MyRingBoxActivity.this);
			}
			StatisiticUtil.functiontSatistics(this, "ringtonelib_customize_add_default");
			break;
		}
		case 4: {
			RingRespon response = (RingRespon) result;
			if (response.isSuccess()) {
				// Open-status reply: "1" stores operate flag "0" and runs a full sync; any other
				// value stores "2" and only redraws.
				if ("1".equals(response.getReturnValue())) {// returnvalue=1
															// 已开通
					userData.setOperate_ringtone("0");
					syncRingTone(true);
				} else {// returnvalue=0
					userData.setOperate_ringtone("2");
					refreshViews();
				}
			} else {
				refreshViews();
			}
			break;
		}
		case 11: {
			ResQueryClubUser resp = (ResQueryClubUser) result;
			// Only the first record's member level is used; an empty list changes nothing.
			if (!ListUtils.isEmpty(resp.clubUserInfos)) {
				UserData.getInstance().setMemberLevel(resp.clubUserInfos.get(0).memberLevel);
				updateMiguIcon(resp.clubUserInfos.get(0).memberLevel);
			}
			break;
		}
		}
	}

	@Override
	public void onError(BusinessRequest request, Object error) {

		// Base handling runs first; a failed query-all still reveals the guess view.
		super.onError(request, error);

		switch (request.reqTypeInt) {
			case 10: {// 查询所有设置，如果出错展示猜你喜欢
				guessYouLikeView.setVisibility(View.VISIBLE);
				break;
			}
		}
		
		// A failed behavior-record request has its input written to the award store.
		if (request.paramsObject instanceof BehaviorRecordRequest) {
			BehaviorRecordRequest req = (BehaviorRecordRequest) request.paramsObject;
			AwardDbHelper.getInstance().insertBuyRecord(req.prmIn);
		}
		
	}

	@Override
	protected void onDestroy() {
		// Fields are cleared and nulled, so later callbacks find null values; syncRingTone and the
		// receiver check for that.
		expandableListView = null;
		if (tones != null) {
			tones.clear();
			tones = null;
		}
		if (toneBoxes != null) {
			toneBoxes.clear();
			toneBoxes = null;
		}
		if (toneIds != null) {
			toneIds.clear();
			toneIds = null;
		}

		ringToneRequest = null;
		toneBoxAdapter = null;
		toneAdapter = null;
		ringSetListView = null;

		// 注销广播接收器
		if (receiver != null) {
			// Unregistered before super.onDestroy, pairing with the registration in onCreate.
			unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroy();
	}

	/**
	 * Shared by the set and open buttons and the two guide images. A click on a view with no
	 * matching case, such as the box guide image, does nothing.
	 */
	final class ButtonClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.layoutAds: {
				String url = ServerConfig2.address("http://wap.fj.monternet.com/newyear");
				NetUtils.openUrl(MyRingBoxActivity.this, url);
				return;
			}
			case R.id.btn_ringset: {
				SetToneEvt evt = new SetToneEvt();
				String ids = null;
				// With a default box chosen, that box is set by its id as resource type "2".
				// Otherwise all listed tones are set by their joined ids as type "1".
				if (selectedIndex != -1) {
					ToneBoxInfo info = toneBoxes.get(selectedIndex);
					ids = info.getToneBoxID();
					evt.setResourceType("2");
					evt.setToneBoxID(ids);
				} else {
					ids = RingUtil.SplitSetToneID(tones, false);
					evt.setResourceType("1");
				}
				evt.setToneSetType("1");
				// An id string of one character or fewer counts as no change and only shows a
				// toast. Otherwise the ids wait in pendingToneIds for the type 5 reply.
				if (ids.length() > 1) {
					pendingToneIds = ids;
					evt.setToneIDs(ids.toString());
					ringToneRequest.setTone(evt);
				} else {
					CommonUtil.showToastInfo(R.string.error_nochange_tonering, MyRingBoxActivity.this);
				}

				break;
			}
			case R.id.img_guide_search: {
				startActivity(new Intent(MyRingBoxActivity.this, Ring_SearchActivity.class));
				break;
			}
			case R.id.btn_open_busring: {
				startActivity(new Intent(MyRingBoxActivity.this, Ring_OpenActivity.class));
				break;
			}
			case R.id.fush_ring_iv: {
				syncRingTone(true);
				break;
			}
			}
		}
	}

}
