/*
 * Edits the days caiyin plays on and its work-time slots. It loads both from the
 * EnterpriseUserData cache, or from the server when nothing is cached, into usePeroids (one entry
 * per day) and workTimes (one entry per slot). Slots are added or replaced from
 * CaiyinUsePeroidSettingActivity results. The commit button sends the slots first and then the
 * week string. The week string is cached before the server answers and is restored from
 * savedWeekSetting when that save fails or errors. Replies are routed by request.classResult in
 * onSuccess and onError.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.req.GroupWorkTimeSettingDataInfo;
import com.renverix.commhelper.bean.companybusiness.res.GroupSettingWeekRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWeekSettingRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWorkTimeRes;
import com.renverix.commhelper.bean.companybusiness.res.GroupWorkTimeSetttingRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTimeData;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.companycaiyin.a.PeriodAdapter;
import com.renverix.commhelper.view.activity.companycaiyin.a.PeroidAdapter;
import com.renverix.commhelper.view.activity.ringtone.MyListView;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>ClassName: CaiyinUsePeroidActivity</p>
 * <p>Description: 使用周期设置</p>
 *
 */
public class CaiyinUsePeroidActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Its length drives the day loop in loadWeekSetting, so weekSetting needs at least that many
	 * characters.
	 */
	private String[] weekNames = null;
	// 工作时间列表
	private MyListView playPeriodListView;
	private MyListView currentPeriodListView;
	
	private TextView addPeriodText;
	private PeroidAdapter usePeroidAdapter;
	/**
	 * Shows workTimes, and each row gets a PeroidRemoveListener bound to this activity.
	 */
	PeriodAdapter workTimeAdapter;
	List<GroupWorkTimeData> workTimes = new ArrayList<GroupWorkTimeData>(); 
	List<UsePeroidBean> usePeroids = new ArrayList<UsePeroidBean>();
	// 提交按钮
	private Button commitButton;
	private GroupBusinessRequests requester;

	private String companyCode;
	private String weekSetting;
	private GroupWeekSettingRes weekSettingRes;
	private GroupWorkTimeRes workTimeRes; 
	/**
	 * saveWeekSetting appends one character per day to this field, then resets it to "" so the
	 * next commit starts fresh. Without the reset, a second commit would build fourteen
	 * characters.
	 */
	private String newWeekSetting = "";
	/** weekSetting before the last change sent, restored when that save fails. */
	private String savedWeekSetting;

	/**
	 * Sent with both save requests. It stays "" when there is no company code.
	 */
	private String managerUsername = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txzsqy_cy_useperoid);
		weekNames = getResources().getStringArray(R.array.weekArray);

		playPeriodListView = (MyListView)findViewById(R.id.playPeriodManageView);
		currentPeriodListView = (MyListView)findViewById(R.id.currentPlayPeriodManageView);

		addPeriodText = (TextView) findViewById(R.id.addUsePeroid);
		commitButton = (Button) findViewById(R.id.commit_peroid_setting);
		commitButton.setOnClickListener(this);

		addPeriodText.setOnClickListener(this);
		
		workTimeAdapter = new PeriodAdapter(this, workTimes);
		workTimeAdapter.setListener(new PeroidRemoveListener(this));
		
		usePeroidAdapter = new PeroidAdapter(this, usePeroids);
		usePeroidAdapter.setListener(new PeroidCheckListener(this));
		
		playPeriodListView.setAdapter(workTimeAdapter);
		currentPeriodListView.setAdapter(usePeroidAdapter);
		
		requester = new GroupBusinessRequests(this);
		companyCode = EnterpriseUserData.getInstance().getCurrentCompany();
		weekSetting = EnterpriseUserData.getInstance().getGroupWeekSetting();
		workTimeRes = EnterpriseUserData.getInstance().getGroupWorkTime();
		
		// With no company code, a toast is shown, but the load requests below are still sent with
		// that empty code.
		if (companyCode == null || companyCode.equals("")) {
			ToastUtil2.showLong(R.string.pro_caiyin_noeccode);
		} else {
			// Needs a cached phone-group response whose eclist has at least one entry. It takes
			// the first entry's username.
			managerUsername = EnterpriseUserData.getInstance().getphoneGroupRes().prmOut.eclist.get(0).username; 
		}
		
		// Unlike CaiyinGroupActivity, cached values are used as they are, with no refresh request.
		if (weekSetting == null || weekSetting.equals("")) {
			requester.requestGroupWeekSetting(companyCode, true);
		} else {
			loadWeekSetting();
		}
		
		if (workTimeRes == null) {
			requester.requestGroupWorkTime(companyCode, true);
		} else {
			loadWorkTimes();
		}
	}
	
	/**
	 * Finds the view by reflection on the R.id field named "cy_week" plus the day number, e.g. index
	 * 0 (Monday) gives cy_week1. Renaming those ids makes this do nothing, with no error.
	 */
	final void setWeekColor(int wIndex, int color) {
		Field[] fields = R.id.class.getFields();
		for (int i = 0; i < fields.length; i++) {
		    if (fields[i].getName().equals("cy_week" + (wIndex + 1))) {
		    	try {
					((TextView)findViewById(fields[i].getInt(fields[i])))
							.setTextColor(color);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
    		}
		}
	}
	
	/**
	 * Colours only the days that are checked. Index i in usePeroids maps to the view cy_week(i+1).
	 * Days that are not checked keep whatever colour they already have.
	 */
	private void highlightSelectedDays() {
		for (int i = 0; i < usePeroids.size(); i++) {
			if (usePeroids.get(i).play) {
				setWeekColor(i, 0xFF96CC0C);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Request code 100. onActivityResult ignores it and acts on the result code alone.
		case R.id.addUsePeroid:
			startActivityForResult(new Intent(CaiyinUsePeroidActivity.this, 
					CaiyinUsePeroidSettingActivity.class) ,100); 
			break;
		case R.id.commit_peroid_setting :
				// Both saves go out on each commit. The work-time request is always sent; the week
				// request only when the string changed.
				saveWorkTimes();
				saveWeekSetting();
				break;
		default:
			break;
		}
		super.onClick(v);
	}
	
	/**
	 * Writes '1' or '0' per day in usePeroids order, e.g. Monday and Wednesday checked gives
	 * "1010000". The cache is updated before the server answers and restored if the save fails;
	 * the request is sent only when the value changed.
	 */
	private void saveWeekSetting() {
		for (UsePeroidBean beans : usePeroids) {
			if (beans.play) {
				newWeekSetting += "1";
			} else {
				newWeekSetting += "0";
			}
		}
		if (!newWeekSetting.equals(weekSetting)) {
			savedWeekSetting = weekSetting;
			weekSetting = newWeekSetting;
			EnterpriseUserData.getInstance().setGroupWeekSetting(newWeekSetting);
			requester.requestGroupSettingWeek(companyCode, newWeekSetting, managerUsername);
		}
		newWeekSetting = "";
	}
	
	private void saveWorkTimes() {
		// Wraps the same workTimes list, cast to ArrayList, which is the type it was created with.
		// It is cached before the request, and a failed save does not restore the old value.
		GroupWorkTimeRes workTimeSetting = new GroupWorkTimeRes();
		workTimeSetting.prmOut.WeekTime = (ArrayList<GroupWorkTimeData>)workTimes;
		// 修改本地WorkTime存储
		EnterpriseUserData.getInstance().setGroupWorkTime(workTimeSetting);
		
		ArrayList<GroupWorkTimeSettingDataInfo> workTimeSettings
				= new ArrayList<GroupWorkTimeSettingDataInfo>();
		for (int i = 0; i < workTimes.size(); i++) {
			GroupWorkTimeSettingDataInfo temp = new GroupWorkTimeSettingDataInfo();
			// formatTime strips colons, so "09:00" becomes "0900".
			temp.begintime = formatTime(workTimes.get(i).starttime);
			temp.endtime = formatTime(workTimes.get(i).endtime);
			workTimeSettings.add(temp);
		}
		
		requester.requestGroupWorkTimeSetting(companyCode, workTimeSettings, managerUsername);
	}
	
	/**
	 * Copies into the existing workTimes list because workTimeAdapter holds that list.
	 */
	private void loadWorkTimes() {
		List<GroupWorkTimeData> times = workTimeRes.prmOut.WeekTime;
		workTimes.clear();
		for (GroupWorkTimeData time : times ) {
			workTimes.add(time);
		}
		workTimeAdapter.notifyDataSetChanged();
	}
	
	@Override 
    protected void onActivityResult(int requestCode, int resultCode , Intent data){ 
		// A null intent, for example when the user leaves the child screen without saving, changes
		// nothing.
		if (data != null) {
			String startTime = data.getExtras().getString("startTime");
			String endTime = data.getExtras().getString("endTime");
			GroupWorkTimeData workTime = new GroupWorkTimeData();
			workTime.starttime = startTime;
			workTime.endtime = endTime;
			switch (resultCode) {
			// Result code 250 appends a new slot. Result code 500 replaces the slot at the
			// returned "id" index, keeping its position, so "id" must be a valid index into
			// workTimes.
			case 250:
				workTimes.add(workTime);
				workTimeAdapter.notifyDataSetChanged();
				break;
			case 500:
				int id = data.getExtras().getInt("id");
				workTimes.remove(id);
				workTimes.add(id, workTime);
				workTimeAdapter.notifyDataSetChanged();
				break;
			default:
				break;
			}	
		}
		super.onActivityResult(requestCode, resultCode, data);
    }
 	
 	/**
 	 * Returns "9999" for null. For example, "18:30" becomes "1830".
 	 */
 	public static String formatTime(String timeSetting) {
	 	return timeSetting != null ? timeSetting.replace(":", "") : "9999";
	}
	
	/**
	 * One day row: the day name and whether caiyin plays on that day.
	 */
	public final class UsePeroidBean {
		private String usePeroid;
		private boolean play;
		public final String getUsePeroid() {
			return usePeroid;
		}
		public final void setUsePeroid(String usePeroid) {
			this.usePeroid = usePeroid;
		}
		public final boolean getPlay() {
			return play;
		}
		public final void setPlay(boolean play) {
			this.play = play;
		}
		@Override
		public final String toString() {
			return "UsePeroidBean [usePeroid=" + usePeroid + ", play=" + play
					+ "]";
		}
		
	}
	
	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		if (GroupWeekSettingRes.class.equals(request.classResult)) {
			// Falls back to "0000000" on a null reply, a null prmOut, resp_code "1" or an empty
			// workday. When the server did answer, its resp_desc is shown as a toast.
			if (result == null || ((GroupWeekSettingRes) result).prmOut == null ||
					((GroupWeekSettingRes) result).prmOut.resp_code.equals("1") ||
					"".equals(((GroupWeekSettingRes) result).prmOut.workday))
			{
				weekSetting = "0000000";
				loadWeekSetting();
				if (result != null && ((GroupWeekSettingRes) result).prmOut != null) {
					ToastUtil2.showShort(((GroupWeekSettingRes) result).prmOut.resp_desc);
				}
			} else {
				weekSettingRes = (GroupWeekSettingRes) result;
				Log.e(getClass().getName(),"333333333333333333333333333"+weekSetting);
				weekSetting = weekSettingRes.prmOut.workday;
				// A workday whose length is not seven is reported and reset to no days, and that
				// value is then cached below.
				if (weekSetting.length() != 7) {
					ToastUtil2.showLong(R.string.pro_caiyin_retrundataerror);
					weekSetting = "0000000";
				}
				loadWeekSetting();
			}
			EnterpriseUserData.getInstance().setGroupWeekSetting(weekSetting);

		} else if (GroupWorkTimeRes.class.equals(request.classResult)) {
			
			if (result == null || ((GroupWorkTimeRes) result).prmOut == null ||
					((GroupWorkTimeRes) result).prmOut.resp_code.equals("1") ||
					((GroupWorkTimeRes) result).prmOut.WeekTime == null)
			{
				GroupWorkTimeRes res = new GroupWorkTimeRes();
				
				GroupWorkTimeData workTimeData = new GroupWorkTimeData(); 
				// The fallback slot is written in the colon-free form "0900"-"1800" and, unlike in
				// CaiyinGroupActivity, it is cached at the end of this branch.
				workTimeData.starttime = "0900";
				workTimeData.endtime = "1800";
				res.prmOut.WeekTime.add(workTimeData);
				workTimeRes = res;
				loadWorkTimes();
				
				if (result != null && ((GroupWorkTimeRes) result).prmOut != null) {
					ToastUtil2.showShort(((GroupWorkTimeRes) result).prmOut.resp_desc);
				}
			} else {
				workTimeRes = (GroupWorkTimeRes) result;
				loadWorkTimes();
			}
			EnterpriseUserData.getInstance().setGroupWorkTime(workTimeRes);
			

		} else if(GroupSettingWeekRes.class.equals(request.classResult)) {
			// resp_code "1" means the week save failed, so the previous value is restored. A null
			// reply or a null prmOut leaves the new value in place with no message.
			if (result != null && ((GroupSettingWeekRes) result).prmOut != null) {
				if (((GroupSettingWeekRes) result).prmOut.resp_code.equals("1")) {
					restoreWeekSetting();
					ToastUtil2.showShort(((GroupSettingWeekRes) result).prmOut.resp_desc);
				} else {
					ToastUtil2.showShort(R.string.pro_caiyin_usePeroidSuccess);
				}
			}
		} else if(GroupWorkTimeSetttingRes.class.equals(request.classResult)) {
			// Only resp_code "1" counts as a failure here. Anything else, including a null reply,
			// shows the success toast.
			if (result != null && ((GroupWorkTimeSetttingRes) result).prmOut != null
					&& ((GroupWorkTimeSetttingRes) result).prmOut.resp_code.equals("1")) {
				ToastUtil2.showShort(((GroupWorkTimeSetttingRes) result).prmOut.resp_desc);
			} else {
				ToastUtil2.showShort(R.string.pro_caiyin_usePeroidSuccess);
			}
		}
		super.onSuccess(request, result);
	}

	@Override
	public void onError(BusinessRequest request, Object result) {
		// A transport error on the week save rolls back the cache the same way a refused save
		// does.
		if (GroupSettingWeekRes.class.equals(request.classResult)) {
			restoreWeekSetting();
		}
		super.onError(request, result);
	}

	/**
	 * savedWeekSetting is set only in saveWeekSetting, just before a week request is sent, so it
	 * holds the value from before that request.
	 */
	private void restoreWeekSetting() {
		weekSetting = savedWeekSetting;
		EnterpriseUserData.getInstance().setGroupWeekSetting(savedWeekSetting);
	}
	
	/**
	 * Adds one UsePeroidBean per entry in weekNames, checked when the matching character is '1'.
	 * For example, "1010000" checks the first and third days. It then colours those days and
	 * refreshes the list.
	 */
	private void loadWeekSetting() {
		char[] chars = weekSetting.toCharArray();
		List<Boolean> weeks = new ArrayList<Boolean>();
		for (char ch : chars) {
			if (ch == '1') {
				weeks.add(true);
			} else {
				weeks.add(false);
			}
		}
		UsePeroidBean beanTemp = null;
		for (int i = 0; i < weekNames.length; i++) {
			beanTemp = new UsePeroidBean();
			beanTemp.setUsePeroid(weekNames[i]);
			beanTemp.setPlay(weeks.get(i));
			usePeroids.add(beanTemp);
		}
		highlightSelectedDays();
		usePeroidAdapter.notifyDataSetChanged();
	}
}
