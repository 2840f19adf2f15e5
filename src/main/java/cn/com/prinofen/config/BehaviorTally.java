/*
 * Keeps a process-wide count of user behavior events, each named by a numeric ID constant declared
 * here. A caller reports an event by passing one of these IDs to setTraceLog, which adds one to
 * the count stored under that ID in the shared static map mTraceMap and logs the new total.
 * getTraceLog drains the map: it returns a copy of every count gathered so far and then empties
 * the map, so the next round of counting starts from zero. setTraceMap writes a given set of
 * counts into the same map, replacing any count already held for those IDs rather than adding to
 * it.
 */
package cn.com.prinofen.config;

import cn.com.prinofen.LogF;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only static constants, static state and static methods, so every count lives in the single
 * static map and all callers in the process add to one shared tally.
 */
public class BehaviorTally {
    /**
     * Log tag passed to LogF.d by setTraceLog, so every debug line about a recorded event carries
     * the same tag and can be filtered together.
     */
    private static final String fTag = "BehaviorTally";
    public static final int FIRST = 1;
    /**
     * Three consecutive IDs, one per connection type named in the constant; nothing in this class
     * detects the connection, so the caller must choose which of the three to pass to setTraceLog.
     */
    public static final int LOGIN_BY_WIFI = 302010001;
    public static final int LOGIN_BY_GPRS = 302010002;
    public static final int LOGIN_BY_3G = 302010003;
    /**
     * 登录页面 登录按钮
     */
    public static final int LOGIN_BUTTON = 302010004;
    /**
     * 登录页面 点登录按钮时，本地验证失败（用户名、密码格式不对才统计）
     */
    public static final int LOGIN_ACCOUNT_ERROR = 302010005;

    /**
     * 登录页面 点登录按钮时，本地验证失败（用户名、密码格式不对才统计）
     */
    public static final int LOGIN_PASSWORD_ERROR_LOCAL  = 302010006;

    /**
     * 登录页面 点登录按钮时，输入用户名为空（用户名、密码格式不对才统计）
     */
    public static final int LOGIN_ACCOUNT_NULL = 302010007;

    /**
     * 登录页面 点登录按钮时，输入密码为空（用户名、密码格式不对才统计）
     */
    public static final int LOGIN_PASSWORD_NULL = 302010008;
    /**
     * 登录页面 提示无账号时，点取消（无）
     */
    public static final int DIALOG_LOGIN_NO_REGISTER = 302010009;
    /**
     * 登录页面 提示超时（无）
     */
    public static final int DIALOG_LOGIN_TIME_OUT = 302010010;
    /**
     * 手机飞信已经被踢出提示框消失
     */
    public static final int DIALOG_DIALOG_BE_KICKED = 302010011;
    /**
     * 提示被踢出，立即登录
     */
    public static final int DIALOG_LOGIN_BE_KICKED_RELOGIN = 302010012;
    /**
     * 提示被踢出，暂时离开
     */
    public static final int DIALOG_LOGIN_BE_KICKED_CANCEL = 302010013;
    /**
     * Each ID is counted under its numeric value alone, so two constants given the same value
     * would share one count and could not be told apart in the result of getTraceLog; a new ID
     * needs a value no other constant uses.
     */
    public static final int DIALOG_LOGIN_EXIST = 302010014;
    public static final int DIALOG_LOGIN_EXIST_NOT_RECEVIE_MESSAGE_OK = 302010015;
    /**
     * 提示已经存在页面 关闭按钮
     */
    public static final int DIALOG_LOGIN_CANCEL = 302010016;
    /**
     * 提示已经存在页面 立即登录按钮
     */
    public static final int DIALOG_LOGIN_OK = 302010017;
    /**
     * 登录 离线模式 飞信已离线
     */
    public static final int TIP_OFFLINE = 302030001;
    /**
     * 登录 离线模式 确定按钮
     */
    public static final int TIP_OFFLINE_BUTTON = 302030002;
    /**
     * 短信密码 获取短信密码页面 按返回键
     */
    public static final int SMS_PASSWORD_PAGE_BACK = 302020001;
    /**
     * 短信密码 获取短信密码页面 按系统返回键
     */
    public static final int SMS_PASSWORD_PAGE_SYSTEM_BACK = 302020002;
    /**
     * 短信密码 点击获取短信密码按钮
     */
    public static final int SMS_PASSWORD_GET = 302020003;
    /**
     * 短信密码 短信拦截成功
     */
    public static final int  SMS_PASSWORD_INTERCEPT_SCCESS = 302020004;
    /**
     * 短信密码 手动发送给飞信
     */
    public static final int SMS_PASSWORD_SEND_TO_PHONE = 302020005;
    /**
     * 短信密码 点击登录按钮
     */
    public static final int SMS_PASSWORD_LOGIN_BUTTON = 302020006;
    /**
     * 触发登录弹出框
     */
    public static final int DIALOG_LOGIN_ON_OTHER_TERMINAL = 303010001;
    /**
     * 已知晓按钮
     */
    public static final int DIALOG_LOGIN_ON_OTHER_TERMINAL_KNOWN = 303010002;
    /**
     * 多客户端 多客户端开启登录
     */
    public static final int SETTING_MULTI_CLIENT_ON = 303010003;
    /**
     * 多客户端 多客户端关闭登
     */
    public static final int SETTING_MULTI_CLIENT_OFF = 303010004;

    /**
     * Registration IDs form one consecutive run ending at REGISTER_SMS_VERIFY_NEXT; counts are
     * keyed by value rather than by where a constant is declared, so adding an ID to the run
     * leaves existing counts untouched.
     */
    public static final int REGISTER_BY_FREE = 301010001;
    /**
     * 注册页面 经运营商注册方式,点下一步
     */
    public static final int REGISTER_BY_FREE_NEXT = 301010002;
    /**
     * 注册页面 经运营商等待页面,点完成
     */
    public static final int REGISTER_BY_FREE_FINISHED = 301010003;
    /**
     * 注册页面  经运营商等待页面,点获取短信密码
     */
    public static final int REGISTER_BY_FREE_GET = 301010004;
    /**
     * 免费验证页面,点击立即登录
     */
    public static final int TIP_LOGIN_ON_IMMEDIATELY = 301010005;
    /**
     * 免费验证页面,点击稍后登录
     */
    public static final int TIP_LOGIN_ON_IMMEDIATELY_CANCEL = 301010006;
    /**
     * Undocumented outcome ID next to the cancel ID above; the two must keep different values so
     * that each choice keeps its own count.
     */
    public static final int TIP_LOGIN_ON_IMMEDIATELY_OK = 301010007;

    /**
     * Plain event ID with no logic attached; it is counted only when a caller passes it to
     * setTraceLog.
     */
    public static final int RETRY_TO_REGISTER = 301010008;

