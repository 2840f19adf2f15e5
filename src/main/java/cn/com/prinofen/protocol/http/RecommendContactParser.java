/*
 * Reads an XML buddy list from a byte buffer into a RecommendContactInfo. After setInputStream,
 * parser reads the totaluser attribute of buddy-info. It builds one RecommendContact per buddy
 * element from that element's attributes and adds it when the buddy tag closes.
 */
package cn.com.prinofen.protocol.http;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 描述：解析推荐联系人列表
 */
public class RecommendContactParser {
		
		private InputStream mInputStream;
		
		public void setInputStream(byte[] b){
			this.mInputStream = new ByteArrayInputStream(b, 0, b.length);
		}
		
		public InputStream getInputStream(){
			return mInputStream;
		}
		
		public RecommendContactInfo parser(String current_version){
			RecommendContactInfo recommendContactInfo = new RecommendContactInfo();
			try {
				XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = xmlPullParserFactory.newPullParser();
				parser.setInput(mInputStream, "UTF-8");

				int eventType = parser.getEventType();
				RecommendContact contact = null;

				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						if ("buddy-info".equals(parser.getName())){
							// Attributes are looked up with an empty namespace; a missing
							// attribute gives null, which is stored as is.
							recommendContactInfo.setTotalContacts(parser.getAttributeValue("", "totaluser"));
						}
						if ("buddy".equals(parser.getName())){
							contact = new RecommendContact();
							contact.setAddressbook(parser.getAttributeValue("", "addressbook"));
							contact.setBosscount(parser.getAttributeValue("", "bosscount"));
							contact.setBothway(parser.getAttributeValue("", "bothway"));
							contact.setFriendcount(parser.getAttributeValue("", "friendcount"));
							contact.setName(parser.getAttributeValue("", "name"));
							contact.setSid(parser.getAttributeValue("", "sid"));
							contact.setUid(parser.getAttributeValue("", "uid"));
							contact.setType(parser.getAttributeValue("", "type"));
						}
						break;
					case XmlPullParser.END_TAG:
						if ("buddy".equals(parser.getName())) {
							// The contact built at the start tag is added here. A self-closing
							// buddy element also produces both start and end events, so it is
							// still added.
							recommendContactInfo.addContacts(contact);
							contact = null;
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				// Any exception ends the loop, and the contacts added so far are still returned.
				e.printStackTrace();
			}
			return recommendContactInfo;
		}

}
