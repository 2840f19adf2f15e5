/*
 * Reopens a history item in its editor. Type 0 starts the custom screen with mode 1, and type 1
 * starts the box screen with mode 3. Both use an implicit action and carry the item's id and
 * content.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;

/**
 * 列表点击事件监听器
 */
final class CyHistoryItemClickListener implements AdapterView.OnItemClickListener {
	final CyHistoryActivity activity;

	CyHistoryItemClickListener(final CyHistoryActivity historyActivity) {
		activity = historyActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		Intent intent;
		// Clicks are ignored until a response is loaded, and also when the position lies past its
		// items, so a list out of step with the response does not fail.
		if (null != activity.response && activity.response.getItems().size() > position) {
			HisCyInfoBean bean = activity.response.getItems().get(position);
			if (bean.getCyType().equals("0")) {
				intent = new Intent("action_CyCustomActivity");
				intent.putExtra("EXTRAS_KEY", 1);
				intent.putExtra("id", bean.getCyID());
				intent.putExtra("content", bean.getContent());
				activity.startActivity(intent);
			} else if (bean.getCyType().equals("1")) {
				intent = new Intent("action_CyBoxCustomActivity");
				intent.putExtra("EXTRAS_BOX_KEY", 3);
				intent.putExtra("id", bean.getCyID());
				intent.putExtra("content", bean.getContent());
				activity.startActivity(intent);
			}
		}
	}

}
