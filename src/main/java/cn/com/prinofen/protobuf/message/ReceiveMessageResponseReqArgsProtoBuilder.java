/*
 * Reads and writes a ReceiveMessageResponseReqArgs entity in protobuf wire format: a string
 * message id as field 1, an int32 user id as field 2 and a string content type as field 3.
 * parseFrom fills the entity tag by tag and keeps any tag it does not recognize in the entity's
 * unknown fields. writeTo emits the set fields in field-number order, followed by those kept
 * unknown fields. getSerializedSize adds up the same fields under the same conditions as writeTo,
 * so the two must change together.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * The Class ReceiveMessageResponseReqArgsProtoBuilder.
 */
public class ReceiveMessageResponseReqArgsProtoBuilder extends ProtoBuilder<ReceiveMessageResponseReqArgs> 
{
    
    /** The memoized serialized size. */
    private int memoizedSerializedSize;
    
    /**
     * Instantiates a new receive message response req args proto builder.
     *
     * @param entity the entity
     */
    public ReceiveMessageResponseReqArgsProtoBuilder(ReceiveMessageResponseReqArgs entity) 
    {
        super(entity);
        // -1 marks the size as not yet computed; a real size is never negative, so the sentinel
        // cannot be mistaken for one.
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
            // A tag is (field << 3) | wire type: 10 is field 1 length-delimited, 16 is field 2
            // varint and 26 is field 3 length-delimited, while 0 means the input has ended.
            int tag = in.readTag();
            
            switch (tag)
            {
                case 0:
                {
                    return;
                }
                default:
                {
                    // Other tags, including a known field number sent with another wire type, go
                    // to the unknown fields, and writeTo emits them again after the known fields.
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    data.setMessageId(in.readString());
                    break;
                }
                case 16:
                {
                    data.putSerializationFieldTag(2);
                    data.setUserId(in.readInt32());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                    data.setContentType(in.readString());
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
        
        // Fills the size cache before writing; once it is filled, later changes to the entity do
        // not change what getSerializedSize returns.
        this.getSerializedSize();
        if (data.getMessageId() != null)
            out.writeString(1, data.getMessageId());
        // A zero user id is written only when hasValue(2) reports the field; otherwise the zero is
        // left out.
        if (data.getUserId() != 0 || data.hasValue(2))
            out.writeInt32(2, data.getUserId());
        if (data.getContentType() != null)
            out.writeString(3, data.getContentType());
        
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
        if (data.getMessageId() != null)
            size += CodedOutputStream.computeStringSize(1, data.getMessageId());
        if (data.getUserId() != 0 || data.hasValue(2))
            size += CodedOutputStream.computeInt32Size(2, data.getUserId());
        if (data.getContentType() != null)
            size += CodedOutputStream.computeStringSize(3, data.getContentType());
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

	/**
	 * No field is checked, so writeTo goes ahead even when every field is null or zero and then
	 * writes only the unknown fields.
	 */
	public boolean isInitialized()
	{
		return true;
	}
}
