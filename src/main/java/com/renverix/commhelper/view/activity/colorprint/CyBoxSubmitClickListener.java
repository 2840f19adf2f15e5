/*
 * Shows the content choice dialog for the current box, filling the adapter from data already at
 * hand when possible and otherwise querying the box by id. Nothing happens when no box id is set.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.view.View;

import com.renverix.commhelper.bean.colorprint.Response.CyBoxBeanResponse;

final class CyBoxSubmitClickListener implements View.OnClickListener {
	final CyBoxCustomActivity activity;

	CyBoxSubmitClickListener(final CyBoxCustomActivity customActivity) {
		activity = customActivity;
	}

	@Override
	public final void onClick(final View view) {
		if (null != activity.boxId) {
			if (null == activity.mmsBean) {
				// Without an mms bean, a cached successful box response is reused, and a missing
				// or failed one triggers a fresh query.
				if (null != activity.boxResponse && activity.boxResponse.isSuccess()) {
					activity.boxAdapter.setItems(activity.boxResponse.getCylist());
					activity.showContentDialog();
				} else {
					activity.requester.queryCyBox(activity.boxId, CyBoxBeanResponse.class);
				}
			} else {
				if (null == activity.mmsBean.getCyInfoList()) {
					activity.requester.queryCyBox(activity.boxId, CyBoxBeanResponse.class);
				} else {
					activity.boxAdapter.setItems(activity.mmsBean.getCyInfoList());
					activity.showContentDialog();
				}
			}
		}
	}
}
