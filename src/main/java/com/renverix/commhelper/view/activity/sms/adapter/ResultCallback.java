/*
 * Single-method callback that hands one untyped result object to its receiver.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

public interface ResultCallback {
	public void onResult(Object obj);
}
