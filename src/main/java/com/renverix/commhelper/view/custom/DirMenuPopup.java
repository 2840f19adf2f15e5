/*
 * Holds an optional PopupWindow menu and wraps it in null-guarded show, dismiss and state checks.
 * show centres the window on the screen. Clicks on the menu item views are looked at only when a
 * DirMenuListener is set.
 */
package com.renverix.commhelper.view.custom;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.renverix.commhelper.R;

/**
 * 目录菜单
 */
public final class DirMenuPopup implements OnClickListener {

	public static int ACTION_ADD = 1;// 去添加联系人
	public static int ACTION_SEARCH = 2;// 去检索
	public static int ACTION_CREATE = 3;// 去建群
	public static int ACTION_AUTOREPLY = 4;// 去自动回复
	public static int ACTION_SET_READ = 5; // 标为已读
	
	private DirMenuListener listener;
	private PopupWindow popupWindow;


	public interface DirMenuListener{
	}
	
	/**
	 * Returns false while no window exists.
	 */
	public boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}

	/** 已有窗口且未显示时为 true。 */
	public boolean shouldShow() {
		return popupWindow != null && !popupWindow.isShowing();
	}

	/**
	 * Does nothing while no window exists. Otherwise shows the window centred with zero offsets,
	 * passing the window's own content view as the parent.
	 */
	public void show() {
		if (popupWindow != null) {
			popupWindow.showAtLocation(popupWindow.getContentView(), Gravity.CENTER, 0, 0);
		}
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			int id = v.getId();
			switch (id) {
			case R.id.dir_add:
				break;
			case R.id.search_tv:
				break;
			case R.id.dir_create:
				break;
			case R.id.dir_autoreply:
				break;
			case R.id.dir_set_read:
				break;
			}
		}
	}
}
