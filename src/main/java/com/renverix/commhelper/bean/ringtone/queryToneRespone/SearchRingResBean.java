/*
 * Search response holding a list of SearchBean results alongside the fields inherited from
 * RingRespon.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import java.util.List;

/**
 * 封装 搜索铃音返回bean
 */
public class SearchRingResBean extends RingRespon {
	private List<SearchBean> searchInfos;

	public List<SearchBean> getSearchInfos() {
		return searchInfos;
	}

	public void setSearchInfos(List<SearchBean> searchInfos) {
		this.searchInfos = searchInfos;
	}
}
