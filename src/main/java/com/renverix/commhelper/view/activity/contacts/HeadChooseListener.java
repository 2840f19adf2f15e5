/*
 * A dialog button listener for choosing a contact photo. Which 0 asks for any image content with
 * request code 11. Every other value starts the camera with request code 22, which writes the
 * photo to activity.cropTempFile.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 头像来源选择：0 相册（请求码 11），1 拍照存到 cropTempFile（请求码 22），结果都在 onActivityResult 中裁剪
 */
final class HeadChooseListener implements CommonDialog.OnDialogButtonListener {
	final EditContactActivity activity;
	/**
	 * The requests start from host, so its onActivityResult receives both codes. The camera's
	 * output file comes from activity.
	 */
	final EditContactActivity host;

	HeadChooseListener(EditContactActivity activity, EditContactActivity host) {
		this.activity = activity;
		this.host = host;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			host.startActivityForResult(intent, 11);
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.cropTempFile));
			host.startActivityForResult(intent, 22);
		}
		// The dialog closes after either request has been started.
		dialog.dismiss();
	}
}
