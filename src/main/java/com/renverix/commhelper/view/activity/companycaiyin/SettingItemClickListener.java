/*
 * Maps settings rows to screens: position 0 opens the period settings, position 1 opens content
 * management, and any other position does nothing.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SettingItemClickListener implements AdapterView.OnItemClickListener {

	final CaiyinSettingUpActivity activity;
	
	SettingItemClickListener(CaiyinSettingUpActivity settingUpActivity){
		activity = settingUpActivity;
	}
	
	@Override
	final
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			activity.startActivity(new Intent(activity,
					CaiyinUsePeroidActivity.class));
		} else if (position == 1) {
			activity.startActivity(new Intent(activity,
					CaiyinContentManageActivity.class));
		}
	}

}
