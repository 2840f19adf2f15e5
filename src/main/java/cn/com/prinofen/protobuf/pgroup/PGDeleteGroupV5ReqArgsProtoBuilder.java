/*
 * Reads and writes a PGDeleteGroupV5ReqArgs whose only known field is a URI string, field 1 in
 * protobuf wire form. parseFrom stores the URI and keeps any other tag in the entity's unknown
 * fields. writeTo emits the URI if it is non-null and then those unknown fields, after
 * getSerializedSize has cached their combined size.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGDeleteGroupV5ReqArgsProtoBuilder extends ProtoBuilder<PGDeleteGroupV5ReqArgs>
{
    /**
     * -1 means the size has not been computed yet; once computed, it is cached for this builder.
     */
    private int memoizedSerializedSize = -1;
    
    public PGDeleteGroupV5ReqArgsProtoBuilder(PGDeleteGroupV5ReqArgs args)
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
            // 10 is field 1 with wire type 2 (length-delimited), and tag 0 ends the loop.
            int tag = stream.readTag();
            switch (tag)
            {
                default:
                    data.getUnknownFields().parseUnknownField(
                        tag, stream);
                    break;
                case 0:
                    flag = false;
                    break;
                case 10:
                    data.putSerializationFieldTag(1);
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
        if (data.getUri() != null)
            stream.writeString(1, data.getUri());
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
            // A null URI adds 0 bytes, so an entity with no URI and no unknown fields has a size
            // of 0.
            if (data.getUri() != null)
                i += CodedOutputStream.computeStringSize(1, data.getUri());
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
