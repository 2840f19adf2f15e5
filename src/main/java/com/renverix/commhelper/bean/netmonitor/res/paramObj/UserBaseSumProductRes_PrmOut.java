/*
 * Wraps the base-product response body in data, which starts as an empty UserBaseSumProductResData
 * instance.
 */
package com.renverix.commhelper.bean.netmonitor.res.paramObj;

/**
 * 
  * @ClassName: UserBaseSumProductRes_PrmOut
  * @Description: 用户基础产品办理情况返回实体类
  *
 */
public class UserBaseSumProductRes_PrmOut {

	public UserBaseSumProductResData data= new UserBaseSumProductResData();

}
