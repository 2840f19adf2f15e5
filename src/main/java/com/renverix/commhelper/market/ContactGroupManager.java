/*
 * Reads and edits the phone's contact groups through the platform Contacts provider, joining its
 * group-membership rows with the contact list from ContactManager2. A membership is stored as a
 * Data row of the group_membership mimetype whose data1 holds the group id, and every query and
 * write here works on that shape. listGroups counts each group's members with a separate query and
 * then sorts the groups by size. The member lookups get raw contact ids from queryRawContactIds
 * and match them against all contacts by raw contact id. Adding members queues insert operations
 * in a list the instance shares and applies them in one batch.
 */
package com.renverix.commhelper.market;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Groups;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ContactGroupManager{
	public Context context = null;
	 public ContactGroupManager(){
		 // Uses the application context, so a manager can be built without an activity.
		 context = CommHelperApp.appContext;
	 }
	 
	 private Uri groupsUri = Groups.CONTENT_URI;
	 private String[] groupProjection = new String[] { Groups._ID, Groups.TITLE,Groups.VERSION};  
	 private String groupSortOrder = Groups._ID + " asc"; // 按group的id顺序排序
	 /**
	  * Only groups whose deleted flag is 0 are listed, which skips groups marked for removal.
	  */
	 private String deletedSelection = Groups.DELETED + "=?";
		   
	 private String[] deletedArgs = new String[]{String.valueOf(0)};
	 /**
	  * Pending inserts for the current add call; the instance shares this list, so each add method
	  * clears it before filling and applying it.
	  */
	 private ArrayList<ContentProviderOperation> batchOperations = new ArrayList<ContentProviderOperation>();
	 
	 public final List<GroupInfo> listGroups(){
		 ContentResolver mResolver = context.getContentResolver();   
		 
		 Cursor groupCursor = mResolver.query(groupsUri, groupProjection, deletedSelection, deletedArgs, groupSortOrder);
		 
		 List<GroupInfo> groupList = new ArrayList<GroupInfo>();
		 
		 if (groupCursor != null && groupCursor.getCount() > 0) {   			 
			 while (groupCursor.moveToNext()) {    
				 int gIndex = 0;    
				 // Columns are read by position, so their order must match groupProjection: id,
				 // title, version.
				 int groupIndex = groupCursor.getInt(gIndex);    
				 String groupTitle = groupCursor.getString(gIndex+1);  
				 int version = groupCursor.getInt(gIndex+2);
				 
			     // Runs one provider query per group to get its member count.
			     int count = countGroupMembers(groupIndex);
			     
			     GroupInfo groupInfo = new GroupInfo(groupIndex,groupTitle,version);
			     groupInfo.setCount(count);
			     
			     groupList.add(groupInfo);			   		     
			 }
		}
		
		// Collections.sort is stable, so groups with equal counts keep the ascending id order from
		// the query.
		Collections.sort(groupList,new GroupCountComparator(this));

		closeCursor(groupCursor);
		return groupList;
	}
	 
	 public final int countGroupMembers(int gIndex)
	  {
	    int count = 0;
	    ContentResolver mResolver = this.context.getContentResolver();

	    String[] projection = { "contact_id" };
	    // Counts the membership rows whose data1 equals the group id, which is a count of rows,
	    // not of distinct contacts.
	    String[] args = { "vnd.android.cursor.item/group_membership", 
	      gIndex + "" };
	    Cursor c = mResolver.query(ContactsContract.Data.CONTENT_URI, 
	      projection, membershipSelection, args, null);

	    if (c != null) {
	      count = c.getCount();
	    }else{
	    	count = 0;
	    }
	    closeCursor(c);
	    return count;
	  }
	  
	 public final String getGroupMemberIds()
	  {
	    StringBuffer ids = new StringBuffer();
	    ContentResolver mResolver = this.context.getContentResolver();

	    String[] projection = { "raw_contact_id" };
	    // Takes the membership rows of every group, not just one; the result lists raw contact
	    // ids, each followed by a semicolon, e.g. 12;15;, or is empty when there are none.
	    String where = "mimetype = 'vnd.android.cursor.item/group_membership'";
	    Cursor c = mResolver.query(ContactsContract.Data.CONTENT_URI, 
	      projection, where, null, null);

	    if (c != null) {
	      while (c.moveToNext()) {
	        ids.append(c.getString(0));
	        ids.append(";");
	      }
	    }

	    closeCursor(c);
	    return ids.toString();
	  }

	  private static void closeCursor(Cursor c)
	  {
	    // Null cursors and cursors already closed are skipped, so callers can pass the cursor from
	    // a failed query.
	    if ((c != null) && (!c.isClosed()))
	      c.close();
	  }

	  public final GroupInfo createGroup(String groupName)
	  {
		  ContentValues values = new ContentValues();
		  // Only the title is set; the returned GroupInfo takes the id parsed from the new row's
		  // URI, narrowed to int.
		  values.put( Groups.TITLE, groupName);  
		  Uri uri = context.getContentResolver().insert( groupsUri, values);
		  long id = ContentUris.parseId(uri);  
		  return new GroupInfo((int)id, groupName);
	    
	  }

	  public final void deleteGroup(int groupId)
	  {
		  Uri deleteUri = ContentUris.withAppendedId(Groups.CONTENT_URI,groupId);  
		  context.getContentResolver().delete(deleteUri, null, null); 
	    return;
	  }

	  public final List<ContactBean> getGroupContacts(int groupId)
	  {
		List<Long> Ids = queryRawContactIds(groupId);
		List<ContactBean> contactList = ContactManager2.getInstance().getAllContacts();
		List<ContactBean>groupContactList = new ArrayList<ContactBean>();
		  // The outer loop runs over member ids and the inner one over all contacts, so the result
		  // follows the membership query's order and takes members times contacts comparisons.
		  for(Long contactId : Ids){
			  for(ContactBean contact : contactList ){
				  if(contact.getRawContactId() == contactId){
					  groupContactList.add(contact);
				  }
			  }
		  }	  
	    return groupContactList;
	  }
	  
	  public final List<SmsContactInfo> getGroupSmsContacts(int groupId){
		  List<Long> Ids = queryRawContactIds(groupId);
		  List<ContactBean> contactList = ContactManager2.getInstance().getAllContacts();
		  List<SmsContactInfo>groupContactList = new ArrayList<SmsContactInfo>();
		  SmsContactInfo sms = null;
		  for(Long contactId : Ids){
			  for(ContactBean contact : contactList ){
				  // Contacts without phones are skipped, and each remaining contact gives one
				  // entry, not one per phone.
				  if(contact.getRawContactId() == contactId&&contact.getPhones()!=null&&!contact.getPhones().isEmpty()){
					  // buildSmsContact returns the entry built for the contact's last phone, so
					  // that is the number kept.
					  sms = buildSmsContact(sms, contact);
					  groupContactList.add(sms);
				  }
			  }
		  }	  
		  return groupContactList;
	  }
	  
	  /**
	   * 查询群成员，每个电话号码一条记录
	   */
	  public final List<SmsContactInfo> getGroupSmsContactsByPhone(int groupId){
		  List<Long> Ids = queryRawContactIds(groupId);
		  List<ContactBean> contactList = ContactManager2.getInstance().getAllContacts();
		  List<SmsContactInfo>groupContactList = new ArrayList<SmsContactInfo>();
		  SmsContactInfo sms = null;
		  for(Long contactId : Ids){
			  for(ContactBean contact : contactList ){
				  if(contact.getRawContactId() == contactId&&contact.getPhones()!=null){
					 for (int i = 0; i < contact.getPhones().size(); i++) {
						 if(contact.getPhones().get(i)!=null){
							 sms = new SmsContactInfo(contact.getId());
							 sms.setId(contact.getId());
							 sms.setNumber(contact.getPhones().get(i).getMultiNumber());
							 sms.setName(contact.getName());
							 sms.setPhotoId(contact.getPhotoId());
							//判断电话号码是否正确
							if(sms.getNumber() != null && ((contact.getPhones().get(i).getMultiNumber().length()!=11) || 
									contact.getPhones().get(i).getMultiNumber().startsWith("0"))) {
								// Style 2 marks numbers that aren't 11 characters long or that
								// begin with 0, e.g. a 10-digit number or one starting with 010.
								sms.setPhoneStyle(2);
							}	
							 groupContactList.add(sms);
						 }
					}
				  }
			  }
		  }	  
		  return groupContactList;
	  }
	  
	  private static SmsContactInfo buildSmsContact(SmsContactInfo sms, ContactBean contact) {
		  // A new entry is built for each phone, but only the last one is returned; the sms
		  // argument is replaced on the first pass. Unlike getGroupSmsContactsByPhone, an empty
		  // number keeps the default style here.
		  for ( int i = 0; i < contact.getPhones().size(); i++) {
			  sms = new SmsContactInfo(contact.getId());
			  sms.setId(contact.getId());
			  sms.setNumber(contact.getPhones().get(i).getMultiNumber());
			  sms.setName(contact.getName());
			  sms.setPhotoId(contact.getPhotoId());
			  if(sms.getNumber() != null && !"".equals(sms.getNumber())){
				  if((contact.getPhones().get(i).getMultiNumber().length()!=11) || 
							contact.getPhones().get(i).getMultiNumber().startsWith("0")) {	
					  sms.setPhoneStyle(2);
				  }
			  }
		  }
		  return sms;
	  }
	  
	public final List<ContactBean> getContactsNotInGroup(int groupId){
		 List<ContactBean> notInGroup =new ArrayList<ContactBean>();
		 // Raw ids of the group's members; a contact is kept unless its raw contact id is among
		 // them.
		 List<Long> groupContacts = queryRawContactIds(groupId);
		 List<ContactBean> Contacts = ContactManager2.getInstance().getAllContacts();  
		 for(ContactBean contact:Contacts){
			    boolean isExist = false;
			    for(Long id : groupContacts){
			    	if(contact.getRawContactId()==id){
			    		isExist = true;
			    		break;
			    	}
			    }
			    if(!isExist){
			    	notInGroup.add(contact);
			    }
		 }
		return notInGroup;
	}
	
	private List<Long> queryRawContactIds(int gIndex)
	{
		List<Long> rawContactIds = null;
		Cursor cursor = null;
		String[] projection = { "raw_contact_id" };
		String where = "mimetype = 'vnd.android.cursor.item/group_membership' AND data1="
		+ gIndex;
		try{
			// The list is created before the query runs, so the method returns an empty list
			// rather than null when nothing matches or the query throws.
			rawContactIds = new ArrayList<Long>();
			cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, 
			projection, where, null, "data1 asc");
			if (cursor != null){
				while(cursor.moveToNext()){
					long id = cursor.getLong(0);
					rawContactIds.add(id);
				}
			}
		}catch(Exception e){
			// 查询出错时返回已读取的部分
		}finally{
			if(cursor != null)
				cursor.close();
		}

		return rawContactIds;

	}
	  
	 // 往特定id的群插入联系人
	  public final void addContactsToGroup(int gIndex, Set<Long> rawContactIdSet)
	  {
		  // Clears operations left over from an earlier call before queueing this call's rows.
		  batchOperations.clear();
		  for(long rawContactId:rawContactIdSet){
			  ContentValues values = new ContentValues();
		      values.put("mimetype", "vnd.android.cursor.item/group_membership"); 
		      values.put("raw_contact_id", rawContactId);
		      values.put("data1", gIndex);
		      queueMembershipOperation(values);
		  }
		  
		  try {
			// Provider failures are printed and not rethrown, so callers aren't told whether the
			// members were added.
			context.getContentResolver().applyBatch(ContactsContract.AUTHORITY,
					  batchOperations);
			
		} catch (RemoteException e) {
			
			e.printStackTrace();
		} catch (OperationApplicationException e) {
		
			e.printStackTrace();
		}
		
		return;
	  }
	  
	  public final void addBeansToGroup(int gIndex, ArrayList<ContactBean> contactsList)
	  {
		  // Same as addContactsToGroup, but the raw ids come from the ContactBean objects.
		  batchOperations.clear();
		  for(ContactBean contact:contactsList){
			  ContentValues values = new ContentValues();
			  values.put("mimetype", "vnd.android.cursor.item/group_membership"); 
			  values.put("raw_contact_id", contact.getRawContactId());
			  values.put("data1", gIndex);
			  queueMembershipOperation(values);
		  }
		  try {
			  context.getContentResolver().applyBatch(ContactsContract.AUTHORITY,
					  batchOperations);
		} catch (RemoteException e) {
			
			e.printStackTrace();
		} catch (OperationApplicationException e) {
		
			e.printStackTrace();
		}
		
		return;
	  }

	  public final void removeContactsFromGroup(int gIndex, Set<Long> rawContactIdSet)
	  { 
		  
		for(long rawConatctId:rawContactIdSet) {
			// Looks for aggregation exceptions that name this raw contact on either side, so raw
			// contacts linked with it lose the group membership too.
			Cursor cursor = context.getContentResolver().query(ContactsContract.AggregationExceptions.CONTENT_URI, null, "raw_contact_id1 = ? or raw_contact_id2 = ? ",new String[]{String.valueOf(rawConatctId),String.valueOf(rawConatctId)}, null);
			int count = cursor.getCount();
			String selection;
			String[] selectionArgs;
			if(count>0){
				StringBuilder rawConatctIds = new StringBuilder();
				for(int i=0;i<count;i++){
					cursor.moveToPosition(i);
					// Collects raw_contact_id2 from each exception, then adds the id itself; e.g.
					// id 5 with exceptions (5,8) and (3,5) gives 8,5,5, and membership is deleted
					// for raw contacts 8 and 5.
					rawConatctIds.append(cursor.getLong(cursor.getColumnIndex("raw_contact_id2")));
					rawConatctIds.append(',');
				}
			    rawConatctIds.append(rawConatctId);
				selection = "data1 = ?  AND mimetype = ?  AND raw_contact_id in ( "+rawConatctIds+" ) ";
				selectionArgs = new String[]{String.valueOf(gIndex),"vnd.android.cursor.item/group_membership"};
			}else{
				selection = "raw_contact_id = ?  AND mimetype = ?  AND data1 = ? ";
				// With no linked raw contacts, only this raw contact's membership row for the
				// group is deleted.
				selectionArgs = new String[]{String.valueOf(rawConatctId),"vnd.android.cursor.item/group_membership",String.valueOf(gIndex)};
			}
			try{
				if(cursor!=null){
					cursor.close();
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// Each id in the set gets its own delete outside any batch, so the deletes for earlier
			// ids stay done if a later one fails.
			context.getContentResolver().delete(ContactsContract.Data.CONTENT_URI,selection , selectionArgs);
		}
	     return;
	  }

	  private void queueMembershipOperation(ContentValues values)
	  {
		  // Each value set becomes a Data insert, and its mimetype and data1 make the row a group
		  // membership.
		  ContentProviderOperation operation = ContentProviderOperation.newInsert(
			        ContactsContract.Data.CONTENT_URI).withValues(values).build();
		  batchOperations.add(operation); 
	    
	    return;
	  }
	  
	  /**
	   * Field initializers run before the constructor body, so countGroupMembers can use this even
	   * though it is declared last.
	   */
	  String membershipSelection = "mimetype = ? and data1=? ";
	  
}
