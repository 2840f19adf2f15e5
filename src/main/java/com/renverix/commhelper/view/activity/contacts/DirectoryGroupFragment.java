/*
 * Shows the user's contact groups as an expandable list inside SmsSeclectContactActivity, with
 * each group row carrying its member contacts and the activity's current selection. Setup in
 * onActivityCreated adds a "自定义标签" header, builds a ContactGroupAdapter over the expandGroups
 * list, and sends message 0 to a GroupHandler. The static helpers take the fragment as an
 * argument. loadGroupData rebuilds expandGroups from ContactGroupManager, and refreshGroupViews
 * hands that list to the adapter and shows or hides the label. The selection map is re-read from
 * the host activity whenever the fragment becomes visible.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.contact.ExpandGroupInfo;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactGroupAdapter;
import com.renverix.commhelper.view.activity.sms.SmsSeclectContactActivity;
import com.renverix.commhelper.view.custom.CompanyHeadView;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class DirectoryGroupFragment extends Fragment {

	private Context context;

	ExpandableListView expandableListView;

	private View rootView;

	private static final String TAG = DirectoryGroupFragment.class
			.getSimpleName();
	
	/**
	 * Created in onActivityCreated and set to null in onDestroy. The first message it receives is
	 * the empty message 0 sent at the end of setup.
	 */
	Handler handler;
	
	ContactGroupAdapter adapter;

	/**
	 * Only setLoaded sets this, and nothing in this class resets it to false.
	 */
	boolean loaded;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent. onActivityCreated looks up every child view
		// through this root, so it must run first.
		rootView = inflater.inflate(R.layout.telephonegroupdirectory, null);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// context is assigned only here, and onResume hands it to BackgroundUtil; the lifecycle
		// runs onActivityCreated before onResume.
		context = getActivity();
		handler = new GroupHandler(this);
		expandableListView = (ExpandableListView) rootView
				.findViewById(R.id.ExpandableListView01);

		// 标签的显示顺序
		List<SmartLableTypeInfo> lableTypes = new ArrayList<SmartLableTypeInfo>();

		SmartLableTypeInfo lableTypeLocal = new SmartLableTypeInfo();
		lableTypeLocal.setLableName("所在地");
		lableTypeLocal
				.setLableType(2);
		lableTypes.add(lableTypeLocal);

		// The header holds only the label text view. refreshGroupViews hides that view, not
		// headerLayout, so the header row itself stays in the list.
		headerLayout = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.linnerlayout, null);
		TextView textView = new TextView(getActivity());
		textView.setGravity(Gravity.LEFT);
		textView.setBackgroundResource(R.color.contact_group_bg);
		textView.setTextSize(15.0f);
		textView.setPadding(10, 0, 0, 0);
		textView.setText("自定义标签");
		customLabelView = textView;
		
		headerLayout.addView(customLabelView);
		// The header is added before setAdapter, which older Android releases require for list
		// headers.
		expandableListView.addHeaderView(headerLayout);
		// The adapter gets the same list instance that loadGroupData clears and refills in place.
		adapter = new ContactGroupAdapter(getActivity(), expandGroups);
		// Both casts require the host to be SmsSeclectContactActivity; any other host throws
		// ClassCastException here.
		adapter.setSelectedNumbers(((SmsSeclectContactActivity) getActivity()).getSelectedContacts());
		adapter.setSelectListener((SmsSeclectContactActivity) getActivity());
		adapter.setItemListener(new GroupExpandCallback(DirectoryGroupFragment.this));
		
		expandableListView.setAdapter(adapter);
		expandableListView.setOnScrollListener(new GroupScrollListener(this));
		
		// Sent last, so the handler's first message arrives only after the views, header and
		// adapter all exist.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		// This drops references to views, data and the dialog. contactBeans is emptied rather than
		// nulled, and super.onDestroy still runs if any step throws.
		try {
			expandGroups = null;
			expandableListView = null;
			handler = null;
			rootView = null;
			if(contactBeans != null){
				contactBeans.clear();
			}
			
			popupDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		};
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		BackgroundUtil.setBackGround(context);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && getActivity() != null) {
			// This can be called before onActivityCreated, when adapter is still null. The map is
			// cached once the activity is attached, and onActivityCreated reads the selection itself.
			selectedMap = ((SmsSeclectContactActivity) getActivity()).getSelectedContacts();
			if (adapter != null) {
				adapter.setSelectedNumbers(selectedMap);
				adapter.notifyDataSetChanged();
			}

		}
	}
	
	/**
	 * 通讯录数据源
	 */
	private List<ContactBean> contactBeans = new ArrayList<ContactBean>(200);

	
	private LoadingDialog popupDialog = null;

	private final int groupType = 0;
	
	private final int childType = 1;

	List<GroupInfo> groupInfos = null;
	
	Map<String, String> selectedMap = new HashMap<String, String>();

	TextView customLabelView = null;
	
	CompanyHeadView companyHeadView = null;
	
	LinearLayout headerLayout = null;
	
	List<ExpandGroupInfo> expandGroups = new ArrayList<ExpandGroupInfo>();
	
	ContactGroupManager groupDataSource = ContactGroupManager.getInstance();

	@Override
	public void onPause() {
		super.onPause();
		// The dialog is dismissed only while it is showing, so pausing with no dialog open does
		// nothing.
		if (popupDialog != null && popupDialog.isShowing()) {
			popupDialog.dismiss();
		}
	}

	static void setLoaded(DirectoryGroupFragment fragment) {
		fragment.loaded = true;
	}

	/**
	 * 读取分组及其成员
	 */
	static void loadGroupData(DirectoryGroupFragment fragment) {
		// The groups are replaced, not appended. The list is cleared, then one ExpandGroupInfo per
		// group is added in getGroups order. For example, groups with ids 3 and 7 give two
		// entries, each holding the members fetched by that id.
		fragment.groupInfos = fragment.groupDataSource.getGroups();
		fragment.expandGroups.clear();
		for (GroupInfo info : fragment.groupInfos) {
			if (!fragment.expandGroups.contains(info)) {
				List<ContactBean> members = ContactGroupManager.getInstance().getGroupContacts(info.getId());
				ExpandGroupInfo expandGroup = new ExpandGroupInfo();
				expandGroup.contactBeans = members;
				expandGroup.groupInfo = info;
				fragment.expandGroups.add(expandGroup);
			}
		}
	}

	/**
	 * 刷新分组列表显示
	 */
	static void refreshGroupViews(DirectoryGroupFragment fragment) {
		// adapter is null until onActivityCreated, so before then only the label visibility is
		// updated.
		if (fragment.adapter != null) {
			fragment.adapter.setGroups(fragment.expandGroups);
			fragment.adapter.notifyDataSetChanged();
		}
		// The label shows only when at least one group exists. customLabelView is assigned in
		// onActivityCreated, so this call needs setup to have run.
		if (fragment.expandGroups != null && fragment.expandGroups.size() > 0) {
			fragment.customLabelView.setVisibility(View.VISIBLE);
		} else {
			fragment.customLabelView.setVisibility(View.GONE);
		}
		// Every refresh starts one more thread running DelayedGroupRefresh.
		new Thread(new DelayedGroupRefresh(fragment)).start();
	}
}
