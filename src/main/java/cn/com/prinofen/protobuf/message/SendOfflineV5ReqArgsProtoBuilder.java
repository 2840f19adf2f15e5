/*
 * Reads and writes a SendOfflineV5ReqArgs entity in protobuf wire format, covering its nine
 * fields. Field 1 is an int32 user id, field 4 is a nested MMSendImageNotifArgs message and the
 * rest are strings. parseFrom matches each tag to a field and hands the nested image message to
 * its own builder. writeTo emits fields 1 to 9 in order and then the unknown fields, and
 * getSerializedSize counts the same fields under the same checks and caches the total. The nested
 * image builder is created once in the constructor and used for both writing and sizing, so the
 * entity's image must be set before this builder is built.
 */
package cn.com.prinofen.protobuf.message;

import cn.com.prinofen.protobuf.multimedia.MMSendImageNotifArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendImageNotifArgsProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * The Class SendOfflineV5ReqArgsProtoBuilder.
 */
public class SendOfflineV5ReqArgsProtoBuilder extends ProtoBuilder<SendOfflineV5ReqArgs> 
{
    
    /** The memoized serialized size. */
    private int memoizedSerializedSize;
    
    /** The image info proto builder. */
    private MMSendImageNotifArgsProtoBuilder imageInfoProtoBuilder = null;
    
    /**
     * Instantiates a new send offline v5 req args proto builder.
     *
     * @param entity the entity
     */
    public SendOfflineV5ReqArgsProtoBuilder(SendOfflineV5ReqArgs entity) 
    {
        super(entity);
        // The nested builder exists only when the entity already has an image at construction; if
        // it stays null, field 4 is neither written nor counted, even if setImageInfo is called
        // later or parseFrom reads an image.
        if (data.getImageInfo() != null)
            imageInfoProtoBuilder = new MMSendImageNotifArgsProtoBuilder(data.getImageInfo());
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
            // Tags are (field << 3) | wire type: 8 is field 1 varint, and 18, 26, 34 up to 74 step
            // by 8 through fields 2 to 9, each length-delimited; 0 ends the loop.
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
                    data.setUserId(in.readInt32());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                    data.setContent(in.readString());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                    data.setContentType(in.readString());
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                    // Each field-4 entry is parsed into a new object that replaces the entity's
                    // image, so when the tag repeats the last one wins instead of being merged.
                    MMSendImageNotifArgs fieldValue = new MMSendImageNotifArgs();
                    in.readMessage(new MMSendImageNotifArgsProtoBuilder(fieldValue));
                    data.setImageInfo(fieldValue);
                    break;
                }
                case 42:
                {
                    data.putSerializationFieldTag(5);
                    data.setMessageId(in.readString());
                    break;
                }
                case 50:
                {
                    data.putSerializationFieldTag(6);
                    data.setEvent(in.readString());
                    break;
                }
                case 58:
                {
                    data.putSerializationFieldTag(7);
                    data.setContactType(in.readString());
                    break;
                }
                case 66:
                {
                    data.putSerializationFieldTag(8);
                    data.setSenderNickname(in.readString());
                    break;
                }
                case 74:
                {
                    data.putSerializationFieldTag(9);
                    data.setSource(in.readString());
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
        // A zero user id is written only when hasValue(1) reports the field.
        if (data.getUserId() != 0 || data.hasValue(1))
            out.writeInt32(1, data.getUserId());
        if (data.getContent() != null)
            out.writeString(2, data.getContent());
        if (data.getContentType() != null)
            out.writeString(3, data.getContentType());
        // Writes through the builder captured in the constructor, not through the entity's current
        // image.
        if (imageInfoProtoBuilder != null)
        	out.writeMessage(4, imageInfoProtoBuilder);
        if (data.getMessageId() != null)
            out.writeString(5, data.getMessageId());
        // The entity's event starts as CAT_MSG, so field 6 is written unless setEvent(null) was
        // called.
        if (data.getEvent() != null)
            out.writeString(6, data.getEvent());
        if (data.getContactType() != null)
            out.writeString(7, data.getContactType());
        if (data.getSenderNickname() != null)
            out.writeString(8, data.getSenderNickname());
        if (data.getSource() != null)
            out.writeString(9, data.getSource());
        
        // Unknown fields saved by parseFrom go last, after field 9.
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
        if (data.getUserId() != 0 || data.hasValue(1))
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        if (data.getContent() != null)
            size += CodedOutputStream.computeStringSize(2, data.getContent());
        if (data.getContentType() != null)
            size += CodedOutputStream.computeStringSize(3, data.getContentType());
        // Uses the nested builder's size, so this total and writeTo agree only when both look at
        // the same captured image.
        if (imageInfoProtoBuilder != null)
            size += CodedOutputStream.computeMessageSize(4, imageInfoProtoBuilder);
        if (data.getMessageId() != null)
            size += CodedOutputStream.computeStringSize(5, data.getMessageId());
        if (data.getEvent() != null)
            size += CodedOutputStream.computeStringSize(6, data.getEvent());
        if (data.getContactType() != null)
            size += CodedOutputStream.computeStringSize(7, data.getContactType());
        if (data.getSenderNickname() != null)
            size += CodedOutputStream.computeStringSize(8, data.getSenderNickname());
        if (data.getSource() != null)
            size += CodedOutputStream.computeStringSize(9, data.getSource());
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

	/**
	 * No field is checked, so writeTo proceeds with any combination of null fields.
	 */
	public boolean isInitialized()
	{
		return true;
	}    
}
