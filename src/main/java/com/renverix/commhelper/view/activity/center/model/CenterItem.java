/*
 * Mutable holder for one grid cell's values, filled by the constructor; the id is read back
 * through getCode.
 */
package com.renverix.commhelper.view.activity.center.model;

/**
 * 我的中心功能格子的一项：业务编码、名称、图标与位置。
 */
public class CenterItem {
	private String id;
	private String name;
	private int iconRes;
	private String position;
	private boolean deleted;

	public CenterItem(String id, String name, int iconRes, String position) {
		this.id = id;
		this.name = name;
		this.iconRes = iconRes;
		this.position = position;
	}

	/**
	 * Replaces the value that getCode returns.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * One-way: nothing in this class clears the flag.
	 */
	public void delete() {
		deleted = true;
	}

	public String getCode() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getIconRes() {
		return iconRes;
	}
}
