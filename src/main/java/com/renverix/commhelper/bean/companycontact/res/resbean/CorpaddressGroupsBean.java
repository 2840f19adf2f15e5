/*
 * Organisation group node; parentOrgID links groups into a tree, and sorting looks at isTop only.
 */
package com.renverix.commhelper.bean.companycontact.res.resbean;

/**
 * 获取企业通讯录组织机构信息  返回bean
 *
 */
public class CorpaddressGroupsBean implements Comparable<CorpaddressGroupsBean>{
	public String ecCode;
	//group编码
	public String orgID;
	//组织机构名称
	public String name;
	//拼音
	public String namePy;
	//父节点id
	public String parentOrgID;
	//是否默认（1：置顶默认组，0：普通组）
	public String isTop;
	//排序号，小的靠前
	public String order;
	//版本号
	public String version;

	//组编码
	public String area;
	//分组的数量统计
	public int count;

	/**
	 * Compares isTop as numbers, so plain groups ("0") sort before top groups ("1"); a null or
	 * non-numeric isTop throws NumberFormatException.
	 */
	@Override
	public int compareTo(CorpaddressGroupsBean another) {
		final long top1 = Long.valueOf(this.isTop);
		final long top2 = Long.valueOf(another.isTop);
		return top1 > top2 ? 1 : (top1 < top2 ? -1 : 0);
	}
}
