/*
 * Gathers the app's shared constants in one class: key strings for stored values and intent
 * extras, Handler message codes, server result-code strings, ringtone file names with their
 * display labels, query column indices, and a few mutable statics. Several fields are computed
 * once, when the class is first loaded: the device model and OS release from Build, the version
 * code read through CommonUtil from whatever CommHelperApp.appContext holds at that moment, the
 * SD-card picture folder, the service-centre label arrays resolved from string resources, and the
 * URLs passed through ServerConfig2.address. Those values then stay fixed for the life of the
 * process, so a later locale or storage change does not reach them. The other shared state is the
 * bit set mbFlag, which addFlag, delFlag and clearAllBusinessFlag change and testFlag reads.
 * Callers set and read the floating-window fields directly.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.constant.ServerConfig2;

import android.net.Uri;
import android.view.View;
import android.view.WindowManager;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;

/**
 * Every member is static, so callers reach everything through the class name, and no per-instance
 * state exists.
 */
public class Constant {

	// --begin: -------------相册中铃音部分的常量值---------
	public static final String ID_BOX_PRINT = "999992";
	/**
	 * These IDs are strings, so a match needs equals, and a numeric-looking value such as 999991
	 * only matches as the exact text "999991".
	 */
	public static final String ID_RECOMMEND_PRINT = "999991";
	public static final String ID_REFRESH_PRINT = "999993";
	// --end: -------------相册中铃音部分的常量值---------

	// 0-普通铃音盒 1-会议铃音盒 2-夜间铃音盒 3-户外铃音盒4-假期铃音盒
	public static final String RING_NAME[] = { "custom_ring.mp3",
			"meeting_ring.mp3", "nigth_ring.mp3", "out_ring.mp3",
			"paild_ring.mp3" };
	// 0-普通铃音盒 1-会议铃音盒 2-夜间铃音盒 3-户外铃音盒4-假期铃音盒
	public static final String RING_HNAME[] = { "普通铃声", "会议铃声", "夜间铃声",
			"户外铃声", "假期铃声" };

	public static final String PICTURE_NAMES[] = { "type_free", "type_hummour",
			"type_holiday", "type_live", "type_love", "type_starsign" };

	// SD卡路径，扩展栏图片保存路径
	public static final String SMS_PUCTUREURL = CommonUtil.getSDPath()
			+ "/CommHelper/TypeSmsPicture";

	// 每天提醒次数最多50次
	public static final int QUEERY_TOAL = 50;
	/**
	 * RING_NAME, RING_HNAME, RING_SMS_NAME, RING_SMS_HNAME and MODEL_HNAME_PRE each have five
	 * entries and share the mode index 0 to 4 named in the comments above them. For example, index
	 * 2 gives "nigth_ring.mp3", "夜间铃声", "nigth_simring.mp3", "夜间短信铃声" and the prefix "夜间". Adding
	 * a mode means adding an entry at the same position in all five arrays, or a lookup by index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final String RING_SMS_NAME[] = { "custom_simring.mp3",
			"meeting_simring.mp3", "nigth_simring.mp3", "out_simring.mp3",
			"paild_simring.mp3" };

	// 0-普通短信铃音盒 1-会议短信铃音盒 2-夜间短信铃音盒 3-户外短信铃音盒4-假期短信铃音盒
	public static final String RING_SMS_HNAME[] = { "普通短信铃声", "会议短信铃声",
			"夜间短信铃声", "户外短信铃声", "假期短信铃声" };

	// 模式名称前缀
	public static final String MODEL_HNAME_PRE[] = { "普通", "会议", "夜间", "户外",
			"假期" };

	// 手机型号
	public static String MODEL = android.os.Build.MODEL;
	// SDK版本号
	public static String OSVER = android.os.Build.VERSION.RELEASE;
	// OS平台 1：Android 2：S60 3：WM
	public static int OS = 1;// Android为1
	// 流量号，客户端发一条短信请求流量号码，服务器返回流量号码，返回参数名 flow_num
	public static String CALL_FLAG_NUM1 = "-1";
	// 积分号，客户端发积分请求，服务器返回积分号码，返回参数名ent_acc_code
	public static String CALL_FLAG_NUM2 = "-2";
	// 客户端版本号
	public static int SWVER_CODE = CommonUtil
			.getVersionCode(CommHelperApp.appContext);
	// 服务器返回号码的次数
	public static int REQUEST_RETURN_NUM = 5;
	// 信息汇集标记位
	public static int mbFlag;

	// 悬浮窗相关
	public static WindowManager.LayoutParams mLayoutParams;
	/**
	 * Static object fields start as null. Code that removes or updates the floating window can
	 * only use mWindowManager, mLayoutParams and tepView after the code that shows the window has
	 * assigned them.
	 */
	public static WindowManager mWindowManager;
	public static View tepView;

