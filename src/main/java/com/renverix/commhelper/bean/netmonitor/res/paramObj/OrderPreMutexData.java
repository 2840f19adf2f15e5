/*
 * Describes one mutex or dependency notice shown before an order is processed: the service, its
 * kind, a change flag, and its effective and expiry times. The time setters keep the raw input in
 * the public *_org fields and store a DateUtils-formatted copy in the private fields, which the
 * getters return. Writing an *_org field directly leaves the formatted value unchanged.
 */
package com.renverix.commhelper.bean.netmonitor.res.paramObj;

import com.renverix.commhelper.util.DateUtils;

/**
 * 
  * @ClassName: OrderPreMutexData
  * @Description: 操作处理前提示-互斥关系、依赖关系封装
  *
 */
public class OrderPreMutexData {
	
	
	public static String CHANGE_INURE = "1";//生效
	
	public static String CHANGE_EXPIRE = "0";//取消生效
	
	public static String CHANGE_EXPIRE_BASE = "9";//取消基础生效
	
	
	//取值范围：1生效，0失效，9基础业务失效
	public String change_flag;
	//操作类型0：取消，1：生效  from返回结果
	public String change_type;
	//格式化后的失效时间
	private String expire_time;
	//失效时间（返回原值）
	public String expire_time_org;
	//服务id
	public String service_id;
	//服务名称
	public String service_name;
	//业务类型（取值范围:1销售品，2产品，3元素）
	public String service_type;
	//格式化后的生效时间
	private String inure_time;
	//生效时间（返回原值） 
	public String inure_time_org;
	
	
	
	
	public String getInure_time(){
		return inure_time;
	}
	
	public void setInure_time(String inure_time) {
		this.inure_time_org = inure_time;
		this.inure_time =DateUtils.strToFormat(inure_time);

	}
	public String getExpire_time() {
		return expire_time;
	}
	public void setExpire_time(String expire_time) {
		this.expire_time_org = expire_time;
		this.expire_time = DateUtils.strToFormat(expire_time);
	}


}
