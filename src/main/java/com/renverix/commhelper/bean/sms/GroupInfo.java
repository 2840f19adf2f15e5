/*
 * Serializable group with id, title, version, member count and a flag for the current contact. The
 * constructors chain: the two-argument one sets id and title, and the three-argument one also adds
 * version. version has no setter, so it is fixed once the object is built.
 */
package com.renverix.commhelper.bean.sms;

import java.io.Serializable;

/**
 * 联系人分组
 */
public class GroupInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	private int version;
	private int count;
	/** 当前联系人是否在此分组 */
	private boolean thisGroup;

	public GroupInfo() {
	}

	public GroupInfo(int id, String title) {
		this.id = id;
		this.title = title;
	}

	public GroupInfo(int id, String title, int version) {
		this(id, title);
		this.version = version;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getVersion() {
		return version;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isThisGroup() {
		return thisGroup;
	}

	public void setThisGroup(boolean thisGroup) {
		this.thisGroup = thisGroup;
	}
}
