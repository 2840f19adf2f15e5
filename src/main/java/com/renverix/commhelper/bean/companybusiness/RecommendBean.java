package com.renverix.commhelper.bean.companybusiness;

/**
 * Holds one recommended feature; both booleans default to false until set.
 */
public class RecommendBean {
	/**
	 * Each field starts null or false until the caller fills it.
	 */
	public String bizCode;// 服务号
	public String recommendDescribe;// 推荐功能描述
	public boolean isInOrderList;// 该功能是否包月
	public String recommendImage;// 推荐功能图片链接地址
	public String recommendName;// 推荐功能名称
	public String recommendPackageName;// 推荐功能包名
	public String recommendStartActivity;// 推荐功能入口
	public String recommendUrl;// 需要加密
	public boolean userIsOpen;// 企业用户是否开启此功能
}
