/*
 * Background job started by getCaiYinNewDisplay that fetches the time-scheduled display settings
 * for the given number string. For each entry with default flag "0", it downloads the poster and
 * full images and turns the entry into a CaiYinShowingObject only if both downloads report
 * success. The stored rows for the number are then deleted and the collected rows inserted. The
 * thread ends by posting a quit to its own Looper and running the loop.
 */
package com.melvenia.control.logic;

import android.os.Handler;
import android.os.Looper;

import com.melvenia.control.bean.CaiYinShowingObject;
import com.melvenia.control.bean.DisplayResult;
import com.melvenia.control.bean.DisplaySettingInfo;
import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.util.client.ResultUtil;

import java.util.ArrayList;

/*
 * 查询多个号码的设置信息，开启子线程保存信息到本地
 * */
class DisplayRunnable implements Runnable {
	final CaiYinManager manager;
	/**
	 * The same string passed to getCaiYinNewDisplay; it is used as the query, as the missdn of
	 * every built row and as the delete key.
	 */
	private final String msisdn;

	DisplayRunnable(CaiYinManager manager, String msisdn) {
		this.manager = manager;
		this.msisdn = msisdn;
	}

	@Override
	public void run() {
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		try {
			ResultUtil<DisplayResult> getDefaultCrsInfoResult = manager.getDisplayResult(msisdn);
			if (getDefaultCrsInfoResult != null
					&& getDefaultCrsInfoResult.isSuccessed()) { // 正常接口返回，成功
				DisplayResult displayResult = getDefaultCrsInfoResult
						.getAttachObj();
				// Holds only entries whose two images both downloaded.
				ArrayList<CaiYinShowingObject> caiYinShowingListObject = new ArrayList<CaiYinShowingObject>(); // 过滤图片
				if (displayResult != null
						&& displayResult.getSettingList() != null
						&& displayResult.getSettingList()
								.getDisplaySettingInfoList() != null) {
					ArrayList<DisplaySettingInfo> displaySettingInfoListTemp = displayResult
							.getSettingList().getDisplaySettingInfoList();
					// A null entry in the list throws outside the inner try, which ends the whole
					// run in the outer catch before the old rows are deleted.
					for (int i = 0; i < displaySettingInfoListTemp.size(); i++) { // defaultFlag为0时去下载
						if (displaySettingInfoListTemp.get(i)
								.getSettingContentType() != null
								&& displaySettingInfoListTemp.get(i)
										.getSettingContentType()
										.getDefaultFlag() != null
								&& displaySettingInfoListTemp.get(i)
										.getSettingContentType()
										.getDefaultFlag().equals(
												"0")) { // 是否是默认的
							// Swallows failures for a single entry, so one bad entry is skipped
							// while the rest are still processed.
							try {
								AsyncLoadImageTask task = new AsyncLoadImageTask(); // 异步下载
								Boolean posterUrlD = false;
								if (displaySettingInfoListTemp.get(i)
										.getSettingContentType().getPosterUrl() != null
										&& !displaySettingInfoListTemp.get(i)
												.getSettingContentType()
												.getPosterUrl().equals("")) { // 缩略图
									posterUrlD = task
											.downloadIMGFinish(displaySettingInfoListTemp
													.get(i)
													.getSettingContentType()
													.getPosterUrl());
								}

								Boolean urlD = false;
								if (displaySettingInfoListTemp.get(i)
										.getSettingContentType().getUrl() != null
										&& !displaySettingInfoListTemp.get(i)
												.getSettingContentType()
												.getUrl().equals("")) { // 高清图（大图
																		// ，背景大图）
									urlD = task
											.downloadIMGFinish(displaySettingInfoListTemp
													.get(i)
													.getSettingContentType()
													.getUrl());
								}

								// An empty or null URL leaves its flag false, so such entries are
								// never stored.
								if (urlD && posterUrlD) { // URL存在
									CaiYinShowingObject caiYinShowingObject = new CaiYinShowingObject(); // 本地信息收集bean
									caiYinShowingObject
											.setCid(displaySettingInfoListTemp
													.get(i)
													.getSettingContentType()
													.getCid());
									caiYinShowingObject
											.setDateType(displaySettingInfoListTemp
													.get(i).getDateType());
									caiYinShowingObject
											.setGreeting(displaySettingInfoListTemp
													.get(i).getGreeting()); // 留言
									caiYinShowingObject.setMissdn(msisdn);
									// Uses the phone number from the manager's loaded settings,
									// which deleteCaiYinSettings and selectNewDisplay compare
									// against phoneNum.
									caiYinShowingObject.setUid(manager.caiXiangSetting
											.getPhone_num());
									caiYinShowingObject
											.setPosterUrl(displaySettingInfoListTemp
													.get(i)
													.getSettingContentType()
													.getPosterUrl());
									// selectNewDisplay orders by this value, highest first, and
									// uses only the top row.
									caiYinShowingObject
											.setPriority(displaySettingInfoListTemp
													.get(i).getPriority());
									caiYinShowingObject
											.setSettingEndDate(displaySettingInfoListTemp
													.get(i).getSettingEndDate());
									caiYinShowingObject
											.setSettingEndTime(displaySettingInfoListTemp
													.get(i).getSettingEndTime());
									caiYinShowingObject
											.setSettingId(displaySettingInfoListTemp
													.get(i).getSettingId());
									caiYinShowingObject
											.setSettingStartDate(displaySettingInfoListTemp
													.get(i)
													.getSettingStartDate());
									caiYinShowingObject
											.setSettingStartTime(displaySettingInfoListTemp
													.get(i)
													.getSettingStartTime());
									caiYinShowingObject
											.setSettingWeek(displaySettingInfoListTemp
													.get(i).getSettingWeek());
									caiYinShowingObject
											.setTiming(displaySettingInfoListTemp
													.get(i).getTiming());
									caiYinShowingObject
											.setUrl(displaySettingInfoListTemp
													.get(i)
													.getSettingContentType()
													.getUrl());
									caiYinShowingListObject
											.add(caiYinShowingObject);
								}
							} catch (Exception e) {
							}
						}
					}
				}

				// Any successful response clears the stored rows, even when no entry survived
				// filtering, so an empty list leaves the number with no scheduled settings.
				manager.deleteCaiYinSettings(msisdn); // 本地删除旧的设置
				if (caiYinShowingListObject.size() > 0) {
					manager.insertCaiYinShowings(caiYinShowingListObject); // 新增
				}
			}
		} catch (Exception e1) {
			android.util.Log.e("DisplayRunnable", "display settings update failed", e1);
		}
		// The quit is queued before loop() starts, so the loop handles it first and returns,
		// letting the thread end.
		final Looper looper = Looper.myLooper();
		new Handler(looper).post(new Runnable() {
			@Override
			public void run() {
				looper.quit();
			}
		});
		Looper.loop();
	}
}
