package com.melvenia.control.util.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 用户号码合法性校验，组成部分为：<br>
 * 号码长度判断<br>
 * 号码串处理<br>
 * 号码匹配<br>
 * 
 */
public class ValidationPhone {
	/**
	 * 分机号码的正则
	 */
	private String extensionPattern = "^[-pPwW](\\d{3,8}|[3-9]\\d|2[1-9])$";

	/**
	 * 手机及固话号码的正则
	 */
	private String mobilePattern = "^0((10|2[^6]|3[13457]\\d|39[^7]|4[23678]\\d|41[^03]|44[^08]|45[^0]|5[13456789]\\d|52[^0]|6[39]\\d|66[^1]|7[0124579]\\d|"
			+ "73[^23]|76[^5]|8[2357]\\d|81[^01459]|88[^1]|89[^09]|9[03459]\\d|91[^0]|97[^8])[23568][1-9](\\d{6}|\\d{5}))|0?1[3458]\\d{9}$";

	/**
	 * 方法名:validation<br>
	 * 功 能:号码：号码合法性校验外部接口<br>
	 * <p>
	 * 参 数：@param phoneNumber
	 * 参 数：@return <br>
	 * 返 回：首项为true 合法 false 非法，合法时第二项为处理后的号码<br>
	 */
	public List<String> validation(String phoneNumber) {
		// A null number gives ["false"]. normalizeNumber catches the exception and returns "", and
		// checkNumber rejects length 0. Only an exception in this method leaves the list empty.
		List<String> result = new ArrayList<String>();
		try {
			// 切分得到的号码
			String normalizeNumber = normalizeNumber(phoneNumber);
			// A bad extension yields a single "false" entry with no number.
			if (normalizeNumber == "false") {
				// 分机号码非法
				result.add("false");
			} else {
				// A true first entry is always followed by the number with its prefix and
				// extension removed.
				result = checkNumber(normalizeNumber);
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 方法名:normalizeNumber<br>
	 * 功 能:用户传入号码切分处理-例"(027)-8888-8888转02788888888"<br>
	 * <p>
	 * 参 数：@param num
	 * 参 数：@return <br>
	 * 返 回：切分后的号码<br>
	 */
	private String normalizeNumber(String num) {
		String normalizedNumber = "";
		try {
			normalizedNumber = num.replace(" ", "");
			normalizedNumber = normalizedNumber.replace("(", "");
			normalizedNumber = normalizedNumber.replace(")", "");
			int dash = normalizedNumber.lastIndexOf("-");
			String head = normalizedNumber.substring(0, Math.max(dash, 0)).replace("-", "");
			normalizedNumber = head.length() > 10 && checkNumber(head).get(0).equals("true")
					? head + normalizedNumber.substring(dash) : normalizedNumber.replace("-", "");
			// Only a last "-" that follows a valid number of at least 11 characters is kept above,
			// so it or p, P, w or W can start an extension below. It counts only past index 10,
			// i.e. after at least 11 characters, e.g. "02788888888p123".
			int index = 0;

			// 号码中存在分机号码则需验证分机号码部分是否正确，然后使用主叫号码校验
			if ((normalizedNumber.lastIndexOf("-") > 10)
					|| (normalizedNumber.lastIndexOf("p") > 10)
					|| (normalizedNumber.lastIndexOf("P") > 10)
					|| (normalizedNumber.lastIndexOf("w") > 10)
					|| (normalizedNumber.lastIndexOf("W") > 10)) {
				index = normalizedNumber.lastIndexOf("-");// 默认主叫号和子号码之间是以"-"为分隔符的
				// If several separators are present, W wins, then w, P, p, whatever their
				// positions.
				if (normalizedNumber.lastIndexOf("W") > 10) { // 以"W"为分隔符
					index = normalizedNumber.lastIndexOf("W");
				} else if (normalizedNumber.lastIndexOf("w") > 10) { // 以"w"为分隔符
					index = normalizedNumber.lastIndexOf("w");
				} else if (normalizedNumber.lastIndexOf("P") > 10) { // 以"P"为分隔符
					index = normalizedNumber.lastIndexOf("P");
				} else if (normalizedNumber.lastIndexOf("p") > 10) { // 以"p"为分隔符
					index = normalizedNumber.lastIndexOf("p");
				}
				// The tail keeps its separator, so the pattern sees e.g. "p123" (accepted) or
				// "p20" (rejected: two digits must be 21-99).
				boolean valifate = matches(normalizedNumber.substring(index),
						extensionPattern);
				if (!valifate) {
					return "false";
				} else {
					// 重新设置待校验的字符串为主叫号码部分
					normalizedNumber = normalizedNumber.substring(0, index);
				}
			}
			// At most one prefix is stripped, and only when more than 11 characters remain, e.g.
			// "8613812345678" becomes "13812345678". The length test also keeps substring(0, 5) in
			// range.
			if (normalizedNumber != null && !normalizedNumber.equals("")
					&& normalizedNumber.length() > 11
					&& normalizedNumber.substring(0, 2).equals("86")) {
				normalizedNumber = normalizedNumber.substring(2,
						normalizedNumber.length());
			} else if (normalizedNumber != null
					&& !normalizedNumber.equals("")
					&& normalizedNumber.length() > 11
					&& normalizedNumber.substring(0, 3).equals("+86")) {
				normalizedNumber = normalizedNumber.substring(3,
						normalizedNumber.length());
			} else if (normalizedNumber != null
					&& !normalizedNumber.equals("")
					&& normalizedNumber.length() > 11
					&& normalizedNumber.substring(0, 5).equals("12593")) {
				normalizedNumber = normalizedNumber.substring(5,
						normalizedNumber.length());
			} else if (normalizedNumber != null
					&& !normalizedNumber.equals("")
					&& normalizedNumber.length() > 11
					&& normalizedNumber.substring(0, 5).equals("17951")) {
				normalizedNumber = normalizedNumber.substring(5,
						normalizedNumber.length());
			}
		} catch (Exception e) {
		}
		// If anything throws, the string built so far is returned as is.
		return normalizedNumber;
	}

	/**
	 * 方法名:checkNumber<br>
	 * 功 能:按照收到的不同类型的主叫号码处理<br>
	 * <p>
	 * 参 数：@param normalizedNumber
	 * 参 数：@return <br>
	 * 返 回：校验后的号码<br>
	 */
	private List<String> checkNumber(String normalizedNumber) {
		List<String> result = new ArrayList<String>();
		try {
			// Only 11 or 12 characters can pass. A 12-character number must start with 0.
			if (normalizedNumber.length() == 11) { // 非国际格式手机号码
				if (isMobile(normalizedNumber)) {
					result.add("true");
					result.add(normalizedNumber);
				} else {
					result.add("false");
				}
			} else if (normalizedNumber.length() == 12) { // 带0前缀的手机号或固话
				if (normalizedNumber.substring(0, 1).equals("0")) {
					// "01..." drops the 0 and is checked and returned as an 11-digit mobile. Any
					// other "0..." is checked and kept whole.
					if (normalizedNumber.substring(1, 2).equals("1")) {
						if (isMobile(normalizedNumber.substring(1,
								normalizedNumber.length()))) {
							result.add("true");
							result.add(normalizedNumber.substring(1,
									normalizedNumber.length()));
						} else {
							result.add("false");
						}
					} else {
						if (isMobile(normalizedNumber)) {
							result.add("true");
							result.add(normalizedNumber);
						} else {
							result.add("false");
						}
					}
				} else {
					result.add("false");
				}
			} else {
				result.add("false");
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 方法名:isMobile<br>
	 * 功 能:判断是否为合法的手机或固话号码<br>
	 * <p>
	 * 参 数：@param normalizedNumber
	 * 参 数：@return <br>
	 * 返 回：true:合法 false:非法<br>
	 */
	private boolean isMobile(String normalizedNumber) {
		// Other lengths are rejected without running the regex.
		if (normalizedNumber.length() != 11 && normalizedNumber.length() != 12) {
			return false;
		} else {
			return matches(normalizedNumber, mobilePattern);
		}
	}

	/**
	 * 方法名:matches<br>
	 * 功 能:匹配验证<br>
	 * <p>
	 * 参 数：@param input:需要校验的字符串
	 * 参 数：@param regex::指定的正则表达式
	 * 参 数：@return <br>
	 * 返 回：合法 true 非法 false<br>
	 */
	private boolean matches(String input, String regex) {
		// The pattern is compiled again on every call.
		Pattern p = Pattern.compile(regex);
		return p.matcher(input).matches();
	}

}
