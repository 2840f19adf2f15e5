/*
 * Holds the result of OpenApiParser: a version string and an ordered list of AppInfo records. The
 * parser creates each AppInfo through this object's inner-class constructor, fills it with
 * setters, and appends it with addAppInfo when its app element closes. List order is therefore
 * document order.
 */
package cn.com.prinofen.protocol.http;

import java.util.ArrayList;

/**
 * 描述：开放平台信息
 */
public class OpenApiInfo {

	private String mVersion;
	/**
	 * Created once in the constructor and never reassigned, so it is never null; an empty list
	 * means no app element was completed.
	 */
	private final ArrayList<AppInfo> mAppInfos;
	
	public OpenApiInfo(){
		mAppInfos = new ArrayList<AppInfo>();
	}
	
	public void addAppInfo(AppInfo appInfo){
		mAppInfos.add(appInfo);
	}
	
	public String getVersion() {
		return mVersion;
	}

	public void setAPIVersion(String mVersion) {
		this.mVersion = mVersion;
	}

	/**
	 * Returns the backing list itself, so changes a caller makes to it are seen by this object.
	 */
	public ArrayList<AppInfo> getAppInfo(){
		return mAppInfos;
	}
	
	/**
	 * 描述：微应用信息类
	 */
	public class AppInfo {
		/**
		 * OpenApiParser fills these fields from the text of child elements of app, for example
		 * mApp_packegname from androidPackage, mApp_sign from androidSign and mApp_creattime from
		 * createTime. A field whose element is absent stays null.
		 */
		private String mApp_name;
		private String mApp_status;
		private String mApp_icon;
		private String mApp_suffixIcon;
		private String mApp_desc;
		private String mApp_url;
		private String mApp_packegname;
		private String mApp_id;
		private String mApp_sign;
		private String mApp_website;
		private String mApp_creattime;


		public String getmApp_name() {
			return mApp_name;
		}

		public String getmApp_status() {
			return mApp_status;
		}

		public void setmApp_name(String mApp_name) {
			this.mApp_name = mApp_name;
		}

		public void setmApp_status(String mApp_status) {
			this.mApp_status = mApp_status;
		}

		public String getmApp_icon() {
			return mApp_icon;
		}

		public void setmApp_icon(String mApp_icon) {
			this.mApp_icon = mApp_icon;
		}
		public String getmApp_url() {
			return mApp_url;
		}

		public void setmApp_url(String mApp_url) {
			this.mApp_url = mApp_url;
		}


		public String getmApp_packegname() {
			return mApp_packegname;
		}

		public void setmApp_packegname(String mApp_packegname) {
			this.mApp_packegname = mApp_packegname;
		}
		
		public String getmApp_desc() {
			return mApp_desc;
		}

		public void setmApp_desc(String mApp_desc) {
			this.mApp_desc = mApp_desc;
		}
		
		public String getmApp_id() {
			return mApp_id;
		}

		public void setmApp_id(String mApp_id) {
			this.mApp_id = mApp_id;
		}
		
		public String getmApp_website() {
			return mApp_website;
		}

		public void setmApp_website(String mApp_website) {
			this.mApp_website = mApp_website;
		}
		
		public String getmApp_suffixIcon() {
			return mApp_suffixIcon;
		}

		public void setmApp_suffixIcon(String mApp_suffixIcon) {
			this.mApp_suffixIcon = mApp_suffixIcon;
		}
		
		public String getmApp_sign() {
			return mApp_sign;
		}

		public void setmApp_sign(String mApp_sign) {
			this.mApp_sign = mApp_sign;
		}

		public String getmApp_creattime() {
			return mApp_creattime;
		}

		public void setmApp_creattime(String mApp_creattime) {
			this.mApp_creattime = mApp_creattime;
		}

	}
}
