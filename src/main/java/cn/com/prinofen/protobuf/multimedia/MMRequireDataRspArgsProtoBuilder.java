/*
 * Converts an MMRequireDataRspArgs to and from the protobuf wire format for four fields:
 * statusCode, content, pkgIdx and convId. parseFrom reads tags until readTag returns 0 and stores
 * each value through the entity's setters. content arrives as one length-delimited block that is
 * turned into a byte array. writeTo and getSerializedSize share the same presence rules: ints are
 * sent when nonzero or recorded, convId when non-null, and content when the array has at least one
 * byte. getSerializedSize caches its total after the first computation.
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

public class MMRequireDataRspArgsProtoBuilder extends ProtoBuilder<MMRequireDataRspArgs>
{
    public MMRequireDataRspArgsProtoBuilder(MMRequireDataRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        // Maps a field number to a list. Case 18 creates an empty list under key 2, and the
        // end-of-input case copies that list into content only when it holds elements.
        Map<Integer, List> listMap = new HashMap<Integer, List>();
        int tag;
        while (true)
        {
            tag = input.readTag();
            switch (tag)
            {
            case 0:
                List listcontent = listMap.get(2);
                if (listcontent != null && listcontent.size() > 0)
                {
                    // Allocates one byte per list element; ArrayUtil.listToArray then fills the
                    // array before it replaces content.
                    byte[] bcontent = new byte[listcontent.size()];
                    ArrayUtil.listToArray(listMap.get(2), bcontent);
                    data.setContent(bcontent);
                }
                return;
            case 8:
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            // Tag 18 is field 2 length-delimited (2*8+2). Each occurrence replaces content, so if
            // the field repeats, the last block read is kept.
            case 18:
                data.putSerializationFieldTag(2);
                List list2content = listMap.get(2);
                if (list2content == null)
                {
                    list2content = new LinkedList<Object>();
                    listMap.put(2, list2content);
                }
                data.setContent(input.readBytes().toByteArray());
                break;
            case 24:
                data.putSerializationFieldTag(3);
                data.setPkgIdx(input.readInt32());
                break;
            case 34:
                data.putSerializationFieldTag(4);
                data.setConvId(input.readString());
                break;
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        this.getSerializedSize();
        // statusCode is written when it is nonzero or when hasValue(1) is true.
        if (data.getStatusCode() != 0 || data
                .hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        // The loop only tells empty from non-empty arrays. A boxed byte is never null, so the
        // first element triggers one write of the whole array and the loop breaks. A zero-length
        // array writes nothing.
        if (data.getContent() != null)
        {
            byte[] content = data.getContent();
            for (byte i : content)
            {
                Byte element = i;
                if (element != null)
                {
                    // ByteString.copyFrom takes the full array, which is written once as field 2
                    // with its length prefix.
                    output.writeBytes(2, ByteString.copyFrom(data.getContent()));
                    break;
                }
            }
        }
        if (data.getPkgIdx() != 0 || data
                .hasValue(3))
        {
            output.writeInt32(3, data.getPkgIdx());
        }
        // convId is written whenever it is non-null, including when it is empty.
        if (data.getConvId() != null)
        {
            output.writeString(4, data.getConvId());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Holds -1 until the first size computation and then keeps that total; nothing here clears it.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            int size = 0;
           
            if (data.getStatusCode() != 0 || data
                    .hasValue(1))
            {
                size += CodedOutputStream.computeInt32Size(1, data
                        .getStatusCode());
            }
            // Mirrors the check in writeTo, so content is counted only when writeTo writes it.
            // Example: a 300-byte array costs 1 tag byte, 2 length bytes and 300 data bytes, 303
            // in all.
            if (data.getContent() != null)
            {
                byte[] content = data.getContent();
                for (byte i : content)
                {
                    Byte element = i;
                    if (element != null)
                    {
                        size += CodedOutputStream.computeBytesSize(2,
                                ByteString.copyFrom(data.getContent()));
                        break;
                    }
                }
               
            }
            if (data.getPkgIdx() != 0 || data
                    .hasValue(3))
            {
                size += CodedOutputStream.computeInt32Size(3, data
                        .getPkgIdx());
            }
            if (data.getConvId() != null)
            {
                size += CodedOutputStream.computeStringSize(4, data
                        .getConvId());
            }
            // Unknown-field bytes are added last, matching the order in which writeTo emits them.
            int s = (size + data.getUnknownFields()
                    .getSerializedSize());
            memoizedSerializedSize = s;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    /**
     * Returns true unconditionally, so writeTo proceeds whatever the field values are.
     */
    public boolean isInitialized()
    {
       
        return true;

    }

}
