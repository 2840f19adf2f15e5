/*
 * Edits one existing device contact. onCreate fills a form from the ContactBean passed in the
 * "linkMan" extra and from the ContactDetail that ContactWriter loads: phone rows go into
 * phonesLayout, and email, company and nickname rows go into attributesLayout, with each row's
 * EditText tagged with an int type code. Group choice, ringtone and photo are picked through
 * dialogs and onActivityResult, which keep their results in fields: the isThisGroup flags on
 * groups, pickedRingtone and headBitmap. Saving validates the name, shows a loading dialog and
 * starts SaveContactThread. The static save helpers compare the loaded contactDetail with the
 * lists that collectInput builds from the rows; they write some changes straight through the
 * ContentResolver and append inserts to pendingOperations.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean;
import com.renverix.commhelper.bean.contact.ContactDetail;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.constant.ContactLabels;
import com.renverix.commhelper.market.ContactPhoneEditor;
import com.renverix.commhelper.market.ContactWriter;
import com.renverix.commhelper.market.ContactsProvider;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.contacts.adapter.GroupSelectAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The static helpers below take the activity as an explicit argument and work on its
 * package-visible fields, so they can run without an instance method call.
 */
public class EditContactActivity extends BaseActivity {

	private ImageView headView;
	private TextView otherLabel;
	private TextView phoneLabel;

	private ActivityTitle titleBar;
	TextView groupText;
	private TextView ringtoneText;

	LinearLayout phonesLayout;
	LinearLayout attributesLayout;
	View phoneRowView;
	TextView phoneTitle;
	EditText phoneEdit;
	ImageView deleteIcon;

	/**
	 * Created lazily by startSave and hidden by dismissLoading.
	 */
	public LoadingDialog loadingDialog;

	/**
	 * contact supplies the contact id, the raw contact id, the photo id and the original name that
	 * saveName compares against.
	 */
	ContactBean contact;
	ContactDetail contactDetail;
	/**
	 * Starts as a separate copy of the contact's group list as loaded. applyGroupSelection
	 * rewrites contactDetail's list, and saveGroups diffs the two lists.
	 */
	ContactDetail editedDetail = new ContactDetail();
	private ImageView takeIcon;
	EditText nameEdit;

	private CommonDialog photoDialog;
	CommonDialog moreDialog;
	CommonDialog groupDialog;
	CommonDialog dialog;

	/**
	 * All groups. A group's isThisGroup flag marks it as selected: showGroupNames and
	 * markGroupsFromDetail set the flag, and applyGroupSelection reads it.
	 */
	List<GroupInfo> groups;
	private GroupSelectAdapter groupAdapter;

	private ContactWriter contactWriter;
	/**
	 * A number from the "AddExistContact" extra, shown as one extra phone row after the contact's
	 * own numbers.
	 */
	private String addExistContact;
	/**
	 * Replaced on every startSave. The save helpers use it to delete data rows by value or by raw
	 * contact id.
	 */
	ContactPhoneEditor oldContactPhone;
	private SceneMode sceneMode = null;
	private SceneModeDao sceneModeDao;
	/**
	 * Type codes stored as the tag of each row's EditText. Code 3 sends a row to phonesLayout, and
	 * collectInput handles codes 1, 2 and 5 for attribute rows.
	 */
	private final int typeEmail = 1;
	private final int typeEmailAlt = 1;
	private final int typeOrganization = 2;
	private final int typePhone = 3;
	private final int typeUnknown = 4;
	private final int typeNickName = 5;
    /**
     * Both this file and headTempFile resolve to the same name, headTempName, under
     * CommonUtil.getAppPath().
     */
    File cropTempFile;
	private String headTempName = "contact_head_temp";
	/**
	 * Item labels of the "more attributes" dialog, handled by AddFieldDialogListener.
	 */
	String[] typeLabels = new String[] { "电话", "邮箱", "公司" };
	private File headTempFile;
	/**
	 * Insert operations appended by queueInsert from addPhones and the email, organization and
	 * nickname helpers; this class only appends to the list.
	 */
	ArrayList<ContentProviderOperation> pendingOperations = new ArrayList<ContentProviderOperation>();
	   private Uri dataUri = ContactsContract.Data.CONTENT_URI;
	/**
	 * These lists are filled by collectInput from the rows on screen and compared against
	 * contactDetail by the save helpers.
	 */
	List<BaseContactDetailBean.EmailInfo> newEmails = new ArrayList<BaseContactDetailBean.EmailInfo>();
	   List<BaseContactDetailBean.OrganizationInfo> newOrganizations = new ArrayList<BaseContactDetailBean.OrganizationInfo>();
	   List<BaseContactDetailBean.NickNameInfo> newNickNames = new ArrayList<BaseContactDetailBean.NickNameInfo>();
	   ArrayList<String> newPhones = new ArrayList<String>();
	   /**
	    * Set only by a successful crop result (request 33); savePhoto writes a photo only when
	    * this is non-null.
	    */
	   Bitmap headBitmap;
	   /**
	    * Read from the "from" extra, default -1. A value of 1 leaves the name field empty on open,
	    * and saveName then inserts a new name row instead of updating the old one.
	    */
	   int fromSource = -1;
		String ringtoneUriString;
		/**
		 * Set from the ringtone picker result; saveRingtone turns it into ringtoneUriString, which
		 * is null for a default-ringtone URI.
		 */
		Uri pickedRingtone;

