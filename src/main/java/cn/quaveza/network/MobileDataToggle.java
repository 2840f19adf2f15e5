/*
 * Reads and sets the mobile data state by reflection on ConnectivityManager methods found by name,
 * calls the setter only when the requested state differs, and returns the prior state.
 */
package cn.quaveza.network;

import android.net.ConnectivityManager;

import java.lang.reflect.Method;

public final class MobileDataToggle {

	/**
	 * 设置数据连接false/true
	 * 
	 * @return boolean(变换前的状态)
	 */
	public static boolean setMobileData(boolean enabled, ConnectivityManager cm) {
		final boolean former = invokeBooleanGetter("getMobileDataEnabled", cm);
		// 若变换前与变换后状态相同，则无需变换
		if (former != enabled) {
			Class[] args = { boolean.class };
			Method setMethod = null;
			try {
				setMethod = cm.getClass().getMethod("setMobileDataEnabled", args);
				setMethod.invoke(cm, Boolean.valueOf(enabled));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return former;
	}

	/**
	 * 通过反射调用cm的布尔型方法
	 */
	private static boolean invokeBooleanGetter(String methodName, ConnectivityManager cm) {
		// Stays false when lookup or invocation fails, so a failed read makes setMobileData treat
		// data as off and try to set it when asked to enable.
		Boolean state = false;
		Method method = null;
		try {
			method = cm.getClass().getMethod(methodName);
			state = (Boolean) method.invoke(cm);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return state;
	}
}
