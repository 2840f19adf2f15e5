/*
 * Encodes and decodes one BNSendGroupSMSV5Contact as a protobuf message with three string fields:
 * uri as field 1, status code as field 2 and error reason as field 3. parseFrom fills the wrapped
 * entity in place, tag by tag, while writeTo and getSerializedSize walk the same fields in the
 * same order and skip any that are null. Tags the parser does not recognise are kept in the
 * entity's unknown-field set and written back after the known fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

public class BNSendGroupSMSV5ContactProtoBuilder extends ProtoBuilder<BNSendGroupSMSV5Contact>
{
    /**
     * Cached byte count, -1 until getSerializedSize first runs; it is not reset afterwards, so
     * later changes to the entity do not change the reported size.
     */
    private int memoizedSerializedSize = -1;

    public BNSendGroupSMSV5ContactProtoBuilder(BNSendGroupSMSV5Contact data )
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
                // In the protobuf coded stream a tag of 0 means the input is exhausted, which ends
                // the loop.
                case 0:
                    return;
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); if the tag repeats, the later
                // string replaces the earlier one.
                case 10:
                {
                    data.putSerializationFieldTag(1);
                	data.setUri(in.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                	data.setStatusCode(in.readString());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                	data.setErrorReason(in.readString());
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
		getSerializedSize();
		
		if (data.getUri() != null)
        {
            output.writeString(1, data.getUri());
        }
		if (data.getStatusCode() != null)
        {
            output.writeString(2, data.getStatusCode());
        }
		if (data.getErrorReason() != null)
        {
            output.writeString(3, data.getErrorReason());
        }
    
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize == -1)
        {
			serializedSize = 0;
			if (data.getUri() != null)
            {
                // For a uri of "abc" this adds 5 bytes: one tag byte, one length byte and three
                // bytes of data.
                serializedSize += CodedOutputStream.computeStringSize( 1, data.getUri());
            }
			if (data.getStatusCode() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 2, data.getStatusCode());
            }
			if (data.getErrorReason() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 3, data.getErrorReason());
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