	/**
	 * ORs the given bits into mbFlag and leaves all other bits as they were. With mbFlag 1,
	 * addFlag(4) gives 5. Adding a bit that is already set changes nothing.
	 */
	public static void addFlag(int flag) {
		mbFlag |= flag;
	}

	/**
	 * Returns true if any bit of the mask is set, not all of them. With mbFlag 6, testFlag(4) is
	 * true, testFlag(1) is false, and testFlag(5) is true because bit 4 alone matches. testFlag(0)
	 * is always false.
	 */
	public static boolean testFlag(int flag) {
		return ((mbFlag & flag) != 0);
	}

	/**
	 * Clears the given bits by ANDing with their complement. With mbFlag 7, delFlag(2) gives 5.
	 * Clearing a bit that is already clear leaves the value unchanged.
	 */
	public static void delFlag(int flag) {
		mbFlag &= ~flag;
	}

	/**
	 * Clears bits 2 and 4 and keeps every other bit, so it has the same effect as delFlag(6). With
	 * mbFlag 7 the result is 1, and 0 stays 0.
	 */
	public static void clearAllBusinessFlag() {
		delFlag(2);
		delFlag(4);
	}

	// 标志(联系人为空)
	public static final int LINKMAN_NULL = 3;
	// 标志(信息汇集提示)
	public static final int MSG_DISSMISS = 200;

	/**
	 * The system call-log content URI. A query on it needs the READ_CALL_LOG permission at run
	 * time.
	 */
	public static final Uri CALL_URI = android.provider.CallLog.Calls.CONTENT_URI;

	/** 振动时间 */
	public static final int VIBRATOR_TIME = 200;

	public static final String IS_FIRST_JINGCAISMS = "FirstSMS";
	// 启动第一次进入
	public static final String IS_FIRST_OPEN = "FirstOpenApp";

	public static final String CHINA_MOBILE = "10086";
	// 标志(信息汇集添加)
	public static final int MSG_PRINT_BOX_LOGIN = 100;

	public static final int MSG_PRINT_LOGIN = 101;

	public static final int MSG_PRINT_LOAD = 102;
	// 铃音预置
	public static final int MSG_RING_ORDER = 1;

	public final static String OPEN_ACTIVITY_TYPE = "Open_Activity_Type";
	public final static String OPEN_ACTIVITY_ToSms = "OPEN_ACTIVITY_ToSms";

	public final static String OPEN_ACTIVITY_DEFAULT = "OPEN_ACTIVITY_DEFAULT";
	/** 3天更新一次铃音盒 */
	public final static long UPDATE_TIME = 1000 * 60 * 60 * 24 * 3;
	/** 第一次进入文件夹中有没有 */
	public final static String RING_TONE_IS_INIT = "ring_tone_is_init";
	/** key设置过 */
	public final static String TAG_SHOW_DATA = "show_data";
	/** 标志位二次选择默认铃音 */
	public final static String TAG_SET_RING = "set_ring";
	/** 标志位关闭程序 */
	public final static String TAG_NOT_OPEN = "not_open";
	/** 标志位没有登录 */
	public final static String TAG_NOT_LOGIN = "not_login";
	/** 标志位未设置过全局铃音 */
	public final static String TAG_NOT_SET_ALL = "not_set_all";

	public final static String TAG_IS_FRESH = "is_fresh";

	/** 电信短信 预设图片尺寸X */
	public final static int OUTPUT_X = 300;
	/** 电信短信 预设图片尺寸Y */
	public final static int OUTPUT_Y = 376;

