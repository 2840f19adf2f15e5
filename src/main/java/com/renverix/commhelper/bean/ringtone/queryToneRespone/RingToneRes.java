/*
 * Response for a single tone query, holding one ToneInfo that stays null until setToneInfo is
 * called.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.ToneInfo;

/**
 * 查询彩铃返回bean
 */
public class RingToneRes extends RingRespon {
	
	private ToneInfo toneInfo;

	public ToneInfo getToneInfo() {
		return toneInfo;
	}

	public void setToneInfo(ToneInfo toneInfo) {
		this.toneInfo = toneInfo;
	}

}
