/*
 * Encodes and decodes a BNReceiveOfflineV5ReqArgs entity in protobuf wire format: sid and userId
 * as int32, require as int64, and the other nine fields as length-delimited strings. parseFrom
 * loops over tags and records each known field's number with putSerializationFieldTag before
 * passing the value to the setter. Any other tag is kept as an unknown field. writeTo and
 * getSerializedSize apply the same presence tests in field-number order. getSerializedSize caches
 * its total in this builder, and writeTo fills that cache before writing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNReceiveOfflineV5ReqArgsProtoBuilder extends ProtoBuilder<BNReceiveOfflineV5ReqArgs>
{
    /**
     * Stays -1 until getSerializedSize first runs. After that, the stored total is returned
     * without reading the entity again.
     */
    private int memoizedSerializedSize = -1;

    public BNReceiveOfflineV5ReqArgsProtoBuilder(BNReceiveOfflineV5ReqArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
            // A tag is the field number shifted left by 3, ORed with the wire type. So 0x0A is
            // field 1 with type 2 (length-delimited), and 0x62 is field 12, the same type.
            case 0x0A:
                // field no is 1 , type is String
                this.data.putSerializationFieldTag(1);
                this.data.setSentdate(input.readString());

                break;

            case 0x12:
                // field no is 2 , type is String
                this.data.putSerializationFieldTag(2);
                this.data.setContext(input.readString());

                break;

            // 0x18 is field 3 with wire type 0, since varints carry the int fields.
            case 0x18:
                // field no is 3 , type is Int32
                this.data.putSerializationFieldTag(3);
                this.data.setSid(input.readInt32());

                break;

            case 0x20:
                // field no is 4 , type is Int32
                this.data.putSerializationFieldTag(4);
                this.data.setUserId(input.readInt32());

                break;

            case 0x2A:
                // field no is 5 , type is String
                this.data.putSerializationFieldTag(5);
                this.data.setMessageId(input.readString());

                break;

            case 0x32:
                // field no is 6 , type is String
                this.data.putSerializationFieldTag(6);
                this.data.setContentType(input.readString());

                break;

            case 0x3a:
                // field no is 7 , type is String
                this.data.putSerializationFieldTag(7);
                this.data.setEvent(input.readString());

                break;

            case 0x42:
                // field no is 8 , type is String
                this.data.putSerializationFieldTag(8);
                this.data.setSenderNickname(input.readString());

                break;

            case 0x4a:
                // field no is 9 , type is String
                this.data.putSerializationFieldTag(9);
                this.data.setSenderUri(input.readString());

                break;

            case 0x52:
                // field no is 10 , type is String
                this.data.putSerializationFieldTag(10);
                this.data.setAl(input.readString());

                break;

            // 0x58 is field 11 with wire type 0. An int64 varint takes up to 10 value bytes.
            case 0x58:
                // field no is 11 , type is Int64
                this.data.putSerializationFieldTag(11);
                this.data.setRequire(input.readInt64());

                break;

            case 0x62:
                // field no is 12 , type is String
                this.data.putSerializationFieldTag(12);
                this.data.setSupported(input.readString());

                break;

            // A zero tag is never a valid field tag, so it ends the loop.
            case 0:
                return;
            default:
                // Any tag not listed above is kept by the entity's unknown-field set so that
                // writeTo can emit it again.
                this.data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // do some check before write

        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills the size cache before writing; the returned value is not used here.
        this.getSerializedSize();
        // Only null is skipped, so an empty string is still written as a tag byte and a zero
        // length byte.
        if (this.data.getSentdate() != null)
        {
            output.writeString(1, this.data.getSentdate());
        }

        if (this.data.getContext() != null)
        {
            output.writeString(2, this.data.getContext());
        }

        // A sid of 0 is written only when hasValue(3) is true. Otherwise the field is left out,
        // and a parser keeps the entity's default of 0.
        if (this.data.getSid() != 0 || this.data.hasValue(3))
        {
            output.writeInt32(3, this.data.getSid());
        }

        if (this.data.getUserId() != 0 || this.data.hasValue(4))
        {
            output.writeInt32(4, this.data.getUserId());
        }

        if (this.data.getMessageId() != null)
        {
            output.writeString(5, this.data.getMessageId());
        }

        if (this.data.getContentType() != null)
        {
            output.writeString(6, this.data.getContentType());
        }

        if (this.data.getEvent() != null)
        {
            output.writeString(7, this.data.getEvent());
        }

        if (this.data.getSenderNickname() != null)
        {
            output.writeString(8, this.data.getSenderNickname());
        }

        if (this.data.getSenderUri() != null)
        {
            output.writeString(9, this.data.getSenderUri());
        }

        if (this.data.getAl() != null)
        {
            output.writeString(10, this.data.getAl());
        }

        // require follows the same rule with field 11, written as a 64-bit varint.
        if (this.data.getRequire() != 0 || this.data.hasValue(11))
        {
            output.writeInt64(11, this.data.getRequire());
        }

        if (this.data.getSupported() != null)
        {
            output.writeString(12, this.data.getSupported());
        }

        // Unknown fields go after all twelve known fields and are also included in the cached
        // size.
        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        // Any change to the entity after the first call is not reflected in the value returned
        // here.
        if (this.memoizedSerializedSize != -1)
        {
            return this.memoizedSerializedSize;
        }

        int size = 0;

        if (this.data.getSentdate() != null)
        {
            long fieldSize = 0;
            // A string costs one tag byte, a length varint and its UTF-8 bytes, so a sentdate of
            // "abc" takes 1 + 1 + 3 = 5 bytes.
            fieldSize += CodedOutputStream.computeStringSize(1, this.data.getSentdate());
            size += fieldSize;
        }

        if (this.data.getContext() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(2, this.data.getContext());
            size += fieldSize;
        }

        if (this.data.getSid() != 0 || this.data.hasValue(3))
        {
            long fieldSize = 0;
            // The int32 size counts the tag and value varints. For example, sid 5 costs 2 bytes,
            // while a negative sid is sign-extended to 10 value bytes, 11 in all.
            fieldSize += CodedOutputStream.computeInt32Size(3, this.data.getSid());
            size += fieldSize;
        }

        if (this.data.getUserId() != 0 || this.data.hasValue(4))
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeInt32Size(4, this.data.getUserId());
            size += fieldSize;
        }

        if (this.data.getMessageId() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(5, this.data.getMessageId());
            size += fieldSize;
        }

        if (this.data.getContentType() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(6, this.data.getContentType());
            size += fieldSize;
        }

        if (this.data.getEvent() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(7, this.data.getEvent());
            size += fieldSize;
        }

        if (this.data.getSenderNickname() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(8, this.data.getSenderNickname());
            size += fieldSize;
        }

        if (this.data.getSenderUri() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(9, this.data.getSenderUri());
            size += fieldSize;
        }

        if (this.data.getAl() != null)
        {
            long fieldSize = 0;
            // Every field number up to 15 fits in a one-byte tag, so each tag here costs a single
            // byte.
            fieldSize += CodedOutputStream.computeStringSize(10, this.data.getAl());
            size += fieldSize;
        }

        if (this.data.getRequire() != 0 || this.data.hasValue(11))
        {
            long fieldSize = 0;
            // For example, require 300 needs 9 bits, which makes a 2-byte varint, so with its tag
            // it costs 3 bytes.
            fieldSize += CodedOutputStream.computeInt64Size(11, this.data.getRequire());
            size += fieldSize;
        }

        if (this.data.getSupported() != null)
        {
            long fieldSize = 0;
            fieldSize += CodedOutputStream.computeStringSize(12, this.data.getSupported());
            size += fieldSize;
        }

        // Adding the unknown fields makes the total match exactly what writeTo emits.
        size += this.data.getUnknownFields().getSerializedSize();
        return this.memoizedSerializedSize = size;
    }

    // No required fields, so always initialized.
    public boolean isInitialized()
    {

        return true;
    }

}
