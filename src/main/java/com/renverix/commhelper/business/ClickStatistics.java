/*
 * Counts feature use through one shared instance. Each count method adds 1, or the caller's
 * number, to a named column through StatisticsDbHelper. upload reads the rows not yet sent and
 * posts them with the IMEI and login number through BusinessHttp. It marks those rows uploaded
 * only when the request succeeds, so failed rows stay pending and are sent again on the next
 * upload.
 */
package com.renverix.commhelper.business;

import android.content.Context;

import com.renverix.commhelper.bean.statistics.StatisticasDataBean;
import com.renverix.commhelper.bean.statistics.req.StatisticasUploadRequest;
import com.renverix.commhelper.market.StatisticsDbHelper;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.bean.BaseResBean;

import java.util.ArrayList;

/**
 * 功能点击计数：按天记入 StatisticsDbHelper，upload 以 act 300 上传以前各天未上传的记录。
 */
public final class ClickStatistics {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static ClickStatistics instance;

	/**
	 * Taken once at construction; every counter and the upload path go through this helper.
	 */
	private final StatisticsDbHelper db = StatisticsDbHelper.getInstance();

	private ClickStatistics() {
	}

	/**
	 * Synchronized so that two threads calling at the same time cannot each create an instance.
	 */
	public static synchronized ClickStatistics getInstance() {
		if (instance == null) {
			instance = new ClickStatistics();
		}
		return instance;
	}

	/** 拨号 */
	public final void countDialNum() {
		// Column names are passed as literal strings, so each one must match a column that
		// StatisticsDbHelper knows.
		db.incrementColumn("dialNum", 1);
	}

	/** 分享 */
	public final void clickShare() {
		db.incrementColumn("shareClickNum", 1);
	}

	/** 彩铃 */
	public final void countRingClick() {
		db.incrementColumn("ringClickNum", 1);
	}

	/** 意见反馈 */
	public final void countFeedbackClick() {
		db.incrementColumn("feedbackClickNum", 1);
	}

	/** 账单查询 */
	public final void countBillQuery() {
		db.incrementColumn("billQueryNum", 1);
	}

	/** 情景模式 */
	public final void countScenarioClick() {
		db.incrementColumn("scenarioClickNum", 1);
	}

	/** 设置 */
	public final void countSetClick() {
		db.incrementColumn("setClickNum", 1);
	}

	/** 积分游戏 */
	public final void countGameClick() {
		db.incrementColumn("gameClickNum", 1);
	}

	/** 短信精选 */
	public final void countSmsChooseClick() {
		db.incrementColumn("smsChooseClickNum", 1);
	}

	/** 彩云 */
	public final void countCaiyunClick() {
		db.incrementColumn("caiyunClickNum", 1);
	}

	/** 两城一号 */
	public final void countCityClick() {
		db.incrementColumn("cityClickNum", 1);
	}

	/** 飞信发送 */
	public final void countPrinofenSend() {
		db.incrementColumn("prinofenSendNum", 1);
	}

	/** 多号通 */
	public final void countDhtClick() {
		db.incrementColumn("dhtClickNum", 1);
	}

	/** 应用流量查询 */
	public final void countAppQuery() {
		db.incrementColumn("appQueryNum", 1);
	}

	/** 换肤 */
	public final void countSkinsetClick() {
		db.incrementColumn("skinsetClickNum", 1);
	}

	/** 彩印 */
	public final void countColorClick() {
		db.incrementColumn("colorClickNum", 1);
	}

	/** 短信群发按钮 */
	public final void countSmsMultiSendClick() {
		db.incrementColumn("smsmultisendBtnClickNum", 1);
	}

	/** 短信发送条数 */
	public final void countSmsSend(int num) {
		// Adds num in one step, so sending 3 messages raises smsSendNum by 3. A zero or negative
		// num is passed through unchanged.
		db.incrementColumn("smsSendNum", num);
	}

	/** 智能称呼短信发送条数 */
	public final void countNickNameSend(int num) {
		db.incrementColumn("nicknameSmsSendNum", num);
	}

	/**
	 * 上传未上传的统计，成功后逐天标记为已上传
	 */
	public final void upload(Context context) {
		// The pending rows are read before the request is built. The same list is used later for
		// marking, so only rows that were actually sent get marked.
		final ArrayList<StatisticasDataBean> items = db.getUnuploadedData();
		// When nothing is pending, no request is made at all.
		if (items == null || items.isEmpty()) {
			return;
		}
		StatisticasUploadRequest req = new StatisticasUploadRequest();
		req.prmIn.imei = PhoneInfoUtils.getImei();
		req.prmIn.fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
		req.prmIn.items = items;
		BusinessRequest request = new BusinessRequest();
		request.paramsObject = req;
		request.classResult = BaseResBean.class;
		request.isShowProDialog = false;
		request.isShowToast = false;
		BusinessHttp http = new BusinessHttp(context);
		http.setResultCallback(new BusinessHttp.ResultCallback() {
			@Override
			public void onPreExecute(BusinessRequest br) {
			}

			@Override
			public void onSuccess(BusinessRequest br, Object result) {
				// Marks by each item's statistics time, with one call per sent row.
				for (StatisticasDataBean item : items) {
					db.markUploaded(item.getStatisticsTime());
				}
			}

			// On failure nothing is marked, so the next upload picks up the same rows again.
			@Override
			public void onError(BusinessRequest br, Object result) {
			}
		});
		http.startRequest(request);
	}
}
