/*
 * Response payload listing enterprise contacts for one eccode; the list starts empty and the
 * helpers below read or grow it in place.
 */
package com.renverix.commhelper.bean.companycontact.req.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;

import java.util.ArrayList;

/**
 * 获取企业通讯录联系人信息   返回参数
 *
 */
public class CorpaddressContactRes_prmOut extends BaseResponsePrmout {
	//企业id
	public String eccode;
	//组数组织机构信息  （可能只有1组数据）
	public ArrayList<CorpaddressContactBean> resultObj = new ArrayList<CorpaddressContactBean>();
	
	/**
	 * Returns 0 when resultObj has been set to null.
	 */
	public int getSize() {
		return resultObj == null ? 0 : resultObj.size();
	}
	
	/**
	 * A position at or past the end yields a fresh empty bean instead of throwing; a negative
	 * position still throws.
	 */
	public CorpaddressContactBean get(int position){
		return position < resultObj.size() ? resultObj.get(position) : new CorpaddressContactBean();
	}

	public void add(CorpaddressContactBean item){
		resultObj.add(item);
	}
	
	public boolean isEmpty(){
		return resultObj.isEmpty();
	}
	
	/**
	 * Returns the same list object, so changes made by callers show up here.
	 */
	public ArrayList<CorpaddressContactBean> getAllItem() {
	    return resultObj;
	}
}
