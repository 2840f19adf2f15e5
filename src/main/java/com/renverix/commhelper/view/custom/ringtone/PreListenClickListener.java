/*
 * Handles a click on a row's try text. With no network it shows the error_nonet_again toast and
 * stops. Otherwise it hands the tone name and pre-listen address to the shared MusicPlayWindow
 * instance for playback. The context comes from the adapter, and the bean is the one bound to the
 * row.
 */
package com.renverix.commhelper.view.custom.ringtone;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.MySimpleToneInfoBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class PreListenClickListener implements View.OnClickListener {
	private final MySimpleToneInfoBean bean;
	final GuessYouLikeAdapter adapter;

	PreListenClickListener(GuessYouLikeAdapter adapter, MySimpleToneInfoBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public final void onClick(View view) {
		if (!CommonUtil.isNetworkAvailable(adapter.context)) {
			CommonUtil.showToastInfo(R.string.error_nonet_again, adapter.context);
			return;
		}
		MusicPlayWindow.getInstance(adapter.context).play(bean.getToneName(),bean.getTonePreListenAddress());
	}
}
