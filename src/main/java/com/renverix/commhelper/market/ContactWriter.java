/*
 * Reads one contact's data rows from the Android contacts provider into a ContactDetail, and
 * writes merged contact data back. loadDetail runs one query per data kind through queryBeans,
 * which builds a bean for each cursor row by reflection. mergeContacts fills the shared operations
 * list with data-row inserts for each kept raw contact (through the insert helpers and
 * enqueueInsert), then adds deletes for the duplicate raw contacts, and sends the whole list in
 * one applyBatch call. The list is cleared at the start of each merge, so each batch holds only
 * that merge's operations.
 */
package com.renverix.commhelper.market;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.MergeContactBean;
import com.renverix.commhelper.bean.contact.BaseContactDetailBean;
import com.renverix.commhelper.bean.contact.ContactDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人读取与写入工具类
 */
public final class ContactWriter {


    /**
     * Two placeholders, bound in order: the contact id, then the MIME type of the data kind.
     * CONTACT_ID is the aggregate contact's id, so matching rows can come from every raw contact
     * linked to it.
     */
    private String selection = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.Data.MIMETYPE + " = ?";//按联系人id和数据类型查询


    /**
     * The same Data table URI serves both the reads in loadDetail and every insert built by
     * enqueueInsert.
     */
    private Uri dataUri = ContactsContract.Data.CONTENT_URI;

    /**
     * Fills each ContactDetail field with one provider query filtered by the given contact id and
     * one data kind's MIME type. Any kind with no rows is set to null, not to an empty list,
     * because queryBeans returns null in that case.
     */
    public final ContactDetail loadDetail(String id) {
        ContactDetail detail = new ContactDetail();
        // The projection order matters: queryBeans passes the column name at index i as the key
        // for the value at cursor column i, so each bean's setValue sees keys such as Email.DATA
        // and Email.TYPE.
        detail.setEmails(queryBeans(BaseContactDetailBean.EmailInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Email.DATA, ContactsContract.CommonDataKinds.Email.TYPE
        }, selection, new String[]{id, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE})); //获取并初始化邮箱


