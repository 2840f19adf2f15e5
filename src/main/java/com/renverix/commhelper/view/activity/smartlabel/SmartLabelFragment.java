/*
 * Fragment form of the smart label screen. onCreateView inflates the layout, registers a receiver
 * for the label-collect-end broadcast, wires the expandable list and both buttons, then loads
 * data. loadData shows a cancelable loading dialog and starts SmartLabelLoadTask on a new thread;
 * dismissLoading closes that dialog. The receiver is registered on the host activity's context,
 * reloads on each broadcast and is unregistered in onDestroyView.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.market.LabelRepository;
import com.renverix.commhelper.view.activity.smartlabel.adapter.SmartLabelExpandableAdapter;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 智能标签
 */
public class SmartLabelFragment extends Fragment {

	private LabelRepository labelDataHelper;
	ArrayList<SmartLableTypeInfo> labelGroups = new ArrayList<SmartLableTypeInfo>();
	com.renverix.commhelper.market.ContactGroupManager groupManager = new com.renverix.commhelper.market.ContactGroupManager();

	ExpandableListView groupList;
	SmartLabelExpandableAdapter labelAdapter;

	private ImageView setLabelButton;
	private ImageView createLabelButton;

	String fromSource;

	Handler handler = new SmartLabelFragmentHandler(this);
	private LoadingDialog loadingDialog;
	private View rootView;
	/**
	 * Non-null only from registration in onCreateView until onDestroyView, whose null check and
	 * reset stop a second unregister.
	 */
	private SmartCollectBroadCastReceiver collectReceiver;
	/**
	 * Host activity captured in onCreateView; registering and unregistering both use it, so the
	 * two calls act on the same context.
	 */
	Context context;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		if (collectReceiver != null) {
			context.unregisterReceiver(collectReceiver);
			collectReceiver = null;
		}
		super.onDestroyView();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.act_smartlabel_fragment, null);
		context = getActivity();

		labelDataHelper = new LabelRepository(context);
		fromSource = getActivity().getIntent().getStringExtra("from");
		
		collectReceiver = new SmartCollectBroadCastReceiver();
		IntentFilter filter  = new IntentFilter("com.renverix.label_collect_end");
		// Registered again on every view creation; each onDestroyView unregisters it, so
		// registration follows the view's lifetime.
		context.registerReceiver(collectReceiver , filter );

		setLabelButton = (ImageView) rootView.findViewById(R.id.set_label);
		createLabelButton = (ImageView) rootView
				.findViewById(R.id.create_label);

		groupList = (ExpandableListView) rootView.findViewById(R.id.list);
		groupList
				.setOnGroupClickListener(new SmartLabelGroupClickBlocker(this));
		groupList.setOnChildClickListener(new SmartLabelChildClickListener2(
				SmartLabelFragment.this));

		setLabelButton.setOnClickListener(new SmartLabelManageClick(this));
		createLabelButton.setOnClickListener(new SmartLabelMemberClick(this));
		loadData();

		return rootView;
	}

	/**
	 * Builds the dialog on first use and reuses it afterwards, showing it only when it is not
	 * already showing.
	 */
	private void loadData() {

		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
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
		new Thread(new SmartLabelLoadTask(this)).start();

	}

	/**
	 * Sorts the group's children in place, using a new SmartLableTypeInfo as the Comparator.
	 */
	static void sortChildren(SmartLableTypeInfo group) {
		SmartLableTypeInfo comparator = new SmartLableTypeInfo();
		Collections.sort(group.getChilds(), comparator);
	}

	public final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	public class SmartCollectBroadCastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reloads the labels each time label collection ends.
			if (intent.getAction().equals("com.renverix.label_collect_end")) {
				loadData();
			}
		}
	}
}
