/*
 * Reads an XML response and saves values from it through Config.User. It is used like
 * OpenApiParser: call setInputStream, then parserAms with the locally held version, then
 * needUpdate. When the openapi element's version matches, nothing is saved. Otherwise the version
 * is stored as ROOT_APP_VERSION, and the text of verifyApp, getAppList and getAppInfo is stored
 * under VERIFY_APP, GET_APP_LIST and GET_APP_INFO.
 */
package cn.com.prinofen.protocol.http;

import cn.com.prinofen.store.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 描述：解析AMS返回的根地址
 */
public class OpenApiRootParser {
		
		private InputStream mInputStream;
		private String mVersion = "";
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

		public void parserAms(String current_version){
			try {
				XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = xmlPullParserFactory.newPullParser();
				parser.setInput(mInputStream, "UTF-8");

				int eventType = parser.getEventType();

				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_TAG:
						if ("openapi".equals(parser.getName())){
							mVersion = parser.getAttributeValue("", "version");
							if( mVersion.equals(current_version) )
								mNeedUpdate = false;
							else{
								Config.User.putString("ROOT_APP_VERSION", mVersion);
								mNeedUpdate = true;
							}
						}
						// On a fresh parser mNeedUpdate starts true and changes only at openapi,
						// so matching elements that appear before openapi are saved whatever the
						// version.
						if ( mNeedUpdate ){
							if ("verifyApp".equals(parser.getName())){
								Config.User.putString("VERIFY_APP", parser.nextText());
							}
							if ("getAppList".equals(parser.getName())){
								Config.User.putString("GET_APP_LIST", parser.nextText());
							}
							if ("getAppInfo".equals(parser.getName())){
								Config.User.putString("GET_APP_INFO", parser.nextText());
							}
						}
						break;
					}
					eventType = parser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

}
