package com.renverix.commhelper.bean.netmonitor.req.paramObj;

/**
 * All values are strings, even numeric codes. deal_type can use DEAL_TYPE_OTHER before its
 * declaration because it is a compile-time constant. inure_type stays null unless set.
 */
public class OrderPreAcceptance_PrmIn {

	/** 操作类型（  1：订购 2：退订），取值 1 */
	public String opr_type = "1";
	/** 办理的手机号码 */
	public String msisdn;
	/** 产品id */
	public String deal_id;
	/** 生效方式（0：立即生效 1：次月生效默认为0）*/
	public String inure_type;
	/** 客户的归属地 */
	public String home_city;
	/** 业务类型  1：基础业务 2：产品包 3：电子券; */
	public String deal_type = DEAL_TYPE_OTHER;
	
	/** 基础产品 */
	public static final String DEAL_TYPE_BASE = "1";
	/** 产品包或电子券 */
	public static final String DEAL_TYPE_OTHER = "2";
}
