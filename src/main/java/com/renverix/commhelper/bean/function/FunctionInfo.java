/*
 * Plain serializable record describing one function entry, whose public fields are read and
 * written directly. Only functionId decides equality and hashing, so these instances can be used
 * in hash-based collections, with the id as their identity.
 */
package com.renverix.commhelper.bean.function;

import java.io.Serializable;

/**
 * 功能实体类
 */
public class FunctionInfo implements Serializable{

	/**
	 * Fixed at 1 so instances serialized earlier can still be read after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 功能id
	 */
	public String functionId;
	/**
	 * 功能名字
	 */
	public String functionName;
	/**
	 * 功能种类
	 */
	public int functionType = 0;
	/**
	 * 功能描述
	 */
	public String functionDescribe;
	/**
	 * 产品价格
	 */
	public String priceDesc;
	/**
	 * 功能显示图标
	 */
	public String functionIcon;
	/**
	 * 是否已订购
	 */
	public boolean functionstate; // 是否已订购
	/**
	 * 是否正在订购
	 */
	public boolean isOrder = false;

	public String dealID; // 前台订单标识
	public String productcode; // 产品Code
	/**
	 * 跳转的页面
	 */
	public String intentClass;

	/**
	 * 功能第二图标
	 */
	public String functionLittleIcon;
	/**
	 * 功能详情链接地址
	 */
	public String functionDetail;

	/**
	 * 附带参数
	 */
	public String menberBizCode;

	/**
	 * 应用下载链接
	 */
	public String apkurl;

	@Override
	public int hashCode() {
		// Hash is 31 * 1 + functionId.hashCode(), and a null id gives 31. Changing functionId on
		// an instance already held in a HashSet or HashMap leaves it under its old hash.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((functionId == null) ? 0 : functionId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match is required, so an instance of a subclass is never equal to a plain
		// FunctionInfo.
		if (getClass() != obj.getClass())
			return false;
		FunctionInfo other = (FunctionInfo) obj;
		// Two entries with null ids count as equal. The other fields, such as functionName and
		// isOrder, are ignored entirely.
		if (functionId == null) {
			if (other.functionId != null)
				return false;
		} else if (!functionId.equals(other.functionId))
			return false;
		return true;
	}

}