	public static final String URL_RINGTONE_ADS = ServerConfig2.address("http://wap.portal.example/newyear");

	public static final int MSG_RING_LOGIN = 3;

	public static final int MSG_MYCOLLECTION_TO_BOX = 1;

	public static final int MSG_CURNOW_TO_BOX = 2;
	/** 电信短信 第一次从彩信界面进入到编辑界面 */
	public static final String Forward2CreateMessage = "ForwardMms";

	public static final int MSG_HISTORY_TO_BOX = 3;

	public static final int MSG_CHILD_TO_BOX = 4;

	/**
	 * Holds 100, the same value as MSG_PRINT_BOX_LOGIN, so both can't appear as case labels in one
	 * switch, because duplicate case constants don't compile.
	 */
	public static final int MSG_SHOW = 100;

	public static final int MSG_UPDATE = 600;

	public static final int MSG_UPDATE_DOWNLOAD = 400;

	public static final int MSG_CHANGE_GLOBAL_PRINT = 2;
	public static final int MSG_CHANGE_GLOBAL_RING = 4;

	public static final int MSG_UPDATE_SHOWTOAST = 500;

	public static final int MSG_SETDOWN_LEN = 300;

	/**
	 * Server result codes are compared as text. Codes taken from a parsed response are new String
	 * objects, so they need equals rather than ==, and "000000" never equals "0".
	 */
	public static final String MSG_SETTONE_ARG_SINULL = "200001";

	public static final String MSG_PRESENT_FAIL = "308014";

	public static final String MSG_NVALID_ARGUMENTS = "200002";

	public static final String MSG_OPEN_ACCEPT = "000001";

	public static final String MSG_RING_NOT_ACCOUNT = "301001";

	public static final String MSG_RING_NOT_OPEN = "201004";

	public static final String MSG_OPEN_SUCCEED = "000000";

	public static final String MSG_PRINT_NOT_OPEN = "300011";

	/**
	 * MSG_OPEN_SUCCEED, MSG_REQUEST_SUCCEED, MSG_SETTTONE_SUCCEED and MSG_PRESENT_SUCCEED all hold
	 * "000000". One equals check therefore matches all four, and the code alone does not show
	 * which kind of request it answered.
	 */
	public static final String MSG_REQUEST_SUCCEED = "000000";

	public static final String MSG_SETTTONE_SUCCEED = "000000";

	public static final String MSG_PRESENT_SUCCEED = "000000";

	public static final int SET_ALL_READ = 2;
	// 已经获取了所有的联系人数据
	public static final int MSG_DONE_LOAD_ALL_CONTACTS = 12;

	public static final int MSG_RINGBANK_LOGIN = 5;

	public static final int MSG_NETMONITOR_LOGIN = 6;

	public static final int MSG_SENCE_RING_LOGIN = 4;

	public static final int MSG_RING_BOX = 2;

	public static final int MSG_WHAT_UPDATERECORD = 11111;

	public static final int START_SMS_SEND_SERVICE = 6;

	/**
	 * Keys like these are matched character for character wherever values are stored and looked
	 * up. Renaming one makes the app look under a new name, so values saved under the old name are
	 * no longer found.
	 */
	public static final String DIALUP_SHOW_FLOAT_WIN = "dialup_show_float_win";
	public static final String DIALUP_SMS_NOTICE = "dialup_isSms_notice";
	public static final String DIALUP_SMS_SIGNATURE = "dialup_sms_signature";
	public final static String KEY_ISCOVER = "is_cover";
	public static final String DIALUP_CHOICE_SMS = "dialup_ChoiceSms";
	public static final String DIALUP_RECENT_CONTACT = "dialup_RecentContact";
	public static final String DIALUP_SAVE_TO_CONTACT = "dialup_SavaToContact";
	public static final String DIALUP_IS_MULTI_DIAL = "dialupismultidial";
	public static final String DIALUP_ISIPDIAL = "dialup_isIpDial";

	/*** 判断是否是定制机，定制版本是否显示充值、互动版 **/
	public static final String DIALUP_VERSION = "system_version";

