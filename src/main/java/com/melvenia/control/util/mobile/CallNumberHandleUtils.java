/*
 * Normalizes incoming call numbers and turns them into display data: a carrier name, a home area,
 * or a contact's name and photo. numberHandle strips separators and dial-pause letters, and
 * numberJudge removes one leading prefix from numbers over 11 characters. getNumberType matches
 * the first three digits against the carrier lists, then asks getArea for a place from a lookup
 * file. The contact lookups query the system contacts provider. getArea and getDefaultShowUrl both
 * copy an app asset into the DATABASE_PATH directory on first use, creating the directory if
 * needed, and reuse the copy afterwards.
 */
package com.melvenia.control.util.mobile;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import com.melvenia.control.bean.ContactInfo;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.file.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/****************************************************************************
 *                                                           
 * 描述：
 *   处理来显号码的工具类
 *                                                                          
 ****************************************************************************/

public class CallNumberHandleUtils {

	/** 数据库路径 */
	public static final String DATABASE_PATH = FileManager.getDownLoadImagePath();
	
	/**
	 * Name of both the bundled asset and its copy under DATABASE_PATH that getArea searches.
	 */
	public static final String AREADATA = "tel.bin";
	
	/**
	 * Asset that getDefaultShowUrl copies out so callers get a file path to the default image.
	 */
	public static final String DEFAULTSHOW = "default_show_small.jpg";

	/**
	 * 号码归类处理
	 * 
	 * @param phoneNumberInput
	 *            需要转换的来电号码
	 * @return 转换后的号码
	 **/
    public static String numberHandle(String phoneNumberInput) {
        // Each listed character is removed wherever it occurs, so digits after a pause stay
        // joined: "138-0013 8000;p12" becomes "1380013800012". A null input throws
        // NullPointerException at the first replace.
        String phoneNumber = phoneNumberInput;
        phoneNumber = phoneNumber.replace("-", "");
        phoneNumber = phoneNumber.replace(",", "");
        phoneNumber = phoneNumber.replace(";", "");
        phoneNumber = phoneNumber.replace("*", "");
        phoneNumber = phoneNumber.replace("#", "");
        phoneNumber = phoneNumber.replace("P", "");
        phoneNumber = phoneNumber.replace("W", "");
        phoneNumber = phoneNumber.replace("p", "");
        phoneNumber = phoneNumber.replace("w", "");
        // Spaces are already gone, so trim only drops other leading or trailing whitespace.
        phoneNumber = phoneNumber.replace(" ", "").trim();
        return phoneNumber;
    }

	/**
	 * 转码处理
	 * 
	 * @param phoneNumber
	 *            转码之后的号码
	 */
	public static String numberJudge(String phoneNumber) {

		// Only numbers longer than 11 characters are changed, which also keeps the substring calls
		// in range. Only the first matching prefix is removed: "+8613800138000" fails the "86"
		// test, matches "+86" and becomes "13800138000". An 11-digit number starting with 86 is
		// returned unchanged.
		if (phoneNumber != null && !phoneNumber.equals("") && phoneNumber.length() > 11 && phoneNumber.substring(0, 2).equals("86")) {
			phoneNumber = phoneNumber.substring(2);
		} else if (phoneNumber != null && !phoneNumber.equals("") && phoneNumber.length() > 11 && phoneNumber.substring(0, 3).equals("+86")) {
			phoneNumber = phoneNumber.substring(3);
		} else if (phoneNumber != null && !phoneNumber.equals("") && phoneNumber.length() > 11 && phoneNumber.substring(0, 5).equals("12593")) {
			phoneNumber = phoneNumber.substring(5);
		} else if (phoneNumber != null && !phoneNumber.equals("") && phoneNumber.length() > 11 && phoneNumber.substring(0, 5).equals("17951")) {
			phoneNumber = phoneNumber.substring(5);
		}
		return phoneNumber;
	}

	/**
	 * 类型联通
	 **/
	public static String liantong = "130,131,132,145,154,155,156,185,186";

	/**
	 * 类型移动
	 **/

	public static String yidong = "134,135,136,137,138,139,147,150,151,152,157,158,159,187,188,182,183";

	/**
	 * 类型电信
	 **/
	public static String dianxin = "133,153,180,181,189";

	/**
	 * 获取类型
	 * 
	 * @param phoneNum
	 *            号码
	 * @param context
	 * @return 运营商名称＋归属地
	 **/
	public static String getNumberType(Context context, String phoneNum) {
		// Stays empty when the prefix is in none of the three lists, which gives a fallback of
		// just "中国".
		String type = "";
		String makePlaceStr = "";
		// Numbers under 7 characters go to the service-number check, and null is passed on as an
		// empty string.
		if (phoneNum == null || phoneNum.length() < 7) {
			return getKeFu(context, phoneNum == null ? "" : phoneNum);

		} else {
			// Every list entry is three digits between commas, so a three-digit head matches by
			// contains only if it equals a whole entry.
			String phoneNumberHead =phoneNum.substring(0, 3);
			if (dianxin.contains(phoneNumberHead)) {
				type = "电信";
			} else if (liantong.contains(phoneNumberHead)) {
				type = "联通";
			} else if (yidong.contains(phoneNumberHead)) {
				type ="移动";
			}
			// The carrier type is used only when the area lookup returns null, e.g. "13800138000"
			// with no area result gives "中国移动".
			makePlaceStr = getArea(context, phoneNum, DATABASE_PATH, AREADATA);
			
			if (makePlaceStr == null) {
				makePlaceStr = "中国"+type;
			}
			return makePlaceStr;
		}

	}

