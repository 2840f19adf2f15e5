/*
 * Long-pressing clears the dial input; returning false leaves the press unconsumed, so the view's
 * click handler also runs on release.
 */
package com.renverix.commhelper.view.activity.dial;

import android.view.View;

final class ClearContentLongClickListener   implements View.OnLongClickListener{

	final DialActivity activity;	
	ClearContentLongClickListener(DialActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public final boolean onLongClick(View v) {
		activity.clearContent();
		return false;
	}

}
