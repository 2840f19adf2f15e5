/*
 * Presents three lists as one flat indexed list: topGroups first, then the contacts in childBeans,
 * then the groups in allItem. getListCount gives the total, while getCurrentEdeskType and
 * getEdeskGroupOrContact map a flat index to its section and item using the same boundaries.
 */
package com.renverix.commhelper.bean.companycontact;

import java.io.Serializable;

public class EdeskGroupContact extends BaseData implements Serializable {
	/** 数据类型 顶级组 **/
	public static final int DATA_TYPE_TOP = 0;
	/** 数据类型 联系人 **/
	public static final int DATA_TYPE_CONTACT = 1;
	/** 数据类型 二级组 **/
	public static final int DATA_TYPE_GROUP = 2;
	public static String TOP_TAG = "-1";
	public CorpaddressGroups topGroups = new CorpaddressGroups();
	public CorpaddressGroups allItem = new CorpaddressGroups();
	public CorpaddressContact childBeans = new CorpaddressContact();

	public void seTopGroups(CorpaddressGroups topGroups) {
		this.topGroups = topGroups;
	}

	public boolean isEmpty() {

		// True when all three parts are null, or when all three are empty.
		if ((allItem == null && childBeans == null && topGroups == null)
				|| (allItem.isEmpty() && childBeans.isEmpty() && topGroups
						.isEmpty())) {
			return true;
		}
		return false;
	}

	public int getListCount() {
		return allItem.getSize() + childBeans.getSize() + topGroups.getSize();
	}

	/**
	 * 当前index在什么集合区域
	 */
	public int getCurrentEdeskType(int index) {
		// With 2 top groups and 3 contacts, indexes 0-1 give DATA_TYPE_TOP, 2-4 give
		// DATA_TYPE_CONTACT, and 5 onward give DATA_TYPE_GROUP.
		if (index < topGroups.getSize()) {
			return DATA_TYPE_TOP;
		} else if (index < topGroups.getSize() + childBeans.getSize()) {
			return DATA_TYPE_CONTACT;
		} else {
			return DATA_TYPE_GROUP;
		}
	}

	/**
	 * 当前index保存的数据
	 */
	public Object getEdeskGroupOrContact(int index) {
		if (index < topGroups.getSize()) {
			return topGroups.get(index);
		} else if (index < topGroups.getSize() + childBeans.getSize()) {
			// Subtracting the earlier section sizes gives the local index, so with 2 top groups,
			// flat index 4 maps to childBeans.get(2).
			return childBeans.get(index - topGroups.getSize());
		} else {
			return allItem.get(index - topGroups.getSize()
					- childBeans.getSize());
		}
	}

	/**
	 * 返回所有分组
	 */
	public CorpaddressGroups getAllGroups() {
		return allItem;
	}

	/**
	 * 返回顶级部门
	 */
	public CorpaddressGroups getTopGroups() {
		return topGroups;
	}

}