	private Boolean changed = false;
	/**
	 * A handler bound to this activity.
	 */
	Handler handler = new EditContactHandler(this);
	
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		this.setContentView(R.layout.edit_dir);

		titleBar = (ActivityTitle) this.findViewById(R.id.activityTitle);
		dialog = new CommonDialog(this);
		contact = (ContactBean) this.getIntent().getSerializableExtra("linkMan");
		addExistContact = getIntent().getStringExtra("AddExistContact");
		fromSource = this.getIntent().getIntExtra("from", -1);
		phoneLabel = (TextView) this.findViewById(R.id.mphone_tv);
		otherLabel = (TextView) this.findViewById(R.id.other_tv);
		headView = (ImageView) this.findViewById(R.id.iv_head);
		takeIcon = (ImageView) this.findViewById(R.id.take_iv);
		phonesLayout = (LinearLayout) this.findViewById(R.id.lyphones);
		attributesLayout = (LinearLayout) this.findViewById(R.id.lear_attribute);
		groupText = (TextView) this.findViewById(R.id.tv_group);
		groupText.setOnClickListener(EditContactActivity.this);
		nameEdit = (EditText) this.findViewById(R.id.name);
		ringtoneText = (TextView) this.findViewById(R.id.tv_ringtone);
		ringtoneText.setOnClickListener(EditContactActivity.this);
		findViewById(R.id.more_attribute).setOnClickListener(EditContactActivity.this);
		// When fromSource is 1 the name is not prefilled; saveName handles that case by inserting
		// a name row.
		if(contact != null){
			if(contact.getName() != null && fromSource!=1){
				nameEdit.setText(contact.getName());
			}
			if(contact.getPhones() != null){
				List<PhoneInner> phones = contact.getPhones();
				// An empty phone list still gets one blank row so there is a field to type in. For
				// example, two stored numbers plus an AddExistContact value give three rows.
				if(phones.size() == 0){
					addPhoneRow("", ContactLabels.labels[2], typePhone);
				}
				for (int i = 0; i < phones.size(); i++) {
					addPhoneRow(phones.get(i).getMultiNumber(), ContactLabels.labels[2], typePhone);
				}
				if(!TextUtils.isEmpty(addExistContact)){
					addPhoneRow(addExistContact, ContactLabels.labels[2], typePhone);
				}	
			}
		}
		
		
		groups = ContactGroupManager.getInstance().loadGroups(false);
		this.contactWriter = new ContactWriter();
		// Unlike the name and phone block above, this line and the code after it read contact
		// without a null check.
		contactDetail = this.contactWriter.loadDetail(String.valueOf(contact.getId()));
		// The copy is a new ArrayList, so clearing contactDetail's list in applyGroupSelection
		// leaves this baseline unchanged for saveGroups.
		if(contactDetail.getGroupInfos()!=null){
			editedDetail.setGroupInfos(new ArrayList<BaseContactDetailBean.GroupInfo>(contactDetail.getGroupInfos()));
		}else{
			editedDetail.setGroupInfos(new ArrayList<BaseContactDetailBean.GroupInfo>());
		}
		if(contactDetail != null){
			if(contactDetail.getGroupInfos()!=null&&contactDetail.getGroupInfos().size()>0){
				showGroupNames();
			}
			if(contactDetail.getOrganizationInfos()!=null&&contactDetail.getOrganizationInfos().size()>0){
				
				addOrganizationRows();
			}
			if(contactDetail.getEmails()!=null&&contactDetail.getEmails().size()>0){
				addEmailRows();
			}
			// When the contact has no nicknames, one blank nickname row (code 5) is added so one
			// can be entered.
			if(contactDetail.getNickNames()!=null&&contactDetail.getNickNames().size()>0){
				addNickNameRows();
			}else {
				addPhoneRow("","昵称",5);
			}
		}
		
		 sceneModeDao =new SceneModeDao();
		 sceneMode = sceneModeDao.getCurrentScene();
         sceneMode.getCallUri();
        
