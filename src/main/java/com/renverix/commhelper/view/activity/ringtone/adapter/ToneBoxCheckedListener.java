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

	/**
	 * Only one box is selected at a time. Checking clears the previous box and every tone
	 * selection. Unchecking sets selectedIndex to -1. The song list refreshes either way.
	 */
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		if (flag)
		{
			// The range check skips clearing when selectedIndex is -1 or past the end of the list.
			if ((owner.page.selectedIndex < owner.toneBoxes.size()) && (owner.page.selectedIndex >= 0))
			{
				((ToneBoxInfo) owner.toneBoxes.get(owner.page.selectedIndex)).setIsBoxSetting(false);
			}
			((ToneBoxInfo) owner.toneBoxes.get(position)).setIsBoxSetting(true);
			owner.page.selectedIndex = position;
			// a selected box replaces any single selected tone
			int size = owner.page.tones.size();
			for (int i = 0; i < size; i++)
			{
				owner.page.tones.get(i).setIsToneSetting(false);
			}
		}
		else
		{
			owner.page.selectedIndex = -1;
			((ToneBoxInfo) owner.toneBoxes.get(position)).setIsBoxSetting(false);
		}
		owner.page.refreshSongs();
	}
}
