/*
 * Fills each SmsAISendInfo's smart name from its original name and marks it for highlighting,
 * changing the list's items in place. The constructor keeps the caller's list, and each method
 * walks it once.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.sms.SmsAISendInfo;

import java.util.ArrayList;

public final class SmsSmartNameFormatter {

	private ArrayList<SmsAISendInfo> sendInfos;
	public SmsSmartNameFormatter(ArrayList<SmsAISendInfo> sendInfos) {
		this.sendInfos = sendInfos;
	}
	/** 去掉原名第一个字符作为智能人名（三、四字姓名）*/
	public final void stripLeadingCharSmartName() {
		
		if (sendInfos != null && sendInfos.size() != 0){
			for (SmsAISendInfo sendInfo : sendInfos) {
				// Only three- or four-character names change: "ABC" becomes "BC". Other lengths
				// keep their smart name and highlight flag. getOrgName must be non-null.
				if (sendInfo.getOrgName().length() == 3 || sendInfo.getOrgName().length() == 4) {
					sendInfo.setSmartName(sendInfo.getOrgName().substring(1,sendInfo.getOrgName().length()));	
					sendInfo.setShowHigh(true);
				}
			}
		}
	}
	
	/** 智能人名: 1到4字的原名取首字加 suffix，否则原名加 suffix */
	public final void appendSuffixToSmartName(String suffix) {
		if (sendInfos != null && sendInfos.size() != 0) {
			for (SmsAISendInfo sendInfo : sendInfos) {
				// With suffix "X", "ABCD" becomes "AX", while "ABCDE" becomes "ABCDEX" and an
				// empty name becomes just "X". Every entry is highlighted.
				if (sendInfo.getOrgName().length() < 5 && sendInfo.getOrgName().length() > 0) {
					sendInfo.setSmartName(sendInfo.getOrgName().substring(0, 1) + suffix);
				} else {
					sendInfo.setSmartName(sendInfo.getOrgName() + suffix);
				}
				sendInfo.setShowHigh(true);
			}
		}
	}
}
