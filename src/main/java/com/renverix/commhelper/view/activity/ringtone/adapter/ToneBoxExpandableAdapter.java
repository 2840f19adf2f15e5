/*
 * Shows tone boxes as an expandable list. Each ToneBoxInfo is a group header with its name, a play
 * control, a checkbox and a setting marker, and its ToneInfo entries are children showing tone and
 * singer names. The context must be a MyRingBoxActivity, because the constructor casts it and
 * getGroupView writes the activity's selectedIndex whenever it binds a box flagged as set. Group
 * and child items are their positions rather than data objects. Play and check events go to
 * listeners built with this adapter and the group position.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.view.activity.ringtone.MyRingBoxActivity;

import java.util.List;

// 铃音盒列表

public final class ToneBoxExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Same object as context, cast once in the constructor; a Context of another type throws
     * ClassCastException there.
     */
    MyRingBoxActivity activity;
    Context context;
    private LayoutInflater inflater;
    List<ToneBoxInfo> boxes;


    public ToneBoxExpandableAdapter(Context context, List<ToneBoxInfo> boxes) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.boxes = boxes;
        activity = (MyRingBoxActivity) context;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Returns the child position as a boxed Integer, not the tone itself.
        return childPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                   View convertView, ViewGroup parent) {
        // A recycled row skips only inflation; its views are still looked up with findViewById on
        // every bind.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.ringbox_elv_item_child,
                    null);
        }

        TextView toneNameTextView = (TextView) convertView.findViewById(R.id.tv_ringbox_elv_song);
        String toneName = this.boxes.get(groupPosition).getToneInfoList().get(childPosition).getToneName();
        toneNameTextView.setText(toneName);

        TextView singerNameTextView = (TextView) convertView.findViewById(R.id.tv_ringbox_elv_singer);
        String singerName = this.boxes.get(groupPosition).getToneInfoList().get(childPosition).getSingerName();
        singerNameTextView.setText(singerName);

        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // With no boxes it returns 0 instead of reading index groupPosition from an empty list.
        if (this.boxes.size() == 0) {
            return 0;
        } else {
            return this.boxes.get(groupPosition).getToneInfoList().size();
        }
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final int getGroupCount() {
        return this.boxes.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The header is inflated fresh on each call, so it carries no listener or checked state
        // from an earlier bind.
        View groupView = this.inflater.inflate(R.layout.ringbox_elv_item_group, null);

        TextView setTVactionLeybel = (TextView) groupView.findViewById(R.id.tv_ringbox_elv_box);
        setTVactionLeybel.setText(boxes.get(groupPosition).getToneBoxName());

        TextView tryImage = (TextView) groupView.findViewById(R.id.ibtn_ringbox_elv_item);
        tryImage.setOnClickListener(new ToneBoxPlayClickListener(this, groupPosition));

        CheckBox checkbox = (CheckBox) groupView.findViewById(R.id.cbox_isselect);
        boolean isSetting = boxes.get(groupPosition).getIsBoxSetting();
        if (isSetting) {
            // Drawing has a side effect: the activity's selectedIndex ends up at the last bound
            // group whose box is flagged as set, and it changes only when such a group is drawn.
            activity.selectedIndex = groupPosition;
            // The checked state is set before the listener is attached, and the freshly inflated
            // checkbox has no listener yet, so this programmatic change fires no callback.
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }
        checkbox.setOnCheckedChangeListener(new ToneBoxCheckedListener(this,
                groupPosition));

        TextView settingTextView = (TextView) groupView.findViewById(R.id.tv_boxseting);
        // GONE removes the marker's space entirely when the box is not marked.
        if (boxes.get(groupPosition).isShowSetting()) {
            settingTextView.setVisibility(View.VISIBLE);
        } else {
            settingTextView.setVisibility(View.GONE);
        }

        return groupView;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
