/*
 * Holds one current colour print setting and converts it to and from a JSON string under the same
 * nine keys. toJson writes each field under its own name, and the static getJsonCurBean reads
 * those keys back into a new instance, so the pair carries a bean through storage as text.
 * getTypeStr turns the content type into a display label through CommonUtil and string resources.
 * setSetObj is the only setter that ignores null and keeps the prior value.
 */
package com.renverix.commhelper.bean.colorprint;

import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CyCurBean {
	/**
	 * Starts as an empty string rather than null, so getTypeStr can call equals on it directly.
	 */
	private String contentType = "";	//类型：0彩印,1彩印盒
	private String cyContent;			//彩印内容
	private String cyID;				//彩印ID
	private String ojbtype;				//条件选择项
	/**
	 * Defaults to "0", and it keeps that value or the last non-null one, because setSetObj skips
	 * null.
	 */
	private String setObj = "0";				//条件值
	private String setObjtime;			//日期选择项和anytime的开始时间点分钟值转成的int
	private String setTime;				//时间选择项和到达此地时的文字
	private String settingID;			//配置ID
	private String timetype;			//有效时间7天时的值
		
	/**
	 * Maps "0" and "1" to localized labels. Any other value is returned unchanged, so the empty
	 * default yields "".
	 */
	public String getTypeStr() {
		if(contentType.equals("0")){
			return CommonUtil.getTextResIdToStr(R.string.printing);
		}else if(contentType.equals("1")){
			return CommonUtil.getTextResIdToStr(R.string.printBox);
		} else {
			return contentType;
		}
	}
	
	public String getContentType() {
		return contentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public String getCyContent() {
		return cyContent;
	}
	
	public void setCyContent(String cyContent) {
		this.cyContent = cyContent;
	}
	public String getCyID() {
		return cyID;
	}
	
	public void setCyID(String cyID) {
		this.cyID = cyID;
	}
	
	public String getOjbtype() {
		return ojbtype;
	}
	
	public void setOjbtype(String ojbtype) {
		this.ojbtype = ojbtype;
	}
	
	public String getSetObj() {
		return setObj;
	}
	
	/**
	 * A null argument is ignored, so the field keeps its current value, which is "0" on a new
	 * bean.
	 */
	public void setSetObj(String setObj) {
		if(setObj!=null){
			this.setObj = setObj;
		}
	}
	
	public String getSetObjtime() {
		return setObjtime;
	}
	
	public void setSetObjtime(String setObjtime) {
		this.setObjtime = setObjtime;
	}

	public String getSetTime() {
		return setTime;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
	}

	public String getSettingID() {
		return settingID;
	}

	public void setSettingID(String settingID) {
		this.settingID = settingID;
	}

	public String getTimetype() {
		return timetype;
	}
	
	public void setTimetype(String timetype) {
		this.timetype = timetype;
	}

	/**
	 * Returns "" if a put fails. A null field is left out of the object, since JSONObject.put
	 * removes the key on null. getJsonCurBean then keeps that field's default.
	 */
	public String toJson(){
		JSONObject mJSONObject = new JSONObject();
		String jsonStr = "";
		try {
			// These key names must match those read in getJsonCurBean. Renaming one on only one
			// side makes that field fall back to its default when read.
			mJSONObject.put("cyID", cyID);
			mJSONObject.put("contentType", contentType);
			mJSONObject.put("cyContent", cyContent);
			mJSONObject.put("ojbtype", ojbtype);
			mJSONObject.put("setObj", setObj);
			mJSONObject.put("setObjtime", setObjtime);
			mJSONObject.put("setTime", setTime);
			mJSONObject.put("settingID", settingID);
			mJSONObject.put("timetype", timetype);
			jsonStr = mJSONObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonStr;
		
	}
	
	/**
	 * A missing key keeps that field's default. Text that is not a JSON object throws
	 * JSONException and gives an all-empty bean.
	 */
	public static CyCurBean getJsonCurBean(String jsonStr) {
		// The fresh bean supplies the fallback values: contentType "", setObj "0", and null for
		// the rest.
		CyCurBean item = new CyCurBean();
		try {
			 JSONObject jsonObject = new JSONObject(jsonStr);
			 // optString returns the stored value as a string, or the given fallback when the key
			 // is absent. For example, {"cyID":"5"} gives cyID "5", setObj "0", contentType "" and
			 // null for the other fields.
			 item.cyID = jsonObject.optString("cyID", item.cyID);
			 item.contentType = jsonObject.optString("contentType", item.contentType);
			 item.cyContent = jsonObject.optString("cyContent", item.cyContent);
			 item.ojbtype = jsonObject.optString("ojbtype", item.ojbtype);
			 item.setObj = jsonObject.optString("setObj", item.setObj);
			 item.setObjtime = jsonObject.optString("setObjtime", item.setObjtime);
			 item.setTime = jsonObject.optString("setTime", item.setTime);
			 item.settingID = jsonObject.optString("settingID", item.settingID);
			 item.timetype = jsonObject.optString("timetype", item.timetype);
		} catch (JSONException e) {
			Log.e("test", "getJsonCurBean="+jsonStr);
			e.printStackTrace();
			// On failure, setObj and contentType also become "" instead of their constructor
			// defaults "0" and "".
			item.cyID = "";
			item.contentType = "";
			item.cyContent = "";
			item.ojbtype = "";
			item.setObj = "";
			item.setObjtime = "";
			item.setTime = "";
			item.settingID = "";
			item.timetype = "";
		}
		return item;
		
	}
}
