/*
 * Converts an ObjectMsg to and from one XML element shaped as <object type=... appid=... title=...
 * decs=... thumbnails=... url=...>content</object>. build writes the type name and each non-empty
 * field, XML-encoding the text fields and Base64-encoding the thumbnail bytes. unbuild checks the
 * outer tag, looks up the type, and reads each attribute back through parse, reversing those
 * encodings. The two static maps keep type codes and type names in step. isMediaMsg applies the
 * same acceptance test as unbuild without building an object.
 */
package cn.com.prinofen.protocol.socket;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;

import cn.com.prinofen.LogF;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.Utils;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ObjectMsg {

	private static final String sTag = "MediaMsg";

	/**
	 * Type codes written as names in the type attribute; a code missing from the maps cannot be
	 * built.
	 */
	public static final int TYPE_TEXT = 0x01;
	public static final int TYPE_IMAGE = 0x02;
	public static final int TYPE_MUSIC = 0x03;
	public static final int TYPE_VIDEO = 0x04;
	public static final int TYPE_WEBPAGE = 0x05;
	public static final int TYPE_FILE = 0x06;
	public static final int TYPE_APPMSG = 0x07;
	public static final int TYPE_LOCATION = 0x08;
	public static final int TYPE_CARD = 0x09;

	// <object type="" appid="" title="" decs="" thumbnails="" url="">attachName</object>
	private static final String sXmlTagObject = "object";
	private static final String sXmlAttrType = "type";
	private static final String sXmlAttrAppid = "appid";
	private static final String sXmlAttrTitle = "title";
	private static final String sXmlAttrDecs = "decs";
	private static final String sXmlAttrThumbnails = "thumbnails";
	private static final String sXmlAttrUrl = "url";

	private static final String sXmlAttrTypeText = "text";
	private static final String sXmlAttrTypeImage = "image";
	private static final String sXmlAttrTypeMusic = "music";
	private static final String sXmlAttrTypeVideo = "video";
	private static final String sXmlAttrTypeWebpage = "webpage";
	private static final String sXmlAttrTypeFile = "file";
	private static final String sXmlAttrTypeAppmsg = "appmsg";
	private static final String sXmlAttrTypeLocation = "location";
	private static final String sXmlAttrTypeCard = "card";

	// Constant
	private static final Map<Integer, String> sTypeString = new HashMap<Integer, String>();
	private static final Map<String, Integer> sStringType;

	static {
		sTypeString.put(TYPE_TEXT, sXmlAttrTypeText);
		sTypeString.put(TYPE_IMAGE, sXmlAttrTypeImage);
		sTypeString.put(TYPE_MUSIC, sXmlAttrTypeMusic);
		sTypeString.put(TYPE_VIDEO, sXmlAttrTypeVideo);
		sTypeString.put(TYPE_WEBPAGE, sXmlAttrTypeWebpage);
		sTypeString.put(TYPE_FILE, sXmlAttrTypeFile);
		sTypeString.put(TYPE_APPMSG, sXmlAttrTypeAppmsg);
		sTypeString.put(TYPE_LOCATION, sXmlAttrTypeLocation);
		sTypeString.put(TYPE_CARD, sXmlAttrTypeCard);
	}

	static {
		sStringType = new HashMap<String, Integer>();
		sStringType.put(sXmlAttrTypeText, TYPE_TEXT);
		sStringType.put(sXmlAttrTypeImage, TYPE_IMAGE);
		sStringType.put(sXmlAttrTypeMusic, TYPE_MUSIC);
		sStringType.put(sXmlAttrTypeVideo, TYPE_VIDEO);
		sStringType.put(sXmlAttrTypeWebpage, TYPE_WEBPAGE);
		sStringType.put(sXmlAttrTypeFile, TYPE_FILE);
		sStringType.put(sXmlAttrTypeAppmsg, TYPE_APPMSG);
		sStringType.put(sXmlAttrTypeLocation, TYPE_LOCATION);
		sStringType.put(sXmlAttrTypeCard, TYPE_CARD);
	}

	/**
	 * Public fields set by callers before build or filled by unbuild; thumbnails holds raw bytes,
	 * carried as Base64 in the XML.
	 */
	public int type;
	public String appid;
	public String title;
	public String decs;
	public byte[] thumbnails;
	public String url;
	public String content;

	@Override
	public String toString() {
		// Thumbnails are shown as a formatted size rather than as bytes, or as 0 when absent.
		return "MediaMsg [type=" + type + ", title=" + title + ", decs=" + decs + ", thumbnails="
				+ (thumbnails == null ? (Object) 0 : (Object) FileUtil.formatSize(thumbnails.length)) + ", url=" + url + ", content=" + content + "]";
	}

	/**
	 * True only when msg starts with "<object ", ends with "</object>", and has a type attribute
	 * naming one of the known types; any exception is printed and gives false.
	 */
	public static boolean isMediaMsg(String msg) {
		boolean is = false;
		if (msg != null) {
			try {
				if (msg.startsWith("<" + sXmlTagObject + " ") && msg.endsWith("</" + sXmlTagObject + ">")) {
					String type = parse(msg, sXmlAttrType);
					if (!TextUtils.isEmpty(type) && sStringType.containsKey(type)) {
						is = true;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		LogF.d(sTag, "isMediaMsg.is = " + is);
		return is;
	}

	public static String build(ObjectMsg msg) {
		String xml = null;
		if (sTypeString.containsKey(msg.type)) {
			StringBuffer sb = new StringBuffer("<").append(sXmlTagObject).append(" ");
			sb.append(sXmlAttrType).append("=\"").append(sTypeString.get(msg.type)).append("\"");
			// appid is written without XML encoding, while title, decs, url and content are
			// encoded here and decoded symmetrically by unbuild.
			if (!TextUtils.isEmpty(msg.appid))
				sb.append(" ").append(sXmlAttrAppid).append("=\"").append(msg.appid).append("\"");
			if (!TextUtils.isEmpty(msg.title))
				sb.append(" ").append(sXmlAttrTitle).append("=\"").append(Utils.xmlEncode(msg.title)).append("\"");
			if (!TextUtils.isEmpty(msg.decs))
				sb.append(" ").append(sXmlAttrDecs).append("=\"").append(Utils.xmlEncode(msg.decs)).append("\"");
			if (msg.thumbnails != null && msg.thumbnails.length > 0) {
				try {
					// Base64.DEFAULT inserts line breaks every 76 characters and a trailing
					// newline, so long thumbnails carry newlines inside the attribute value; an
					// encoding failure only drops this attribute.
					sb.append(" ").append(sXmlAttrThumbnails).append("=\"").append(Base64.encodeToString(msg.thumbnails, Base64.DEFAULT)).append("\"");
				} catch (Exception e) {
					LogF.d(sTag, "build.Exception = " + e.getMessage());
				}
			}
			if (!TextUtils.isEmpty(msg.url))
				sb.append(" ").append(sXmlAttrUrl).append("=\"").append(Utils.xmlEncode(msg.url)).append("\"");
			sb.append(">");
			if (!TextUtils.isEmpty(msg.content))
				sb.append(Utils.xmlEncode(msg.content));
			sb.append("</").append(sXmlTagObject).append(">");
			xml = sb.toString();
		}

		// Parses the result back only for the log line; for an unknown type, xml is null, unbuild
		// returns null, and build returns null.
		LogF.d(sTag, "build.msg = " + unbuild(xml));
		return xml; // <object type="" appid="" title="" decs="" thumbnails="" url="">attachName</object>
	}

	public static ObjectMsg unbuild(String msg) {
		ObjectMsg mediaMsg = null;
		if (msg != null) {
			try {
				// Same acceptance test as isMediaMsg; any other input returns null.
				if (msg.startsWith("<" + sXmlTagObject + " ") && msg.endsWith("</" + sXmlTagObject + ">")) {
					String type = parse(msg, sXmlAttrType);
					if (!TextUtils.isEmpty(type) && sStringType.containsKey(type)) {
						mediaMsg = new ObjectMsg();
						mediaMsg.type = sStringType.get(type);
						// Each attribute is read by a separate call to parse, which re-parses the
						// whole string; a missing attribute comes back as null and is passed on to
						// xmlDecode as such.
						mediaMsg.appid = parse(msg, sXmlAttrAppid);
						mediaMsg.title = Utils.xmlDecode(parse(msg, sXmlAttrTitle));
						mediaMsg.decs = Utils.xmlDecode(parse(msg, sXmlAttrDecs));

						String thumbnails = parse(msg, sXmlAttrThumbnails);
						if (!TextUtils.isEmpty(thumbnails)) {
							try {
								// A malformed thumbnail leaves thumbnails null but keeps the other
								// fields.
								mediaMsg.thumbnails = Base64.decode(thumbnails, Base64.DEFAULT);
							} catch (Exception e) {
								LogF.d(sTag, "unbuild.Exception = " + e.getMessage());
							}
						}

						mediaMsg.url = Utils.xmlDecode(parse(msg, sXmlAttrUrl));

						// Content starts after the first quote-then-'>' pair, which closes the
						// opening tag because every built attribute ends in a quote; for <object
						// type="text">hi</object>, tagEnd is 18, contentStart is 20, and content
						// is hi.
						int tagEnd = msg.indexOf("\">");
						int contentStart = tagEnd + 2;
						int contentEnd = msg.indexOf("</" + sXmlTagObject + ">", contentStart);
						if (tagEnd > 0 && contentEnd > 0)
							mediaMsg.content = Utils.xmlDecode(msg.substring(contentStart, contentEnd));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		LogF.d(sTag, "unbuild = " + mediaMsg);
		return mediaMsg;
	}

	/**
	 * Returns one attribute of the object start tag, or the element's text when asked for
	 * "object". An unknown name or a different element gives null. A parse error stops parsing and
	 * keeps whatever was found before it. If several object tags appear, the last one wins.
	 */
	private static String parse(String xmlString, String attributeToGet) {
		String attrGet = null;
		if (xmlString != null && xmlString.trim().length() > 0) {
			XmlPullParser parser = Xml.newPullParser();
			StringReader reader = new StringReader(xmlString);
			try {
				parser.setInput(reader);
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					String nodeName = parser.getName();
					switch (eventType) {
						case XmlPullParser.START_TAG:
							if (nodeName.equals(sXmlTagObject)) {
								if (attributeToGet.equals(sXmlTagObject)) {
									// nextText moves the parser to the matching end tag, and the
									// loop's next() continues from there.
									attrGet = parser.nextText();
								} else if (attributeToGet.equals(sXmlAttrType)) {
									attrGet = parser.getAttributeValue(null, sXmlAttrType);
								} else if (attributeToGet.equals(sXmlAttrTitle)) {
									attrGet = parser.getAttributeValue(null, sXmlAttrTitle);
								} else if (attributeToGet.equals(sXmlAttrDecs)) {
									attrGet = parser.getAttributeValue(null, sXmlAttrDecs);
								} else if (attributeToGet.equals(sXmlAttrThumbnails)) {
									attrGet = parser.getAttributeValue(null, sXmlAttrThumbnails);
								} else if (attributeToGet.equals(sXmlAttrUrl)) {
									attrGet = parser.getAttributeValue(null, sXmlAttrUrl);
								} else if (attributeToGet.equals(sXmlAttrAppid)) {
									attrGet = parser.getAttributeValue(null, sXmlAttrAppid);
								}
							}
							break;
						default:
							break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return attrGet;
	}

}
