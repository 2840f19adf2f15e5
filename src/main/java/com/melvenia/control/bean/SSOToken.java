/*
 * Token response parsed from a response XML element, with checks for expiry and success.
 */
package com.melvenia.control.bean;

import android.text.TextUtils;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("response")
public class SSOToken {


	@XStreamAlias("resultCode")
	public String resultCode;

	@XStreamAlias("token")
	public String token;

	@XStreamAlias("extensionInfo")
	public String extensionInfo;
	
	public int effectiveTime;
	
	public long createTime;
	
	public boolean isExpired(){
		// effectiveTime is in minutes and createTime in epoch milliseconds; with 30 minutes, the
		// limit is 1,800,000 ms.
		if((System.currentTimeMillis()-this.createTime)>this.effectiveTime*60*1000){
			return true;
		}
		return false;
	}
	
	public boolean isSuccess(){
		if(TextUtils.isEmpty(resultCode)||TextUtils.isEmpty(token)){
			return false;
		}
		return resultCode.equals("00000000")?true:false;
	}
}
