/*
 * Maps a phone number to an area string by scanning a tab-separated table file from the start. The
 * file is reopened and read on each call through a shared singleton.
 */
package com.melvenia.control.util.mobile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/** Looks a number's area up in the tel.bin table: UTF-8 lines "first seven digits<TAB>area". */
public class TelAreaUtil {
	private static final TelAreaUtil instance = new TelAreaUtil();

	public static TelAreaUtil getInstance() {
		return instance;
	}

	public String searchTel(String dbPath, String phone) throws Exception {
		// Drops every non-digit, so "+86 138 0013 8000" becomes "8613800138000".
		String digits = phone.replaceAll("[^0-9]", "");
		// A leading 86 on more than 11 digits is cut to the last 11 digits; the example above
		// becomes "13800138000".
		if (digits.startsWith("86") && digits.length() > 11) {
			digits = digits.substring(digits.length() - 11);
		}
		if (digits.length() < 7) {
			return null;
		}
		// The key is the first seven digits, "1380013" in the example; fewer than seven digits
		// gives null.
		String prefix = digits.substring(0, 7);
		File f = new File(dbPath, CallNumberHandleUtils.AREADATA);
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "UTF-8"));
		try {
			for (String line; (line = in.readLine()) != null; ) {
				int tab = line.indexOf('\t');
				// tab > 0 skips lines that have no key before the tab.
				if (tab > 0 && line.substring(0, tab).equals(prefix)) {
					return line.substring(tab + 1);
				}
			}
		} finally {
			in.close();
		}
		return null;
	}
}
