/*
 * Reads and writes a SendBulkSmsV5RspArgs entity, whose single known field is an int32 status code
 * under field number 1. parseFrom stores that field and keeps every other tag in the entity's
 * unknown fields. writeTo emits the status code under the same condition that getSerializedSize
 * counts it, and then appends the unknown fields. The size is cached in the builder after its
 * first computation.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * The Class SendBulkSmsV5RspArgsProtoBuilder.
 */
public class SendBulkSmsV5RspArgsProtoBuilder extends ProtoBuilder<SendBulkSmsV5RspArgs> 
{
    
    /** The memoized serialized size. */
    private int memoizedSerializedSize;
    
    /**
     * Instantiates a new send bulk sms v5 rsp args proto builder.
     *
     * @param entity the entity
     */
    public SendBulkSmsV5RspArgsProtoBuilder(SendBulkSmsV5RspArgs entity) 
    {
        super(entity);
        // -1 means the size has not been computed yet.
        memoizedSerializedSize = -1;
    }
    
    /**
     * Parses the from.
     *
     * @param in the in
     * @throws IOException Signals that an I/O exception has occurred.
     */
    public void parseFrom(CodedInputStream in) throws IOException
    {
        while (true)
        {
            // Tag 8 is field 1 as a varint and 0 means the input has ended; a repeated tag 8
            // overwrites the earlier status code.
            int tag = in.readTag();
            
            switch (tag)
            {
                case 0:
                {
                    return;
                }
                default:
                {
                    // Every other tag is saved so that writeTo can emit it again unchanged.
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                case 8:
                {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(in.readInt32());
                    break;
                }
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.feinno.serialization.protobuf.ProtoBuilder#writeTo(com.feinno.serialization.protobuf.CodedOutputStream)
     */
    public void writeTo(CodedOutputStream out) throws IOException
    {
    	if(!isInitialized())
        {
        	throw new RuntimeException("required field is null,so stop write.");
        }
    	
        // Fills the size cache; later changes to the entity are not reflected in
        // getSerializedSize.
        this.getSerializedSize();
        // A zero status code is written only if hasValue(1) reports the field.
        if (data.getStatusCode() != 0 || data.hasValue(1))
            out.writeInt32(1, data.getStatusCode());
        
        data.getUnknownFields().writeUnknownField(out);
    }
    
    /* (non-Javadoc)
     * @see com.feinno.serialization.protobuf.ProtoBuilder#getSerializedSize()
     */
    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;
        size = 0;
        if (data.getStatusCode() != 0 || data.hasValue(1))
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

	/**
	 * Always true, so writeTo never refuses an entity.
	 */
	public boolean isInitialized()
	{
		return true;
	}
}
