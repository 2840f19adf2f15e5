/*
 * Holds one colour print record with its creation time, content, ID and type code, and maps the
 * code to a display label. getTypeStr checks five codes against string resources through
 * CommonUtil and returns "" for any other code.
 */
package com.renverix.commhelper.bean.colorprint;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

public class CyInfoBean {
	
	 private String createTime;		//创建彩印时间
	 private String cyContent;		//彩印内容
	 private String cyID;			//彩印ID
	 /**
	  * The empty default lets getTypeStr call equals before setCyType has run.
	  */
	 private String cyType = "";		//彩印类型 0:常规彩印,1预订彩印
	 
	public String getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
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
	
	public String getCyType() {
		return cyType;
	}
	
	public String getTypeStr() {
		String str  = "";
		// Codes compare as exact strings, so "0" and "00" select different labels.
		if(cyType.equals("0")){
			str = CommonUtil.getTextResIdToStr(R.string.printing);
		}else if(cyType.equals("1")){
			str = CommonUtil.getTextResIdToStr(R.string.printBox);
		}else  if(cyType.equals("00")){ //自定义彩印
			str = CommonUtil.getTextResIdToStr(R.string.strCustomPrint);
		}
		else  if(cyType.equals("11")){// 预置彩印
			str = CommonUtil.getTextResIdToStr(R.string.strPresetPrint);
		}else if(cyType.equals("20")){// 状态彩印
			str = CommonUtil.getTextResIdToStr(R.string.strStatePrint);
		}
		return str ;
	}
	
	public void setCyType(String cyType) {
		this.cyType = cyType;
	}
}
