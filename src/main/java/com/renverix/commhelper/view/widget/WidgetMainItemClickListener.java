/*
 * Handles a tap on a grid item in WidgetMainActivity: it reads the tapped item's text from the
 * activity's item maps, switches scene by that name through SceneUtil, then finishes the activity.
 */
package com.renverix.commhelper.view.widget;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.util.SceneUtil;

import java.util.HashMap;

/**
 * 桌面点击item监听
 * @className: WidgetMainItemClickListener
 * 
 */
final class WidgetMainItemClickListener implements AdapterView.OnItemClickListener {
	final WidgetMainActivity activity;
	WidgetMainItemClickListener(WidgetMainActivity activity) {
		this.activity = activity;
	}

	/**
	 * item点击事件
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		// The item map must hold a String under "itemtext", the same key GridItemAdapter reads for
		// labels.
		activity.title = (String) ((HashMap<String, Object>) activity.items.get(position))
				.get("itemtext");
		//点击对应场景
		SceneUtil.cutScenseByModeName(activity.title, activity
				,"WidgetMainActivity");
		//设置后直接关闭桌面
		activity.finish();
	}
}
