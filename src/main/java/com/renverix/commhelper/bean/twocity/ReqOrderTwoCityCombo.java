/*
 * Order request for the two-city combo, setting act to 60 and nesting its input parameters in
 * prmIn.
 */
package com.renverix.commhelper.bean.twocity;

import com.renverix.commhelper.bean.BaseReqBean;

//请求参数实体
public class ReqOrderTwoCityCombo extends BaseReqBean{

	 public ReqOrderTwoCityCombo_prmIn prmIn = new ReqOrderTwoCityCombo_prmIn();
	 public ReqOrderTwoCityCombo(){
		 act = 60;
	 }
}
