package com.renverix.commhelper.bean.netmonitor.res;

/**
 * 登录返回值
 *
 */
public class LoginRes_PrmOut {

	/** 返回码 */
	public int resp_code;
	/** 返回描述 */
	public String resp_desc;
	
	/** 密码错误次数，正常为 0，非 0 提示用户 */
	public int fail_count;

	/** 鉴权剩余有效时间，单位秒，正常为 0 */
	public int remain;

	/** 是否为简单密码(返回 1 是，返回 0 否)，首次调用，返回 1 是，强制修改密码；后续调用，返回 0 否 */
	public int is_simple;
}
