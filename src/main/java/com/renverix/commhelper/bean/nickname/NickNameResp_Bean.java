/*
 * Nickname response envelope extending BaseResBean, with the reply payload in prmOut.
 */
package com.renverix.commhelper.bean.nickname;

import com.renverix.commhelper.bean.BaseResBean;

/** 
 * @ClassName: NickNameResp_Bean
 * @Description: 昵称业务响应
 * 
 */
public class NickNameResp_Bean extends BaseResBean {
	public NickNameResp_prmOut prmOut;
}
