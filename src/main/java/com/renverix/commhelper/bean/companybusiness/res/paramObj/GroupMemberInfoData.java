/*
 * Holds one member deal entry as public strings plus a nested AppDetailData, and bases identity on
 * bizCode alone.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 此类的参数 
 *      成员管理内容块参数
 */
public class GroupMemberInfoData {
	//业务代码
    public String bizCode = "";
    /**
     * 优惠套餐名称（资费对外名称）
     */
    public String dealName; 
    
    /**
     * 优惠套餐编号（资费编号）
     */
    public String dealID; 
    
    /**
     * 优惠套餐简要描述（资费简要描述）
     */
    public String dealDesc; 
 
    /**
     * 生效时间 13位时间戳
     */
    public String beginTime; 
    
    /**
     * 结束时间 13位时间戳
     */
    public String endTime; 
    
    /**
     *是否订购
     * 1:订购  2 :未订购
     */
    public String isOrder; 

    /**
     * 成员优惠套餐编号（成员套餐唯一标识，暂不用）
     */
    public String memberDealId;
    
    /**
     * 成员业务信息（业务代码）
     */
    public String memberBizCode;
    public AppDetailData appDetailInfo;

	/**
	 * Hashes only bizCode, which keeps it consistent with equals; with bizCode null the result is
	 * 31*1+0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((bizCode == null) ? 0 : bizCode.hashCode());
		return result;
	}

	/**
	 * Two entries are equal whenever their bizCode values match, even if deal fields, times or
	 * appDetailInfo differ, so a HashSet keeps only the first such entry added.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GroupMemberInfoData other = (GroupMemberInfoData) obj;
		if (bizCode == null) {
			if (other.bizCode != null)
				return false;
		} else if (!bizCode.equals(other.bizCode))
			return false;
		return true;
	}
}