    public static final int SEND_MESSAGET_TO_ME = 301010009;

    /**
     * 短信验证免费 点击 点我完成按钮
     */
    public static final int REGISTER_SMS_VERIFY_NEXT = 301010010;

    /**
     * The BESIDE IDs are declared long, unlike the int IDs elsewhere; int IDs widen to long when
     * passed to setTraceLog, and the map key is a boxed Long either way, so an int constant and a
     * long constant with the same numeric value would land on the same count.
     */
    public static final long BESIDE = 2111700000L;
    public static final long BESIDE_SETTING_BACK = 2111700001L;
    /**
     * 身边设置页 接收评论开关 开启
     */
    public static final long BESIDE_RECEIVE_COMMENT_OPEN = 2111700002L;
    /**
     * 身边设置页 接收评论开关 关闭
     */
    public static final long BESIDE_RECEIVE_COMMENT_CLOSE = 2111700003L;
    /**
     * 身边设置页 接收广播开关   开启
     */
    public static final long BESIDE_RECEIVE_BROADCAST_OPEN = 2111700004L;
    /**
     * 身边设置页 接收广播开关    关闭
     */
    public static final long BESIDE_RECEIVE_BROADCAST_CLOSE = 2111700005L;
    /**
     * 历史消息页  消息体用于进入身边消息页面（按钮） 点击查看未阅读消息
     */
    public static final int BESIDE_MESSAGE_BODY = 305040001;
    /**
     * 手机飞信桌面 天气提醒   打开天气提醒网页
     */
    public static final int DESKTOP_WEATHER_REPORT = 304010001;
    /**
     * 手机飞信桌面 头像  打开个人信息页-我的信息
     */
    public static final int DESKTOP_PORTRAIT = 304010002;
    /**
     * 手机飞信桌面 问候语  给通讯录中今天有生日的好友群发祝福（页面弹出后自动开始发送），点击确定
     */
    public static final int DESKTOP_GREETING = 304010003;
    /**
     * 手机飞信桌面 推荐   打开应用商店列表页
     */
    public static final int DESKTOP_RECOMMENDATION = 304010004;
    /**
     * 手机飞信桌面 通讯录  打开通讯录列表页面
     */
    public static final int DESKTOP_CONTACT = 304010005;
    /**
     * 手机飞信桌面 历史消息  打开历史消息页面
     */
    public static final int DESKTOP_MESSAGE = 304010006;
    /**
     * 手机飞信桌面 身边  打开身边主页
     */
    public static final int DESKTOP_BESIDE = 304010007;
    /**
     * Last of the desktop entry IDs; the menu IDs that follow belong to a separate run, yet all of
     * them are stored in the one map, so how the values are grouped has no effect inside this
     * class.
     */
    public static final int DESKTOP_AMS = 304010008;
    /**
     * 手机飞信桌面 点击菜单按钮
     */
    public static final int DESKTOP_SYSTEM_MENU = 304020001;
    /**
     * 手机飞信桌面 点击“系统设置”
     */
    public static final int DESKTOP_SYSTEM_SETTING = 304020002;
    /**
     * 手机飞信桌面 点击“退出飞信”
     */
    public static final int DESKTOP_SYSTEM_EXIT = 304020003;

