/*
 * Handles the order confirmation dialog on the product detail screen. The left button logs a
 * statistics event and submits the order through the activity's presenter; any other button only
 * closes the dialog.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

final class BestProductOrderListener implements CommonDialog.OnDialogButtonListener {
	
	final BestProductDetailActivity activity;
	
	BestProductOrderListener(BestProductDetailActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		switch (which) {
		case R.id.btn_DlogLeft:
			// 统计包月订购操作
			StatisiticUtil.functiontSatistics(activity, "netmonitor_boss_gprs_order");
			// Deal type 1003 is ordered as a bundle built by the activity; a null bundle shows a
			// failure toast and the presenter is not called.
			if(activity.bestProduct.deal_type == 1003){
				ArrayList bundleProducts = activity.buildUserProducts();
				if(bundleProducts != null){
					activity.orderPresenter.placeOrder(activity.loginPhone, bundleProducts);
				} else {
					ToastUtil2.showShort("受理失败!");
				}
			} else {
				// Other deals are ordered one at a time: the SMS flag is 1 when the checkbox is
				// ticked and 0 otherwise, and the period argument is 1 when the this-month radio
				// button is checked and 3 otherwise.
				activity.orderPresenter.orderProduct(activity.loginPhone, activity.bestProduct.deal_id, activity.sendSmsCheckBox.isChecked() ? 1 : 0, 
						activity.useTimeGroup.getCheckedRadioButtonId() == R.id.rbThisMonth ? 1 : 3);
			}
			break;
		default:
			break;
		}
		// Runs after either branch, so the dialog closes even when the bundle could not be built.
		dialog.cancel();
	}
}
