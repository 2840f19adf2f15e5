/*
 * Monthly mobile-data summary. onCreate records the current totals through TrafficMonitoring.
 * refreshFlowDisplay then reads the month and day totals from FlowDao and compares them with the
 * quota in megabytes to fill in the remaining or excess value and the progress ring. The check
 * button opens a popup with the quota and used values: item 0 opens the quota dialog, and other
 * items open the correction dialog. Their button listeners are separate classes built with this
 * activity. regulateNetFlow writes correction rows so the stored totals match a value the user
 * entered.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.renverix.commhelper.util.netmonitor.ValueUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.CommonDialog.OnDialogButtonListener;
import com.renverix.commhelper.view.custom.NetFlowText;
import com.renverix.commhelper.view.custom.RoundProgressBar;

import java.math.BigDecimal;

/**
 * 
 *3g,全网总计页面 *
 */
public class NetFlowHomeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	final String logTag = NetFlowHomeActivity.class.getSimpleName();
	/**
	 * Read once in onCreate. "0" opens the quota dialog, "- " means no quota, and anything else is
	 * parsed as megabytes.
	 */
	String netLimit;
	EditText quotaInput, checkInput;
	FlowDao dataHelper;
	private CommonDialog checkNetDialog;
	private CommonDialog quotaDialog;
	/**
	 * Reused on every popup; holds the displayed quota text and month-usage text.
	 */
	private String[] checkValues = new String[2];
	private OnDialogButtonListener quotaListener = new NetLimitDialogListener(this);
	private Handler handler = new CheckNetHandler(this);
	private OnDialogButtonListener checkListener = new NetFlowRegulateListener(this);
	private ActionPopupMenu checkPopup;
	private String[] monthArray;
	private long monthFlow,todayFlow;
	private CommonDialog extraDialog;
	private LinearLayout mainLayout;
	private RoundProgressBar flowBall;

	private NetFlowText todayText, monthText, quotaText, remainText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_flow_home_activity);
		dataHelper = FlowDao.getInstance();
		TextView netMonths = (TextView) findViewById(R.id.tv_NetMonths);
		todayText = (NetFlowText) findViewById(R.id.tv_Today3G);
		monthText = (NetFlowText) findViewById(R.id.tv_Month3G);
		remainText = (NetFlowText) findViewById(R.id.tv_Remain3G);
		quotaText = (NetFlowText) findViewById(R.id.tv_NetQuota);
		flowBall = (RoundProgressBar) findViewById(R.id.netFlowBall);

		netMonths.setText(String.format(getString(R.string.tv_NetMonthsTag),
				DateUtils.getNowMonth2()));
		netLimit = Share.getNetLimit();
		mainLayout = (LinearLayout) findViewById(R.id.mainmel);
		TrafficMonitoring.insertNetTotal();
		refreshFlowDisplay();
		ValueUtil.isUpNet();
	}

	/**
	 * 刷新界面显示。（获取库里的数据，设置到TextView上）
	 */
	public final void refreshFlowDisplay() {
		// The label at index 1 is the month whose total is shown.
		monthArray = dataHelper.getMonthLabels();
		String nowMonth = DateUtils.getNowMonth();
		String showMonth = monthArray[1];
		monthFlow = dataHelper.getMonthlyTotal(showMonth);
		monthText.setFlowBytes(monthFlow);
		LogUtils.i(logTag,"nowMonth====="+nowMonth);
		LogUtils.i(logTag,"showMonth====="+showMonth);

		// While the stored limit is "0", every refresh opens the quota dialog.
		if (netLimit.equals("0"))
			this.showQuotaDialog();
		// For "- " the quota shows 0, the ring is empty, and the remaining slot shows the month's
		// usage under the month tag.
		if (netLimit.equals("- ")) {
			ValueUtil.setNetQuotaValue(quotaText, "0");
			flowBall.setProgress(0);
			remainText.setTagText(R.string.tv_Month3GTag);
			remainText.setFlowBytes(monthFlow);
		} else {
			ValueUtil.setNetQuotaValue(quotaText, netLimit);
			long monthUsage = monthFlow;

			// 在try里面处理除0异常
			try {
				// Megabytes to bytes: 500 gives 524288000. A non-numeric limit or a zero quota
				// throws, and the catch below absorbs it, leaving the remaining view unchanged.
				long netQuota = Long.valueOf(netLimit) * 1024 * 1024;
				long remainBytes = netQuota - monthUsage;
				BigDecimal a1 = new BigDecimal(remainBytes);
				BigDecimal b1 = new BigDecimal(netQuota);
				// Remaining share rounded half-up to two places. Quota 500 MB with 400 MB used
				// leaves 104857600 of 524288000 bytes, a ratio of 0.2, which is below 0.33 and so
				// shown in red.
				double result = a1.divide(b1, 2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				if (result < 0.33) {
					remainText.setValueColor(R.color.red);
				} else {
					remainText.setValueColor(R.color.netValue2);
				}
				// When over the quota, the ring ratio is forced to -1 and the negative byte count
				// is shown under the excess tag.
				if (remainBytes < 0) {
					result = -1;
					remainText.setFlowBytes(remainBytes);
					remainText.setTagText(R.string.tv_Excess3GTag);
					remainText.setValueColor(R.color.red);
				} else {
					remainText.setFlowBytes(remainBytes);
					remainText.setTagText(R.string.tv_Remain3GTag);
				}
				flowBall.setProgressRatio(result);
			} catch (Exception e1) {
				e1.printStackTrace();
				LogUtils.w(logTag, "setRemainNet()========" + e1.toString());
			}
		}
		String today = DateUtils.getToday();
		// getMonthlyTotal is given a day string here, so it returns that day's total.
		todayFlow = dataHelper.getMonthlyTotal(today);
		todayText.setFlowBytes(todayFlow);

	}

	/**
	 * 流量校验菜单弹出
	 */

	public void onClickCheckNet(View view) {
		if (checkPopup == null) {
			// Attached to the parent activity; this activity handles the item clicks.
			checkPopup = new ActionPopupMenu(this.getParent());
			checkPopup.setOnItemClickListener(NetFlowHomeActivity.this);
		}
		// These are the displayed texts, not raw byte counts.
		checkValues[0] = quotaText.getValueText();
		checkValues[1] = monthText.getValueText();
		LogUtils.i(logTag,"tv_Month3G============="+monthText.getValueText());
		LogUtils.i(logTag,"tv_NetQuota============="+quotaText.getValueText());
		checkPopup.showMenu(view, checkValues);		
		checkPopup.update();
	}

	private void showQuotaDialog() {
		if (quotaDialog == null) {
			// Built once; the input is cleared each time the dialog is shown.
			quotaDialog = new CommonDialog(this.getParent(), quotaListener);
			quotaInput = (EditText) quotaDialog.inflateContent(
					R.layout.net_dialog_quota).findViewById(R.id.et_NetQuota);
			quotaInput.setBackgroundResource(R.drawable.sms_edittext_send_bg);
			quotaDialog.setTitleAndMessage(R.string.net_QuotaTitle, 0);
		}
		quotaInput.setText("");
		quotaDialog.show();
		
	}

	/**
	 * 按用户输入的本月流量（MB）校正库里的当月及当日流量
	 */
	void regulateNetFlow(String checkValue) {
		String nowMonth = DateUtils.getNowMonth();
		String today = DateUtils.getToday();
		long todayTotal = dataHelper.getMonthlyTotal(today);
		long monthTotal = dataHelper.getMonthlyTotal(nowMonth);
		if (!TextUtils.isEmpty(checkValue)) {
			float floatValue = Float.valueOf(checkValue);
			LogUtils.i(logTag, "checkNetValue==========" + floatValue);
			// Megabytes to bytes: "1.5" gives 1572864.
			long checkBytes = (long) (floatValue * 1024.0F * 1024.0F);
			LogUtils.i(logTag, "checkNet==========" + checkBytes);
			// Values under 10485 bytes, about 0.01 MB, count as zero.
			if (checkBytes < 10485L) {
				checkBytes = 0L;
			}
			// When the entered value already equals the stored month total, nothing is written and
			// the screen is not refreshed.
			if (checkBytes != monthTotal) {
				long monthId = dataHelper.getMinNetConnect(nowMonth);
				// Example: today 20 MB, month 100 MB, entered 10 MB. Today gets -10 MB written and
				// the month gets -80 MB. Both rows use an id one below the value getMinNetConnect
				// returns.
				if (checkBytes < todayTotal) {
					long todayDifference = checkBytes - todayTotal;
					LogUtils.i(logTag, "lGprsToday==========" + todayTotal);
					LogUtils.i(logTag, "checkTodayDifference==========" + todayDifference);
					long todayId = dataHelper.getMinNetConnect(today);
					dataHelper.insertDailyCheck(todayDifference, todayId - 1L, today);
					dataHelper.insertDailyCheck(todayTotal - monthTotal, monthId - 1L, nowMonth);
				} else {
					// Example: month 100 MB, entered 150 MB, so a +50 MB row is written for the
					// month.
					dataHelper.insertDailyCheck(checkBytes - monthTotal, monthId - 1L, nowMonth);
				}
				// Redraws every view from the updated totals.
				refreshFlowDisplay();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dialogs still showing are dismissed so none outlive the activity.
		if (this.checkNetDialog != null)
			this.checkNetDialog.dismiss();
		if (this.quotaDialog != null)
			this.quotaDialog.dismiss();
		if (this.extraDialog != null)
			this.extraDialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.i(logTag, "onResume==========================");
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 matches checkValues[0], the quota entry.
		if (position == 0) {
			this.showQuotaDialog();
		} else {
			if (this.checkNetDialog == null) {
				checkNetDialog = new CommonDialog(this.getParent(),
						this.checkListener);
				checkInput = (EditText) checkNetDialog.inflateContent(
						R.layout.net_dialog_check_net).findViewById(
						R.id.et_NetCheck);
				checkInput.setBackgroundResource(R.drawable.sms_edittext_send_bg);
				checkNetDialog.setTitleAndMessage(R.string.net_CheckNetTitle, 0);
			}
			checkInput.setText("");
			checkNetDialog.show();
		}
		// checkPopup is set because the popup was shown from it; it closes after either choice.
		checkPopup.dismiss();
	}
}
