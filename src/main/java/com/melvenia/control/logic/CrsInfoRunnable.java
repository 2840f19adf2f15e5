/*
 * Background job started by getPolyChrome that fetches one number's CRS setting and updates the
 * per-number table. When the content's default flag is "0", it downloads the poster and full image
 * and saves through saveCrsShowing only if both downloads report success. Any other flag,
 * including null, deletes the stored setting for the number instead. A Looper is prepared for the
 * thread when it has none.
 */
package com.melvenia.control.logic;

import android.os.Looper;
import android.util.Log;

import com.melvenia.control.bean.CRSInfo;
import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.util.client.ResultUtil;

/**
 * 获取CrsInfo数据线程
 *
 */
class CrsInfoRunnable implements Runnable {
	final CaiYinManager manager;
	private final String msisdn;
	
	
	CrsInfoRunnable(CaiYinManager manager, String msisdn){
		this.manager=manager;
		this.msisdn=msisdn;
	}
	@Override
	public void run() {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		try {
			ResultUtil<CRSInfo> getDefaultCrsInfoResult = manager.getCrsInfo(msisdn);
			if (getDefaultCrsInfoResult != null
					&& getDefaultCrsInfoResult.isSuccessed()) { // 正常接口返回，成功
				CRSInfo crsInfo = getDefaultCrsInfoResult.getAttachObj();
				if (crsInfo != null) { // 获取到背景信息
					// Only a non-null crsInfo reaches this point; a failed or empty server result
					// leaves the stored setting as it is.
					if (crsInfo.getContent() != null
							&& crsInfo.getContent().getDefaultFlag() != null
							&& crsInfo.getContent().getDefaultFlag()
									.equals("0")) { // 是否是默认的
						AsyncLoadImageTask task = new AsyncLoadImageTask(); // 异步下载
						Boolean posterUrlD = false;
						if (crsInfo.getContent().getPosterUrl() != null
								&& !crsInfo.getContent().getPosterUrl().equals(
										"")) { // 缩略图
							posterUrlD = task.downloadIMGFinish(crsInfo
									.getContent().getPosterUrl());
						}

						Boolean urlD = false;
						if (crsInfo.getContent().getUrl() != null
								&& !crsInfo.getContent().getUrl().equals("")) { // 高清图（大图
																				// ，背景大图）
							urlD = task.downloadIMGFinish(crsInfo.getContent()
									.getUrl());
						}

						// An empty or null URL leaves its flag false, so both images must be
						// present and downloaded before anything is saved.
						if (urlD && posterUrlD) {
							manager.saveCrsShowing(crsInfo, msisdn);
						}
					} else {
						manager.delete(msisdn);
					}
				}
			}

		} catch (Exception e1) {
			Log.e("CrsInfoRunnable", "CrsInfo update failed", e1);
		}
		Looper.myLooper().quit();
		Looper.loop();
	}
}
