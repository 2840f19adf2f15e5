/*
 * Converts text to pinyin one char at a time with pinyin4j, in lower case and without tone marks.
 */
package com.melvenia.control.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class HanziHelper {
	/** Each Chinese character as its toneless lower-case pinyin; other characters kept as they are. */
	public static String words2Pinyin(String words) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		StringBuilder sb = new StringBuilder();
		// words must not be null; an empty string gives "".
		for (char c : words.toCharArray()) {
			String[] py = null;
			try {
				// On a conversion exception, py stays null and the char is copied through
				// unchanged.
				py = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (Exception e) {
			}
			if (py != null && py.length > 0) {
				// A character with several readings contributes only its first listed reading.
				// Non-Chinese input such as "Tom" comes back as "Tom".
				sb.append(py[0]);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