	// 触动震动开关与设置
	public static final String DIALUP_ISDVBRATION = "dialup_isDVibration";
	public static final String DIALUP_PRESS_DVBRATION = "dialup_pressDVibration";
	public static final String DIALUP_ISCALLERLOC = "dialup_isCallerLoc";

	public static final String KEY_ISFRIST_OPEN = "is_first_open";
	public static final String KEY_ISFRIST_SMSUPDATE = "is_first_smsupdate";

	// thread_id
	public static final String THREAD_ID = "threadId";

	/** 多号码协议（流量通） */
	public static final String MULTI_NUM_AGREEMENT = "multi_num_agreement";
	public static final String DIALUP_INPUT_PREFIX = "dialup_inputPre";
	public static final String DIALUP_ISCOLORPRINT = "dialup_isColorprint";
	public static final String CALLED_USER_TYPE = "1";// 被叫类型
	// 拨打多号码协议
	public static final String MULIT_NUMBER_PREFIX = "10658213";
	/**
	 * PREFIX1 to PREFIX3 each add one digit to MULIT_NUMBER_PREFIX, so a number starting with any
	 * of them also starts with the base prefix. A number beginning 106582132 matches both PREFIX2
	 * and the base, so a startsWith test has to try the longer prefixes first to tell them apart.
	 */
	public static final String MULIT_NUMBER_PREFIX1 = "106582131";
	public static final String MULIT_NUMBER_PREFIX2 = "106582132";
	public static final String MULIT_NUMBER_PREFIX3 = "106582133";
	public static final String DIALUP_SMS_POPUP = "dialup_sms_popup";
	public static final String SMS_AUTO_REPLY = "sms_autoReply";
	// 商务名片
	public static final String KEY_BUSINESSCARD_CONTENT = "businesscard_content";
	public static final String KEY_LAST_TIME = "last_time";
	public static final String KEY_BETWEEN_TIME = "index";

	/**
	 * 音色规则设置
	 */
	public final static String ORDER_RINGTONE_ORDERTYPE = "1";
	public final static String ORDER_RINGTONE_TYPE_COVER = "1";
	public final static String ORDER_RINGTONE_TYPE_ADDED = "2";
	public final static String ORDER_RINGTONEBOX_TYPE_COVER = "3";

	public final static String ORDER_RINGTONE_RESOURCETYPE_TONE = "1";
	public final static String ORDER_RINGTONE_RESOURCETYPE_TONEBOX = "2";

	public static final String TEL_CALLER_VIEW_X = "telCallerViewX";
	public static final String TEL_CALLER_VIEW_Y = "telCallerViewY";
	public final static int VIEW_CONTENT_AREA = 0;

	/** 更换铃音 */
	public static final int FROM_PRSENT_RING = 1001;
	/** 获取附加铃音 */
	public static final int FROM_GET_RING = 1002;

	// 存放当前选择的数据
	public static final int ADD_SELECE_DATA = 7;
	// 搜索编辑框最大值
	public static final byte SEATCH_EDIT_MAX = 13;
	// 合作短信平台
	public static final int SMS_SEND_SERVICE = 0x102;
	// 发送短信请求成功
	public static final int SMS_SEND_SUCCESS = 0x101;
	/**
	 * 0x101, 0x102 and 0x103 are 257, 258 and 259. Those are the same values as
	 * PRINOFEN_GROUP_CONTACT_CHANGE, PRINOFEN_CHAT_RECORD_CHANGE and PRINOFEN_UPDATE_UNREAD_CHANGE, so
	 * one handler can't tell the two sets apart by value.
	 */
	public static final int SMS_ZZL_TYPE = 0x103;
	public static final int SMS_NULL = 2;
	public static final int SMS_CONTACT_CHANGE = 80000;
	// 手机使用默认的短信应用
	public static final String DEFAULT_SMS_APP = "defaultSystemSmsAppName";

	/**
	 * 联系人界面常用值
	 */
	public static final int SMS_Big_Visiable = 9;
	public static final String THUMB_FILE = "thumbFile";
	public static final String SUBJECT = "subject";
	/**
	 * The MIME type that Android messaging apps register for SMS/MMS conversation threads.
	 */
	public static final String TYPE_MMS_SMS = "vnd.android-dir/mms-sms";

