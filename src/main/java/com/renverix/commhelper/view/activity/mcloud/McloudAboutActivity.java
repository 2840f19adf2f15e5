/*
 * Shows the mcloud about screen. Its download handler records a statistics event and then
 * downloads the app package from a fixed address.
 */
package com.renverix.commhelper.view.activity.mcloud;

import android.os.Bundle;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;
import com.renverix.commhelper.view.activity.BaseActivity;

/**
 * 关于彩云
 */
public class McloudAboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcloud_about);
	}

	public void onClickDownloadApp(View v) {
		StatisiticUtil.functiontSatistics(this, "mcloud_download");
		// The mcloud_download statistics event is recorded before the download begins.
		PrinofenCommUtil.downloadAPK(this, "http://mm.10086.cn/download/android/300002584247");
	}

}
