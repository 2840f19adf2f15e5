/*
 * Replaces the contents of the activity's typeInfos with the loaded list and tells labelAdapter to
 * redraw. Android adapter notifications belong on the UI thread, so this Runnable is meant to run
 * there.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import java.util.ArrayList;

final class SmartLabelAdapterRefresh implements Runnable
{
    private final ArrayList labels;
    final CityLabelLoadTask holder;

    SmartLabelAdapterRefresh(CityLabelLoadTask task, ArrayList list) {
      this.holder = task;
      this.labels = list;
    }

    @Override
    public final void run()
    {
        this.holder.activity.typeInfos.clear();
        this.holder.activity.typeInfos.addAll(this.labels);
        this.holder.activity.labelAdapter.notifyDataSetChanged();
    }
}
