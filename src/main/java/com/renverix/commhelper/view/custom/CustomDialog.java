/*
 * Chained "with" calls collect a title, a message, an item list and button texts for an
 * AlertDialog.Builder, and show then attaches the listeners and displays the dialog. The title and
 * message go to the builder immediately. Items, buttons and listeners are stored until show, so
 * those setters can be called in any order.
 */
package com.renverix.commhelper.view.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 通用对话框：标题、内容或列表、确定/取消按钮，链式设置后 show()。
 * withClickListener 同时收列表项与未单独设置监听的按钮的点击。
 */
public class CustomDialog {
	private final AlertDialog.Builder builder;
	private String positiveText;
	private String negativeText;
	private DialogInterface.OnClickListener positiveListener;
	private DialogInterface.OnClickListener clickListener;
	private String[] items;

	public CustomDialog(Context context) {
		builder = new AlertDialog.Builder(context);
	}

	public CustomDialog withTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public CustomDialog withMessage(String message) {
		builder.setMessage(message);
		return this;
	}

	public CustomDialog withItems(String[] items) {
		this.items = items;
		return this;
	}

	public CustomDialog withPositiveText(String text) {
		positiveText = text;
		return this;
	}

	public CustomDialog withNegativeText(String text) {
		negativeText = text;
		return this;
	}

	public CustomDialog withPositiveListener(DialogInterface.OnClickListener listener) {
		positiveListener = listener;
		return this;
	}

	public CustomDialog withClickListener(DialogInterface.OnClickListener listener) {
		clickListener = listener;
		return this;
	}

	public AlertDialog show() {
		if (items != null) {
			builder.setItems(items, clickListener);
		}
		if (positiveText != null) {
			// The positive button uses its own listener when one is set and otherwise the shared
			// one, so a single clickListener can tell buttons and items apart by which.
			builder.setPositiveButton(positiveText, positiveListener != null ? positiveListener : clickListener);
		}
		if (negativeText != null) {
			// The negative button always uses the shared listener; with none set, a tap just
			// closes the dialog.
			builder.setNegativeButton(negativeText, clickListener);
		}
		// Each call applies the stored parts to the same builder again, so calling show twice
		// opens a second dialog.
		return builder.show();
	}
}
