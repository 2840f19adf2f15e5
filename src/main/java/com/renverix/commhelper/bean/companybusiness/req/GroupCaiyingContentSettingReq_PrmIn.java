package com.renverix.commhelper.bean.companybusiness.req;

/**
 * All four fields are strings, including the numeric searchType code.
 */
public class GroupCaiyingContentSettingReq_PrmIn {
	public String eccode;// 工作组ID
	public String mobile;//手机号
	/**
	 * The code goes as a string, e.g. "3" rather than 3.
	 */
	public String searchType;//查询类型  1：全量分页查询  2：全量分页查询  3：联系人回显查询-->不分页
	public String orgid;//彩铃软音所属单位
}
