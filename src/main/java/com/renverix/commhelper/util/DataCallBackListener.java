/*
 * Single-method callback handing an implementer a boolean flag and an Object.
 */
package com.renverix.commhelper.util;

public interface DataCallBackListener {
	public void callBack(boolean isAsyn, Object object);
}
