/*
 * Resolves a phone number to a ContactInfo holding a display name, a number and an optional photo
 * by querying the contacts phone table. Unknown numbers and three fixed service numbers return
 * early with no query. A number longer than 11 characters has one known prefix stripped before
 * matching. Any exception during the lookup is printed and the ContactInfo created at the start,
 * with no fields assigned, is returned.
 */
package com.melvenia.phone.contact;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.melvenia.control.bean.ContactInfo;

import java.io.InputStream;

public final class ContactLookup {

    public static String logTag = "PhoneAction";

    /**
     * 根据号码查询联系人名称和头像
     */
    public static ContactInfo lookupContact(String number, Context ctx) {

        // Returned unchanged from the catch path when the query or the photo decoding throws.
        ContactInfo contact = new ContactInfo();

        try {
            // 未知号码不做处理
            if (number == null || number.equals("")
                    || number.equals("未知号码")) {
                contact.contactname = "未知号码";
                contact.contactnum = "未知号码";
                contact.photoBit = null;
                return contact;
            }

            // 特殊处理10086,10010等等
            else if (number.equals("10086") || number.equals("10000")
                    || number.equals("10010")) {
                contact.contactname = number;
                contact.contactnum = number;
                contact.photoBit = null;
                return contact;
            }

            // 去除号码的86，+86，12593,17951
            else if (number != null && !number.equals("")
                    && number.length() > 11
                    && number.substring(0, 2).equals("86")) {
                number = number.substring(2);
            } else if (number != null && !number.equals("")
                    && number.length() > 11
                    && number.substring(0, 3).equals("+86")) {
                number = number.substring(3);
            } else if (number != null && !number.equals("")
                    && number.length() > 11
                    && number.substring(0, 5).equals("12593")) {
                number = number.substring(5);
            } else if (number != null && !number.equals("")
                    && number.length() > 11
                    && number.substring(0, 5).equals("17951")) {
                number = number.substring(5);
            }

            ContactInfo matched = new ContactInfo();

            String where = "";
            String[] whereArgs;
            // 号码过短的直接做等于处理
            if (number != null && number.length() >= 7) {
                where = " replace(replace(replace(replace(data1,' ',''),'-',''),x'28',''),x'29','') like ? ";
                whereArgs = new String[]{"%" + number};
            } else {
                where = " replace(replace(replace(replace(data1,' ',''),'-',''),x'28',''),x'29','')= ? ";
                whereArgs = new String[]{number};
            }

            String[] columns = new String[]{Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    Phone.PHOTO_ID};

            Cursor cursor = ctx.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    columns, where, whereArgs, null);

            // Only the first matching row is used; the columns are read by index: 0 is the display
            // name, 1 the contact id and 2 the photo id.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
                matched.contactname = cursor.getString(0);
                // 获得图片
                if (cursor.getLong(2) > 0) {
                    Uri uri = ContentUris
                            .withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                                    cursor.getLong(1));
                    InputStream input = ContactsContract.Contacts
                            .openContactPhotoInputStream(
                                    ctx.getContentResolver(), uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    if (input != null) {
                        input.close();
                    }
                    matched.photoBit = bitmap;
                }
            }
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }

            // No matching row, or an empty name, gives the stranger label; contactnum is set to
            // the number after prefix stripping, not to the input.
            if (matched.contactname == null
                    || (matched.contactname != null && matched.contactname
                    .equals(""))) {
                matched.contactname = "陌生号码";
            }
            matched.contactnum = number;
            return matched;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contact;

    }
}
