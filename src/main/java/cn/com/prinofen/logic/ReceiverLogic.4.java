package cn.com.prinofen.logic;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.receiver.BNNotifyCollectionReqArgs;
import cn.com.prinofen.protobuf.receiver.Buddy;
import cn.com.prinofen.protobuf.receiver.ContactGroup;
import cn.com.prinofen.protobuf.receiver.ContactListInfo01;
import cn.com.prinofen.protobuf.receiver.Personal;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSQLiteOpenHelper;
import cn.com.prinofen.store.PrinofenSdkProvider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ReceiverLogic extends BaseLogic {
	private int mCount;
	private static CountDownLatch mLatch = null;
	private final PrinofenSdkService mService;

	private void doNotifyCollection(SocketResponse resp) {
		BNNotifyCollectionReqArgs proto = (BNNotifyCollectionReqArgs) resp
				.getProtoEntity();
		if (proto != null) {
			String type = proto.getType();
			LogF.d("ReceiverLogic", "doNotifyCollection.type = " + type);
			if ("ContactList".equals(type)) {
				ContactListInfo01 contactListInfo = proto.getContactList();
				if (contactListInfo != null) {
					storeOrUpdateContacts(contactListInfo);
					List<Buddy> buddies = contactListInfo.getBuddies();
					storeOrUpdateDgMembers(buddies);
				}
			} else if ("Presence".equals(type)) {
				// handle presence
				ContactListInfo01 contactListInfo = proto.getContactList();
				if (contactListInfo != null) {
					List<Buddy> buddies = contactListInfo.getBuddies();
					if ((buddies != null) && (!buddies.isEmpty())) {
						updatePresence(buddies);
						storeOrUpdateDgMembers(buddies);
						// The proto's buddy list is emptied once presence and member rows are
						// stored.
						buddies.clear();
					}
				}
				if (contactListInfo == null) {
					LogF.d("ReceivePresence", "contact list is null");
				} else {
					LogF.d("ReceivePresence", contactListInfo.toString());
				}
			} else if ("SyncUserInfo".equals(type)) {// 同步用户信息,
				ContactListInfo01 contactListInfo = proto.getContactList();
				if (contactListInfo != null) {
					String userId = String.valueOf(mService.getUserId(-1));

					List<Buddy> buddies = contactListInfo.getBuddies();
					List<Buddy> chatfriends = contactListInfo.getChatfriends();
					List<Buddy> blackList = contactListInfo.getBlackList();

					// Regular buddies and chat friends go through the same path with different
					// relation status values. The blacklist is handled separately.
					syncContactInfo(buddies, -1);
					syncContactInfo(chatfriends, 3);
					syncBlackListContactInfo(blackList);
					// handle contact group
					List<ContactGroup> groups = contactListInfo
							.getContactGroup();
					ContentResolver cr = mService.getContentResolver();
					// When the message carries contact groups, the per-buddy pass below is
					// skipped. The buddies were already applied by syncContactInfo above.
					if (groups != null) {
						for (ContactGroup group : groups) {
							String action = group.getAction();
							if ("add".equals(action)) {
								ContentValues values = new ContentValues();
								values.put("group_id",
										group.getId());
								values.put(
										"group_name",
										group.getName());
								values.put(
										"group_sort_key",
										hanZiZhuanPinYin(group.getName()));
								cr.insert(PrinofenContract.CONTACT_GROUP_URI,
										values);
							} else if ("remove".equals(action)) {
								cr.delete(PrinofenContract.CONTACT_GROUP_URI,
										"group_id=?",
										new String[] { group.getId() });
							} else if ("update".equals(action)) {
								ContentValues values = new ContentValues();
								values.put(
										"group_name",
										group.getName());
								values.put(
										"group_sort_key",
										hanZiZhuanPinYin(group.getName()));
								cr.update(PrinofenContract.CONTACT_GROUP_URI,
										values,
										"group_id=?",
										new String[] { group.getId() });
							}
						}
					} else {
						if (buddies != null) {
							// handle buddy list
							for (Buddy buddy : buddies) {
								// The signed-in user's own entry is never written as a contact.
								if ((userId == null)
										|| (!userId.equals(String.valueOf(buddy
												.getUserId())))) {
									String action = buddy.getAction();
									if ("remove".equals(action)) {
										cr.delete(
												PrinofenContract.CONTACT_URI,
												"user_id=?",
												new String[] { String
														.valueOf(buddy
																.getUserId()) });
									} else if ("add".equals(action)) {
										ContentValues values = new ContentValues();
										fillContent(values, buddy, false);
										cr.insert(PrinofenContract.CONTACT_URI,
												values);
										String relationStatus = buddy
												.getRelationStatus();
										// Only a relation status of "1" announces a newly added
										// buddy.
										if (String.valueOf(1).equals(
												relationStatus)) {
											Intent intent = new Intent(
													"cn.com.prinofen.logic.ReceiverLogic.ACTION_ADD_BUDDY");
											mService.sendBroadcast(intent);
										}
									} else if ("update".equals(action)) {
										ContentValues values = new ContentValues();
										fillContent(values, buddy, false);
										// 如果联系人信息更新（用户名更新等），
										// 那么更新群里的联系人信息
										int userId2 = buddy.getUserId();
										cr.update(
												PrinofenContract.CONTACT_URI,
												values,
												"user_id=?",
												new String[] { String
														.valueOf(userId2) });
										Cursor c = null;
										try {
											c = cr
													.query(PrinofenContract.DISCUSSION_GROUP_MEMBER,
															null,
															"user_id= ?",
															new String[] { String
																	.valueOf(userId2) },
															null);

											// Member rows in discussion groups are refreshed only
											// when this user appears in at least one group.
											if (c != null && c.getCount() > 0) {
												values = new ContentValues();
												buildContentValuesForDgMemberUpdate(
														values, buddy);
												// 同步群联系人信息
												cr.update(
														PrinofenContract.DISCUSSION_GROUP_MEMBER,
														values,
														"user_id=?",
														new String[] { String
																.valueOf(userId2) });
											}
										} finally {
											if (c != null) {
												c.close();
											}
										}
									}
								}

							}
						}
					}
					// handle user's personal info
					Personal self = proto.getPersonal();
					if (self != null) {
						ContentValues values = new ContentValues();
						fillPersonalContentFromSyncUserInfo(values, self,
								userId, proto.getScore());

						// The personal section updates the user row whose _id is the signed-in
						// user id.
						cr.update(PrinofenContract.USER_URI, values,
								"_id=?",
								new String[] { userId });
					}
				}
			}
		}
	}

	private void syncBlackListContactInfo(List<Buddy> buddies) {
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				LogF.d("ReceiverLogic", "sync user info " + buddy.toString());
			}
		}
		String userId = String.valueOf(mService.getUserId(-1));
		ContentResolver cr = mService.getContentResolver();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
				2);
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				String action = buddy.getAction();
				ContentValues values = new ContentValues();
				// Leaving the blacklist clears is_blocked.
				if ("remove".equals(action)) {
					values.put("is_blocked", 0);
					operations.add(ContentProviderOperation
							.newUpdate(PrinofenContract.CONTACT_URI)
							.withValues(values)
							.withSelection(
									"user_id=?",
									new String[] { String.valueOf(buddy
											.getUserId()) }).build());
					try {
						cr.applyBatch("cn.com.prinofen.sdk",
								operations);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (OperationApplicationException e) {
						e.printStackTrace();
					}
				} else if ("add".equals(action)) {
					// Joining the blacklist sets is_blocked, but only on the row owned by the
					// signed-in user.
					values.put("is_blocked", 1);
					cr.update(PrinofenContract.CONTACT_URI, values,
							"ower_id=? AND user_id=?",
							new String[] { userId,
									String.valueOf(buddy.getUserId()) });
					syncRecentData(buddy, getRecentTarget());
				}
			}
			batchInsertGroupRelations(buddies);
		}
	}

	private void syncContactInfo(List<Buddy> buddies, int relationStatus) {
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				LogF.d("ReceiverLogic", "sync user info " + buddy.toString());
			}
		}

		String userId = String.valueOf(mService.getUserId(-1));
		ContentResolver cr = mService.getContentResolver();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(
				2);
		if (buddies != null) {
			for (Buddy buddy : buddies) {
				// The signed-in user's own entry is skipped.
				if (userId != null
						&& userId.equals(String.valueOf(buddy.getUserId()))) {
					continue;
				}

				String action = buddy.getAction();
				ContentValues values = new ContentValues();
				fillContent(values, buddy, relationStatus);
				// Removing a buddy also deletes the recent conversation that targets them. The
				// delete broadcast carries the user id as the "userId" extra.
				if ("remove".equals(action)) {
					operations.add(ContentProviderOperation
							.newDelete(PrinofenContract.CONTACT_URI)
							.withSelection(
									"user_id=?",
									new String[] { String.valueOf(buddy
											.getUserId()) }).build());
					// delete recent
					operations.add(ContentProviderOperation
							.newDelete(PrinofenContract.RECENT_CONVERSATION_URI)
							.withSelection(
									"target=?",
									new String[] { String.valueOf(buddy
											.getUserId()) }).build());
					// 发送删除好友的广播
					Intent intent = new Intent(
							"cn.com.prinofen.logic.ReceiverLogic.ACTION_DELETE_BUDDY");
					intent.putExtra("userId", buddy.getUserId());
					mService.sendBroadcast(intent);
					LogF.d("delete",
							"--- delete contactId = " + buddy.getUserId());
					try {
						cr.applyBatch("cn.com.prinofen.sdk",
								operations);
					} catch (RemoteException e) {
						e.printStackTrace();
					} catch (OperationApplicationException e) {
						e.printStackTrace();
					}

				} else if ("add".equals(action)) {
					cr.insert(PrinofenContract.CONTACT_URI, values);
					LogF.d("ReceiverLogic", "----add---" + values);
					syncRecentData(buddy, getRecentTarget());
				} else if ("update".equals(action)) {
					// Stored names are merged in first, so fields missing from the update keep
					// their current values in the row.
					setSortKeyName(buddy.getUserId(), values);
					cr.update(PrinofenContract.CONTACT_URI, values,
							"ower_id=? AND user_id=?",
							new String[] { userId,
									String.valueOf(buddy.getUserId()) });
					LogF.d("ReceiverLogic", "--syncContactInfo--update---" + values);
				}
			}

			batchInsertGroupRelations(buddies);
		}
	}

	@SuppressLint("UseSparseArrays")
	private void storeOrUpdateDgMembers(List<Buddy> mlist) {
		ContentResolver cr = mService.getContentResolver();
		Map<Integer, String> contactIds = new HashMap<Integer, String>();
		Cursor c = null;
		try {
			c = cr.query(
					PrinofenContract.DISCUSSION_GROUP_MEMBER,
					new String[] { "version",
							"user_id",
							"protrait_crc" }, null, null,
					null);
			if (c != null && c.moveToFirst()) {
				do {
					String version = c.getString(c
							.getColumnIndex("version"));
					int userIdPos = c
							.getColumnIndex("user_id");
					int userId = c.getInt(userIdPos);
					String oldPcrc = c
							.getString(c
									.getColumnIndex("protrait_crc"));
					contactIds.put(userId, version);

					boolean hasDel = true;
					int len = mlist.size();
					// Stops at the first buddy with this user id. Later duplicates in the list are
					// not looked at.
					for (int i = 0; i < len; i++) {
						if (hasDel == false) {
							break;
						}
						Buddy buddy = mlist.get(i);
						if (userId == buddy.getUserId()) {
							hasDel = false;
							if (TextUtils.isEmpty(version)
									|| !version.equals(String.valueOf(buddy
											.getPersonalVersion()))) {
								String pCrc = buddy.getPortraitCrc();
								ContentValues values = new ContentValues();
								buildContentValuesForDgMemberUpdate(values,
										buddy);
								// An empty incoming portrait CRC leaves need_download_photo as
								// stored. Otherwise the photo is flagged for download only when
								// the CRC changed.
								if (!TextUtils.isEmpty(pCrc)) {
									if (pCrc.equals(oldPcrc)) {
										values.put(
												"need_download_photo",
												0);
									} else {
										values.put(
												"need_download_photo",
												1);
									}
								}
								cr.update(
										PrinofenContract.DISCUSSION_GROUP_MEMBER,
										values,
										"user_id=?",
										new String[] { String.valueOf(buddy
												.getUserId()) });
							}
						}
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			LogF.d("ReceiverLogic", "update dg member has exception:" + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
			}
		}
		if (mlist != null) {
			for (Buddy buddy : mlist) {
				if (!contactIds.containsKey(buddy.getUserId())) {
					ContentValues values = new ContentValues();
					buildContentValuesForDgMemberInsert(values, buddy);
					cr.insert(PrinofenContract.DISCUSSION_GROUP_MEMBER, values);
				}
			}
		}
	}

	/**
	 * New members start with an empty photo path and need_download_photo set to 1, so their
	 * portrait is fetched later. member_id and user_id both hold the buddy's user id.
	 */
	private void buildContentValuesForDgMemberInsert(ContentValues values,
			Buddy buddy) {
		LogF.d("lihua", buddy.toString());
		values.put("member_id", buddy.getUserId());
		values.put("local_name", buddy.getLocalName());
		values.put("need_download_photo",
				1);
		values.put("nick_name", buddy.getNickName());
		values.put("photo_path", "");

		values.put("protrait_crc", buddy.getPortraitCrc());
		values.put("sid", buddy.getSid());
		values.put("uri", buddy.getUri());
		values.put("user_id", buddy.getUserId());
		values.put("version", buddy.getPersonalVersion());
		values.put("ower_id", mService.getUserId(-1));
		PrinofenSdkProvider.SetBaseSortKey(values, new String[] {
				"local_name",
				"nick_name", "sid" });
	}

	/**
	 * Only non-null fields are copied, so fields absent from the buddy keep their stored values. A
	 * personal version of 0 is treated as absent.
	 */
	private void buildContentValuesForDgMemberUpdate(ContentValues values,
			Buddy buddy) {
		// 这里不更新photoPath

		if (buddy.getLocalName() != null) {
			values.put("local_name", buddy.getLocalName());
		}

		if (buddy.getNickName() != null) {
			values.put("nick_name", buddy.getNickName());
		}

		if (buddy.getPortraitCrc() != null) {
			values.put("protrait_crc",
					buddy.getPortraitCrc());
		}

		if (buddy.getPersonalVersion() != 0) {
			values.put("version",
					buddy.getPersonalVersion());
		}

		if (buddy.getUri() != null) {
			values.put("uri", buddy.getUri());
		}
		PrinofenSdkProvider.SetBaseSortKey(values, new String[] {
				"local_name",
				"nick_name", });

	}

	/**
	 * Presence writes wait for the latch first. mCount is a running total across calls and is used
	 * only in the timing log.
	 */
	private void updatePresence(List<Buddy> buddies) {
		waitForAccess();
		mCount += buddies.size();
		batchUpdatePresence(buddies);
	}

	private void batchUpdatePresence(List<Buddy> bodies) {
		final int size = bodies.size();
		LogF.d("contact_count_tag", "begin batchUpdatePresence,size= "
				+ size);

		ContentResolver cr = mService.getContentResolver();
		long startTime = System.currentTimeMillis();

		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				Buddy buddy = bodies.get(i);
				String[] selectionArgs = new String[] { String.valueOf(buddy
						.getUserId()),
						String.valueOf(buddy.getPersonalVersion()) };

				String userId = String.valueOf(mService.getUserId(-1));
				if ((userId != null)
						&& (userId.equals(String.valueOf(buddy.getUserId())))) {
					// The signed-in user's own presence goes to the user table. It is written only
					// when fillPersonalContentFromPresence reports that it filled something.
					selectionArgs = new String[] { userId, };
					if (userId.equals(String.valueOf(buddy.getUserId()))) {
						ContentValues values = new ContentValues();
						if (fillPersonalContentFromPresence(values, buddy,
								userId)) {
							cr.update(PrinofenContract.USER_URI, values,
									"_id=?",
									selectionArgs);
						}
					}
				} else {
					// Contacts other than the signed-in user are written straight to the contact
					// table. The where clause keeps only rows whose stored version differs from
					// the buddy's personal version, or is null. For example, with selectionArgs
					// {"1001", "7"}, a row already at version 7 is left untouched.
					if (bodies.size() == 1) {
						LogF.d("contact_tag", bodies.get(0).toString());
					}
					ContentValues values = new ContentValues();
					fillContent(values, buddy, false);

					// This must run before user_id is removed. setSortKeyName reads user_id back
					// from values and unboxes it into an int.
					setSortKeyName(buddy.getUserId(), values);

					PrinofenSdkProvider.resetContactValues(values);
					// The key column is only a filter here and is not rewritten in the row.
					values.remove("user_id");

					SQLiteDatabase mDb = PrinofenSQLiteOpenHelper.getInstance(
							mService).getWritableDatabase();

					int count = mDb
							.update("contact",
									values,
									"user_id=? and (version != ? or version is null)",
									selectionArgs);
					LogF.d("ReceiverLogic", "--batchUpdatePresence--update---,count=" + count
							+ " , values = " + values);
				}
			}
		}
		int operationSize = operations.size();
		if (operationSize > 0) {
			try {
				cr.applyBatch("cn.com.prinofen.sdk", operations);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}

		long ued = System.currentTimeMillis() - startTime;
		LogF.d("contact_tag", "update batch presence,use time = " + ued
				+ " size=" + size + " total presence count = " + mCount);

		// The direct database writes above raise no provider notification. Observers of the
		// contact list and the group view are told here instead.
		if (operationSize == 0) {
			cr.notifyChange(PrinofenContract.CONTACT_URI, null);
			cr.notifyChange(PrinofenContract.CONTACT_GROUP_VIEW_URI, null);
		}
	}

	/**
	 * Fills in each name field that is missing from values with the nonblank value from the stored
	 * contact row. Only the first matching row is used. Nothing happens if values is empty, or if
	 * none of local_name, nick_name, mobile_no or sid is present.
	 */
	private void setSortKeyName(int userId, ContentValues values) {
		if ((values == null) || (values.size() == 0)) {
			return;
		}

		String localName = values
				.getAsString("local_name");
		String nickName = values
				.getAsString("nick_name");
		String mobilNo = values
				.getAsString("mobile_no");

		String sid = values.getAsString("sid");

		if ((localName == null) && (nickName == null) && (mobilNo == null)
				&& (sid == null)) {
			return;
		}

		Cursor cursor = null;
		try {
			String[] projection = new String[] { "local_name",
					"nick_name",
					"mobile_no", "sid", };

			ContentResolver cr = mService.getContentResolver();
			cursor = cr.query(PrinofenContract.CONTACT_URI, projection,
					"user_id= ?",
					new String[] { String.valueOf(userId) }, null);

			if ((cursor != null) && (cursor.moveToFirst())) {
				localName = cursor.getString(0);
				nickName = cursor.getString(1);
				mobilNo = cursor.getString(2);
				sid = cursor.getString(3);

				if ((localName != null) && (localName.trim().length() != 0)) {
					if (values
							.getAsString("local_name") == null) {
						values.put("local_name", localName);
					}
				}

				if ((nickName != null) && (nickName.trim().length() != 0)) {
					if (values
							.getAsString("nick_name") == null) {
						values.put("nick_name", nickName);
					}
				}

				if ((mobilNo != null) && (mobilNo.trim().length() != 0)) {
					if (values
							.getAsString("mobile_no") == null) {
						values.put("mobile_no", mobilNo);
					}
				}

				// Unlike the other fields, an empty incoming sid also counts as missing and is
				// replaced.
				if ((sid != null) && (sid.trim().length() != 0)) {
					if (TextUtils.isEmpty(values
							.getAsString("sid"))) {
						values.put("sid", sid);
					}
				}

				int curUserId = values
						.getAsInteger("user_id");

				// The recent conversation title follows local_name, falling back to nick_name. A
				// blank result leaves the title unchanged.
				if (curUserId > 0) {
					localName = values
							.getAsString("local_name");
					if ((localName == null) || (localName.trim().length() == 0)) {
						localName = values
								.getAsString("nick_name");
					}

					if ((localName != null) && (localName.trim().length() > 0)) {
						updateRecentDisplay(String.valueOf(curUserId), localName);
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private void updateRecentDisplay(String userId, String title) {
		if (!TextUtils.isEmpty(userId)) {
			ContentValues values = new ContentValues();

			if ((title != null) && title.trim().length() > 0) {
				values.put("display_title", title);
				mService.getContentResolver().update(
						PrinofenContract.RECENT_CONVERSATION_URI,
						values,
						"target=?",
						new String[] { String.valueOf(userId) });
			}
		}
	}

	/**
	 * Blocks until the shared static latch has counted down, when one is set. An interrupt is only
	 * logged and the wait is retried, so this returns only once the latch opens; with no latch it
	 * returns at once.
	 */
	private void waitForAccess() {
		if (mLatch != null) {
			while (true) {
				try {
					mLatch.await();
					break;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
