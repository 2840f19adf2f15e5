/*
 * Handles the one-item menu that ItemLongClickListener shows for records already linked to a
 * contact. Item 0 copies the adapter's groupIndex and childIndex into the shared
 * DeleteConfirmListener, builds the delete dialog on first use, picks whole-group or single-record
 * wording by childIndex, and shows the dialog.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

final class DeleteDialogListener implements CommonDialog.OnDialogButtonListener
{
	final ItemLongClickListener clickListener;

	DeleteDialogListener(ItemLongClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog dialog,
			int which)
	{
		switch (which)
		{
		// 删除单个联系人的记录
		case 0:
		{
			final CallLogAdapter adapter = clickListener.adapter;
			// 删除通话记录操作
			{
				// Copying now fixes which record the confirm button acts on, even if a later click
				// rewrites the adapter's indexes.
				adapter.deleteConfirmListener.groupIndex = adapter.groupIndex;
				adapter.deleteConfirmListener.childIndex = adapter.childIndex;
				if (null == adapter.deleteDialog)
				{
					adapter.deleteDialog = new CommonDialog(
							adapter.context);
					adapter.deleteDialog.setLeftButtonRes(R.string.sure);
					adapter.deleteDialog
							.setRightButtonRes(R.string.cenal);
					adapter.deleteDialog
							.setLeftButtonListener(adapter.deleteConfirmListener);
				}

				if (-1 == adapter.childIndex)
				{
					adapter.deleteDialog.setTitleResId(R.string.str_Delete);
					adapter.deleteDialog
							.setMessageRes(R.string.delGroupRecord);
				}
				else
				{
					adapter.deleteDialog
							.setTitleResId(R.string.clearCallerRecord);
					adapter.deleteDialog
							.setMessageRes(R.string.confirmCallerRecord);
				}
				adapter.deleteDialog.show();
				StatisiticUtil.functiontSatistics(adapter.context,"dial_delete_record");
			}
		}
			break;
		default:
			break;
		}
		// The menu dialog is dismissed for every index, after any delete dialog has been shown.
		dialog.dismiss();
	}
}
