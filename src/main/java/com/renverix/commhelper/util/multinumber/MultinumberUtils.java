/*
 * Composes the dial strings offered for a number: showCallDialog normalizes the number, asks
 * MultiDialog for options and either shows them or dials directly. The builders getIpNumber,
 * getMutiNumber and getMainNumber each fill a MultipNumber with a label, a dial string and a type.
 * Each first strips any IP or multi-number prefix and then adds a leading 0 to eleven-digit
 * numbers not starting with 1, 0 or 95096, so the same callee yields consistent dial strings
 * whichever option is picked.
 */
package com.renverix.commhelper.util.multinumber;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;

import java.util.List;

/**
 * 
 * 组装N多号码的数据结构
 * 
 */
public class MultinumberUtils {

	private static final String FISRT_0 = "0";

	/**
	 * 显示拨号对话框，没有多号码时直接拨打
	 * 
	 * @param context
	 * @param number
	 */
	public static void showCallDialog(Context context, String number) {
		ClickStatistics.getInstance().countDialNum();
		Uri uri;
		// Numbers PhoneNumberUtils rejects are ignored without dialing.
		boolean flag = PhoneNumberUtils.isGlobalPhoneNumber(number);
		if (flag) {
			String tempNum = StringOperate.getNumerToPhone(number);
			List<MultipNumber> numbers = MultiDialog.getMultData(context,tempNum, true);
			if (numbers.size() > 0) {
				MultiDialog.showMulitDialog(context, numbers);
			} else {
				uri = Uri.parse("tel:" + tempNum);
				context.startActivity(new Intent("android.intent.action.CALL", uri));
				StatisiticUtil.functiontSatistics(context, "dial_contact_call");
			}
		}
	}

	/**
	 * 过滤多号码前缀
	 * 
	 * @param number
	 * @return
	 */
	public static String filterMultilNum(String number) {
		Resources res = CommHelperApp.appContext.getResources();
		String[] multiNums = res.getStringArray(R.array.multiNumAll);
		int length = multiNums.length;
		// Only the first matching prefix from the multiNumAll resource array is removed.
		for (int i = 0; i < length; i++) {
			String multiNum = multiNums[i];
			if (number.startsWith(multiNum)) {
				number = subStringMultiNumPrefix(number, multiNum);
				break;
			}

		}
		return number;
	}

	/**
	 * 不是手机号码给手机号码加上首字符0
	 * 
	 * @param multiNumber
	 * @return
	 */
	public static String addFisrt_0(String multiNumber) {
		if (TextUtils.isEmpty(multiNumber)) {
			return multiNumber;
		}
		int length = multiNumber.length();
		// Only 11-character numbers not starting with 1, 95096 or 0 get the leading 0, e.g.
		// 21234567890 becomes 021234567890 while 13812345678 is unchanged.
		if (length != 11) {
			return multiNumber;
		}

		if (!(multiNumber.startsWith("1")) && !(multiNumber.startsWith("95096"))
				&& !(multiNumber.startsWith("0"))) {
			return FISRT_0 + multiNumber;
		}
		return multiNumber;
	}

	/**
	 * 去除首字符的0
	 * 
	 * @param multiNumber
	 * @return
	 */
	public static String filterFisrt_0(String multiNumber) {
		if (!TextUtils.isEmpty(multiNumber)) {
			int length = multiNumber.length();
			// Strips one leading 0 only from numbers longer than 11 characters, e.g. 021234567890
			// becomes 21234567890, undoing addFisrt_0.
			if (length > 11) {
				if (multiNumber.startsWith(FISRT_0)) {
					multiNumber = multiNumber.substring(1, length);
				}
			}
		}
		return multiNumber;
	}

