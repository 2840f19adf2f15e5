/*
 * A dialog button listener for setting the group avatar. Which 0 picks an image with ACTION_PICK
 * and request code 11. Which 1 starts the camera with request code 22, writing the photo to
 * activity.tempImageFile. Any other value does nothing.
 */
package com.renverix.commhelper.view.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 设置集团头像：0 从相册选取（请求 11），1 拍照存入临时文件（请求 22），结果进入裁剪。
 */
final class AvatarOptionListener implements CommonDialog.OnDialogButtonListener {
	final CenterManagerActivity activity;
	final Context context;

	AvatarOptionListener(CenterManagerActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onDialogButtonClick(CommonDialog dialog, int which) {
		if (which == 0) {
			// CenterManagerActivity receives both request codes in its own onActivityResult.
			Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			activity.startActivityForResult(intent, 11);
		} else if (which == 1) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes the full image to the file URI instead of returning it in the
			// result intent.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.tempImageFile));
			// The dialog is not dismissed here, so closing it is left to the dialog or its caller.
			activity.startActivityForResult(intent, 22);
		}
	}
}
