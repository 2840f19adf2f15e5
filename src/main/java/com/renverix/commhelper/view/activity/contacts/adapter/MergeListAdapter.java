/*
 * Lists candidate groups of contacts to merge, one row per group, each row holding a nested
 * ListView of that group's contacts. Groups whose first contact has merge type 2 start out
 * selected: their first raw contact id goes into selectedIds and the group into mergeGroups. For
 * those rows, getView shows a checkbox whose checked state comes from selectedIds. Type 1 rows
 * show a DIY button instead. Check and button handling live in MergeCheckListener and
 * MergeDiyClickListener, which receive this adapter and the row's beans.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.MergeContactBean;
import com.renverix.commhelper.components.SmsLoadCallback;

import java.util.ArrayList;
import java.util.List;

public final class MergeListAdapter extends BaseAdapter {
    public interface MergeSelectListener {
        void onMergeSelected(List<MergeContactBean> mergeContactBeans, int selected);
    }

    @Override
    public final Object getItem(int position)
    {
        return getMergeGroup(position);
    }
    public final class MergeViewHolder {
        ListView mergeListView;
        public CheckBox selectCheck;
        public Button diyButton;
    }


    /**
     * The adapter fills its own outer list from the constructor argument; the inner lists are the
     * caller's own objects.
     */
    private List<List<MergeContactBean>> allContacts = new ArrayList<List<MergeContactBean>>();//显示的联系人信息
    List<List<MergeContactBean>> mergeGroups = new ArrayList<List<MergeContactBean>>();//已经选择的联系人信息
    /**
     * Raw contact ids are stored as decimal strings, for example id 42 as "42", matching the key
     * getView builds from getItemId.
     */
    ArrayList<String> selectedIds = new ArrayList<String>();
    String[] names;
    Context context;
    private LayoutInflater inflater;
    MergeSelectListener selectListener;
    SmsLoadCallback callback;
    

    public MergeListAdapter(Context context, List<List<MergeContactBean>> contacts, SmsLoadCallback callback, MergeSelectListener listener){
        this.context = context;
        this.allContacts.addAll(contacts);
        this.callback = callback;
        this.selectListener = listener;
        this.collectMergeGroups();
        this.inflater   = LayoutInflater.from(context);
    }
    
    /**
     * Every group must have at least one bean, since only get(0) decides its type.
     */
    private void collectMergeGroups()
    {
        for (List<MergeContactBean> mergeGroup : allContacts)
        {
            if (mergeGroup.get(0).getMergeType() == 2)
            {
                selectedIds.add(mergeGroup.get(0).getRawContactId() + "");
                mergeGroups.add(mergeGroup);
            }
        }
    }
    
    @Override
    public final int getCount() {
        return allContacts.size();
    }
    
    private List<MergeContactBean> getMergeGroup(int position)
    {
        return allContacts.get(position);
    }


    /**
     * The id is the first contact's raw contact id, or 0 when the group or its first element is
     * null.
     */
    @Override
    public final long getItemId(int position) {
        MergeContactBean mergeBean = null;
        if (getMergeGroup(position) != null && getMergeGroup(position).get(0) != null)
        {
           mergeBean = getMergeGroup(position).get(0);
        }

        return mergeBean == null ? 0 : mergeBean.getRawContactId();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        MergeViewHolder holder = null;
        if (view == null) {
            holder = new MergeViewHolder();
            view = this.inflater.inflate(R.layout.merge_list_child, parent, false);
            holder.mergeListView = (ListView) view.findViewById(R.id.mergeListItemView);
            holder.mergeListView.setClickable(false);
            holder.selectCheck = (CheckBox) view.findViewById(R.id.select_ck);
            holder.diyButton = (Button) view.findViewById(R.id.mergeDiy_bt);
            view.setTag(holder);
        } else {
            holder = (MergeViewHolder) view.getTag();
        }
        List<MergeContactBean> mergeBeans = getMergeGroup(position);
        // Only the first bean's merge type chooses which control the row shows.
        if (2 == mergeBeans.get(0).getMergeType())
        {
            holder.selectCheck.setVisibility(View.VISIBLE);
            holder.diyButton.setVisibility(View.GONE);
        }
        else if(1 == mergeBeans.get(0).getMergeType())
        {
            holder.selectCheck.setVisibility(View.GONE);
            holder.diyButton.setVisibility(View.VISIBLE);
        }
        // The new listener is set before setChecked, so a change fired by setChecked reaches this
        // row's listener rather than one left over from a recycled row.
        holder.selectCheck.setOnCheckedChangeListener(new MergeCheckListener(this, mergeBeans));
        holder.selectCheck.setChecked(selectedIds.contains(getItemId(position) + ""));
        holder.diyButton.setOnClickListener(new MergeDiyClickListener(this, mergeBeans));
        // A fresh MergeContactAdapter is built on every bind and given the shared inflater;
        // adjustListViewHeight then receives the inner ListView.
        MergeContactAdapter adapter = new MergeContactAdapter(this.context, mergeBeans, this.inflater);
        holder.mergeListView.setAdapter(adapter);
        holder.mergeListView.setClickable(false);
        holder.mergeListView.setFocusable(false);
        adapter.adjustListViewHeight(holder.mergeListView);

        return view;
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the adapter's selection.
     */
    public final List<List<MergeContactBean>> getMergeGroups() {
        return mergeGroups;
    }

    // Collects the names of the given contacts in order
    static String[] getNames(List<MergeContactBean> beans)
    {
        // A null name stays null in the array, and an empty list gives an empty array.
        String[] result = new String[beans.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = beans.get(i).getName();
        }
        return result;
    }
    
    /**
     * selectedIds is not cleared here, so rows bound later still show their checkboxes as checked.
     */
    public final void clearMergeGroups()
    {
        this.mergeGroups.clear();
    }
    
    public final List<List<MergeContactBean>> getAllContacts() {
        return allContacts;
    }

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
