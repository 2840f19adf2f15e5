/*
 * Holds no state: each run calls PaymentHelper.queryUserInfo with the given context and returns
 * its result.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.PaymentHelper;

final class UserInfoProcessor implements LoadTask.Processor {

	@Override
	public Object process(Context context) {
		return PaymentHelper.queryUserInfo(context);
	}

}
