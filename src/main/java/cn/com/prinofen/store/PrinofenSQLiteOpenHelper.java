/*
 * Defines, creates and migrates the app's SQLite schema in the file prinofen.db at schema version
 * 7, behind one shared helper per process. onCreate builds every table through createTable and
 * then the two views through createView; the views are built last because they read columns of
 * those tables. onUpgrade picks a path by the stored version. Below 3 it drops and rebuilds
 * everything. From 3 to 6 it runs the step methods from the stored version up to 6, then rebuilds
 * the views and the openapi table. onOpen turns on SQLite foreign keys for writable connections,
 * so the ON DELETE CASCADE links on ower_id columns actually fire.
 */
package cn.com.prinofen.store;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.com.prinofen.LogF;

public class PrinofenSQLiteOpenHelper extends SQLiteOpenHelper {

	private static final String TAG = "PrinofenSQLiteOpenHelper";
	/**
	 * Stored in the database file; when a device holds a lower number, the framework calls
	 * onUpgrade with both values, so raising this needs a matching branch there.
	 */
	private static final int VERSION = 7;
	private static final String DATABASE_NAME = "prinofen.db";
	/**
	 * Created lazily by getInstance and kept for the life of the process; the context of the first
	 * caller is the one the helper keeps.
	 */
	private static PrinofenSQLiteOpenHelper INSTANCE = null;
	/**
	 * Name of the index over contact.user_id that createIndex drops and rebuilds.
	 */
	private static final String CONTACT_INDEX = "userid_contact_index";

