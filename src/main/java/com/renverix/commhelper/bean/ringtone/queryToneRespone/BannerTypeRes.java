/*
 * Response carrying the list of top banner entries on top of RingRespon's fields.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.RingBanner_info;

import java.util.List;

/**
 * 封装查询到的广告位实体类
 */
public class BannerTypeRes extends RingRespon {
	/**
	 * The field is package-private, so code outside this package reads and writes it only through
	 * the accessors.
	 */
	List<RingBanner_info> topBannerList;

	public List<RingBanner_info> getTopBannerList() {
		return topBannerList;
	}

	public void setTopBannerList(List<RingBanner_info> topBannerList) {
		this.topBannerList = topBannerList;
	}
}