	public static final String TAG_RECEIVER = "TAG_RECEIVER";
	/**
	 * NotificationManager replaces a shown notification that has the same ID. These four values
	 * therefore have to stay distinct, or one kind of notification would overwrite another.
	 */
	public static final int SMS_NOTIFICATION_ID = 1;
	public static final int PRINOFEN_NOTIFICATION_ID = 2;
	public static final int MAILBOX_NOTIFICATION_ID = 3;
	public static final int NET_ALERT_NOTIFICATION_ID = 4;

	public static final String MSG_ATTRIBUTE_KEY = "ATTRIBUTE_KEY";
	public static final String MSG_EXTRAS_KEY = "EXTRAS_KEY";
	public static final String MSG_BOX_EXTRAS_KEY = "EXTRAS_BOX_KEY";
	public static final int MSG_EXTRAS_FOR_HISTORY = 1;
	public static final int MSG_EXTRAS_FOR_SCENESET = 2;
	public static final int MSG_EXTRAS_FOR_OTHERNUMBER = 3;
	public static final int MSG_EXTRAS_FOR_CY = 4;

	public static final String ENCRYPT_ACC = "ENCRYPT_ACC_KEY";
	public static final String ENCRYPT_PS = "ENCRYPT_PS_KEY";

	public static final String MSG_GET_ORGID = "orgId";
	// 设置彩印开关的操作
	public static final String MSG_OPTION_ADD = "0";
	public static final String MSG_OPTION_DEL = "1";
	// 获取彩印的历史记录所需参数值
	public static final String MSG_GET_TIMEFORMAT = "time";
	public static final String MSG_GET_CONTENT = "content";
	public static final String MSG_GET_TIMETYPE = "timeType";
	/**
	 * These codes are two-digit, zero-padded strings, so "6" would not match MSG_TYPE_TIME. Only
	 * the exact text "06" does.
	 */
	public static final String MSG_TYPE_TIME = "06";
	public static final String MSG_TYPE_DAY = "03";
	public static final String MSG_TYPE_OBJ = "07";
	public static final int MSG_EXTRAS_FROM_SMS = 10;
	public static final String MSG_GET_OBJTYPE = "objType";
	// 获取彩印我的收藏所需参数值
	public static final String MSG_TYPE_CURRENT = "00";
	/**
	 * MSG_TYPE_MYCOLLECTION, MSG_TYPE_ALLOBJECT and MSG_PRINT_BOX_TYPE all hold "0", while
	 * MSG_TYPE_CURRENT holds "00". Because they are compared as strings, "0" and "00" are
	 * different values.
	 */
	public static final String MSG_TYPE_MYCOLLECTION = "0";
	public static final String MSG_TYPE_ALLOBJECT = "0";
	public static final String MSG_TYPE_ADDPRINT = "09";
	public static final String MSG_GET_ID = "id";
	public static final String MSG_PRINT_BOX_TYPE = "0";
	// 获取彩印时的彩印名称
	public static final String MSG_TYPE_HISTORY = "1";

	public static final String MSG_PRINT_TYPE = "1";

	// 铃音名称
	public static final String KEY_RING_ID = "key_ring_id";
	// 铃音类型：背景、铃音盒、切图
	public static final String KEY_RINGTYPE = "ringType";
	// 选择类型：彩信铃音盒、通话页铃音、本地相册、背景、相册铃音
	public static final String KEY_SELECT_FROM = "key_select_from";
	// 选择的数量
	public static final String KEY_SELECT_COUNT = "key_select_count";

	/** intent跳转的ACTION */
	public final static String INTENT_ACTION_PHONE = "action_PhoneNumActivity";
	/** 彩印tab内跳转Action */
	public final static String INTENT_IMPLICIT_CYCUSTOMACTIVITY = "action_CyCustomActivity";
	public final static String INTENT_IMPLICIT_CYBOXACTIVITY = "action_CyBoxCustomActivity";

