/*
 * A plain mutable bean with bid, content and a list of CyInfoBean items, each null until set.
 */
package com.renverix.commhelper.bean.colorprint;

import java.util.List;

/** A colour-print box received by MMS: its id, name and contents. */
public class CyBoxMmsBean {
	private String bid;
	private String content;
	private List<CyInfoBean> cyInfoList;

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<CyInfoBean> getCyInfoList() {
		return cyInfoList;
	}

	/**
	 * Stores the list reference as given, so later changes to that list show through
	 * getCyInfoList.
	 */
	public void setCyInfoList(List<CyInfoBean> cyInfoList) {
		this.cyInfoList = cyInfoList;
	}
}
