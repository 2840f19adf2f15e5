/*
 * Checks the server for a new client background image and, when one applies, downloads and stores
 * it on the calling thread. It posts a JSON request with action code 25 and the API version. From
 * a success reply it reads the download URL and validity window, and lets BackgroundUtil decide
 * whether that URL needs an update. It then saves the image file before recording the URL and
 * dates.
 */
package com.renverix.commhelper.components;

import android.graphics.Bitmap;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.util.BackgroundUtil;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.NetUtils;

import org.json.JSONObject;

final class BackgroundUpdateRunnable implements Runnable {
	public void run() {
		try {
			// Without a network the run ends at once, with no request and nothing logged.
			if (CommonUtil.isNetworkAvailable(CommHelperApp.appContext)) {
				try {
					JSONObject commonData = new JSONObject();
					commonData.put("act", 25);
					commonData.put("version", ServerConfig2.apiVersion);
					LogUtils.e("bg_update", "更新客户端背景请求消息体" + commonData);
					String responseString = NetUtils.doHttpPost(
					    ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb"), commonData.toString(), false);
					LogUtils.e("bg_update", "更新客户端背景返回消息体" + responseString);
					// A null reply from the HTTP helper skips all parsing.
					if (responseString != null) {
						JSONObject responseObj = new JSONObject(
						    responseString);
						String code = responseObj.getString("rtnCode");
						// prmOut is read before rtnCode is checked, so a reply lacking it throws
						// JSONException even with a failure code; the inner catch only prints it.
						JSONObject outObj = responseObj
						    .getJSONObject("prmOut");
						if (code.equals("0")) {
							String downUrl = outObj.getString("downUrl");
							String startDate = outObj.getString("startDate");
							String endDate = outObj.getString("endDate");
							LogUtils.d("bg_update", "更新客户端背景返回下载地址" + downUrl);
							LogUtils.d("bg_update", "更新客户端背景返回起始生效时间"
							    + startDate);
							LogUtils.d("bg_update", "更新客户端背景返回结束生效时间"
							    + endDate);

							if (BackgroundUtil.isUpdateBg(
							    CommHelperApp.appContext, downUrl)) {
								LogUtils.d("bg_update", "开始更新背景图片");
								String dir = "/data/data/com.renverix.commhelper/files/";
								String fileName = "festival.jpg";
								Bitmap bitmap = BackgroundUtil
								    .getBitmapFromNetWork(downUrl);
								BackgroundUtil.saveImageInLocalFile(dir,
								    fileName, bitmap);
								// The URL and dates are recorded only after the image save
								// returns; if the download or save throws, this step is skipped
								// and the stored record stays as it was.
								BackgroundUtil.saveBackgroungData(
								    CommHelperApp.appContext, downUrl,
								    startDate, endDate);
							}

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
