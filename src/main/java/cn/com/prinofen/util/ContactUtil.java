/*
 * Normalizes phone numbers by stripping at most one known prefix and every non-digit character.
 * The result is accepted only as an 11-digit mobile number starting with 13 to 18.
 */
package cn.com.prinofen.util;

import android.text.TextUtils;

public class ContactUtil {
	
	private static String PRINOFEN_SMS_NUMBER_PREFIXS = "12520";
	private static String[] MOBILE_NUMBER_PREFIXS = new String[] { "+86",PRINOFEN_SMS_NUMBER_PREFIXS, "12593","17951" };

	public static String formatMobileNumber(String mobile) {
		//清除通讯号码中的前缀
		mobile = clearMoblieNumberPrefix(mobile);

		//正常的手机号码必须以13至18开头，当判断通讯号码不是正常格式，返回null
		return MatcherUtil.isMatches("^[1][3-8]\\d{9}$", mobile) ? mobile : null;
	}

	public static String clearMoblieNumberPrefix(String number) {

		if (!TextUtils.isEmpty(number)) {
			StringBuffer sb = new StringBuffer(number);

			for (int i = 0, len = MOBILE_NUMBER_PREFIXS.length; i < len; i++) {
				// Prefixes are tried in array order and only the first match is removed, so
				// "+8613800138000" becomes "13800138000".
				if (number.startsWith(MOBILE_NUMBER_PREFIXS[i])) {
					sb.delete(0, MOBILE_NUMBER_PREFIXS[i].length());
					break;
				}
			}
			if (sb.length() > 0) {
				for (int i = 0, length = sb.length(); i < length; i++) {
					if (!Character.isDigit(sb.charAt(i))) {
						sb.deleteCharAt(i);
						length = sb.length();
						// Steps back so that the character shifted into position i is also
						// checked.
						i--;
					}
				}
				return sb.toString();
			}
		}
		// Also reached for null or empty input, or when the prefix was the whole number.
		return null;
	}
}
