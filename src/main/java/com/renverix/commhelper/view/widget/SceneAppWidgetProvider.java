/*
 * Rebuilds the widget content with CommonUtil.buildUpdate and pushes it with
 * CommonUtil.updateWidget for every broadcast received, whatever its action. super.onReceive is
 * not called, so AppWidgetProvider does not dispatch to onUpdate, onDeleted or its other
 * callbacks.
 */
package com.renverix.commhelper.view.widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.util.CommonUtil;

public class SceneAppWidgetProvider extends AppWidgetProvider {
	@Override
	public void onReceive(Context context, Intent intent) {
		@SuppressWarnings("unused")
		String action = intent.getAction();
		CommonUtil.updateWidget(context, CommonUtil.buildUpdate(context));
	}
}
