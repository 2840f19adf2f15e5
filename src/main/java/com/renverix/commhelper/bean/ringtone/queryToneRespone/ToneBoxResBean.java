/*
 * Tone box response that extends RingLoginResp rather than RingRespon, so besides one ToneBoxInfo
 * it also carries validCode and whatever RingLoginResp inherits.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;

/**
 * 查询铃音盒返回bean
 */
public class ToneBoxResBean extends RingLoginResp{
	
	private ToneBoxInfo toneBox;

	public ToneBoxInfo getToneBox() {
		return toneBox;
	}

	public void setToneBox(ToneBoxInfo toneBox) {
		this.toneBox = toneBox;
	}
	
}