	/**
	 * Private, so getInstance is the only way to build the helper; the file is not opened or
	 * created until a database is first requested from it.
	 */
	private PrinofenSQLiteOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);

	}

	/**
	 * 获取单例
	 */
	public final static PrinofenSQLiteOpenHelper getInstance(Context context) {
		// Locking on the class keeps two threads from both seeing null and each building a helper;
		// later calls skip creation and ignore their context argument.
		synchronized (PrinofenSQLiteOpenHelper.class) {
			if (null == INSTANCE) {
				INSTANCE = new PrinofenSQLiteOpenHelper(context);
			}
		}

		return INSTANCE;
	}

	/**
	 * Runs only on a fresh or wiped database, since each CREATE TABLE here has no IF NOT EXISTS
	 * and throws if the table is already present.
	 */
	private void createTable(SQLiteDatabase db) {


		// The message and openapi tables are built by helpers because the upgrade code reuses
		// those same definitions: message_tmp in upgradeFromVersion3 and the openapi rebuild in
		// delAndCreateOpenApi.
		createMessageTable("message", db);
		createOpenApiTable(db);


		// Parent table for the many ower_id foreign keys below; version defaults to -1 and
		// need_syn_contact to 1 for a newly inserted account row.
		db
		.execSQL("CREATE TABLE user ("
				+ "_id INTEGER PRIMARY KEY,"
				+ "version TEXT NOT NULL DEFAULT -1,"
				+ "register_email TEXT,"
				+ "sid TEXT,"
				+ "mobile_no TEXT,"
				+ "uri TEXT,"
				+ "name TEXT,"
				+ "nick_name TEXT,"
				+ "gender TEXT,"
				+ "impresa TEXT,"
				+ "birth_date TEXT,"
				+ "portrait_crc TEXT,"
				+ "birthday_valid INTEGER,"
				+ "carrier TEXT,"
				+ "carrier_status INTEGER,"
				+ "carrier_region TEXT,"
				+ "user_region TEXT,"
				+ "profile TEXT,"
				+ "blood_type TEXT,"
				+ "occupation,"
				+ "hobby TEXT,"
				+ "job_title TEXT,"
				+ "home_phone TEXT,"
				+ "work_phone TEXT,"
				+ "other_phone TEXT,"
				+ "personal_email TEXT,"
				+ "work_email TEXT,"
				+ "other_email TEXT,"
				+ "primary_email TEXT,"
				+ "company TEXT,"
				+ "company_website TEXT,"
				+ "save_xeno_msg INTEGER,"
				+ "sms_online_status TEXT,"
				+ "email_binding_status INTEGER,"
				+ "email_binding_alias TEXT,"
				+ "set_pwd_question TEXT,"
				+ "global_permission TEXT,"
				+ "alv_version TEXT,"
				+ "alv_warn INTEGER,"
				+ "need_syn_contact INTEGER NOT NULL DEFAULT 1,"
				+ "contact_version TEXT,"
				+ "discussion_group_version TEXT,"
				+ "pg_group_version TEXT,"
				+ "need_sync_photo INTEGER,"
				+ "app_version TEXT,"
				+ "api_version TEXT,"
				+ "score_value TEXT,"
				+ "score_level TEXT,"
				+ "score_exp TEXT"
				+ ");");


		// nav_node rows are the parents of nav_info rows through nav_info.node_id.
		db
		.execSQL("CREATE TABLE nav_node ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "node_name TEXT,"
				+ "account_name TEXT,"
				+ "version TEXT"
				+ ");");

		// node_id cascades, so deleting a nav_node row also removes its nav_info rows, provided
		// onOpen has turned foreign keys on for that connection.
		db
		.execSQL("CREATE TABLE nav_info ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "nav_key TEXT,"
				+ "nav_value TEXT,"
				+ "node_id INTEGER REFERENCES nav_node(_id) ON DELETE CASCADE,"
				+ "account_name TEXT"
				+ ");");


		// 创建联系人表
		db
		.execSQL("CREATE TABLE contact ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "user_id INTEGER,"
				+ "local_name TEXT,"
				+ "impresa TEXT,"
				+ "is_blocked INTEGER DEFAULT 0,"
				+ "nick_name TEXT,"
				+ "gender TEXT,"
				+ "region TEXT,"
				+ "birth_date TEXT,"
				+ "portrait_crc TEXT DEFAULT 0,"
				+ "sid INTEGER,"
				+ "photo_path TEXT,"
				+ "sort_key TEXT,"
				+ "nick_name_pinyin TEXT,"
				+ "is_top INTEGER DEFAULT 0,"
				+ "version TEXT,"
				+ "special_characters INTEGER DEFAULT 1,"
				+ "mobile_no TEXT,"
				+ "uri TEXT,"
				+ "carrier TEXT,"
				+ "carrier_status INTEGER,"
				+ "sms_online_status TEXT,"
				+ "english_chinese_order INTEGER,"
				+ "need_download_photo INTEGER DEFAULT 1,"
				+ "contact_status INTEGER DEFAULT 1,"
				+ "device_id TEXT,"
				+ "device_type TEXT,"
				+ "device_caps TEXT,"
				+ "score_level TEXT,"
				+ "premission TEXT,"
				+ "basicServiceStatus TEXT,"
				+ "services TEXT,"
				+ "space TEXT,"
				+ "show TEXT,"
				+ "ower_id INTEGER REFERENCES user(_id) ON DELETE CASCADE" + ");");

		// New rows start with unread_count 1 and message_top_time 0 unless the insert sets them;
		// both columns are also added for older installs by the step methods.
		db
		.execSQL("CREATE TABLE recent_conversation ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "last_active_date TEXT,"
				+ "sender_nickname TEXT,"
				+ "unread_count INTEGER DEFAULT 1,"
				+ "ower_id INTEGER REFERENCES user(_id) ON DELETE CASCADE,"
				+ "content TEXT,"
				+ "content_extra1 TEXT,"
				+ "create_date TEXT,"
				+ "error_reason TEXT,"
				+ "message_type TEXT,"
				+ "message_status INTEGER,"
				+ "conversation_type INTEGER,"
				+ "read_status TEXT,"
				+ "receive_type TEXT,"
				+ "send_flag TEXT,"
				+ "display_title TEXT,"
				+ "send_sort_key TEXT,"
				+ "send_status INTEGER,"
				+ "message_category INTEGER,"
				+ "message_top_time TEXT DEFAULT 0 ,"
				+ "target TEXT" + ");");

		
		// need_init defaults to 1 and is_top to 0 for each new discussion group.
		db.execSQL("CREATE TABLE discussion_group ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "group_name TEXT,"
				+ "group_uri TEXT,"
				+ "invite_group_current_member_count INTEGER DEFAULT 0,"
				+ "invite_group_limit_member_count INTEGER,"
				+ "member_major_version TEXT,"
				+ "group_minor_version TEXT,"
				+ "version TEXT,"
				+ "need_init INTEGER DEFAULT 1,"
				+ "sort_key INTEGER,"
				+ "is_top INTEGER DEFAULT 0,"
				+ "special_characters INTEGER DEFAULT 1,"
				+ "english_chinese_order INTEGER,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");

		// user_id and member_id are TEXT here, while contact.user_id is INTEGER.
		db.execSQL("CREATE TABLE discussion_group_member ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "user_id TEXT,"
				+ "member_id TEXT,"
				+ "nick_name TEXT,"
				+ "local_name TEXT,"
				+ "uri TEXT,"
				+ "photo_path TEXT,"
				+ "protrait_crc TEXT,"
				+ "sid TEXT,"
				+ "need_download_photo INTEGER DEFAULT 1 ,"
				+ "version TEXT,"
				+ "sort_key INTEGER,"
				+ "is_top INTEGER DEFAULT 0,"
				+ "special_characters INTEGER DEFAULT 1,"
				+ "english_chinese_order INTEGER,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");

		// The same definition without identify_sort is repeated in upgradeFromVersion3, and
		// upgradeFromVersion4 then adds identify_sort. A change to pg_group here needs the
		// matching change in those methods so fresh and upgraded databases end with the same
		// columns.
		db
		.execSQL("CREATE TABLE pg_group  ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "group_uri TEXT,"
				+ "group_name TEXT,"
				+ "group_id INTEGER,"
				+ "identity TEXT,"
				+ "group_nickename TEXT,"
				+ "iic_name TEXT,"
				+ "msg_receive_policy INTEGER DEFAULT 1,"
				+ "sms_receive_policy INTEGER,"
				+ "version TEXT,"
				+ "introduce TEXT,"
				+ "bulletin TEXT,"
				+ "group_type INTEGER,"
				+ "category TEXT,"
				+ "group_rank INTEGER,"
				+ "portrait_crc TEXT,"
				+ "max_rank INTEGER,"
				+ "searchable TEXT,"
				+ "current_member_count INTEGER,"
				+ "limit_member_count INTEGER,"
				+ "join_approved_type TEXT,"
				+ "get_group_portrait_hds TEXT,"
				+ "set_group_portrait_hds TEXT,"
				+ "enable_member_invited INTEGER,"
				+ "memberlist_majorversion TEXT,"
				+ "memberlist_minorversion TEXT,"
				+ "need_download_photo INTEGER,"
				+ "create_time TEXT,"
				+ "destroy_time TEXT,"
				+ "sort_key INTEGER,"
				+ "is_top INTEGER DEFAULT 0,"
				+ "special_characters INTEGER DEFAULT 1,"
				+ "english_chinese_order INTEGER,"
				+ "identify_sort INTEGER DEFAULT 0,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");


		// groupmember comes from a helper that upgradeFromVersion6 also calls, so both paths build
		// the same table.
		createGroupmemeberTable(db);


		// conv_id is also added by upgradeFromVersion6 for databases that had this table before.
		db.execSQL("CREATE TABLE bulk_sms_message ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "content TEXT,"
				+ "receiver_count INTEGER,"
				+ "send_time TEXT,"
				+ "sort_key INTEGER,"
				+ "target_name TEXT,"
				+ "target_user_ids TEXT,"
				+ "send_status INTEGER,"
				+ "conv_id TEXT,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");

		// conversation_id holds the _id of the message row it belongs to; message_view joins on
		// that pair.
		db
		.execSQL("CREATE TABLE rich_text_message ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "conversation_id INTEGER,"
				+ "convid TEXT,"
				+ "rich_message_type INTEGER,"
				+ "pkgcount INTEGER,"
				+ "size INTEGER,"
				+ "process_size INTEGER,"
				+ "file_md5 TEXT,"
				+ "url TEXT,"
				+ "save_path TEXT,"
				+ "click_status INTEGER,"
				+ "time_long INTEGER,"
				+ "receive_status INTEGER,"
				+ "audio_content TEXT,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");

		// Pairs a discussion group, by group_uri, with a user_id under one owning account.
		db
		.execSQL("CREATE TABLE discussion_group_relationship  ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "group_uri TEXT,"
				+ "user_id INTEGER,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");

		// app Table

		db.execSQL("CREATE TABLE app (" + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "app_status" + " INTEGER DEFAULT 0,"
				+ "app_url" + " TEXT," + "desc" + " TEXT,"
				+ "ams_version" + " TEXT," + "icon_url" + " TEXT,"
				+ "name" + " TEXT," + "package_name" + " TEXT,"
				+ "app_version" + " TEXT," + "owner" + " TEXT,"
				+ "full_screen" + " TEXT," + "type" + " INTEGER,"
				+ "last_operate_time" + " TEXT,"
				+ "ower_id" + " INTEGER REFERENCES user(_id) "
				+ " ON DELETE CASCADE" + ");");

		// Several of these columns (msg_title, msg_operation_type, msg_operation_result,
		// msg_content_extra1/2, blob_object) are added to older installs by upgradeFromVersion3
		// and upgradeFromVersion6.
		db.execSQL("CREATE TABLE system_message ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "msg_id" + " INTEGER,"
				+ "msg_sender_identifier" + " TEXT,"
				+ "msg_sender_uri" + " TEXT,"
				+ "msg_title" + " TEXT,"
				+ "msg_content" + " TEXT,"
				+ "msg_content_extra1" + " TEXT,"
				+ "msg_content_extra2" + " TEXT,"
				+ "blob_object" + " BLOB,"
				+ "msg_type" + " INTEGER,"
				+ "msg_operation_type" + " INTEGER,"
				+ "msg_operation_result" + " INTEGER,"
				+ "msg_create_time" + " TEXT,"
				+ "msg_url" + " TEXT,"


				+ "begin_time" + " TEXT,"
				+ "end_time" + " TEXT,"
				+ "auto" + " INTEGER DEFAULT 0,"
				+ "content_type" + " TEXT,"
				+ "event_type" + " TEXT,"
				+ "show_once" + " INTEGER,"
				+ "domain_value" + " TEXT,"
				+ "mini" + " TEXT,"
				+ "ower_id"
				+ " INTEGER REFERENCES user(_id) ON DELETE CASCADE" + ");");

		// 系统联系人
		db.execSQL("CREATE TABLE system_contact ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "english_chinese_order" + "," + "name"
				+ " TEXT," + "phone" + " TEXT,"
				+ "sort_key" + " TEXT,"
				+ "special_characters" + " TEXT,"
				+ "sync_version" + " TEXT,"
				+ "user_id" + " TEXT," + "version"
				+ " INTEGER" + ");");

		// 自定义分组
		db.execSQL("CREATE TABLE contact_group ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "ower_id"
				+ " INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE,"
				+ "group_id" + " INTEGER,"
				+ "group_sort_key" + " TEXT,"
				+ "group_name" + " TEXT" + ");");

		// 联系人与自定义分组关系
		db.execSQL("CREATE TABLE contact_group_relation ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "group_id" + " TEXT,"
				+ "ower_id"
				+ " INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE,"
				+ "user_id" + " INTEGER" + ");");

		// 飞信宝箱页表
		db.execSQL("CREATE TABLE smsbible_tab ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "tab_id" + " INTEGER,"
				+ "ower_id"
				+ " INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE,"
				+ "name" + " TEXT," + "msgcount"
				+ " INTEGER" + ");");

		// 飞信宝箱数据存储表
		db.execSQL("CREATE TABLE smsbible_message ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "ower_id"
				+ " INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE,"

				+ "message" + " TEXT,"
				+ "code" + " TEXT,"
				+ "create_time" + " INTEGER" + ");");

	}

	/**
	 * Dropping first with IF EXISTS lets this run on a database that already has the index without
	 * a duplicate-name error.
	 */
	private void createIndex(SQLiteDatabase db) {
		db.execSQL("DROP INDEX IF EXISTS " + CONTACT_INDEX);
		db.execSQL("CREATE INDEX " + CONTACT_INDEX + " ON "
				+ "contact" + " ("
				+ "user_id"
				+ ");");
	}

	/**
	 * Must run after the tables exist, since each view reads their columns. The message view needs
	 * message and rich_text_message, and the contact view needs contact and
	 * contact_group_relation.
	 */
	private void createView(SQLiteDatabase db) {
		createMessageView(db);
		createContactView(db);
	}

	/**
	 * The LEFT JOIN keeps every message, including those with no rich text. For example, a message
	 * with _id 10 and no rich_text_message row whose conversation_id is 10 still appears, with
	 * null click_status, url and so on. If two rich rows share conversation_id 10, the message
	 * appears twice. Rows are ordered by send_sort_key.
	 */
	private void createMessageView(SQLiteDatabase db) {
		db.execSQL("CREATE VIEW message_view AS "
				+ "SELECT "
				+ "message._id,"
				+ "message.target,"
				+ "message.msg_id,"
				+ "message.content,"
				+ "message.formated_content,"
				+ "message.receive_user_url,"
				+ "message.create_date,"
				+ "message.message_type,"
				+ "message.ower_id,"
				+ "message.error_reason,"
				+ "message.read_status,"
				+ "message.receive_type,"
				+ "message.send_flag,"
				+ "message.content_type,"
				+ "message.send_sort_key,"
				+ "message.send_status,"
				+ "message.sender_user_id,"
				+ "message.sender_nick_name,"
				+ "message.from_sms_up,"
				+ "message.from_sms_down,"
				+ "message.member_action,"
				+ "message.message_category,"
				+ "rich_text_message.click_status,"
				+ "rich_text_message.convid,"
				+ "rich_text_message.rich_message_type,"
				+ "rich_text_message.pkgcount,"
				+ "rich_text_message.size,"
				+ "rich_text_message.process_size,"
				+ "rich_text_message.file_md5,"
				+ "rich_text_message.url,"
				+ "rich_text_message.time_long,"
				+ "rich_text_message.receive_status,"
				+ "rich_text_message.conversation_id,"
				+ "rich_text_message.audio_content,"
				+ "rich_text_message.save_path"
				+ " FROM message as message"
				+ " LEFT JOIN rich_text_message as rich_text_message"
				+ "  ON "
				+ "(message._id = rich_text_message.conversation_id)"
				+ " ORDER BY send_sort_key");
	}

	/**
	 * A contact is matched to group rows only when both user_id and ower_id agree, so relations
	 * saved under another account are not joined. A contact in no group gives one row with null
	 * group_id, and a contact in two groups gives two rows.
	 */
	private void createContactView(SQLiteDatabase db) {
		db.execSQL("CREATE VIEW contact_group_view AS "
				+ "SELECT "
				+ "contact._id,"
				+ "contact.contact_status,"
				+ "contact.english_chinese_order,"
				+ "contact.impresa,"
				+ "contact.is_top,"
				+ "contact.local_name,"
				+ "contact.mobile_no,"
				+ "contact.need_download_photo,"
				+ "contact.nick_name,"
				+ "contact.gender,"
				+ "contact.region,"
				+ "contact.birth_date,"
				+ "contact.photo_path,"
				+ "contact.portrait_crc,"
				+ "contact.sid,"
				+ "contact.sort_key,"
				+ "contact.nick_name_pinyin,"
				+ "contact.special_characters,"
				+ "contact.uri,"
				+ "contact.user_id,"
				+ "contact.version,"
				+ "contact.is_blocked,"
				+ "contact.carrier,"
				+ "contact.carrier_status,"
				+ "contact.sms_online_status,"
				+ "contact.basicServiceStatus,"
				+ "contact.ower_id,"
				+ "gp.group_id"
				+ " FROM contact as contact"
				+ " LEFT JOIN contact_group_relation as gp"
				+ "  ON "
				+ "(contact.user_id = gp.user_id and "
				+ "contact.ower_id = gp.ower_id)");
	}

	/**
	 * SQLite leaves foreign key checks off on each new connection, so this runs on every open.
	 * Without it, none of the ON DELETE CASCADE clauses act; read-only connections are skipped.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		if (!db.isReadOnly()) {
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
	}

	/**
	 * Tables first, then views, for the reason given on createView.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
		createView(db);
	}

	/**
	 * Each statement uses IF EXISTS, so tables already gone are not an error. user is dropped
	 * last, after the tables whose ower_id columns refer to it.
	 */
	private void deleteTable(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS nav_node");
		db.execSQL("DROP TABLE IF EXISTS nav_info");
		db.execSQL("DROP TABLE IF EXISTS message");
		db.execSQL("DROP TABLE IF EXISTS recent_conversation");
		db.execSQL("DROP TABLE IF EXISTS discussion_group_relationship");
		db.execSQL("DROP TABLE IF EXISTS discussion_group_member");
		db.execSQL("DROP TABLE IF EXISTS discussion_group");
		db.execSQL("DROP TABLE IF EXISTS bulk_sms_message");
		db.execSQL("DROP TABLE IF EXISTS rich_text_message");
		db.execSQL("DROP TABLE IF EXISTS app");
		db.execSQL("DROP TABLE IF EXISTS openapi");
		db.execSQL("DROP TABLE IF EXISTS system_contact");
		db.execSQL("DROP TABLE IF EXISTS contact_group_relation");
		db.execSQL("DROP TABLE IF EXISTS smsbible_tab");
		db.execSQL("DROP TABLE IF EXISTS smsbible_message");
		db.execSQL("DROP TABLE IF EXISTS contact_group");
		db.execSQL("DROP TABLE IF EXISTS system_message");
		db.execSQL("DROP TABLE IF EXISTS contact");
		db.execSQL("DROP TABLE IF EXISTS user");
	}

	/**
	 * Views are dropped before tables in the rebuild path, and upgradeCreateView drops them so
	 * createView can recreate them with the current column lists.
	 */
	private void deleteView(SQLiteDatabase db) {
		db.execSQL("DROP VIEW IF EXISTS contact_group_view");
		db.execSQL("DROP VIEW IF EXISTS message_view");
		db.execSQL("DROP VIEW IF EXISTS group_message_view");
	}

	private void deleteMessageView(SQLiteDatabase db) {
		db.execSQL("DROP VIEW IF EXISTS message_view");
	}

	/**
	 * Each branch runs the steps from the stored version up to 6 in order, then rebuilds the
	 * views. Example: stored 4 and new 7 run upgradeFromVersion4, 5 and 6, then upgradeCreateView.
	 * Equal versions return at once without touching the schema.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogF.d(TAG, "old = " + oldVersion + "  new = " + newVersion);
		if (oldVersion == newVersion) {
			return;
		}

		// Schemas older than 3 are not migrated: existing data is discarded and the current schema
		// is built from scratch.
		if (oldVersion < 3) {
			deleteView(db);
			// 这种情况下 之前的数据无效了！删除所有的表
			deleteTable(db);
			// 重新创建表
			createTable(db);
			createView(db);
		} else if (oldVersion == 3) {
			// oldVersion is passed down because the version-3 path has already created some
			// columns, in message and pg_group, that the later steps would otherwise add a second
			// time.
			upgradeFromVersion3(db);
			upgradeFromVersion4(db, oldVersion);
			upgradeFromVersion5(db, oldVersion);
			upgradeFromVersion6(db, oldVersion);
			// Views are rebuilt after all column changes, since message_view reads msg_id and
			// formated_content and contact_group_view reads basicServiceStatus, which the steps
			// may have just added.
			upgradeCreateView(db);
		} else if (oldVersion == 4) {
			upgradeFromVersion4(db, oldVersion);
			upgradeFromVersion5(db, oldVersion);
			upgradeFromVersion6(db, oldVersion);
			upgradeCreateView(db);
		} else if (oldVersion == 5) {
			upgradeFromVersion5(db, oldVersion);
			upgradeFromVersion6(db, oldVersion);
			upgradeCreateView(db);
		} else if (oldVersion == 6) {
			upgradeFromVersion6(db, oldVersion);
			upgradeCreateView(db);
		}

	}

	/**
	 * SQLite's ALTER TABLE cannot reshape existing columns, so message is rebuilt. Old message
	 * rows and discussion_message rows are merged into message_tmp, message is dropped and
	 * recreated with the current layout, and the merged rows are copied back. _id is not in any
	 * column list, so every copied row gets a new autoincrement id.
	 */
	private void upgradeFromVersion3(SQLiteDatabase db) {

		// create mssage temp table
		createMessageTable("message_tmp", db);
		// insert data
		db.execSQL("insert into " + "message_tmp"
				+ "(content,error_reason,receive_type,ower_id"
				+ ",target,read_status,create_date,send_status"
				+ ",message_type,content_type,send_sort_key,send_flag)"
				+ "  select content,error_reason,receive_type,ower_id"
				+ ",target,read_status,create_date,send_status"
				+ ",message_type,content_type,send_sort_key,send_flag from "
				+ "message");

		// Discussion messages are appended after the plain messages, so their new ids follow those
		// of the old message rows in message_tmp.
		db.execSQL("insert into " + "message_tmp"
				+ "(content,error_reason,receive_type,ower_id,target,"
				+ "read_status,create_date,send_status,message_type,"
				+ "content_type,send_sort_key,send_flag,from_sms_down,"
				+ "from_sms_up,member_action,sender_nick_name,sender_user_id)"
				+ "  select content,error_reason,receive_type,ower_id,"
				+ "target,read_status,create_date,send_status,"
				+ "message_type,content_type,send_sort_key,send_flag,"
				+ "from_sms_down,from_sms_up,member_action,sender_nick_name,"
				+ "sender_user_id from discussion_message");

		// delete old message table
		db.execSQL("DROP TABLE IF EXISTS message");

		// create new message table
		createMessageTable("message", db);
		// insert temp data
		db.execSQL("insert into message(content,error_reason,receive_type,"
				+ "ower_id,target,read_status,create_date,send_status,"
				+ "message_type,content_type,send_sort_key,send_flag,"
				+ "from_sms_down,from_sms_up,member_action,sender_nick_name,"
				+ "sender_user_id)"
				+ "  select content,error_reason,receive_type,ower_id,"
				+ "target,read_status,create_date,send_status,"
				+ "message_type,content_type,send_sort_key,send_flag,"
				+ "from_sms_down,from_sms_up,member_action,sender_nick_name,"
				+ "sender_user_id"
				+ " from " + "message_tmp");

		// add column for contact table
		db.execSQL("ALTER TABLE contact ADD COLUMN device_id Text;");
		// These contact columns, and the recent_conversation, system_message, user and
		// discussion_group columns below, bring a version-3 table up to what createTable builds;
		// each ALTER throws if the column already exists.
		db.execSQL("ALTER TABLE contact ADD COLUMN device_type TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN device_caps TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN score_level TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN services TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN space TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN show TEXT;");

		// add column for recent_conversation table
		db.execSQL("ALTER TABLE recent_conversation ADD COLUMN message_status Text;");
		db.execSQL("ALTER TABLE recent_conversation ADD COLUMN sender_nickname Text;");
		db.execSQL("ALTER TABLE recent_conversation ADD COLUMN conversation_type INTEGER;");


		// add column for system_message table
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_sender_identifier Text;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_sender_uri Text;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_content_extra1 Text;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_content_extra2 Text;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_operation_type Text;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_title Text;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN msg_operation_result INTEGER;");

		// Fills the newly added columns from the old ones (msg_content, msg_status, msg_url,
		// content_type), so those old columns must exist in a version-3 system_message table.
		db.execSQL("update system_message set msg_title=msg_content"
				+ ",msg_operation_result=msg_status"

				+ ",msg_sender_uri=msg_url"

				+ ",msg_sender_identifier=content_type");

		// Every row with msg_type 1 gets msg_operation_type '3'; other rows keep null.
		db.execSQL("update system_message set "
				+ "msg_operation_type= '3' where "
				+ "msg_type=1");

		// add column for user table
		db.execSQL("ALTER TABLE user ADD COLUMN pg_group_version TEXT;");


		// add column for discussion_group table

		db.execSQL("ALTER TABLE discussion_group ADD COLUMN is_top INTEGER;");
		db.execSQL("ALTER TABLE discussion_group ADD COLUMN sort_key INTEGER;");
		db.execSQL("ALTER TABLE discussion_group ADD COLUMN special_characters INTEGER;");
		db.execSQL("ALTER TABLE discussion_group ADD COLUMN english_chinese_order INTEGER;");

		// add column for discussion_group_member table

		db.execSQL("ALTER TABLE discussion_group_member ADD COLUMN is_top INTEGER;");
		db.execSQL("ALTER TABLE discussion_group_member ADD COLUMN special_characters INTEGER;");
		db.execSQL("ALTER TABLE discussion_group_member ADD COLUMN english_chinese_order INTEGER;");
		db.execSQL("ALTER TABLE discussion_group_member ADD COLUMN sort_key Text;");

		// create pg_group table
		db.execSQL("CREATE TABLE pg_group  ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "group_uri TEXT,"
				+ "group_name TEXT,"
				+ "group_id INTEGER,"
				+ "identity TEXT,"
				+ "group_nickename TEXT,"
				+ "iic_name TEXT,"
				+ "msg_receive_policy INTEGER DEFAULT 1,"
				+ "sms_receive_policy INTEGER,"
				+ "version TEXT,"
				+ "introduce TEXT,"
				+ "bulletin TEXT,"
				+ "group_type INTEGER,"
				+ "category TEXT,"
				+ "group_rank INTEGER,"
				+ "portrait_crc TEXT,"
				+ "max_rank INTEGER,"
				+ "searchable TEXT,"
				+ "current_member_count INTEGER,"
				+ "limit_member_count INTEGER,"
				+ "join_approved_type TEXT,"
				+ "get_group_portrait_hds TEXT,"
				+ "set_group_portrait_hds TEXT,"
				+ "enable_member_invited INTEGER,"
				+ "memberlist_majorversion TEXT,"
				+ "memberlist_minorversion TEXT,"
				+ "need_download_photo INTEGER,"
				+ "create_time TEXT,"
				+ "destroy_time TEXT,"
				+ "sort_key INTEGER,"
				+ "is_top INTEGER DEFAULT 0,"
				+ "special_characters INTEGER DEFAULT 1,"
				+ "english_chinese_order INTEGER,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE" + ");");


		// The temporary table is removed once its rows are back in message, and discussion_message
		// goes because its rows now live in message.
		db.execSQL("DROP TABLE IF EXISTS " + "message_tmp");
		db.execSQL("DROP TABLE IF EXISTS discussion_message");

	}

	/**
	 * The openapi table is dropped and recreated here, so its rows are not kept across any upgrade
	 * from version 3 or later.
	 */
	private void upgradeCreateView(SQLiteDatabase db) {
		deleteView(db);
		createView(db);
		delAndCreateOpenApi(db);
	}

	/**
	 * identify_sort is added on every path, since a pg_group made by upgradeFromVersion3 lacks it.
	 * The three message columns are added only above version 3, because the version-3 path rebuilt
	 * message with them already and a repeated ADD COLUMN would fail.
	 */
	private void upgradeFromVersion4(SQLiteDatabase db, int oldversion) {
		db.execSQL("ALTER TABLE pg_group ADD COLUMN "
				+ "identify_sort INTEGER DEFAULT 0" + ";");

		if (oldversion > 3) {
			db.execSQL("ALTER TABLE message ADD COLUMN msg_id TEXT;");
			db.execSQL("ALTER TABLE message ADD COLUMN formated_content TEXT;");
			db.execSQL("ALTER TABLE message ADD COLUMN receive_user_url TEXT;");
		}

	}

	/**
	 * Runs for stored versions 3, 4 and 5, adding columns that createTable already includes for
	 * fresh installs.
	 */
	private void upgradeFromVersion5(SQLiteDatabase db, int oldVersion) {
		db.execSQL("ALTER TABLE recent_conversation ADD COLUMN "
				+ "message_top_time TEXT DEFAULT 0 ;");
		db.execSQL("ALTER TABLE rich_text_message ADD COLUMN audio_content TEXT;");
		db.execSQL("ALTER TABLE app ADD COLUMN owner Text;");

		db.execSQL("ALTER TABLE contact_group ADD COLUMN group_sort_key TEXT;");
	}

	/**
	 * Adds the score, contact and misc columns for stored versions 3 to 6. The pg_group block runs
	 * only above version 3, because upgradeFromVersion3 created pg_group with these columns. It
	 * then copies uri, name and need_download_group_photo from the older pg_group layout into
	 * them.
	 */
	private void upgradeFromVersion6(SQLiteDatabase db, int oldVersion) {
		db.execSQL("ALTER TABLE user ADD COLUMN score_value TEXT;");
		db.execSQL("ALTER TABLE user ADD COLUMN score_level TEXT;");
		db.execSQL("ALTER TABLE user ADD COLUMN score_exp TEXT;");
		
		db.execSQL("ALTER TABLE contact ADD COLUMN carrier_status INTEGER;");
		db.execSQL("ALTER TABLE contact ADD COLUMN nick_name_pinyin TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN premission TEXT;");
		db.execSQL("ALTER TABLE contact ADD COLUMN basicServiceStatus TEXT;");

		db.execSQL("ALTER TABLE recent_conversation ADD COLUMN content_extra1 TEXT;");
		db.execSQL("ALTER TABLE discussion_group_member ADD COLUMN uri TEXT;");
		db.execSQL("ALTER TABLE system_message ADD COLUMN blob_object BLOB;");
		db.execSQL("ALTER TABLE bulk_sms_message ADD COLUMN conv_id TEXT;");


		if (oldVersion > 3) {
			db.execSQL("ALTER TABLE pg_group ADD COLUMN group_uri TEXT;");
			db.execSQL("ALTER TABLE pg_group ADD COLUMN group_name TEXT;");
			db.execSQL("ALTER TABLE pg_group ADD COLUMN need_download_photo INTEGER;");
			db.execSQL("ALTER TABLE pg_group ADD COLUMN memberlist_majorversion TEXT;");
			db.execSQL("ALTER TABLE pg_group ADD COLUMN memberlist_minorversion TEXT;");

			// 用老数据更新新数据
			db.execSQL("update pg_group set "
					+ "group_uri=uri,"
					+ "group_name=name,"
					+ "need_download_photo="
					+ "need_download_group_photo"
					);
		}

		// Created on every upgrade from 3 to 6; this throws if a groupmember table is already
		// present.
		createGroupmemeberTable(db);

	}

	private void upgradeFromVersion7(SQLiteDatabase db,int oldVersion) {

	}

	/**
	 * The name is a parameter so the same column layout can build both message and message_tmp.
	 * The migration's INSERT ... SELECT statements rely on these column names.
	 */
	private void createMessageTable(String tableName, SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + tableName + " ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "msg_id TEXT,"
				+ "content TEXT,"
				+ "formated_content TEXT,"
				+ "receive_user_url TEXT,"
				+ "error_reason TEXT,"
				+ "receive_type INTEGER DEFAULT 1,"
				+ "ower_id INTEGER REFERENCES user(_id),"
				+ "target INTEGER ,"
				+ "read_status INTEGER,"
				+ "create_date TEXT,"
				+ "send_status INTEGER,"
				+ "message_type INTEGER,"
				+ "content_type TEXT,"
				+ "send_sort_key INTEGER,"
				+ "from_sms_down INTEGER DEFAULT 0,"
				+ "from_sms_up INTEGER DEFAULT 0,"
				+ "member_action INTEGER,"
				+ "sender_nick_name TEXT,"
				+ "sender_user_id INTEGER,"
				+ "message_category INTEGER,"
				+ "send_flag INTEGER" + ");");
	}

	/**
	 * Same layout for fresh installs and for the rebuild in delAndCreateOpenApi.
	 */
	private void createOpenApiTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE openapi ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "open_status INTEGER DEFAULT 0,"
				+ "downloadUrl TEXT,"
				+ "androidSign TEXT,"
				+ "open_desc TEXT,"
				+ "mainIcon TEXT,"
				+ "open_name TEXT,"
				+ "open_package TEXT,"
				+ "open_app_id TEXT,"
				+ "officialWebsite TEXT,"
				+ "suffixIcon TEXT,"
				+ "createTime TEXT,"
				+ "last_operate_time TEXT,"
				+ "ower_id INTEGER REFERENCES user(_id) "
				+ " ON DELETE CASCADE"
				+ ");");
	}
	
	/**
	 * Drops with IF EXISTS before creating, so it works whether or not an openapi table is there;
	 * any stored rows are lost.
	 */
	private void delAndCreateOpenApi(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS openapi");
		createOpenApiTable(db);
	}
	
	/**
	 * Used by createTable and upgradeFromVersion6; rows cascade away when their owning user row is
	 * deleted and foreign keys are on.
	 */
	private void createGroupmemeberTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE groupmember  ("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "group_uri TEXT,"
				+ "uri TEXT,"
				+ "user_id TEXT,"
				+ "identity INTEGER,"
				+ "nickname TEXT,"
				+ "iicnickname TEXT,"
				+ "t6svcid TEXT,"
				+ "protrait_crc TEXT,"
				+ "need_download_photo INTEGER,"
				+ "sort_key INTEGER,"
				+ "is_top INTEGER DEFAULT 0,"
				+ "special_characters INTEGER DEFAULT 1,"
				+ "english_chinese_order INTEGER,"
				+ "ower_id INTEGER REFERENCES user(_id) " + " ON DELETE CASCADE"
				+ ");");
	}
}