    /**
     * 历史消息页  会话消息体（按钮）  点击会话消息体，打开消息详情页
     */
    public static final int CONVERSATION_LIST_MESSAGE_BODY = 305010005;
    /**
     * 历史消息页 长按消息体，删除消息  点列表项
     */
    public static final int CONVERSATION_LIST_MESSAGE_BODY_LONG_PRESS_DELETE = 305010006;
    /**
     * 历史消息页 长按消息体，置顶
     */
    public static final int CONVERSATION_LIST_MESSAGE_BODY_LONG_PRESS_TOP = 305010007;
    /**
     *历史消息页 长按消息体，取消置顶
     */
    public static final int CONVERSATION_LIST_MESSAGE_BODY_LONG_PRESS_TOP_CANCEL = 305010008;
    /**
     * 历史消息页  头像（按钮）
     */
    public static final int CONVERSATION_LIST_PORTRAIT = 305010004;
    /**
     * 历史消息页  滑到通讯录（手势） 打开通讯录列表页
     */
    public static final int CONVERSATION_LIST_SLIDE_TO_CONTACTLIST = 305010003;
    /**
     * 历史消息页  按返回键
     */
    public static final int CONVERSATION_LIST_PAGE_BACK = 305010001;
    /**
     * 历史消息页 按系统返回键
     */
    public static final int CONVERSATION_LIST_PAGE_SYSTEM_BACK = 305010002;
    /**
     * 历史消息页  更多页  群聊  打开群列表
     */
    public static final int CONVERSATION_LIST_MORE_CHAT = 305050002;
    /**
     * 历史消息页  群发助手 更多页 打开群发助手列表页
     */
    public static final int CONVERSATION_LIST_MUTIL_SMS = 305050003;
    /**
     * Declared after the two IDs that follow it in value; declaration order never matters here
     * because setTraceLog and getTraceLog see only the numeric value.
     */
    public static final int CONVERSATION_LIST_MORE = 305050001;
    /**
     * 历史消息页 更多菜单 清空会话 功能列表
     */
    public static final int CONVERSATION_LIST_CLEAR_HISTORY = 305050004;
    /**
     * 历史消息页 更多菜单 清空会话 功能列表  取消
     */
    public static final int CONVERSATION_LIST_CLEAR_HISTORY_CANCEL = 305050005;
    /**
     * 历史消息页 更多菜单 清空会话 功能列表  确定
     */
    public static final int CONVERSATION_LIST_CLEAR_HISTORY_OK = 305050006;
    /**
     * 历史消息页 群发助手消息体（按钮）
     */
    public static final int CONVERSATION_LIST_MULTI_SMS = 305020001;
    /**
     * System-notice IDs continue as a consecutive run up to SYSTEM_MESSAGE_GROUP_DISMISSED; the
     * dial numbers named in the neighbouring Javadoc appear only in the event descriptions, not in
     * the ID values.
     */
    public static final int SYSTEM_MESSAGE_PUBLIC_MOBILE_NUMBER = 305030001;
    /**
     * 系统通知列表页 公共电话号码百事通（按钮）   直接拨打
     */
    public static final int SYSTEM_MESSAGE_DERECT_DIAL = 305030002;
    /**
     * 系统通知列表页 公共电话号码中国移动IP拨号（按钮）   直接拨打17951
     */
    public static final int SYSTEM_MESSAGE_IP_17951_DIAL = 305030003;
    /**
     * 系统通知列表页 公共电话号码中国联通IP拨号（按钮）  直接拨打12593
     */
    public static final int SYSTEM_MESSAGE_IP_12593_DIAL = 305030004;
    /**
     * 系统通知列表页 公共电话号码自定义号码（按钮）  进入号码编辑页
     */
    public static final int SYSTEM_MESSAGE_EDIT_DIAL = 305030005;
    /**
     * 系统通知列表页 被邀请加入群组   进入被邀请入群详情页
     */
    public static final int SYSTEM_MESSAGE_BE_INVITED_JOIN_GROUP = 305030006;
/**
 * 被邀请入群详情页 被邀请入群 不允许   关闭详情页，进入系统通知列表页
 */
    public static final int SYSTEM_MESSAGE_BE_INVITED_JOIN_GROUP_REJECT = 305030007;
    /**
     * 被邀请入群详情页 被邀请入群 允许   关闭详情页，成功加入群组
     */
    public static final int SYSTEM_MESSAGE_BE_INVITED_JOIN_GROUP_OK = 305030008;
    /**
     * Outcome IDs without Javadoc inside the system-notice run; each is a separate key, so a
     * caller reports the one outcome that applies.
     */
    public static final int SYSTEM_MESSAGE_JOIN_GROUP_SUCCESS = 305030009;
    public static final int SYSTEM_MESSAGE_JOIN_GROUP_REJECTED = 305030010;
    /**
     *系统通知列表页  申请加入群组（按钮）   进入申请加入群详情页
     */
    public static final int SYSTEM_MESSAGE_APPLY_TO_JOIN_GROUP = 305030011;
    /*************
     * 申请入群详情页  申请不允许
     */
    public static final int SYSTEM_MESSAGE_APPLY_TO_JOIN_REJECT = 305030012;
    /**
     * 申请入群详情页  申请允许
     */
    public static final int SYSTEM_MESSAGE_APPLY_TO_JOIN_OK = 305030013;
    /**
     * 系统通知 群解散
     */
    public static final int SYSTEM_MESSAGE_GROUP_DISMISSED = 305030014;
 /**
     * 个人信息页 按返回键
     */
    public static final int PERSONAL_INFO_PAGE_BACK = 320010001;
    /**
     * 个人信息页 按系统返回键
     */
    public static final int PERSONAL_INFO_PAGE_SYSTEM_BACK = 320010002;
    /**
     * 个人信息页 系统设置
     */
    public static final int PERSONAL_INFO_PAGE_SETTYING = 320010003;
    /**
     * 编辑个人信息页 按返回键
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_BACK = 320020001;
    /**
     * 编辑个人信息页 按系统返回键
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_SYSTEM_BACK = 320020002;
    /**
     * 编辑个人信息页 姓名
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_NAME = 320020003;
    /**
     * 编辑个人信息页 签名
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_IMPRESSA = 320020004;
    /**
     * 编辑个人信息页 性别
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_SEX = 320020005;
    /**
     * 编辑个人信息页 生日
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_BIRTHDAY = 320020006;
    /**
     * 编辑个人信息页 地区
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_AREA = 320020007;
    /**
     *编辑个人信息页 头像
     */
    public static final int EDIT_PERSONAL_INFO_PAGE_PORTRAIT = 320020008;
    /**
     * 会话页面 滑动到短信（手势） 打开短信发送页面
     */
    public static final int CONVERSATION_FUNCTION_SLIP_TO_SMS = 312010001;
    /**
     * 会话页面 无短信（按钮）  当提示无短信时，点击无短信，打开系统发短信界面
     */
    public static final int CONVERSATION_FUNCTION_NO_SMS = 312010002;
    /**
     * 会话页面 表情按钮（按钮） 打开表情面板
     */
    public static final int CONVERSATION_FUNCTION_EMOTION = 312010003;
    /**
     * 会话页面 图片（按钮）  打开图片发送页面
     */
    public static final int CONVERSATION_FUNCTION_PICTURE = 312010004;
    /**
     * 会话页面 拍照（按钮）  打开拍照界面
     */
    public static final int CONVERSATION_FUNCTION_CAMERA = 312010005;
    /**
     *会话页面 短信宝典（按钮） 打开短信宝典页面
     */
    public static final int CONVERSATION_FUNCTION_SMS_BIBLE = 312010006;
    /**
     * 会话页面 定位（按钮） 打开位置发送页面
     */
    public static final int CONVERSATION_FUNCTION_LOCATION = 312010007;
    /**
     * 会话页面 语音消息（按钮）
     */
    public static final int CONVERSATION_FUNCTION_AUDIO_INPUT = 312010008;
    /**
     * 会话页面 按住说话（按钮） 打开语音录音按钮
     */
    public static final int CONVERSATION_FUNCTION_PRESS_TO_SPEAK = 312010009;
    /**
     * Conversation-page IDs below are declared out of value order, for example 311010015 here
     * before 311010004; reordering the declarations changes nothing, but changing a value starts a
     * fresh count under the new key and leaves any count already reported under the old one
     * behind.
     */
    public static final int CONVERSATION_SEND_BUTTON = 311010015;
    /**
     * 会话页面 右键入口   查看联系人信息
     */
    public static final int CONVERSATION_PORTRAIT = 311010004;
    /**
     * Plain conversation-page ID, counted like the rest only when handed to setTraceLog.
     */
    public static final int CONVERSATION_CHECK_PICTURE = 311010011;
    /**
     * 会话页面 长按“信息体”  删除信息
     */
    public static final int CONVERSATION_LONG_PRESS_DELETE = 311010007;
    /**
     * 会话页面 长按“信息体”  复制
     */
    public static final int CONVERSATION_LONG_PRESS_COPY = 311010006;
    /**
     * 会话页面 长按“信息体”  弹出按钮 （用于复制）
     */
    public static final int CONVERSATION_LONG_PRESS = 311010005;
    /**
     * The resend prompt IDs are spread among other declarations; their values 311010019, 311010018
     * and 311010016 still sit in the same run as CONVERSATION_RESEND at 311010017.
     */
    public static final int CONVERSATION_TIP_RESEND_OK = 311010019;
    /**
     * 会话页面 按系统返回键
     */
    public static final int CONVERSATION_PAGE_SYSTEM_BACK = 311010002;
    public static final int CONVERSATION_TIP_RESEND_CANCEL = 311010018;
    public static final int CONVERSATION_TIP_RESEND = 311010016;
    /**
     * 会话页面重新发送（按钮）  如果之前发送的消息中断，点击“点击重发“
     */
    public static final int CONVERSATION_RESEND = 311010017;
    /**
     * 会话页面更多菜单  更多按钮（按钮）  点击电话号码
     */
    public static final int CONVERSATION_BUTTON_MORE_CALL = 311010021;
    /**
     * 会话页面更多菜单  更多按钮（按钮）  查看联系人信息
     */
    public static final int CONVERSATION_BUTTON_CONTACT_INFO = 311010023;
    /**
     * 会话页面更多菜单  更多按钮（按钮）
     */
    public static final int CONVERSATION_BUTTON_MORE = 311010020;
    /**
     * 会话页面 邀请（按钮）
     */
    public static final int CONVERSATION_BUTTON_INVITE = 311010022;
    /**
     * 会话页面 折叠（按钮）  点击单聊/群聊输入框左侧“折叠按钮”
     */
    public static final int CONVERSATION_FOLD = 311010014;
    /**
     * 会话页面 展开（按钮）
     */
    public static final int CONVERSATION_UNFOLD = 311010013;
    /**
     * 会话页面 更多菜单  清空会话记录  清空习惯界面点“取消”
     */
    public static final int CONVERSATION_BUTTON_MORE_CLEAR_HISTORY_CANCEL = 311010025;
    /**
     * 会话页面 更多菜单  清空会话记录  清空会话记录点确定
     */
    public static final int CONVERSATION_BUTTON_MORE_CLEAR_HISTORY_OK = 311010026;
    /**
     * 会话页面 更多菜单  清空会话记录  会话界面点更多  清空会话记录
     */
    public static final int CONVERSATION_BUTTON_MORE_CLEAR_HISTORY = 311010024;
    /**
     * 会话页面 消息内容 音频转文字
     */
    public static final int CONVERSATION_AUDIO_FILE_TO_TEXT = 311010008;
    /**
     * Sits between the speech-to-text ID and its failure ID, giving that feature three distinct
     * keys.
     */
    public static final int CONVERSATION_AUDIO_FILE_TO_TEXT_NOT = 311010009;
    /**
     * 会话页面 音频转文字失败
     */
    public static final int CONVERSATION_AUDIO_FILE_TO_TEXT_FAILED = 311010010;


