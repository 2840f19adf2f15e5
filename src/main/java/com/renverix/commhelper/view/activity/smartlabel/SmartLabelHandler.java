/*
 * Main-thread handler for SmartLabelActivity. Any message hides the loading indicator. Message 0
 * builds a SmartLabelExpandableAdapter over activity.labelGroups, sets it on the group list and
 * expands every group.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.view.activity.smartlabel.adapter.SmartLabelExpandableAdapter;

/**
 * @ClassName: SmartLabelHandler
 * @Description: 智能标签处理器
 */
final class SmartLabelHandler extends Handler {
	/**
	 * 所属页面
	 */
	private final SmartLabelActivity activity;

	/**
	 * 构造器
	 * 
	 * @param activity
	 */
	SmartLabelHandler(SmartLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// This runs before the switch, so the loading view closes for every what value, including
		// values that have no case.
		activity.dismissLoading();
		switch (msg.what) {
		// 加载标签数据
		case 0:
			// The adapter copies labelGroups into its own list, so later changes to labelGroups
			// only show up through a new adapter like this one.
			activity.labelAdapter = new SmartLabelExpandableAdapter(activity, activity.labelGroups);
			activity.groupList.setAdapter(activity.labelAdapter);

			int groupCount = activity.labelGroups.size();
			for (int i = 0; i < groupCount; i++) {
				activity.groupList.expandGroup(i);
			}
			break;
		default:

			break;
		}
	}
}
