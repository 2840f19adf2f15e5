/*
 * Runs on the presenter's handler and acts on four message codes: 4098 tears the overlay down,
 * 4099 builds the content view for the chosen showing object, 4100 passes in the looked-up contact
 * and 4101 passes in the number's location text. 4099 starts the two loader threads only after
 * contentView exists, so their later messages find it. Both result cases still check for null
 * because a 4098 may have cleared it. Each case returns false.
 */
package com.melvenia.phone;

import android.os.Handler;
import android.os.Message;

import com.melvenia.control.util.client.Setting;
import com.melvenia.phone.view.CallCaiXiangView;
import com.melvenia.phone.view.PhoneCallSystemGifPlayView;
import com.melvenia.phone.view.PhoneCallSystemImgPlayView;
import com.melvenia.phone.view.PhoneCallSystemVideoPlayView;

import java.io.File;

final class MessageCallback implements Handler.Callback {
	final CallCaiXiangPresenter presenter;

	MessageCallback(CallCaiXiangPresenter p) {
		presenter = p;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		String caixiangPath;
		switch (msg.what) {
		// The content is cleared before the root view is dropped. The root is removed from the
		// window only while it is shown, and hide then tells the screen service to hide.
		case 4098: // 关闭并移除落地页
			try {
				if (presenter.contentView != null) {
					presenter.contentView.clear();
					presenter.contentView = null;
				}
				if (presenter.callCaiXiangView != null) {
					if (presenter.callCaiXiangView.isShown()) {
						presenter.windowManager
								.removeView(presenter.callCaiXiangView);
					}
					presenter.callCaiXiangView = null;
				}
				// Only the reference is dropped; the audio manager is not otherwise touched here.
				if (presenter.audioManager != null) {
					presenter.audioManager = null;
				}
				presenter.hide();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4099: // 按彩像类型创建内容视图
			try {
				// A reset that ran before this message has cleared the root view; nothing is
				// built then.
				if (presenter.callCaiXiangView == null) {
					break;
				}
				// Any missing path, missing file or unrecognized category falls back to the image
				// view; e.g. category "mp4" gives the video view and "bmp" gives the image view.
				caixiangPath = Setting
						.getLocalHighPath(presenter.showingObject.getUrl());
				if ((caixiangPath != null) && (!caixiangPath.equals(""))) {
					if (new File(caixiangPath).exists()) {
						presenter.pictureCategory = Setting
								.getPictureCategory(presenter.showingObject
										.getUrl());
						if ((presenter.pictureCategory != null)
								&& (!presenter.pictureCategory.equals(""))
								&& (presenter.pictureCategory.equals("gif"))) {
							presenter.contentView = new PhoneCallSystemGifPlayView(
									presenter.context);
						} else if ((presenter.pictureCategory != null)
								&& (!presenter.pictureCategory.equals(""))
								&& ((presenter.pictureCategory.equals("jpg"))
										|| (presenter.pictureCategory.equals("png")))) {
							presenter.contentView = new PhoneCallSystemImgPlayView(
									presenter.context);
						} else if ((presenter.pictureCategory != null)
								&& (!presenter.pictureCategory.equals(""))
								&& (presenter.pictureCategory.equals("mp4"))) {
							presenter.contentView = new PhoneCallSystemVideoPlayView(
									presenter.context);
						} else {
							presenter.contentView = new PhoneCallSystemImgPlayView(
									presenter.context);
						}
					} else {
						presenter.contentView = new PhoneCallSystemImgPlayView(
								presenter.context);
					}
				} else {
					presenter.contentView = new PhoneCallSystemImgPlayView(
							presenter.context);
				}
				// The presenter is passed as the view's ValueListener.
				presenter.contentView.showCall(presenter.showingObject,
						presenter);
				// The two loaders run concurrently, so 4100 and 4101 may arrive in either order.
				new Thread(new LoadContactTask(presenter)).start();
				new Thread(new LoadNumberTypeTask(presenter)).start();
				// The root view still exists here, since a reset skips the build above. It is not
				// added to the window here.
				if (presenter.callCaiXiangView == null) {
					presenter.callCaiXiangView = new CallCaiXiangView(
							presenter.context);
				}
				// The content view becomes a child of the root view, which addToWindow attaches to
				// the window.
				presenter.callCaiXiangView.addView(presenter.contentView);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 4100: // 显示联系人信息
			if (presenter.contentView != null) {
				presenter.contentView.setContactInfo(presenter.contact);
			}
			break;
		case 4101: // 显示号码归属信息
			if (presenter.contentView != null) {
				presenter.contentView.setLocation(presenter.numberInfo);
			}
			break;

		}
		return false;
	}

}