		// The first column of the first row is a ringtone URI, turned into a title for the label.
		// The label changes only when the cursor has rows, and the cursor is closed in every case
		// where it is non-null.
		Cursor querySceneCursor = ContactsProvider
				.queryCustomRingtone(contact.getId());
		if (querySceneCursor != null && querySceneCursor.getCount() > 0) {
			querySceneCursor.moveToFirst();
			String localCustomeRing = SceneUtil.getUriTitle(
					querySceneCursor.getString(0), this);
			if (localCustomeRing != null) {
				ringtoneText.setText(localCustomeRing);
			} else {
				ringtoneText.setText("默认铃声");
			}
		}
		if (querySceneCursor != null) {
			if (!querySceneCursor.isClosed()) {
				querySceneCursor.close();
			}
		}

		// A stored photo is shown with rounded corners of radius 50 and the background cleared;
		// otherwise the default head drawable is shown.
		int photoId = contact.getPhotoId();
		if (photoId > 0) {
			headView.setImageBitmap(CommonUtil.toRoundCorner(ContactManager2
					.getPhotoBitmap(photoId), 50));
			headView.setBackgroundDrawable(null);
		} else {
			headView.setImageResource(R.drawable.dir_eidt_head);
		}
		headView.setOnClickListener(EditContactActivity.this);
		if (headTempFile == null) {
			headTempFile = new File(CommonUtil.getAppPath(), headTempName);
		}
		// The title bar's back button goes through SaveClickListener rather than onBackPressed.
		titleBar.setBackClickListener(new SaveClickListener(this));
	}

	/**
	 * A blank name, after trimming, stops the save with a toast, so startSave only runs with a
	 * non-empty name.
	 */
	public void onClickTitleRight(View view) {
		if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
			ToastUtil2.showShort("请填写联系人姓名");
			return;
		}
		startSave();
	}

	/**
	 * The loading dialog is built once and reused. A new ContactPhoneEditor is made for each save
	 * before the worker thread starts, so the helpers that thread calls find oldContactPhone set.
	 */
	final void startSave() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(true);
		}
		loadingDialog.setMessage("正在修改中...");
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		oldContactPhone = new ContactPhoneEditor();
		 new SaveContactThread(this).start();
	}

	/**
	 * If fromSource is 1, a new StructuredName row is inserted with only GIVEN_NAME set. Otherwise
	 * the existing name row of the raw contact is updated, but only when the trimmed name is
	 * non-empty and differs from contact.getName(). The new text goes into DISPLAY_NAME and the
	 * given, family and middle parts are blanked.
	 */
	static void saveName(EditContactActivity activity) {
		ContentValues values = new ContentValues();
		if (activity.fromSource == 1) {
			values.put(Data.RAW_CONTACT_ID, activity.contact.getRawContactId());
			values.put(Data.MIMETYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
			values.put(CommonDataKinds.StructuredName.GIVEN_NAME, activity.nameEdit.getText().toString().trim());
			activity.getContentResolver().insert(Data.CONTENT_URI, values);
		} else {
			String name = activity.nameEdit.getText().toString().trim();
			if (name != null && !name.equals("") && !name.equals(activity.contact.getName())) {
				LogUtils.d("ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME", name);
				values.put(CommonDataKinds.StructuredName.DISPLAY_NAME, name);
				values.put(CommonDataKinds.StructuredName.GIVEN_NAME, "");
				values.put(CommonDataKinds.StructuredName.FAMILY_NAME, "");
				values.put(CommonDataKinds.StructuredName.MIDDLE_NAME, "");
				activity.getContentResolver().update(Data.CONTENT_URI, values,
						"raw_contact_id=? and mimetype=?",
						new String[] { String.valueOf(activity.contact.getRawContactId()),
								CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE });
			}
		}
	}

	/**
	 * Does nothing without a new headBitmap. The bitmap is encoded as PNG; PNG is lossless, so the
	 * quality value 100 has no effect. An existing photo data row of the raw contact is updated by
	 * its _id; if there is none, a new row is inserted. In both cases IS_SUPER_PRIMARY is set to
	 * 1.
	 */
	static void savePhoto(EditContactActivity activity) {
		if (activity.headBitmap != null) {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			activity.headBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			byte[] photoBytes = stream.toByteArray();
			ContentValues values = new ContentValues();
			String selection = "raw_contact_id = " + activity.contact.getRawContactId()
					+ " AND mimetype=='vnd.android.cursor.item/photo'";
			Cursor cursor = activity.getContentResolver().query(Data.CONTENT_URI, null, selection, null, null);
			int idIndex = cursor.getColumnIndexOrThrow(Data._ID);
			int photoRowId;
			if (cursor.moveToFirst()) {
				photoRowId = cursor.getInt(idIndex);
			} else {
				photoRowId = -1;
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			values.put(Data.RAW_CONTACT_ID, activity.contact.getRawContactId());
			values.put(Data.IS_SUPER_PRIMARY, 1);
			values.put(CommonDataKinds.Photo.PHOTO, photoBytes);
			values.put(Data.MIMETYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
			if (photoRowId >= 0) {
				activity.getContentResolver().update(Data.CONTENT_URI, values, "_id = " + photoRowId, null);
			} else {
				activity.getContentResolver().insert(Data.CONTENT_URI, values);
			}
		}
	}

	/**
	 * Does nothing unless a ringtone was picked. If no Ringtone can be built for the picked URI,
	 * the system's actual default ringtone URI is used instead. A URI that
	 * RingtoneManager.isDefault accepts is stored as null; any other URI is stored as its string
	 * in CUSTOM_RINGTONE of the contact row with this contact id.
	 */
	static void saveRingtone(EditContactActivity activity) {
		Ringtone systemRing = RingtoneManager.getRingtone(activity, activity.pickedRingtone);
		if (activity.pickedRingtone != null) {
			if (systemRing == null) {
				activity.pickedRingtone = RingtoneManager.getActualDefaultRingtoneUri(activity,
						RingtoneManager.TYPE_RINGTONE);
				RingtoneManager.getRingtone(activity, activity.pickedRingtone);
			}
			if (activity.pickedRingtone != null) {
				Uri ringtoneUri = activity.pickedRingtone;
				// the default ringtone is stored as null
				if (ringtoneUri != null && !RingtoneManager.isDefault(ringtoneUri)) {
					activity.ringtoneUriString = ringtoneUri.toString();
				} else {
					activity.ringtoneUriString = null;
				}
				ContentValues values = new ContentValues();
				values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, activity.ringtoneUriString);
				activity.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
						"_id = " + activity.contact.getId(), null);
			}
		}
	}

	/**
	 * matches() must cover the whole string: "12" gives true and "12a" gives false. Because of the
	 * *, an empty string also gives true.
	 */
	private static boolean isDigits(String oString) {
		Pattern p = Pattern.compile("[0-9]*");
		Matcher m = p.matcher(oString);
		return m.matches();
	}

	/**
	 * initialGroups is the copy taken at load and selectedGroups is the list applyGroupSelection
	 * rebuilt. Each list is diffed against sameGroups: entries left over from the selected list
	 * are added and entries left over from the initial list are removed. Only ids that isDigits
	 * accepts are passed to the group editor, for this one raw contact.
	 */
	static void saveGroups(EditContactActivity activity) {
		com.renverix.commhelper.market.ContactGroupManager groupEditor = new com.renverix.commhelper.market.ContactGroupManager();
		Set<Long> rawContactIds = new HashSet<Long>();
		rawContactIds.add(activity.contact.getRawContactId());
		List initialGroups = activity.editedDetail.getGroupInfos();
		List selectedGroups = activity.contactDetail.getGroupInfos();
		List sameGroups = ListUtils.getSameTemplate(BaseContactDetailBean.GroupInfo.class, initialGroups,
				selectedGroups, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
		List removedGroups = ListUtils.getDiffTemplate(BaseContactDetailBean.GroupInfo.class, initialGroups,
				sameGroups, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
		List addedGroups = ListUtils.getDiffTemplate(BaseContactDetailBean.GroupInfo.class, selectedGroups,
				sameGroups, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
		for (int i = 0; i < addedGroups.size(); i++) {
			String groupId = ((BaseContactDetailBean.GroupInfo) addedGroups.get(i)).getData();
			if (isDigits(groupId)) {
				groupEditor.addContactsToGroup(Integer.parseInt(groupId), rawContactIds);
			}
		}
		for (int i = 0; i < removedGroups.size(); i++) {
			String groupId = ((BaseContactDetailBean.GroupInfo) removedGroups.get(i)).getData();
			if (isDigits(groupId)) {
				groupEditor.removeContactsFromGroup(Integer.parseInt(groupId), rawContactIds);
			}
		}
		// Re-flags groups from contactDetail after the membership changes.
		activity.markGroupsFromDetail();
	}

	/**
	 * Entries only in the entered list are queued as inserts, with TYPE parsed from the entry's
	 * type string. Entries only in the stored list are deleted at once by their value through
	 * oldContactPhone, so deletes happen before the queued inserts run. The "2" key is passed
	 * unchanged to ListUtils.
	 */
	static void saveEmails(EditContactActivity activity) {
		long rawContactId = activity.contact.getRawContactId();
		List oldEmails = activity.contactDetail.getEmails();
		List enteredEmails = activity.newEmails;
		List sameEmails = ListUtils.getSameTemplate(BaseContactDetailBean.EmailInfo.class, oldEmails,
				enteredEmails, "2");
		List removedEmails = ListUtils.getDiffTemplate(BaseContactDetailBean.EmailInfo.class, oldEmails,
				sameEmails, "2");
		for (Object item : ListUtils.getDiffTemplate(BaseContactDetailBean.EmailInfo.class, enteredEmails,
				sameEmails, "2")) {
			BaseContactDetailBean.EmailInfo info = (BaseContactDetailBean.EmailInfo) item;
			ContentValues values = new ContentValues();
			values.put(Data.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE);
			values.put(Data.RAW_CONTACT_ID, rawContactId);
			values.put(CommonDataKinds.Email.DATA, info.getData());
			values.put(CommonDataKinds.Email.TYPE, Integer.parseInt(info.getType()));
			activity.queueInsert(values);
		}
		for (int i = 0; i < removedEmails.size(); i++) {
			activity.oldContactPhone.deletePhoneDataByValue(CommonDataKinds.Email.CONTENT_ITEM_TYPE, rawContactId,
					((BaseContactDetailBean.EmailInfo) removedEmails.get(i)).getData());
		}
	}

	/**
	 * Works the same way as saveEmails but for companies; TYPE is put as the entry's type value
	 * without parsing.
	 */
	static void saveOrganizations(EditContactActivity activity) {
		long rawContactId = activity.contact.getRawContactId();
		List oldOrganizations = activity.contactDetail.getOrganizationInfos();
		List enteredOrganizations = activity.newOrganizations;
		List sameOrganizations = ListUtils.getSameTemplate(BaseContactDetailBean.OrganizationInfo.class,
				oldOrganizations, enteredOrganizations, CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
		List removedOrganizations = ListUtils.getDiffTemplate(BaseContactDetailBean.OrganizationInfo.class,
				oldOrganizations, sameOrganizations, CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
		for (Object item : ListUtils.getDiffTemplate(BaseContactDetailBean.OrganizationInfo.class,
				enteredOrganizations, sameOrganizations, CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
			BaseContactDetailBean.OrganizationInfo info = (BaseContactDetailBean.OrganizationInfo) item;
			ContentValues values = new ContentValues();
			values.put(Data.MIMETYPE, CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
			values.put(Data.RAW_CONTACT_ID, rawContactId);
			values.put(CommonDataKinds.Organization.COMPANY, info.getData());
			values.put(CommonDataKinds.Organization.TYPE, info.getType());
			activity.queueInsert(values);
		}
		for (int i = 0; i < removedOrganizations.size(); i++) {
			activity.oldContactPhone.deletePhoneDataByValue(CommonDataKinds.Organization.CONTENT_ITEM_TYPE, rawContactId,
					((BaseContactDetailBean.OrganizationInfo) removedOrganizations.get(i)).getData());
		}
	}

	/**
	 * Works the same way as saveOrganizations but for nickname rows of the raw contact.
	 */
	static void saveNickNames(EditContactActivity activity) {
		long rawContactId = activity.contact.getRawContactId();
		List oldNickNames = activity.contactDetail.getNickNames();
		List enteredNickNames = activity.newNickNames;
		List sameNickNames = ListUtils.getSameTemplate(BaseContactDetailBean.NickNameInfo.class, oldNickNames,
				enteredNickNames, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
		List removedNickNames = ListUtils.getDiffTemplate(BaseContactDetailBean.NickNameInfo.class, oldNickNames,
				sameNickNames, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
		for (Object item : ListUtils.getDiffTemplate(BaseContactDetailBean.NickNameInfo.class, enteredNickNames,
				sameNickNames, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)) {
			BaseContactDetailBean.NickNameInfo info = (BaseContactDetailBean.NickNameInfo) item;
			ContentValues values = new ContentValues();
			values.put(Data.MIMETYPE, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE);
			values.put(Data.RAW_CONTACT_ID, rawContactId);
			values.put(CommonDataKinds.Nickname.NAME, info.getData());
			values.put(CommonDataKinds.Nickname.TYPE, info.getType());
			activity.queueInsert(values);
		}
		for (int i = 0; i < removedNickNames.size(); i++) {
			activity.oldContactPhone.deletePhoneDataByValue(CommonDataKinds.Nickname.CONTENT_ITEM_TYPE, rawContactId,
					((BaseContactDetailBean.NickNameInfo) removedNickNames.get(i)).getData());
		}
	}

	/**
	 * Static entry to the private addPhoneRow for callers that hold only the activity.
	 */
	static void addFieldRow(EditContactActivity activity, String value, String type, int inputType) {
		activity.addPhoneRow(value, type, inputType);
	}

	/**
	 * Inflates one row, sets its label and value, and tags the EditText with inputType so
	 * collectInput can tell rows apart. The row fields (phoneRowView, phoneEdit, deleteIcon)
	 * always refer to the last row built.
	 */
	private void addPhoneRow(String value, String type, int inputType) {
		phoneRowView = LayoutInflater.from(this).inflate(
				R.layout.edit_phone_itme, null);		
		phoneTitle = (TextView) phoneRowView.findViewById(R.id.tv_phonetitle);
		phoneEdit = (EditText) phoneRowView
				.findViewById(R.id.edit_phonenumber);
		deleteIcon = (ImageView) phoneRowView.findViewById(R.id.iv_del);
		phoneTitle.setText(type);
		phoneEdit.setText(value);
		phoneEdit.setTag(Integer.valueOf(inputType));
		// Phone rows get a phone keyboard and the row-removal listener. All other codes go to
		// attributesLayout with the field listener. Either way the delete icon is tagged with its
		// own row view.
		if (inputType == typePhone) {
			phoneEdit.setInputType(EditorInfo.TYPE_CLASS_PHONE);	
			deleteIcon.setTag(phoneRowView);
			phonesLayout.addView(phoneRowView);
			deleteIcon
					.setOnClickListener(new RemoveRowClickListener(this));
		} else {
			phoneEdit.setHint("");
			attributesLayout.addView(phoneRowView);
			deleteIcon.setTag(phoneRowView);
			deleteIcon.setOnClickListener(new RemoveFieldClickListener(
					this));
		}
	}

	/**
	 * The group dialog and adapter are built once, but the adapter is rebound to groups on each
	 * open. Confirming goes to ItemDialogCallback.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_group:// 选择分组
			if (groupDialog == null) {
				groupDialog = new CommonDialog(this);
				groupDialog.setTitleText("选择分组");
				groupDialog.setRightButtonRes(R.string.cenal);
				groupDialog.setLeftButtonResValue(R.string.sure)
						.setLeftButtonListener(new ItemDialogCallback(this));
			}
			if (groupAdapter == null) {
				groupAdapter = new GroupSelectAdapter(this);
			}
			groupAdapter.setGroups(groups);
			groupDialog.setListAdapter(groupAdapter, new NoOpLongClickListener(
					this));
			groupAdapter.notifyDataSetChanged();
			groupDialog.show();
			break;
		case R.id.tv_ringtone:
			// Request code 1 is handled as the ringtone picker result in onActivityResult.
			startActivityForResult(CommonUtil.setSystemRing(this), 1);
			break;
		case R.id.more_attribute:
			if (moreDialog == null) {
				moreDialog = new CommonDialog(this);
				moreDialog.setTitle("请选择类型");
				moreDialog.setItems(typeLabels);
				moreDialog.setDialogListener(new AddFieldDialogListener(this));
			}
			moreDialog.show();
			break;
		case R.id.iv_head:// 编辑联系人头像

			// Request 22 in onActivityResult crops this file, and request 11 crops the image URI
			// returned in the result data.
			if (cropTempFile == null) {
				cropTempFile = new File(CommonUtil.getAppPath(),
						headTempName);
			}
			if (photoDialog == null) {
				photoDialog = new CommonDialog(this);
				photoDialog.setTitleText("设置头像...");
				photoDialog.setItems(new String[] { "相册", "拍照" });
				photoDialog
						.setDialogListener(new HeadChooseListener(this, this));
			}
			photoDialog.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Email rows with empty data are skipped.
	 */
	private void addEmailRows() {
		int emailsize = contactDetail.getEmails().size();
		for (int i = 0; i < emailsize; i++) {
			if(!contactDetail.getEmails().get(i).getData().equals("")){			
				addPhoneRow(contactDetail.getEmails().get(i).getData(), "邮箱",
						typeEmail);
			}	
		}

	}
	private void addNickNameRows() {
		int nickNamesize = contactDetail.getNickNames().size();
		if(nickNamesize==0){
			addPhoneRow("", "昵称",
					typeNickName);
		}
		for (int i = 0; i < nickNamesize; i++) {
			addPhoneRow(contactDetail.getNickNames().get(i).getData(), "昵称",
					typeNickName);

		}

	}
	/**
	 * Company rows with empty data are skipped.
	 */
	private void addOrganizationRows() {
		int organizationsize = contactDetail.getOrganizationInfos().size();
		for (int i = 0; i < organizationsize; i++) {
			if(!contactDetail.getOrganizationInfos().get(i).getData().equals("")){
				addPhoneRow(contactDetail.getOrganizationInfos().get(i).getData(), "公司",
						typeOrganization);
			}
		}
	}

	/**
	 * Rebuilds contactDetail's group list from the isThisGroup flags, storing each group id as a
	 * string. It clears the existing list instead of replacing it, so editedDetail's separate copy
	 * stays as it was. If no group is flagged, the label shows the no-group text.
	 */
	static void applyGroupSelection(EditContactActivity activity) {
		if (activity.contactDetail.getGroupInfos() == null) {
			activity.contactDetail.setGroupInfos(new ArrayList<BaseContactDetailBean.GroupInfo>());
		} else {
			activity.contactDetail.getGroupInfos().clear();
		}
		int groupsSize = activity.groups.size();
		for (int i = 0; i < groupsSize; i++) {
			if (activity.groups.get(i).isThisGroup()) {
				BaseContactDetailBean.GroupInfo info = new BaseContactDetailBean.GroupInfo();
				info.setData(activity.groups.get(i).getId() + "");
				activity.contactDetail.getGroupInfos().add(info);
			}
		}
		if (activity.contactDetail.getGroupInfos() != null && activity.contactDetail.getGroupInfos().size() > 0) {
			activity.showGroupNames();
		} else {
			activity.groupText.setText("未对他分组");
		}
	}

	/**
	 * For each stored group id, the first group with a matching id adds its title and a comma and
	 * is flagged as selected. The trailing comma is then dropped: for example, "A," becomes "A".
	 * An empty result sets empty text.
	 */
	final void showGroupNames() {
		
		int idsSize = this.contactDetail.getGroupInfos().size();
		int groupsSize = groups.size();
		StringBuffer groupName = new StringBuffer();
		for (int i = 0; i < idsSize; i++) {
			for (int j = 0; j < groupsSize; j++) {				
				if (contactDetail.getGroupInfos().get(i).getData().equals(groups.get(j).getId() + "")) {
					groupName.append(groups.get(j).getTitle());
					groupName.append(",");
					groups.get(j).setThisGroup(true);					
					break;
				}
			}
		}
		if (groupName.length() > 1) {
			groupText.setText(groupName.deleteCharAt(groupName.length() - 1)
					.toString());
		} else {
			groupText.setText(groupName.toString());
		}
	}
	/**
	 * Sets isThisGroup on every group whose id is in contactDetail. Flags that are already true
	 * are never cleared here.
	 */
	final void markGroupsFromDetail() {
		if(this.contactDetail.getGroupInfos() == null){
		 return;	
		}
		int idsSize = this.contactDetail.getGroupInfos().size();
		int groupsSize = this.groups.size();
		for (int i = 0; i < idsSize; i++) {
			StringBuffer sb = new StringBuffer();
			for (int j = 0; j < groupsSize; j++) {
				if (this.contactDetail.getGroupInfos().get(i).getData().equals(this.groups.get(j).getId() + "")) {				
					sb.append(this.groups.get(j).getTitle());
					sb.append(",");
					this.groups.get(j).setThisGroup(true);
					break;
				}
			}
		}
	}
	/**
	 * The result code is not checked; each case acts only on the data it finds.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (data != null) {
                // If no Ringtone can be made for the picked URI, both pickedRingtone and the label
                // fall back to the system's actual default ringtone.
                pickedRingtone = (Uri) data.getParcelableExtra(
                            RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                
            	if (pickedRingtone != null) {
            		Ringtone systemRing = RingtoneManager.getRingtone(EditContactActivity.this,
            				pickedRingtone);
            		// 系统铃声管理
            		if (requestCode == 1) {
            			if(systemRing==null){
            				pickedRingtone = RingtoneManager.getActualDefaultRingtoneUri(EditContactActivity.this,
                                    RingtoneManager.TYPE_RINGTONE);
            				systemRing = RingtoneManager
                                    .getRingtone(EditContactActivity.this,
                                    		pickedRingtone);
            			}
            			if (systemRing != null) {
            				ringtoneText.setText(systemRing
								.getTitle(EditContactActivity.this));
						}
            		}
            	}
			}
			break;	
		case 11: {
			if (data != null && data.getData() != null) {
				startCrop(data.getData());
			}
		}
			break;
		case 22:
			if (cropTempFile != null && cropTempFile.exists()) {
				startCrop(Uri.fromFile(cropTempFile));
			}
			break;
		// Crop result: the bitmap comes in the "data" extra because startCrop asks for
		// return-data. It gets rounded corners of radius 5, the original is recycled, and the
		// result is written as PNG to headTempFile and shown with radius 50.
		case 33:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					if (photo != null) {
						headBitmap = ViewInfo.getRoundedCornerBitmap(photo, 5);
						photo.recycle();
						if (headBitmap != null) {
							if (headTempFile.exists()) {
								headTempFile.delete();
							}
							FileOutputStream fos = null;
							try {
								fos = new FileOutputStream(headTempFile);
								headBitmap.compress(Bitmap.CompressFormat.PNG,
										100, fos);
								fos.close();
							} catch (Exception e) {
								e.printStackTrace();
							} finally {
								if (fos != null) {
									try {
										fos.close();
									} catch (IOException e1) {
										e1.printStackTrace();
									}
								}
								if (cropTempFile != null) {
									cropTempFile.delete();
								}
							}
							headView.setImageBitmap(CommonUtil.toRoundCorner(
									headBitmap, 50));
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Returns false at the first empty phone row; numbers from rows before it stay in newPhones.
	 * Attribute rows are read by their tag: 1 for email, 2 for company and 5 for nickname. Empty
	 * text still adds an entry with empty data, and any other tag is ignored.
	 */
	static boolean collectInput(EditContactActivity activity) {
		int phoneCount = activity.phonesLayout.getChildCount();
		for (int i = 0; i < phoneCount; i++) {
			String phone = ((EditText) activity.phonesLayout.getChildAt(i).findViewById(R.id.edit_phonenumber))
					.getText().toString();
			if (phone == null || phone.equals("")) {
				return false;
			}
			activity.newPhones.add(phone);
		}
		int fieldCount = activity.attributesLayout.getChildCount();
		for (int i = 0; i < fieldCount; i++) {
			EditText field = (EditText) activity.attributesLayout.getChildAt(i).findViewById(R.id.edit_phonenumber);
			// Every row gets an Integer tag in addPhoneRow, so the unboxing has a value for each
			// row.
			int fieldType = (Integer) field.getTag();
			if (field.getText() != null && !field.getText().equals("") && fieldType != -1) {
				switch (fieldType) {
				case 1: {
					String email = field.getText().toString();
					if (email != null && !email.equals("")) {
						BaseContactDetailBean.EmailInfo info = new BaseContactDetailBean.EmailInfo("2", email);
						activity.newEmails.add(info);
						break;
					}
					BaseContactDetailBean.EmailInfo info = new BaseContactDetailBean.EmailInfo("2", "");
					activity.newEmails.add(info);
					break;
				}
				case 2: {
					BaseContactDetailBean.OrganizationInfo info = new BaseContactDetailBean.OrganizationInfo();
					String company = field.getText().toString();
					if (company != null && !company.equals("")) {
						info.setData(company);
						activity.newOrganizations.add(info);
						break;
					}
					info.setData("");
					activity.newOrganizations.add(info);
					break;
				}
				case 5: {
					String nickName = field.getText().toString();
					BaseContactDetailBean.NickNameInfo info = new BaseContactDetailBean.NickNameInfo();
					if (nickName != null && !nickName.equals("")) {
						info.setData(nickName);
						activity.newNickNames.add(info);
						break;
					}
					info.setData("");
					activity.newNickNames.add(info);
					break;
				}
				default:
					break;
				}
			}
		}
		return true;
	}

	/**
	 * Asks the system crop activity for a 1:1 crop scaled to 100x100 and returned inline; the
	 * result comes back as request 33.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 100);
		intent.putExtra("outputY", 100);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 33);
	}

	/**
	 * Returns at once on a null or empty list. Otherwise it queues one Phone insert per number,
	 * using the contactId argument as RAW_CONTACT_ID, and then deletes the raw contact's existing
	 * phone data right away through oldContactPhone, before any queued insert is applied.
	 */
	public final void addPhones(long contactId, ArrayList<String> newNumbers) {
		if (newNumbers == null || newNumbers.size() == 0) {
			return;
		}
		for (String phone : newNumbers) {
			ContentValues values = new ContentValues();
			values.put(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
			values.put(Data.RAW_CONTACT_ID, contactId);
			values.put(CommonDataKinds.Phone.NUMBER, phone);
			queueInsert(values);
		}
		 this.oldContactPhone.deletePhoneData(contact.getRawContactId());
	}
	/**
	 * Every queued insert targets ContactsContract.Data.CONTENT_URI.
	 */
	private void queueInsert(ContentValues values) {
        ContentProviderOperation operation =
            ContentProviderOperation.newInsert(dataUri)
            .withValues(values)
            .build();
        pendingOperations.add(operation);
    }
	/**
	 * Does nothing if the dialog was never created or is not showing.
	 */
	public final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			this.loadingDialog.dismiss();
		}
	}

	/**
	 * Theme colors and the camera icon are set again on each resume, so a theme change shows up
	 * when returning to this screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ThemeUtils.setTextColor(this.otherLabel, "info_menu_text_selected");
		ThemeUtils.setTextColor(this.phoneLabel, "info_menu_text_selected");
		ThemeUtils.setViewIcon(this.takeIcon, "dir_eidt_canan");
	}

	/**
	 * super.onBackPressed is not called, so Back only opens the save prompt; what happens next
	 * depends on EditDialogClickListener.
	 */
	@Override
	public void onBackPressed() {
		dialog.setTitleText("提示");
		dialog.setMessage("是否保存？");
		dialog.setLeftButtonText("确定");
		dialog.setRightButtonText("取消");
		dialog.setDialogListener(new EditDialogClickListener(this))
				.show();
	}
}
