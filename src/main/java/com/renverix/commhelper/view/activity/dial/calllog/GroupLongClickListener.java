/*
 * Long-pressing a row of the all-records dialog asks for confirmation before that one call is
 * handled. The confirmation dialog is built once and reused, but each press attaches a new
 * ClearGroupDialogListener carrying the pressed position. Returning false leaves the long click
 * unconsumed.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class GroupLongClickListener implements AdapterView.OnItemLongClickListener
    {

        private CommonDialog dialog;

        final CallLogAdapter adapter;

        GroupLongClickListener(CallLogAdapter adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public final boolean onItemLongClick(AdapterView<?> parent,
            View view, int position, long id)
        {
            if (dialog == null)
            {
                dialog = new CommonDialog(adapter.context);
                dialog.setTitleResId(R.string.clearCallerRecord);
                dialog.setMessageRes(R.string.confirmCallerRecord);
                dialog.setLeftButtonRes(R.string.sure);
                dialog.setRightButtonRes(R.string.cenal);
            }
            dialog.setDialogListener(new ClearGroupDialogListener(this, position));
            dialog.show();
            return false;
        }
    }
