/*
 * Lists the ring tones configured for a group's paying number. onCreate binds an empty
 * GroupRingToneAdapter to the list. Only if MyCenterActivity.payPhoneNum is set does it ask
 * GroupBusinessRequests for that number's settings, on behalf of the logged-in number; otherwise
 * it shows a toast. The reply arrives in onSuccess, which flattens the tones of every time-slot
 * configuration into one list, copying each slot's start time, end time and time type onto its
 * tones, and hands that list to the adapter.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.GroupRingToneSettingListsRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupRingToneSettingListsData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.RingBannerListsData;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.GroupRingToneAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

public class GroupMemberRingToneListActivity extends BaseActivity {

	private ListView ringToneList;
	private GroupRingToneAdapter adapter;	
	/**
	 * A flat list that is rebuilt on every successful reply; the adapter is given this same list
	 * object.
	 */
	private ArrayList<RingBannerListsData> ringTones = new ArrayList<RingBannerListsData>();
	private TextView noRingToneHint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member_ring_tone_list);
		
		noRingToneHint = (TextView) this.findViewById(R.id.no_ringtone_hint);		
		
		ringToneList = (ListView) this.findViewById(R.id.ring_tone_list);
		adapter = new GroupRingToneAdapter(this);
		ringToneList.setAdapter(adapter);
		
		// A static field set elsewhere; when it is null or empty, no request is sent and the list
		// stays empty.
		if (TextUtils.isEmpty(MyCenterActivity.payPhoneNum)) {
			ToastUtil2.showShort("集团付费号码为空");
		} else {
			String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			String queryPhoneNum = MyCenterActivity.payPhoneNum;
			new GroupBusinessRequests(this).requestGroupRingToneSettingLists(queryPhoneNum ,loginPhoneNum);
		}

	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		// onSuccess can receive replies for other request types; only the group ring tone settings
		// reply is handled here.
		if (GroupRingToneSettingListsRes.class.equals(request.classResult)) {
			LogUtils.d("GroupRingToneSettingListsRes", "GroupRingToneSettingListsRes");
			
			GroupRingToneSettingListsRes response = (GroupRingToneSettingListsRes) result;
			// Cleared first so that a repeated reply replaces the earlier tones instead of adding
			// to them. Example: two slots with 2 and 3 tones give 5 entries.
			ringTones.clear();
			// Missing output or a missing config list shows the hint. An empty but non-null list
			// hides the hint and leaves the list empty.
			if(response.prmOut==null || response.prmOut.DepPlayConfig==null) {
				noRingToneHint.setVisibility(View.VISIBLE);
			} else {
				noRingToneHint.setVisibility(View.GONE);
				for (int i=0; i<response.prmOut.DepPlayConfig.size(); i++) {
					GroupRingToneSettingListsData data = response.prmOut.DepPlayConfig.get(i);
					for (int j=0; j<data.toneDetails.size(); j++) {
						RingBannerListsData ringTone = data.toneDetails.get(j);
						// 将时间的数据也放到RingBannerListsData
						ringTone.startTime = data.startTime;
						ringTone.endTime = data.endTime;
						ringTone.timeType = data.timeType;
						ringTones.add(ringTone);
					}
				}
			}

			// Runs in every branch, so the adapter receives the list even when nothing was added.
			adapter.setTones(ringTones);
			adapter.notifyDataSetChanged();
		}
	}
}
