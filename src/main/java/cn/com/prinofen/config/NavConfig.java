/*
 * Keeps per-account Nav configuration in two content-provider tables: nav_node rows hold a node
 * name and version, and nav_info rows hold key/value pairs tied to a node by node_id.
 * saveOrUpdateNav syncs both tables with new data in two batches, nodes first and info second,
 * because the info inserts need the ids of nodes created by the first batch. getValue reads one
 * value by account and key, getNodeId finds a node's id, and clearCurrentUserNavConfig deletes all
 * of an account's rows. The nested classes hold node, attribute and key name strings, and format
 * and parseMultipleGroupPicUrl are string helpers.
 */
package cn.com.prinofen.config;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.test.TestTimeRangeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read and store the Nav config kept in the content provider.
 * 
 */
public final class NavConfig {
	public static final String	NODE			= "config";

	/**
	 * Argument i replaces the next {...} span, whatever text is inside the braces. For example,
	 * a{x}b{y}c with 1 and 2 gives a1b2c. The rest of the template is appended after the last
	 * argument, so extra placeholders stay as they are.
	 */
	public static String format(String template, String... arguments) {
		if (arguments == null || arguments.length == 0)
			return template;
		StringBuffer buffer = new StringBuffer(template.length() * 2);
		for (int i = 0, where = 0; arguments != null && i < arguments.length; i++) {
			int first = template.indexOf("{", where);
			int last = template.indexOf("}", where);
			// When no brace pair is left, the argument is skipped, and the remaining template text
			// is added only at the last argument.
			if (first >= 0 && last >= 0) {
				buffer.append(template.substring(where, first));
				buffer.append(arguments[i]);
				where = last + 1;
			}
			if (i == arguments.length - 1)
				buffer.append(template.substring(where));
		}
		return buffer.toString();
	}

	public static String getValue(Context context, String userName, String key, String defaultValue) {
		String value = null;
		// An empty userName skips the query and goes straight to defaultValue.
		if (!TextUtils.isEmpty(userName)) {
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(
					PrinofenContract.NAV_INFO_URI,
					new String[] { "nav_value" },
					"account_name=? AND nav_key=?",
					new String[] { userName, key },
					null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						value = cursor.getString(0);
					}
				}
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		// Returns the stored value when there is one, else defaultValue. A stored null also falls
		// back to defaultValue.
		return value != null ? value : (defaultValue != null ? defaultValue : null);
	}

