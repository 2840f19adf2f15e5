/*
 * A response holding history records. delCurBeanById removes the first record whose cyID equals
 * the argument and returns true, or returns false if none matches.
 */
package com.renverix.commhelper.bean.colorprint.Response;

import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;

import java.util.List;

public class HistroyResponse extends BaseCyResponse {

	private List<HisCyInfoBean> items = null;

	public List<HisCyInfoBean> getItems() {
		return items;
	}

	public void setItems(List<HisCyInfoBean> items) {
		this.items = items;
	}
	
	public boolean delCurBeanById(String cyID){
		boolean del = false;
		int count = items.size();
		for(int i = 0; i < count; i++){
			if(items.get(i).getCyID().equals(cyID)){
				items.remove(i);
				del = true;
				// Stopping after the first removal keeps the loop from indexing past the shortened
				// list with the cached count.
				break;
			}
		}
		return del;
	}
}
