/*
 * Encodes and decodes a BNSystemNotifyReqArgs as a protobuf message with two string fields, event
 * type as field 1 and event content as field 2. parseFrom sets them on the wrapped entity as their
 * tags arrive and keeps any other tag as an unknown field. writeTo and getSerializedSize write and
 * measure the non-null fields in number order, followed by those unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

public class BNSystemNotifyReqArgsProtoBuilder extends ProtoBuilder<BNSystemNotifyReqArgs>
{
    /**
     * Size cache, -1 until getSerializedSize first computes it and unchanged after that.
     */
    private int memoizedSerializedSize = -1;

    public BNSystemNotifyReqArgsProtoBuilder(BNSystemNotifyReqArgs data )
    {
        super(data);
    }

    public void parseFrom(CodedInputStream in) throws java.io.IOException
    {
        while (true)
        {
            int tag = in.readTag();
            switch (tag)
            {
                // Tag 0 marks the end of the input.
                case 0:
                    return;
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                // Tag 10 is 1 << 3 | 2 and tag 18 is 2 << 3 | 2, both length-delimited strings; a
                // repeated tag replaces the earlier value.
                case 10:
                {
                    data.putSerializationFieldTag(1);
                	data.setEventTypeValue(in.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                	data.setEventContentValue(in.readString());
                    break;
                }
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws java.io.IOException
    {
        if (!isInitialized())
		{
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Computes and caches the size before writing; writeTo itself does not use the value.
		getSerializedSize();
		
		if (data.getEventTypeValue() != null)
        {
            output.writeString(1, data.getEventTypeValue());
        }
		if (data.getEventContentValue() != null)
        {
            output.writeString(2, data.getEventContentValue());
        }
    
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize == -1)
        {
			serializedSize = 0;
			if (data.getEventTypeValue() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 1, data.getEventTypeValue());
            }
			if (data.getEventContentValue() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 2, data.getEventContentValue());
            }
        
            serializedSize += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;
        }
        return serializedSize;
    }

    public boolean isInitialized()
    {
        return true;
    }

}
