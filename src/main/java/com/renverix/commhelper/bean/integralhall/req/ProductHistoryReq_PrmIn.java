/*
 * Paged query parameters for act 81; curpage and pagesize stay 0 unless the caller sets them.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class ProductHistoryReq_PrmIn {
	// 产品类型0-4G、1-移动惠省、2-视频业务（详见产品目录表）
	public String product_type;
	// 当前APP客户端当前用户号码
	public String fromtelphone;
	// 当前页
	public int curpage;
	// 分页大小
	public int pagesize;
}
