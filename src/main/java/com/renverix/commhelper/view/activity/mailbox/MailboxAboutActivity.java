/*
 * Shows the introduction page and starts the download through MailboxAboutDownloadListener when
 * the download view is tapped.
 */
package com.renverix.commhelper.view.activity.mailbox;

import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;

/**
 * 139邮箱介绍
 */
public class MailboxAboutActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mailbox_about);
		findViewById(R.id.download).setOnClickListener(new MailboxAboutDownloadListener(this));
	}
}
