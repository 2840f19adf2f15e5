/*
 * Holds shared constants for the contact backup screens: message codes, module type codes, four
 * parallel resource-id arrays that each describe one module, and the SharedPreferences file name,
 * mode and keys.
 */
package com.renverix.commhelper.util.contact;

import android.content.Context;

import com.renverix.commhelper.R;

public class ContactManagerUtil {
	
	/**
	 * 正在详细备份
	 */
	public static final int UPDATE_CONTACT_COUNT = 1;
	
	/**
	 * 通讯录当前合并量
	 */
	public static final int UPDATE_CONTACT_MERGE_COUNT = 2;
	
	/**
	 * 备份恢复模块数量
	 */
	public static final int TYPE_COUNT = 4;
	
	public static final int TYPE_BACKUPS = 1;
	
	public static final int TYPE_RESTORE = 2;
	
	public static final int TYPE_SYN = 3;
	
	public static final String ACTION_CONTACT_CHANGED = "action_contact_changed";
	
	/**
	 * sImageId, sTitleId, sInfoId and sNoteId are parallel, so index i in each describes the same
	 * module. All four have TYPE_COUNT entries, which means adding a module needs an entry at the
	 * same position in every array.
	 */
	public static final int[] sImageId = new int[] {
		R.drawable.contactmanager_backup_ico, R.drawable.contactmanager_restore_ico,
		R.drawable.contactmanager_prinofen_ico, R.drawable.contactmanager_merge_ico
	};
	public static final int[] sTitleId = new int[] {
		R.string.backups_contact, R.string.restore_contact,
		R.string.prinofen_icon, R.string.merge_local_contact
	};
	public static final int[] sInfoId = new int[] {
		R.string.backups_contact_info, R.string.restore_contact_info,
		R.string.prinofen_icon_info, R.string.merge_local_contact_info
	};
	public static final int[] sNoteId = new int[] {
		R.string.service_data, R.string.local_data,
		R.string.prinofen_icon_data, R.string.merge_contact_data
	};
	
	public static final String PREFERENCES = "preferencesContactBackups";

	/**
	 * MODE_PRIVATE is 0 and MODE_MULTI_PROCESS is 4, so the sum is 4. Adding them gives the same
	 * result as OR-ing only because the two flags share no bits.
	 */
	public static final int MODE = Context.MODE_PRIVATE + Context.MODE_MULTI_PROCESS;
	
	public static final String KEY_IS_BACKUPS_DATA = "is_backupsz_Data";
	
	public static final String KEY_USER = "user";
	public static final String KEY_TOKEN = "token";
	
}
