/*
 * Extracts a sender nickname and message content from the first info element in an XML string that
 * has at least three attributes. Attributes are taken by position: 1 is the nickname and 2 the
 * content, and 0 is ignored.
 */
package cn.com.prinofen.protocol.http;

import android.util.Xml;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析公众平台推送消息
 *
 */
public class PublicPlatformMsgParser {

	public static PublicPlatformMsg parsePublicPlatformMsg(String xml) {
		if(xml == null) return null;
		
		XmlPullParser xmlPullParser = Xml.newPullParser();
		StringReader stringReader = new StringReader(xml);
		
		try {
			xmlPullParser.setInput(stringReader);
			int eventcode = xmlPullParser.getEventType();
			while(eventcode != XmlPullParser.END_DOCUMENT){
				String nodeName = xmlPullParser.getName();
				switch (eventcode) {
				case XmlPullParser.START_TAG:
					if("info".equalsIgnoreCase(nodeName)){
						PublicPlatformMsg publicPlatformMsg = new PublicPlatformMsg();
						// An info tag with fewer attributes is skipped, and scanning continues to
						// later info tags.
						if(xmlPullParser.getAttributeCount() >= 3){
							publicPlatformMsg.setSenderNickName(xmlPullParser.getAttributeValue(1));
							publicPlatformMsg.setContent(xmlPullParser.getAttributeValue(2));
							return publicPlatformMsg;
						}
					}
					break;
				}
				eventcode = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for a document with no qualifying info element or after a parse error; a null
		// string returns null earlier.
		return null;
	}
	
	public static class PublicPlatformMsg{
		private String mSenderNickName;
		private String mContent;
		public String getSenderNickName() {
			return mSenderNickName;
		}
		public void setSenderNickName(String mSenderNickName) {
			this.mSenderNickName = mSenderNickName;
		}
		public String getContent() {
			return mContent;
		}
		public void setContent(String mContent) {
			this.mContent = mContent;
		}
	}
	
}
