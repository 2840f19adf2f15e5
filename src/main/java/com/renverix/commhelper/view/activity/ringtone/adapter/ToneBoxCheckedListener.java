/*
 * Reacts to a tone box check change. Checking the box at this position unselects the previous box,
 * marks this one, and clears every single-tone flag. Unchecking sets the selection index to -1.
 * Both cases then refresh the activity's views.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.widget.CompoundButton;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;

/**
 * click the tone box
 */
final class ToneBoxCheckedListener implements CompoundButton.OnCheckedChangeListener
{

	final ToneBoxExpandableAdapter owner;
	private final int position;

	ToneBoxCheckedListener(ToneBoxExpandableAdapter ToneBoxExpandableAdapter, int i)
	{
		owner = ToneBoxExpandableAdapter;
		position = i;
	}

	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		if (flag)
		{
			// The bounds check skips clearing when no box was selected (index -1) or the index
			// lies past the current list.
			if ((owner.activity.selectedIndex < owner.boxes.size()) && (owner.activity.selectedIndex >= 0))
			{
				owner.boxes.get(owner.activity.selectedIndex).setIsBoxSetting(false);
			}
			owner.boxes.get(position).setIsBoxSetting(true);
			owner.activity.selectedIndex = position;
			// a selected box replaces any single selected tone
			int size = owner.activity.tones.size();
			for (int i = 0; i < size; i++)
			{
				owner.activity.tones.get(i).setIsToneSetting(false);
			}
		}
		else
		{
			owner.activity.selectedIndex = -1;
			owner.boxes.get(position).setIsBoxSetting(false);
		}
		owner.activity.refreshViews();
	}
}
