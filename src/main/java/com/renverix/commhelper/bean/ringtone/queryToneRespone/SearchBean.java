/*
 * Wraps one keyword string in content, which is null until it is set.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

/**
 * 搜索关键字
 */
public class SearchBean {

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
