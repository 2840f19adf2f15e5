/*
 * Wraps a list of CorpaddressGroupsBean; getAllItem returns that same list, so changes made
 * through it show up here.
 */
package com.renverix.commhelper.bean.companycontact;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CorpaddressGroups extends BaseData implements Serializable {

	private ArrayList<CorpaddressGroupsBean> allItem = new ArrayList<CorpaddressGroupsBean>();

	public int getSize() {
		return allItem == null ? 0 : allItem.size();
	}

	public ArrayList<CorpaddressGroupsBean> getAllItem() {
		return allItem;
	}

	public void clear() {
		allItem.clear();
	}

	public void remove(CorpaddressGroupsBean bean) {
		// Removes only the first element equal to bean, as judged by that class's equals.
		allItem.remove(bean);
	}

	public CorpaddressGroupsBean get(int index) {
		// Past the end, a fresh empty CorpaddressGroupsBean comes back rather than an exception.
		if (index < allItem.size()) {
			return allItem.get(index);
		} else {
			return new CorpaddressGroupsBean();
		}

	}

	public void add(CorpaddressGroupsBean bean) {
		allItem.add(bean);
	}

	public void add(int index, CorpaddressGroupsBean bean) {
		// Inserts and shifts later items right; index must lie in 0 to size, or ArrayList throws.
		allItem.add(index, bean);
	}

	public boolean isEmpty() {
		return allItem.isEmpty();
	}

}
