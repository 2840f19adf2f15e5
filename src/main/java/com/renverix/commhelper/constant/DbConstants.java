package com.renverix.commhelper.constant;

import android.net.Uri;

import cn.com.prinofen.store.PrinofenContract;

/**
 * Every field is a non-final static, so any class can reassign it; draftContent and draftNumber
 * start empty. Code that reads a column by its position in these arrays depends on their order.
 * messageSelection keeps only rows with message_category 1 and message_type 1 or 2.
 */
public final class DbConstants {
	/**
	 * 消息URI
	 */
	public static Uri messageUri = PrinofenContract.MESSAGE_URI;

	/**
	 * 系统短信所属会话ID
	 */
	public static String systemNumber = "120100092948";
	
	/**
	 * 短信草稿的箱内容
	 */
	public static String draftContent = "";
	
	/**
	 * 短信草稿的收件人
	 */
	public static String draftNumber = "";
	
	
	

	/**
	 * 消息表的列
	 */
	public static String[] messageColumns = { "send_flag", "content", "_id", "msg_id", "send_status", "read_status", "create_date", "message_type" };

	/**
	 * 会话URI
	 */
	public static Uri conversationUri = PrinofenContract.RECENT_CONVERSATION_URI;

	/**
	 * 会话表的列
	 */
	public static String[] conversationColumns = { "_id",
			"content", // 最后一条消息内容
			"last_active_date", // 最后一条消息时间
			"unread_count", // 未读消息数
			"display_title", // 会话显示标题
			"target", // 接收短信号码
			"message_type" // 消息类型
	};

	/**
	 * 消息查询条件
	 */
	public static String messageSelection = "message_category=1 and message_type in (1,2)";


	/**
	 * 群组表的列
	 */
	public static String[] groupColumns = { "group_id", // 群组ID
			"group_name", // 群组名称
			"ower_id",// 所属用户ID
			"_id" // group表的ID
	};
	
	
	/**
	 * 联系人表的列
	 */
	public static String[] contactColumns = { "user_id", // 用户ID
			"local_name", // 本地名称
			"nick_name", // 昵称
			"impresa",
			"mobile_no", // 手机号码
			"contact_status", // 联系人状态
			"photo_path", // 头像路径
			"ower_id",// 所属用户ID
			"_id",
			"sort_key", // 排序字段
			"nick_name_pinyin", // 昵称拼音
			"uri"
	};
	
	
	/**
	 * 群组成员表的列
	 */
	public static String[] groupMemberColumns = { 
			 "user_id", // 用户ID
			 "group_id", // 群组ID
			 "ower_id",// 所属用户ID
			 "_id"
	};
	
	
	
	/**
	 * 最近会话表的列
	 */
	public static String[] recentColumns = { "last_active_date", // 最后一条消息时间
			"display_title", // 会话显示标题
			"content", // 最后一条消息内容
			"unread_count", // 未读数
			"target", // 接收短信号码
			"ower_id", // 所属用户ID
			"_id", // _ID
			"message_type" // 会话类型
	};
	
}