	/**
	 * Parse multiple group groupPicUrl
	 * 
	 * @param groupId
	 * @param multipleGroupUrl entries of the form {groupId|url} separated by ';'
	 * @return the url of the group, or null if not found
	 */
	public static String parseMultipleGroupPicUrl(String groupId, String multipleGroupUrl) {
		String returnGroupPicUrl = null;
		if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(multipleGroupUrl)) {
			multipleGroupUrl = multipleGroupUrl.trim();
			// All braces are removed before splitting. For example, {7|u1};{9|u2} becomes
			// 7|u1;9|u2, and groupId 9 yields u2.
			multipleGroupUrl = multipleGroupUrl.replace("{", "");
			multipleGroupUrl = multipleGroupUrl.replace("}", "");
			String groups[] = multipleGroupUrl.split(";");
			if (groups != null) {
				for (String tmp : groups) {
					String groupInfos[] = tmp.split("\\|");
					// Entries that do not split into exactly two parts on | are skipped, and the
					// first match wins.
					if (groupInfos != null && groupInfos.length == 2) {
						if (groupId.equals(groupInfos[0])) {
							returnGroupPicUrl = groupInfos[1];
							break;
						}
					}

				}
			}
		}
		return returnGroupPicUrl;
	}

	public static int getNodeId(Context context, String accountName, String nodeName) {
		// A result of -1 means no node has that account and name. Only the first matching row is
		// read.
		int id = -1;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(
				PrinofenContract.NAV_NODE_URI,
				new String[] { "_id" },
				"account_name = ? AND node_name = ?",
				new String[] { accountName, nodeName },
				null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					id = cursor.getInt(0);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return id;
	}

	/**
	 * Save or update Nav
	 * 
	 * @param context
	 * @param accountName
	 * @param navNodeValueMap For map: key is nodename and value is version
	 * @param navInfoMap For map: key is nodename and value of map: key is attribute key and value
	 *            is attribute value
	 */
	public static void saveOrUpdateNav(Context context, String accountName, Map<String, String> navNodeValueMap, Map<String, Map<String, String>> navInfoMap) {
		Cursor cursor = null;
		TestTimeRangeUtil.start("saveOrUpdateNav");
		// Nothing is written when accountName is empty or navNodeValueMap is null. The caller's
		// maps are changed in place, because unchanged and updated nodes are removed from them.
		if (!TextUtils.isEmpty(accountName) && navNodeValueMap != null) {
			// One operation list serves both batches and is cleared after each.
			ArrayList<ContentProviderOperation> list = new ArrayList<ContentProviderOperation>();
			try {
				/**
				 * Get node id and node name and node version from database.
				 * If node existed, check the node version, if node version is changed then update version and delete row from nav_info table.
				 * if node version is not changed then remove node name from navNodeValueMap and navInfoMap.
				 * If node is not in navNodeValueMap, delete it from nav_node table.
				 * Nodes left in navNodeValueMap are inserted into nav_node table.
				 */
				TestTimeRangeUtil.start("query");
				// For example, with stored nodes a at version 1 and b at version 1, and new data
				// a:1, b:2 and c:1, node a is left alone, b gets version 2 and loses its info
				// rows, and c is inserted. The second batch then inserts info for b and c.
				cursor = context.getContentResolver().query(
					PrinofenContract.NAV_NODE_URI,
					new String[] { "_id", "node_name", "version" },
					"account_name = ? ",
					new String[] { accountName },
					null);
				TestTimeRangeUtil.end("query");
				TestTimeRangeUtil.start("moveToNext");
				if (cursor != null && cursor.moveToFirst()) {
					List<String> ignoreNodeList = new ArrayList<String>();
					List<String> updatedNodeList = new ArrayList<String>();
					while (!cursor.isAfterLast()) {
						int nodeId = cursor.getInt(cursor.getColumnIndex("_id"));
						String currentNodeName = cursor.getString(cursor.getColumnIndex("node_name"));
						String currentNodeVersion = cursor.getString(cursor.getColumnIndex("version"));
						if (navNodeValueMap.containsKey(currentNodeName)) {
							String newNavVersion = navNodeValueMap.get(currentNodeName);
							// A changed version updates the node row and deletes its nav_info
							// rows, so that node's info is rebuilt from navInfoMap in the second
							// batch.
							if (currentNodeVersion != "0" && !newNavVersion.equals(currentNodeVersion)) {
								ContentValues values = new ContentValues();
								values.put("version", newNavVersion);
								list.add(ContentProviderOperation.newUpdate(PrinofenContract.NAV_NODE_URI)
									.withSelection("account_name = ? AND node_name = ?", new String[] { accountName, currentNodeName })
									.withValues(values)
									.build());
								list.add(ContentProviderOperation.newDelete(PrinofenContract.NAV_INFO_URI)
									.withSelection("account_name = ? AND node_id = ?", new String[] { accountName, String.valueOf(nodeId) })
									.build());
								updatedNodeList.add(currentNodeName);
							} else if (newNavVersion.equals(currentNodeVersion)) {
								ignoreNodeList.add(currentNodeName);
							}
						} else {
							// A stored node missing from the new data has its nav_node row
							// deleted.
							list.add(ContentProviderOperation.newDelete(PrinofenContract.NAV_NODE_URI)
								.withSelection("account_name = ? AND _id = ?", new String[] { accountName, String.valueOf(nodeId) })
								.build());
						}
						cursor.moveToNext();
					}
					// Unchanged nodes leave both maps, so no inserts follow for them.
					for (String nodeName : ignoreNodeList) {
						navNodeValueMap.remove(nodeName);
						if (navInfoMap != null)
							navInfoMap.remove(nodeName);
					}
					ignoreNodeList.clear();
					// Updated nodes leave only navNodeValueMap. Their navInfoMap entries stay so
					// that their info is inserted again.
					for (String nodeName : updatedNodeList) {
						navNodeValueMap.remove(nodeName);
					}
					updatedNodeList.clear();
				}
				TestTimeRangeUtil.end("moveToNext");
				// Whatever remains in navNodeValueMap is new for this account and is inserted with
				// its version.
				if (!navNodeValueMap.isEmpty()) {
					for (Map.Entry<String, String> value : navNodeValueMap.entrySet()) {
						ContentValues values = new ContentValues();
						values.put("node_name", value.getKey());
						values.put("version", value.getValue());
						values.put("account_name", accountName);
						list.add(ContentProviderOperation.newInsert(PrinofenContract.NAV_NODE_URI)
							.withValues(values)
							.build());
					}
				}
				TestTimeRangeUtil.start("applyBatch");
				// The batch runs on the provider authority given here, in list order.
				try {
					// Operations are applied in list order on the "cn.com.prinofen.sdk" authority.
					context.getContentResolver().applyBatch("cn.com.prinofen.sdk", list);
				} catch (RemoteException e) {
					e.printStackTrace();
					// If the node batch fails, the method returns before any info is written, and
					// the finally block still closes the cursor.
					return;
				} catch (OperationApplicationException e) {
					e.printStackTrace();
					return;
				}
				TestTimeRangeUtil.end("applyBatch");
				list.clear();
				TestTimeRangeUtil.start("nodeAndValues");
				if (cursor != null) {
					// The cursor is nulled after closing so the finally block does not close it
					// twice and the second query can reuse the variable.
					cursor.close();
					cursor = null;
				}
				/**
				 * Get nodeId and nodeName from database, according to nodeId, nodeName and key from
				 * NavConfig to insert into nav_info table
				 */
				if (navInfoMap != null && !navInfoMap.isEmpty()) {
					Map<String, Integer> nodeAndValues = new HashMap<String, Integer>();
					// The nodes are queried again after the first batch so that newly inserted
					// nodes now have their _id values.
					cursor = context.getContentResolver().query(
						PrinofenContract.NAV_NODE_URI,
						new String[] { "_id", "node_name", "version" },
						"account_name=? ",
						new String[] { accountName },
						null);
					if (cursor != null && cursor.moveToFirst()) {
						while (!cursor.isAfterLast()) {
							int id = cursor.getInt(cursor.getColumnIndex("_id"));
							String name = cursor.getString(cursor.getColumnIndex("node_name"));
							// Maps each node name to its row id for the info inserts below.
							nodeAndValues.put(name, id);
							cursor.moveToNext();
						}
					}
					for (Map.Entry<String, Map<String, String>> nodeValue : navInfoMap.entrySet()) {
						for (Map.Entry<String, String> mapEntry : nodeValue.getValue().entrySet()) {
							Integer nodeId = nodeAndValues.get(nodeValue.getKey());
							// Info for a node without a row is skipped instead of being inserted
							// with no node_id.
							if (nodeId == null || nodeId == -1)
								continue;
							ContentValues values = new ContentValues();
							values.put("nav_key", mapEntry.getKey());
							values.put("nav_value", mapEntry.getValue());
							values.put("node_id", nodeId);
							values.put("account_name", accountName);
							list.add(ContentProviderOperation.newInsert(PrinofenContract.NAV_INFO_URI)
								.withValues(values)
								.build());
						}
					}
					nodeAndValues.clear();
				}
				TestTimeRangeUtil.start("nodeAndValues.applyBatch");
				try {
					// When navInfoMap is null or empty, the list is empty and this batch applies
					// nothing.
					context.getContentResolver().applyBatch("cn.com.prinofen.sdk", list);
				} catch (RemoteException e) {
					e.printStackTrace();
					// A failed info batch deletes all of the account's nodes and info, so the next
					// save finds no stored nodes and inserts everything again. This avoids keeping
					// nodes whose info is missing.
					clearCurrentUserNavConfig(context, accountName);
				} catch (OperationApplicationException e) {
					e.printStackTrace();
					clearCurrentUserNavConfig(context, accountName);
				}
				TestTimeRangeUtil.end("nodeAndValues.applyBatch");
				TestTimeRangeUtil.end("nodeAndValues");
				list.clear();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		TestTimeRangeUtil.end("saveOrUpdateNav");
	}

	/**
	 * Clear current user NavConfig
	 * 
	 * @return the number of deleted rows
	 */
	public static int clearCurrentUserNavConfig(Context context, String accountName) {
		// Both deletes match on account_name only, and the result is the sum of rows removed from
		// both tables.
		int count = context.getContentResolver().delete(PrinofenContract.NAV_NODE_URI, "account_name = ? ", new String[] { accountName });
		count += context.getContentResolver().delete(PrinofenContract.NAV_INFO_URI, "account_name = ? ", new String[] { accountName });
		return count;
	}

	public static final class Attribute {
		public static final String	VALUE	= "value";
		public static final String	KEY		= "key";
		public static final String	VERSION	= "version";
		public static final String	UID		= "uid";
	}

	public static class Credential {
		public static final String	NODE	= "credential";

	}

	public static class ServiceNo {
		public static final String	NODE	= "service-no";
	}

	public static class Client {
		public static final String	NODE				= "client";

		public static final String	DESC				= "desc";

		/**
		 * 服务器下发最高可用版本
		 */
		public static final String	HIGHEST				= "highest";

		/**
		 * 服务器下发兼容最低版本
		 */
		public static final String	COMPATIBLE			= "compatible";

		/**
		 * 版本更新远程地址
		 */
		public static final String	INSTALL_URL			= "install-uri";

	}

	/**
	 * These strings are used as nav_key values; getValue looks them up, as MoblieNumberType does
	 * with the MOBILE_NO_DIST keys.
	 */
	public static class Servers {
		public static final String	NODE								= "servers";

		/*
		 * Isp
		 */
		public static final class Isp {
			public static final String	CMC	= "CMC";
			public static final String	CTC	= "CTC";
			public static final String	CUC	= "CUC";
			public static final String	CEN	= "CEN";
		}

		/**
		 * 获取短信验证信息
		 */
		public static final String	GET_SMS_CODE_URL					= "get-sms-code-url";

		/**
		 * 获取短信验证信息(新)
		 */
		public static final String	GET_SMS_CODE_2						= "get-sms-code-2-url";

		/**
		 * 获取语音验证信息
		 */
		public static final String	GET_AMS_CONFIG						= "get-ams-config";

		/**
		 * 获取图片验证码
		 */
		public static final String	GET_PIC_CODE_URL					= "get-pic-code-url";

		/**
		 * 上传群头像
		 */
		public static final String	MULTIPLE_UPLOAD_GROUPPIC_URL		= "multiple-upload-grouppic-url";

		public static final String	MULTIPLE_CHECK_GROUPPIC_URL			= "multiple-check-grouppic-url";

		public static final String	MULTIPLE_DOWNLOAD_GROUPPIC_URL		= "multiple-download-grouppic-url";

		public static final String	SMART_PHONE_ADAPTER_V5				= "smartphone-adapter-v5";

		/**
		 * 易信小灵通绑定
		 */
		public static final String	DXBD_URL							= "dxbd-url";
		/**
		 * 自定义面板头像上传、查询
		 */
		public static final String	PORTRAIT_URL						= "portrait-url";
		/**
		 * 推送消息定制多图文
		 */
		public static final String	GET_BOSSBUDDY_URL					= "get-bossbuddy-url";

		/**
		 * 获取完善组信息
		 */
		public static final String	GET_GROUP_PORTRAIT					= "get-group-portrait";

		/**
		 * 集团客户服务反馈
		 */
		public static final String	FEEDBACK_ADDRESS_URL				= "feedback-address";

		/**
		 * 多人会话最大群成员数配置
		 */
		public static final String	MAX_DISCUSSGROUP_USER_COUNT			= "max-discussgroup-user-count";

		/**
		 * 最大可加入的多人会话讨论组数配置
		 */
		public static final String	MAX_JOIN_DISCUSSGROUP_COUNT			= "max-join-discussgroup-count";

		public static final String	GET_SVC_ORDER_STATUS				= "get-svc-order-status";

		public static final String	NET_SUB_SERVICE						= "net-sub-service";

		public static final String	SUB_SERVICE							= "sub-service";

		public static final String	CARRIER_REGION						= "carrier_region";

		/**
		 * 群发短信最大成员数
		 */
		public static final String	BATCH_SMS_MAX_RECEIVERS				= "batch-sms-max-receivers";

		public static final String	WEATHER_INFO_URL					= "weather-info-url";

		/**
		 * 动态表情下载地址
		 */
		public static final String	DYNAMIC_EMOTION_URL					= "system-emotion-info-url";

		/**
		 * 上传待分享的内容
		 */
		public static final String	UPLOAD_SHARE_CONTENT				= "upload-share-content";

		/**
		 * 上传行为日志的url地址
		 */
		public static final String	MOBILE_BEHAVIOR_LOG					= "mobile-behavior-url";

		/**
		 * 上传错误日志的url地址
		 */
		public static final String	MOBILE_ERROR_LOG					= "mobile-error-url";
		/**
		 * 检测待分享的内容
		 */
		public static final String	CHECK_SHARE_CONTENT					= "check-share-content";

		/**
		 * 检查APP版本升级URL地址
		 */
		public static final String	CHECK_APP_UPDATE_URL				= "check-app-update-url";
		/**
		 * 11位中国移动手机号码的分布信息
		 */
		public static final String	MOBILE_NO_DIST						= "mobile-no-dist";
		/**
		 * 11位中国电信手机号码的分布信息
		 */
		public static final String	MOBILE_NO_DIST_CT					= "mobile-no-dist-ct";
		/**
		 * 11位中国联通手机号码的分布信息
		 */
		public static final String	MOBILE_NO_DIST_CUCC					= "mobile-no-dist-cucc";

	}

	public static class MobileNo {
		public static final String	NODE		= "mobile-no";
		public static final String	NODE_ITEM	= "item";
	}

	public static class Parameters {
		public static final String	NODE						= "parameters";
		public static final String	MAX_MESSAGE_LENGTH			= "max-msg-length";
		public static final String	MAX_SMS_LENGTH				= "max-sms-length";
		public static final String	MAX_SHARE_CONTENT_SIZE		= "max-share-content-size";
		public static final String	FORBIDDEN_SHARE_CONTENT_TYPE= "forbidden-share-content-type";
		/**
		 * This is a separator string, not a key name like the other fields.
		 */
		public static final String	FORBIDDEN_SHARE_CONTENT_TYPE_SEPARATOR = ";";
	}

}
