/*
 * Shows contact labels as a two-group expandable list: custom labels with their member counts, and
 * a smart-group entry for location. loadData shows a cancelable loading dialog and starts
 * SmartLabelRefreshTask on a new thread. buildLabelData rebuilds labelGroups and sends message 0
 * to SmartLabelHandler, and dismissLoading closes the dialog. Results from screens opened by child
 * clicks trigger a reload or are passed back to this screen's caller.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.market.ContactGroupManager;
import com.renverix.commhelper.market.LabelRepository;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.smartlabel.adapter.SmartLabelExpandableAdapter;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmartLabelActivity extends BaseActivity {

	private LabelRepository labelDataHelper;
	/**
	 * Group order matters: index 0 holds custom labels and index 1 the smart groups, matching the
	 * group positions that SmartLabelChildClickListener switches on.
	 */
	ArrayList<SmartLableTypeInfo> labelGroups = new ArrayList<SmartLableTypeInfo>();
	ExpandableListView groupList;
	SmartLabelExpandableAdapter labelAdapter;
	private ImageView setLabelButton;
	private ImageView createLabelButton;
	private LoadingDialog loadingDialog;
	private ContactGroupManager groupManager = new ContactGroupManager();

	String fromSource;

	private Handler handler = new SmartLabelHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_smartlabel);
		labelDataHelper = new LabelRepository(this);
		fromSource = getIntent().getStringExtra("from");
		setLabelButton = (ImageView) findViewById(R.id.set_label);
		createLabelButton = (ImageView) findViewById(R.id.create_label);
		groupList = (ExpandableListView) findViewById(R.id.list);
		groupList.setOnGroupClickListener(new SmartLabelGroupClickListener(this));
		groupList.setOnChildClickListener(new SmartLabelChildClickListener(this));
		setLabelButton.setOnClickListener(new SmartLabelGroupManagerClick(this));
		createLabelButton.setOnClickListener(new SmartLabelGroupMemberClick(this));
		loadData();
	}

	
	
	/**
	 * Request 0 reloads only on RESULT_OK. Request 1 passes an OK result and its data back to this
	 * screen's caller, and finishes in every case.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
		switch (requestCode) {
		case 0:
			if (resultCode == Activity.RESULT_OK) {
				loadData();
			}
			break;
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				setResult(Activity.RESULT_OK, arg2);
			}
			finish();
			break;

		default:
			break;
		}
	}



	/**
	 * Shares the instance monitor with buildLabelData, so neither runs while the other holds it.
	 * The dialog is created once and reused.
	 */
	private synchronized void loadData() {

		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(true);
		}

		String dialogStr = "正在加载中";
		if (dialogStr.trim().length() > 0) {
			loadingDialog.setMessage("正在加载中");
		}

		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		new Thread(new SmartLabelRefreshTask(this)).start();

	}

	/**
	 * Rebuilds labelGroups from scratch. First come the custom groups from the group manager, each
	 * with its member count and sorted, then the smart group with a single location entry. Message
	 * 0 is sent only after both groups are in place.
	 */
	final synchronized void buildLabelData() {
		Log.d("runInitData", "runInitData");
		// Cleared first so that repeated loads don't add the groups twice.
		labelGroups.clear();
		SmartLableTypeInfo userLabel = new SmartLableTypeInfo();
		userLabel.setLableName("自定义标签");
		userLabel.setLableType(2);

		List<GroupInfo> customGroups = groupManager.listGroups();
		for(GroupInfo contactGroup : customGroups)	{
			SmartLableTypeInfo contactBean = new SmartLableTypeInfo();
			contactBean.setLableName(contactGroup.getTitle());
			contactBean.setLableId(contactGroup.getId());
			contactBean.setLableType(2);
			int count = groupManager.countGroupMembers(contactGroup.getId());
			contactBean.setLableCount(count);
			userLabel.addChild(contactBean);
		}
		sortChildren(userLabel);
		labelGroups.add(userLabel);
		SmartLableTypeInfo groupLabel = new SmartLableTypeInfo();
		groupLabel.setLableName("智能分组");
		groupLabel.setLableType(1);
		SmartLableTypeInfo region = new SmartLableTypeInfo();
		region.setLableName("所在地");
		region.setLableType(2);
		groupLabel.addChild(region);
		sortChildren(groupLabel);
		labelGroups.add(groupLabel);

		handler.sendEmptyMessage(0);
	}

	/**
	 * Sorts the children in place, using a new SmartLableTypeInfo as the Comparator.
	 */
	private static void sortChildren(SmartLableTypeInfo group) {
		Comparator<SmartLableTypeInfo> c = new SmartLableTypeInfo();
		Collections.sort(group.getChilds(), c);
	}

	public final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public class SmartCollectBroadCastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads the labels each time a label_collect_end broadcast arrives.
			if (intent.getAction().equals("com.renverix.label_collect_end")) {
				loadData();
			}
		}
	}
}
