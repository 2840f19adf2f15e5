package cn.com.prinofen.store;

import android.net.Uri;

/**
 * 
 * The Prinofen contracts!
 * 
 * Here contains some Constant typically found in database `s schema.
 */
public final class PrinofenContract {
    /** The authority URI. */
    public static final String AUTHORITY = "cn.com.prinofen.sdk";

    public static final int NO = 0;

    public static final int YES = 1;

    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /**
     * Each path segment here equals the matching *_DIRECTORY constant; for example,
     * User.USER_DIRECTORY is "user". Change the two together.
     */
    public static final Uri USER_URI = Uri.withAppendedPath(AUTHORITY_URI, "user");
    
    public static final Uri NAV_NODE_URI = Uri.withAppendedPath(AUTHORITY_URI, "nav_node");
    
    public static final Uri NAV_INFO_URI = Uri.withAppendedPath(AUTHORITY_URI, "nav_info");
    
    public static final Uri MESSAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "message");
    
    public static final Uri RECENT_CONVERSATION_URI = Uri.withAppendedPath(AUTHORITY_URI, "recent_conversation");    
    
    public static final Uri SYSTEM_MESSAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "system_message");
    
    public static final Uri CONTACT_URI = Uri.withAppendedPath(AUTHORITY_URI, "contact");
    
    public static final Uri CONTACT_GROUP_URI = Uri.withAppendedPath(AUTHORITY_URI, "contact_group");
    
    public static final Uri CONTACT_GROUP_RELATION_URI = Uri.withAppendedPath(AUTHORITY_URI, "contact_group_relation");
    
    public static final Uri CONTACT_GROUP_VIEW_URI = Uri.withAppendedPath(AUTHORITY_URI, "contact_group_view");
    
    public static final Uri DISCUSSION_GROUP_URI = Uri.withAppendedPath(AUTHORITY_URI, "discussion_group");
    
    /**
     * DISCUSSION_GROUP_MEMBER and GROUP_MEMBER are Uri values even though they lack the _URI
     * suffix.
     */
    public static final Uri DISCUSSION_GROUP_MEMBER = Uri.withAppendedPath(AUTHORITY_URI, "discussion_group_member");
    
    public static final Uri DISCUSSION_GROUP_RELATIONSHIP_URI = Uri.withAppendedPath(AUTHORITY_URI, "discussion_group_relationship");
    
    public static final Uri BULK_SMS_MESSAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "bulk_sms_message");    
    
    public static final Uri SYSTEM_CONTACT_URI = Uri.withAppendedPath(AUTHORITY_URI, "system_contact");   
     
    public static final Uri RICH_TEXT_MESSAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "rich_text_message");
    
    /**
     * The segment is "pg_group", not "group", matching Group.GROUP_DIRECTORY.
     */
    public static final Uri GROUP_URI = Uri.withAppendedPath(AUTHORITY_URI, "pg_group");
    
    public static final Uri GROUP_MEMBER = Uri.withAppendedPath(AUTHORITY_URI, "groupmember");
    
    public static final Uri APP_URI = Uri.withAppendedPath(AUTHORITY_URI, "app");
    
    public static final Uri OPEN_API_URI = Uri.withAppendedPath(AUTHORITY_URI, "openapi");
    
    /**
     * The segment matches MessageView.MESSAGE_VIEW, and the columns read from this URI are named
     * in MessageView.
     */
    public static final Uri MESSAGE_VIEW_URI = Uri.withAppendedPath(AUTHORITY_URI, "message_view");
    
    public static final Uri SMSBIBLE_TAB_URI = Uri.withAppendedPath(AUTHORITY_URI, "smsbible_tab");
    
    public static final Uri SMSBIBLE_MESSAGE_URI = Uri.withAppendedPath(AUTHORITY_URI, "smsbible_message");
    
    /**
     * This package-private root of most column interfaces gives every table that extends it _ID
     * ("_id") and OWER_ID ("ower_id"). UserColumns and NavInfoColumns do not extend it, so they
     * have no OWER_ID.
     */
    interface BaseColumns {
        String _ID = "_id";
        String OWER_ID = "ower_id";
    }    
    
    public interface AppColumns extends BaseColumns{
        String NAME = "name";
        
        String TYPE = "type";
        
        /**
         * VERSION maps to "ams_version", a column separate from APP_VERSION ("app_version"); the
         * constant name does not match the column name.
         */
        String VERSION = "ams_version";
        
        String DESC = "desc";

        String FULL_SCREEN = "full_screen";
        
        String PACKAGE_NAME = "package_name";
        
        String APP_STATUS = "app_status";
        
        String LAST_OPERATE_TIME = "last_operate_time";
        
        String APP_OWNER = "owner";
        
        String APP_URL = "app_url";
        
        String ICON_URL = "icon_url";

        String APP_VERSION = "app_version";
    }
    
    public static final class App implements AppColumns{
        public static final String APP_DIRECTORY = "app";
        
        private App(){            
        }
    }
    
    public interface OpenApiColumns extends BaseColumns{
        
        
        /**
         * Some of these columns carry an "open_" prefix and others are camelCase. The strings are
         * the column names exactly as written, so keep them verbatim. LAST_OPERATE_TIME is the
         * same string as in AppColumns.
         */
        static final String APP_ID = "open_app_id";
        
        static final String NAME = "open_name";
        
        static final String PACKAGE_NAME = "open_package";
        
        static final String STATUS = "open_status";        
        
        static final String DESC = "open_desc";
        
        static final String ANDROID_SIGN = "androidSign";
        
        static final String WEBSITE = "officialWebsite";
 
        static final String DOWNLOAD_URL = "downloadUrl";
        
        static final String MAIN_ICON = "mainIcon";
        
        static final String SUFFIX_ICON = "suffixIcon";

        static final String CREATE_TIME = "createTime";
        
        static final String LAST_OPERATE_TIME = "last_operate_time";
    }
    
    public static final class OpenApi implements OpenApiColumns{
        public static final String OPENAPI_DIRECTORY = "openapi";
        
        private OpenApi(){            
        }
    }    
    
    public interface BaseMessage extends BaseColumns {
        String MESSAGE_TYPE = "message_type";
        
        String RECEIVE_TYPE = "receive_type";

        String CONTENT_TYPE = "content_type";
        
        String CONTENT = "content";

        String TARGET = "target";

        /**
         * The constant is called SENDER_URI, but the column it names is "receive_user_url".
         */
        String SENDER_URI = "receive_user_url";
        
        String SEND_FLAG = "send_flag";
        
        String SEND_SORT_KEY = "send_sort_key";
        
        String READ_STATUS = "read_status";
        
        String CREATE_DATE = "create_date";
        
        // The format content for senc message, such as emotion.
        String FORMATED_CONTENT = "formated_content";
        
        // The msg id of message.
        String MSG_ID = "msg_id";
        
        String SEND_STATUS = "send_status";
        
        String ERROR_REASON = "error_reason";
    }    
    
    public interface MessageColumns extends BaseMessage {
        // The real sender user id.
        String SENDER_USER_ID = "sender_user_id";
        
        // The real sender user nick name.
        String SENDER_NICK_NAME = "sender_nick_name";
        
        // The group member has action when message type is system message and
        // sender uri is group uri.
        String MEMBER_ACTION = "member_action";
        
        // The 'from_sms_up' is the receiver sms up flag
        String FROM_SMS_UP = "from_sms_up";

        // The 'from_sms_down' is the receiver sms down flag
        String FROM_SMS_DOWN = "from_sms_down";

        // The sender of message Category
        String MESSAGE_CATEGORY = "message_category";        
    }
    
    /**
     * This table contains general message.
     * 
     */
    public final static class Message implements MessageColumns{
        /**
         * The CATEGORY_* codes here do not line up with the CATEGORY_*_MSG codes in
         * RecentConversation. Public platform is 4 here and 5 there, PG group is 3 here and 4
         * there, and bulk SMS is 5 here and 7 there. Map between the two sets explicitly rather
         * than copying the number.
         */
        public static final String MESSAGE_DIRECTORY = "message";
        
        // The category of message comes from user/PC/boss. 
        public static final int CATEGORY_USER = 1;
        
        public static final int CATEGORY_DG_GROUP = 2;
        
        public static final int CATEGORY_PG_GROUP = 3;
        
        // The category of message comes from public platform.
        public static final int CATEGORY_PBULIC_PLATFORM = 4;
        
        // The category of message comes from bulk sms.
        public static final int CATEGORY_BULKSMS = 5;
        
        // The message_type of message
        public static final int TYPE_MESSAGE_TEXT = 1;
        
        public static final int TYPE_MESSAGE_RICH = 2;
        
        public static final int TYPE_MESSAGE_SYSTEM = 3;
        
        public static final int TYPE_MESSAGE_DRAFT = 4;
        
        public static final int TYPE_MESSAGE_MEDIA = 5;
        
        public static final int TYPE_MESSAGE_SMS = 6;

        // The type of the message which comes the group 
        public static final int MEMBER_ADD = 1;
        
        /**
         * MEMBER_ADD, MEMBER_QUIT and GROUP_RENAMED reuse 1 to 3, the same numbers as
         * TYPE_MESSAGE_TEXT to TYPE_MESSAGE_SYSTEM. Which meaning applies depends only on the
         * column being read.
         */
        public static final int MEMBER_QUIT = 2;
        
        public static final int GROUP_RENAMED = 3;
        
        // The type of the message is send.
        public static final String TYPE_SEND = "0";
        
        /**
         * TYPE_SEND and TYPE_RECEIVE are Strings ("0" and "1"), unlike the int codes around them.
         * Compare them with equals(), not ==, and do not mix them with the ints 0 and 1.
         */
        public static final String TYPE_RECEIVE = "1";
        
        /**
         * These send status codes, 1 to 4, are repeated with the same values in BulkSMSMessage;
         * change both sets together.
         */
        public static final int TYPE_SEND_SUCCESS = 1;
        
        public static final int TYPE_SENDING = 2;
        
        public static final int TYPE_SEND_FAIL = 3;
        
        public static final int TYPE_UNSEND = 4;
        
        // The type of target of message
        public static final int  TYPE_TARGET_CONTACT = 1;
        
        public static final int  TYPE_TARGET_GROUP_SEND = 2;
        
        public static final int  TYPE_TARGET_SMS = 3;
        
        /**
         * TYPE_ONLINE and TYPE_OFFLINE reuse 1 and 2 as well, and mean something only against
         * their own column.
         */
        public static final int TYPE_ONLINE = 1;
        public static final int TYPE_OFFLINE = 2;
        
        // The content type of message.
        public static final String CONTENT_TYPE_TEXT = "text/plain";
        public static final String CONTENT_TYPE_FRAGMENT = "text/html-fragment";
        public static final String CONTENT_TYPE_OBJECT = "text/object";
        
        private Message(){            
        }
    }    
    
    /**
     * This interface extends BaseMessage, not MessageColumns. It therefore declares its own
     * MESSAGE_CATEGORY, using the same "message_category" string.
     */
    public interface RecentConversationColumns extends BaseMessage {        

        // Name and Other info for display the conversation  in recent conversation list view
        String DISPLAY_TITLE = "display_title";
        
        // The message category,eg.user pgroup
        String MESSAGE_CATEGORY = "message_category";
        
        // The conversation type,eg.conversation with user,conversation with sms
        String CONVERSATION_TYPE = "conversation_type";

        // The last active date of conversation
        String LAST_ACTIVE_DATE ="last_active_date";
 
        String UNREAD_COUNT = "unread_count";
        
        String SENDER_NICKNAME = "sender_nickname";
    
        /**
         * This is the same string as BaseMessage.MESSAGE_TYPE; the declaration hides the inherited
         * one without changing the column.
         */
        String MESSAGE_TYPE = "message_type";
        
        String MESSAGE_STATUS = "message_status";
        
        String MESSAGE_TOP_TIME = "message_top_time";
        
        String CONTENT_EXTRA1 = "content_extra1";
        
    }
    
    public static final class RecentConversation implements RecentConversationColumns{
        public static final String RECENT_CONVERSATION_DIRECTORY = "recent_conversation";
        
        //The category of message
        public static final int CATEGORY_USER_MSG = 1;
        
        /**
         * The recent-list categories run from 1 to 7 and differ from Message.CATEGORY_*.
         * CATEGORY_SYSTEM_MSG (3) and CATEGORY_NEARBY (6) have no counterpart in Message.
         */
        public static final int CATEGORY_DISCUSSION_GROUP_MSG = 2;
        
        public static final int CATEGORY_SYSTEM_MSG = 3;
        
        public static final int CATEGORY_PGROUP_MSG = 4;
        
        public static final int CATEGORY_PBULIC_PLATFORM_MSG = 5;

        public static final int CATEGORY_NEARBY = 6;

        public static final int CATEGORY_BULKSMS = 7;
        
        /**
         * This represents that the message in the recent item is a 
         * conversation with prinofen message.
         */
        public static final int CONVERSATION_TYPE_MESSAGE = 0;
        
        /**
         * This represents that the message in the recent item is a 
         * conversation with sms.
         */
        public static final int CONVERSATION_TYPE_SMS = 1;
        
        /**
         * This represents that the message in the recent item is a 
         * conversation has been accept by prinofen message.
         */
        public static final int MESSAGE_STATUS_ACCEPT = 1;
        
        /**
         * This represents that the message in the recent item is a 
         * conversation has been reject by prinofen message.
         */
        public static final int MESSAGE_STATUS_REJECT = 2;        
        
        private RecentConversation(){            
        }   
        
        //The category of message
        public static class MessageCategory{
            // The message_type of message.
            public static final int TEXT_MSG = 1;
            /**
             * Only codes 1 to 3 agree with RichTextMessage. IMAGE_MSG is 2 and AUDIO_MSG is 3 in
             * both, but 4 is OBJ_TAG_MSG here and VEIDO_MSG there, and 5 is DRAFT_TAG_MSG here and
             * APP_MSG there.
             */
            public static final int IMAGE_MSG = 2;
            public static final int AUDIO_MSG = 3;
            // The object message (invitation to go to play,game,etc)
            public static final int OBJ_TAG_MSG = 4;
            public static final int DRAFT_TAG_MSG = 5;
            public static final int FILE_MSG = 6;
        };
        
        /**
         * UserCategory and DiscussionGroupCategory add nothing of their own and inherit every code
         * from MessageCategory. For example, TEXT_MSG is 1 for both, so a code value alone does
         * not tell the two apart.
         */
        public final static class UserCategory extends MessageCategory{
            private UserCategory(){
            }
        };
        
        public final static class DiscussionGroupCategory extends MessageCategory{
            private DiscussionGroupCategory(){
            }
        };
        
        public final static class SystemCategory{
            // The system message category
            public static final int SYSTEM_INFO_MSG = 1;
            /**
             * Every buddy and group action code is negative, running from -1 down to -10; only
             * SYSTEM_INFO_MSG is positive. A new code below -10 keeps all values unique.
             */
            public static final int BUDDY_ACTION_REQUEST_MSG = -1;
            public static final int BUDDY_ACTION_PUBLIC_MOBILE = -2;
            
            public static final int BUDDY_ACTION_PUBLIC_MOBILE_RESPONSE = -3;

            public static final int BUDDY_ACTION_APPROVE_JOINGROUP_RESULT = -4;
            
            public static final int BUDDY_ACTION_INVITE_JOINGROUP = -5;
            
            public static final int BUDDY_ACTION_APPLY_JOINGROUP = -6;
            
            public static final int BUDDY_ACTION_GROUP_DISMISS = -7;
            
            public static final int BUDDY_ACTION_GROUP_KICKOUT = -8;
            
            public static final int NEARBY_NOTIFY = -9;
            
            public static final int BUDDY_ACTION_GROUP_MEMBER_INVITED_FRIEND_JOIN = -10;
            
            private SystemCategory(){             
            }
        };
        
    }    
    
    public final static class SystemMessage implements SystemMessageColumns{
        public static final String SYSTEM_MESSAGE_DIRECTORY = "system_message";

        /**
         * This represents that prinofen will sync be-matched event.
         */
        public static final String EVENT_TYPE_BE_MATCHED = "be-matched";
        
        public static final String EVENT_TYPE_SYSTEM_MESSAGE = "system-message";
        
        /**
         * This represents system message type.
         */
        public static final int OPERATION_TYPE_APPLY = 1;
        public static final int OPERATION_TYPE_INVITE = 2;
        public static final int OPERATION_TYPE_INFO = 3;
        
        /**
         * This represents system message operation result type.
         */
        public static final int OPERATION_RESULT_ACCEPT = 1;
        /**
         * The accept and reject results, 1 and 2, have the same values as
         * RecentConversation.MESSAGE_STATUS_ACCEPT and MESSAGE_STATUS_REJECT.
         */
        public static final int OPERATION_RESULT_REJECT = 2;
        public static final int OPERATION_RESULT_WAIT_FOR_PROCESS = 3;
        public static final int OPERATION_RESULT_TREATED = 4;        
    }       
    
    /**
     * MSG_ID below is the same "msg_id" string as BaseMessage.MSG_ID, though the two interfaces
     * are unrelated.
     */
    public interface SystemMessageColumns extends BaseColumns {
        // message id, for server.
        String MSG_ID = "msg_id";

        String MSG_TYPE = "msg_type";

        String MSG_OPERATION_TYPE = "msg_operation_type";

        String MSG_CONTENT = "msg_content";
        
        String MSG_SENDER_URI = "msg_sender_uri";

        String MSG_SENDER_IDENTIFIER = "msg_sender_identifier";

        // The time of create msg
        String MSG_CREATE_TIME = "msg_create_time";

        // The operation result of the system-message
        String MSG_OPERATION_RESULT = "msg_operation_result";
        
        // The title of the system-message
        String MSG_TITLE = "msg_title";        
        
        // The url of system-message
        String MSG_URL = "msg_url";
        
        String MSG_CONTENT_EXTRA1 = "msg_content_extra1";
        
        String MSG_CONTENT_EXTRA2 = "msg_content_extra2";
        
        // The blob object.
        String BLOB_OBJECT = "blob_object";
        
        String AUTO = "auto";
        
        String MINI = "mini";
        
        String SHOW_ONCE = "show_once";
        
        /**
         * use for be matched event
         */
        String BEGIN_TIME = "begin_time";
        
        /**
         * use for be matched event
         */
        String END_TIME = "end_time";       
        
        /**
         * Using for system message to distinguish message event type.
         */
        String EVENT_TYPE = "event_type";
        
        String CONTENT_TYPE = "content_type";

		String DOMAIN_VALUE = "domain_value";
    }
    
    /**
     * MESSAGE_TYPE here is "rich_message_type", distinct from the "message_type" column in
     * BaseMessage, so MessageView can carry both.
     */
    public interface RichTextMessageColumns extends BaseColumns {
        String FILE_MD5 = "file_md5";

        // The message type of rich text message,such as image,audio,vedio,e.t.c
        String MESSAGE_TYPE = "rich_message_type";
        
        String SIZE = "size";
        
        String URL = "url";
        
        String TIME_LONG = "time_long";
        
        String AUDIO_CONTENT = "audio_content";
        
        String CONVERSATION_ID = "conversation_id";
        
        String SAVE_PATH = "save_path";
        
        String RECEIVE_STATUS = "receive_status";
        
        String CLICK_STATUS = "click_status";
        
        String PROCESS_SIZE = "process_size";
        
        /**
         * CONVID ("convid") is a column separate from CONVERSATION_ID ("conversation_id").
         */
        String CONVID = "convid";
        
        String PKGCOUNT = "pkgcount";
    }  
    
    public final static class RichTextMessage implements RichTextMessageColumns{
        private RichTextMessage(){            
        }
        
        public static final String RICH_TEXT_MESSAGE_DIRECTORY = "rich_text_message";

        /**
         * The receive states run from 0 to 3, and NORECEIV is the only zero.
         */
        public static final int NORECEIV = 0;
        
        public static final int RECEIVING = 1;
        
        public static final int RECEIVE_SUCCESS = 2;
        
        public static final int RECEIVE_FAILED = 3;
        
        // message type
        public static final int IMAGE_MSG = 2;
        
        public static final int AUDIO_MSG = 3;
        
        public static final int VEIDO_MSG = 4;
        
        public static final int APP_MSG = 5;

        // The message_type of message.
        public static final int TEXT_MSG = 1;
    }
    
    public interface ContactColumns extends BaseSortColumns{
        String USER_ID = "user_id";
        
        String URI = "uri";
        
        String NICK_NAME = "nick_name";
        
        String NICK_NAME_PINYIN = "nick_name_pinyin";
        // the contact name
        String LOCAL_NAME = "local_name";
        
        String MOBILENO = "mobile_no";
        
        String SMS_ONLINE_STATUS = "sms_online_status";
        
        String CONTACT_STATUS = "contact_status";
        
        // The photo path in locale
        String PHOTO_PATH = "photo_path";
        
        String NEED_DOWNLOAD_PHOTO = "need_download_photo";
        
        // The sid of prinofen
        String SID = "sid";
        
        // The version of user profile
        String VERSION = "version";
        
        String BIRTHDATE = "birth_date";
        
        String IMPRESA = "impresa";
        
        String REGION = "region";

        String PORTRAIT_CRC = "portrait_crc";
        
        String GENDER = "gender";
        
        String DEVICE_TYPE = "device_type";
        
        String DEVICE_ID = "device_id";
        
        String SHOW = "show";
        
        String SPACE = "space";
        
        String SERVICES = "services";
        
        String SCORE_LEVEL = "score_level";
        
        String DEVICE_CAPS = "device_caps";
        
        String CARRIER = "carrier";
        
        String CARRIER_STATUS = "carrier_status";
        
        String ISBLOCKED = "is_blocked";

        String PREMISSION = "premission";
        
        String BASICSERVICESTATUS = "basicServiceStatus";
    }
    
    /**
     * This table stores data of contact such as contact of other people.
     * 
     */
    public static final class Contact implements ContactColumns{
        /**
         * Contact repeats BaseSort's TYPE_NAME_* values, 0 to 4, instead of inheriting them; keep
         * the two sets equal.
         */
        public static final String CONTACT_DIRECTORY = "contact";
        // The Type of Name,such as the normal/unnormal
        public static final int TYPE_NAME_NORMAL = 0;
        
        public static final int TYPE_NAME_UNNORMAL = 1;
        
        public static final int TYPE_ENGLISH_ALL = 2;
        
        public static final int TYPE_ENGLISH_AND_CHINESE = 3;
        
        public static final int TYPE_CHINESE_ALL = 4;        

        // Portrait state
        public static final int PORTRAIT_NOT_FOUNT = 3;
        
        // Status of relation status
        public static final int STATUS_WAIT = 0;
        
        /**
         * The relation status uses 0 to 3 for known states, with -1 for none and -2 for basic
         * service off.
         */
        public static final int STATUS_CONFIRM = 1;
        
        public static final int STATUS_UNCONFIRM = 2;
        
        public static final int STATUS_STRANGER = 3;
        
        public static final int STATUS_NONE = -1;

        public static final int STATUS_BASIC_SERVICE_OFF = -2;
        
        /**
         * SMS_ONLINE is a String, not an int code; compare it with equals().
         */
        public static final String SMS_ONLINE = "0.0:0:0";
        
        /**
         * These two values are independent of the relation STATUS_* codes, including
         * STATUS_BASIC_SERVICE_OFF (-2).
         */
        public static final int BASICSERVICE_STATUS_CLOSE = 0;
        
        public static final int BASICSERVICE_STATUS_OPEN = 1;

        private Contact(){
            super();
        }
    }
    
    public interface BaseSortColumns extends BaseColumns {
        String SORT_KEY = "sort_key";

        String SPECIAL_CHARACTERS = "special_characters";

        String IS_TOP = "is_top";

        // Order type of chinese and english charactor
        String ENGLISH_CHINESE_ORDER = "english_chinese_order";        
    }
    
    /**
     * BaseSort is an inner, non-static class, but its members are compile-time constants and are
     * read statically, as DiscussionGroupMember does with BaseSort.TYPE_ENGLISH_ALL.
     */
    public class BaseSort implements BaseSortColumns {
        
        // The Type of Name,such as the normal/unnormal
        public static final int TYPE_NAME_NORMAL = 0;

        public static final int TYPE_NAME_UNNORMAL = 1;

        public static final int TYPE_ENGLISH_ALL = 2;

        public static final int TYPE_ENGLISH_AND_CHINESE = 3;

        public static final int TYPE_CHINESE_ALL = 4;
    }
    
    public interface UserColumns {
        /**
         * The user id is the row id: USER_ID maps to "_id". UserColumns does not extend
         * BaseColumns, so there is no OWER_ID here.
         */
        String USER_ID = "_id";

        String NAME = "name";
        
        String URI = "uri";

        // The current user`s sid.
        String SID = "sid";

        String MOBILE = "mobile_no";
        
        String NICK_NAME = "nick_name";

        String REGISTER_EMAIL = "register_email";

        // The current user`s  api_version.
        String API_VERSION = "api_version";

        String APP_VERSION = "app_version";
        
        String VERSION = "version";

        String CONTACT_VERSION = "contact_version";

        String PG_GROUP_VERSION = "pg_group_version";
        
        String NEED_SYNC_PHOTO = "need_sync_photo";
        
        // 0:no set pwd question, 1:set pwd question, This attribute support to
        // changing pwd.
        String SET_PWD_QUESTION = "set_pwd_question";

        String SMS_ONLINE_STATUS = "sms_online_status";

        String ALV_WARN = "alv_warn";
       
        String GLOBAL_PERMISSION = "global_permission";

        String ALV_VERSION = "alv_version";
      
        String DISCUSSION_GROUP_VERSION = "discussion_group_version";

        String SAVE_XENO_MSG = "save_xeno_msg";

        String NEED_SYN_CONTACT = "need_syn_contact";
        
        String PRIMARY_EMAIL = "primary_email";
        
        String PERSONAL_EMAIL = "personal_email";
        
        String WORK_EMAIL = "work_email";
        
        String OTHER_EMAIL = "other_email";
        
        String HOME_PHONE = "home_phone";
        
        String WORK_PHONE = "work_phone";
        
        String OTHER_PHONE = "other_phone";
        
        String EMAIL_BINDING_ALIAS = "email_binding_alias";        
        
        String EMAIL_BINDING_STATUS = "email_binding_status";

        String BIRTH_DATE = "birth_date";
        
        String GENDER = "gender";

        String OCCUPATION = "occupation";
        
        String BLOOD_TYPE = "blood_type";
        
        String COMPANY = "company";

        String JOB_TITLE = "job_title";
        
        String COMPANY_WEBSITE = "company_website";

        String CARRIER = "carrier";
        
        String CARRIER_STATUS = "carrier_status";

        String BIRTHDAY_VALID = "birthday_valid";
        
        String SCORE_LEVEL = "score_level";
        
        String SCORE_EXP = "score_exp";
        
        String SCORE_VALUE = "score_value";
        
        String CARRIER_REGION = "carrier_region";
        
        // The signiture of user.《个性签名》
        String IMPRESA = "impresa";
        
        // The profile of user.《完整信息》
        String PROFILE = "profile";

        String USER_REGION = "user_region";
        
        String PORTRAIT_CRC = "portrait_crc";

        String HOBBY = "hobby";

     }

     /**
      * This table stores information of the current user.
      */
    public static final class User implements UserColumns{
        public static final String USER_DIRECTORY = "user";

        // 0:no set pwd question, 1:set pwd question, This attribute support to
        // changing pwd
        public static final int TYPE_NO_SET_PWD_QUESTION = 0;

        public static final int TYPE_SET_PWD_QUESTION = 1;

        private User() {
            super();            
        }        
    }
    
    public static final class ContactCounts {

        public static final String EXTRA_ADDRESS_BOOK_INDEX_COUNTS = "address_book_index_counts";

        public static final String EXTRA_ADDRESS_BOOK_INDEX_LETTERS = "address_book_index_letters";

        private ContactCounts() {
        }
    }

    public interface BaseGroupColumns extends BaseSortColumns {
        // The header of group uri.
        String GROUP_URI = "group_uri";

        // The display name for group.
        String GROUP_NAME = "group_name";

        // Flag for check whether need to download portrait.
        String NEED_DOWNLOAD_PHOTO = "need_download_photo";

        String VERSION = "version";
    }
    
    public interface NavNodeColumns extends BaseColumns {
        /**
         * This redeclares _ID with the same "_id" value as BaseColumns and hides the inherited
         * field; the column itself is unchanged.
         */
        String _ID = "_id";

        String NODE_NAME = "node_name";

        String VERSION = "version";

        String ACCOUNT_NAME = "account_name";

    }    
    
    /**
     * This interface does not extend BaseColumns. It declares its own _ID, has no OWER_ID, and
     * shares ACCOUNT_NAME with NavNodeColumns.
     */
    public interface NavInfoColumns {
        String _ID = "_id";

        String NODE_ID = "node_id";

        String NAV_KEY = "nav_key";

        String NAV_VALUE = "nav_value";

        String ACCOUNT_NAME = "account_name";
    }
    
    public static final class BulkSMSMessage implements BulkSMSMessageColumns{
        public static final String BULK_SMS_MESSAGE_DIRECTORY = "bulk_sms_message";
        
        /**
         * These are the same send status codes, 1 to 4, as in Message; keep the two sets equal.
         */
        public static final int TYPE_SEND_SUCCESS = 1;
        
        public static final int TYPE_SENDING = 2;
        
        public static final int TYPE_SEND_FAIL = 3;
        
        public static final int TYPE_UNSEND = 4;
        
        private BulkSMSMessage(){            
        }
        
    }
    
    public interface BulkSMSMessageColumns extends BaseColumns {
        /**
         * CONVERSATION_ID is "conv_id" here, unlike "conversation_id" in RichTextMessageColumns.
         */
        String CONVERSATION_ID = "conv_id";

        // The id of contacts.
        String TARGET_USER_IDS = "target_user_ids";
        
        String TARGET_NAME = "target_name";

        // The content of draff.
        String CONTENT = "content";

        // The count which how many receivers are.
        String RECEIVER_COUNT = "receiver_count";

        String SEND_TIME = "send_time";

        String SEND_STATUS = "send_status";
        
        /**
         * SORT_KEY is the same "sort_key" string as in BaseSortColumns, although this interface
         * does not extend BaseSortColumns.
         */
        String SORT_KEY = "sort_key";
    }      
    
    public static final class SystemContact implements SystemContactColumns{
        public static final String SYSTEM_CONTACT_DIRECTORY = "system_contact";
        
        private SystemContact(){            
        }        
        
    }
    
    public interface SystemContactColumns extends BaseSortColumns {
        String NAME = "name";

        String PHONE = "phone";

        String USERID = "user_id";

        String VERSION = "version";

        String SYN_VERSION = "sync_version";
    }
    
    public static final class ContactGroupRelation implements ContactGroupRelationColumns{
        public static final String CONTACT_GROUP_RELATION_DIRECTORY = "contact_group_relation";
    }
    
    public interface ContactGroupRelationColumns extends BaseColumns {
        String GROUP_ID = "group_id";

        String USER_ID = "user_id";
    }  
    
    public static final class ContactGroup implements ContactGroupColumns{
        public static final String CONTACT_GROUP_DIRECTORY = "contact_group";
    }

    public interface ContactGroupColumns extends BaseColumns {
        String GROUP_ID = "group_id";

        String GROUP_NAME = "group_name";

        String GROUP_SORT_KEY = "group_sort_key";
    }
    
    public static final class ContactGroupView implements ContactGroupViewColumns{
        public static final String CONTACT_GROUP_VIEW_DIRECTORY = "contact_group_view";
    }
    
    /**
     * Both parents declare USER_ID, each as "user_id", so naming USER_ID through this interface or
     * ContactGroupView is ambiguous to the compiler and must be qualified with one parent. _ID and
     * OWER_ID reach this interface along both paths, but as the same BaseColumns field, so they
     * are not ambiguous.
     */
    public interface ContactGroupViewColumns extends ContactColumns, ContactGroupRelationColumns {
    }
    
    public interface DiscussionGroupColumns extends BaseGroupColumns {
        String NEED_INIT = "need_init";

        String MEMBER_MAJOR_VERSION = "member_major_version";

        /**
         * This constant names the "group_minor_version" column, while the major version above is
         * "member_major_version".
         */
        String MEMBER_MINOR_VERSION = "group_minor_version";

        // The invite group maximum members.
        String INVITE_GROUP_LIMIT_MEMBER_COUNT = "invite_group_limit_member_count";

        // The invite group current members.
        String INVITE_GROUP_CURRENT_MEMBER_COUNT = "invite_group_current_member_count";
    }
    
    public static final class DiscussionGroup implements DiscussionGroupColumns{                

        public static final String DISCUSSION_GROUP_DIRECTORY = "discussion_group";
        
        private DiscussionGroup(){            
        }
        
    }    
    
    public static final class DiscussionGroupMember implements DiscussionGroupMemberColumns{
        public static final String DISCUSSION_GROUP_MEMBER_DIRECTORY = "discussion_group_member";
        
        /**
         * These flags borrow the sort-type values: DOWNLOAD_PHOTO is 1 and NO_DOWNLOAD_PHOTO is 2.
         * Changing TYPE_NAME_UNNORMAL or TYPE_ENGLISH_ALL in BaseSort silently changes these flags
         * too.
         */
        public static final int DOWNLOAD_PHOTO = BaseSort.TYPE_NAME_UNNORMAL;
        
        public static final int NO_DOWNLOAD_PHOTO = BaseSort.TYPE_ENGLISH_ALL;
        
        private DiscussionGroupMember(){            
        }
    }
    
    public interface DiscussionGroupMemberColumns extends BaseSortColumns {
        String MEMBER_ID = "member_id";

        // The nick name of member.
        String NICK_NAME = "nick_name";

        // The local name of member.
        String LOCAL_NAME = "local_name";

        String URI = "uri";

        String USER_ID = "user_id";

        String NEED_DOWNLOAD_PHOTO = "need_download_photo";

        String SID = "sid";

        String PHOTO_PATH = "photo_path";

        String PROTRAIT_CRC = "protrait_crc";

        String VERSION = "version";        
    }
    
    public static final class DiscussionGroupRelationship implements DiscussionGroupRelationshipColumns{
        public static final String DISCUSSION_GROUP_RELATIONSHIP_DIRECTORY = "discussion_group_relationship";
        
        private DiscussionGroupRelationship(){
        }        
    }
    
    public interface DiscussionGroupRelationshipColumns extends BaseColumns {
        String GROUP_URI = "group_uri";

        String USER_ID = "user_id";
        
    } 
    
    /**
     * The identity values 1 to 3 equal GroupMember.GROUP_MEMBER_IDENTITY_*; 4 (applyer) and 5
     * (refused applyer) exist only here.
     */
    public static final class Group implements GroupColumns{
        private Group(){
            
        }        
        public static final String GROUP_DIRECTORY = "pg_group";
        
        // The sms receive policy
        public static final int RECEIVE_SMS = 1;
        
        public static final int REJECT_SMS = 2;

        // the receive msg policy
        public static final int RECEIVE_MSG_POLICY_RECEIVE_AND_DISPLAY = 1;
        
        public static final int RECEIVE_MSG_POLICY_RECEIVE_NOT_DISPLAY = 2;
        
        public static final int RECEIVE_MSG_POLICY_NOT_RECEIVE_NOT_DISPLAY = 3;

        // The identity of the member in group
        public static final int IDENTITY_SUPERADMIN = 1;
        
        public static final int IDENTITY_ADMIN = 2;
        
        public static final int IDENTITY_MEMBER = 3;
        
        public static final int IDENTITY_APPLYER = 4;
        
        // The refused applyer of the member in group
        public static final int IDENTITY_REFUSED_APPLYER = 5;

        //Sort for identity
        public static final int IDENTIFY_SORT_NOT_APPLYER = 0;
        
        /**
         * In ascending order on IDENTIFY_SORT, non-applyers (0) come before applyers (1).
         */
        public static final int IDENTIFY_SORT_APPLYER = 1;        
    }    
    
    public interface GroupColumns extends BaseGroupColumns{
        // The group uri , identity of group
        String GROUP_ID = "group_id";
        
        // The intro of group
        String INTRODUCE = "introduce";
        
        // The type of group
        String GROUPTYPE = "group_type";
        
        // The max member`s count of group
        String LIMIT_MEMEBERCOUNT = "limit_member_count";
        
        // The current member`s count of group
        String CUURENT_MEMBERCOUNT = "current_member_count";
        
        // The bulletin of group
        String BUULETIN = "bulletin";
        
        // The create time of group
        String CREAGTETIME = "create_time";
        
        // The destory flag of group
        String DESTORYTIME = "destroy_time";
        
        // The send & receive message policy
        String MSG_RECEIVE_POLICY = "msg_receive_policy";
        
        // The CrC of group protrait
        String PORTRAITCRC = "portrait_crc";
        
        // The major version of group memberlist
        String MEMBERLIST_MAJORVERSION = "memberlist_majorversion";
        
        // The minor version of group memberlist
        String MEMBERLIST_MINORVERSION = "memberlist_minorversion";
        
        // The checked policy to invite members
        String ENABLE_MEMBERINVITED = "enable_member_invited";
        
        // Category of group
        String CATEGORY = "category";
        
        // The IIC name
        String IIC_NAME = "iic_name";
        
        // The identity of the Group
        String IDENTITY = "identity";

        String IDENTIFY_SORT = "identify_sort";
        
        // The group nick name,they'll show in the list while the localname is empty
        String GROUP_NICKENAME = "group_nickename";
        
        // The sms receive policy
        String SMS_RECEIVE_POLICY = "sms_receive_policy";
        
        // The rank 
        String GROUPRANK = "group_rank";
        
        // The maxrank
        String MAXRANK = "max_rank";

        // to show the type of group approved
        String JOIN_APPROVEDTYPE = "join_approved_type";

        // if group search able
        String SEARCHABLE = "searchable";
        
        // set group serial photo is
        String SET_GROUP_PORTRAITHDS = "set_group_portrait_hds";
        
        // get group serial photo is
        String GET_GROUP_PORTRAITHDS = "get_group_portrait_hds";
    }
    
    public final static class GroupMember implements GroupMemberColumns{
        public static final String GROUPMEMBER_DIRECTORY = "groupmember";
        
        // The T6SVC ID of member ranks
        public static final int GROUP_MEMBER_SERVICEID_PRIMARYRANK = 50;
        
        /**
         * The rank service ids rise with the rank: 50 for primary, 51 for middle and 52 for high,
         * with 0 for a non-member.
         */
        public static final int GROUP_MEMBER_SERVICEID_MIDDLERANK = 51;
        
        public static final int GROUP_MEMBER_SERVICEID_HIGHRANK = 52;
        
        // The T6SVC ID of None member
        public static final int GROUP_MEMBER_SERVICEID_NONEMEMBER = 0;
        
        // The identity of SuperAdmin
        public static final int GROUP_MEMBER_IDENTITY_SUPERADMIN = 1;
        
        // The identity of Admin
        public static final int GROUP_MEMBER_IDENTITY_ADMIN = 2;
        
        // The identity of Member
        public static final int GROUP_MEMBER_IDENTITY_MEMBER = 3;
        
        private GroupMember(){
            
        }
    }
    
    public interface GroupMemberColumns extends BaseSortColumns{
        // The groupuri of member 
        String GROUP_URI = "group_uri";
        
        // The memberid of memeber
        String USERID = "user_id";
        
        // The uri of member
        String URI = "uri";
        
        // The display name of member in group
        String NICKNAME = "nickname";
        
        String IICNICKNAME = "iicnickname";
        
        // The flag of downloading photo.
        String NEED_DOWNLOAD_PHOTO = "need_download_photo";     
        
        // The crc of group member
        String PROTRAIT_CRC = "protrait_crc";
        
        // The T6SVC ID of member
        String T6SVCID = "t6svcid";
        
        String IDENTITY = "identity";
    } 
    
    public static final class NavInfo implements NavInfoColumns{
        public static final String NAV_INFO_DIRECTORY = "nav_info";

        private NavInfo(){            
        }
    }
        
    public static class NavNode implements NavNodeColumns{
        public static final String NAV_NODE_DIRECTORY = "nav_node";
        
        private NavNode(){            
        }
    }
    
    /**
     * Both parents declare MESSAGE_TYPE with different values, "message_type" and
     * "rich_message_type". Without the redeclarations below, a reference through MessageView would
     * be ambiguous and would not compile. MESSAGE_TYPE here hides both parents' versions, and
     * RICH_MSG_TYPE gives the rich-text column its own name. No other column name is shared by the
     * two parents.
     */
    public interface MessageView extends MessageColumns,
            RichTextMessageColumns {
        // The message type of message will show in view with number and
        // rich_type
        String MESSAGE_TYPE = "message_type";

        // The rich_msg_type of message will show in view with number and
        // rich_type
        String RICH_MSG_TYPE = "rich_message_type";

        // The sender of message will show in view with number and rich_type
        String TARGET = "target";

        String MESSAGE_VIEW = "message_view";
    }
    
    public final class SmsBibleTab implements SmsBibleTabColumns{
        public static final String SMSBIBLE_TAB_DIRECTORY = "smsbible_tab";
        
        private SmsBibleTab(){            
        }        
    } 
    
    public interface SmsBibleTabColumns extends BaseColumns {

        String TAB_ID = "tab_id";

        String NAME = "name";

        String MSGCOUNT = "msgcount";

    }
    
    public final class SmsBibleMessage implements SmsBibleMessageColumns{
        public static final String SMSBIBLE_MESSAGE_DIRECTORY = "smsbible_message";
        
        private SmsBibleMessage(){            
        }        
    }    
    
    public static interface SmsBibleMessageColumns extends BaseColumns {
        String MESSAGE_CODE = "code";

        String MESSAGE = "message";

        String CREATE_TIME = "create_time";
    }
}
