/*
 * Holds a Serializable notice record with id, title, type, content, sender number, message id,
 * store time, status and more, filled by one of three constructors or by setters. The constructors
 * set different subsets. Only the five-argument one sets id, and only the eleven-argument one sets
 * eccode, tag, sender and the two flag ints. create_time, downUri and uri come only through
 * setters. getShowStoreTime is the one method that derives a value, turning storeTime into display
 * text.
 */
package com.renverix.commhelper.bean.ads;

import com.renverix.commhelper.util.CommonUtil;

import java.io.Serializable;

/**
 * 通知实体类
 *
 */
public class ResNfAdsItem implements Serializable{
	
	public static int TYPE_SYSMSG_NOTICE = 4;
	public static int TYPE_ENTERPRISE_NOTICE = 10;
	public static int TYPE_WAITINGMSG_NOTICE = 11;
	

	private String id;
	private String title;
	private String tag;
	private String fromtelphone;
	private int isAllClient;
	private int statusNote;
	private int type;
	private String content;
	private String downUri;
	private String uri;
	private String message_id;
	private String storeTime;
	private int status;
	private String eccode;
	private String create_time;
	
	
	
	/**
	 * Leaves every field null or 0 for callers to fill through setters.
	 */
	public ResNfAdsItem() {
	}

	public ResNfAdsItem(String id, String title,
			int type, String content, String storeTime) {
		super();
		this.id = id;
		this.title = title;
		this.type = type;
		this.content = content;
		this.storeTime = storeTime;
	}
	
	public ResNfAdsItem(String title, String eccode, String tag,
			String fromtelphone, int isAllClient, int statusNote, int type,
			String content, String message_id, String storeTime,
			int status) {
		super();
		this.title = title;
		this.eccode = eccode;
		this.tag = tag;
		this.fromtelphone = fromtelphone;
		this.isAllClient = isAllClient;
		this.statusNote = statusNote;
		this.type = type;
		this.content = content;
		this.message_id = message_id;
		this.storeTime = storeTime;
		this.status = status;
	}

	/**
	 * Sets the five-argument fields except id, plus message_id and status; type comes first in
	 * this parameter list.
	 */
	public ResNfAdsItem(int type, String title, String content, String storeTime, String message_id, int status) {
		super();
		this.type = type;
		this.title = title;
		this.content = content;
		this.storeTime = storeTime;
		this.message_id = message_id;
		this.status = status;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getFromtelphone() {
		return fromtelphone;
	}

	public void setFromtelphone(String fromtelphone) {
		this.fromtelphone = fromtelphone;
	}

	public String getEccode() {
		return eccode;
	}

	public void setEccode(String eccode) {
		this.eccode = eccode;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDownUri() {
		return downUri;
	}

	public void setDownUri(String downUri) {
		this.downUri = downUri;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * Parses storeTime as a long with Long.valueOf and passes it to
	 * CommonUtil.formatTimeStampString. A null or non-numeric storeTime, such as "abc", throws
	 * NumberFormatException, which is caught: "abc" comes back unchanged and null gives null. Any
	 * exception from the formatter also falls back to the raw value.
	 */
	public String getShowStoreTime() {
		try {
			return CommonUtil.formatTimeStampString(Long.valueOf(storeTime));
		} catch (Exception e) {
			// 无法按时间戳解析时返回原值
		}
		return storeTime;
	}
	
	public String getStoreTime() {
		return storeTime;
	}

	/**
	 * Stores the raw value; getShowStoreTime parses it again on each call.
	 */
	public void setStoreTime(String _storeTime) {
		this.storeTime = _storeTime;
	}

	public int getIsAllClient() {
		return isAllClient;
	}

	public void setIsAllClient(int isAllClient) {
		this.isAllClient = isAllClient;
	}

	public int getStatusNote() {
		return statusNote;
	}

	public void setStatusNote(int statusNote) {
		this.statusNote = statusNote;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	
}
