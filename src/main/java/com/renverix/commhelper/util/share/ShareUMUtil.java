package com.renverix.commhelper.util.share;

import android.app.Activity;

import com.renverix.commhelper.business.ShareHelper;
import com.umeng.socialize.controller.UMSocialService;

/** Opens the share panel for a greeting SMS text. */
public final class ShareUMUtil {
	private ShareUMUtil() {
	}

	/** The text is shared as given on every platform; imageCode names the greeting's category art. */
	public static void showShareJob(Activity activity, String content, String imageCode) {
		UMSocialService controller = ShareHelper.createShareService(activity, content);
		controller.openShare(activity, false);
	}
}
