/*
 * Reads an XML app-list response from a byte buffer and turns it into an OpenApiInfo. Callers pass
 * the bytes to setInputStream, call parserAms with the version they already hold, and then read
 * needUpdate. If the openPlatform element's version attribute matches, the apps list is skipped
 * and needUpdate is false. Otherwise the new version is stored through Config.Client and each app
 * inside apps is collected. A parse reads the stream through, so new bytes need a new
 * setInputStream call.
 */
package cn.com.prinofen.protocol.http;

import cn.com.prinofen.store.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 描述：解析AMS返回的微应用列表
 */
public class OpenApiParser {
		
		private InputStream mInputStream;
		private String mVersion = "";
		/**
		 * Starts true, so a response without an openPlatform element is treated as changed and its
		 * apps element is still read.
		 */
		private boolean mNeedUpdate = true;
		
		public void setInputStream(byte[] b){
			this.mInputStream = new ByteArrayInputStream(b, 0, b.length);
		}
		
		public InputStream getInputStream(){
			return mInputStream;
		}
		
		/**
		 * 因为有的时候返回的只有版本号，之后列表为空，不代表是解析完毕，需要通过这个方法来判断是否结束
		 */
		public boolean needUpdate(){
			return mNeedUpdate;
		}
		
		public OpenApiInfo parserAms(String current_version){
			OpenApiInfo mOpenApiInfo = new OpenApiInfo();
			try {
				XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = xmlPullParserFactory.newPullParser();
				// setInputStream must be called before this. Any exception during parsing is
				// caught below, and whatever was collected so far is returned.
				parser.setInput(mInputStream, "UTF-8");

				int eventType = parser.getEventType();

				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						if ("openPlatform".equals(parser.getName())){
							mVersion = parser.getAttributeValue("", "version");
							if( mVersion.equals(current_version) )
								mNeedUpdate = false;
							else{
								Config.Client.putString("GET_APP_LIST_VERSION", mVersion);
								mNeedUpdate = true;
							}
						}
						// Once inside apps, an inner loop consumes events itself up to the
						// matching apps end tag, and the outer loop then resumes after it.
						if ( mNeedUpdate && "apps".equals(parser.getName()) ){
							// 在此读完整个apps节点，直到其结束标签
							boolean is_apps_tag = true;
							OpenApiInfo.AppInfo appInfo = null;
							while (is_apps_tag) {
								switch (eventType) {
								case XmlPullParser.START_TAG:
									if ("app".equals(parser.getName())){
										// A fresh AppInfo starts at each app start tag. The
										// setters below use nextText, which leaves the parser on
										// the child's end tag, so this switch never sees those end
										// tags.
										appInfo = mOpenApiInfo.new AppInfo();
									}
									if ("appName".equals(parser.getName())){
										appInfo.setmApp_name(parser.nextText());
									}
									if ("appId".equals(parser.getName())){
										appInfo.setmApp_id(parser.nextText());
									}
									if ("officialWebsite".equals(parser.getName())){
										appInfo.setmApp_website(parser.nextText());
									}
									if ("mainIcon".equals(parser.getName())){
										appInfo.setmApp_icon(parser.nextText());
									}
									if ("suffixIcon".equals(parser.getName())){
										appInfo.setmApp_suffixIcon(parser.nextText());
									}
									if ("downloadUrl".equals(parser.getName())){
										appInfo.setmApp_url(parser.nextText());
									}
									if ("androidPackage".equals(parser.getName())){
										appInfo.setmApp_packegname(parser.nextText());
									}
									if ("androidSign".equals(parser.getName())){
										appInfo.setmApp_sign(parser.nextText());
									}
									if ("desc".equals(parser.getName())){
										appInfo.setmApp_desc(parser.nextText());
									}
									if ("createTime".equals(parser.getName())){
										appInfo.setmApp_creattime(parser.nextText());
									}
									break;
								case XmlPullParser.END_TAG:
									if ("app".equals(parser.getName()) ) {
										if( appInfo != null ){
											mOpenApiInfo.addAppInfo(appInfo);
											appInfo = null;
										}
									}
									if ("apps".equals(parser.getName())){
										is_apps_tag = false;
									}
									break;
								}
								eventType = parser.next();
							}
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return mOpenApiInfo;
		}

}
