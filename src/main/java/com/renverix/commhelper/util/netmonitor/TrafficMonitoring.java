/*
 * Helpers for the traffic monitor that read per-app and mobile byte counters from TrafficStats and
 * turn byte counts, plan values, fees and durations into display strings with BigDecimal and
 * ROUND_HALF_UP. Plan methods take UserProduct records and branch on sum_type: 8 is shown as time
 * through getFromatWlan, and the other types are shown as flow. insertNetTotal is the one method
 * that writes state: it passes today's mobile totals and the shared MonitorService.gprsBytes
 * counter to FlowDao.
 */
package com.renverix.commhelper.util.netmonitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.text.TextUtils;
import android.widget.TextView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.res.UserProduct;
import com.renverix.commhelper.components.netmonitor.MonitorService;
import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.LogUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TrafficMonitoring {

	/** 流量单位KB */
	public static final String KB = "KB";
	/** 流量单位MB */
	public static final String MB = "MB";
	/** 流量单位GB */
	public static final String GB = "GB";
	/** 兆流量单位 */
	public static final String M = "M";
	/** 吉流量单位 */
	public static final String G = "G";
	/** 时间单位 */
	public static final String H = "小时";

	/** 1KB的字节数 */
	public static final int KB1024 = 1024;
	/** 1MB的字节数 */
	public static final int MB1024_1024 = KB1024 * KB1024;
	/** 1GB的字节数 */
	public static final int GB1024_1024_1024 = KB1024 * MB1024_1024;

	private static final String GPRS = "GPRS";
	private static final String WIFI = "WIFI";
	private static final String APP = "APP";
	private static final String TAG = TrafficMonitoring.class.getSimpleName();
	/**
	 * Shared "0M" result for the two convertTo_MB_GB_from_* methods when their input is zero or
	 * negative.
	 */
	private static String emptyGPRSText = "0" + M;

	/**
	 * 返回指定应用的总的接收流量
	 * 
	 * @param uid
	 * @return
	 */
	public static long appReceive(int uid) {
		// TrafficStats counts bytes since boot and returns UNSUPPORTED where per-uid stats are not
		// available; that case is mapped to 0 so callers can add the results.
		long flow = TrafficStats.getUidRxBytes(uid);
		return flow == TrafficStats.UNSUPPORTED ? 0 : flow;
	}

	/**
	 * 返回指定应用的总的发送流量
	 */
	public static long appSend(int uid) {

		long flow = TrafficStats.getUidTxBytes(uid);
		return flow == TrafficStats.UNSUPPORTED ? 0 : flow;
	}

	/**
	 * 折算为元单位【/1000】
	 * 
	 * @param sumFeeToLi 以厘为单位的String内容
	 * @return
	 */
	public static String convertToGenerBill(String sumFeeToLi) {
		String result = "加载失败";
		// Null or empty input returns "加载失败". Unparseable input returns "0" with no unit, because
		// the catch leaves the result as it is. For example, "12345" gives 12.345, which rounds
		// half up to "12.35元".
		if (!TextUtils.isEmpty(sumFeeToLi)) {
			result = "0";
			try {
				BigDecimal sumFee = new BigDecimal(sumFeeToLi);
				BigDecimal num = new BigDecimal("1000");
				result = sumFee.divide(num, 2, BigDecimal.ROUND_HALF_UP)
						.toString() + "元";
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 总的流量计算（不计sum_type为7、8的套餐）
	 * 
	 * @param flow
	 * @return
	 */
	public static long getSumFlow(ArrayList<UserProduct> flow) {
		long sumFlow = 0;
		if (flow != null && flow.size() > 0) {
			for (UserProduct bean : flow) {

				// Plans with sum_type 7 or 8 add nothing to the total. Null or empty lists return
				// 0.
				if (bean.sum_type != 7 && bean.sum_type != 8) {
					long a = bean.sum_flow;
					sumFlow += a;
				}
			}

		}
		return sumFlow;
	}

	/**
	 * 剩余流量计算（仅计算sum_type为6的套餐）
	 * 
	 * @param flow
	 * @return
	 */
	public static long getSurplusFlow(ArrayList<UserProduct> flow) {
		long sumFlow = 0;
		if (flow != null && flow.size() > 0) {
			for (UserProduct bean : flow) {

				if (bean.sum_type == 6) {
					long sum = bean.sum_flow;
					long used = bean.used_flow;
					// Only sum_type 6 counts. A plan that used more than its total lowers the
					// result, so the sum can be negative.
					sumFlow += sum - used;
				}
			}

		}
		return sumFlow;
	}

	/**
	 * 字节转成MB,GB
	 * 
	 * @param flow
	 * @return
	 */
	public static String convertTo_MB_GB(Long flow) {

		BigDecimal bigFlow = new BigDecimal(flow);

		// Below 1 GiB the result is in MB, and otherwise in GB. doubleValue drops trailing zeros,
		// so 5242880 bytes gives "5.0MB", not "5.00MB".
		if (flow < GB1024_1024_1024) {
			BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024 * 1024),
					2, BigDecimal.ROUND_HALF_UP);
			// b转为MB单位
			return bigFlow2.doubleValue() + MB;
		} else {
			BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024 * 1024
					* 1024), 2, BigDecimal.ROUND_HALF_UP);
			// b转为GB单位
			return bigFlow2.doubleValue() + GB;
		}
	}

	/*
	 * 输入以M为单位，取绝对值；超过1023M时以GB为单位显示，否则以MB显示
	 */

	public static String setQuotaNetValue(String value) {
		String s = null;
		// Integer.valueOf throws NumberFormatException on non-numeric text. The sign is dropped
		// before scaling.
		int t = Math.abs(Integer.valueOf(value).intValue());
		BigDecimal bigFlow = new BigDecimal(t);
		// 1023 stays "1023MB". 2048 becomes 2048/1024 = "2.0GB".
		if (1023 < t) {
			BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024), 2,
					BigDecimal.ROUND_HALF_UP);
			s = bigFlow2.doubleValue() + GB;
		} else {
			s = t + MB;
		}
		return s;
	}

	/**
	 * 获取APPLIST
	 * 
	 * @return
	 */
	public static List<ApplicationInfo> getAppNetList(Context context) {
		PackageManager pm = context.getPackageManager();
		// GET_UNINSTALLED_PACKAGES also lists apps that were uninstalled but whose data was kept.
		return pm
				.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
	}

	public static void insertNetTotal() {
		String ms = DateUtils.getToday();
		long mobileRx = TrafficStats.getMobileRxBytes();
		long mobileTx = TrafficStats.getMobileTxBytes();

		LogUtils.i(GPRS, "mobileRx=" + GPRS + "总接受==Byte============" + mobileRx);
		LogUtils.i(GPRS, "mobileTx=" + GPRS + "总发送==Byte============" + mobileTx);
		int netType = CommonUtil
				.getNetConnectState(CommHelperApp.appContext);
		// Data is only stored when CommonUtil.getNetConnectState reports 0 and both counters are
		// positive. This also skips the -1 that TrafficStats returns when mobile stats are
		// unsupported.
		if (netType == 0 && mobileRx > 0 && mobileTx > 0) {
			FlowDao.getInstance().insertNetData2(mobileTx, mobileRx,
					MonitorService.gprsBytes, ms);
		}
	}

	/** 要保留的小数点，四舍五入：ROUND_HALF_UP */
	public static float getFromatUserPro(UserProduct product) {
		// A plan with no positive total counts as fully used (1.0). Otherwise, used 300 of 1200
		// gives 0.25, kept to 4 decimals.
		if (product.sum_flow <= 0) {
			return 1F;
		}
		BigDecimal b_used_flow = new BigDecimal(product.used_flow);
		BigDecimal b_sum_flow = new BigDecimal(product.sum_flow);
		LogUtils.d(TAG, "used_flow=======================" + b_used_flow);
		LogUtils.d(TAG, "sum_flow========================" + b_sum_flow);
		return b_used_flow.divide(b_sum_flow, 4, BigDecimal.ROUND_HALF_UP)
				.floatValue();
	}

	/** 要保留的小数点，四舍五入：ROUND_HALF_UP */
	public static float getFromatUserPro(long sumFlow, long useFlow) {
		// Returns the first argument divided by the second, with 4 decimals. The result is 1.0
		// when the second argument is zero or negative.
		if (useFlow <= 0) {
			return 1F;
		}
		BigDecimal b_used_flow = new BigDecimal(sumFlow);
		BigDecimal b_sum_flow = new BigDecimal(useFlow);
		return b_used_flow.divide(b_sum_flow, 4, BigDecimal.ROUND_HALF_UP)
				.floatValue();
	}

	/** 要保留的小数点，四舍五入：ROUND_HALF_UP */
	public static float getFromatUserPro(String sumFlow, String useFlow) {
		BigDecimal b_used_flow = new BigDecimal(sumFlow);
		BigDecimal b_sum_flow = new BigDecimal(useFlow);
		// The zero check uses intValue, so a divisor such as "0.5" also returns 1.0. Non-numeric
		// text throws NumberFormatException from the BigDecimal constructor.
		if (b_sum_flow.intValue() == 0) {
			return 1F;
		}
		return b_used_flow.divide(b_sum_flow, 4, BigDecimal.ROUND_HALF_UP)
				.floatValue();
	}

	/**
	 * 
	 * @param product
	 * @return
	 */
	public static String getFromatUserProduct(UserProduct product) {
		String wlanSumFlowStr;
		String wlanUsedFlowStr;
		// sum_type 8 values are seconds and are shown as hours and minutes. Other types go through
		// getFromatGprs. The format string gets the total first, then the used amount.
		if (product.sum_type == 8) {
			wlanSumFlowStr = getFromatWlan(product.sum_flow);
			wlanUsedFlowStr = getFromatWlan(product.used_flow);
		} else {
			wlanSumFlowStr = getFromatGprs(product.sum_flow);
			wlanUsedFlowStr = getFromatGprs(product.used_flow);
		}
		return String.format(CommHelperApp.appContext.getString(
				R.string.strUseProduct), wlanSumFlowStr, wlanUsedFlowStr);
	}

	/**
	 * 
	 * @param product
	 */
	public static void getFromatUserProduct1(TextView surpText,
			TextView totalText, UserProduct product) {
		String wlanSumFlowStr;
		String wlanUsedFlowStr;
		if (product.sum_type == 8) {
			wlanSumFlowStr = getFromatWlan(product.sum_flow);
			wlanUsedFlowStr = getFromatWlan(product.used_flow);
		} else {
			// Unlike getFromatUserProduct, flow here uses the "M" unit with two decimals kept, for
			// example 1536 gives "1.50M".
			wlanSumFlowStr = getFromatGprsNotG(product.sum_flow, 2);
			wlanUsedFlowStr = getFromatGprsNotG(product.used_flow, 2);
		}

		surpText.setText("套餐流量：" + wlanSumFlowStr);

		totalText.setText("" + wlanUsedFlowStr);
	}

	/**
	 * WLAN-默认返回0分钟，输入：秒，返回：小时+分钟
	 * 
	 * @param time
	 * @return
	 */
	public static String getFromatWlan(long time) {
		String flowWlan = "0分钟";
		if (time == 0) {
			return flowWlan;
		}
		// Leftover seconds are dropped. 3725 gives "1小时2分钟", and any nonzero value under 60 gives
		// an empty string.
		long hh = time / 3600;
		long mm = time % 3600 / 60;
		StringBuilder builder = new StringBuilder();
		if (hh > 0) {
			builder.append(hh).append(H);
		}
		if (mm > 0) {
			builder.append(mm).append("分钟");
		}
		return builder.toString();
	}

	/**
	 * 套餐 默认返回0H，输入：秒，返回：小时（保留1位小数）
	 * 
	 * @param time
	 * @return
	 */
	public static String getFromatWlanFromDouble(double time) {
		String flowWlan = "0H";
		if (time <= 0) {
			return flowWlan;
		}
		BigDecimal bigFlow = new BigDecimal(time);
		// The value is seconds, so 5400 gives "1.5H". Zero or negative input returns "0H".
		BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(3600), 1,
				BigDecimal.ROUND_HALF_UP);
		flowWlan = bigFlow2.doubleValue() + "H";
		return flowWlan;
	}

	/**
	 * GPRS 默认返回0M，输入值除以1024后以M为单位返回
	 * 
	 * @param value
	 * @return
	 */
	public static String getFromatGprsNotG(long value, int decimindex) {
		String mb = "0" + M;
		if (value == 0) {
			return mb;
		}
		BigDecimal bigFlow = new BigDecimal(value);
		// BigDecimal.toString keeps the requested scale, so trailing zeros stay (2048, 2 gives
		// "2.00M"). Negative values are not guarded and give a negative result.
		BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024), decimindex,
				BigDecimal.ROUND_HALF_UP);
		return bigFlow2.toString() + M;
	}

	public static String getFromatGprs(long value) {
		String mb = "0MB";
		if (value == 0) {
			return mb;
		}
		// Same as getFromatGprsNotG with two decimals, but the unit is "MB" and zero returns
		// "0MB".
		BigDecimal bigFlow = new BigDecimal(value);
		BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024), 2,
				BigDecimal.ROUND_HALF_UP);
		return bigFlow2.toString() + MB;
	}

	/**
	 * 套餐 默认返回0M，小于1024*1024时以M为单位返回，否则以G为单位返回
	 * 
	 * @param value
	 * @return
	 */
	public static String convertTo_MB_GB_from_double(double value) {
		String mb = emptyGPRSText;
		if (value <= 0) {
			return mb;
		}
		BigDecimal bigFlow = new BigDecimal(value);
		// Values below 1048576 are divided by 1024 and shown as M; larger values are divided by
		// 1048576 and shown as G. For example, 2048 gives "2.0M" and 1572864 gives "1.5G".
		if (value < MB1024_1024) {
			BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024), 2,
					BigDecimal.ROUND_HALF_UP);
			// 转为M单位
			return bigFlow2.doubleValue() + M;
		} else {
			BigDecimal bigFlow2 = bigFlow.divide(
					new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
			// 转为G单位
			return bigFlow2.doubleValue() + G;
		}
	}

	/**
	 * 套餐 默认返回0M，小于1024*1024时以M为单位返回，否则以G为单位返回
	 * 
	 * @param value
	 * @return
	 */
	public static String convertTo_MB_GB_from_Long(Long value) {

		String mb = emptyGPRSText;
		// Auto-unboxing throws NullPointerException for a null argument. Otherwise this matches
		// convertTo_MB_GB_from_double.
		if (value <= 0) {
			return mb;
		}
		BigDecimal bigFlow = new BigDecimal(value);
		if (value < 1024 * 1024) {
			BigDecimal bigFlow2 = bigFlow.divide(new BigDecimal(1024), 2,
					BigDecimal.ROUND_HALF_UP);
			// 转为M单位
			return bigFlow2.doubleValue() + M;
		} else {
			BigDecimal bigFlow2 = bigFlow.divide(
					new BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_HALF_UP);
			// 转为G单位
			return bigFlow2.doubleValue() + G;
		}
	}

}
