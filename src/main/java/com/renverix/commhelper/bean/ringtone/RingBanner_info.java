/*
 * Serializable record with bannerID and bannerName strings and an int bannerBitmapID, which is 0
 * when never set. The fixed serialVersionUID keeps serialized instances readable as long as the
 * fields stay unchanged.
 */
package com.renverix.commhelper.bean.ringtone;

import java.io.Serializable;

/**
 * 彩铃广告位
 */
public class RingBanner_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bannerID;
	private String bannerName;
	private int bannerBitmapID;

	public String getBannerID() {
		return bannerID;
	}

	public void setBannerID(String bannerID) {
		this.bannerID = bannerID;
	}

	public String getBannerName() {
		return bannerName;
	}

	public void setBannerName(String bannerName) {
		this.bannerName = bannerName;
	}

	public int getBannerBitmapID() {
		return bannerBitmapID;
	}

	public void setBannerBitmapID(int bannerBitmapID) {
		this.bannerBitmapID = bannerBitmapID;
	}
}
