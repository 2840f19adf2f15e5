/*
 * Lists the user's contact groups and lets the user add, rename and delete groups and change their
 * members. Adding a group goes through the dialog field opened by onClickTitleRight. Per-group
 * actions arrive in GroupActionHandler.onGroupSelected as codes 1 to 4: 1 deletes, 2 and 3 open
 * GroupMemberActivity with that code as "type", and 4 opens a rename dialog. saveGroupTitle
 * applies the typed text for both add (0) and rename (4). Changes end in refreshGroups, and a
 * return from GroupMemberActivity refreshes only when it reports isChange as true.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.view.activity.contacts.adapter.GroupListAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.GroupSelectPopup;

public class GroupManagerActivity extends Activity {
    private ListView groupListView;
    private CommonDialog editDialog;
    GroupListAdapter groupAdapter = null;
    ContactGroupManager groupManager = ContactGroupManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_manager_layout);
        this.groupListView = (ListView) findViewById(R.id.groupList);
        // The adapter receives the GroupActionHandler, which is how row actions reach
        // onGroupSelected.
        this.groupAdapter = new GroupListAdapter(this, this.groupManager.loadGroups(false), new GroupActionHandler());
        this.groupListView.setAdapter(this.groupAdapter);
    }

    public void onClickTitleRight(View view) {
        // A new dialog is built on each tap and stored in the dialog field, which saveGroupTitle
        // and the cancel listener read.
        this.dialog = new CommonDialog(this);
        this.dialog.setInputHintRes(R.string.group_add_hint);
        this.dialog.setLeftButtonResValue(R.string.group_add_next);
        this.dialog.setRightButtonRes(R.string.cenal);
        this.dialog.showVoiceSearch();
        this.dialog.setTitleResId(R.string.group_add_title);
        this.dialog.centerTitle();
        // The fully qualified name refers to the package-level GroupManagerItemListener class, not
        // the nested class of the same name declared below.
        this.dialog.setVoiceSearchListener(new com.renverix.commhelper.view.activity.contacts.GroupManagerItemListener(this));
        this.dialog.setLeftButtonListener(new GroupMemberOpenListener(this));
        // The input is cleared so text from a previous add does not carry over.
        this.dialog.setInputText("");
        this.dialog.show();
    }

    /**
     * 根据输入框内容新建分组(action 0)或修改组名(action 4)
     */
    static GroupInfo saveGroupTitle(GroupManagerActivity activity, CommonDialog inputDialog, int action, int groupId) {
        GroupInfo group = null;
        String title = inputDialog.getInputView().getText().toString();
        // TextUtils.isEmpty rejects only null or zero-length text, so a title of spaces is
        // accepted.
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(activity, R.string.group_add_nothing, Toast.LENGTH_SHORT).show();
        } else {
            // Only action 0 returns a group. For example, action 4 with groupId 12 and "Family"
            // calls renameGroup(12, "Family") and returns null. An unknown action saves nothing
            // but still refreshes.
            switch (action) {
                case 0:
                    group = activity.groupManager.addGroup(title);
                    break;
                case 4:
                    activity.groupManager.renameGroup(groupId, title);
                    break;
                default:
                    break;
            }
            activity.refreshGroups();
        }
        return group;
    }

    /**
     * 点击修改组名后显示dialog 的Listener
     *
     */
    private final class EditDialogCancelListener implements View.OnClickListener {
        final GroupActionHandler actionHandler;

        EditDialogCancelListener(GroupActionHandler actionHandler) {
            this.actionHandler = actionHandler;
        }

        public final void onClick(View view) {
            editDialog.hide();
        }
    }

    class GroupManagerItemListener implements View.OnClickListener{
    	GroupManagerActivity groupManagerActivity;
    	
    	public GroupManagerItemListener(GroupManagerActivity groupManagerActivity) {
			this.groupManagerActivity = groupManagerActivity;
		}

    	public void onClick(View view) {
            // Always adds a new group. The groupId of 0 is ignored by the add branch.
            saveGroupTitle(groupManagerActivity, groupManagerActivity.dialog, 0, 0);
        }
    }
    
    class CancelClickListener implements View.OnClickListener {
    	GroupManagerActivity groupManagerActivity;

    	public CancelClickListener(GroupManagerActivity groupManagerActivity) {
    		this.groupManagerActivity = groupManagerActivity;
		}
    	
        public void onClick(View view) {
        	groupManagerActivity.dialog.dismiss();
        }
    }

    public final  class GroupActionHandler implements GroupSelectPopup.GroupSelectListener {
        /**
         * Actions 2 to 4 read this field, so it must be set before they arrive. Action 1 uses the
         * groupId argument instead.
         */
        GroupInfo selectedGroup;
        final GroupManagerActivity activity = GroupManagerActivity.this;

        public final void setSelectedGroup(final GroupInfo group) {
            this.selectedGroup = group;
        }

        @Override
        public final void onGroupSelected(final int action, final int groupId) {
            switch (action) {
                case 1:
                    groupManager.deleteGroup(groupId);
                    refreshGroups();
                    return;
                case 2:

                    final Intent intent = new Intent();
                    intent.setClass(GroupManagerActivity.this, GroupMemberActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("groupBean", this.selectedGroup);
                    // Actions 2 and 3 both use request code 0. onActivityResult ignores request
                    // and result codes and looks only at the returned extras.
                    startActivityForResult(intent, 0);
                    return;
                case 3:

                    final Intent intentCC = new Intent();
                	intentCC.setClass(GroupManagerActivity.this, GroupMemberActivity.class);
                	intentCC.putExtra("type", 3);
                	intentCC.putExtra("groupBean", this.selectedGroup);
                	startActivityForResult(intentCC, 0);
                    return;
                case 4:
                	// The rename dialog is built once and reused. Only its input text is reset to
                	// the selected group's current title on each open.
                	if (editDialog == null) {
                		editDialog = new CommonDialog(GroupManagerActivity.this);
                		editDialog.setInputHintRes(R.string.group_add_hint);
                		editDialog.setLeftButtonResValue(R.string.confirm);
                		editDialog.setRightButtonRes(R.string.cenal);
                		editDialog.setTitleResId(R.string.group_update_title);
                		editDialog.centerTitle();
                		editDialog.setLeftButtonListener(new GroupActionDialogListener(this));
                	}
                	editDialog.setInputText(this.selectedGroup.getTitle());
                	editDialog.show();
                	return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onActivityResult(final int arg0, final int arg1, final Intent data) {
        if (data != null) {
            final Object objStatus = data.getExtras().get("isChange");
            // A refresh happens only when "isChange" is a Boolean equal to true. Missing or
            // non-Boolean values leave the list as it is.
            if (objStatus != null && objStatus instanceof Boolean && (Boolean) objStatus) {
                this.refreshGroups();
            }
        }
    }

    CommonDialog dialog;

    final void refreshGroups() {
        // The cache is cleared first, so loadGroups reads the changed groups instead of the cached
        // list.
        this.groupManager.clearCache();
        this.groupAdapter.setGroups(this.groupManager.loadGroups(false));
        this.groupAdapter.notifyDataSetChanged();
    }
}
