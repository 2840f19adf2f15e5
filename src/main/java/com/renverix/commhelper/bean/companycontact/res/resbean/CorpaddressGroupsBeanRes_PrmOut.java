/*
 * Response payload holding the organisation group list, with helpers that read it or grow it in
 * place.
 */
package com.renverix.commhelper.bean.companycontact.res.resbean;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 获取企业通讯录组织机构信息  返回bean
 *
 */
public class CorpaddressGroupsBeanRes_PrmOut extends BaseResponsePrmout {
	//组数组织机构信息  （可能只有1组数据）
	public ArrayList<CorpaddressGroupsBean> resultObj = new ArrayList<CorpaddressGroupsBean>();
	
	/**
	 * Returns 0 when resultObj has been set to null.
	 */
	public int getSize() {
		return resultObj == null ? 0 : resultObj.size();
	}

	/**
	 * A position at or past the end returns a new empty group instead of throwing; a negative
	 * position still throws.
	 */
	public CorpaddressGroupsBean get(int position){
		return position < resultObj.size() ? resultObj.get(position) : new CorpaddressGroupsBean();
	}

		public void add(CorpaddressGroupsBean groupcontact){
			resultObj.add(groupcontact);
		}

		public boolean isEmpty(){
			return resultObj.isEmpty();
		}
}
