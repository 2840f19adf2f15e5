/*
 * Serves five intent actions for SmsBible message templates, all routed here by the service after
 * the constructor registers them. Three actions POST an XML args body to a URL read from
 * NavConfig, parse the reply with SmsBibleParser, and send the same intent back as a broadcast
 * with result extras added. Fetched message pages are kept in the static smslist, which
 * doGetSmsBible checks before going to the network. Favourite messages live in the
 * SMSBIBLE_MESSAGE_URI table, and the add and delete actions copy the store flag onto cached
 * messages with the same text. Tab data is synced into the SMSBIBLE_TAB_URI table.
 */
package cn.com.prinofen.logic;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protocol.http.SmsBibleMsg;
import cn.com.prinofen.protocol.http.SmsBibleParser;
import cn.com.prinofen.protocol.http.SmsBibleTabInfo;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SmsBibleLogic extends BaseLogic {

	/** 一次获取的最大数量 */
	public static final int PAGESIZE = 12;
	
	/**
	 * Read timeout in milliseconds, applied to all three HTTP requests.
	 */
	public static final int TIMEOUT = 15000;
	
	/**
	 * Value put under EXTRA_SMSBIBLE_FAIL when a message fetch gets a non-200 response.
	 */
	public static final int GET_SMSBIBLE_FAIL = 0 ;

	final PrinofenSdkService mService;

	public static final String ACTION_GETSMSBIBLE_INFO = "cn.com.prinofen.logic.SmsBibleLogic.ACTION_GETSMSBIBLE_INFO";

	public static final String ACTION_GETSMSBIBLE_STATE = "cn.com.prinofen.logic.SmsBibleLogic.ACTION_GETSMSBIBLE_STATE";

	public static final String EXTRA_STATUS_CODE = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_STATUS_CODE";

	public static final String EXTRA_SMSBIBLE_TABID = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_TABID";

	public static final String EXTRA_SMSBIBLE_NAME = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_NAME";

	public static final String EXTRA_SMSBIBLE_LIST = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_LIST";

	public static final String EXTRA_SMSBIBLE_MSG = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_MSG";

	public static final String ACTION_DELETE_SMSBIBLEMSG = "cn.com.prinofen.logic.SmsBibleLogic.ACTION_DELETE_SMSBIBLEMSG";

	public static final String ACTION_STORE_SMSBIBLEMSG = "cn.com.prinofen.logic.SmsBibleLogic.ACTION_STORE_SMSBIBLEMSG";

	public static final String ACTION_UPDATE_SMSBIBLETAB = "cn.com.prinofen.logic.SmsBibleLogic.ACTION_UPDATE_SMSBIBLETAB";

	public static final String EXTRA_SMSBIBLE_MSGCODE = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_MSGCODE";
	
	public static final String EXTRA_SMSBIBLE_FAIL = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_FAIL";
	
	public static final String EXTRA_SMSBIBLE_PAGEINDEX = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_PAGEINDEX";
    
	public static final String EXTRA_SMSBIBLE_STORE = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_STORE";
	
	public static final String EXTRA_SMSBIBLE_MSGID = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_MSGID";
	
	public static final String EXTRA_SMSBIBLE_MSGCOUNT = "cn.com.prinofen.logic.SmsBibleLogic.EXTRA_SMSBIBLE_MSGCOUNT";

	/**
	 * Static cache shared by every instance in the process. Messages are only ever appended to it
	 * in this class, and addStoreSmsBible and delStoreSmsBible change their store flag in place.
	 */
	public static ArrayList<SmsBibleMsg> smslist = new ArrayList<SmsBibleMsg>();

	/**
	 * The service delivers intents with any of these five actions to onHandleAction, so a new
	 * action must be added both here and in the dispatch.
	 */
	public SmsBibleLogic(PrinofenSdkService service) {
		super(service);
		mService = service;
		List<String> actions = new ArrayList<String>();
		actions.add(ACTION_GETSMSBIBLE_INFO);
		actions.add(ACTION_GETSMSBIBLE_STATE);
		actions.add(ACTION_UPDATE_SMSBIBLETAB);
		actions.add(ACTION_STORE_SMSBIBLEMSG);
		actions.add(ACTION_DELETE_SMSBIBLEMSG);
		mService.registerAction(this, actions);
	}

	@Override
	public void onHandleAction(final Intent intent) {
		// Intents with any other action are ignored.
		String action = intent.getAction();
		if (ACTION_GETSMSBIBLE_INFO.equals(action)) {
			doGetSmsBible(intent);
		} else if (ACTION_GETSMSBIBLE_STATE.equals(action)) {
			doGetSmsBibleState(intent);
		} else if (ACTION_UPDATE_SMSBIBLETAB.equals(action)) {
			doUpdateSmsBible(intent);
		} else if (ACTION_STORE_SMSBIBLEMSG.equals(action)) {
			addStoreSmsBible(intent);
		} else if (ACTION_DELETE_SMSBIBLEMSG.equals(action)) {
			delStoreSmsBible(intent);
		}
	}

	private void doGetSmsBibleState(final Intent i) {
		// Uses the "check-app-update-url" key; if it is missing or empty, no request is sent and
		// no broadcast follows.
		String url = NavConfig.getValue(mService, Account.getLoginName(), "check-app-update-url", null);
		if (!TextUtils.isEmpty(url)) {
			StringBuffer sb = new StringBuffer();
			sb.append("<args><client type=\"Android\" version=\"" + ServerConfig.getVersionName(mService) + "\" platform=\"Android\"/>");
			sb.append("<dxbd /></args>");
			HttpRequest request;
			request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {
				@Override
				public void onHttpResponse(HttpResponse response) {
					// 200-数据请求成功;
					if (response.getResponseCode() == 200) {
						byte[] bytes = response.getBytes();
						if (bytes != null && bytes.length > 0) {
							// The parsed String array goes under EXTRA_STATUS_CODE. A non-200
							// response or an empty body sends no broadcast at all.
							String[] status = new SmsBibleParser().parseSmsBibleNotification(new String(bytes));
							i.putExtra(EXTRA_STATUS_CODE, status);
							mService.sendBroadcast(i);
						}
					}
				}
			});
			request.setBody(sb.toString().getBytes());
			request.setReadTimeout(TIMEOUT);
			request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
			request.addHeader("Content-Length", String.valueOf(sb.toString().length()));
			request.addHeader("Accept-Language", "zh-cn");
			mService.sendHttpRequest(request);
		}
	}

	/**
	 * Requests the tab list and syncs it into the tab table. It broadcasts status 1 after a 200
	 * with a body and -1 on any other code. A 200 with an empty body broadcasts nothing.
	 */
	private void doUpdateSmsBible(final Intent i) {
		String url = NavConfig.getValue(mService, Account.getLoginName(), "dxbd-url", null);
		if (!TextUtils.isEmpty(url)) {
			// Both tab id and page index default to 1 when the extra is absent.
			final int id = i.getIntExtra(EXTRA_SMSBIBLE_TABID, 1);
			final int index = i.getIntExtra(EXTRA_SMSBIBLE_PAGEINDEX, 1);
			StringBuffer sb = new StringBuffer();
			sb.append("<args><client type=\"Android\" version=\"" + ServerConfig.getVersionName(mService) + "\" platform=\"android\"/>");
			sb.append("<tab id=\"" + String.valueOf(id) + "\"  pageindex=\"" + String.valueOf(index) + "\"  pagesize=\"" + String.valueOf(1) + "\"/></args>");
			HttpRequest request;
			request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {
				@Override
				public void onHttpResponse(HttpResponse response) {
					// 200-数据请求成功;
					if (response.getResponseCode() == 200) {
						byte[] bytes = response.getBytes();
						if (bytes != null && bytes.length > 0) {
							String result = new String(bytes);
							// The parsed tabs are written to the database before the broadcast, so
							// receivers querying the tab table see the new rows.
							List<SmsBibleTabInfo> list = new SmsBibleParser().parseSmsBible(result, false);
							saveOrUpdateSmsBibleTabList(list);
							i.putExtra(EXTRA_STATUS_CODE, 1);
							mService.sendBroadcast(i);
						}
					}else{
						i.putExtra(EXTRA_STATUS_CODE, -1);
						mService.sendBroadcast(i);
					}
				}
			});
			request.setBody(sb.toString().getBytes());
			request.setReadTimeout(TIMEOUT);
			request.setRequestMethod(HttpRequest.POST);
			mService.sendHttpRequest(request);
		}
	}

	/**
	 * Delivers one page of messages for a tab. It serves the page from smslist when cached entries
	 * match both tab id and page index, and otherwise fetches the page from the server.
	 */
	private void doGetSmsBible(final Intent i) {
		String url = NavConfig.getValue(mService, Account.getLoginName(), "dxbd-url", null);
		if (!TextUtils.isEmpty(url)) {
			// 获取id
			final int id = i.getIntExtra(EXTRA_SMSBIBLE_TABID, 1);
			// 获取页面索引
			final int index = i.getIntExtra(EXTRA_SMSBIBLE_PAGEINDEX, 1);
			// 判断是否有内存缓存
			ArrayList<SmsBibleMsg> listStore = getInfoFormLogic(id, index);
			if (listStore != null && listStore.size() > 0) {
				i.putParcelableArrayListExtra(EXTRA_SMSBIBLE_LIST, listStore);
				mService.sendBroadcast(i);
			} else {
				StringBuffer sb = new StringBuffer();
				sb.append("<args><client type=\"Android\" version=\"" + ServerConfig.getVersionName(mService) + "\" platform=\"android\"/>");
				sb.append("<tab id=\"" + String.valueOf(id) + "\"  pageindex=\"" + String.valueOf(index) + "\"  pagesize=\"" + String.valueOf(PAGESIZE) + "\"/></args>");
				HttpRequest request;
				request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {
					@Override
					public void onHttpResponse(HttpResponse response) {
						// 200-数据请求成功;
						if (response.getResponseCode() == 200) {
							byte[] bytes = response.getBytes();
							if (bytes != null && bytes.length > 0) {
								String result = new String(bytes);
								// 解析xml,获取消息。
								ArrayList<SmsBibleMsg> list = new SmsBibleParser().parseString(result, id, index);
								ArrayList<SmsBibleMsg> store = null;
								if (list != null && list.size() > 0) {
									store = setMsgIsStore(list);
								}
								// When parsing yields nothing, store stays null and the broadcast
								// still goes out with a null list extra.
								i.putParcelableArrayListExtra(EXTRA_SMSBIBLE_LIST, store);
								mService.sendBroadcast(i);
								// The page is cached only after the broadcast. For example, once
								// tab 3 page 2 is fetched, the next request for tab 3 page 2 is
								// answered from smslist with no network call.
								if (store != null && store.size() > 0) {
									// Inside this loop, i is the integer index; it shadows the
									// captured Intent.
									for (int i = 0; i < store.size(); i++) {
										smslist.add(store.get(i));
									}
								}
							}
						} else {
							// Only a non-200 code reaches this branch; a 200 with an empty body
							// broadcasts nothing.
							i.putExtra(EXTRA_SMSBIBLE_FAIL, GET_SMSBIBLE_FAIL);
							mService.sendBroadcast(i);
						}
					}
				});
				request.setBody(sb.toString().getBytes());
				request.setReadTimeout(TIMEOUT);
				request.setRequestMethod(HttpRequest.POST);
				mService.sendHttpRequest(request);
			}
		}
	}

	/**
	 * Scans the whole cache linearly. It returns null only when the cache is empty, and otherwise
	 * a new list, possibly empty, holding the same message objects as the cache, so changes to
	 * them show in smslist.
	 */
	private ArrayList<SmsBibleMsg> getInfoFormLogic(int id, int index) {
		ArrayList<SmsBibleMsg> list = null;
		if (smslist != null && smslist.size() > 0) {
			list = new ArrayList<SmsBibleMsg>();
			int count = smslist.size();
			for (int i = 0; i < count; i++) {
				SmsBibleMsg msg = smslist.get(i);
				if (msg.getId() == id && msg.getPageIndex() == index) {
					list.add(msg);
				}
			}
		}
		return list;
	}

	/**
	 * Inserts a favourite only when both text and code are non-empty and no row with that exact
	 * code and message exists yet, so repeated requests do not duplicate rows. create_time is
	 * stored in epoch milliseconds.
	 */
	private void addStoreSmsBible(Intent i) {
		String msg = i.getStringExtra(EXTRA_SMSBIBLE_MSG);
		String code = i.getStringExtra(EXTRA_SMSBIBLE_MSGCODE);
		ContentResolver resolver = mService.getContentResolver();
		if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(code)) {
			Cursor cursor = null;
			try {
				ContentValues values = new ContentValues();
				cursor = resolver.query(PrinofenContract.SMSBIBLE_MESSAGE_URI,
						null, "code= ? and message=?", new String[] { code,
								msg }, null);
				// A non-null cursor with zero rows is closed here, before the insert, as well as
				// in the finally block.
				if (cursor == null || cursor.getCount() <= 0) {
					if (cursor != null) {
						cursor.close();
					}
					values.clear();
					values.put("message", msg);
					values.put("code", code);
					values.put("create_time", new Date().getTime());
					resolver.insert(PrinofenContract.SMSBIBLE_MESSAGE_URI, values);

				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		// Cached messages are matched on text alone, so every cached entry with the same text is
		// flagged, whatever its code. This runs even when the database step was skipped.
		if (smslist != null && smslist.size() > 0) {
			int count = smslist.size();
			for (int i1 = 0; i1 < count; i1++) {
				SmsBibleMsg lmsg = smslist.get(i1);
				if (lmsg.getMsg().equals(msg)) {
					lmsg.setStore(1);
					smslist.set(i1, lmsg);
				}
			}
		}
	}

	/**
	 * Either delete may run, or both. Rows go by _id when msgid is given, and by the code and
	 * message pair when both are non-empty. Afterwards the store flag is cleared on cached
	 * messages with equal text.
	 */
	private void delStoreSmsBible(Intent i) {
		String msg = i.getStringExtra(EXTRA_SMSBIBLE_MSG);
		String code = i.getStringExtra(EXTRA_SMSBIBLE_MSGCODE);
		String msgid = i.getStringExtra(EXTRA_SMSBIBLE_MSGID);
		ContentResolver resolver = mService.getContentResolver();
		if (!TextUtils.isEmpty(msgid)) {
			resolver.delete(PrinofenContract.SMSBIBLE_MESSAGE_URI, "_id= ?  ",
					new String[] { msgid });
		}
		if (!TextUtils.isEmpty(msg) && !TextUtils.isEmpty(code)) {
			resolver.delete(PrinofenContract.SMSBIBLE_MESSAGE_URI,
					"code= ? and message=?", new String[] { code, msg });
		}
		if (smslist != null && smslist.size() > 0) {
			int count = smslist.size();
			for (int i1 = 0; i1 < count; i1++) {
				SmsBibleMsg lmsg = smslist.get(i1);
				if (lmsg.getMsg().equals(msg)) {
					lmsg.setStore(0);
					smslist.set(i1, lmsg);
				}
			}
		}
	}

	/**
	 * 保存或者更新短信宝典的分类信息。
	 */
	final void saveOrUpdateSmsBibleTabList(List<SmsBibleTabInfo> list) {
		if (list != null && list.size() > 0) {
			ContentResolver resolver = mService.getContentResolver();
			Cursor cursor1 = null;
			Cursor allcursor =null;
			try {
				allcursor = resolver.query(PrinofenContract.SMSBIBLE_TAB_URI,
						null, null, null, null);
				if (allcursor == null || allcursor.getCount() == 0) {
					ContentValues values1 = new ContentValues();
					for (SmsBibleTabInfo info : list) {
						values1.clear();
						// Tabs with an empty name are never written, in either branch.
						if(!TextUtils.isEmpty(info.getName())){
							values1.put("tab_id", info.getId());
							values1.put("name", info.getName());
							values1.put("msgcount",
									info.getMsgCount());
							resolver.insert(PrinofenContract.SMSBIBLE_TAB_URI,
									values1);
						}
					}
				} else if (allcursor != null && allcursor.getCount() > 0) {
					ContentValues values = new ContentValues();
					for (SmsBibleTabInfo info : list) {
						// 获取底层该id的分类
						int tempid = info.getId();
						String tempname = info.getName();
						int tempcount = info.getMsgCount();
						cursor1 = resolver.query(PrinofenContract.SMSBIBLE_TAB_URI, new String[] {
								"tab_id", "name", "msgcount" }, "tab_id=?", new String[] { String.valueOf(tempid) }, null);
						if (cursor1 != null && cursor1.getCount() > 0) {
							if (cursor1.moveToFirst()) {
								String comid = cursor1.getString(0);
								String comname = cursor1.getString(1);
								int comcount = cursor1.getInt(2);
								cursor1.close();
								// 如果名字或数量不相等，更新分类
								if(!TextUtils.isEmpty(tempname)){
									if (!comname.equals(tempname)
											|| tempcount != comcount) {
										values.clear();
										values.put("tab_id", tempid);
										values.put("name", tempname);
										values.put("msgcount", tempcount);
										// comid comes from the matched row, so it equals tempid
										// and the update touches only that tab.
										resolver.update(
												PrinofenContract.SMSBIBLE_TAB_URI,
												values, "tab_id=?",
												new String[] { String
														.valueOf(comid) });

									}
								}
							}
						} else if (cursor1 == null || cursor1.getCount() == 0) {
							values.put("tab_id", tempid);
							values.put("name", tempname);
							values.put("msgcount", tempcount);
							if(!TextUtils.isEmpty(tempname)){
								resolver.insert(PrinofenContract.SMSBIBLE_TAB_URI, values);
							}
							// values is reused across iterations, so it is cleared after each
							// insert attempt.
							values.clear();

						}
						if (cursor1 != null) {
							cursor1.close();
						}
					}

					// 删除多于的分类
					StringBuilder where = new StringBuilder("tab_id not in (");
					String[] ids = new String[list.size()];
					for (int k = 0; k < ids.length; k++) {
						ids[k] = String.valueOf(list.get(k).getId());
						where.append(k == 0 ? "?" : ",?");
					}
					where.append(")");
					resolver.delete(PrinofenContract.SMSBIBLE_TAB_URI, where.toString(), ids);
				}
			} finally {
				if (allcursor != null) {
					allcursor.close();
				}
				if (cursor1 != null) {
					cursor1.close();
				}
			}
		}
	}

	/**
	 * 设置是否是收藏消息
	 */
	final ArrayList<SmsBibleMsg> setMsgIsStore(ArrayList<SmsBibleMsg> list) {
		Cursor cursor = null;
		ContentResolver resolver = mService.getContentResolver();
		ArrayList<SmsBibleMsg> mlist = new ArrayList<SmsBibleMsg>();
		try {

			if (list != null && list.size() > 0) {
				for (SmsBibleMsg msg : list) {
					if (msg != null) {
						String code = msg.getCode();
						String smsmsg = msg.getMsg();
						if (!TextUtils.isEmpty(smsmsg)) {
							if (!TextUtils.isEmpty(code)) {
								cursor = resolver.query(
										PrinofenContract.SMSBIBLE_MESSAGE_URI,
										null, "code= ? and message=?",
										new String[] { code, smsmsg }, null);
								if (cursor != null && cursor.getCount() > 0) {
									msg.setStore(1);
								}
							}
						}
						mlist.add(msg);
						// Each per-message cursor is closed once its count has been read; the
						// finally block covers an exception thrown mid-loop.
						if (cursor != null) {
							cursor.close();
						}
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return mlist;
	}
}