        detail.setWebSites(queryBeans(BaseContactDetailBean.WebSiteInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Website.DATA, ContactsContract.CommonDataKinds.Website
                .TYPE}, selection, new String[]{id, ContactsContract.CommonDataKinds.Website
                .CONTENT_ITEM_TYPE})); //获取并且初始化webSite

        detail.setRelationInfos(queryBeans(BaseContactDetailBean.RelationInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Relation.DATA, ContactsContract.CommonDataKinds.Relation
                .TYPE}, selection, new String[]{id, ContactsContract.CommonDataKinds.Relation
                .CONTENT_ITEM_TYPE})); //获取并初始化关系数组


        detail.setNickNames(queryBeans(BaseContactDetailBean.NickNameInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Nickname.NAME, ContactsContract.CommonDataKinds.Nickname
                .TYPE}, selection, new String[]{id, ContactsContract.CommonDataKinds.Nickname
                .CONTENT_ITEM_TYPE})); //获取并初始化昵称数组

        detail.setIms(queryBeans(BaseContactDetailBean.ImInfo.class, dataUri, new String[]{ContactsContract
                .CommonDataKinds.Im.DATA, ContactsContract.CommonDataKinds.Im.TYPE}, selection, new String[]{id,
                ContactsContract.CommonDataKinds.Im
                .CONTENT_ITEM_TYPE}));//获取并初始化im信息


        // Addresses read eight columns: the formatted address, its type and the six structured
        // parts. insertAddresses later writes these parts back one by one.
        detail.setAddresss(queryBeans(BaseContactDetailBean.AddressInfo.class, dataUri, new String[]{ContactsContract
                .CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, ContactsContract.CommonDataKinds.StructuredPostal
                .TYPE, ContactsContract.CommonDataKinds.StructuredPostal.POBOX, ContactsContract.CommonDataKinds
                .StructuredPostal.STREET, ContactsContract.CommonDataKinds.StructuredPostal.CITY, ContactsContract
                .CommonDataKinds.StructuredPostal.REGION, ContactsContract.CommonDataKinds.StructuredPostal
                .POSTCODE, ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,

        }, selection, new String[]{id, ContactsContract.CommonDataKinds.StructuredPostal
                .CONTENT_ITEM_TYPE})); //获取并初始化地址


        detail.setOrganizationInfos(queryBeans(BaseContactDetailBean.OrganizationInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Organization.DATA, ContactsContract.CommonDataKinds
                .Organization.TYPE}, selection, new String[]{id, ContactsContract.CommonDataKinds.Organization
                .CONTENT_ITEM_TYPE}));//获取并初始化公司信息


        // Only the note text column is projected, so each NoteInfo bean gets a single setValue
        // call.
        detail.setNoteInfo(queryBeans(BaseContactDetailBean.NoteInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Note.NOTE}, selection, new String[]{id, ContactsContract
                .CommonDataKinds.Note.CONTENT_ITEM_TYPE}));//获取并初始化笔记

        // Events are read through Event.START_DATE, while insertEvents writes the value back under
        // Event.DATA.
        detail.setEventInfos(queryBeans(BaseContactDetailBean.EventInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.Event.START_DATE, ContactsContract.CommonDataKinds
                .Event.TYPE}, selection, new String[]{id, ContactsContract.CommonDataKinds.Event
                .CONTENT_ITEM_TYPE})); //获取并初始化日程信息

        // Group membership stores only the group's row id. It arrives as a string through
        // cursor.getString and is written back by insertGroups as it came.
        detail.setGroupInfos(queryBeans(BaseContactDetailBean.GroupInfo.class, dataUri, new
                String[]{ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID}, selection, new String
                []{id, ContactsContract.CommonDataKinds.GroupMembership
                .CONTENT_ITEM_TYPE})); //获取并初始化分组信息

        // Callers must expect null lists in the returned detail for kinds the contact has no rows
        // for.
        return detail;

    }

    /**
     * Captured once, when this class is initialized, from the application's context. queryBeans
     * and mergeContacts reach the content resolver through it.
     */
    public static Context context = CommHelperApp.appContext;



    /**
     * Turns each row of a provider query into a new instance of tClass, copying every projected
     * column by name into the bean with setValue. It returns null when the cursor is null or has
     * no rows, and otherwise a list with one bean per row that could be instantiated.
     */
    private static <T extends BaseContactDetailBean> List<T> queryBeans(Class<T> tClass, Uri uri, String[] projection,
                                                                        String selection, String[] args) {

        // A null sort order leaves row order to the provider's default.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null);
        List<T> beans = null;
        // The list is created only when at least one row exists. This is why an empty result
        // becomes null rather than an empty list.
        if (cursor != null && cursor.getCount() > 0) {
            beans = new ArrayList<T>();
            while (cursor.moveToNext()) {
                T t = null;//返回的对象
                try {
                    // Reflection needs an accessible no-argument constructor. If it fails, the
                    // exception is printed and only that row is skipped, while the loop goes on.
                    t = tClass.newInstance();
                    for (int i = 0; i < projection.length; i++) {
                        // Cursor columns follow the projection order, so index i pairs with
                        // projection[i]. getString yields null for a NULL column, and that null is
                        // passed on to setValue.
                        String value = cursor.getString(i);
                        t.setValue(projection[i], value);
                    }
                    beans.add(t);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
        // The cursor is closed whether or not it had rows. This runs only if the loop finishes
        // without an unchecked exception.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return beans;
    }

    /**
     * Shared batch of pending provider operations, filled by enqueueInsert and deleteRawContacts
     * and sent by mergeContacts.
     */
    ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

    /**
     * 联系人合并
     *
     * @param mergeBeans
     * @param mergeContactBeans 需要删除的联系人
     */
    public final void mergeContacts(List<MergeContactBean> mergeBeans, List<MergeContactBean> mergeContactBeans) {
        // Clearing first keeps operations from an earlier merge from being applied again in this
        // batch.
        operations.clear();
        // Null entries are skipped. For each other entry, its rows are copied onto its own raw
        // contact id.
        for (MergeContactBean perosn : mergeBeans) {


            if (perosn != null) {
                // Every row inserted for this entry gets this raw contact id, so the data joins
                // that existing raw contact rather than creating a new one.
                long id = perosn.getRawContactId();
                ContactDetail detail = perosn.getDetail();
                ArrayList<String> numbers = perosn.getNumbers();
                // Each phone number becomes its own Phone data row holding only MIME type, raw
                // contact id and number; no phone type is set. A null or empty number list adds
                // nothing.
                if (numbers != null && numbers.size() != 0) {
                    for (String number : numbers) {//电话号码
                        ContentValues values = new ContentValues();
                        values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone
                                .CONTENT_ITEM_TYPE);
                        values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, id);
                        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
                        enqueueInsert(values);
                    }
                }


                // The helpers below each skip a null or empty list, so a detail with missing kinds
                // only adds rows for the kinds it has.
                insertAddresses(id, detail.getAddresss());

                insertEmails(id, detail.getEmails());

                insertEvents(id, detail.getEventInfos());

                insertGroups(id, detail.getGroupInfos());

                insertIms(id, detail.getIms());

                insertNickNames(id, detail.getNickNames());

                //笔记
                BaseContactDetailBean.NoteInfo noteInfo = detail.getNoteInfo();
                // A note is written as a single row, and only when the detail holds one.
                if (noteInfo != null) {
                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note
                            .CONTENT_ITEM_TYPE);
                    values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, id);
                    values.put(ContactsContract.CommonDataKinds.Note.NOTE, noteInfo.getData());
                    enqueueInsert(values);
                }


                insertRelations(id, detail.getRelationInfos());

                insertWebSites(id, detail.getWebSites());

                insertOrganizations(id, detail.getOrganizationInfos());


            }

        }
        //批量写入联系人
        deleteRawContacts(mergeContactBeans);
        // Deletes are queued after all inserts, and applyBatch runs operations in list order. For
        // example, one kept entry with 2 numbers and 1 email plus 2 duplicates to remove gives 5
        // operations: 2 phone inserts, 1 email insert, then 2 deletes.
        try {
            // If the batch throws, the exception is only printed. The caller gets no signal, and
            // the operations stay in the list until the next merge clears them.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }


    }

    /**
     * 删除重复联系人
     *
     * @param mergeContactBeans
     */
    private void deleteRawContacts(List<MergeContactBean> mergeContactBeans) {
        // A null list adds no deletes. The merge's inserts are still applied.
        if (mergeContactBeans != null) {
            for (MergeContactBean mergeContactBean : mergeContactBeans) {
                // Each delete targets one raw contact by appending its raw contact id to the
                // RawContacts URI.
                ContentProviderOperation build =
                        ContentProviderOperation.newDelete(ContentUris.withAppendedId(ContactsContract.RawContacts
                                .CONTENT_URI, mergeContactBean.getRawContactId())).build();

                // Appended to the same list as the inserts, so deletes and inserts go to the
                // provider in one applyBatch call.
                operations.add(build);

            }
        }

    }


    /**
     * Adds one Email insert per entry, carrying its address and type.
     */
    private void insertEmails(long rawContactId, List<BaseContactDetailBean.EmailInfo> emails) { //邮箱
        if (emails != null && emails.size() != 0) {
            for (BaseContactDetailBean.EmailInfo email : emails) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Email.DATA, email.getData());
                values.put(ContactsContract.CommonDataKinds.Email.TYPE, email.getType());
                enqueueInsert(values);
            }
        }


    }

    /**
     * Adds one Website insert per entry, copying its URL data and type.
     */
    private void insertWebSites(long rawContactId, List<BaseContactDetailBean.WebSiteInfo> websites) {
        if (websites != null && websites.size() != 0) {
            for (BaseContactDetailBean.WebSiteInfo websiteInfo : websites) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Website.DATA, websiteInfo.getData());
                values.put(ContactsContract.CommonDataKinds.Website.TYPE, websiteInfo.getType());
                enqueueInsert(values);
            }

        }
    }

    /**
     * Adds one Im insert per entry with its data and type. No protocol column is set.
     */
    private void insertIms(long rawContactId, List<BaseContactDetailBean.ImInfo> ims) {
        if (ims != null && ims.size() != 0) {
            for (BaseContactDetailBean.ImInfo im : ims) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Im
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Im.DATA, im.getData());
                values.put(ContactsContract.CommonDataKinds.Im.TYPE, im.getType());
                enqueueInsert(values);
            }

        }
    }

    /**
     * Adds one Event insert per entry, writing the date value read from START_DATE back under
     * Event.DATA, together with its type.
     */
    private void insertEvents(long rawContactId, List<BaseContactDetailBean.EventInfo> eventInfos) {
        if (eventInfos != null && eventInfos.size() != 0) {
            for (BaseContactDetailBean.EventInfo eventInfo : eventInfos) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Event.DATA, eventInfo.getData());
                values.put(ContactsContract.CommonDataKinds.Event.TYPE, eventInfo.getType());
                enqueueInsert(values);
            }

        }
    }

    /**
     * Adds one Relation insert per entry, with the related name and the relation type.
     */
    private void insertRelations(long rawContactId, List<BaseContactDetailBean.RelationInfo> relationInfos) {
        if (relationInfos != null && relationInfos.size() != 0) {
            for (BaseContactDetailBean.RelationInfo relationInfo : relationInfos) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Relation.DATA, relationInfo.getData());
                values.put(ContactsContract.CommonDataKinds.Relation.TYPE, relationInfo.getType());
                enqueueInsert(values);
            }

        }
    }

    /**
     * Adds one StructuredPostal insert per entry, writing the formatted address into DATA together
     * with its type and every structured part read by loadDetail.
     */
    private void insertAddresses(long rawContactId, List<BaseContactDetailBean.AddressInfo> addressInfos) {
        if (addressInfos != null && addressInfos.size() != 0) {
            for (BaseContactDetailBean.AddressInfo addressInfo : addressInfos) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds
                        .StructuredPostal.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                // getData holds the formatted address value that loadDetail read from
                // FORMATTED_ADDRESS.
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.DATA, addressInfo.getData()); //地址
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressInfo.getType());//地址类型

                values.put(ContactsContract.CommonDataKinds.StructuredPostal.POBOX, addressInfo.getPobox());//邮政信箱
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, addressInfo.getPostcode());//邮政编码
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, addressInfo.getCity());//城市
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, addressInfo.getStreet());//街道
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, addressInfo.getRegion());//州
                values.put(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY, addressInfo.getCountry());//国家
                enqueueInsert(values);
            }

        }

    }

    /**
     * Adds one GroupMembership insert per entry, linking the raw contact to the group whose row id
     * is in getData.
     */
    private void insertGroups(long rawContactId, List<BaseContactDetailBean.GroupInfo> groupInfos) {
        if (groupInfos != null && groupInfos.size() != 0) {
            for (BaseContactDetailBean.GroupInfo groupInfo : groupInfos) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds
                        .GroupMembership.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                // The group row id is passed as the string read by queryBeans.
                values.put(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupInfo.getData());
                enqueueInsert(values);
            }
        }


    }

    /**
     * Adds one Nickname insert per entry, copying the name and its type.
     */
    private void insertNickNames(long rawContactId, List<BaseContactDetailBean.NickNameInfo> nickNameInfos) {

        if (nickNameInfos != null && nickNameInfos.size() != 0) {
            for (BaseContactDetailBean.NickNameInfo nickNameInfo : nickNameInfos) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Nickname.NAME, nickNameInfo.getData());
                values.put(ContactsContract.CommonDataKinds.Nickname.TYPE, nickNameInfo.getType());
                enqueueInsert(values);
            }


        }
    }

    /**
     * Adds one Organization insert per entry, writing getData under Organization.DATA along with
     * its type.
     */
    private void insertOrganizations(long rawContactId, List<BaseContactDetailBean.OrganizationInfo> organizationInfos) {
        if (organizationInfos != null && organizationInfos.size() != 0) {
            for (BaseContactDetailBean.OrganizationInfo organizationInfo : organizationInfos) {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization
                        .CONTENT_ITEM_TYPE);
                values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.CommonDataKinds.Organization.DATA, organizationInfo.getData());
                values.put(ContactsContract.CommonDataKinds.Organization.TYPE, organizationInfo.getType());
                enqueueInsert(values);
            }

        }
    }

    /**
     * Every insert goes to the Data table, and each values set must already carry the MIME type
     * and raw contact id.
     */
    private void enqueueInsert(ContentValues values) {//将插入联系人的操作封装到 operations里
        // The operation is only built and queued here. Nothing reaches the provider until
        // mergeContacts calls applyBatch.
        ContentProviderOperation build = ContentProviderOperation.newInsert(dataUri).withValues(values).build();
        operations.add(build);
    }
}
