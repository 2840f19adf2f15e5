/*
 * Plain parameter holder whose constructors always set type and can also set startNum and
 * countNum, plus either a topicid or a seletDate and dateRange. Every other field is public and
 * assigned directly. isShowDialog and isShowSelfCy start as true, while the rest keep the Java
 * defaults of null, false or zero.
 */
package com.renverix.commhelper.bean.caiyin;

import com.melvenia.control.bean.CRSProfile;

import java.util.ArrayList;

public class CaiyinInfo {
	public String loginType;
	public String mode;
	public String user;
	public String password;
	public String greeting;
	public CRSProfile crsprofile;
	public ArrayList<String> msisdnlist;
	public boolean isShowDialog = true;
	public String cid;
	public String description;
	public String price;
	public boolean isSince;
	public ArrayList<String> list;
	public int type;
	public int startNum;
	public int countNum;
	public String seletDate;
	public String dateRange;
	public String txtId;
	public String topicid;
	public boolean isShowSelfCy = true;
	public CaiyinInfo(int type){
		this.type = type;
	}
	public CaiyinInfo(int type,int startNum,int countNum){
		this.type = type;
		this.startNum = startNum;
		this.countNum = countNum;
	}
	public CaiyinInfo(int type,int startNum,int countNum,String topicid){
		this.type = type;
		this.startNum = startNum;
		this.countNum = countNum;
		this.topicid = topicid;
	}
	public CaiyinInfo(int type,int startNum,int countNum,String seletDate,String dateRange){
		this.type = type;
		this.startNum = startNum;
		this.countNum = countNum;
		this.seletDate = seletDate;
		this.dateRange = dateRange;
	}
}