	/**
	 * 去除多号码前缀及其后一位字符
	 * 
	 * @param number
	 * @return
	 */
	public static String subStringMultiNumPrefix(String number, String multiNum) {
		if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(multiNum)) {
			if (number.startsWith(multiNum)) {
				int length = number.length();
				// Drops the prefix plus the character right after it, so a six-character prefix
				// removes the first seven characters.
				number = number.substring((multiNum.length() + 1), length);
			}
		}
		return number;
	}

	/**
	 * 去除Ip前缀
	 * 
	 * @param number
	 * @return
	 */
	public static String subStringIpCallPrefix(String number, String ipCallPre) {
		if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(ipCallPre)) {
			if (number.startsWith(ipCallPre)) {
				int length = number.length();
				number = number.substring(ipCallPre.length(), length);
			}
		}
		return number;
	}

	/**
	 * 过滤Ip号码
	 * 
	 * @param number
	 * @param ipCallPre
	 * @return
	 */
	public static String filterIpNum(String number, String ipCallPre) {
		if (TextUtils.isEmpty(ipCallPre)) {
			return number;
		}
		// The prefix is removed once; a number without it passes through.
		if (number.startsWith(ipCallPre)) {
			number = subStringIpCallPrefix(number, ipCallPre);
		}
		return number;
	}

	/**
	 * 得到N多号码拨打的号
	 * 
	 * @return
	 */
	public static String getCallMultiNum(String number, String multiNum) {
		// A number already carrying this prefix is returned as is; otherwise any leading 0 and
		// existing multi prefix are stripped first, e.g. 13812345678 with key 950961 becomes
		// 95096113812345678 when no multiNumAll entry matches.
		if (!(number.startsWith(multiNum))) {
			number = filterMultilNum(filterFisrt_0(number));
			number = multiNum + number;
		}
		return number;
	}

	/**
	 * 得到IP拨号的数据
	 * 
	 * @param numberType
	 * @param number
	 * @param ipDialPre
	 * @return
	 */
	public static MultipNumber getIpNumber(String numberType, String number, String ipDialPre) {
		MultipNumber ipNum = new MultipNumber();
		number = filterMultilNum(number);
		number = addFisrt_0(number);
		if (!TextUtils.isEmpty(ipDialPre)) {// IP拨号可用
			// The display number is the IP prefix followed by a plus sign, while the dial string
			// gets the prefix added only if it is not already present.
			ipNum.setNumber(ipDialPre + "+");
			if (!number.startsWith(ipDialPre)) {
				ipNum.setMulitNumber(ipDialPre + number);
			} else {
				ipNum.setMulitNumber(number);
			}
			ipNum.setNumberType(numberType);
		} else {// IP拨号不可用
			ipNum.setNumber(null);
			ipNum.setMulitNumber(number);
			ipNum.setNumberType(numberType);
		}

		return ipNum;

	}

	/**
	 * 得到N多号码的号
	 * 
	 * @param numberType
	 * @param number
	 * @param preferences
	 * @param key
	 * @return
	 */
	public static MultipNumber getMutiNumber(String numberType, String number,
			PreferenceHelper preferences,
			String key) {
		MultipNumber mulitNumber = new MultipNumber();
		// The label shows the value stored under the key, but the dial string is built from the
		// key itself.
		String numberPre = PreferenceHelper.getString(key);
		mulitNumber.setNumber(numberPre);
		String multiNum = getCallMultiNum(number, key);
		multiNum = addFisrt_0(multiNum);
		mulitNumber.setMulitNumber(multiNum);
		mulitNumber.setNumberType(numberType);
		return mulitNumber;
	}

	/**
	 * 得到主号码的数据
	 * 
	 * @param numberType
	 * @param number
	 * @param preferences
	 * @return
	 */
	public static MultipNumber getMainNumber(String numberType, String number,
			PreferenceHelper preferences) {
		
		MultipNumber mainNumber = new MultipNumber();

		// Removes the saved IP prefix and any multi-number prefix so the main entry dials the bare
		// number.
		number = filterIpNum(number, PreferenceHelper.getString("dialup_inputPre"));
		number = filterMultilNum(number);
		number = addFisrt_0(number);

		String mainPhoneNumber = PhoneInfoUtils.getLoginPhoneNum();
		// Falls back to the tv_call string as the label when no login phone number is known.
		if (TextUtils.isEmpty(mainPhoneNumber)) {
			mainPhoneNumber = CommonUtil.getTextResIdToStr(R.string.tv_call);
		}

		mainNumber.setNumber(mainPhoneNumber);
		mainNumber.setMulitNumber(number);
		mainNumber.setNumberType(numberType);

		return mainNumber;
	}

}
