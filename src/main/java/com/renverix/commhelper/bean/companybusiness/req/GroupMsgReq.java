/*
 * Built on BaseReqBean; the constructor sets act to 102 after the superclass constructor runs.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.bean.BaseReqBean;

/**
 * 获取集团企业信息
 * 
 */
public class GroupMsgReq extends BaseReqBean {

	public GroupMsgReq() {
		super();
		this.act = 102;
	}

	public GroupMsgReq_PrmIn prmIn = new GroupMsgReq_PrmIn();

}
