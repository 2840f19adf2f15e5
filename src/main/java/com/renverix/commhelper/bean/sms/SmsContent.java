/*
 * Template record holding its own code, a categoryCode, the content text and a long version. The
 * fields are independent, and nothing here checks that categoryCode matches an existing
 * SmsCategory.
 */
package com.renverix.commhelper.bean.sms;

/**
 * 短信模板内容
 */
public class SmsContent {

	private String code;
	private String categoryCode;
	private String content;
	private long version;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}
}
