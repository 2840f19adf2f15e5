/*
 * Pairs a phone number with a date for a ringtone lookup; both fields start as empty strings
 * unless the two-argument constructor sets them.
 */
package com.renverix.commhelper.bean.ringtone;

/**
 * 主要是为了获取铃音信息对应的手机号码
 */
public class GetRineToneInfo {
	public String getPhoneNum = "";// 获取的手机号码
	public String getDate = "";// 获取日期

	public GetRineToneInfo(){
		
	}
	public GetRineToneInfo(String mPhoneNum,String mDate)
	{
		this.getPhoneNum = mPhoneNum;
		this.getDate = mDate;
	}

	@Override
	public String toString() {
		return "GetRineToneInfo [getPhoneNum=" + getPhoneNum + ", getDate="
				+ getDate + "]";
	}
	
}
