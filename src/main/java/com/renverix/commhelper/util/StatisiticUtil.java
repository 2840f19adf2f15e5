/*
 * Sends usage events and screen lifecycle calls from the app to the Umeng MobclickAgent analytics
 * library. Callers pass a Context plus one of the event-id strings in the nested StatisticKey
 * interface. The forwarding helpers call MobclickAgent only while the IS_STATISTICS switch is on,
 * and they catch any Exception, so a reporting failure is only logged and does not reach the
 * caller. functiontDial adds one step of choice on top: it turns a numeric dial mode into the
 * matching dial key and then delegates to functiontSatistics. The class keeps no instance state
 * and holds only constants and static methods.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Holds no fields besides two constants, so calls need no setup beyond a Context.
 */
public class StatisiticUtil {
    /**
     * Log tag under which caught analytics exceptions are written at error level.
     */
    private static final String TAG = "StatisiticUtil";
    /**
     * Master switch for all reporting. When it is false, each helper skips its MobclickAgent call
     * and does nothing else. Because it is a static final boolean, the compiler can drop the
     * guarded calls entirely. Flipping it here silences analytics for every caller without
     * touching them.
     */
    private static final boolean IS_STATISTICS = true;
    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private StatisiticUtil() {

    }

    /**
     * Records one occurrence of the event named by sKey. The key is passed through unchanged, and
     * neither ctx nor sKey is checked here, so any exception MobclickAgent raises for them ends in
     * the catch below.
     */
    public static void functiontSatistics(Context ctx, String sKey) {
        try {
            if (IS_STATISTICS) {
                MobclickAgent.onEvent(ctx, sKey);
            }
        } catch (Exception e) {
            // Catching Exception keeps an analytics failure from propagating into the user action
            // that triggered it. Only the exception text is logged, with no stack trace.
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Works like functiontSatistics but attaches aLabel, so one event id can be split into
     * sub-counts. For example, COLORPRINT_SWITCH_TYPE sent with the labels "free" and "hot" shows
     * up as one event with two label values.
     */
    public static void functiontSatisticsByOne(Context ctx, String sKey,
            String aLabel) {
        try {
            if (IS_STATISTICS) {
                // aLabel is not filtered for null or empty here; whatever MobclickAgent does with
                // it applies.
                MobclickAgent.onEvent(ctx, sKey, aLabel);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Forwards the host screen's resume to MobclickAgent so it can time the session. It is meant
     * to be called from an Activity's onResume and paired with onPause below from the same
     * Activity.
     */
    public static void onResume(Context ctx) {
        try {
            if (IS_STATISTICS) {
                MobclickAgent.onResume(ctx);
            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Counterpart of onResume; call it from the same Activity's onPause so that each resume
     * reported above is closed.
     */
    public static void onPause(Context ctx) {
        try {
            if (IS_STATISTICS) {
                MobclickAgent.onPause(ctx);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public static void onError(Context ctx) {
    }

    // 1: 扩展页拨打, 2: IP拨打, 3: 双卡拨打, 其它: 普通拨号
    public static void functiontDial(Context ctx, int callType) {
        // Picks the key from callType and records it through functiontSatistics, so the
        // IS_STATISTICS switch and the exception handling also apply to dial events.
        switch (callType) {
            case 1:
                functiontSatistics(ctx, StatisticKey.DIAL_EXPAND_CALL);
                break;
            case 2:
                functiontSatistics(ctx, StatisticKey.DIAL_IP_CALL);
                break;
            case 3:
                functiontSatistics(ctx, StatisticKey.DIAL_MULTI_CALL);
                break;
            // Any value other than 1, 2 or 3, including 0 or a negative number, counts as an
            // ordinary dial. For example, functiontDial(ctx, 5) records the id "dial_number_call".
            default:
                functiontSatistics(ctx, StatisticKey.DIAL_NUMBER_CALL);
                break;
        }
    }

    /**
     * Catalogue of event ids. Interface fields are implicitly public static final, so each entry
     * is a compile-time constant inlined into the classes that use it, and those classes must be
     * recompiled after a value changes. The string value, not the field name, is what reaches the
     * analytics service. Renaming a field therefore leaves reports untouched, while changing a
     * value starts a fresh event series. Two fields with equal values would be counted as one
     * event.
     */
    public interface StatisticKey {

        // 联系人栏
        String CONTACT_LIST_RINGTONE_PLAY = "contact_list_ringtone_play"; // 按名称标识联系人来电彩铃播放
        String CONTACT_SMS_RINGTONE_PLAY = "contact_sms_ringtone_play"; // 按名字标识联系人短信彩铃播放

        String CONTACT_SCROLLBAR_LETTER = "contact_scrollbar_letter"; // 按首字母索引进行查找
        String CONTACT_GOTO_COLORPRINT = "contact_goto_colorprint"; // 进入彩印设置页面
        String CONTACT_GOTO_RINGTONE = "contact_goto_ringtone"; // 进入彩铃设置页面
        String CONTACT_ADD_CONTACT = "contact_add_contact"; // 添加联系人界面新增联系人数
        String CONTACT_QUERY_RINGTONE_COLORPRINT = "contact_query_ringtone_colorprint"; // 查看彩铃彩印次数

        // 详情
        String CONTACT_DETAIL_SEND_MESSAGE = "contact_detail_send_message"; // 联系人详情页面-发短信
        String CONTACT_DETAIL_CALL = "contact_detail_call"; // 联系人详情页面-打电话
        String CONTACT_DETAIL_COLORPRINT_DISPLAY = "contact_detail_colorprint_display"; // 联系人详情页面-彩印开关
        String CONTACT_DETAIL_RINGTONE_PLAY = "contact_detail_ringtone_play"; // 联系人详情页面-彩铃开关
        String CONTACT_DETAIL_DELETE = "contact_detail_delete"; // 联系人详情页面-删除
        String CONTACT_DETAIL_EDIT = "contact_detail_edit";

        // 拨号页
        String DIAL_NUMBER_CALL = "dial_number_call"; // 经过拨号页-拨打号码（除详情，快拨）次数。
        /**
         * These two keys, together with DIAL_NUMBER_CALL above and DIAL_EXPAND_CALL below, are the
         * four ids that functiontDial chooses among. Since they are public, other callers can also
         * pass them directly.
         */
        String DIAL_IP_CALL = "dial_ip_call"; // IP电话进行电话拨叫的次数
        String DIAL_MULTI_CALL = "dial_multi_call"; // 双卡电话点击的次数
        String DIAL_CONTACT_CALL = "dial_contact_call"; // 拨号页通讯录列表-打电话
        String DIAL_SEND_MESSAGE = "dial_send_message"; // 拨号页通讯录列表-发短信
        String DIAL_ADD_TO_CONTACT = "dial_add_to_contact";
        String DIAL_DELETE_RECORD = "dial_delete_record";
        String DIAL_CLEAR_RECORD = "dial_clear_record";
        String DIAL_NEW_CONTACT = "dial_new_contact";
        String DIAL_EXPAND_DELETE_SINGLE_RECORD = "dial_expand_delete_single_record"; // 拨号页-拨号扩展页面-删除单条记录
        String DIAL_EXPAND_DELETE_GROUP_RECORD = "dial_expand_delete_group_record"; // 拨号页-拨号扩展页面-清空记录
        /**
         * Chosen by functiontDial when callType is 1.
         */
        String DIAL_EXPAND_CALL = "dial_expand_call"; // 拨号页-拨号扩展页面-打电话
        String DIAL_EXPAND_NEW_CONTACT = "dial_expand_new_contact"; // 拨号页-拨号扩展页面-新建联系人
        String DIAL_EXPAND_CONTACT_DETAIL = "dial_expand_contact_detail"; // 拨号页-拨号扩展页面-查看联系人详情
        String DIAL_UPDATE_CONTACT_WHEN_NULL = "dial_update_contact_when_null"; // 拨号页-拨号输入页-更新联系人
        String DIAL_NEW_CONTACT_NULL = "dial_new_contact_null"; // 拨号页-拨号输入页-新建联系人(中)
        String DIAL_SEND_MESSAGE_WHEN_NULL = " dial_send_message_when_null"; // 拨号页-拨号输入页-发短信
        String DIAL_SAVE_STRANGE_NUMBER = "dial_save_strange_number";

        // 彩印主页
        String COLORPRINT_HISTORY = "colorprint_history"; // 彩印历史点击数
        String COLORPRINT_FAVORITE = "colorprint_favorite"; // 彩印收藏点击数

        String COLORPRINT_BOX_COME_IN = "colorprint_box_come_in"; // 彩印百宝箱点击进入精品
        // （免费、热门、最新、分类）
        String COLORPRINT_COLORPRINTBOX_TYPE = "colorprint_colorprintbox_type";
        String COLORPRINT_SWITCH_TYPE = "colorprint_switch_type";
        String COLORPRINT_DELETE = "colorprint_delete";
        String COLORPRINT_UPDATE = "colorprint_update";

        /**
         * The id actually sent is "colorprint_register", so reports list this event under that
         * name even though the field is called COLORPRINT_open.
         */
        String COLORPRINT_open = "colorprint_register";// 开通彩印的激活人数 用户点击免费开通的次数
        String COLORPRINT_BINDING_PRINOFEN = "colorprint_binding_prinofen";
        String COLORPRINT_ADD = "colorprint_add";
        String COLORPRINT_SET_FOR_CONTACT = "colorprint_set_for_contact";
        String COLORPRINT_SET_PLAY_TIME = "colorprint_set_play_time";
        String COLORPRINT_SET_FROM_RESOURCE = "colorprint_set_from_resource";
        String COLORPRINT_SET_BY_CUSTOM = "colorprint_set_by_custom";
        String COLORPRINT_ADD_TO_FAVORITE = "colorprint_add_to_favorite";
        String COLORPRINT_DEL_TO_FAVORITE = "colorprint_del_to_favorite";

        // 彩铃页
        String RINGTONE_ORDER_ENTER = "ringtone_order_enter";
        String RINGTONE_RANKING_ENTER = "ringtone_ranking_enter";
        String RINGTONE_MY_ENTER = "ringtone_my_enter";
        String RINGTONE_ENTER = "ringtone_enter";
        String RINGTONE_SEARCH = "ringtone_search";
        String RINGTONE_RING = "ringtone_ring"; // 搜索列表-彩铃图
        String RINGTONE_SEND = "ringtone_send"; // 搜索列表-赠送给好友
        String RINGTONE_ASK_FOR = "ringtone_ask"; // 搜索列表-向好友求
        String RINGTONE_TRY = "ringtone_try"; // 搜索列表-免费试听
        String RINGTONE_BUY = "ringtone_buy"; // 搜索列表-点击购买
        String RINGTONE_SHARK = "ringtone_shark"; // 搜索列表-摇一摇
        String RINGTONE_DONGKU = "ringtone_dongku"; // 搜索列表-动酷交流区
        String RINGTONE_AD = "ringtone_ad"; // 搜索列表-广告栏
        String RINGTONE_SET_TONE = "ringtone_set_tone";
        String RINGTONE_SET_PHONE = "ringtone_set_phone";
        String RINGTONE_SET_SMS = "ringtone_set_sms";
        String MYRINGTONE_RINGTONE_PLAY = "myringtone_ringtone_play"; // 我的彩铃-播放正在使用的彩铃
        String MYRINGTONE_RINGTONEBOX_PLAY = "myringtone_ringtonebox_play"; // 我的彩铃-切换“电话、短信、闹铃”分类中任意一键进行播放
        String MYRINGTONE_REFRESH = "myringtone_refresh";// 我的彩铃-刷新
        String MYRINGTONE_SET_DEFAULT = "myringtone_set_default";// 我的彩铃-设置默认值
        String MYRINGTONE_LOGIN = "myringtone_login";// 我的彩铃-包括了查看记录，和登录的一些信息，设置默认值等
        String MYRINGTONE_REGISTER_RINGTONE = "myringtone_register_ringtone";

        // 彩铃库
        String RINGTONELIB_SEARCH = "ringtonelib_search";
        String RINGTONELIB_VOICE_SEARCH = "ringtonelib_voice_search";
        String RINGTONELIB_PLAY = "ringtonelib_play";
        /**
         * Unlike most ids here, these ordering ids, plus give and query_clubuser below, carry no
         * section prefix in their values. A new key must not reuse the bare values only, only_box,
         * replace, replace_box, give or query_clubuser, or its counts will merge with these.
         */
        String RINGTONELIB_ORDER_ONLY = "only"; // 彩铃库-订购单个彩铃
        String RINGTONELIB_ORDER_ONLY_BOX = "only_box"; // 彩铃库-彩铃合集彩铃订购
        String RINGTONELIB_ORDER_REPLACE = "replace"; // 彩铃库-订购单个彩铃
        String RINGTONELIB_ORDER_REPLACE_BOX = "replace_box"; // 彩铃库-彩铃合集彩铃订购
        String RINGTONELIB_ORDER_GIVE = "give";
        String RINGTONELIB_QUERY_CLUBUSER = "query_clubuser";// 用户查询是否是动酷

        String RINGTONELIB_CUSTOMIZE_DEL = "ringtonelib_customize_add_default";// 删除定制彩铃
        String RINGTONELIB_ORDER_FJ = "ringtonelib_order_fj";
        String RINGTONELIB_ORDER_QUAN_GUO = "ringtonelib_order_quan_guo";
        String RINGTONELIB_SELECT_TYPE = "ringtonelib_select_type";

        /**
         * From here through SMS_MMS_SET_SMS_READ, every value starts with sms_mms_, although
         * SHOW_MMS_DETAIL, RETRY_SEND_MMS, FORWARD_MMS, DELETE_MMS and DOWN_MMS_DETAIL leave that
         * prefix out of the field name. Search by value when tracing where one of these events is
         * sent.
         */
        String SMS_MMS_SEND_SMS = "sms_mms_send_sms";
        String SMS_MMS_SEND_MMS = "sms_mms_send_mms";
        String SMS_MMS_CALL = "sms_mms_call";
        String SMS_MMS_HOLD_CALL = "sms_mms_hold_call";
        String SMS_MMS_HOLD_NEW_CONTACT = "sms_mms_hold_new_contact";
        String SMS_MMS_HOLD_ADD_CONTACT = "sms_mms_hold_add_contact";
        String SMS_MMS_HOLD_DELETE_SESSION = "sms_mms_hold_delete_session";
        String SMS_MMS_DELETE_SMS = "sms_mms_delete_sms";
        String SHOW_MMS_DETAIL = "sms_mms_show_mms_detail";
        String RETRY_SEND_MMS = "sms_mms_retry_send_mms";
        String FORWARD_MMS = "sms_mms_forward_mms";
        String DELETE_MMS = "sms_mms_delete_mms";
        String DOWN_MMS_DETAIL = "sms_mms_down_mms_detail";
        String SMS_MMS_CANCEL_COLLECT_MMS = "sms_mms_cancel_collect_mms";
        String SMS_MMS_CANCEL_COLLECT_SMS = "sms_mms_cancel_collect_sms";
        String SMS_MMS_COLLECT_MMS = "sms_mms_collect_mms";
        String SMS_MMS_COLLECT_SMS = "sms_mms_collect_sms";
        String SMS_MMS_FORWARD_SMS = "sms_mms_forward_sms";
        String SMS_MMS_SEND_SMS_BY_VICENUMBER = "sms_mms_send_sms_by_vicenumber";
        String SMS_MMS_SEND_MMS_BY_VICENUMBER = "sms_mms_send_mms_by_vicenumber";
        String SMS_MMS_REPORT_MMS = "sms_mms_report_mms";
        String SMS_MMS_REPORT_SMS = "sms_mms_report_sms";
        String SMS_MMS_ENLARGE_EDITING = "sms_mms_enlarge_editing";
        String SMS_MMS_SEND_BUSINESSCARD = "sms_mms_send_businesscard";
        String SMS_MMS_SET_COLORPRINT = "sms_mms_set_colorprint";
        String SMS_MMS_SET_MAILBOX_READ = "sms_mms_set_mailbox_read";
        String SMS_MMS_SET_SMS_READ = "sms_mms_set_sms_read";

        String SMS_MMS_LINK_WEBSITE = "sms_mms_link_website";
        String SMS_MMS_LINK_DIAL = "sms_mms_link_dial";
        String SMS_MMS_LINK_REMAND_APP = "sms_mms_link_remand_app";

        String SMS_MMS_SEND_ZZL_BY_ONE = "sms_mms_send_zzl_2014";
        
        String SMS_MMS_NEW_SMS = "sms_mms_new_sms";
        String SMS_MMS_SELECT_CONTACT = "sms_mms_select_contact";

        // 用户行为唤醒用户次数
        String MAIL_SMS_DELETED = "mail_sms_deleted";
        String MAIL_OPEN_SMS_ALERT = "mail_open_sms_alert";

        String MAIL_ENTER_FROM_CENTER = "mail_enter_from_center";
        String MAIL_ENTER_FROM_TITLE = "mail_enter_from_title";
        String MAIL_DOWNLOAD = "mail_download";
        String MAIL_ENTER_FROM_SMSITEM = "mail_enter_from_sms_item";

        String MCLOUD_DOWNLOAD = "mcloud_download";

        /**
         * The _FROM_ variants record the same action split by entry point, so each entry point
         * gets its own count. A new entry point needs its own id in the same style.
         */
        String PRINOFEN_GROUP_FROM_CENTER = "prinofen_group_from_center";
        String PRINOFEN_GROUP_FROM_RECENT = "prinofen_group_from_recent";
        String PRINOFEN_GROUP_FROM_TITLE = "prinofen_group_from_title";
        String PRINOFEN_CHAT_FROM_RECENTCONTACT = "prinofen_chat_from_recent";// 最近联系人
        String PRINOFEN_CHAT_FROM_GROUPCONTACT = "prinofen_chat_from_group";// 群组联系人
        String PRINOFEN_CHAT_FROM_DIRECT = "prinofen_chat_from_direct";// 从陌生人进入

        String PRINOFEN_CHAT_SEND_MSG = "prinofen_chat_send_msg";
        String PRINOFEN_CONTACT_SEARCH = "prinofen_contact_search";
        String PRINOFEN_DOWNLOAD = "prinofen_download";
        String PRINOFEN_ENLARGE_EDITING = "prinofen_enlarge_editing";

        String PRINOFEN_MSG_DELETED = "prinofen_msg_deleted";
        String PRINOFEN_MSG_RESEND = "prinofen_msg_resend";
        String PRINOFEN_MSG_COPY = "prinofen_msg_copy";
        String PRINOFEN_MSG_FORWARD = "prinofen_msg_forward";
        String PRINOFEN_LIST_REFRESH = "prinofen_list_refresh";

        String SMS_SEARCH_BY_VOICE = "sms_search_by_voice";
        String SMS_SEARCH = "sms_search";
        String SMS_SEARCH_ENTER_CHAT = "sms_search_enter_chat";
        String SMS_MMS_SET_SIGNATURE = "sms_mms_set_signature";
        String SMS_MMS_SEND_SIGNATURE = "sms_mms_send_signature";
        String SMS_MMS_SEND_SMS_ALL = "sms_mms_send_sms_all";

        String NETMONITOR_STATISTICS_GPRS_WIFI = "netmonitor_statistics_gprs_wifi";
        String NETMONITOR_REMIND_SETTING = "netmonitor_reming_setting";
        String NETMONITOR_REMIND_SETTING_WEEK = "netmonitor_reming_setting_week";
        String NETMONITOR_REMIND_SETTING_MONTH = "netmonitor_reming_setting_month";
        String NETMONITOR_REMIND_SETTING_DAY = "netmonitor_reming_setting_day";
        String NETMONITOR_APP_TRAFFIC_RANKING = "netmonitor_app_traffic_ranking";
        String NETMONITOR_SET_TOTAL = "netmonitor_set_total";
        String NETMONITOR_CLEAR_TRAFFIC = "netmonitor_clear_traffic";

        String NETMONITOR_PRE_ORDER = "netmonitor_pre_order";
        String NETMONITOR_REGULATE_MESSAGE = "netmonitor_regulate_message";
        String NETMONITOR_REGULATE_MANUAL = "netmonitor_regulate_manual";
        String NETMONITOR_BOSS_GPRS_WLAN = "netmonitor_boss_gprs_wlan";
        String NETMONITOR_BOSS_GPRS_ORDER = "netmonitor_boss_gprs_order";
        String NETMONITOR_QUERY_PRODETAIL = "netmonitor_query_prodetail";

        String YELLOWPAGE_CALL = "yellowpage_call";
        String YELLOWPAGE_SEARCH = "yellowpage_search";
        String YELLOWPAGE_EXPAND_SHRINK = "yellowpage_expand_shrink";

        String SYS_MSG_COPY = "sys_msg_copy";
        String SYS_MSG_LINK_WEBSITE = "sys_msg_link_website";
        String SYS_MSG_LINK_DIAL = "sys_msg_link_dial";
        String SYS_MSG_DELETED = "sys_msg_deleted";
        String SYS_MSG_FORWARD = "sys_msg_forward";

        String SCENE_CURRENT_SCENE = "scene_current_scene";

        String SCENE_COLORPRINT_LOGIN = "scene_colorprint_login";
        String SCENE_RINGTONE_LOGIN = "scene_ringtone_login";
        String SCENE_RINGTONE_PLAY = "scene_ringtone_play";

        String SCENE_SELECT_MSG_TING_APP = "scene_select_msg_ting_app";
        String SCENE_SELECT_MSG_TING_SYSTEM = "scene_select_msg_ting_system";
        String SCENE_SELECT_BELLRING_APP = "scene_select_bellring_app";
        String SCENE_SELECT_BELLRING_SYSTEM = "scene_select_bellring_system";

        String SCENE_MSG_TING_PLAY = "scene_msg_ting_play";
        String SCENE_BELLRING_PLAY = "scene_bellring_play";
        String SCENE_VIBRATION = "scene_vibration";
        String SCENE_VOLUME = "scene_volume";

        String SETTING_SWITCH_IPCALL = "setting_switch_ipcall";
        String SETTING_SWITCH_PHONE_ATTRIBUTION = "setting_switch_phone_attribution";
        String SETTING_SWITCH_VIBRATION_PRESS_BUTTON = "setting_switch_vibration_press_button";
        String SETTING_SWITCH_VIBRATION_ANSWER_PHONE = "setting_switch_vibration_answer_phone";
        String setting_share = "setting_share";
        String SETTING_CHECK_NEW_VERSION = "setting_check_new_version";
        String SETTING_UPDATE_VERSION = "setting_update_version";
        String SETTING_ABOUT = "setting_about";
        String SETTING_FEEDBACK = "setting_feedback";
        String SETTING_LOGOUT = "setting_logout";

        String SMS_DELETE_SORT__ENTER = "sms_delete_sort_enter";

        String SMS_DELETE_SORT_DEL = "sms_delete_sort_del";
        String SMS_DELETE_AI_ENTER = "sms_delete_ai__enter";
        String SMS_DELETE_PRE_ENTER = "sms_delete_pre_enter";
        String SMS_DELETE_NEXT_ENTER = "sms_delete_next_enter";
        String SMS_DELETE_AI_SEL_ALL = "sms_delete_ai_sel_all";
        String SMS_DELETE_SELCURRENT_ENTER = "sms_delete_selcurrent_enter";
        String SMS_DELETE_DEL_LOCKED = "sms_delete_del_locked";

        String TWO_CITY_OPEN = "two_city_open";
        String TWO_CITY_OPEN_SUCCESS = "two_city_open_success";

        String RESTORE_CONTACT = "restore_contact";
        String MERGE_CONTACT = "merge_contact";
        String BACKUPS_CONTACT = "backups_contact";
        String SYN_CONTACT = "syn_contact";

        // 彩云
        String CAIYUN_ENTER = "caiyun_enter";// 进入主页
        String CAIYUN_UP_COVER = "caiyun_up_cover";// 通过覆盖上传彩印本地图片
        String CAIYUN_UP_MERGE = "caiyun_up_merge";// 通过合并上传彩印本地图片

        String CAIYUN_DOWN_COVER = "caiyun_down_cover";// 通过覆盖下载彩印图片到本地
        String CAIYUN_DOWN_MERGE = "caiyun_down_merge";// 通过合并下载彩印图片到本地

        // 彩音
        String CAIYIN_ENTER = "caiyin_enter";// 进入主页
        String CAIYIN_BUY_TEXT_SELF = "caiyin_buy_text_self";// 查看自主购买文字彩印
        String CAIYIN_BUY_PHOTO_SELF = "caiyin_buy_photo_self";
        String CAIYIN_BUY_VIDEO_SELF = "caiyin_buy_video_self";
        String CAIYIN_BUY_LIST = "caiyin_buy_list";
        String CAIYIN_BUY_LIST_DELETE = "caiyin_buy_list_delete";

        String CAIYIN_BUY_TEXT_PULL = "caiyin_buy_text_pull";// 查看拉取购买文字彩印
        String CAIYIN_BUY_PHOTO_PULL = "caiyin_buy_photo_pull";
        String CAIYIN_BUY_VIDEO_PULL = "caiyin_buy_video_pull";

        String CAIYIN_DIY_LIST = "caiyin_diy_list";
        String CAIYIN_DIY_LIST_DELETE = "caiyin_diy_list_delete";

        String CAIYIN_COLLECT_LIST = "caiyin_collect_list";
        String CAIYIN_COLLECT_LIST_DELETE = "caiyin_collect_list_delete";

        String CAIYIN_SET = "caiyin_set";
        String CAIYIN_SET_TARGET = "caiyin_set_target";

        String CAIYIN_TAB_TEXT = "caiyin_tab_text";// 选项卡文字彩印
        String CAIYIN_TAB_PHOTO = "caiyin_tab_photo";
        String CAIYIN_TAB_VIDEO = "caiyin_tab_video";

        // 定向唤醒
        String ENTER_ACTION_LOTTOR = "user_enter_action_lottor";
        String START_ACTION_LOTTOR = "user_start_action_lottor";
        // 统一唤醒
        String START_LOTTOR = "user_start_lottor";
        String ENTER_LOTTOR = "user_enter_lottor";

        String LOAD_PRINOFEN_PHOTO = "load_prinofen_phone";

        /******* 其它 *****************/
        String ENTER_LAIDIANXIU = "enter_laidianxiu";

        String DHT_ENTER = "dht_enter";// 进入到电话锁的
        String DHT_FIRST_READ_OPEN = "dht_first_read_open";// 第一次阅读
        String DHT_BUY_NUMBER = "dht_buy_number";// 购买点击数
        String DHT_NEXT_NUMBER = "dht_next_number";// 换号
        String DHT_BUY_NUMBER_already = "dht_buy_number_already";// 用户购买的号码（真正有效的购买）

    }

}
