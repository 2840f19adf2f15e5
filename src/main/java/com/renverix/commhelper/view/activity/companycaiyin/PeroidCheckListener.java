/*
 * Stores a period row's on/off state on its UsePeroidBean and recolors that row's week text to
 * match.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.view.activity.companycaiyin.a.PeroidAdapter;

final class PeroidCheckListener implements PeroidAdapter.OnToggleListener {

	final CaiyinUsePeroidActivity activity;
	
	PeroidCheckListener(CaiyinUsePeroidActivity usePeroidActivity){
		activity = usePeroidActivity;
	}
	
	@Override
	public final void onToggle(int position, boolean ischeck) {

		CaiyinUsePeroidActivity.UsePeroidBean peroidBean = activity.usePeroids
				.get(position);
		peroidBean.setPlay(ischeck);

		// ARGB value: the checked color when on, opaque black when off.
		int color = 0xff000000;
		if (ischeck) {
			color = 0xff96cc0c;
		} else {
			color = 0xff000000;
		}
		activity.setWeekColor(position, color);
	}

}
