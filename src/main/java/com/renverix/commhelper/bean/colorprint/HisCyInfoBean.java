/*
 * Holds one history record with its content, operation time, ID and type code. getTypeStr maps the
 * code to a label in the same way as CyInfoBean.getTypeStr, through CommonUtil and string
 * resources.
 */
package com.renverix.commhelper.bean.colorprint;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

public class HisCyInfoBean {
	
	private String content;			//彩印内容
	private String opTime;			//订购时间
	private String cyID;			//彩印ID
	/**
	 * The empty default lets getTypeStr call equals before setCyType has run.
	 */
	private String cyType = "";		//彩印类型 0:常规彩印,1预订彩印
	public String getOpTime() {
		return opTime;
	}
	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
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
		// An unknown code, or the empty default, leaves str as "".
		if(cyType.equals("0")){
			str = CommonUtil.getTextResIdToStr(R.string.printing);
		}else if(cyType.equals("1")){
			str = CommonUtil.getTextResIdToStr(R.string.printBox);
		}
		else  if(cyType.equals("00")){ //自定义彩印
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
