/*
 * Reads and writes a PGApplyGroupV5RspArgs in protobuf wire form: statusCode as int32 field 1,
 * statusCodeValue as int32 field 2 and the URI as string field 3. parseFrom fills the entity and
 * keeps other tags as unknown fields. writeTo and getSerializedSize walk the same fields under the
 * same conditions, so the cached size matches the bytes written.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGApplyGroupV5RspArgsProtoBuilder extends ProtoBuilder<PGApplyGroupV5RspArgs>
{
    /**
     * Cached byte size, -1 until first computed; it is not recomputed afterwards.
     */
    private int memoizedSerializedSize = -1;
    
    public PGApplyGroupV5RspArgsProtoBuilder(PGApplyGroupV5RspArgs args)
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
            // 8 and 16 are fields 1 and 2 as varints, and 26 is field 3 length-delimited; tag 0
            // ends parsing.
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
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(stream.readInt32());
                    break;
                case 16:
                    data.putSerializationFieldTag(2);
                    data.setStatusCodeValue(stream.readInt32());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setUri(stream.readString());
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
        // Each int field is written when it is nonzero or when hasValue reports its field number;
        // a zero that is not so marked is left out.
        if (data.getStatusCode() != 0
            || data.hasValue(1))
            stream.writeInt32(1, data.getStatusCode());
        if (data.getStatusCodeValue() != 0
            || data.hasValue(2))
            stream.writeInt32(2,
                data.getStatusCodeValue());
        if (data.getUri() != null)
            stream.writeString(3, data.getUri());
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
            if (data.getStatusCode() != 0
                || data.hasValue(1))
                i += CodedOutputStream.computeInt32Size(1,
                    data.getStatusCode());
            // Example: statusCode 1 and statusCodeValue 3 each cost 1 tag byte plus 1 varint byte,
            // 2 bytes apiece, while a negative int32 takes 10 value bytes.
            if (data.getStatusCodeValue() != 0
                || data.hasValue(2))
                i += CodedOutputStream.computeInt32Size(2,
                    data.getStatusCodeValue());
            if (data.getUri() != null)
                i += CodedOutputStream.computeStringSize(3,
                    data.getUri());
            i += data.getUnknownFields()
                .getSerializedSize();
            memoizedSerializedSize = i;
        }
        return i;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
}
