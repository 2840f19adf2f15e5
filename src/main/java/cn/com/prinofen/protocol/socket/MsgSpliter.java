/*
 * Splits a chat message body into display segments: plain text, image IDs and emotion text.
 * removerXmlNode first narrows the body to its first Font element and strips every tag except
 * OBJECT tags. spliteMessage then decodes XML entities and walks the OBJECT elements in order.
 * Plain text and static emotions merge into the preceding text segment, while images and dynamic
 * emotions get segments of their own. A dynamic emotion also sends an intent to the service passed
 * in as the context.
 */
package cn.com.prinofen.protocol.socket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.util.DynamicEmotionUtil;
import cn.com.prinofen.util.Utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MsgSpliter {

	/**
	 * Matches one tag at a time, from '<' to the next '>'; closing tags such as </Font> match as
	 * well.
	 */
	private static Pattern patter = Pattern.compile("<(.[^>]*>)|</(.[^>]*)>");


	/**
	 * 除去不需要的节点，只保留<Font>节点
	 */
	private static String removerXmlNode(String content) {
		String source = content;
		// When both markers exist, the kept range runs from the first <Font to the end of the
		// first </Font> (7 characters); otherwise the whole content is filtered.
		int begin = content.indexOf("<Font", 0);
		int end = content.indexOf("</Font>", 0);
		if (begin != -1 && end != -1) {
			source = content.substring(begin, end + 7);
		}

		Matcher m = patter.matcher(source);
		String result = source;
		int strStart;
		int strEnd;
		String str;
		while (m.find()) {
			strStart = m.start();
			strEnd = m.end();
			str = source.substring(strStart, strEnd);

			// OBJECT tags are kept so spliteMessage can still find them; every other matched tag
			// text is removed wherever it occurs in result.
			if (str.startsWith("<OBJECT") || str.equals("</OBJECT>")) {
				continue;
			} else {
				result = result.replace(str, "");
			}
		}
		return result;
	}

	public static ArrayList<SpliteMsg> spliteMessage(String content, Context mContext) {

		ArrayList<SpliteMsg> results = new ArrayList<SpliteMsg>();

		String msg = removerXmlNode(content);

		msg = Utils.xmlDecode(msg);

		String temp = new String(msg);

		// A blank body skips splitting and comes back as one text segment holding it unchanged.
		if (temp.trim().length() > 0) {

			int index = 0;
			StringBuilder sb = new StringBuilder();

			do {

				// enda is searched from starta so that a </OBJECT> lying before the next <OBJECT
				// is not paired with it; when no <OBJECT remains, starta is -1 and the search
				// starts at index.
				int starta = msg.indexOf("<OBJECT", index);
				int enda = msg.indexOf("</OBJECT>", Math.max(index, starta));

				// No complete OBJECT remains, so the tail becomes text, merged into the last
				// segment unless that one is an image or dynamic emotion, and the list is
				// returned.
				if (starta == -1 || enda == -1) {
					String endStr = msg.substring(index, msg.length());
					if (endStr.trim().length() > 0) {
						if (results.size() != 0 && !results.get(results.size() - 1).isNeedInsert) {
							SpliteMsg last = results.get(results.size() - 1);
							last.content += endStr;
						} else {
							results.add(new SpliteMsg(endStr.trim(), false, false));
						}
					}
					sb.append(endStr);
					return results;
				}

				if (index < starta) {
					String commonStr = msg.substring(index, starta);
					sb.append(commonStr);
					if (commonStr.trim().length() > 0) {
						// Text merged into a preceding non-insert segment keeps its whitespace;
						// only a newly created segment is trimmed.
						if (results.size() != 0 && !results.get(results.size() - 1).isNeedInsert) {
							SpliteMsg last = results.get(results.size() - 1);
							last.content += commonStr;
						} else {
							results.add(new SpliteMsg(commonStr.trim(), false, false));
						}
					}
				}

				if (starta < enda) {
					// The end bound stops one character short, so objStr lacks the final '>' of
					// </OBJECT>; the CE branch adds it back.
					String objStr = msg.substring(starta, enda + "</OBJECT>".length() - 1);
					String tempStr = new String(objStr);

					// 获取OBJECT的TYPE属性
					String TYPE = null;
					int typeStart = objStr.indexOf("TYPE=\"");
					// For objStr <OBJECT TYPE="IMG" ID="7">, typeStart is 8, the quote search
					// starts at 14, and TYPE becomes IMG.
					int typeEnd = objStr.indexOf("\"", ("TYPE=\"").length() + typeStart);
					if (typeStart != -1 && typeEnd != -1 && typeStart < typeEnd) {
						TYPE = objStr.substring(("TYPE=\"").length() + typeStart, typeEnd);
					}

					if ("IMG".equals(TYPE)) {
						// 获取OBJECT的ID属性
						String ID = null;
						int idStart = objStr.indexOf("ID=\"");
						int idEnd = objStr.indexOf("\"", ("ID=\"").length() + idStart);
						if (idStart != -1 && idEnd != -1 && idStart < idEnd) {
							ID = objStr.substring(("ID=\"").length() + idStart, idEnd);
						}
						// Without an ID the image is dropped; with one, it becomes an insert
						// segment flagged as a picture whose content is the ID.
						if (ID != null) {
							if (sb.length() > 0)
								sb.delete(0, sb.length());
							results.add(new SpliteMsg(ID, true, true));
						}

					} else if ("CE".equals(TYPE)) {
						objStr += ">";
						int tagIndex = objStr.indexOf(">");
						// The emotion text is whatever lies between the first '>' and the next
						// '<'; when that is empty, a NAME attribute gives /name, otherwise the
						// fixed placeholder is used.
						String biaoqing = objStr.substring(tagIndex + 1, objStr.indexOf("<", tagIndex));

						if (TextUtils.isEmpty(biaoqing)) {
							int nameStart = tempStr.indexOf("NAME=\"");
							int nameEnd = tempStr.indexOf("\"", ("NAME=\"").length() + nameStart);
							String name = nameStart == -1 ? "" : tempStr.substring(nameStart + ("NAME=\"").length(), nameEnd);
							if (TextUtils.isEmpty(name)) {
								biaoqing = "【表情】";
							} else {
								biaoqing = "/" + name;
							}
						}

						sb.append(biaoqing);

						// 动画表情处理

						if (DynamicEmotionUtil.isDynamicEmotion(objStr)) {
							((PrinofenSdkService) mContext).onHandleAction(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_GET_DYNAMIC_EMOTION"));
							// mContext must be a PrinofenSdkService, or the cast above throws
							// ClassCastException; the dynamic emotion gets its own insert segment
							// so later text does not merge into it.
							results.add(new SpliteMsg(biaoqing, true, false));

						} else if (results.size() > 0) {
							if (results.get(results.size() - 1).isNeedInsert) {
								results.add(new SpliteMsg(biaoqing, false, false));
							} else {
								SpliteMsg last = results.get(results.size() - 1);
								last.content += biaoqing;
							}
						} else {
							results.add(new SpliteMsg(biaoqing, false, false));

						}
					}
				}
				// Skips the nine characters of </OBJECT> so the next search starts after this
				// element.
				index = enda + "</OBJECT>".length();

			} while (index < (msg.length() + 1));
			return null;

		} else {
			results.add(new SpliteMsg(temp, false, false));
		}
		return results;
	}


	/**
	 * One display segment. isNeedInsert marks a segment that later text must not merge into
	 * (images and dynamic emotions). isPicture marks content that is an image ID rather than text.
	 */
	public static class SpliteMsg {
		public boolean isNeedInsert;
		public boolean isPicture;
		public String content;

		@Override
		public String toString() {
			return "isNeedInsert = " + isNeedInsert + "   content = " + content + "    isPicture = " + isPicture;
		}

		public SpliteMsg(String content, boolean isNeedInsert, boolean isPicture) {
			this.content = content;
			this.isPicture = isPicture;
			this.isNeedInsert = isNeedInsert;
		}
	}
}
