/*
 * When the options popup closes by any route, puts the scan icon back to its closed image.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.widget.PopupWindow;

import com.renverix.commhelper.R;

final class GroupDismissListener implements PopupWindow.OnDismissListener {
	final CaiyinGroupActivity activity;
	
	GroupDismissListener(CaiyinGroupActivity groupActivity){
		activity = groupActivity;
	}
	
		@Override
		final
		public void onDismiss() {
			activity.scanImage.setImageResource(R.drawable.scan_cy_time_close);
		}
}
