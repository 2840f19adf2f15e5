/*
 * Handles a click on a row's order text by starting a download through DownloadLauncher. It passes
 * the tone's pre-listen address and tone name, with the adapter's context. The bean is fixed when
 * the listener is made, so each listener acts on the row it was bound with.
 */
package com.renverix.commhelper.view.custom.ringtone;

import android.view.View;

import com.renverix.commhelper.bean.ringtone.queryToneRespone.MySimpleToneInfoBean;
import com.renverix.commhelper.constant.DownloadLauncher;

final class OrderClickListener implements View.OnClickListener{
	private final MySimpleToneInfoBean bean;
	final GuessYouLikeAdapter adapter;

	OrderClickListener(GuessYouLikeAdapter adapter, MySimpleToneInfoBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final void onClick(View view) {
		DownloadLauncher.startDownload(adapter.context, bean.getTonePreListenAddress(), bean.getToneName());
	}

}
