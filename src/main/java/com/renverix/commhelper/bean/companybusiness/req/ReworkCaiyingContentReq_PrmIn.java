package com.renverix.commhelper.bean.companybusiness.req;

/**
 * orgs starts null; the caller must assign the array of units.
 */
public class ReworkCaiyingContentReq_PrmIn {
	public String eccode;// 工作组ID	
	public String opruser;
	public String contentid;//彩铃ID	
	public String content;//彩铃软音 单位分割
	public String[] orgs;//所属单位数组
}
