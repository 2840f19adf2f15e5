/*
 * Banner query response with two lists, one of tone boxes and one of tones, set independently of
 * each other.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import java.util.List;

/**
 * 查询广告返回bean
 */
public class ToneBannerBean extends RingRespon {
	
	/**
	 * Each list stays null until its setter runs, and nothing here keeps the two lists in step.
	 */
	private List<ToneBoxInfo> bannerToneBoxs;
	private List<ToneInfo> bannerTones;

	public List<ToneBoxInfo> getBannerToneBoxs() {
		return bannerToneBoxs;
	}

	public void setBannerToneBoxs(List<ToneBoxInfo> bannerToneBoxs) {
		this.bannerToneBoxs = bannerToneBoxs;
	}

	public List<ToneInfo> getBannerTones() {
		return bannerTones;
	}

	public void setBannerTones(List<ToneInfo> bannerTones) {
		this.bannerTones = bannerTones;
	}
}
