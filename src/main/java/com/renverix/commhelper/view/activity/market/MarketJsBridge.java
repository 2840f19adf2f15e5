/*
 * Sends native data into MarketActivity's page through the activity's loadUrl. The first argument
 * becomes escaped JSON passed to the page's AndroidCallWeb function, for codes 99 and 100 only.
 */
package com.renverix.commhelper.view.activity.market;

import com.json.util.JsonUtil;
import com.renverix.commhelper.components.ActionDispatcher;

final class MarketJsBridge implements ActionDispatcher {
	final MarketActivity activity;

	MarketJsBridge(MarketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object dispatch(int i, Object... obj) {
		// A null or empty argument list sends nothing and returns null.
		if (obj == null || obj.length == 0) {
			return null;
		}
		String args = JsonUtil.toJson(obj[0]);
		System.out.println(args);
		// The JSON goes inside single quotes in the script, so quotes and line breaks must be
		// escaped first.
		args = escapeJsString(args);
		if (i == 99) {
			activity.loadUrl("javascript:AndroidCallWeb('" + args	+ "')");
		} else if (i == 100) {
			activity.loadUrl("javascript:AndroidCallWeb('" + args	+ "')");
		}
		return null;
	}

	/**
	 * Escapes backslash, quotes, CR, LF, angle brackets and U+2028/U+2029 one char at a time. For
	 * example, a"b becomes a\"b. A null input returns null.
	 */
	private static String escapeJsString(String s) {
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length() + 16);
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '\'': sb.append("\\'"); break;
			case '"': sb.append("\\\""); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '<': sb.append("\\u003c"); break;
			case '>': sb.append("\\u003e"); break;
			case '\u2028': sb.append("\\u2028"); break;
			case '\u2029': sb.append("\\u2029"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
