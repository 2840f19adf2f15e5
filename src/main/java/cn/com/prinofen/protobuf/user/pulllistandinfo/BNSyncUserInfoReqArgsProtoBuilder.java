/*
 * Encodes and decodes a BNSyncUserInfoReqArgs in the protobuf wire format. The constructor wraps
 * each non-null embedded message in fields 1 to 3 in its own child builder, and getSerializedSize
 * and writeTo use those captured builders. The repeated field 4 is read from the entity on every
 * call instead. parseFrom works in the other direction, filling the entity from tags 10, 18, 26
 * and 34 and saving other tags on it. writeTo emits the fields in number order, then the unknown
 * fields.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNSyncUserInfoReqArgsProtoBuilder extends ProtoBuilder<BNSyncUserInfoReqArgs>
{
    /**
     * Child builders are fixed at construction; calling setPersonal, setContactList or
     * setPubPlatformList on the entity afterwards, or running a later parseFrom, leaves them
     * unchanged, so those fields are written as they stood when this builder was made.
     */
    private cn.com.prinofen.protobuf.user.pulllistandinfo.PersonalProtoBuilder personalProtoBuilder1 = null;
    private cn.com.prinofen.protobuf.user.pulllistandinfo.ContactListProtoBuilder contactListProtoBuilder2;
    private cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformListProtoBuilder pubPlatformListProtoBuilder3;

    /**
     * Holds -1 until getSerializedSize first runs and then the cached total, which nothing in this
     * class resets afterwards.
     */
    private int memoizedSerializedSize = -1;

    public BNSyncUserInfoReqArgsProtoBuilder(BNSyncUserInfoReqArgs data)
    {
        super(data);
        if (data.getPersonal() != null)
        {
            personalProtoBuilder1 = new cn.com.prinofen.protobuf.user.pulllistandinfo.PersonalProtoBuilder(data
                    .getPersonal());
        }
        contactListProtoBuilder2 = null;
        if (data.getContactList() != null)
        {
            contactListProtoBuilder2 = new cn.com.prinofen.protobuf.user.pulllistandinfo.ContactListProtoBuilder(data
                    .getContactList());
        }
        pubPlatformListProtoBuilder3 = null;
        if (data.getPubPlatformList() != null)
        {
            pubPlatformListProtoBuilder3 = new cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformListProtoBuilder(
                    data.getPubPlatformList());
        }
        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream in) throws IOException
    {
        while (true)
        {
            int tag = in.readTag();
            // Each tag is the field number shifted left by 3 plus wire type 2: 10, 18, 26 and 34
            // are fields 1 to 4 as length-delimited embedded messages.
            switch (tag)
            {
                case 0:
                    return;
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    // A fresh Personal is filled and then set, so a repeated field-1 record
                    // replaces the earlier one rather than merging into it; fields 2 and 3 behave
                    // the same way.
                    cn.com.prinofen.protobuf.user.pulllistandinfo.Personal __value = null;
                    __value = new cn.com.prinofen.protobuf.user.pulllistandinfo.Personal();
                    in.readMessage(new cn.com.prinofen.protobuf.user.pulllistandinfo.PersonalProtoBuilder(
                            __value));
                    data
                            .setPersonal(__value);
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    cn.com.prinofen.protobuf.user.pulllistandinfo.ContactList __value = null;
                    __value = new cn.com.prinofen.protobuf.user.pulllistandinfo.ContactList();
                    in.readMessage(new cn.com.prinofen.protobuf.user.pulllistandinfo.ContactListProtoBuilder(
                            __value));
                    data
                            .setContactList(__value);
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                    cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformList __value = null;
                    __value = new cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformList();
                    in
                            .readMessage(new cn.com.prinofen.protobuf.user.pulllistandinfo.PubPlatformListProtoBuilder(
                                    __value));
                    data
                            .setPubPlatformList(__value);
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                    java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency> __value = data
                            .getQuotaFrequency();
                    // The list is created only on the first field-4 record, so input without field
                    // 4 leaves quotaFrequency null.
                    if (__value == null)
                    {
                        __value = new java.util.ArrayList<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency>();
                        data
                                .setQuotaFrequency(__value);
                    }

                    cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency __field = new cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency();
                    in
                            .readMessage(new cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequencyProtoBuilder(
                                    __field));
                    __value
                            .add(__field);
                    break;
                }
                default:
                    // Unknown tags are stored on the entity, and writeTo writes them back after
                    // field 4.
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;

            }
        }
    }

    public void writeTo(CodedOutputStream out) throws IOException
    {
        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the cached size before any bytes are written; writeTo itself does not use the
        // returned value.
        getSerializedSize();
        // A null child builder means the field was null at construction, and no record is written
        // for it.
        if (personalProtoBuilder1 != null)
        {
            out.writeMessage(1, personalProtoBuilder1);
        }
        if (contactListProtoBuilder2 != null)
        {
            out.writeMessage(2, contactListProtoBuilder2);
        }
        if (pubPlatformListProtoBuilder3 != null)
        {
            out.writeMessage(3, pubPlatformListProtoBuilder3);
        }
        java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency> __field4 = data.getQuotaFrequency();
        if (__field4 != null)
        {
            for (cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency __value : __field4)
            {
                // Null list entries are skipped both here and in getSerializedSize, so the two
                // stay in step.
                if (__value != null)
                {
                    out
                            .writeMessage(
                                    4,
                                    new cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequencyProtoBuilder(
                                            __value));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    /**
     * Returns the byte count that writeTo produces; the total is computed on the first call and
     * then returned from the cache.
     */
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (personalProtoBuilder1 != null)
            {
                // Example: if the Personal body encodes to 200 bytes, this adds 1 tag byte, 2
                // length bytes (200 needs a two-byte varint) and the 200 body bytes, 203 in all.
                size += CodedOutputStream.computeMessageSize(1, personalProtoBuilder1);
            }
            if (contactListProtoBuilder2 != null)
            {
                size += CodedOutputStream.computeMessageSize(2, contactListProtoBuilder2);
            }
            if (pubPlatformListProtoBuilder3 != null)
            {
                size += CodedOutputStream.computeMessageSize(3, pubPlatformListProtoBuilder3);
            }
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency> __field4 = data.getQuotaFrequency();
            if (__field4 != null)
            {
                for (cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequency __value : __field4)
                {
                    if (__value != null)
                    {
                        // A new child builder is made for each entry on every computation, unlike
                        // fields 1 to 3, whose builders persist.
                        size += CodedOutputStream.computeMessageSize(4, new cn.com.prinofen.protobuf.user.pulllistandinfo.UserInfoQuotaFrequencyProtoBuilder(__value));
                    }
                }
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        // No field here is checked, so the test in writeTo always passes.
        return true;
    }
}
