/*
 * Offers a call dialog for the phone number stored on the tapped view under the R.id.lear_call
 * tag, after passing the number through CommonUtil.getReplaceSpace. Views with no number tagged do
 * nothing.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.multinumber.MultinumberUtils;

final class PhoneNumberClickListener implements View.OnClickListener
{
	PhoneNumberClickListener(final EdeskContactDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		String phoneNumber = (String)view.getTag(R.id.lear_call);
		if (phoneNumber != null){
			phoneNumber = CommonUtil.getReplaceSpace(phoneNumber);
			MultinumberUtils.showCallDialog(activity, phoneNumber);
		}
	}

	final EdeskContactDetailsActivity activity;
}
