/*
 * Describes a label category that can hold child labels. It also serves as a Comparator that
 * orders categories by their stored count. childs is created lazily by getChilds or addChild,
 * while getChildSize reads it without creating it. lableCount is set on its own and is not derived
 * from the child list, so ordering follows whatever count callers store.
 */
package com.renverix.commhelper.bean.contact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * 智能分组的标签类别信息
 * 
 */
public class SmartLableTypeInfo implements Serializable, Comparator<SmartLableTypeInfo> {

	/**
	 * 标签名称
	 */
	private String lableName;
	/**
	 * 标签类型
	 */
	private int lableType;
	/**
	 * 下属标签数量
	 */
	private int lableCount;
	/**
	 * 子标签
	 */
	private ArrayList<SmartLableTypeInfo> childs;
	/**
	 * 标签ID
	 */
	private int lableId;
	/**
	 * SYSTEM_LABEL and MODE_SEE share the value 1, and CUSTOM_LABEL and MODE_SNED share 2, so a
	 * bare int does not show which pair it belongs to. The string constants are keys for passing
	 * values.
	 */
	public interface LableTypeConstant {
		/**
		 * 系统标签
		 */
		int SYSTEM_LABEL = 1;
		/**
		 * 自定义标签
		 */
		int CUSTOM_LABEL = 2;
		/**
		 * 查看模式
		 */
		int MODE_SEE = 1;
		/**
		 * 操作模式
		 */
		int MODE_SNED = 2;
		/**
		 * 后边界面的来源类型
		 */
		String OPR_TYPE = "oprType";
		/**
		 * 来源
		 */
		String FROM = "from";
		/**
		 * 短信的标签类型
		 */
		String FROM_SMS = "fromSMS";

		/**
		 * 传入联系人数据，作为群发内容
		 */
		String DATA = "data";
		/**
		 * 数据类型
		 */
		String DATA_TYPE = "type";
	}
	/**
	 * 获取标签名称
	 */
	public String getLableName() {
		return lableName;
	}
	/**
	 * 设置标签名称
	 */
	public void setLableName(String lableName) {
		this.lableName = lableName;
	}
	/**
	 * 获取标签类型
	 */
	public int getLableType() {
		return lableType;
	}
	/**
	 * 设置标签类型
	 */
	public void setLableType(int lableType) {
		this.lableType = lableType;
	}
	/**
	 * 获取该标签下包含的子标签的总数
	 */
	public int getLableCount() {
		return lableCount;
	}
	/**
	 * 设置该标签下包含的子标签的总数
	 */
	public void setLableCount(int lableCount) {
		this.lableCount = lableCount;
	}
	/**
	 * 获取下属标签
	 */
	public ArrayList<SmartLableTypeInfo> getChilds() {
		// Creates and keeps an empty list on first access, so callers can add to the returned list
		// directly.
		if (childs == null) {
			childs = new ArrayList<SmartLableTypeInfo>();
		}
		return childs;
	}
	/**
	 * 设置下属标签
	 */
	public void setChilds(ArrayList<SmartLableTypeInfo> childs) {
		this.childs = childs;
	}
	/**
	 * 添加下属标签
	 */
	public void addChild(SmartLableTypeInfo child) {
		if (this.childs == null) {
			this.childs = new ArrayList<SmartLableTypeInfo>();
		}
		this.childs.add(child);
	}
	/**
	 * 获取下属标签的总数
	 */
	public int getChildSize() {
		return this.childs == null ? 0 : this.childs.size();
	}

	/**
	 * 获取标签ID
	 */
	public int getLableId() {
		return lableId;
	}

	/**
	 * 设置标签ID
	 */
	public void setLableId(int lableId) {
		this.lableId = lableId;
	}

	/**
	 * 实现Comparator接口的compare方法，所传入的参数是SmartLableTypeInfo类型
	 */
	@Override
	public int compare(SmartLableTypeInfo arg0, SmartLableTypeInfo arg1) {
		// Sorts by lableCount descending, then by lableId ascending, and every branch returns a
		// plain difference. Counts 5 and 3 give 3 - 5 = -2, so the entry with 5 comes first. Equal
		// counts with ids 4 and 7 give 4 - 7 = -3, so id 4 comes first.
		if (arg1.getLableCount() - arg0.getLableCount() > 0) {// 比较下属标签的数量
			return arg1.getLableCount() - arg0.getLableCount();
		} else if (arg1.getLableCount() - arg0.getLableCount() == 0) {
			// 数量相同，则比较标签序号
			return arg0.getLableId() - arg1.getLableId();
		} else {
			return arg1.getLableCount() - arg0.getLableCount();
		}
	}

}
