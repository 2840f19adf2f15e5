/*
 * Acts on a tap of the swipe-revealed right panel at once, with no confirmation dialog. It stores
 * the tagged group and child index in the adapter, follows the same whole-group or single-record
 * branches as DeleteConfirmListener, and then closes the opened swipe row.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;

import java.util.List;

final class ItemRightClickListener implements View.OnClickListener
{

    final CallLogAdapter adapter;

    ItemRightClickListener(CallLogAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        adapter.groupIndex = (Integer)v.getTag(R.id.item_right);
        adapter.childIndex = (Integer)v.getTag(R.id.tell_number);

        final int group = adapter.groupIndex;
        final int child = adapter.childIndex;
        int result = 0;
        // A negative group index skips everything, including closing the row.
        if (group >= 0)
        {
            if (-1 == child)
            {
                // Whole group: every call's id goes into one selection through buildIdInClause,
                // and a toast follows unless -1 is returned.
                result =
                    CallLogManager.countCallsForNumber(CallLogManager.buildIdInClause(adapter.getGroups()
                        .get(group)));
                if (-1 != result)
                {
                    CommonUtil.showToastInfo(R.string.delCallRecordGroup,adapter.context);
                }
            }
            else
            {
                // A negative child index other than -1, or one at or past the group's end, returns
                // early and leaves the row open.
                if (child < 0)
                {
                    return;
                }
                final List<CallBean> groups = adapter.getGroups().get(group);
                if (groups.size() <= child)
                {
                    return;
                }
                if (groups.size() > 1)
                {
                    adapter.groupChanged = true;
                }
                result =
                    CallLogManager.countCallsForNumber("_id="
                        + adapter.getGroups().get(group).get(child)
                            .getId());
                if (-1 != result)
                {
                    CommonUtil.showToastInfo(R.string.delCallRecordSingle,adapter.context);
                }
                StatisiticUtil.functiontSatistics(adapter.context,"dial_expand_delete_single_record");
            }
            // Closes whichever row SwipeListView reports as opened, after either branch.
            adapter.listView.closeItem(adapter.listView.openedItem);
        }
    }
}
