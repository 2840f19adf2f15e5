/*
 * Carries a ringtone choice (name, ids, url, count, setting type and ring-box flag) plus optional
 * ToneBoxInfo and ToneInfo, and turns part of it into JSON. The setters for name, ids, url and the
 * ring-box flag also set isOpen to true. isOpen therefore shows whether any of them has been
 * called, until setOpen overrides it.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 铃音的 json串
 */
public class RingBean {

	private String name;// 铃音名称
	private String ids;// 铃音id值
	private String url;
	private boolean isRingBox = false;// 是否是铃音盒
	private boolean isOpen = false;
	private int size = 0;// 铃音个数
	private String settype;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getSettype() {
		return settype;
	}

	public void setSettype(String settype) {
		this.settype = settype;
	}

	private ToneBoxInfo toneBoxInfo;
	private ToneInfo toneInfo;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.isOpen = true;
		this.name = name;
	}

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.isOpen = true;
		this.ids = ids;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.isOpen = true;
		this.url = url;
	}

	public boolean isRingBox() {
		return isRingBox;
	}

	public ToneBoxInfo getToneBoxInfo() {
		return toneBoxInfo;
	}

	public void setToneBoxInfo(ToneBoxInfo toneBoxInfo) {
		this.toneBoxInfo = toneBoxInfo;
	}

	public ToneInfo getToneInfo() {
		return toneInfo;
	}

	public void setToneInfo(ToneInfo toneInfo) {
		this.toneInfo = toneInfo;
	}

	public void setRingBox(boolean isRingBox) {
		this.isOpen = true;
		this.isRingBox = isRingBox;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}

	/**
	 * Writes only settingType, toneIDs, total, toneName and url; isRingBox, isOpen and the tone
	 * info objects are left out. A null String getter drops its key, since JSONObject.put removes
	 * null values. A JSONException is printed, and the keys put so far are still returned.
	 */
	public String toJson() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("settingType", getSettype());
			jsonObject.put("toneIDs", getIds());
			jsonObject.put("total", getSize());
			jsonObject.put("toneName", getName());
			jsonObject.put("url", getUrl());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

}
