/*
 * Handles taps on the popup menu of MemberListActivity and acts on positions 0 to 3. Position 0
 * switches the list into selection mode by replacing its adapter. Positions 1 and 2 open
 * GroupMemberActivity for the current label with type 2 or 3, and position 3 deletes the label's
 * group and finishes. The popup is dismissed after any tap.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.view.activity.contacts.GroupMemberActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.ContactSelectAdapter;

/**
 * @ClassName: MemberListItemClickListener
 * @Description: 列表项点击监听器
 */
final class MemberListItemClickListener implements
		AdapterView.OnItemClickListener {
	final MemberListActivity activity;

	MemberListItemClickListener(MemberListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 选择模式切换
		if (position == 0) {
			// The old adapter's selection is cleared before it is replaced, so the new
			// ContactSelectAdapter starts with nothing selected over displayedContacts in the
			// current selectMode.
			activity.adapter.clearSelection();
			activity.adapter = new ContactSelectAdapter(activity,
					activity.displayedContacts, activity.selectMode);
			activity.contactListView.setAdapter(activity.adapter);
			activity.operationType = 2;
			activity.updateSelectMode();
			activity.selectCountView.setVisibility(View.VISIBLE);
		}
		// 打开成员页面（type 2）
		else if (position == 1) {
			Intent handleByLabel = new Intent();
			// A new GroupInfo carrying only the id and title of the current label is sent, not
			// activity.groupInfo itself.
			GroupInfo newGroupBean = new GroupInfo(activity.groupInfo.getId(),
					activity.groupInfo.getTitle());
			handleByLabel.setClass(activity, GroupMemberActivity.class);
			handleByLabel.putExtra("type", 2);
			handleByLabel.putExtra("groupBean", newGroupBean);
			activity.startActivityForResult(handleByLabel, 0);
			// The OK result is set as soon as the member page is launched, so the caller of this
			// activity sees OK even if nothing is changed there.
			activity.setResult(Activity.RESULT_OK);
		}
		// 打开成员页面（type 3）
		else if (position == 2) {
			Intent remove = new Intent();
			GroupInfo newGroupBean = new GroupInfo(activity.groupInfo.getId(),
					activity.groupInfo.getTitle());
			remove.setClass(activity, GroupMemberActivity.class);
			remove.putExtra("type", 3);
			remove.putExtra("groupBean", newGroupBean);
			activity.startActivityForResult(remove, 0);
			activity.setResult(Activity.RESULT_OK);
		}
		// 删除标签
		else if (position == 3) {
			// The group is deleted by its id, then OK is returned to the caller and this screen
			// closes.
			activity.groupManager.deleteGroup(activity.groupInfo.getId());
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		// This runs for every position, including ones outside 0 to 3, which do nothing else.
		activity.popupMenu.dismiss();
	}
}
