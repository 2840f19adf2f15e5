/*
 * Converts an MMSendDataReqArgs entity, held in the inherited data field, to and from protobuf
 * wire format. parseFrom reads tags until tag 0 and sends each known field number, 1 through 7, to
 * the matching setter; any other tag goes to the entity's unknown-field set. writeTo emits the
 * same fields in field-number order and then the unknown fields. getSerializedSize counts bytes
 * under the same conditions and caches the total in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ByteString;
import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;
import com.feinno.serialization.protobuf.util.ArrayUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MMSendDataReqArgsProtoBuilder extends ProtoBuilder<MMSendDataReqArgs>
{
    /**
     * Cached result of getSerializedSize, where -1 means not yet computed. It is never cleared
     * once set, so every field of the entity should be final before the first size or write call;
     * otherwise later calls report the earlier size.
     */
    private int memoizedSerializedSize = -1;

    public MMSendDataReqArgsProtoBuilder(MMSendDataReqArgs entity)
    {
        super(entity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        Map<Integer, Object> tempMap = new HashMap<Integer, Object>();

        final int FIELD_4 = 4;
        do
        {
            // Each tag packs the field number and the wire type as (number << 3) | type, so every
            // case label below decodes back to one field of MMSendDataReqArgs.
            final int tag = input.readTag();
            switch (tag)
            {
                // Tag 0 is what readTag returns at end of input, and this case is the only exit
                // from the loop.
                case 0:
                {
                    if (tempMap.get(FIELD_4) != null && ((List<Integer>) tempMap.get(FIELD_4)).size() > 0)
                    {
                        byte[] resultField = new byte[((List<Integer>) tempMap.get(FIELD_4)).size()];
                        ArrayUtil.listToArray((List<Integer>) tempMap.get(FIELD_4), resultField);
                        data.setContent(resultField);
                    }
                    return;
                }
                // 0xA is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10. Varint
                // fields use type 0, so field 2 is (2 << 3) | 0 = 0x10.
                case 0xA:
                {
                    data.putSerializationFieldTag(1);
                    data.setConvId(input.readString());
                    break;
                }
                case 0x10:
                {
                    data.putSerializationFieldTag(2);
                    data.setPkgIdx(input.readInt32());
                    break;
                }
                case 0x18:
                {
                    data.putSerializationFieldTag(3);
                    data.setPkgCount(input.readInt32());
                    break;
                }
                // Field 4, (4 << 3) | 2 = 0x22, carries the payload as one length-delimited block.
                // A second occurrence replaces the content set by the first, because setContent
                // overwrites it.
                case 0x22:
                {
                    data.putSerializationFieldTag(4);
                    if ((List<Integer>) tempMap.get(FIELD_4) == null)
                    {
                        List<Integer> listFields = new LinkedList<Integer>();
                        tempMap.put(FIELD_4, listFields);
                    }
                    data.setContent(input.readBytes().toByteArray());
                    break;
                }
                case 0x2A:
                {
                    data.putSerializationFieldTag(5);
                    data.setCallId(input.readString());
                    break;
                }
                case 0x32:
                {
                    data.putSerializationFieldTag(6);
                    data.setContentType(input.readString());
                    break;
                }
                case 0x38:
                {
                    data.putSerializationFieldTag(7);
                    data.setFromUserId(input.readInt32());
                    break;
                }
                // Any other tag, including a known field number with an unexpected wire type, is
                // kept in the entity's unknown fields. writeTo and getSerializedSize then append
                // these after the known fields.
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag,input);
                }
            }
        }
        while (true);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        // isInitialized in this class returns true, so this check passes for every entity.
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // The returned size is discarded. The call fills memoizedSerializedSize, so later size
        // queries return the length this write produces.
        getSerializedSize();

        if (data.getConvId() != null)
        {
            output.writeString(1, data.getConvId());
        }

        // A zero pkgIdx is the protobuf default and is written only when hasValue(2) reports the
        // field. A nonzero value is always written: pkgIdx 5 becomes the bytes 0x10 0x05.
        if (data.getPkgIdx() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getPkgIdx());
        }

        if (data.getPkgCount() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getPkgCount());
        }

        if (data.getContent() != null)
        {
            // Each byte is boxed to a non-null Byte, so hasField is true exactly when the array
            // has at least one element. An empty content array writes no field 4 at all.
            boolean hasField = false;
            for (Byte field : data.getContent())
            {
                if (field != null)
                {
                    hasField = true;
                    break;
                }
            }
            if (hasField)
            {
                output.writeBytes(4, ByteString.copyFrom(data.getContent()));
            }
        }

        if (data.getCallId() != null)
        {
            output.writeString(5, data.getCallId());
        }

        if (data.getContentType() != null)
        {
            output.writeString(6, data.getContentType());
        }

        if (data.getFromUserId() != 0 || data.hasValue(7))
        {
            output.writeInt32(7, data.getFromUserId());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        // Returns the cached size when present. The first call walks the same conditions as
        // writeTo, so a condition changed in one method must be changed in the other.
        int size = memoizedSerializedSize;
        if (size != -1)
        {
            return size;
        }

        size = 0;
        if (data.getConvId() != null)
        {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes, so convId
            // "abc" costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(1, data.getConvId());
        }

        if (data.getPkgIdx() != 0 || data.hasValue(2))
        {
            // A negative int32 is encoded as a 10-byte varint, so pkgIdx -1 costs 1 + 10 = 11
            // bytes, while 5 costs 2.
            size += CodedOutputStream.computeInt32Size(2, data.getPkgIdx());
        }

        if (data.getPkgCount() != 0 || data.hasValue(3))
        {
            size += CodedOutputStream.computeInt32Size(3, data.getPkgCount());
        }

        if (data.getContent() != null)
        {
            boolean hasField = false;
            for (Byte field : data.getContent())
            {
                if (field != null)
                {
                    hasField = true;
                    break;
                }
            }
            if (hasField)
            {
                // Counts the tag, the length prefix and the payload, so 300 bytes of content take
                // 1 + 2 + 300 = 303.
                size += CodedOutputStream.computeBytesSize(4, ByteString.copyFrom(data.getContent()));
            }
        }
        if (data.getCallId() != null)
        {
            size += CodedOutputStream.computeStringSize(5, data.getCallId());
        }
        if (data.getContentType() != null)
        {
            size += CodedOutputStream.computeStringSize(6, data.getContentType());
        }
        if (data.getFromUserId() != 0 || data.hasValue(7))
        {
            size += CodedOutputStream.computeInt32Size(7, data.getFromUserId());
        }

        // Unknown fields kept from parseFrom add their own encoded length, which matches the
        // writeUnknownField call in writeTo.
        size += data.getUnknownFields().getSerializedSize();

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is treated as required, so writeTo never rejects an entity.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
