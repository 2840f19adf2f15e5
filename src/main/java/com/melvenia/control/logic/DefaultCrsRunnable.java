/*
 * Run on a thread by updateDefaultUrl, this job asks the server for the default background and
 * downloads its full image with the passed task. The URL is stored through
 * Setting.saveSystemDefaultUrl, which the select methods fall back on, only when the download
 * reports success. An exception from getDefaultCrsInfo is not caught here.
 */
package com.melvenia.control.logic;

import com.melvenia.control.bean.DefaultCRSInfo;
import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;

/*
 * 获得默认背景信息接口 开启子线程保存信息到本地
 * */
class DefaultCrsRunnable implements Runnable {
	final CaiYinManager manager;
	private final AsyncLoadImageTask task;
	DefaultCrsRunnable(CaiYinManager manager, AsyncLoadImageTask task){
		this.manager=manager;
		this.task=task;
	}
	@Override
	public void run() {
		ResultUtil<DefaultCRSInfo> getDefaultCrsInfoResult = manager.getDefaultCrsInfo();

		if (getDefaultCrsInfoResult != null
				&& getDefaultCrsInfoResult.isSuccessed()) { // 正常接口返回，成功
			DefaultCRSInfo defaultCrsInfo = getDefaultCrsInfoResult
					.getAttachObj();
			if (defaultCrsInfo != null
					&& defaultCrsInfo.content != null
					&& defaultCrsInfo.content.getUrl() != null
					&& !defaultCrsInfo.content.getUrl().equals("")) { // 背景大图
				try {

					Boolean urlD = task
							.downloadIMGFinish(defaultCrsInfo.content
									.getUrl());
					// A failed download keeps the previously saved default URL.
					if (urlD) {
						Setting.saveSystemDefaultUrl(defaultCrsInfo.content
								.getUrl()); // 保存默认背景大图地址
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
