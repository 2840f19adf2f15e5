/*
 * A response holding a list of colour print records and a single history record. Both start null
 * and are set only through their setters.
 */
package com.renverix.commhelper.bean.colorprint.Response;

import com.renverix.commhelper.bean.colorprint.CyInfoBean;
import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;

import java.util.List;

public class CyBoxBeanResponse extends BaseCyResponse {
	private List<CyInfoBean> cylist = null;
	private HisCyInfoBean items = null;
	public List<CyInfoBean> getCylist() {
		return cylist;
	}
	public void setCylist(List<CyInfoBean> cylist) {
		this.cylist = cylist;
	}
	
	
	public HisCyInfoBean getItems() {
		return items;
	}
	public void setItems(HisCyInfoBean items) {
		this.items = items;
	}
	
}
