/*
 * Pairs one userID with one groupID as strings; both default to null.
 */
package com.renverix.commhelper.bean.prinofen;

/**
 * 飞信好友与分组的关系
 */
public class PrinofenRelationBean {

	private String userID;
	private String groupID;

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getGroupID() {
		return groupID;
	}

	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
}