	/**
	 * 判断是否为客服电话
	 * 
	 * @param phoneNumber
	 */
	public static String getKeFu(Context context,String phoneNumber) {
		// Returned for any short number other than the three service numbers.
		String kefu="未知归属地";
		if (phoneNumber.equals("10086")) {
			kefu = "中国移动客服";
		} else if (phoneNumber.equals("10010")) {

			kefu = "中国联通客服";

		} else if (phoneNumber.equals("10000")) {
			kefu = "中国电信客服";
		}
		
		return kefu;

	}
	
	/**
	 * The directory and file name are joined directly, so DatabaasePath must end with a separator.
	 * Any exception is logged and null is returned, and getNumberType then falls back to the
	 * carrier name.
	 */
	public static String getArea(Context context, String phoneNumber, String DatabaasePath, String areaCodeFileName) {
		String place = null;
		InputStream input = null;
		FileOutputStream out = null;
		try {
			String databasePath = DatabaasePath + areaCodeFileName;
			// 判断目录是否存在
			File file = new File(DatabaasePath);
			if (!file.exists()) {
				// mkdir creates only the last directory level, so the parent directories must
				// already exist.
				file.mkdir();
			}
			// The asset is copied only when no file exists there, so an existing copy is reused
			// without any check.
			if (!(new File(databasePath)).exists()) {
				input = context.getAssets().open(areaCodeFileName);
				out = new FileOutputStream(databasePath);
				byte buffer[] = new byte[8 * 1024];
				int temp;
				// The loop stops when read returns -1 at end of stream.
				while ((temp = input.read(buffer)) > 0) {
					out.write(buffer, 0, temp);
				}
				out.close();
				input.close();
			}
			
			// The directory is passed here, not the full file path.
			place = TelAreaUtil.getInstance().searchTel(DatabaasePath, phoneNumber);
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return place;
	}

	/**
	 * 查询来电号码的归属地或者运营商信息
	 * 
	 * @param incomingPhoneNumber
	 *            来电号码
	 * @param context
	 * @return 联系人名字
	 **/
	public static ContactInfo getContactsName(String incomingPhoneNumber, Context context) {
		String tempPhone = incomingPhoneNumber;
		ContactInfo contactInfo = new ContactInfo();
		// Null, empty or the literal "未知号码" fall through to the unknown-number result below.
		if (null != incomingPhoneNumber && !incomingPhoneNumber.equals("") && !incomingPhoneNumber.equals("未知号码")) {
			try {
				// The three service numbers skip the contacts query and use the number itself as
				// the name.
				if (incomingPhoneNumber.equals("10086") || incomingPhoneNumber.equals("10000") || incomingPhoneNumber.equals("10010")) {
					contactInfo.contactname = tempPhone;
					contactInfo.contactnum = tempPhone;
					contactInfo.photoBit = null;
					return contactInfo;
				} else {
					// The prefix-stripped number is used for the query and is also what is stored
					// as contactnum.
					tempPhone = numberJudge(tempPhone);
					contactInfo = getSelectContractInfo(context, tempPhone);
					contactInfo.contactnum = tempPhone;
					return contactInfo;
				}
			} catch (Exception e) {
				// If the query throws, the fresh ContactInfo is returned with no fields set.
				e.printStackTrace();
				return contactInfo;
			}
		}
		contactInfo.contactname = "未知号码";
		contactInfo.contactnum = "未知号码";
		contactInfo.photoBit = null;
		return contactInfo;
	}
	
	/**
	 * 查询通讯录中的手机号码。
	 * 
	 * @param incomingPhoneNumber
	 *            来电号码
	 * @param context
	 * @return 联系人名字
	 **/
	public static String getContactName(String incomingPhoneNumber, Context context) {
		// getSelectList leaves the name null when nothing matches, so an empty result here means
		// no contact and the raw number is shown.
		ContactInfo selectList = getSelectList(context, incomingPhoneNumber);
		if (null != selectList && selectList.contactname != null && !selectList.contactname.equals("")) {
			return selectList.contactname;
		} else {
			return incomingPhoneNumber;
		}
	}

	
	/**
	 * 查询通讯录，获取号码的本地联系人姓名和多媒体姓名和头像信息
	 * 
	 * @param phoneNumber
	 *            查询通讯录中的电话号码
	 * @param context
	 *            上下文
	 * @return contactInfo 联系方式信息
	 */
	public static ContactInfo getSelectContractInfo(Context context, String phoneNumber) {
		// Returns the first matching contact's name and photo, or "陌生号码" with no photo when
		// nothing matches.
		ContactInfo contactInfo = new ContactInfo();
		String selection = null;
		String[] selectionArgs = null;
		// Seven or more characters gives a suffix match on the stored number with separators
		// removed, so a stored "+86 138-0013-8000" matches "13800138000". Shorter numbers must
		// match exactly, and a null number is queried as the string "null".
		if (null != phoneNumber && phoneNumber.length() >= 7) {
			// 如果查询的手机号码的号码大于7位，则模糊查询
			selection = " replace(replace(replace(replace(data1,' ',''),'-',''),x'28',''),x'29','') like ? ";
			selectionArgs = new String[] { "%" + phoneNumber };
		} else {
			// 如果查询的手机号码的号码不足7位，则精确查询
			selection = " replace(replace(replace(replace(data1,' ',''),'-',''),x'28',''),x'29','')= ? ";
			selectionArgs = new String[] { String.valueOf(phoneNumber) };
		}
		// The cursor is read by index, so this order must stay: 0 name, 1 contact id, 2 photo id.
		String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, selectionArgs, null);
		try {
		if (null != cursor && (cursor.getCount() > 0)) {
			while (cursor.moveToNext()) {
				// Only the first row is used, because of the break below. A photo is loaded only
				// when the row has a positive photo id.
				if (cursor.getLong(2) > 0) {

					contactInfo.contactname = cursor.getString(0);
					// The photo is opened through the contact's URI built from the contact id, not
					// from the photo id.
					Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(1));
					InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), photoUri);
					Bitmap photo = BitmapFactory.decodeStream(input);
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

					contactInfo.photoBit = photo;

				} else {
					contactInfo.contactname = cursor.getString(0);
					contactInfo.photoBit = null;
				}
				
				break;
			}
		}
		} finally {
			// Closing in finally releases the cursor even if photo loading throws.
			if (null != cursor) {
				cursor.close();
			}
		}
		
		// No match or a blank name becomes "陌生号码", so this method never returns a null name.
		if (null == contactInfo.contactname || (null != contactInfo.contactname && contactInfo.contactname.equals(""))) {
			contactInfo.contactname = "陌生号码";
		} 
		
		return contactInfo;

	}

	/**
	 * 查询通讯录，获取号码的本地联系人姓名和多媒体姓名和头像信息
	 * @param phoneNumber 查询通讯录中的电话号码
	 * @param context 上下文
	 * @return contactInfo 联系方式信息
	 */
	public static ContactInfo getSelectList(Context context, String phoneNumber) {
		// Same query and first-row rule as getSelectContractInfo, but with no "陌生号码" fallback, so
		// a null contactname means no match.
		ContactInfo contactInfo = new ContactInfo();
		String selection = null;
		String[] selectionArgs = null;
		if (null != phoneNumber && phoneNumber.length() >= 7) {
			// 如果查询的手机号码的号码大于7位，则模糊查询
			selection = " replace(replace(replace(replace(data1,' ',''),'-',''),x'28',''),x'29','') like ? ";
			selectionArgs = new String[] { "%" + phoneNumber };
		} else {
			// 如果查询的手机号码的号码不足7位，则精确查询
			selection = " replace(replace(replace(replace(data1,' ',''),'-',''),x'28',''),x'29','')= ? ";
			selectionArgs = new String[] { String.valueOf(phoneNumber) };
		}
		String[] projection = new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.PHOTO_ID };
		Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, selection, selectionArgs, null);
		try {
		if (null != cursor && (cursor.getCount() > 0)) {
			while (cursor.moveToNext()) {
				if (cursor.getLong(2) > 0) {
					contactInfo.contactname = cursor.getString(0);
					Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(1));
					InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), photoUri);
					Bitmap photo = BitmapFactory.decodeStream(input);
					if (input != null) {
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					contactInfo.photoBit = photo;
				} else {
					contactInfo.contactname = cursor.getString(0);
					contactInfo.photoBit = null;
				}
				break;
			}
		}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}
		return contactInfo;
	}
	
	
	/**
	 * @return 默认头像的url.
	 */
	public static String getDefaultShowUrl(Context context) {
		// The asset is copied on the first call and its local file path is returned on later
		// calls. The destination name comes from Setting.getNameFromUrl, while the asset is opened
		// by its plain name.
		InputStream input = null;
		FileOutputStream out = null;
		String imageurl = null;
		try {
			String databasePath = DATABASE_PATH + Setting.getNameFromUrl(DEFAULTSHOW);
			// 判断目录是否存在
			File file = new File(DATABASE_PATH);
			if (!file.exists()) {
				file.mkdir();
			}
			File databasePathFile = new File(databasePath);
			if (!databasePathFile.exists()) {
				input = context.getAssets().open(DEFAULTSHOW);
				out = new FileOutputStream(databasePath);
				byte buffer[] = new byte[8 * 1024];
				int temp;
				while ((temp = input.read(buffer)) > 0) {
					out.write(buffer, 0, temp);
				}
				out.close();
				input.close();
			}
			// Reached only after the file exists or was just copied.
			imageurl = databasePath;
			return imageurl;
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an exception, when imageurl is still null.
		return imageurl;
	}

}
