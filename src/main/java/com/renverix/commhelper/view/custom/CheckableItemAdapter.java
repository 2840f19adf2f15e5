/*
 * Backs a single-choice list whose rows are inflated from dialog_common_single, each showing a
 * label and a radio button checked from checkedStates. The constructor checks only the row at
 * selectedIndex. After that, checkedStates and selected are public and are changed from outside
 * (SingleChoiceClickListener does this) before notifyDataSetChanged redraws the rows. Row views
 * are recycled through a CheckableItemHolder stored as the view tag.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renverix.commhelper.R;

public final class CheckableItemAdapter extends BaseAdapter {
    final class CheckableItemHolder {

        TextView label;
        RadioButton radio;
    }

    private Context context;
    private int count;
    private LayoutInflater inflater;
    private String labels[];
    /**
     * Holds one flag per row, the same length as labels; getView reads only this array, so the
     * radio state follows it and not selected.
     */
    public boolean checkedStates[];
    public int selected;

    /**
     * selectedIndex is the initial selection. -1, or any index outside 0..count-1, leaves every
     * row unchecked while selected still holds selectedIndex.
     */
    public CheckableItemAdapter(String items[], int selectedIndex, Context context1) {
        context = null;
        labels = null;
        // count is taken from items.length, so a null items array throws before any field is set.
        count = items.length;
        inflater = LayoutInflater.from(context1);
        context = context1;
        labels = items;
        selected = selectedIndex;
        checkedStates = new boolean[count];
        for (int j = 0; j < count; j++) {
            if (selectedIndex != j) {
                checkedStates[j] = false;
            } else {
                checkedStates[j] = true;
            }
        }
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Object getItem(int i) {
        // The item is the position itself, boxed, not the label.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        CheckableItemHolder holder;
        // A row is inflated only when the list has no recycled view to pass in; otherwise the
        // holder saved in the tag spares the findViewById lookups.
        if (view == null) {
            holder = new CheckableItemHolder();
            view = inflater.inflate(R.layout.dialog_common_single, parent, false);
            holder.radio = (RadioButton) view.findViewById(R.id.rbtnSelecte);
            holder.label = (TextView) view.findViewById(R.id.tvSingleItem);
            view.setTag(holder);
        } else {
            holder = (CheckableItemHolder) view.getTag();
        }
        // Both states are set because a recycled row may still show the check of the row it last
        // displayed.
        if (checkedStates[position]) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        holder.label.setText(labels[position]);
        return view;
    }
}
