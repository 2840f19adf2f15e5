package cn.com.prinofen.logic;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.text.format.DateFormat;
import cn.com.prinofen.network.SocketResponse;
import cn.com.prinofen.protobuf.receiver.BNPGDeleteMemberV5Member;
import cn.com.prinofen.protobuf.receiver.BNPGDeleteMemberV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGExitGroupV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGJoinGroupV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGPermissionChangedV5Group;
import cn.com.prinofen.protobuf.receiver.BNPGPermissionChangedV5GroupMember;
import cn.com.prinofen.protobuf.receiver.BNPGPermissionChangedV5ReqArgs;
import cn.com.prinofen.protobuf.receiver.BNPGPresenceChangedV5Group;
import cn.com.prinofen.protobuf.receiver.BNPGPresenceChangedV5GroupMember;
import cn.com.prinofen.protobuf.receiver.BNPGPresenceChangedV5ReqArgs;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.PrinofenUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Applies group push notifications to the local provider: presence and attribute changes,
 * permission changes, members removed, quitting and joining.
 */
public class ReceiverLogic extends BaseLogic {

	private final PrinofenSdkService mService;

	
	
	
	/**
	 * For each pushed group, only fields present in the push are written to the group row. Null
	 * strings and zero ints are treated as absent, so the other columns keep their stored values.
	 */
	private void doPgPresenceChanged(SocketResponse response) {
		final BNPGPresenceChangedV5ReqArgs request = (BNPGPresenceChangedV5ReqArgs) response.getProtoEntity();
		Cursor cs = null;
		// If no user row exists, selfUri stays empty and the own-membership branch below does not
		// match a member with a non-empty uri.
		String selfUri = "";
		try {
			 cs = mService.getContentResolver().query(PrinofenContract.USER_URI, new String[] {"uri"}, null, null, null);
			if (cs != null && cs.moveToFirst()) {
				selfUri = cs.getString(cs.getColumnIndex("uri"));
			}
		} finally {
			if (cs != null) {
				cs.close();
			}
		}
		List<BNPGPresenceChangedV5Group> db_groups = request.getGroupList();
		
		for (BNPGPresenceChangedV5Group group : db_groups) {
			
			ContentValues values = new ContentValues();
			
			if ( null != group.getName() ) {
				values.put("group_name", group.getName());
			}
			
			
			if ( null != group.getBulletin()) {
				values.put("bulletin", group.getBulletin());
			}
			
			if ( null != group.getCategory() ) {
				values.put("category", group.getCategory());
			}
			
			
			if (null != group.getIntroduce() ) {
				values.put("introduce", group.getIntroduce());
			}
			
			if ( null != group.getGroupAttributesVersion()) {
				values.put("version", group.getGroupAttributesVersion());
			}
			
			// need_download_photo is set only when a stored group row exists and its portrait_crc
			// differs from the pushed one. A group with no stored row is not flagged.
			if ( null != group.getPortraitCrc()) {
				values.put("portrait_crc", group.getPortraitCrc());
				Cursor cursor = null;
				try {
					cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, new String[] {"portrait_crc"}, "group_uri=?", new String[] {group.getUri()}, null);
					if (cursor != null && cursor.moveToNext()) {
						String portraitCrc = cursor.getString(0);
						if (!TextUtils.equals(group.getPortraitCrc(), portraitCrc)) {
							values.put("need_download_photo", 1);
						}
					}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			// Zero means absent here, so a pushed zero can never be written to searchable or
			// join_approved_type.
			if (0 != group.getEnableSearched()) {
				values.put("searchable", group.getEnableSearched());
			}
			
			if (0 != group.getValidType()) {
				values.put("join_approved_type", group.getValidType());
			}
			
			// Skipped when no attribute was present, because SQLite rejects an update with empty
			// values.
			if (values.size() > 0) {
				mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {group.getUri()});
			}

			if (null != group.getMemberList()){
				List<BNPGPresenceChangedV5GroupMember> members  = group.getMemberList();
				
				for ( BNPGPresenceChangedV5GroupMember member : members ) {
					
					// Own identity changes are mirrored onto the group row and the own member row.
					// Identity 0 is ignored. identify_sort is 1 only for identity 4 and 0
					// otherwise.
					if (selfUri.equalsIgnoreCase(member.getUri()) && member.getIdentity() != 0) {
						values = new ContentValues();
						values.put("identity", member.getIdentity());
						values.put("identify_sort", Integer.valueOf(member.getIdentity()) == 4 ? 1 : 0);
						mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {group.getUri()});
						
						values = new ContentValues();
						values.put("identity", member.getIdentity());
						mService.getContentResolver().update(PrinofenContract.GROUP_MEMBER, values, "group_uri=? AND uri=?",
								new String[] {group.getUri(), selfUri});
					}
					
					
					String protraitCrc = null;
					
					Cursor cursor = null;
					try {
						// The member table spells the column "protrait_crc", unlike "portrait_crc"
						// in the group table. Keep each spelling as the schema uses it.
						cursor = mService.getContentResolver().query(PrinofenContract.GROUP_MEMBER, 
								new String[] {"protrait_crc"}, 
								"uri=?", 
								new String[] { member.getUri() }, 
								null);
						
						if ( null != cursor && cursor.moveToFirst() ) {
							protraitCrc = cursor.getString(cursor.getColumnIndex("protrait_crc"));
						}
					} finally {
						 
						if ( null != cursor ) {
							cursor.close();
						}
					}
					
					values = new ContentValues();
					
					// Unlike the group check, a member with no stored value is also flagged for
					// download.
					if ( null == protraitCrc || !protraitCrc.equals(member.getPortraitCrc()) ) {
						values.put("need_download_photo", 1);
					}
					 
					// These columns are written whether or not the push carries a value for them.
					values.put("protrait_crc", member.getPortraitCrc());
					values.put("identity", member.getIdentity());
					values.put("nickname", member.getNickname());
					values.put("t6svcid" , member.getSvcid() );
					
					
					mService.getContentResolver().update(PrinofenContract.GROUP_MEMBER, values, "group_uri=? AND uri=?",
							new String[] {group.getUri(), member.getUri()});
					
				}
			}
		}
	}


	/**
	 * Updates each pushed member's identity in the member table. When the member is the current
	 * user, the group row's identity is updated too.
	 */
	private void doPgPermissionChanged(SocketResponse response) {
		final BNPGPermissionChangedV5ReqArgs requestArgs = (BNPGPermissionChangedV5ReqArgs) response.getProtoEntity();
		final List<BNPGPermissionChangedV5Group> groups = requestArgs.getGroupList();
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		final int selfId = mService.getUserId(-1);
		
		for (BNPGPermissionChangedV5Group group : groups) {
			final String group_uri = group.getGroupUri();
			for (BNPGPermissionChangedV5GroupMember member : group.getGroupMemberList()) {
				if (selfId == member.getUserId()) {
					ContentValues values = new ContentValues();
					values.put("identity", member.getIdentity());
					operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI).
							withSelection("group_uri=?", new String[] {group_uri}).
							withValues(values).build());
				}
				
				ContentValues values = new ContentValues();
				values.put("identity", member.getIdentity());
				operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_MEMBER).
						withSelection("group_uri=? AND uri=?",
						new String[] {group_uri, member.getUri() }).withValues(values).build());
				try {
					mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	/**
	 * A null or empty member list does nothing. When the current user is removed, the group, its
	 * members, messages and recent conversation are deleted, a system message is added and two
	 * broadcasts are sent. For anyone else, only the group's member count and member-list version
	 * change.
	 */
	private void doPgDeleteMember(SocketResponse response) {
		final BNPGDeleteMemberV5ReqArgs request = (BNPGDeleteMemberV5ReqArgs) response.getProtoEntity();
		List<BNPGDeleteMemberV5Member> members = request.getMemberList();
		if (members == null || members.size() <= 0) {
			return ;
		}
		
		final int userId = mService.getUserId(-1);
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		
		for (BNPGDeleteMemberV5Member member: members) {
			// The group uri is used as the selection argument for both the group_uri and target
			// columns.
			String[] targets = new String[] {member.getGroupUri()};
			
			if (member.getUserId() == userId) {
				//本人被踢
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_URI).
						withSelection("group_uri=?\t", targets).build());
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_MEMBER)
						.withSelection("group_uri=?", targets).build());
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.MESSAGE_URI).
						withSelection("target=?", targets).build());
				operations.add(ContentProviderOperation.newDelete(PrinofenContract.RECENT_CONVERSATION_URI). 
						withSelection("target=?", targets).build());
				
				ContentValues values = new ContentValues();
				
				String group_name = member.getGroupName();
				String group_uri = member.getGroupUri();
				String admin_name = member.getAdminName();
				
				values.put("msg_title", group_name);
				values.put("msg_sender_identifier", group_uri);
				values.put("msg_content", admin_name);
				// msg_content_extra2 stores the group id cut from the group uri.
				values.put("msg_content_extra2", PrinofenUtil.cutOutGroupIdFromUri(group_uri));
				values.put("msg_sender_uri", group_uri);
				values.put("msg_type", -8);
				values.put("msg_create_time",
						DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
				operations.add(ContentProviderOperation.newInsert(PrinofenContract.SYSTEM_MESSAGE_URI).withValues(values).build());
				
				values.clear();
				

				values.put("message_category", 3);
				values.put("display_title", group_name);
				values.put("message_type", -8);
				values.put("content", admin_name);
				values.put("last_active_date",
						DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString());
				values.put("send_sort_key", System.currentTimeMillis());
				values.put("target", "default_chattarget_system");
				setUnReadCount(values, "default_chattarget_system");
				
				// Read before applyBatch deletes the group's messages and conversation, so it is
				// the unread count from before removal. It is sent with the kick-out broadcast.
				int unReadCount = PrinofenUtil.getUnReadCountByTarget(targets, mService);
				
				try {
					mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				} finally {
					// Cleared even on failure, so the next member's batch does not repeat these
					// operations.
					operations.clear();
				}
				
				//notify
				final Intent newSysMsgNotifyIntent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_NEWMESSAGE_NOTIFY");
				newSysMsgNotifyIntent.putExtra("message_category", 3);
				newSysMsgNotifyIntent.putExtra("message_type", -7);
				newSysMsgNotifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_MESSAGE_TYPE", 3);
				newSysMsgNotifyIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.EXTRA_NEWMESSAGE_USERID", "default_chattarget_system");
				mService.sendBroadcast(newSysMsgNotifyIntent);
				
				
				//发送聊天页面关闭广播
				final Intent kickOutIntent = new Intent("cn.com.prinofen.logic.ReceiverLogic.ACTION_PG_KICKOUT_ME");
				kickOutIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_NAME", group_name);
				kickOutIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET", group_uri);
				kickOutIntent.putExtra("cn.com.prinofen.logic.ReceiverLogic.ACTION_PRINOFEN_CONTEXT_ACTIVITY_TARGET_UNREAD_COUNT", unReadCount);
				mService.sendBroadcast(kickOutIntent);
			} else {
				ContentValues values = new ContentValues();
				values.put("memberlist_majorversion", member.getMemberListMajorVersion());
				// 修改群成员人数
				Cursor cursor = null;
				// -1 means the group row was not found. In that case only the member-list version
				// is updated, for example a stored count of 10 becomes 9.
				int count = -1;
				try {
					cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, 
							new String[] {"current_member_count"}, 
							"group_uri=?", 
							targets, 
							null);
					if (cursor != null && cursor.moveToNext()) {
						count = cursor.getInt(0);
					}
					if (count != -1) {
						count = count - 1;
						values.put("current_member_count", count);
					}
					operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI).
							withSelection("group_uri=?", targets).
							withValues(values).build());
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				
				try {
					mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
				} catch (RemoteException e) {
					e.printStackTrace();
				} catch (OperationApplicationException e) {
					e.printStackTrace();
				} finally {
					operations.clear();
				}
			}
		}
	}

	/**
	 * Deletes the leaving member by user id and decrements the group's member count, applied
	 * together as one batch.
	 */
	private void doPgMemberQuit(SocketResponse response) {
		final BNPGExitGroupV5ReqArgs request = (BNPGExitGroupV5ReqArgs) response.getProtoEntity();
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		
		// The user id is appended to an empty string because selection arguments must be strings.
		operations.add(ContentProviderOperation.newDelete(PrinofenContract.GROUP_MEMBER).
				withSelection("group_uri=? and user_id=?",
						new String[] { request.getGroupUri(), request.getGroupExitUserId() + "" }).build());
		
		ContentValues values = new ContentValues();
		values.put("memberlist_majorversion", request.getGroupMemberListMajorVersion());
		// 修改群成员人数
		Cursor cursor = null;
		int count = -1;
		try {
			cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, 
					new String[] {"current_member_count"}, 
					"group_uri=?", 
					new String[] { request.getGroupUri() }, 
					null);
			if (cursor != null && cursor.moveToNext()) {
				count = cursor.getInt(0);
			}
			// Skipped when the group row is missing. Otherwise the count goes down by one, e.g. 5
			// becomes 4.
			if (count != -1) {
				count = count - 1;
				values.put("current_member_count", count);
			}
			operations.add(ContentProviderOperation.newUpdate(PrinofenContract.GROUP_URI).
					withSelection("group_uri=?", new String[] {request.getGroupUri()}).
					withValues(values).build());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		
		try {
			mService.getContentResolver().applyBatch("cn.com.prinofen.sdk", operations);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always inserts a member row with identity 3. When the joiner is the current user, the group
	 * row is inserted or updated. Otherwise the member count is incremented.
	 */
	private void doPgMemberJoinGroup(SocketResponse response) {
		final BNPGJoinGroupV5ReqArgs request = (BNPGJoinGroupV5ReqArgs) response.getProtoEntity();
		
		
		ContentValues values = new ContentValues();
		values.put("group_uri", request.getGroupUri());
		values.put("uri", request.getGroupMemberUri());
		
		// An empty pushed nickname falls back to the member id cut from the uri.
		if (TextUtils.isEmpty(request.getGroupMemberNickname())) {
			values.put("nickname", PrinofenUtil.cutOutMemberIdFromUri(request.getGroupMemberUri()));
		} else {
			values.put("nickname", request.getGroupMemberNickname());
		}
		
		values.put("user_id", request.getGroupMemberUserid());
		values.put("identity", 3);
		mService.getContentResolver().insert(PrinofenContract.GROUP_MEMBER, values);
		
		if (mService.getUserId(-1) == request.getGroupMemberUserid()) {
			//本人加入群
			values = new ContentValues();
			values.put("group_id", PrinofenUtil.cutOutGroupIdFromUri(request.getGroupUri()));
			values.put("group_uri", request.getGroupUri());
			values.put("group_name", request.getGroupName());
			values.put("identity", request.getGroupIdentity());
			values.put("identify_sort", 0);
			// Stores the pushed nickname as is, with no fallback, unlike the member row above.
			values.put("group_nickename", request.getGroupMemberNickname());
			values.put("memberlist_majorversion", request.getGroupMemberListMajorVersion());
			
			Cursor cursor = null;
			try {
				cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, new String[] {"_id"}, 
						"group_uri=?",new String[] { request.getGroupUri() }, null);
				// Insert when no row for this group uri exists, otherwise update, so repeated
				// joins do not create duplicate group rows.
				if (cursor == null || !cursor.moveToFirst()) {
					mService.getContentResolver().insert(PrinofenContract.GROUP_URI, values);
				} else {
					mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {request.getGroupUri()});
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		} else {
			//他人加入群
			values = new ContentValues();
			values.put("memberlist_majorversion", request.getGroupMemberListMajorVersion());
			// 修改群成员人数
			Cursor cursor = null;
			int count = -1;
			try {
				cursor = mService.getContentResolver().query(PrinofenContract.GROUP_URI, 
						new String[] {"current_member_count"}, 
						"group_uri=?", 
						new String[] { request.getGroupUri() }, 
						null);
				if (cursor != null && cursor.moveToNext()) {
					count = cursor.getInt(0);
				}
				// Skipped when the group row is missing. Otherwise, for example, a count of 10
				// becomes 11.
				if (count != -1) {
					count = count + 1;
					values.put("current_member_count", count);
				}
				mService.getContentResolver().update(PrinofenContract.GROUP_URI, values, "group_uri=?", new String[] {request.getGroupUri()});
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
	}
}
