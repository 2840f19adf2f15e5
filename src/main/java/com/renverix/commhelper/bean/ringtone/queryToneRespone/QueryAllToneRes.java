/*
 * Response for the all-tones query, holding a record total for paging plus four separate lists:
 * singer tones, tone boxes, general tones and UGC tones.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import java.util.List;

/**
 * 所有彩铃返回bean
 */
public class QueryAllToneRes extends RingRespon {

	/**
	 * This is kept as a String, so it must be parsed before it is compared with a page position,
	 * and per its note it counts ToneInfo items, not tone boxes.
	 */
	private String recordSum;// 在分页查询中，铃音ToneInfo 总数
	private List<ToneInfo> singerTones;
	private List<ToneBoxInfo> toneBoxInfos;
	/**
	 * SingerTones, toneInfos and ugcTones share the ToneInfo element type, so only the field a
	 * tone arrives in tells which group it belongs to.
	 */
	private List<ToneInfo> toneInfos;
	private List<ToneInfo> ugcTones;

	public String getRecordSum() {
		return recordSum;
	}

	public void setRecordSum(String recordSum) {
		this.recordSum = recordSum;
	}

	public List<ToneInfo> getUgcTones() {
		return ugcTones;
	}

	public void setUgcTones(List<ToneInfo> ugcTones) {
		this.ugcTones = ugcTones;
	}

	public List<ToneInfo> getSingerTones() {
		return singerTones;
	}

	public void setSingerTones(List<ToneInfo> singerTones) {
		this.singerTones = singerTones;
	}

	public List<ToneInfo> getToneInfos() {
		return toneInfos;
	}

	public void setToneInfos(List<ToneInfo> toneInfos) {
		this.toneInfos = toneInfos;
	}

	public List<ToneBoxInfo> getToneBoxInfos() {
		return toneBoxInfos;
	}

	public void setToneBoxInfos(List<ToneBoxInfo> toneBoxInfos) {
		this.toneBoxInfos = toneBoxInfos;
	}

}
