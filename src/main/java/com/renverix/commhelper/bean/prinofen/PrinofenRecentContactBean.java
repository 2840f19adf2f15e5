/*
 * One recent-conversation entry. The constructor sets target, displayTitle and content, while
 * msgType stays 0 until setMsgType is called. All four fields can be replaced later through their
 * setters, with no checks on the values.
 */
package com.renverix.commhelper.bean.prinofen;

/**
 * 飞信最近会话
 */
public class PrinofenRecentContactBean {

	private String target;
	private String displayTitle;
	private String content;
	private int msgType;

	public PrinofenRecentContactBean(String target, String displayTitle, String content) {
		this.target = target;
		this.displayTitle = displayTitle;
		this.content = content;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getDisplayTitle() {
		return displayTitle;
	}

	public void setDisplayTitle(String displayTitle) {
		this.displayTitle = displayTitle;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
}
