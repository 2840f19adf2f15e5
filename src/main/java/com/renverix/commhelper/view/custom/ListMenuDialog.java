/*
 * Shows a titled list dialog built on AlertDialog.Builder. The items and listener are stored and
 * only applied in show, so the setters can come in any order.
 */
package com.renverix.commhelper.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 长按菜单对话框：标题加一列菜单项，点击交给监听器（which 为菜单项位置）。
 */
public class ListMenuDialog {
	private final AlertDialog.Builder builder;
	private String[] items;
	private DialogInterface.OnClickListener listener;

	public ListMenuDialog(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public ListMenuDialog setMenuTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ListMenuDialog setMenuItems(String[] items) {
		this.items = items;
		return this;
	}

	public ListMenuDialog setOnMenuItemClickListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
		return this;
	}

	public AlertDialog show() {
		// Items must be set before this call; the listener receives the clicked position as which.
		builder.setItems(items, listener);
		return builder.show();
	}
}