    /**
     * Declared next to the page-back ID but valued just below CONVERSATION_PORTRAIT; only the
     * value decides which count grows.
     */
    public static final int CONVERSATION_LOAD_HISTORY = 311010003;
    /**
     * 会话页面 按返回键
     */
    public static final int CONVERSATION_PAGE_BACK = 311010001;
    /**
     * Group-conversation IDs, also out of order: the page-back pair at 319020001 and 319020002 is
     * declared after the IDs from 319020003 to 319020006.
     */
    public static final int GROUP_CONVERSATION_SLIP_TO_SMS = 319020003;
    public static final int GROUP_CONVERSATION_MSG_BUTTON = 319020004;
    public static final int GROUP_CONVERSATION_SMS_BUTTON = 319020005;
    public static final int GROUP_CONVERSATION_SMS_NOT_CM = 319020006;
    /**
     * 会话页面 群发助手 消息内容 点击消息内容上提示 当群发短信超出每日限额：点击“群发短信”、选完联系人、填入消息内容、点击完成
     */
    public static final int GROUP_CONVERSATION_SMS_DAILY_LIMIT = 319020007;
    /**
     * 会话页面 群发助手 消息内容 点击消息内容上提示 当群发短信已超出包月份：点击“群发短信”、选完联系人、填入消息内容、点击完成
     */
    public static final int GROUP_CONVERSATION_SMS_MOTHLY_LIMIT = 319020008;
    /**
     * Page-back pair for the group conversation, followed by the info-page entry at the end of the
     * run.
     */
    public static final int GROUP_CONVERSATION_PAGE_BACK = 319020001;
    public static final int GROUP_CONVERSATION_PAGE_SYSTEM_BACK = 319020002;
    public static final int GROUP_CONVERSATION_INFO = 319020009;
    /**
     * 多页面页面 按返回键
     */
    public static final int MULTI_SELECTED_PAGE_BACK = 318010001;
    /**
     * 多页面页面 按系统返回键
     */
    public static final int MULTI_SELECTED_PAGE_SYSTEM_BACK = 318010002;
    /**
     * 多页面页面 按钮 点击完成按钮
     */
    public static final int MULTI_SELECTED_OK = 318010003;
    /**
     * Multi-send and multi-select IDs are interleaved here; the MULTI_SELECTED_COUNT_* constants
     * name selection-size buckets, and since this class has no code that turns a number of
     * selected items into a bucket, the caller must pick the matching constant.
     */
    public static final int MULTI_SMS_HALTED = 306010003;
    public static final int MULTI_SMS_MORE_CLEAR_HISTORY_CANCEL = 306010007;
    public static final int MULTI_SMS_MORE_CLEAR_HISTORY_OK = 306010008;
    public static final int MULTI_SELECTED_COUNT_20_MORE = 318010008;
    public static final int MULTI_SMS_NOT_ALL_FREE = 306010002;
    public static final int MULTI_SELECTED_COUNT_20 = 318010007;
    public static final int MULTI_SELECTED_COUNT_15 = 318010006;
    public static final int MULTI_SELECTED_COUNT_10 = 318010005;
    public static final int MULTI_SELECTED_COUNT_5 = 318010004;
    public static final int MULTI_SMS_ALL_FREE = 306010001;
    public static final int MULTI_SMS_UNSUBSCRIBED_SERVICE = 306010004;
    public static final int MULTI_SMS_MORE = 306010005;
    public static final int MULTI_SMS_MORE_CLEAR_HISTORY = 306010006;
    public static final int MULTI_SMS_DELETE_SELECTED = 306010009;
    /**
     * Group-list IDs declared from high value to low; as elsewhere, only the values matter to the
     * tally.
     */
    public static final int GROUP_NAME = 317010006;
    public static final int GROUP_POTRAIT = 317010005;
    public static final int GROUP_LIST_SYSTEM_MENUE_SETTING = 317010014;
    public static final int GROUP_LIST_SYSTEM_MENUE = 317010013;
    public static final int GROUP_LIST_MORE_NEW_JOIN_GROUP = 317010012;
    public static final int GROUP_LIST_MORE_NEW_DISCUSS_GROUP = 317010011;
    public static final int GROUP_LIST_MORE = 317010010;
    public static final int GROUP_LIST_PAGE_BACK = 317010001;
    public static final int GROUP_LIST_PAGE_SYSTEM_BACK = 317010002;
    /**
     * 群设置页
     */
    public static final int DIALOG_GROUP_LIST = 317010007;
    /**
     * 群设置页  退群点取消
     */
    public static final int DIALOG_GROUP_LIST_CANCEL = 317010008;
    /**
     * 群设置页  退群点确定
     */
    public static final int DIALOG_GROUP_LIST_OK = 317010009;

