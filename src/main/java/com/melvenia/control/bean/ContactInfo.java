/*
 * Holds one contact for selection and binding screens and sorts contacts by the pinyin of their
 * names. setNamePinyin converts a name through HanziHelper, and compareTo orders contacts by that
 * pinyin, ignoring case.
 */
package com.melvenia.control.bean;

import android.graphics.Bitmap;

import com.melvenia.control.util.HanziHelper;

/**
 * 联系人的类，主要是为绑定资源等需要添加联系人的界面所使用
 * 
 */
public class ContactInfo implements Comparable<ContactInfo> {
	
	public String type = "2"; //1 为VIP联系人 2为非VIP联系人 3为普通联系人 4未知联系人
	public String contactid; // 通讯人表的_id
	public String statu; // 状态是已设置
	public String contactname; // 姓名
	public String contactnum; // 所选择联系人的手机号
	public String defaultcontactnum; // 用于显示默认手机号码
	public String photoUri;// 联系头像头像的路径
	public Bitmap photoBit;
	public String set_time; // 设置的日期，根据配置信息，格式化显示
	private String namePinyin;	//拼音名
	private String bindingShortNum;//绑定的键
	private Boolean isCheck=false;
	
	public String getBindingShortNum() {
		return bindingShortNum;
	}



	public void setBindingShortNum(String bindingShortNum) {
		this.bindingShortNum = bindingShortNum;
	}



	public String getPhotoUri() {
		return photoUri;
	}



	public void setPhotoUri(String photoUri) {
		this.photoUri = photoUri;
	}



	public String getNamePinyin() {
		return namePinyin;
	}



	/**
	 * The argument is the display name, not pinyin; the converted form is stored, and a null or
	 * empty name stores "".
	 */
	public void setNamePinyin(String name) {
		if(name != null && !name.equals("")){
			namePinyin = HanziHelper.words2Pinyin(name);
		}else{
			namePinyin = "";
		}
	}

	
	public Boolean getIsCheck() {
		return isCheck;
	}



	public void setIsCheck(Boolean isCheck) {
		this.isCheck = isCheck;
	}



	@Override
	public int compareTo(ContactInfo contactInfo) {
		// Both contacts must have had setNamePinyin called, since namePinyin otherwise stays null
		// and the comparison throws.
		return this.getNamePinyin().compareToIgnoreCase(contactInfo.getNamePinyin());
	}


}
