/*
 * Response for the already-set tones query, adding to RingRespon's fields the tone box currently
 * set, the list of set tones, and separate lists of tone boxes and tones.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import java.util.List;

/**
 * 查询已设置彩铃返回bean
 */
public class AllSetToneRespBean extends RingRespon {
	/**
	 * Unlike the three list fields below, this holds a single box, and it stays null when nothing
	 * assigns it.
	 */
	private ToneBoxInfo setToneBox;
	private List<ToneInfo> setToneList;
	private List<ToneBoxInfo> toneBoxList;
	private List<ToneInfo> toneList;

	public ToneBoxInfo getSetToneBox() {
		return setToneBox;
	}

	public void setSetToneBox(ToneBoxInfo setToneBox) {
		this.setToneBox = setToneBox;
	}

	public List<ToneInfo> getSetToneList() {
		return setToneList;
	}

	public void setSetToneList(List<ToneInfo> setToneList) {
		this.setToneList = setToneList;
	}

	public List<ToneBoxInfo> getToneBoxList() {
		return toneBoxList;
	}

	public void setToneBoxList(List<ToneBoxInfo> toneBoxList) {
		this.toneBoxList = toneBoxList;
	}

	public List<ToneInfo> getToneList() {
		return toneList;
	}

	public void setToneList(List<ToneInfo> toneList) {
		this.toneList = toneList;
	}
}