    /**
     * Discussion-conversation page IDs; the system-back ID between them carries its own Javadoc.
     */
    public static final int DISCUSS_CONVERSATION_PAGE_BACK = 318020001;
    /**
     * 多人会话 按系统返回
     */
    public static final int DISCUSS_CONVERSATION_PAGE_SYSTEM_BACK = 318020002;
    public static final int DISCUSS_CONVERSATION_INFO = 318020003;
    /**
     * DISCUSS_GROUP_POTRAIT and DISCUSS_GROUP_NAME take values 317010003 and 317010004, inside the
     * group-list run between its page-back pair and GROUP_POTRAIT, so that run's values must not
     * be reused for other IDs.
     */
    public static final int DISCUSS_GROUP_POTRAIT = 317010003;
    public static final int DISCUSS_GROUP_NAME = 317010004;
    /**
     * Discussion-group info-page IDs run from 318030001 up to DISCUSS_GROUP_EXIST_CANCEL at
     * 318030014 without gaps.
     */
    public static final int DISCUSS_GROUP_INFO_PAGE_BACK = 318030001;
    public static final int DISCUSS_GROUP_INFO_PAGE_SYSTEM_BACK = 318030002;
    public static final int DISCUSS_GROUP_INFO_PORTRAIT = 318030003;
    /**
     * 多人会话右键系统菜单 （按钮）   邀请新成员，点击多人会话头像，点击右键系统菜单---邀请成员
     */
    public static final int DISCUSS_GROUP_INFO_ADD_MEMBER = 318030004;
    /**
     * 多人会话右键系统菜单 （按钮）   邀请加入三者会话
     */
    public static final int DISCUSS_GROUP_INFO_INVITE_MEMBER = 318030005;
    /**
     * 多人会话右键系统菜单 （按钮）   修改群名称
     */
    public static final int DISCUSS_GROUP_INFO_NAME = 318030006;
    /**
     * Confirm and cancel IDs for the rename step, placed between the rename ID and the
     * clear-history IDs.
     */
    public static final int DISCUSS_GROUP_INFO_OK = 318030007;
    public static final int DISCUSS_GROUP_INFO_NAME_CANCEL = 318030008;
    /**
     * 多人会话右键系统菜单 （按钮）    点击更多——清空会话
     */
    public static final int DISCUSS_GROUP_CLEAR_HISTORY = 318030009;
    /**
     * 多人会话右键系统菜单 （按钮）    点击更多——清空会话——》确定
     */
    public static final int DISCUSS_GROUP_CLEAR_HISTORY_OK = 318030010;
    /**
     * Cancel ID completing the clear-history prompt, whose other two IDs carry Javadoc.
     */
    public static final int DISCUSS_GROUP_CLEAR_HISTORY_CANCEL = 318030011;
    /**
     * 多人会话右键系统菜单 （按钮）    点击更多——退出会话
     */
    public static final int DISCUSS_GROUP_EXIST = 318030012;
    /**
     * 多人会话右键系统菜单 （按钮）    点击更多——退出会话——》确定
     */
    public static final int DISCUSS_GROUP_EXIST_OK = 318030013;

    /**
     * 多人会话右键系统菜单 （按钮）    点击更多——退出会话——》取消
     */
    public static final int DISCUSS_GROUP_EXIST_CANCEL = 318030014;
    /**
     * 群信息页  关闭
     */
    public static final int GROUP_INFO_PAGE_BACK = 319030001;
    /**
     * 群信息页 按系统返回
     */
    public static final int GROUP_INFO_PAGE_SYSTEM_BACK = 319030002;
    /**
     * 群信息页  查看群成员
     */
    public static final int GROUP_INFO_CHECK_MEMBER = 319030003;
    /**
     * 群信息页  发站内信入口
     */
    public static final int GROUP_INFO_SEND_MSG = 319030004;
    /**
     * Undocumented clear-history pair; together with the documented cancel ID below, each choice
     * on the prompt is counted under its own value.
     */
    public static final int GROUP_INFO_CLEAR_HISTORY = 319030005;
    public static final int GROUP_INFO_CLEAR_HISTORY_OK = 319030006;
    /**
     * 群信息页 权重 清空群聊天信息提示框其中的取消按钮
     */
    public static final int GROUP_INFO_CLEAR_HISTORY_CANCEL = 319030007;
    /**
     * 群信息页  可接收状态
     */
    public static final int GROUP_INFO_RECEIVER_ON = 319030008;
    /**
     * Receive-off and leave-group IDs; the leave-group confirm and cancel IDs follow with their
     * own Javadoc.
     */
    public static final int GROUP_INFO_RECEIVER_OFF = 319030009;
    public static final int GROUP_INFO_EXIST = 319030010;
    /**
     * 群信息页 退群提示框其中的确定按钮
     */
    public static final int GROUP_INFO_EXIST_OK = 319030011;
    /**
     * 群信息页 退群提示框其中的取消按钮
     */
    public static final int GROUP_INFO_EXIST_CANCEL = 319030012;
    /**
     * Add-group IDs preceding the already-member and limit-reached IDs; each outcome is a separate
     * key.
     */
    public static final int GROUP_INFO_ADD_GROUP = 319030013;
    public static final int GROUP_INFO_ADD_GROUP_SENED = 319030014;
    /**
     * 群信息页 打开群成员后，点击添加成员按钮，打开已属于的群
     */
    public static final int GROUP_INFO_ADD_GROUP_ALREADY_MEMBER = 319030015;
    /**
     * 群信息页 打开群成员后，点击添加成员按钮，当可加入的群 达到上限
     */
    public static final int GROUP_INFO_ADD_GROUP_LIMIT = 319030016;
    /**
     * Recommended-contact IDs form a run from 309010001 to 309010005.
     */
    public static final int RECOMMEND_CONTACT_PAGE_BACK = 309010001;
    public static final int RECOMMEND_CONTACT_PAGE_SYSTEM_BACK = 309010002;
    /**
     * 推荐换一批 按钮
     */
    public static final int RECOMMEND_CONTACT_CHANE_NEXT = 309010003;
    /**
     *推荐 加为好友信
     */
    public static final int RECOMMEND_CONTACT_ADD = 309010004;
    /**
     * 推荐列表项
     */
    public static final int RECOMMEND_CONTACT_ITEM = 309010005;
    /**
     * 添加联系人页面返回
     */
    public static final int ADD_CONTACT_PAGE_BACK = 308010001;
    /**
     * Add-contact IDs continue without gaps up to ADD_CONTACT_FROM_ADDRESS; the success ID and the
     * several failure IDs are separate keys, so a caller reports only the one outcome that
     * applies.
     */
    public static final int ADD_CONTACT_PAGE_SYSTEM_BACK = 308010002;
    public static final int ADD_CONTACT_INPUT_ACCOUNT = 308010003;
    public static final int ADD_CONTACT_INPUT_DISPLAY_NAME = 308010004;

    public static final int ADD_CONTACT_INPUT_MY_NAME = 308010005;

    public static final int ADD_CONTACT_OK = 308010006;

