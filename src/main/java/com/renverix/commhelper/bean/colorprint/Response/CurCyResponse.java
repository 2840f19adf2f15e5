/*
 * A response holding the current settings list. delCurBean removes the first entry whose settingID
 * equals the argument and reports whether it found one.
 */
package com.renverix.commhelper.bean.colorprint.Response;

import com.renverix.commhelper.bean.colorprint.CyCurBean;

import java.util.List;

public class CurCyResponse extends BaseCyResponse {
	private List<CyCurBean> items = null;

	public List<CyCurBean> getItems() {
		return items;
	}

	public void setItems(List<CyCurBean> items) {
		this.items = items;
	}

	
	public boolean delCurBean(String settingID){
		boolean del = false;
		int count = items.size();
		for(int i = 0; i < count; i++){
			if(items.get(i).getSettingID().equals(settingID)){
				items.remove(i);
				del = true;
				// Breaking right after the remove stops the loop from using the cached count on
				// the shortened list.
				break;
			}
		}
		return del;
	}

}
