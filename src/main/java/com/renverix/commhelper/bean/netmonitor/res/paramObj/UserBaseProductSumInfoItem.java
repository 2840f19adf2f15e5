package com.renverix.commhelper.bean.netmonitor.res.paramObj;

/**
 * 
  * @ClassName: UserBaseProductSumInfoItem
  * @Description: 用户基础产品办理情况内部实体类 
  *
 */
public class UserBaseProductSumInfoItem {
	/**
	 * All flags here are kept as the strings the server sends, not as numbers.
	 */
	public String half_month;//半月标识0：上半月，1：下半月
	
	public String sum_desc;//销售品描述

	public String used;//1:已办理,0:未办理

	public String sum_id;//销售品Id
	
	public String sum_type;//销售品类型（2：行业应用销售品 1:套餐销售品 0:功能销售品)

	/**
	 * A year and month only, such as 201405, with no day part.
	 */
	public String inure_date;//yyyyMM

	public String deal_id;

	public String preferential;//0=无满减金额 有：展示“商城底价”满减金额
	
}
