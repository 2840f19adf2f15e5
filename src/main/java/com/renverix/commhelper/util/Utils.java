/*
 * Static helpers with no state of their own; getPackgeInfo needs CommHelperApp.appContext set.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renverix.commhelper.CommHelperApp;

/** Small text, package and list helpers. */
public final class Utils {
	private Utils() {
	}

	/** Dictation text without the punctuation iFlytek adds (。，？！). */
	public static String format(String s) {
		if (s == null) {
			return null;
		}
		// ASCII , . ? ! are removed too: "你好，world." becomes "你好world".
		return s.replaceAll("[。，？！,.?!]", "");
	}

	public static String getPackgeInfo() {
		return CommHelperApp.appContext.getPackageName();
	}

	public static void startAPPFromPackageName(Context context, String packageName) {
		// Null when the package is missing or has no launcher activity, and then nothing starts.
		Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (i != null) {
			context.startActivity(i);
		}
	}

	/** Sizes the list to show at most maxRows rows. */
	public static void setListViewHeight(ListView listView, int maxRows) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		int rows = Math.min(maxRows, adapter.getCount());
		for (int i = 0; i < rows; i++) {
			View item = adapter.getView(i, null, listView);
			// Measured with no size limits, so each row reports its natural height.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Three rows of 40 px with 2 px dividers give 120 + 2 × 2 = 124; an empty adapter gives
		// height 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, rows - 1);
		listView.setLayoutParams(params);
	}
}
