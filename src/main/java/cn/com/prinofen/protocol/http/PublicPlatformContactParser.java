/*
 * Turns an XML string into a list of PublicPlatformContact objects, one per item element. A single
 * current contact is filled from the text of the openSid, openShowId, nickname, verify, isFriend
 * and description elements. It is appended when its item closes. Tag names are matched ignoring
 * case.
 */
package cn.com.prinofen.protocol.http;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析公众平台联系人
 *
 */
public class PublicPlatformContactParser {
	
	public static ArrayList<PublicPlatformContact> parsePublicPlatformContact(String xml) {
		// A null string yields null, XML with no item elements yields an empty list, and a parse
		// error returns the items finished so far.
		if(xml == null) return null;
		
		ArrayList<PublicPlatformContact> publicPlatformContacts = new ArrayList<PublicPlatformContact>();
		
		// Created before the loop so that known child elements met before the first item start tag
		// do not hit a null reference.
		PublicPlatformContact publicPlatformContact = new PublicPlatformContact();
		XmlPullParser xmlPullParser = Xml.newPullParser();
		StringReader stringReader = new StringReader(xml);
		try {
			xmlPullParser.setInput(stringReader);
			int eventcode = xmlPullParser.getEventType();
			while(eventcode != XmlPullParser.END_DOCUMENT){
				// The name is read before the switch for every event. It is null for text events,
				// and equalsIgnoreCase simply returns false for null.
				String nodeName = xmlPullParser.getName();
				switch (eventcode) {
				case XmlPullParser.START_TAG:
					if("item".equalsIgnoreCase(nodeName)){
						publicPlatformContact = new PublicPlatformContact();
					}else if("openSid".equalsIgnoreCase(nodeName)){
						publicPlatformContact.setOpenSid(xmlPullParser.nextText());
					}else if("openShowId".equalsIgnoreCase(nodeName)){
						publicPlatformContact.setOpenShowId(xmlPullParser.nextText());
					}else if("nickname".equalsIgnoreCase(nodeName)){
						publicPlatformContact.setNickName(xmlPullParser.nextText());
					}else if("verify".equalsIgnoreCase(nodeName)){
						publicPlatformContact.setmVerify(xmlPullParser.nextText());
					}else if("isFriend".equalsIgnoreCase(nodeName)){
						publicPlatformContact.setmIsFriend(xmlPullParser.nextText());
					}else if("description".equalsIgnoreCase(nodeName)){
						publicPlatformContact.setDescription(xmlPullParser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					if("item".equalsIgnoreCase(nodeName)){
						// The current object is added as is, and a new one is made only at the
						// next item start tag. Child elements between two items therefore write
						// into the object already in the list.
						publicPlatformContacts.add(publicPlatformContact);
					}
					break;
				}
				eventcode = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return publicPlatformContacts;
	}
	
	/**
	 * Plain holder of the raw text values; any field whose element was absent stays null.
	 */
	public static class PublicPlatformContact{
		private String mOpenSid;
		private String mOpenShowId;
		private String mNickName;
		private String mVerify;
		private String mDescription;
		private String mIsFriend;
		
		public String getDescription() {
			return mDescription;
		}
		public void setDescription(String mDescription) {
			this.mDescription = mDescription;
		}
		public String getOpenSid() {
			return mOpenSid;
		}
		public void setOpenSid(String mOpenSid) {
			this.mOpenSid = mOpenSid;
		}
		public String getOpenShowId() {
			return mOpenShowId;
		}
		public void setOpenShowId(String mOpenShowId) {
			this.mOpenShowId = mOpenShowId;
		}
		public String getNickName() {
			return mNickName;
		}
		public void setNickName(String mNickName) {
			this.mNickName = mNickName;
		}
		public String getVerify() {
			return mVerify;
		}
		public void setmVerify(String mVerify) {
			this.mVerify = mVerify;
		}
		public String getmIsFriend() {
			return mIsFriend;
		}
		public void setmIsFriend(String mIsFriend) {
			this.mIsFriend = mIsFriend;
		}
	}
	
}
