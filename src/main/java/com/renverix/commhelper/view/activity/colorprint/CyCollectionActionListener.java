/*
 * Acts on the set/delete dialog shown for a favorite item. Set opens the box editor for type 1 or
 * the custom editor for type 0 through implicit actions, passing the item's id and content. Delete
 * asks the collection activity's request helper to remove the favorite. The item dialog is
 * dismissed in every case.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;

import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CyCollectionActionListener implements CommonDialog.OnDialogButtonListener {
	private final HisCyInfoBean bean;
	private final CommonDialog dialog;
	final CyCollectionItemClickListener parent;

	CyCollectionActionListener(final CyCollectionItemClickListener itemClickListener, final HisCyInfoBean cyInfoBean, final CommonDialog parentDialog) {
		parent = itemClickListener;
		bean = cyInfoBean;
		dialog = parentDialog;
	}

	@Override
	public final void onDialogButtonClick(final CommonDialog commonDialog, final int which) {
		Intent intent;
		if (0 == which) {
			// Types other than 0 and 1 start nothing, and a null type would throw here.
			if (bean.getCyType().equals("1")) {
				intent = new Intent("action_CyBoxCustomActivity");
				intent.putExtra("EXTRAS_BOX_KEY", 1);
				intent.putExtra("id", bean.getCyID());
				intent.putExtra("content", bean.getContent());
				parent.activity.startActivity(intent);
			} else if (bean.getCyType().equals("0")) {
				intent = new Intent("action_CyCustomActivity");
				intent.putExtra("EXTRAS_KEY", 8);
				intent.putExtra("id", bean.getCyID());
				intent.putExtra("content", bean.getContent());
				parent.activity.startActivity(intent);
			}
		} else if (1 == which) {
			// 删除
			parent.activity.requestHelper.manageFavoriteCy("1", bean.getCyType(), bean.getCyID());
		}
		dialog.dismiss();
	}

}