    public static final int ADD_CONTACT_CHOOSE_GROUP = 308010007;
    public static final int ADD_CONTACT_FAILED = 308010008;
    public static final int ADD_CONTACT_SUCCESS = 308010009;
    public static final int ADD_CONTACT_CAN_NOT_MYSELF = 308010010;
    public static final int ADD_CONTACT_ACCOUNT_NULL = 308010011;
    public static final int ADD_CONTACT_ACCOUNT_ILEGAL = 308010012;
    public static final int ADD_CONTACT_ALREADY_FRIEND = 308010013;
    public static final int ADD_CONTACT_FROM_ADDRESS = 308010014;
    /**
     * Contact-list IDs run from 307010001 to 307010020, mixing page, search, long-press and menu
     * events in one run.
     */
    public static final int CONTACT_LIST_PAGE_BACK = 307010001;
    public static final int CONTACT_LIST_PAGE_SYSTEM_BACK = 307010002;
    /**
     * 选择分组
     */
    public static final int CONTACT_LIST_CHOOSE_GROUP = 307010003;
    /**
     * The long-press choices each get their own ID, so a single long-press that leads to a call
     * counts under the call ID, not under a shared long-press key.
     */
    public static final int CONTACT_LIST_LONG_PRESS_SEND_SMS = 307010004;
    public static final int CONTACT_LIST_LONG_PRESS_MAKE_CALL = 307010005;
    public static final int CONTACT_LIST_LONG_PRESS_SEND_MESSAGE = 307010006;
    public static final int CONTACT_LIST_LONG_PRESS_PUBLIC_PHONE = 307010007;
    public static final int CONTACT_LIST_SLIP_TO_CONVERSATION_LIST = 307010008;
    public static final int CONTACT_LIST_SLIP_TO_GROUP_LIST = 307010009;
    public static final int CONTACT_LIST_SEARCH_BOX = 307010010;
    /**
     * Search-result IDs split on whether the result is empty; the class does not look at results,
     * so the caller decides which of the two to report.
     */
    public static final int CONTACT_LIST_SEARCH_RESULT_ZERO = 307010011;
    public static final int CONTACT_LIST_SEARCH_RESULT_NOT_ZERO = 307010012;
    public static final int CONTACT_LIST_CONTACT_PORTRAIT = 307010013;
    public static final int CONTACT_LIST_CONTACT_NAME = 307010014;
    public static final int CONTACT_LIST_PINYIPIN_BAR = 307010015;
    public static final int CONTACT_LIST_MORE = 307010016;
    /**
     * 更多――》添加――》帐号添加（不需要输入框验证，直接点OK）
     */
    public static final int CONTACT_LIST_MORE_ADD_BY_ACCOUNT = 307010017;
    /**
     * 更多――》添加――》推荐加为好友（确定）
     */
    public static final int CONTACT_LIST_MORE_ADD_BY_RECOMMEND = 307010018;
    /**
     * 点击[语音]
     */
    public static final int CONTACT_LIST_AUDIO_SEARCH = 307010019;
    /**
     * 点击[语音]录音可用
     */
    public static final int CONTACT_LIST_AUDIO_SEARCH_FINISH = 307010020;
    /**
     * 通讯录联系人详情页 返回键（图标）
     */
    public static final int CONTACT_INFO_PAGE_BACK = 310010001;
    /**
     * 通讯录联系人详情页  按系统返回键
     */
    public static final int CONTACT_INFO_PAGE_SYSTEM_BACK = 310010002;
    /**
     * 收听  短信（按钮）
     */
    public static final int CONTACT_INFO_SEND_MESSAGE = 310010003;
    /**
     * 收听  电话（按钮）
     */
    public static final int CONTACT_INFO_CALL = 310010004;
    /**
     * 通讯录联系人详情页  添加收听（弹框按钮）
     */
    public static final int CONTACT_INFO_ADD_CONTACT = 310010005;
    /**
     * 通讯录联系人详情页  查看公共号码（弹框按钮）
     */
    public static final int CONTACT_INFO_PUBLIC_PHONE = 310010006;
    /**
     * 收听  更多（按钮）
     */
    public static final int CONTACT_INFO_MORE = 310010007;
    /**
     * 收听  编辑姓名（按钮）
     */
    public static final int CONTACT_INFO_MORE_DISPLAY_NAME = 310010008;
    /**
     * Save and move IDs without Javadoc inside the contact-info run.
     */
    public static final int CONTACT_INFO_MORE_DISPLAY_NAME_SAVE = 310010009;
    public static final int CONTACT_INFO_MOVE_TO_GROUP = 310010010;
    /**
     * 收听 收听顶部右上角 移动至用户分组列表上方的返回
     */
    public static final int CONTACT_INFO_MOVE_TO_GROUP_CANCEL = 310010011;
    /**
     * 收听  移动（按钮）
     */
    public static final int CONTACT_INFO_MOVE_TO_GROUP_OK = 310010012;
    /**
     * 收听  不接收TA所有飞信（按钮）
     */
    public static final int CONTACT_INFO_NOT_RECEIVER = 310010013;
    /**
     * 收听  不接收TA所有飞信 对话框-取消
     */
    public static final int CONTACT_INFO_NOT_RECEIVER_CANCEL = 310010014;
    /**
     * 收听  不接收TA所有飞信 对话框-确定
     */
    public static final int CONTACT_INFO_NOT_RECEIVER_OK = 310010015;
    /**
     * 收听  接下来去不接收TA所有飞信（按钮）后再点击（按钮）
     */
    public static final int CONTACT_INFO_CANCEL_NOT_RECEIVE = 310010016;
    /**
     * Delete-contact IDs: the prompt, its cancel and confirm, and one more delete event, each
     * counted apart.
     */
    public static final int CONTACT_INFO_DELETE = 310010017;
    public static final int CONTACT_INFO_DELETE_CANCEL = 310010018;
    public static final int CONTACT_INFO_DELETE_OK = 310010019;
    public static final int CONTACT_INFO_DELETE_EACHEL = 310010020;

    /**
     * App-center IDs fall into several runs, each of which starts again at 001 in its last digits;
     * values stay distinct across the runs.
     */
    public static final int AMS_HOME_PAGE_BACK = 321010001;
    public static final int AMS_HOME_PAGE_SYSTEM_BACK = 321010002;
    public static final int AMS_HOME_CLICK_IMAGE_ADVERTISE = 321010003;
    public static final int AMS_HOME_SLIP_IMAGE_ADVERTISE = 321010004;
    public static final int AMS_HOME_MENU = 321010005;
    public static final int AMS_RECOMMEND_ICON = 321020001;
    public static final int AMS_NO_INSTALL_DIALOG = 321020002;
    public static final int AMS_NO_INSTALL_DIALOG_OK = 321020003;
    public static final int AMS_NO_INSTALL_DIALOG_CANCEL = 321020004;
    public static final int AMS_MY_APP = 321030001;
    public static final int AMS_MY_LONG_PRESS = 321030002;
    public static final int AMS_MY_LONG_PRESS_DELETE = 321030003;
    public static final int AMS_MY_ADD_ICON = 321030004;
    /**
     * App-management page IDs, including a not-installed prompt with its own confirm and cancel
     * keys.
     */
    public static final int APP_MANAGE_PAGE_BACK = 321040001;
    public static final int APP_MANAGE_PAGE_SYSTEM_BACK = 321040002;
    public static final int APP_MANAGE_ADD = 321040003;
    public static final int APP_MANAGE_DOWNLOAD = 321040004;
    public static final int APP_MANAGE_DIALOG_NOT_INSTALL = 321040005;
    public static final int APP_MANAGE_DIALOG_NOT_INSTALL_OK = 321040006;
    public static final int APP_MANAGE_DIALOG_NOT_INSTALL_CANCEL = 321040007;

