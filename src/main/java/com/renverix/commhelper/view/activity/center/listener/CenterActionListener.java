/*
 * Has a single method, so a lambda or method reference can implement it.
 */
package com.renverix.commhelper.view.activity.center.listener;

/**
 * 我的中心：账号变化时刷新
 */
public interface CenterActionListener {
	void onAccountChanged();
}
