package cn.com.prinofen.logic;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.com.prinofen.LogF;
import cn.com.prinofen.protobuf.receiver.Buddy;
import cn.com.prinofen.protobuf.receiver.ContactGroup;
import cn.com.prinofen.protobuf.receiver.ContactListInfo01;
import cn.com.prinofen.protobuf.receiver.Personal;
import cn.com.prinofen.protobuf.receiver.UserInfoScore;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.store.PrinofenSdkProvider;
import cn.com.prinofen.util.MatcherUtil;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

public class ReceiverLogic extends BaseLogic {
	private final PrinofenSdkService mService;
	private int mContactCount;
	private StringBuffer allContactBuffer;
	private String mVersion;
	private int mGroupCount;
	private List<Integer> mBlackBuddies;
	private static CountDownLatch mLatch = null;

	/**
	 * deal with contact data
	 */
	private void storeOrUpdateContacts(ContactListInfo01 contactList) {
		// The latch is static, so all instances share it. It is created on the first call and
		// counted down when the last page is stored. Once it reaches zero it stays open for every
		// later sync.
		if (mLatch == null) {
			mLatch = new CountDownLatch(1);
		}
		// An id of -1 means there is no owner, so nothing is stored and rows are never written
		// under owner -1.
		String ownerId = String.valueOf(mService.getUserId(-1));
		if ("-1".equals(ownerId)) {
			LogF.d("contact_tag", "storeOrUpdateContacts,userId is -1.return");
			return;
		}
		LogF.d("contact_tag", "current package index = "
				+ contactList.getPageIndex() + " total package count = "
				+ contactList.getPageCount());
		ContentResolver resolver = mService.getContentResolver();
		List<ContactGroup> contactGroups = contactList.getContactGroup();
		// Page 1 starts a sync. It resets the id buffer, keeps the version for the last page, and
		// counts the stored groups and contacts. That contact count decides the insert or update
		// path for every page of this sync.
		if (contactList.getPageIndex() == 1) {
			allContactBuffer = new StringBuffer();
			allContactBuffer.append("(");
			mVersion = contactList.getVersion();

			Cursor queryGroupCursor = null;
			try {
				queryGroupCursor = resolver.query(
						PrinofenContract.CONTACT_GROUP_URI, null, null, null,
						null);
				if (queryGroupCursor != null)
					mGroupCount = queryGroupCursor.getCount();
			} finally {
				if (queryGroupCursor != null)
					queryGroupCursor.close();
			}

			Cursor queryContactCountCursor = null;
			try {
				queryContactCountCursor = resolver.query(
						PrinofenContract.CONTACT_URI, null, null, null, null);
				if (queryContactCountCursor != null) {
					mContactCount = queryContactCountCursor.getCount();
				}
			} finally {
				if (queryContactCountCursor != null)
					queryContactCountCursor.close();
			}

			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			if (contactGroups != null && !contactGroups.isEmpty()) {
				// Existing groups are renamed or queued for insert, and stale groups and their
				// relations are pruned. This is only done when the group table already has rows.
				if (mGroupCount > 0) {
					StringBuffer buffer = new StringBuffer();
					List<String> groupIds = new ArrayList<String>();
					buffer.append("(");
					for (ContactGroup group : contactGroups) {
						buffer.append("?,");
						groupIds.add(group.getId());
						try {
							ContentValues contentValues = new ContentValues();
							contentValues.put("group_name",
									group.getName());
							contentValues.put("group_sort_key", hanZiZhuanPinYin(group.getName()));
							int count = resolver.update(
									PrinofenContract.CONTACT_GROUP_URI,
									contentValues,
									"group_id=?",
									new String[] { group.getId() });
							LogF.d("contact_tag", "update group,name="
									+ group.getName() + " id=" + group.getId()
									+ " count =" + count);
							// No row was updated, so the group is new and is queued as an insert
							// with its id.
							if (count <= 0) {
								contentValues.put(
										"group_id",
										group.getId());
								ContentProviderOperation operation = ContentProviderOperation
										.newInsert(PrinofenContract.CONTACT_GROUP_URI)
										.withValues(contentValues).build();
								operations.add(operation);
							}
						} catch (Throwable throwable) {
							throw throwable;
						}
					}
					// There is one placeholder per server group plus one more for group "0", so
					// group "0" is never pruned. For example, groups 11 and 12 give "(?,?,?)" with
					// args 11, 12, "0".
					buffer.append("?)");
					groupIds.add("0");
					String[] groupIdArgs = groupIds
							.toArray(new String[groupIds.size()]);
					int deletedGroupCount = resolver.delete(
							PrinofenContract.CONTACT_GROUP_URI,
							"group_id not in "
									+ buffer.toString(),
							groupIdArgs);
					int relation = resolver.delete(
							PrinofenContract.CONTACT_GROUP_RELATION_URI,
							"group_id not in "
									+ buffer.toString(),
							groupIdArgs);
					LogF.d("contact_tag", "delete group count = "
							+ deletedGroupCount + ",relationCount=" + relation
							+ " delete not in id = " + groupIds.toString());
				}
				for (ContactGroup contactGroup : contactGroups) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("group_id",
							contactGroup.getId());
					contentValues.put("group_name",
							contactGroup.getName());
					contentValues.put("group_sort_key", hanZiZhuanPinYin(contactGroup.getName()));
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(PrinofenContract.CONTACT_GROUP_URI).withValues(contentValues)
							.build();
					operations.add(operation);
				}
				LogF.d("contact_tag", "insert CONTACT_GROUP_URI"
						+ ",count = " + operations.size());
			}
			// Batch failures are only logged, and the broadcast below is still sent.
			try {
				resolver.applyBatch("cn.com.prinofen.sdk",
						operations);
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
			// This announces that the first page's groups have been stored, before any buddies
			// from page 1 are written.
			Intent intent = new Intent(
					"first_batch_buddy_update_finish");
			mService.sendBroadcast(intent);
		}
		// Buddies, chat friends and blacklist of this package
		List<Buddy> buddies = contactList.getBuddies();
		List<Buddy> chatFriends = contactList.getChatfriends();
		List<Buddy> blacklist = contactList.getBlackList();
		// The blacklist collects over all pages of a sync so that updateBuddies can skip those ids
		// on any page.
		if (blacklist != null && blacklist.size() > 0) {
			if (mBlackBuddies == null) {
				mBlackBuddies = new ArrayList<Integer>();
			}
			for (Buddy buddy : blacklist) {
				mBlackBuddies.add(buddy.getUserId());
			}
		}
		// An empty contact table takes the bulk-insert path. Chat friends go in with list type 3
		// and buddies with -1. Ids are only collected for pruning when contacts already exist.
		if (mContactCount <= 0) {
			insertBuddies(buddies, -1);
			insertBuddies(chatFriends, 3);
		} else {
			if (buddies != null && buddies.size() > 0) {
				for (Buddy buddy : buddies) {
					allContactBuffer.append(buddy.getUserId()).append(",");
				}
				updateBuddies(buddies);
			}
			if (chatFriends != null && chatFriends.size() > 0) {

				for (Buddy buddy : chatFriends) {
					allContactBuffer.append(buddy.getUserId()).append(",");
				}
				updateBuddies(chatFriends);
			}
		}
		// Delete the contacts that are not in the server's list
		if (contactList.getPageIndex() == contactList.getPageCount()
				&& mContactCount > 0) {
			allContactBuffer.deleteCharAt(allContactBuffer.length() - 1);
			allContactBuffer.append(")");
			LogF.d("contact_tag", "allContactBuffer = " + allContactBuffer);
			int delCount = resolver.delete(
					PrinofenContract.CONTACT_URI,
					"user_id not in "
							+ allContactBuffer.toString(), null);
			int relCount = resolver.delete(
					PrinofenContract.CONTACT_GROUP_RELATION_URI,
					"user_id not in "
							+ allContactBuffer.toString()
							+ " and ower_id=?", new String[] { ownerId });
			LogF.d("contact_tag", "delete contact count = " + delCount
					+ " relCount = " + relCount);
		}
		// After all, contact update is complete
		if (contactList.getPageIndex() == contactList.getPageCount()) {
			ContentValues values = new ContentValues();
			values.put("contact_version", mVersion);
			int updateNum = resolver.update(PrinofenContract.USER_URI, values,
					"_id=?", new String[] { ownerId });
			mLatch.countDown();
			LogF.d("contact_tag",
					"contact has save update,can update precence,version = "
							+ mVersion + " updateNum=" + updateNum);
			if (mBlackBuddies != null) {
				mBlackBuddies.clear();
				mBlackBuddies = null;
			}
		}

	}

