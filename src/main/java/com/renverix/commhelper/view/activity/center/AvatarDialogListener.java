/*
 * Launches the picker or the camera from the given activity, so the result comes back to that
 * activity's onActivityResult. owner.cropFile must be set before button 1 is pressed, and any
 * other button does nothing.
 */
package com.renverix.commhelper.view.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 设置头像：0 从相册选取（请求 11），1 拍照存入 cropFile（请求 22），结果进入裁剪。
 */
final class AvatarDialogListener implements CommonDialog.OnDialogButtonListener {
	final CenterActivity owner;
	final Activity activity;

	AvatarDialogListener(CenterActivity owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 11);
		} else if (which == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT, the camera writes the picture to this file instead of returning
			// it in the result.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(owner.cropFile));
			activity.startActivityForResult(intent, 22);
		}
	}
}
