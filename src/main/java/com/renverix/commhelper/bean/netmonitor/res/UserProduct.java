/*
 * Serializable record of one product's flow and fee usage, returned in UserProductRes_PrmOut
 * lists; clone builds an independent copy field by field.
 */
package com.renverix.commhelper.bean.netmonitor.res;

import java.io.Serializable;

/**
 * 查询包年叠加产品年度套餐余量
 * 
 */
public class UserProduct implements Serializable {
	
	/** 下钻产品id 流量加油包，特殊处理，产品id固定 */
	public static final long DEAL_ID_REFUEL = 34344092342l;
	
	/** 0：联通月、区间、加油包产品 1 ：客户包年叠加产品 2 ：联通包年产品 */
	public int sum_type;

	/** 总流量，包年默认0 */
	public long sum_flow;

	/** 已用流量，包月默认为0 */
	public long used_flow;
	/** 当月外省流量总量 */
	public long roam_sum_flow;
	/** 全网（联通）流量套餐总量 */
	public long net_flow;

	/**
	 *移动总资费
	 */
	public long yd_total_fee_sum;

	/**
	 * 移动已用资费
	 */
	public long yd_fee_sum;
	/** 产品id,订购产品id */
	public long deal_id;
	/** 产品名称 */
	public String deal_name;

	/** 充话费有礼基础包（蓝牙包）总量 */
	public long bd_flow;
	/** 充话费有礼基础包（蓝牙包）已用 */
	public long bd_used_flow;

	/**
	 * This does not call super.clone(), so it raises no CloneNotSupportedException even though the
	 * class does not implement Cloneable. It copies every instance field, and deal_name is shared
	 * by reference, which works because String is immutable. Any new field must also be copied
	 * here, or clones will hold its default value.
	 */
	@Override
	public UserProduct clone() {
		UserProduct userProduct = new UserProduct();
		userProduct.deal_id = this.deal_id;
		userProduct.sum_type = this.sum_type;
		userProduct.deal_name = this.deal_name;
		userProduct.sum_flow = this.sum_flow;
		userProduct.used_flow = this.used_flow;
		userProduct.roam_sum_flow = this.roam_sum_flow;
		userProduct.net_flow = this.net_flow;
		userProduct.yd_total_fee_sum = this.yd_total_fee_sum;
		userProduct.yd_fee_sum = this.yd_fee_sum;
		userProduct.bd_flow = this.bd_flow;
		userProduct.bd_used_flow = this.bd_used_flow;
		return userProduct;
	}
}
