/*
 * Reads and writes a SendBulkSmsV5ReqArgs entity in protobuf wire format: a repeated int32 target
 * user id list as field 1 and a string content as field 2. parseFrom appends one list element for
 * each field-1 entry it meets, and it keeps unrecognized tags in the entity's unknown fields.
 * writeTo emits each element as its own field-1 entry, then the content, then the unknown fields.
 * getSerializedSize counts the same entries under the same checks and caches the total.
 */
package cn.com.prinofen.protobuf.message;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class SendBulkSmsV5ReqArgsProtoBuilder.
 */
public class SendBulkSmsV5ReqArgsProtoBuilder extends ProtoBuilder<SendBulkSmsV5ReqArgs> 
{
    
    /** The memoized serialized size. */
    private int memoizedSerializedSize;
    
    /**
     * Instantiates a new send bulk sms v5 req args proto builder.
     *
     * @param entity the entity
     */
    public SendBulkSmsV5ReqArgsProtoBuilder(SendBulkSmsV5ReqArgs entity) 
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
            // Tag 8 is field 1 as a varint and 18 is field 2 length-delimited; tag 10, the packed
            // form of field 1, is not matched and goes to the unknown fields.
            int tag = in.readTag();
            
            switch (tag)
            {
                case 0:
                {
                    return;
                }
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                case 8:
                {
                    data.putSerializationFieldTag(1);
                    // The list is created only when the first id arrives, so input without any
                    // field-1 entry leaves it null; ids are appended, so the list keeps the order
                    // of the input and keeps duplicates.
                    List<Integer> set = data.getTargetUserIds();
                    if (set == null)
                    {
                        set = new ArrayList<Integer>();
                        data.setTargetUserIds(set);
                    }
                    Integer newValue = in.readInt32();
                    if (newValue != null)
                        set.add(newValue);
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    data.setContent(in.readString());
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
    	
    	this.getSerializedSize();
        // One entry per element, not packed: ids [5, 7] give tag 8 with 5, then tag 8 with 7. A
        // null list or an empty list writes nothing.
        if (data.getTargetUserIds() != null)
            for (Integer value : data.getTargetUserIds())
                if (value != null)
                    out.writeInt32(1, value);
        if (data.getContent() != null)
            out.writeString(2, data.getContent());
        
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
        // Null elements are skipped both here and in writeTo, so the cached size matches the bytes
        // written.
        if (data.getTargetUserIds() != null)
            for (Integer value : data.getTargetUserIds())
                if (value != null)
                    size += CodedOutputStream.computeInt32Size(1, value);
        if (data.getContent() != null)
            size += CodedOutputStream.computeStringSize(2, data.getContent());
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

	/**
	 * No check is made, so writeTo proceeds with an empty id list or a null content.
	 */
	public boolean isInitialized()
	{
		return true;
	}
}
