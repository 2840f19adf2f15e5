/*
 * Click listener attached to the download button of an incoming MMS row that has not been
 * downloaded yet. It keeps a reference to the MessageAdapter that created it.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;

/**
 * MessageAdapter 彩信下载按钮监听
 */
final class DownloadClickListener implements View.OnClickListener {

	/**
	 * 改类对应的MessageAdapter
	 */
	final MessageAdapter ml;

	/**
	 * 构造
	 * 
	 * @param ml
	 *            MessageAdapter
	 */
	DownloadClickListener(MessageAdapter ml) {
		super();
		this.ml = ml;
	}

	@Override
	public final void onClick(View v) {

	}
}