    /**
     * Audio-recording IDs; too-short and to-text outcomes are separate keys chosen by the caller.
     */
    public static final int AUDIO_RECORD_ON = 313010001;
    public static final int AUDIO_RECORD_PRESS_TO_SPEAK = 313010002;
    public static final int AUDIO_RECORD_PRESS_TO_PLAY = 313010003;
    public static final int AUDIO_RECORD_TOO_SHORT = 313010004;
    public static final int AUDIO_RECORD_TOO_TEXT = 313010005;

    /**
     * IMAGE_NO_SD_CARD and IMAGE_SD_CARD_NOT_ENOUGH are distinct keys; the class does no storage
     * check, so which one is reported rests entirely with the caller.
     */
    public static final int IMAGE_SEND_OK = 314010001;
    public static final int IMAGE_SEND_BACK = 314010002;
    public static final int IMAGE_SEND_SYSTEM_BACK = 314010003;
    public static final int IMAGE_EXTENSION_ILLEGAL = 314010004;
    public static final int IMAGE_NO_SD_CARD = 314010005;
    public static final int IMAGE_SD_CARD_NOT_ENOUGH = 314010006;

    /**
     * Location-send IDs, with network and locate errors kept as separate keys.
     */
    public static final int LOCATION_SEND_PAGE_BACK = 315010001;
    public static final int LOCATION_SEND_PAGE_SYSTEM_BACK = 315010002;
    public static final int LOCATION_NETWORK_ERROR = 315010003;
    public static final int LOCATION_LOCATE_ERROR = 315010004;
    public static final int LOCATION_SEND = 315010005;

    /**
     * Emotion-panel and message-collection IDs, two short runs.
     */
    public static final int MOTION_CLASSIC = 316010001;
    public static final int MOTION_DYNAMIC = 316010002;
    public static final int SMS_BIBLE_COLLECT = 316020001;
    public static final int SMS_BIBLE_COLLECT_CANCEL = 316020002;

    /**
     * Login-duration buckets; the class stores only a count per bucket, never the duration itself,
     * so measuring the login and choosing the bucket is the caller's job.
     */
    public static final int LOGIN_TIME_1_MINUTE = 322010001;
    public static final int LOGIN_TIME_2_MINUTE = 322010002;
    public static final int LOGIN_TIME_3_MINUTE = 322010003;
    public static final int LOGIN_TIME_4_MINUTE = 322010004;
    public static final int LOGIN_TIME_5_MINUTE = 322010005;
    public static final int LOGIN_TIME_6_MINUTE = 322010006;
    public static final int LOGIN_TIME_12_MINUTE = 322010007;
    public static final int LOGIN_TIME_12_MINUTE_MORE = 322010008;

    /**
     * Image size buckets followed by image time buckets, where each time bucket has two IDs, so
     * one constant records both the bucket and whether the transfer ran on Wi-Fi.
     */
    public static final int RICH_IMAGE_SIZE_50 = 323010001;
    public static final int RICH_IMAGE_SIZE_100 = 323010002;
    public static final int RICH_IMAGE_SIZE_150 = 323010003;
    public static final int RICH_IMAGE_SIZE_200 = 323010004;
    public static final int RICH_IMAGE_SIZE_200_MORE = 323010005;
    public static final int RICH_IMAGE_TIME_2_WIFI = 323010006;
    public static final int RICH_IMAGE_TIME_2_NOT_WIFI = 323010007;
    public static final int RICH_IMAGE_TIME_5_WIFI = 323010008;
    public static final int RICH_IMAGE_TIME_5_NOT_WIFI = 323010009;
    public static final int RICH_IMAGE_TIME_9_WIFI = 323010010;
    public static final int RICH_IMAGE_TIME_9_NOT_WIFI = 323010011;
    public static final int RICH_IMAGE_TIME_14_WIFI = 323010012;
    public static final int RICH_IMAGE_TIME_14_NOT_WIFI = 323010013;
    /**
     * Audio-length buckets named by the numbers in their names; the values themselves are ordinary
     * consecutive IDs and carry no length.
     */
    public static final int RICH_AUDIO_TIME_LENGTH_10 = 323010014;
    public static final int RICH_AUDIO_TIME_LENGTH_20 = 323010015;
    public static final int RICH_AUDIO_TIME_LENGTH_30 = 323010016;
    public static final int RICH_AUDIO_TIME_LENGTH_40 = 323010017;
    public static final int RICH_AUDIO_TIME_LENGTH_50 = 323010018;
    public static final int RICH_AUDIO_TIME_LENGTH_60 = 323010019;
    /**
     * Audio transfer-time buckets, again paired by Wi-Fi and non-Wi-Fi.
     */
    public static final int RICH_AUDIO_TAKE_TIME_2_WIFI = 323010020;
    public static final int RICH_AUDIO_TAKE_TIME_2_NOT_WIFI = 323010021;
    public static final int RICH_AUDIO_TAKE_TIME_5_WIFI = 323010022;
    public static final int RICH_AUDIO_TAKE_TIME_5_NOT_WIFI = 323010023;
    public static final int RICH_AUDIO_TAKE_TIME_9_WIFI = 323010024;
    public static final int RICH_AUDIO_TAKE_TIME_9_NOT_WIFI = 323010025;
    public static final int RICH_AUDIO_TAKE_TIME_14_WIFI = 323010026;
    public static final int RICH_AUDIO_TAKE_TIME_14_NOT_WIFI = 323010027;
    /**
     * Outcome IDs for the rich-text step, one success and two error sources.
     */
    public static final int RICH_TEXT_OK = 323010028;
    public static final int RICH_TEXT_ERROR_SERVER = 323010029;
    public static final int RICH_TEXT_ERROR_LOCAL = 323010030;

