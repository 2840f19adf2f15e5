/*
 * Plain holder for one company notice: public fields filled directly by the response parsing, with
 * no logic.
 */
package com.renverix.commhelper.placardbussiness.protocol.response.result;

/**
 * 企业公告
 */
public class NoticeItem {

	public String pushId;
	public String noticeId;
	public String title;
	public String summary;
	public String company;
	public String companyNo;
	public String sender;
	public int receiver;
	public String publisher;
	public int appId;
	public String content;
	public int url;
	public int imageUrl;
	public String time;
	public String publishTime;
}
