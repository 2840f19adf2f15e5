package com.renverix.commhelper.bean.nickname;

import com.renverix.commhelper.bean.BaseReqBean;

/**
 * 
 * @ClassName: ReqNickName_Bean
 * @Description: 昵称业务请求
 * 
 */
public class ReqNickName_Bean extends BaseReqBean {

	/**
	 * @Title: 昵称业务
	 */
	public ReqNickName_Bean() {
		// Every instance is fixed to this action code, so this bean only issues nickname requests.
		act = 74; // 昵称设置
	}

	/**
	 * Created eagerly, so callers can fill in prmIn fields right after construction.
	 */
	public ReqNickName prmIn = new ReqNickName();
}
