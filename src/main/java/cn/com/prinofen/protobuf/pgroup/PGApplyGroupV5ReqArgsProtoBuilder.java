/*
 * Reads and writes a PGApplyGroupV5ReqArgs in protobuf wire form as three strings: the URI as
 * field 1, the nickname as field 2 and the description as field 3. parseFrom copies each one into
 * the entity and keeps other tags as unknown fields. writeTo writes the non-null strings in field
 * order and then the unknown fields, and getSerializedSize totals the same pieces and caches the
 * result in the builder.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGApplyGroupV5ReqArgsProtoBuilder extends ProtoBuilder<PGApplyGroupV5ReqArgs>
{
    /**
     * -1 marks the size as not yet computed; later calls reuse the cached value.
     */
    private int memoizedSerializedSize = -1;
    
    public PGApplyGroupV5ReqArgsProtoBuilder(PGApplyGroupV5ReqArgs args)
    {
        super(args);
    }
    
    @Override
    public void parseFrom(CodedInputStream stream)
        throws IOException
    {
        boolean flag = true;
        do
        {
            if (!flag)
                break;
            // All three known tags use wire type 2 (length-delimited): 10, 18 and 26 are fields 1,
            // 2 and 3. Tag 0 ends the loop.
            int tag = stream.readTag();
            switch (tag)
            {
                default:
                    data.getUnknownFields().parseUnknownField(tag,
                        stream);
                    break;
                case 0:
                    flag = false;
                    break;
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setUri(stream.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setNickname(stream.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setDesc(stream.readString());
                    break;
            }
        } while (true);
    }
    
    @Override
    public void writeTo(CodedOutputStream stream)
        throws IOException
    {
        if (!this.isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        this.getSerializedSize();
        // Null strings are left out, but an empty string is still written as a field of length 0.
        if (data.getUri() != null)
            stream.writeString(1, data.getUri());
        if (data.getNickname() != null)
            stream.writeString(2, data.getNickname());
        if (data.getDesc() != null)
            stream.writeString(3, data.getDesc());
        data.getUnknownFields()
            .writeUnknownField(stream);
    }
    
    @Override
    public int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i == -1)
        {
            i = 0;
            // Example: a URI of 5 ASCII characters adds 1 tag byte, 1 length byte and 5 data
            // bytes, 7 in all.
            if (data.getUri() != null)
                i += CodedOutputStream.computeStringSize(1, data.getUri());
            if (data.getNickname() != null)
                i += CodedOutputStream.computeStringSize(2, data.getNickname());
            if (data.getDesc() != null)
                i += CodedOutputStream.computeStringSize(3, data.getDesc());
            i += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = i;
        }
        return i;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
}
