/*
 * Groups Prinofen contacts: groupId and groupName identify the group, and childBeans holds its
 * members. setChildBeans stores the list reference itself, so later changes to that list show
 * through getChildBeans.
 */
package com.renverix.commhelper.bean.prinofen;

/**
 * 飞信好友分组
 */
public class PrinofenContactGroupBean {

	private String groupId;
	private String groupName;

	private java.util.List<PrinofenContactBean> childBeans;

	public java.util.List<PrinofenContactBean> getChildBeans() {
		return childBeans;
	}

	public void setChildBeans(java.util.List<PrinofenContactBean> childBeans) {
		this.childBeans = childBeans;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