	private void batchDeleteContactGroupRelationByUserIds(List<Buddy> buddies) {
		int size;
		if (buddies == null || buddies.isEmpty()) {
			return;
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("(");
		// The first buddy's id is always written, and ids of buddies with a non-empty contact list
		// id are added after it. For example, buddy 5 with list "1" and buddy 7 with none give
		// "(5,5)", so the first id may repeat. Only buddies with a list id add a comma.
		buffer.append(buddies.get(0).getUserId());
		size = buddies.size();
		for (int index = 0; index < size; index++) {
			if (!TextUtils.isEmpty(buddies.get(index).getContactListId())) {
				buffer.append(",");
				buffer.append(buddies.get(index).getUserId());
			}
		}
		buffer.append(")");
		// A comma means at least one buddy carries a contact list id. A lone "(5)" deletes
		// nothing, so relations are cleared only when new ones are about to be written.
		if (buffer.toString().contains(",")) {
			mService.getContentResolver().delete(
					PrinofenContract.CONTACT_GROUP_RELATION_URI,
					"user_id IN "
							+ buffer.toString(), null);
		}
		buffer.delete(0, buffer.length());
	}

	/**
	 * insert buddies
	 * 
	 * @param buddies
	 *            buddies which from the server
	 * @param listType
	 *            the list type of the buddies
	 */
	private void insertBuddies(List<Buddy> buddies, int listType) {
		long beginTime = System.currentTimeMillis();
		if (buddies == null || buddies.isEmpty()) {
			return;
		}
		String ownerId = String.valueOf(mService.getUserId(-1));
		if (TextUtils.equals(ownerId, "-1")) {
			return;
		}
		batchDeleteContactGroupRelationByUserIds(buddies);
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		if (buddies != null && buddies.size() > 0) {
			for (int index = 0; index < buddies.size(); index++) {
				Buddy buddy = buddies.get(index);
				// The owner's own entry in the list is never stored as a contact.
				if (!ownerId.equals(String.valueOf(buddy.getUserId()))) {
					ContentValues contentValues = new ContentValues();
					if (3 != listType) {
						fillContent(contentValues, buddy, true);

					} else {
						fillContent(contentValues, buddy, listType);

					}
					// update recent display title data
					final String nameTmp = contentValues
							.getAsString("local_name");
					// The recent title falls back from local name to nick name, then mobile
					// number, then sid. If all of them are empty, the title is left as it is.
					String name_tmp = (TextUtils.isEmpty(nameTmp) ? contentValues
							.getAsString("nick_name")
							: nameTmp);
					if (TextUtils.isEmpty(name_tmp)) {
						name_tmp = contentValues
								.getAsString("mobile_no");
					}
					if (TextUtils.isEmpty(name_tmp)) {
						name_tmp = contentValues
								.getAsString("sid");
					}
					if (!TextUtils.isEmpty(name_tmp)) {
						updateRecentDisplay(String.valueOf(buddy.getUserId()),
								name_tmp);
					}
					// The owner is set before resetContactValues, so that call sees the complete
					// row.
					contentValues.put("ower_id", ownerId);
					PrinofenSdkProvider.resetContactValues(contentValues);
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(PrinofenContract.CONTACT_URI)
							.withValues(contentValues).build();
					operations.add(operation);

					ContentValues groupRelationValues = new ContentValues();
					String contactListId = buddy.getContactListId();
					groupRelationValues.put("ower_id",
							ownerId);
					if (!TextUtils.isEmpty(contactListId)) {
						// A list id such as "12;abc" becomes relations to groups 12 and 0, because
						// any part that is not all digits maps to group 0. The same values object
						// is reused, and each put overwrites the previous group id.
						if (contactListId.contains(";")) {
							String[] split = contactListId.split(";");
							int size = split.length;
							for (int i = 0; i < size; i++) {
								if (!MatcherUtil.isDigit(split[i])) {
									split[i] = "0";
								}
								groupRelationValues.put(
										"group_id",
										split[i]);
								groupRelationValues
										.put("user_id",
												buddy.getUserId());
								ContentProviderOperation operation2 = ContentProviderOperation
										.newInsert(
												PrinofenContract.CONTACT_GROUP_RELATION_URI)
										.withValues(groupRelationValues).build();
								operations.add(operation2);
							}
						} else {
							if (!MatcherUtil.isDigit(contactListId)) {
								contactListId = "0";
							}
							groupRelationValues.put(
									"group_id",
									contactListId);
							groupRelationValues.put(
									"user_id",
									buddy.getUserId());
							ContentProviderOperation operation2 = ContentProviderOperation
									.newInsert(PrinofenContract.CONTACT_GROUP_RELATION_URI)
									.withValues(groupRelationValues).build();
							operations.add(operation2);
						}
					}
				}
			}
		}

		// All contact and relation inserts for this list go in one batch. A failure is only
		// logged.
		try {
			mService.getContentResolver().applyBatch(
					"cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		LogF.d("contact_tag", "batch insert finish,size = " + operations.size()
				+ "time = " + (System.currentTimeMillis() - beginTime));

	}

	/**
	 * update buddies
	 */
	private void updateBuddies(List<Buddy> buddies) {
		String ownerId = String.valueOf(mService.getUserId(-1));
		if (TextUtils.equals(ownerId, "-1")) {
			return;
		}
		ContentResolver resolver = mService.getContentResolver();
		StringBuffer buddyIdBuffer = new StringBuffer();
		buddyIdBuffer.append("(");
		// Blacklisted ids are left out of the lookup, so they are never matched or updated here.
		for (Buddy buddy : buddies) {
			if (mBlackBuddies != null
					&& mBlackBuddies.contains(buddy.getUserId()))
				continue;
			buddyIdBuffer.append(buddy.getUserId()).append(",");
		}
		buddyIdBuffer.deleteCharAt(buddyIdBuffer.length() - 1);
		buddyIdBuffer.append(")");
		Cursor cursor = null;
		try {
			cursor = resolver.query(PrinofenContract.CONTACT_URI, new String[] {
					"user_id",
					"local_name" },
					"user_id in "
							+ buddyIdBuffer.toString(), null, null);
			// When none of these buddies has a stored row yet, the method returns here and inserts
			// none of them.
			if (cursor == null || !cursor.moveToFirst())
				return;
			batchDeleteContactGroupRelationByUserIds(buddies);
			do {
				int userId = cursor.getInt(0);
				String localNameOld = cursor.getString(1);
				Iterator<Buddy> it = buddies.iterator();
				while (it.hasNext()) {
					final Buddy buddy = it.next();
					if (buddy.getUserId() != userId)
						continue;
					ContentValues values = new ContentValues();
					// Only a changed local name is written, and its pinyin columns are rebuilt
					// with it.
					if (!TextUtils.equals(localNameOld, buddy.getLocalName())) {
						values.put("local_name",
								buddy.getLocalName());
					}
					if (values.size() > 0) {
						if (values.getAsString("local_name") != null)
							PrinofenSdkProvider.resetPinyinValue(values,
									buddy.getLocalName());
						int count = resolver.update(
								PrinofenContract.CONTACT_URI,
								values,
								"user_id=?",
								new String[] { String.valueOf(buddy
										.getUserId()) });
						LogF.d("contact_tag", "buddy localName change,"
								+ "from [" + localNameOld + "]  to "
								+ buddy.getLocalName() + " update count = "
								+ count);
					}
					ContentValues groupRelationValues = new ContentValues();
					String contactListId = buddy.getContactListId();
					groupRelationValues.put("ower_id",
							ownerId);
					if (!TextUtils.isEmpty(contactListId)) {
						if (contactListId.contains(";")) {
							String[] split = contactListId.split(";");
							int size = split.length;
							for (int i = 0; i < size; i++) {
								if (!MatcherUtil.isDigit(split[i])) {
									split[i] = "0";
								}
								groupRelationValues.put(
										"group_id",
										split[i]);
								groupRelationValues
										.put("user_id",
												buddy.getUserId());
								resolver.insert(
										PrinofenContract.CONTACT_GROUP_RELATION_URI,
										groupRelationValues);
								LogF.d("contact_tag",
										"ContactGroupRelation add,content = "
												+ groupRelationValues);
							}
						} else {
							if (!MatcherUtil.isDigit(contactListId)) {
								contactListId = "0";
							}
							groupRelationValues.put(
									"group_id",
									contactListId);
							groupRelationValues.put(
									"user_id",
									buddy.getUserId());
							resolver.insert(
									PrinofenContract.CONTACT_GROUP_RELATION_URI,
									groupRelationValues);
							LogF.d("contact_tag",
									"ContactGroupRelation add,content = "
											+ groupRelationValues);
						}
					}
					// Removing the matched buddy shrinks the caller's list in place, which is what
					// lets the loop after the cursor treat the remainder as new. The break is
					// needed because the iterator must not be used again after the removal.
					it.remove();
					break;
				}
			} while (cursor.moveToNext());
			// Matched buddies were removed from the caller's list above, so whatever remains here
			// has no stored row yet and is inserted as a new contact, skipping blacklisted ones
			// and the owner.
			if (!buddies.isEmpty()) {
				for (Buddy buddy : buddies) {
					if (null != mBlackBuddies
							&& mBlackBuddies.contains(buddy.getUserId()))
						continue;
					if (ownerId.equals(String.valueOf(buddy.getUserId())))
						continue;
					ContentValues values = new ContentValues();
					fillContent(values, buddy, false);
					PrinofenSdkProvider.resetContactValues(values);
					values.put("ower_id", ownerId);
					resolver.insert(PrinofenContract.CONTACT_URI, values);
					LogF.d("contact_tag", "add buddy,content = " + buddy);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	private void batchInsertGroupRelations(List<Buddy> buddies) {
		batchDeleteContactGroupRelationByUserIds(buddies);
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		// Relations are flushed every 400 operations and after the last buddy. The list is cleared
		// even when a batch fails, so failed operations are not retried.
		int operationCountPerTime = 400;
		int size = buddies.size();
		for (int index = 0; index < size; index++) {
			Buddy buddy = buddies.get(index);
			String contactListId = buddy.getContactListId();
			if (!TextUtils.isEmpty(contactListId)) {
				if (contactListId.contains(";")) {
					String[] split = contactListId.split(";");
					int len = split.length;
					for (int i = 0; i < len; i++) {
						if (!MatcherUtil.isDigit(split[i])) {
							split[i] = "0";
						}
						ContentValues values = new ContentValues();
						values.put("user_id",
								buddy.getUserId());
						values.put("group_id", split[i]);
						ContentProviderOperation operation = ContentProviderOperation
								.newInsert(PrinofenContract.CONTACT_GROUP_RELATION_URI)
								.withValues(values).build();
						operations.add(operation);
					}
				} else {
					if (!MatcherUtil.isDigit(contactListId)) {
						contactListId = "0";
					}
					ContentValues values = new ContentValues();
					values.put("user_id",
							buddy.getUserId());
					values.put("group_id", contactListId);
					ContentProviderOperation operation = ContentProviderOperation
							.newInsert(PrinofenContract.CONTACT_GROUP_RELATION_URI)
							.withValues(values).build();
					operations.add(operation);
				}
			}
			// batch insert,400 entries per time
			if (operations.size() >= operationCountPerTime || index == size - 1) {
				long beginTime = System.currentTimeMillis();
				LogF.d("ContactTag", "--begin batch insert," + "size="
						+ operations.size());
				try {
					mService.getContentResolver().applyBatch(
							"cn.com.prinofen.sdk", operations);
					LogF.d("ContactTag",
							"--batch insert finish,time="
									+ (System.currentTimeMillis() - beginTime));
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				}
				operations.clear();
			}
		}
	}

	private Set<String> getRecentTarget() {
		Set<String> targetSet = new HashSet<String>();
		Cursor cursor = null;
		try {
			cursor = mService.getContentResolver().query(
					PrinofenContract.RECENT_CONVERSATION_URI,
					new String[] { "target" },
					null, null, null);
			// With no rows the result is an empty set, never null.
			if (cursor == null || !cursor.moveToFirst())
				return targetSet;
			do {
				targetSet.add(cursor.getString(0));
			} while (cursor.moveToNext());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return targetSet;
	}

	/**
	 * sync the display title of the recent conversation with the buddy's name
	 * 
	 * @param buddy
	 *            the buddy whose name is used
	 * @param recentTarget
	 *            targets of the recent conversations
	 */
	private void syncRecentData(Buddy buddy, Set<String> recentTarget) {
		int userId = buddy.getUserId();
		// Only buddies that already have a recent conversation get their title synced.
		if (recentTarget.isEmpty()
				|| !recentTarget.contains(String.valueOf(userId))) {
			return;
		}
		// The display name falls back from local name to nick name, then mobile number. When all
		// three are null, nothing is updated.
		String displayName = buddy.getLocalName();
		if (displayName == null) {
			displayName = buddy.getNickName();
		}
		if (displayName == null) {
			displayName = buddy.getMobileNo();
		}
		ContentValues values = new ContentValues();
		if (displayName != null) {
			values.put("display_title",
					displayName);
			mService.getContentResolver().update(
					PrinofenContract.RECENT_CONVERSATION_URI, values,
					"target=?",
					new String[] { String.valueOf(userId) });
			LogF.d("ContactTag", "update recent table,displayTitle="
					+ displayName);
		}
	}

	private boolean fillPersonalContentFromPresence(ContentValues values,
			Buddy buddyInfo, String userId) {
		// The method returns true when at least one of nick name, impresa, portrait CRC or mobile
		// number was present.
		boolean success = false;
		if (buddyInfo.getNickName() != null) {
			success = true;
			values.put("nick_name", buddyInfo.getNickName());
		}
		if (buddyInfo.getImpresa() != null) {
			if (!success) {
				success = true;
			}
			values.put("impresa", buddyInfo.getImpresa());
		}
		if (buddyInfo.getPortraitCrc() != null) {
			if (!success) {
				success = true;
			}
			values.put("portrait_crc", buddyInfo.getPortraitCrc());
			Cursor c = null;
			String oldCrc = null;
			try {
				c = mService.getContentResolver().query(PrinofenContract.USER_URI,
						new String[] { "portrait_crc" }, "_id=?",
						new String[] { userId }, null);
				if (c != null && c.moveToFirst()) {
					oldCrc = c.getString(c.getColumnIndex("portrait_crc"));
				}
				// Photo sync is flagged when the CRC differs from the stored one, and also when
				// the user row or its CRC is missing.
				if (!buddyInfo.getPortraitCrc().equals(oldCrc)) {
					values.put("need_sync_photo", 1);
				}
			} finally {
				if (c != null)
					c.close();
			}
		}
		if (buddyInfo.getMobileNo() != null) {
			if (!success) {
				success = true;
			}
			values.put("mobile_no", buddyInfo.getMobileNo());
		}
		return success;
	}

	private void fillPersonalContentFromSyncUserInfo(ContentValues values,
			Personal personalInfo, String userId, UserInfoScore userInfoScore) {
		// The version is always written. Other fields are only set when present, so an update
		// never overwrites a column with null.
		values.put("version", personalInfo.getVersion());
		if (personalInfo.getRegisterEmail() != null)
			values.put("register_email", personalInfo.getRegisterEmail());
		if (personalInfo.getMobileNo() != null)
			values.put("mobile_no", personalInfo.getMobileNo());
		if (personalInfo.getUri() != null)
			values.put("uri", personalInfo.getUri());
		if (personalInfo.getName() != null)
			values.put("name", personalInfo.getName());
		if (personalInfo.getNickname() != null)
			values.put("nick_name", personalInfo.getNickname());
		if (personalInfo.getGender() != null)
			values.put("gender", personalInfo.getGender());
		if (personalInfo.getImpresa() != null)
			values.put("impresa", personalInfo.getImpresa());
		if (personalInfo.getPortraitCrc() != null) {
			Cursor c = null;
			String oldCrc = null;
			try {
				c = mService.getContentResolver().query(PrinofenContract.USER_URI,
						new String[] { "portrait_crc" }, "_id=?",
						new String[] { userId }, null);
				if (c != null && c.moveToFirst()) {
					oldCrc = c.getString(c.getColumnIndex("portrait_crc"));
				}
				if (!personalInfo.getPortraitCrc().equals(oldCrc)) {
					values.put("need_sync_photo", 1);
				}
				values.put("portrait_crc", personalInfo.getPortraitCrc());
			} finally {
				if (c != null)
					c.close();
			}
		}
		if (personalInfo.getBirthDate() != null)
			values.put("birth_date", personalInfo.getBirthDate());
		if (personalInfo.getUserRegion() != null)
			values.put("user_region", personalInfo.getUserRegion());
		// Score columns are only written when a score record came with the user info.
		if (userInfoScore != null) {
			values.put("score_value", userInfoScore.getValue());
			values.put("score_level", userInfoScore.getLevel());
			values.put("score_exp", userInfoScore.getLevelScore());
		}

	}
}
