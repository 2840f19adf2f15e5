/*
 * Opens a two-item dialog (set, delete) for the tapped favorite, looking the item up by its
 * position in the activity's adapter. CyCollectionActionListener handles the choice; it gets this
 * listener for access to the activity, along with the item and the dialog so it can dismiss it.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 列表点击监听器
 */
final class CyCollectionItemClickListener implements AdapterView.OnItemClickListener {
	final CyMyCollectionActivity activity;

	CyCollectionItemClickListener(final CyMyCollectionActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final HisCyInfoBean bean = activity.adapter.getItemAt(position);
		final CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitleResId(R.string.strPleaseSelect).setItems(
				new String[] { CommonUtil.getTextResIdToStr(R.string.strSet), CommonUtil.getTextResIdToStr(R.string.str_Delete) })
				.setDialogListener(new CyCollectionActionListener(this, bean, dialog));
		dialog.show();
	}
}
