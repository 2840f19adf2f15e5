/*
 * Confirms removal of one call from the all-records dialog. The CallBean at position is removed
 * from groupAdapter's list, and its _id is passed to CallLogManager.countCallsForNumber, with a
 * toast unless that call returns -1. An emptied list closes the all-records dialog and drops
 * groupAdapter.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CallLogManager;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ClearGroupDialogListener implements CommonDialog.OnDialogButtonListener
    {

        final GroupLongClickListener parent;

        private final int position;

        ClearGroupDialogListener(GroupLongClickListener parent, int position)
        {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public final void onDialogButtonClick(CommonDialog dialog,
            int which)
        {
            switch (which)
            {
            // Only the left (sure) button acts; any other button just dismisses.
            case R.id.btn_DlogLeft:
                int count = 0;
                count =
                    CallLogManager.countCallsForNumber("_id="
                        + parent.adapter.groupAdapter.getCalls()
                            .remove(position)
                            .getId());
                if (-1 != count)
                {
                    CommonUtil.showToastInfo(R.string.delCallRecordSingle, parent.adapter.context);
                }
                // With no calls left, the group dialog is closed and groupAdapter cleared, so the
                // next open builds a fresh one; the break skips the dismiss below.
                if (parent.adapter.groupAdapter.getCalls().size() == 0)
                {
                    parent.adapter.groupDialog.dismiss();
                    parent.adapter.groupAdapter = null;
                    break;
                }
                else
                {
                    // Otherwise the list is refreshed, and control falls through into default to
                    // dismiss this confirmation dialog.
                    parent.adapter.groupAdapter.notifyDataSetChanged();
                }

            default:
                dialog.dismiss();
                break;
            }
        }
    }
