/*
 * Runs on the UI thread and replaces the contents of the activity's regions list with the loaded
 * labels, then tells regionAdapter to redraw.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import java.util.ArrayList;

/**
 * @ClassName: RegionLabelRefreshTask
 * @Description: 地域标签刷新任务
 */
final class RegionLabelRefreshTask implements Runnable {
	private final ArrayList labels;
	final RegionLabelLoadTask loader;

	RegionLabelRefreshTask(RegionLabelLoadTask loader, ArrayList list) {
		this.loader = loader;
		this.labels = list;
	}

	public final void run() {
		// The list is cleared and refilled in place, so the same regions instance is kept and an
		// adapter built over it sees the new entries.
		loader.activity.regions.clear();
		loader.activity.regions.addAll(labels);
		loader.activity.regionAdapter.notifyDataSetChanged();
	}
}
