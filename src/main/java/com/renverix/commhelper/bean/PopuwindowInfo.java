/*
 * Pairs a text id and a drawable id for one popup button; both start at -1.
 */
package com.renverix.commhelper.bean;

/***
 * 弹出窗口按钮bean 文字、图片
 */
public class PopuwindowInfo {

	public int textID = -1;
	public int drawableID = -1;
}