    /**
     * Text-send time buckets and outcomes; the timing is measured elsewhere and only the chosen
     * bucket's count grows.
     */
    public static final int SEND_TEXT_MESSAGE_ASSUME_TIME_10MS = 324010001;
    public static final int SEND_TEXT_MESSAGE_ASSUME_TIME_20MS = 324010002;
    public static final int SEND_TEXT_MESSAGE_ASSUME_TIME_20MS_MORE = 324010003;
    public static final int SEND_TEXT_MESSAGE_ERROR_LOACL = 324010004;
    public static final int SEND_TEXT_MESSAGE_ERROR_SERVER = 324010005;
    public static final int SEND_TEXT_MESSAGE_OK = 324010006;

    /**
     * Settings-page IDs run from 325010001 to 325010015; the on and off pairs let each switch
     * direction be counted apart.
     */
    public static final int SETTIN_PAGE_BACK = 325010001;
    public static final int SETTIN_PAGE_SYSTEM_BACK = 325010002;
    public static final int SETTIN_PAGE_NEW_MESSAGE_AUDIO_ON = 325010003;
    public static final int SETTIN_PAGE_NEW_MESSAGE_AUDIO_OFF = 325010004;
    public static final int SETTIN_PAGE_NEW_MESSAGE_VIBRATE_ON = 325010005;
    public static final int SETTIN_PAGE_NEW_MESSAGE_VIBRATE_OFF = 325010006;
    public static final int SETTIN_PAGE_CHECK_UPDATE = 325010007;
    public static final int SETTIN_PAGE_CHECK_UPDATE_OK = 325010008;
    public static final int SETTIN_PAGE_CHECK_UPDATE_CANCEL = 325010009;
    public static final int SETTIN_PAGE_HELP = 325010010;
    public static final int SETTIN_PAGE_HELP_PAGE_BACK = 325010011;
    public static final int SETTIN_PAGE_HELP_PAGE_SYSTEM_BACK = 325010012;
    public static final int SETTIN_PAGE_ADVICE = 325010013;
    public static final int SETTIN_PAGE_ADVICE_ADMIT = 325010014;
    public static final int SETTIN_PAGE_BESIDE = 325010015;
    /**
     * Settings IDs for the nearby-people section, placed in their own run starting at 325020001.
     */
    public static final int SETTIN_PAGE_BESIDE_COMMENT_ON = 325020001;
    public static final int SETTIN_PAGE_BESIDE_COMMENT_OFF = 325020002;
    public static final int SETTIN_PAGE_BESIDE_BROADCAST_ON = 325020003;
    public static final int SETTIN_PAGE_BESIDE_BROADCAST_OFF = 325020004;

    /**
     * Login error IDs whose names carry a code; the values are plain consecutive IDs, not the
     * codes, and the class has no lookup from a code to a constant, so the caller maps each error
     * to its constant.
     */
    public static final int LOGIN_PERFORMANCE_ERROR_400 = 326010001;
    public static final int LOGIN_PERFORMANCE_ERROR_401 = 326010002;
    public static final int LOGIN_PERFORMANCE_ERROR_405 = 326010003;
    public static final int LOGIN_PERFORMANCE_ERROR_409 = 326010004;
    public static final int LOGIN_PERFORMANCE_ERROR_410 = 326010005;
    public static final int LOGIN_PERFORMANCE_ERROR_424 = 326010006;
    public static final int LOGIN_PERFORMANCE_ERROR_430 = 326010007;
    public static final int LOGIN_PERFORMANCE_ERROR_436 = 326010008;
    public static final int LOGIN_PERFORMANCE_ERROR_437 = 326010009;
    public static final int LOGIN_PERFORMANCE_ERROR_438 = 326010010;
    public static final int LOGIN_PERFORMANCE_ERROR_494 = 326010011;
    public static final int LOGIN_PERFORMANCE_ERROR_571 = 326010012;
    public static final int LOGIN_PERFORMANCE_ERROR_573 = 326010013;
    /**
     * Two further login error keys closing the run, for the no-network case and for any error the
     * caller does not map to a named constant.
     */
    public static final int LOGIN_PERFORMANCE_ERROR_NO_NETWORK = 326010014;
    public static final int LOGIN_PERFORMANCE_ERROR_ERROR_OTHER = 326010015;

    /**
     * Shared tally from event ID to count. ConcurrentHashMap rejects null keys and values, so
     * every stored count is non-null. The field is public and not final, so code outside this
     * class can reach it directly, and such access does not take the class lock.
     */
    public static Map<Long, Integer> mTraceMap = new ConcurrentHashMap<Long, Integer>();

    /**
     * Counts one occurrence of an event. Static synchronized, so it holds the BehaviorTally class
     * lock, the same lock getTraceLog uses, and the read-then-write below cannot interleave with
     * another setTraceLog or with a drain.
     */
    public static synchronized void setTraceLog(long behaviorID) {
        // First occurrence of an ID since the last drain: store 1. For example, three calls with
        // LOGIN_BUTTON after a drain leave the count at 1, then 2, then 3.
        if (mTraceMap.containsKey(behaviorID) == false) {
            mTraceMap.put(behaviorID, 1);
        } else {
            // Later occurrence: read, add one, write back. The value read is present because
            // containsKey just returned true under the lock. If a count reaches Integer.MAX_VALUE,
            // the addition wraps to Integer.MIN_VALUE.
            mTraceMap.put(behaviorID, mTraceMap.get(behaviorID) + 1);
        }
        // Reads the count back after the update so the log line shows the new total, for example
        // "count = 3" on the third call.
        LogF.d(fTag, "setTraceLog.id = " + behaviorID + ", count = " + mTraceMap.get(behaviorID));
    }

    /**
     * Drains the tally: returns every count gathered since the last drain and leaves the map
     * empty. It shares the class lock with setTraceLog, so no increment is lost between copying
     * and clearing.
     */
    public static synchronized HashMap<Long, Integer> getTraceLog() {
        // A new HashMap on each call, so the caller can change or keep the result without touching
        // mTraceMap, and later increments never show up in a result already handed out.
        HashMap<Long, Integer> result = new HashMap<Long, Integer>();
        // With nothing recorded, the copy and clear are skipped and the empty map built above is
        // returned; the result is never null.
        if (mTraceMap.isEmpty() == false) {
            // Copy first, then clear: in the reverse order the counts would be gone before they
            // were copied. After a drain of {302010004=3}, the next setTraceLog for that ID starts
            // again at 1.
            result.putAll(mTraceMap);
            mTraceMap.clear();
        }
        // Returns the snapshot taken under the lock.
        return result;
    }

    /**
     * Writes the given counts into the tally, replacing rather than adding to any count already
     * held. If a drain returned {X=3} and X was then counted twice more, passing that map back
     * sets X to 3, not 5. This method is not synchronized, so it does not take the class lock. A
     * null map, or a null key or value inside it, makes the call throw NullPointerException, since
     * ConcurrentHashMap rejects nulls.
     */
    public static void setTraceMap(Map<Long, Integer> map) {
        BehaviorTally.mTraceMap.putAll(map);
    }

}
