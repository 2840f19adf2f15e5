/*
 * Holds integer codes for log records: operation codes grouped by feature, negative error codes,
 * and mode types naming the feature area. Operation codes repeat across groups, so a code only has
 * meaning alongside its mode type.
 */
package com.chinamobile.icloud.im.log.mode;

public class LogType {
	/**
	 * Zero is the general operation code; the MMS, sync and cloud-card groups below each start
	 * again at 1.
	 */
	public static final int OPERATE_COMMON_CODE = 0;
	public static final int OPERATE_MMS_CHECK = 1;
	public static final int OPERATE_MMS_SYNC = 2;
	public static final int OPERATE_SYNC_CHECK = 1;
	public static final int OPERATE_SYNC_LOCAL_READ = 2;
	public static final int OPERATE_SYNC_DATA_SUBMMIT= 3;
	public static final int OPERATE_SYNC_LOCAL_WRITE= 4;
	public static final int OPERATE_SYNC_RELATION_WRITE= 5;
	public static final int OPERATE_SYNC_ACK_SUBMMIT= 6;
	
	public static final int OPERATE_CLOUDCARD_QUERY_PERSONAL_INFO= 1;
	public static final int OPERATE_CLOUDCARD_UPDATE_PERSONAL_INFO= 2;
	public static final int OPERATE_CLOUDCARD_UPDATE_CONTACT_INFO= 3;

	/**
	 * Error codes are negative, running from -89 to -99, so they cannot collide with the
	 * non-negative operation codes.
	 */
	public static final int ERRO_FEILIAO_LOGIN=-89;
	public static final int ERRO_FEILIAO_CHECK=-90;
	public static final int ERRO_CHECK_LOCAL_PHONE_NUMBER=-91;
	public static final int ERRO_FIAL=-92;
	public static final int ERRO_VERFYCODE=-97;
	public static final int ERRO_TIMEOUT=-99;
	public static final int ERRO_MMS_TIMEOUT=-96;
	public static final int ERRO_PARSE_EXCEPTION=-98;
	/**
	 * Mode types run from 1 to 12 without gaps, and the trailing comments name each feature area.
	 */
	public static final int MODE_TYPE_COMMON=1;//通用
	public static final int MODE_TYPE_LOGIN=2;//登录
	public static final int MODE_TYPE_REGIST=3;//注册
	public static final int MODE_TYPE_SYNC_TIMELY=4;//即时同步
	public static final int MODE_TYPE_SYNC_INTERVAL=5;//间隔同步
	public static final int MODE_TYPE_SYNC_UPLOAD=6;//同步上传
	public static final int MODE_TYPE_SYNC_DOWNLOAD=7;//同步下载
	public static final int MODE_TYPE_MMS_UPLOAD=8;//彩信上传
	public static final int MODE_TYPE_MMS_DOWNLOAD=9;//彩信下载
	public static final int MODE_TYPE_MMS_FAST=10;//一键彩信下载
	public static final int MODE_TYPE_CLOUD_CARD=11;//云名片

	public static final int MODE_TYPE_MEDIA=12;//多媒体
}
