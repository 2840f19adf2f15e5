/*
 * Backs a list of corporate groups with checkboxes for choosing which are selected. Check state
 * lives in checkedStates and per-row enablement in enabledFlags, both indexed by position and
 * filled by initCheckStates. CheckChangeListener writes user changes back into checkedStates, and
 * getSelectedIds turns it into a comma-separated string. initCheckStates must run after the groups
 * list is set, as the handler does after updateGroups.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;

import java.util.ArrayList;
import java.util.List;

public final class CorpGroupSelectAdapter extends BaseAdapter {

    private Context                    context           = null;
    private List<CorpaddressGroupsBean> groups            = null;
    List<Boolean>                      checkedStates     = null;
    /**
     * org IDs whose rows may be toggled; when null, enabledFlags stays empty and every checkbox is
     * disabled in getView.
     */
    private List<String>               presetIds         = null;
    private List<Boolean>              enabledFlags      = new ArrayList<Boolean>();
    private String[]                   selectedIds       = null;

    public CorpGroupSelectAdapter(Context context, EdeskGroupContact groups, String selectedIds, List<String> presetIds) {
        this.context = context;
        if (groups != null) {
        } else {
            groups = new EdeskGroupContact();
        }
        // initCheckStates below runs while groups is still this empty list, so it adds nothing;
        // row states come from the later call the handler makes after updateGroups.
        this.groups = new ArrayList<CorpaddressGroupsBean>();
        this.presetIds = presetIds;
        this.checkedStates = new ArrayList<Boolean>();
        if (selectedIds != null) {
            // A null selection becomes a one-element placeholder array so initCheckStates can loop
            // with no null check.
            this.selectedIds = selectedIds.split(",");
        } else {
            this.selectedIds = new String[] { "null" };
        }
        initCheckStates();
        if (groups != null) {
            this.groups = groups.allItem.getAllItem();
        } 
    }

    public void updateGroups(EdeskGroupContact groups) {
        if (groups == null) {
            new EdeskGroupContact();
        } else {
            this.groups = groups.allItem.getAllItem();
        }
    }

    /**
     * Like uncheckAll, changes only rows flagged enabled, so with no presetIds it does nothing;
     * neither method calls notifyDataSetChanged.
     */
    public void checkAll() {
        for (int i = 0; i < enabledFlags.size(); i++) {
            if (enabledFlags.get(i))
                checkedStates.set(i, true);
        }
    }

    public void uncheckAll() {
        for (int i = 0; i < enabledFlags.size(); i++) {
            if (enabledFlags.get(i))
                checkedStates.set(i, false);
        }
    }

    /**
     * Appends one checkedStates entry per group, and one enabledFlags entry when presetIds is
     * non-null, without clearing earlier entries. With selectedIds "A,C" and groups A, B, C the
     * states become true, false, true; a "-9999" entry checks every row.
     */
    public void initCheckStates() {

        for (int i = 0; i < getCount(); i++) {
            checkedStates.add(false);
            CorpaddressGroupsBean item = (CorpaddressGroupsBean) getItem(i);
            for (int j = 0; j < selectedIds.length; j++) {
                if (selectedIds[j].equals("-9999")) {// 全选
                    checkedStates.set(i, true);
                    break;
                }
                if (item.orgID.equals(selectedIds[j])) {
                    checkedStates.set(i, true);
                }
            }
            if (presetIds != null) {
                if (presetIds.contains(item.orgID.trim())) {
                    enabledFlags.add(true);
                } else {
                    enabledFlags.add(false);
                }
            }
        }

    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return (groups == null ? null : groups.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Joins the orgIDs of checked rows and drops the trailing comma: A and C checked out of A, B,
     * C gives "A,C". All rows checked gives "-9999", which initCheckStates reads back as
     * select-all; none checked gives "".
     */
    public String getSelectedIds() {
        String selected = "";
        for (int i = 0; i < getCount(); i++) {
            if (checkedStates.get(i)) {
                CorpaddressGroupsBean item = (CorpaddressGroupsBean) getItem(i);
                selected += item.orgID + ",";
            }
        }
        if (!selected.isEmpty() && selected.split(",").length == getCount()) {
            selected = "-9999";
        }
        return (selected.endsWith(",") ? selected.substring(0, selected.length() - 1) : selected);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CorpaddressGroupsBean bean = groups.get(position);
        final ViewHolder holder = new ViewHolder();
        View view = null;

        // A fresh row is inflated on every call, so each checkbox starts enabled and without a
        // listener, and only the disabled case below needs setting.
        view = LayoutInflater.from(context).inflate(R.layout.txzsjt_cy_edesk_group, null);
        holder.nameView = (TextView) view.findViewById(R.id.groupName);
        holder.checkBox = (CheckBox) view.findViewById(R.id.group_selection);
        view.setTag(holder);
        final String name = bean.name;
        holder.nameView.setText(name);

        // The state is restored before the listener is attached, so setChecked does not write back
        // into checkedStates.
        if (checkedStates.get(position)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // enabledFlags is filled only when presetIds was non-null; a position without an entry
        // is treated as not enabled.
        final boolean enabled = position < enabledFlags.size() && enabledFlags.get(position);
        if (!enabled) {
            holder.checkBox.setEnabled(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, position));
        Log.e(name, position + "-----" + enabled + "------" + checkedStates.get(position));
        return view;
    }

    final class ViewHolder {
        TextView nameView  = null;
        CheckBox checkBox  = null;

    }
}