	/** 放在tab 下面的分割线类型 */
	public static final String NUMBER_TYPE_F1 = "F1";
	public static final String NUMBER_TYPE_F2 = "F2";
	public static final String NUMBER_TYPE_F3 = "F3";
	public static final String NUMBER_TYPE_G = "G";

	public static final String MESSAGE = "com.renverix.commhelper.components.message";
	/** 设置铃音盒类型 */
	public static final String KEY_TONEBOX = "toneBox";
	public static final String KEY_TONE = "tone";
	/** 设置铃音类型(设置个性化铃音) */
	public static final String SETRINGTONE_TYPE_TONE = "1";
	/** 设置铃音类型(设置铃音盒) */
	public static final String SETRINGTONE_TYPE_TONEBOX = "2";

	/** 铃音id */
	public static final String MODEL_ID = "model_id";
	public static final String MODEL_NAME = "model_name";
	/** 铃音类型 */
	public static final String TONE_TYPE = "1";
	/** 彩铃铃音盒使用的ACTION */
	public final static String ACTION_NAME = "orderRing";

	/** 彩印推荐类型 */
	public static final String PRINT_TYPE_CURRENT = "0";

	public static final String PRINT_TYPE_BOX = "1";
	/**
	 * PRINT_TYPE_CUSTOM is "00" and PRINT_TYPE_CURRENT is "0", so the two never compare equal even
	 * though both read as zero.
	 */
	public static final String PRINT_TYPE_CUSTOM = "00";
	public static final String PRINT_TYPE_PRESET = "11";
	public static final String PRINT_TYPE_STATE = "20";

	public static final String IS_SYS_MSG_ID = "IS_SYS_MSG";
	/** 是否彩漫 */
	public static final String IS_CAI_MAN = "sendServerPic";
	/** 彩漫发送成功 */
	public static final int CAIMAN_MMS_SUCCESS = 5;
	/** 彩漫发送成功2 */
	public static final int CAIMAN_MMS_DU_SUCCESS = 6;
	/** 彩信发送成功 */
	public static final int MMS_SUCCESS = 4;

	/** 彩漫存图的key */
	public static final String KEY_MMS_BUNDLE = "key.mms.bundle";

	/** 转发createmessage的key */
	public static final String KEY_FORWARD_BUNDLE = "key.forward.bundle";

	public static final String KEY_CONTACT_BUNDLE = "key.contact.bundle";

	/** 短信内容的key */
	public static final String KEY_SMS_CONTENT = "content";
	/** 服务器传输的转发短信内容 */
	public static final String KEY_SMS_BUNDLE = "key.sms.bundle";
	/** 服务器传输的短信名字 */
	public static final String KEY_SMS_BUNDLE_NAME = "key.sms.name";
	/** 短信code */
	public static final String KEY_SMS_CODE = "code";
	/** 短信title */
	public static final String KEY_SMS_TYPE = "title";

	public static final String MMS_ID = "mms_id";
	public static final String FROM_MMS_THUMB = "fromMMSThumb";
	public static final String NO_PIC_CONTENT = "noPicContent";
	public static final String MMS_DOWN_SUCCESS_ACTION = "android.basic.lesson21.Hello";

	/** Favorite背景切换功能 */
	public static final String CHANGE_MODEL = "scene.appwidget.change_model";
	public static final String CHANGE_MODEL_OK = "scene.appwidget.change_model_ok";
	public static final String FACE_STR = "faceStr";
	public static final String BG_ID = "bgid";

	/** 关于彩印设置相关的 */
	public static final String CAIYIN_UPDATE_TYPE = "type";
	// 0-彩印信息汇集提示
	public static final int MSG_FROM_NOTIFICATION = 11;
	public static final int MSG_GROUP_CAIYIN_ADD = 12;
	public static final int MSG_GROUP_CAIYIN_UPDATE = 13;

	/** 模式切换广播 */
	public static final String MODEL_CHANGE = "com.renverix.commhelper.model_change";
	public static final String MODEL_CHANGE_SHOULD_VIBRETOR = "ShouldVibrator";
	/** 模式切换完成广播 */
	public static final String MODEL_CHANGE_FINISH = "com.renverix.commhelper.model_change_finish";
	public static final String MODEL_CHANGE_FROM = "from";
	public static final String SCENE_CURRENT_MODE = "MODEL";

