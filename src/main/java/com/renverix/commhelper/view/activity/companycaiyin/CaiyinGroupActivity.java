/*
 * Shows the group's caiyin contents that are approved and enabled, the days of the week they play
 * on, and a popup of work-time slots. onCreate takes the admin flag from the intent or from the
 * EnterpriseUserData singleton, and shows the settings button only to admins. Each onResume
 * requests the content list. For the week setting and the work time, it shows any cached value
 * first and then requests a fresh one. onSuccess tells replies apart by request.classResult,
 * updates the views and writes the results back to that shared cache, which
 * CaiyinUsePeroidActivity also reads and writes.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupCaiyingListRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupCounterRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWeekSettingRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWorkTimeRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupCounterInfoData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTimeData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.Groupcaiyinglist;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.companycaiyin.a.StringListAdapter;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class CaiyinGroupActivity extends BaseActivity {
	private ImageButton titleRightButton;// 管理按钮

	private TextView useDayText;	
	private ListView ListView; 
	private Context context;
	private GroupBusinessRequests requester;

	private GroupCaiyingListRes caiyinListRes;
	private GroupWeekSettingRes weekSettingRes;
	private GroupWorkTimeRes workTimeRes;
	
	/**
	 * Holds the "start-end" labels shown in the popup. loadWorkTimeLabels replaces the whole list
	 * on each call, so onClick always reads the latest one.
	 */
	private ArrayList<String> workTimeLabels = new ArrayList<String>();
	/**
	 * One character per day, Monday first, where '1' means the day is on. For example, "1100000"
	 * is displayed as 周一 周二.
	 */
	private String weekSetting;

	/**
	 * Order must match the character order of weekSetting, because showWeekDays pairs them by
	 * index.
	 */
	private String[] weekDayNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
	
	ImageView scanImage;
	private LinearLayout scanLayout;
	/**
	 * The adapter was built on this exact list, so onSuccess clears and refills it in place rather
	 * than assigning a new one.
	 */
	private ArrayList<String> enabledContents = new ArrayList<String>();
	private ArrayList<Groupcaiyinglist> contentList= new ArrayList<Groupcaiyinglist>();
	private ArrayList<GroupCounterInfoData> counterList= new ArrayList<GroupCounterInfoData>();
	private StringListAdapter contentAdapter;
	private String displayText = "";
	
	ActionPopupMenu optionPopup;

	/**
	 * "1" marks an admin; any other value, including the fallback "2", hides the settings button.
	 */
	private String adminFlag = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txzsqy_cy_box);
		context = this;
		
		adminFlag = getIntent().getStringExtra("isAdminManager");
		
		// With no extra in the intent, the manager flag from the user data decides: true gives
		// "1", false gives "2".
		if(TextUtils.isEmpty(adminFlag)) {	
		adminFlag = (EnterpriseUserData.getInstance().getIsManager()) ? "1": "2";
			}
		
		Log.e("caiyingroup",adminFlag+"555");
		
		requester = new GroupBusinessRequests(context);
		
		ListView = (ListView)findViewById(R.id.xListView);
		useDayText = (TextView) findViewById(R.id.cy_useDay);
		
		scanLayout = (LinearLayout)findViewById(R.id.scanCy);
		scanLayout.setOnClickListener(this);
		
		titleRightButton = ((ActivityTitle) findViewById(R.id.cyactivityTitle)).getRightButton();

		// Only the admin sees the right title button, which opens CaiyinSettingUpActivity.
		if (!adminFlag.equals("1")) {
			((ActivityTitle) findViewById(R.id.cyactivityTitle)).setRightVisibility(View.INVISIBLE);
		}else {
			((ActivityTitle) findViewById(R.id.cyactivityTitle)).setRightVisibility(View.VISIBLE);
		}
		
		scanImage =(ImageView)findViewById(R.id.scan_cy_img);
		
		titleRightButton.setOnClickListener(this);
		contentAdapter = new StringListAdapter(this, enabledContents);
		ListView.setAdapter(contentAdapter);
	}

	@Override
	protected void onResume() {
		// Runs each time the screen comes back to the front, so changes made in the settings
		// screens are fetched again.
		String cpCode = EnterpriseUserData.getInstance().getCurrentCompany();
		requester.requestGroupCaiyingList(cpCode);
		
		String currentUser = EnterpriseUserData.getInstance().getCurrentUsername();

		if (adminFlag.equals("1")) {
		}

		weekSetting = EnterpriseUserData.getInstance().getGroupWeekSetting();
		workTimeRes = EnterpriseUserData.getInstance().getGroupWorkTime();
		
		// With a cached value, the days are shown at once and then refreshed from the server. With
		// no cache, the screen waits for the reply.
		if (weekSetting == null || weekSetting.equals("")) {
			requester.requestGroupWeekSetting(cpCode, true);
		} else {
			showWeekDays();
			requester.requestGroupWeekSetting(cpCode, false);
		}
		
		if (workTimeRes == null) {
			requester.requestGroupWorkTime(cpCode, true);
		} else {
			loadWorkTimeLabels();
			requester.requestGroupWorkTime(cpCode, false);
		}
		super.onResume();
	}

	/**
	 * Builds the label by pairing each character with a day name. For example, "1010000" gives "周一
	 * 周三 ". Needs at least seven characters; onSuccess forces server values to exactly seven.
	 */
	private void showWeekDays() {
		displayText = "";
		char[] chars = weekSetting.toCharArray();
		List<Boolean> weeks = new ArrayList<Boolean>();
		for (char ch : chars) {
			if (ch == '1') {
				weeks.add(true);
			} else {
				weeks.add(false);
			}
		}
		
		for (int i = 0; i < weekDayNames.length; i++) {
			if (weeks.get(i)) {
				displayText += weekDayNames[i] + " ";
			}
		}
		useDayText.setText(displayText);
		useDayText.setTextColor( 0xFF96CC0C);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtnTitleRight:
			startActivity(new Intent(CaiyinGroupActivity.this, CaiyinSettingUpActivity.class));
			break;
		case R.id.scanCy:
			// Swaps the icon to its open form while the popup is showing.
			scanImage.setImageResource(R.drawable.scan_cy_time_open);
			optionPopup = new ActionPopupMenu(this, (byte) 0);
			optionPopup.setOnItemClickListener(new GroupItemClickListener(this));
			optionPopup.setOnDismissListener(new GroupDismissListener(this));//popuwindow消失监听
			// workTimeLabels is filled only by loadWorkTimeLabels; until cached work time or a
			// work-time reply arrives, the list is empty.
			optionPopup.showMenu(v, workTimeLabels.toArray(new String[workTimeLabels.size()]));//弹出popuwindow
			optionPopup.update();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Needs workTimeRes with a non-null prmOut.WeekTime. For example, one slot from 09:00 to 18:00
	 * becomes the label "09:00-18:00".
	 */
	private void loadWorkTimeLabels() {
		workTimeLabels = new ArrayList<String>();
		List<GroupWorkTimeData> workTimes = workTimeRes.prmOut.WeekTime;
		for (GroupWorkTimeData workTime : workTimes) {
			Log.e(displayText, workTime.starttime + "-" + workTime.endtime);
			workTimeLabels.add(workTime.starttime + "-" + workTime.endtime);
		}
	}
	
	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		
		if (GroupCaiyingListRes.class.equals(request.classResult)) {
			caiyinListRes = (GroupCaiyingListRes) result;

			// A null contents list only shows a toast; the lists and the cache keep their previous
			// values.
			if(caiyinListRes.prmOut.contents != null){
				contentList.clear();
				enabledContents.clear();
				contentList.addAll(caiyinListRes.prmOut.contents);
				
				// Caches the whole reply, not just the filtered entries.
				EnterpriseUserData.getInstance().setCaiyinlistRes(caiyinListRes);
				
				// 往enabledContents里添加有效的彩音
				for(Groupcaiyinglist temp: contentList) {
					String content = temp.content;
					String contentID = temp.contentid;
					String status = temp.status;
					String reason = temp.reason;
					boolean isenable = temp.isenable;
					// Only entries with status "2" that are also enabled reach the visible list.
					if (status.equals("2") && isenable) {
						enabledContents.add(content);
					}
				}
				contentAdapter.notifyDataSetChanged();
			} else {
				ToastUtil2.showLong(R.string.msg_noCurrentCaiyin);
			}
		} else if (GroupCounterRes.class.equals(request.classResult)) {
			GroupCounterRes rsp = (GroupCounterRes) result;
			// counterList is replaced by the reply's list, and the reply is cached only when that
			// list is non-empty.
			if (rsp.prmOut != null) counterList = rsp.prmOut.managerobjlist;
			if(rsp.prmOut != null && !ListUtils.isEmpty(counterList)){
			EnterpriseUserData.getInstance().setGroupCounterRes(rsp);
			}
		} else if (GroupWeekSettingRes.class.equals(request.classResult)) {
			
			// A null reply, a null prmOut, resp_code "1" or an empty workday all fall back to
			// "0000000", meaning no days. The toast appears only when the server actually returned
			// a prmOut.
			if (result == null || ((GroupWeekSettingRes) result).prmOut == null ||
					((GroupWeekSettingRes) result).prmOut.resp_code.equals("1") ||
					"".equals(((GroupWeekSettingRes) result).prmOut.workday))
			{
				weekSetting = "0000000";
				showWeekDays();
				if (result != null && ((GroupWeekSettingRes) result).prmOut != null) {
					ToastUtil2.showShort("未设置播放周期");
				}
			} else {
				weekSettingRes = (GroupWeekSettingRes) result;
				weekSetting = weekSettingRes.prmOut.workday;
				// A workday of any length other than seven is treated as a load error and reset to
				// no days.
				if (weekSetting.length() != 7) {
					ToastUtil2.showLong(R.string.msg_loadError);
					weekSetting = "0000000";
				}
				showWeekDays();
			}
			// The value that reaches the cache here can be the fallback as well as the server's
			// value.
			EnterpriseUserData.getInstance().setGroupWeekSetting(weekSetting);
		} else if (GroupWorkTimeRes.class.equals(request.classResult)) {
			
			// Same fallback rules as the week setting, except that the default is a single
			// 09:00-18:00 slot. That default is used for display only and is not written to the
			// cache.
			if (result == null || ((GroupWorkTimeRes) result).prmOut == null ||
					((GroupWorkTimeRes) result).prmOut.resp_code.equals("1") ||
					((GroupWorkTimeRes) result).prmOut.WeekTime == null)
			{
				GroupWorkTimeRes res = new GroupWorkTimeRes();
				ArrayList<GroupWorkTimeData> timeArray = new
						ArrayList<GroupWorkTimeData>();
				GroupWorkTimeData workTimeData = new GroupWorkTimeData(); 
				workTimeData.starttime = "09:00";
				workTimeData.endtime = "18:00";
				timeArray.add(workTimeData);
				res.prmOut.WeekTime = timeArray;
				workTimeRes = res;
				loadWorkTimeLabels();
				
				if (result != null && ((GroupWorkTimeRes) result).prmOut != null) {
					ToastUtil2.showShort("未设置生效时段");
				}
			} else {
				workTimeRes = (GroupWorkTimeRes) result;
				loadWorkTimeLabels();
				EnterpriseUserData.getInstance().setGroupWorkTime(workTimeRes);
			}
			super.onSuccess(request, result);
		}
	}
	
}
