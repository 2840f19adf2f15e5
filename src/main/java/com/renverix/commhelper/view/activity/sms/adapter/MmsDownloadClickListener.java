/*
 * Handles a tap on the download button of an MMS row that is not yet downloaded: it shows the
 * downloading label, hides the tapped button, and asks SmsUtil to download that message's
 * attachment using the adapter's context.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.sms.SmsUtil;

final class MmsDownloadClickListener implements View.OnClickListener {
	private final MessageItem message;
	private final TextView downloadingLabel;

	MmsDownloadClickListener(SmsMessageAdapter adapter, TextView downloadingLabelText, MessageItem messageItem) {
		this.adapter = adapter;
		this.downloadingLabel = downloadingLabelText;
		this.message = messageItem;
	}

	@Override
	public final void onClick(View v) {
		this.downloadingLabel.setVisibility(View.VISIBLE);
		v.setVisibility(View.GONE);
		SmsUtil.downMmsAttachment(this.message.getId(), adapter.context);// 下载彩信附件
	}

	final SmsMessageAdapter adapter;
}
