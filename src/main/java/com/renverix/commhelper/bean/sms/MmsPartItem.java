/*
 * Mirrors one attachment row: the owning message id, part_id, content location, content type, data
 * and text. mms_id is a boxed Long, so it can be null, while part_id is a primitive long that
 * defaults to 0.
 */
package com.renverix.commhelper.bean.sms;

/**
 * 彩信附件（part表的一行）
 */
public class MmsPartItem {

	private Long mms_id;
	private long part_id;
	private String content_location;
	private String content_type;
	private String data;
	private String text;

	public Long getMms_id() {
		return mms_id;
	}

	public void setMms_id(Long mms_id) {
		this.mms_id = mms_id;
	}

	public long getPart_id() {
		return part_id;
	}

	public void setPart_id(long part_id) {
		this.part_id = part_id;
	}

	public String getContent_location() {
		return content_location;
	}

	public void setContent_location(String content_location) {
		this.content_location = content_location;
	}

	public String getContent_type() {
		return content_type;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
