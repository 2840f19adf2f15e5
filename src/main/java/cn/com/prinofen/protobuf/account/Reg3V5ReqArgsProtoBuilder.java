/*
 * Reads and writes a Reg3V5ReqArgs in protobuf wire format: response is string field 1 and epid is
 * string field 2. parseFrom consumes tags until readTag returns 0. writeTo emits each non-null
 * field in number order, followed by any preserved unknown fields. getSerializedSize computes the
 * matching byte count once and caches it for later calls.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg3V5ReqArgsProtoBuilder extends ProtoBuilder<Reg3V5ReqArgs>
{
    /**
     * -1 means not yet computed; once set, the cached size stays even if response or epid change.
     */
    private int memoizedSerializedSize;

    public Reg3V5ReqArgsProtoBuilder(Reg3V5ReqArgs data)
    {
        super(data);
        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input)
             throws IOException
    {
        int tag;
        while ((tag = input.readTag()) != 0)
        {
            switch (tag)
            {
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; a later
                // duplicate overwrites the earlier string.
                case 10:
                    this.data.putSerializationFieldTag(1);
                    this.data.setResponse(input.readString());
                    break;
                case 18:
                    this.data.putSerializationFieldTag(2);
                    this.data.setEpid(input.readString());
                    break;
                default:
                    // Keeps unrecognised fields so writeTo can emit them again after response and
                    // epid.
                    this.data.getUnknownFields().parseUnknownField(tag, input);
                
            }
        }
    }

    public void writeTo(CodedOutputStream output)
             throws IOException
    {
        if (isInitialized() == false)
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        if (this.data.getResponse() != null)
        {
            output.writeString(1, this.data.getResponse());
        }
        if (this.data.getEpid() != null)
        {
            output.writeString(2, this.data.getEpid());   
        }
        this.data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (this.data.getResponse() != null)
            {
                // For response "ok" this adds 1 tag byte + 1 length byte + 2 bytes = 4.
                size += CodedOutputStream.computeStringSize(1, this.data.getResponse());
            }
            if (this.data.getEpid() != null)
            {
                size += CodedOutputStream.computeStringSize(2, this.data.getEpid());
            }
            size += this.data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }
}
