/*
 * Plain holder of a person's name, company, two org names, position and two numbers; toString
 * prints the names and position but leaves out number and shortNumber.
 */
package com.renverix.commhelper.bean.companycontact;

/******************************************************
 ***********
 * 打电话信息所用到的信息实体类
 ***************************************
 ******************************************************/
public class TellCallInfoBean {
	public String userName;
	public String EcName;
	public String OrgName;
	public String OrgName02;
	public String Position;
	public String number;
	public String shortNumber;

	@Override
	public String toString() {
		return "TellCallInfoBean [EcName=" + EcName + ", OrgName=" + OrgName
				+ ", OrgName02=" + OrgName02 + ", Position=" + Position
				+ ", userName=" + userName +"]";
	}
}
