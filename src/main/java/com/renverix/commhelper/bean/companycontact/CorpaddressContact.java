/*
 * Wraps a list of CorpaddressContactBean and exposes size, indexed access, append and an emptiness
 * check on it.
 */
package com.renverix.commhelper.bean.companycontact;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;

import java.io.Serializable;
import java.util.ArrayList;

public class CorpaddressContact extends BaseData implements Serializable {

	private ArrayList<CorpaddressContactBean> allItem = new ArrayList<CorpaddressContactBean>();

	public int getSize() {
		// A null list counts as size 0 here, since setAllItem stores whatever list it is given,
		// null included.
		return allItem == null ? 0 : allItem.size();
	}

	public void setAllItem(ArrayList<CorpaddressContactBean> allItem) {
		this.allItem = allItem;
	}

	public CorpaddressContactBean get(int index) {
		// An index at or past the end yields a new empty bean instead of an exception; a negative
		// index still reaches ArrayList.get.
		if (index < allItem.size()) {
			return allItem.get(index);
		} else {
			return new CorpaddressContactBean();
		}
	}

	public void add(CorpaddressContactBean bean) {
		allItem.add(bean);
	}

	public boolean isEmpty() {
		return allItem.isEmpty();
	}

	public ArrayList<CorpaddressContactBean> getAllItem() {
		return allItem;
	}

}
