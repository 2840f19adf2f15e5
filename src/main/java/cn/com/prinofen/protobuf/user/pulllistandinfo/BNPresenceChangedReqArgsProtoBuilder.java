/*
 * Encodes and decodes a BNPresenceChangedReqArgs in the protobuf wire format. parseFrom reads tags
 * until it gets 0, appending one Buddy for each field-1 record and handing any other tag to the
 * entity's unknown-field set. getSerializedSize adds up the message size of each non-null Buddy
 * plus the unknown fields, and caches the total. writeTo fills that cache first, then emits the
 * same records in list order, followed by the unknown fields.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPresenceChangedReqArgsProtoBuilder extends ProtoBuilder<BNPresenceChangedReqArgs>
{

    /**
     * -1 means the size is not yet computed; once set it is never reset, so edits to the entity
     * after the first size call are not reflected by this builder.
     */
    private int memoizedSerializedSize = -1;

    public BNPresenceChangedReqArgsProtoBuilder(BNPresenceChangedReqArgs data)
    {
        super(data);
    }

    public void parseFrom(CodedInputStream in) throws IOException
    {
        while (true)
        {
            int tag = in.readTag();
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
            // embedded messages; a tag of 0 stops the loop.
            switch (tag)
            {
                case 0:
                    return;
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy> __value = data
                            .getContacts();
                    // The list is created lazily on the first entry, so input without field 1
                    // leaves contacts null; each further field-1 record appends rather than
                    // replaces.
                    if (__value == null)
                    {
                        __value = new java.util.ArrayList<cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy>();
                        data.setContacts(__value);
                    }

                    cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy __field = new cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy();
                    in.readMessage(new cn.com.prinofen.protobuf.user.pulllistandinfo.BuddyProtoBuilder(__field));
                    __value.add(__field);
                    break;
                }
                default:
                    // Unrecognised tags are kept on the entity so writeTo can emit them again
                    // after the known fields.
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;

            }
        }
    }

    public void writeTo(CodedOutputStream out) throws IOException
    {
        // isInitialized always returns true in this class, so this exception is never thrown.
        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy> __field1 = data
                .getContacts();
        if (__field1 != null)
        {
            for (cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy __value : __field1)
            {
                // Null elements are skipped here and in getSerializedSize alike, which keeps the
                // written bytes equal to the computed size.
                if (__value != null)
                {
                    out
                            .writeMessage(1, new cn.com.prinofen.protobuf.user.pulllistandinfo.BuddyProtoBuilder(__value));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            java.util.List<cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy> __field1 = data
                    .getContacts();
            if (__field1 != null)
            {
                for (cn.com.prinofen.protobuf.user.pulllistandinfo.Buddy __value : __field1)
                {
                    if (__value != null)
                    {
                        // Example: a Buddy whose only set field is userId 5 encodes to 2 bytes, so
                        // this adds 1 tag byte, 1 length byte and those 2 body bytes, 4 in all.
                        size += CodedOutputStream
                                .computeMessageSize(
                                        1,
                                        new cn.com.prinofen.protobuf.user.pulllistandinfo.BuddyProtoBuilder(__value));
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
        return true;
    }
}