	/** 切换模式是否成功 */
	public static final String IS_CHANGE_MODEL_SUCCESS = "com.renverix.commhelper.components.is_change_model_success";
	/** 换铃音的发起方常量 **/
	// 加载铃音消息
	public static final int MSG_CYLIB_SUB = 5;
	// 加载铃音消息
	public static final int MSG_CYLIB_RECOMMEND = 6;
	// 加载当前图彩消息
	public static final int MSG_CUR_PRINT = 9;
	// 用户注销消息
	public static final int MSG_USER_LOGOUT = 8;
	// 我的收藏消息
	public static final int MSG_MYCOLLECTION = 8;

	// 换色板铃音框的显示
	public static final int SHOW_MESSAGE = 77;
	// 主动清除通知栏相关通知
	public static final String ACTION_TAB = "scene.appwidget.tab";
	public static final String ACTION_DIAL = "scene.appwidget.dial";
	// 主动联系人
	public static final String ACTION_CONTACTS = "scene.appwidget.contacts";

	// 账号与密码
	public static final String ACCOUNT = "account";
	public static final String PASS = "pass";
	public static final String NAKE_NAME = "nick_name";

	// 通用结果
	public static final int SUCCESS = 1;
	/**
	 * Zero is taken by LOGIN_OK_SHOW, so a result of 0 equals neither SUCCESS (1) nor FAIL (-1).
	 */
	public static final int FAIL = -1;
	public static final int LOGIN_OK_SHOW = 0;

	public static final int SDK = 7;

	// 列表类型
	public static final int CALLRECORDS_LIST = 1;
	public static final int DIRECTORY_LIST = 2;

	// 排序方式
	public static final String DESC = "date DESC";
	/**
	 * DESC, just above, orders rows on the date column newest first, and this one orders them
	 * oldest first. Both are plain ORDER BY text, so they only work on a query whose table has a
	 * column named date.
	 */
	public static final String DSC = "date ASC";

	/**
	 * As a DecimalFormat pattern this always prints two decimal places, without grouping
	 * separators, and at least one integer digit. For example, 5 prints as "5.00", 0.5 as "0.50"
	 * and 1234.5 as "1234.50".
	 */
	public static final String PRICE_FORMAT = "##0.00";

	// 铃音设置类型
	public static final int RINN_SET = 1;
	public static final int SENCE_SET = 2;
	public static final int RINN_SMS_SET = 3;
	public static final int SHOW_RING = 1;
	public static final int SHOW_RINGBOX = 2;

	// 情景模式预置铃音
	public static final String METTING_IDS = "1603215";
	/**
	 * Each ID is paired with the URI declared right after it, for the meeting, night, outside and
	 * holiday modes. Mode 0 of the ring arrays has no pair here.
	 */
	public static final String METTING_URI = ServerConfig2.address("http://203.0.113.195:8080/colorring/AL/613/998/2/0000/0062/273.wav");
	public static final String NIGHT_IDS = "1603214";
	public static final String NIGHT_URI = ServerConfig2.address("http://203.0.113.195:8080/colorring/AL/613/998/2/0000/0062/272.wav");
	public static final String OUTSIDE_IDS = "1603238";
	public static final String OUTSIDE_URI = ServerConfig2.address("http://203.0.113.195:8080/colorring/AL/613/998/2/0000/0062/280.wav");
	public static final String HOLIDAY_IDS = "1603220";
	public static final String HOLIDAY_URI = ServerConfig2.address("http://203.0.113.195:8080/colorring/AL/613/998/2/0000/0062/278.wav");

	// 日期与时间段格式
	public static final String STR_FOMAT_DAY = "%s年%s月%s日";
	/**
	 * The %d patterns take integer arguments, and any other type throws
	 * IllegalFormatConversionException, while the %s patterns accept any value. For example,
	 * String.format(STR_FOMAT_DIGIT_TIME, 8, 5, 17, 30) gives "8时5分--17时30分", with no zero
	 * padding.
	 */
	public static final String STR_FOMAT_DIGIT_DAY = "%d年%d月%d日";
	public static final String STR_FOMAT_DIGIT_TIME = "%d时%d分--%d时%d分";
	public static final String STR_FOMAT_TIME = "%s时%s分--%s时%s分";

