/*
 * Encodes and decodes a DGQuitGroupRspArgs entity, whose only field is an int32 status code at
 * field number 1, in protobuf wire format. parseFrom fills the wrapped entity from a stream until
 * a zero tag. getSerializedSize computes the encoded length once and caches it. writeTo fills that
 * cache first, then writes the status code followed by the entity's unknown fields.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGQuitGroupRspArgsProtoBuilder extends ProtoBuilder<DGQuitGroupRspArgs> 
{

    public DGQuitGroupRspArgsProtoBuilder(DGQuitGroupRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while ((tag = input.readTag()) != 0)
        {
            switch(tag)
            {
                // Tag 8 is field 1 with varint wire type 0 (1 << 3 | 0), which is how an int32
                // arrives.
                case 8:
                    data.putSerializationFieldTag(1);
                    this.data.setStatusCode(input.readInt32());
                    break;
                // Any other tag goes to the entity's unknown-field set, which writeTo and
                // getSerializedSize also include.
                default:
                    this.data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {
    	if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
    	
    	getSerializedSize();
    	
    	// A status of 0 is skipped unless hasValue(1) holds; any nonzero status is always written.
    	if (this.data.getStatusCode() != 0 || this.data.hasValue(1))
    	{
    		output.writeInt32(1, this.data.getStatusCode());
    	}
    	
    	this.data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means not yet computed; after the first call the stored size is returned without reading
     * the entity again.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size == -1)
        {
            long _memoizedSerializedSize = 0;
            if (this.data.getStatusCode() != 0 || this.data.hasValue(1))
            {
                _memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
            }
            _memoizedSerializedSize += this.data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int)_memoizedSerializedSize;
        }
        
        return memoizedSerializedSize;
    }

    /**
     * No field of this message is checked, so this returns true and writeTo's check passes.
     */
    public boolean isInitialized()
    {
        return true;
    }

}
