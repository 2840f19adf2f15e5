/*
 * Download button handler on the mailbox about screen: it records a "mail_download" statistics
 * event, passes a fixed download URL through ServerConfig2.address, and hands the result to
 * PrinofenCommUtil.downloadAPK.
 */
package com.renverix.commhelper.view.activity.mailbox;

import com.renverix.commhelper.constant.ServerConfig2;
import android.view.View;

import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;

final class MailboxAboutDownloadListener implements View.OnClickListener {
	final MailboxAboutActivity activity;

	MailboxAboutDownloadListener(MailboxAboutActivity sms) {
		this.activity = sms;
	}

	@Override
	public final void onClick(View view) {
		StatisiticUtil.functiontSatistics(activity, "mail_download");
		String url = ServerConfig2.address("http://mm.10086.cn/download/android/300001502369");
		PrinofenCommUtil.downloadAPK(activity, url);
	}
}