	// 选择联系人返回的参数名
	public static final String STR_SEL_PHONENAME = "phoneName";
	public static final String STR_SEL_PHONENUMBER = "phoneNumber";

	// 飞信相关
	public static final String PRINOFEN_PREFIX = "12520";
	public static final String PRINOFEN_COUNT_KEY = "prinofen_count_key";
	public static final String PRINOFEN_SDK_ACTION = "prinofen_sdk_action";
	public static final String PRINOFEN_UPDATE_ACTION = "prinofen_update_action";
	public static final String PRINOFEN_SERVICE_TYPE = "prinofen_service_type";
	public static final String PRINOFEN_SERVICE_TYPE_CONTACT_PHONE = "contact_phone";
	public static final String PRINOFEN_SERVICE_TYPE_PRINOFEN_PHONE = "prinofen_phone";
	/**
	 * These four codes run consecutively from 257 to 260.
	 */
	public static final int PRINOFEN_GROUP_CONTACT_CHANGE = 257;
	public static final int PRINOFEN_CHAT_RECORD_CHANGE = 258;
	public static final int PRINOFEN_UPDATE_UNREAD_CHANGE = 259;
	public static final int PRINOFEN_TOAST_REFRESH = 260;

	// 会话列表查询结果的列下标
	public static final int SUMMARY_ID_COLUMN_INDEX = 0;
	/**
	 * The indices 0 to 10 have to match the column order of the projection the cursor was queried
	 * with. Reordering that projection without updating these constants makes each getter read the
	 * wrong column.
	 */
	public static final int SUMMARY_DATE_COLUMN_INDEX = 1;
	public static final int SUMMARY_MESSAGE_COUNT_COLUMN_INDEX = 2;
	public static final int SUMMARY_RECIPIENT_IDS_COLUMN_INDEX = 3;
	public static final int SUMMARY_SNIPPET_COLUMN_INDEX = 4;
	public static final int SUMMARY_SNIPPET_CS_COLUMN_INDEX = 5;
	public static final int SUMMARY_READ_COLUMN_INDEX = 6;
	public static final int SUMMARY_TYPE_COLUMN_INDEX = 7;
	public static final int SUMMARY_ERROR_COLUMN_INDEX = 8;
	public static final int SUMMARY_HAS_ATTACHMENT_COLUMN_INDEX = 9;
	public static final int SUMMARY_ADDRESS_COLUMN_INDEX = 10;

	// 业务中心全部入口名称
	public static final String centerAllStr[] = {
			CommonUtil.getTextResIdToStr(R.string.strFlow),
			CommonUtil.getTextResIdToStr(R.string.ringtone),
			CommonUtil.getTextResIdToStr(R.string.menu_mail2),
			CommonUtil.getTextResIdToStr(R.string.titleMcloud),
			CommonUtil.getTextResIdToStr(R.string.printing),
			CommonUtil.getTextResIdToStr(R.string.DialSet_title_Dht),
			CommonUtil.getTextResIdToStr(R.string.strCallShow),
			CommonUtil.getTextResIdToStr(R.string.strCaiMan),
			CommonUtil.getTextResIdToStr(R.string.strTwoCity),
			CommonUtil.getTextResIdToStr(R.string.strChoiceSms),
			CommonUtil.getTextResIdToStr(R.string.strSet),
			CommonUtil.getTextResIdToStr(R.string.strMarketAct) };
	// 业务中心非福建用户入口名称
	public static final String centerNotFjStr[] = {
			CommonUtil.getTextResIdToStr(R.string.strFlow),
			CommonUtil.getTextResIdToStr(R.string.menu_mail2),
			CommonUtil.getTextResIdToStr(R.string.titleMcloud),
			CommonUtil.getTextResIdToStr(R.string.strCallShow),
			CommonUtil.getTextResIdToStr(R.string.strChoiceSms),
			CommonUtil.getTextResIdToStr(R.string.strSet) };

}
