/*
 * Any tap on an item closes the options popup and resets the scan icon; the tapped position is not
 * used.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final CaiyinGroupActivity activity;
	
	GroupItemClickListener(CaiyinGroupActivity groupActivity){
		activity = groupActivity;
	}

	@Override
	final
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.optionPopup.dismiss();
		activity.scanImage.setImageResource(R.drawable.scan_cy_time_close);

	}

}
