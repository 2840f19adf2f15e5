/*
 * Checks whether a numeric phone prefix falls inside any range stored in the Nav config for the
 * logged-in account. Each of the three public checks reads a different key through
 * NavConfig.getValue, parses its XML into pairs of low and high strings, and scans the pairs. A
 * missing value, an empty value or no matching range gives false.
 */
package cn.com.prinofen.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import cn.com.prinofen.Account;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class MoblieNumberType {
	public static boolean isCMCC(Context context, long mobileNumPrefix){
		String value=NavConfig.getValue(context,Account.getLoginName(), NavConfig.Servers.MOBILE_NO_DIST, null);
		List<String[]> parsemobiles = null;
		boolean isCmcc=false;//是否为移动
		// parseMoblies returns null only for empty text, so an empty stored value also yields
		// false.
		if(value != null && (parsemobiles = parseMoblies(value)) != null){
			isCmcc = matchMoblie(parsemobiles, mobileNumPrefix);
		}
		return isCmcc;
	}
	
	public static boolean isCT(Context context, long mobileNumPrefix){
		String value=NavConfig.getValue(context,Account.getLoginName(), NavConfig.Servers.MOBILE_NO_DIST_CT, null);
		List<String[]> parsemobiles = null;
		boolean isCt=false;//是否为电信
		if(value != null && (parsemobiles = parseMoblies(value)) != null){
			isCt = matchMoblie(parsemobiles, mobileNumPrefix);
		}
		return isCt;
		
	}
	public static boolean isCUCC(Context context, long mobileNumPrefix){
		String value=NavConfig.getValue(context,Account.getLoginName(), NavConfig.Servers.MOBILE_NO_DIST_CUCC, null);
		List<String[]> parsemobiles = null;
		boolean isCucc=false;//是否为联通
		if(value != null && (parsemobiles = parseMoblies(value)) != null){
			isCucc = matchMoblie(parsemobiles, mobileNumPrefix);
		}
		return isCucc;
	}
	
	private static List<String[]> parseMoblies(String moblieNodesText) {
		// Stays null for empty input. Otherwise it is a list that may be empty or partial.
		List<String[]> mPhones = null;
		if (!TextUtils.isEmpty(moblieNodesText)) {
			mPhones = new ArrayList<String[]>();
			XmlPullParser parser = Xml.newPullParser();
			StringReader reader = new StringReader(moblieNodesText);
			try {
				parser.setInput(reader);
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					String tag = parser.getName();
					switch (eventType) {
						case XmlPullParser.START_TAG:
							// Each start tag named d adds its first two attributes, in document
							// order, as the low and high bounds; attribute names are not checked.
							// Any other tag is ignored.
							if ("d".equals(tag)) {
								String range[] = new String[] { parser.getAttributeValue(0), parser.getAttributeValue(1) };
								mPhones.add(range);
							}
							break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mPhones;

	}
	private static boolean matchMoblie(List<String[]> mPhones, long mobileNumPrefix) {
		boolean match = false;
		for (int i = 0; i < mPhones.size(); i++) {
			String[] range = mPhones.get(i);
			// Both bounds are inclusive and compared as numbers. For example, a range of 1340000
			// to 1348999 matches prefix 1348999 but not 1349000. The first matching range ends the
			// scan.
			if (mobileNumPrefix >=  Long.valueOf(range[0]) && mobileNumPrefix <=  Long.valueOf(range[1])) {
				match = true;
				break;
			}
		}
		return match;
	}
}
