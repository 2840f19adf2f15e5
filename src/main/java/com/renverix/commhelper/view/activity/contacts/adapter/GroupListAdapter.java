/*
 * Shows one row per contact group with its title, member count and a delete button, and turns taps
 * into GroupSelectListener calls. Each bind creates a GroupItemClickListener holding that row's
 * GroupInfo. The delete button opens a confirmation dialog whose confirm handler reports code 1. A
 * tap on the row opens an options dialog whose items 0, 1 and 2 report codes 2, 3 and 4 with the
 * group id. Both dialogs are built on first use and reused for every later row.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.contacts.GroupManagerActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.GroupSelectPopup.GroupSelectListener;

import java.util.List;

public final class GroupListAdapter extends BaseAdapter {
    
    final class GroupViewHolder {
        
        //群组名
        TextView name;
        //群组人数
        TextView count;
        //删除
        ImageButton delete;
        LinearLayout layout;
        
    }
    private Context context;
    private List<GroupInfo> groups;
    /**
     * Created lazily by GroupItemClickListener and reused; only the message and the confirm
     * listener change per tap.
     */
    private CommonDialog deleteDialog;
    private CommonDialog dialog;
    private String []groupOpArray;
    /**
     * Package-private so GroupDeleteConfirmListener can reach it through the item listener's
     * adapter field.
     */
    GroupSelectListener  selectListener;
    
    private GroupOpSelectListener groupOpSelectListener;

    public GroupListAdapter(Context context, List<GroupInfo> groups, GroupSelectListener listener) 
    {
        this.context = context;
        // The list is held by reference, not copied.
        this.groups = groups;
        this.selectListener = listener;
    }
    
    /**
     * Only swaps the reference; the list view refreshes once notifyDataSetChanged is called.
     */
    public final void setGroups(List<GroupInfo> groups) {
        this.groups = groups;
    }

    @Override
    public final int getCount() {
        return groups.size();
    }

    @Override
    public final Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.group_manager_item, parent, false);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.groupLinearLayout);
            holder.name = (TextView) convertView.findViewById(R.id.group_name);
            holder.count = (TextView) convertView.findViewById(R.id.group_count);
            holder.delete = (ImageButton) convertView.findViewById(R.id.group_delete);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        
        GroupInfo group = groups.get(position);
        holder.name.setText(group.getTitle());
        holder.count.setText(group.getCount() + "位联系人");
        // A new listener per bind ties the row's buttons to the group at this position, so a
        // recycled row acts on its current group.
        GroupItemClickListener listener = new GroupItemClickListener(group);
        holder.delete.setOnClickListener(listener);
        holder.layout.setOnClickListener(listener);
        
        return convertView;
    }


    final class GroupItemClickListener implements View.OnClickListener {
        GroupInfo group = null;
        /**
         * Exposed so GroupDeleteConfirmListener can reach selectListener from outside this class.
         */
        final GroupListAdapter adapter = GroupListAdapter.this;

        public GroupItemClickListener(GroupInfo group) {
            this.group = group;
        }


        @Override
        public final void onClick(View view) {
            // Dispatch is by view id: group_delete for the button and groupLinearLayout for the
            // row body; other ids do nothing.
            switch(view.getId())
            {
            case R.id.group_delete:
                if (deleteDialog == null)
                {
                    deleteDialog = new CommonDialog(adapter.context);
                    deleteDialog.setTitleResId(R.string.group_delete_title);
                    deleteDialog.setLeftButtonResValue(R.string.sure);
                    deleteDialog.setRightButtonRes(R.string.cenal);
                }
                // The message and confirm listener are replaced on every tap, so the shared dialog
                // always names and deletes the group just tapped.
                deleteDialog.setMessage(StringOperate.replaceString(R.string.group_delete_content, this.group.getTitle()));
                deleteDialog.setLeftButtonListener(new GroupDeleteConfirmListener(this));
                deleteDialog.show();
                break;
            case R.id.groupLinearLayout:
                if (dialog == null)
                {
                    dialog = new CommonDialog(context);
                    groupOpSelectListener = new GroupOpSelectListener();
                    dialog.setDialogListener(groupOpSelectListener);
                }
                // The shared GroupOpSelectListener gets the tapped group before show, because
                // onDialogButtonClick reads it when an item is picked.
                groupOpSelectListener.setGroup(group);
                dialog.setTitleText(group.getTitle());
                dialog.centerTitle();
                // Items are loaded and set once, on the same first tap that builds the dialog, and
                // kept for later taps.
                if (groupOpArray == null)
                {
                    groupOpArray = CommHelperApp.appContext.getResources().getStringArray(R.array.groupOpArray);
                    dialog.setItems(groupOpArray);
                }
                dialog.show();
                break;
                default:
                    break;
            }
            
        }


    }
    
    final class GroupOpSelectListener implements CommonDialog.OnDialogButtonListener {

        private GroupInfo group;
        public final void setGroup(GroupInfo group)
        {
            this.group = group;
        }
        @Override
        public final void onDialogButtonClick(CommonDialog dialog, int which) {
            // Each option first stores the group on the listener, which must be a
            // GroupManagerActivity.GroupActionHandler or the cast throws ClassCastException.
            switch(which)
            {
            case 0:
                ((GroupManagerActivity.GroupActionHandler) selectListener).setSelectedGroup(group);
                selectListener.onGroupSelected(2, group.getId());
                break;
            case 1:
                ((GroupManagerActivity.GroupActionHandler) selectListener).setSelectedGroup(group);
                selectListener.onGroupSelected(3, group.getId());
                break;
            case 2:
                ((GroupManagerActivity.GroupActionHandler) selectListener).setSelectedGroup(group);
                selectListener.onGroupSelected(4, group.getId());
                break;
            default:
                break;
            }
            // Other indices make no callback, but the dialog is still cancelled.
            dialog.cancel();
        }


    }

}
