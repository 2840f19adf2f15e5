/*
 * Opens the detail screen for a tapped notice, first marking an unread one (status 0) as read in
 * the database, in memory and in its row view. The status change comes before the item is put into
 * the intent, so the detail screen receives it with status 1.
 */
package com.renverix.commhelper.view.activity.ads;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.view.activity.ads.adapter.SysMsgAdapter;

import java.io.Serializable;

final class SysMsgItemClickListener implements AdapterView.OnItemClickListener {
	final SysMsgActivity activity;

	SysMsgItemClickListener(SysMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (activity.msgs.get(position).getStatus() == 0) {
			activity.loader.markReadById(activity.msgs.get(position).getId());
			activity.msgs.get(position).setStatus(1);
			SysMsgAdapter.markAsRead(view);
		}
        
		Intent intent = new Intent();
		intent.putExtra("msgDetail", (Serializable) activity.msgs.get(position));
		intent.setClass(activity, SystemMsgDetailActivity.class);
		activity.startActivity(intent);
	}
}
