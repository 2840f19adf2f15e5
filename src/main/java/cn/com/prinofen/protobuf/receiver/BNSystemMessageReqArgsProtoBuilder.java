/*
 * Encodes and decodes a BNSystemMessageReqArgs as a protobuf message of twelve string fields,
 * numbered 1 to 12 in the order msgId, msgType, showOnce, beginTime, endTime, contentType,
 * msgContent, msgUrl, domainValue, mini, auto and eventType. parseFrom sets each field in place on
 * the wrapped entity as its tag arrives, in whatever order the stream carries them. writeTo and
 * getSerializedSize visit the fields in number order and skip each null one, so the two must
 * change together when a field is added or renumbered.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

public class BNSystemMessageReqArgsProtoBuilder extends ProtoBuilder<BNSystemMessageReqArgs>
{
    /**
     * Byte count cached by getSerializedSize, where -1 means not yet computed; nothing in this
     * class resets it.
     */
    private int memoizedSerializedSize = -1;

    public BNSystemMessageReqArgsProtoBuilder(BNSystemMessageReqArgs data )
    {
        super(data);
    }

    /**
     * Loops until the end marker, so one call consumes the whole stream or embedded message it is
     * given.
     */
    public void parseFrom(CodedInputStream in) throws java.io.IOException
    {
        while (true)
        {
            int tag = in.readTag();
            switch (tag)
            {
                // A tag of 0 marks the end of the coded stream and stops parsing.
                case 0:
                    return;
                // The default label sits before the known cases, but Java matches labels by value,
                // so its position does not matter; a known field number sent with another wire
                // type, such as tag 8 for field 1, also lands here and is kept as unknown.
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                // Every known tag is field << 3 | 2, the length-delimited wire type: 10 is field
                // 1, 18 is field 2, and so on up to 98 for field 12.
                case 10:
                {
                    // putSerializationFieldTag gets the field number before the value is read; if
                    // field 1 repeats, the later string replaces the earlier one.
                    data.putSerializationFieldTag(1);
                	data.setMsgId(in.readString());
                    break;
                }
                case 18:
                {
                    data.putSerializationFieldTag(2);
                	data.setMsgType(in.readString());
                    break;
                }
                case 26:
                {
                    data.putSerializationFieldTag(3);
                	data.setShowOnce(in.readString());
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                	data.setBeginTime(in.readString());
                    break;
                }
                case 42:
                {
                    data.putSerializationFieldTag(5);
                	data.setEndTime(in.readString());
                    break;
                }
                case 50:
                {
                    data.putSerializationFieldTag(6);
                	data.setContentType(in.readString());
                    break;
                }
                case 58:
                {
                    data.putSerializationFieldTag(7);
                	data.setMsgContent(in.readString());
                    break;
                }
                case 66:
                {
                    data.putSerializationFieldTag(8);
                	data.setMsgUrl(in.readString());
                    break;
                }
                case 74:
                {
                    data.putSerializationFieldTag(9);
                	data.setDomainValue(in.readString());
                    break;
                }
                // Tag 82 is 10 << 3 | 2, which is field 10, mini.
                case 82:
                {
                    data.putSerializationFieldTag(10);
                	data.setMini(in.readString());
                    break;
                }
                case 90:
                {
                    data.putSerializationFieldTag(11);
                	data.setAuto(in.readString());
                    break;
                }
                // Tag 98 is 12 << 3 | 2, the highest known field.
                case 98:
                {
                    data.putSerializationFieldTag(12);
                	data.setEventType(in.readString());
                    break;
                }
            }
        }
    }

    /**
     * Writes the known fields in number order, then the unknown ones kept from parsing.
     */
    public void writeTo(CodedOutputStream output) throws java.io.IOException
    {
        if (!isInitialized())
		{
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Fills the size cache before any bytes are written; the returned value is not used here.
		getSerializedSize();
		
		// A null field is left off the wire entirely, while an empty string is still written as a
		// tag plus a zero length byte.
		if (data.getMsgId() != null)
        {
            output.writeString(1, data.getMsgId());
        }
		if (data.getMsgType() != null)
        {
            output.writeString(2, data.getMsgType());
        }
		if (data.getShowOnce() != null)
        {
            output.writeString(3, data.getShowOnce());
        }
		if (data.getBeginTime() != null)
        {
            output.writeString(4, data.getBeginTime());
        }
		if (data.getEndTime() != null)
        {
            output.writeString(5, data.getEndTime());
        }
		if (data.getContentType() != null)
        {
            output.writeString(6, data.getContentType());
        }
		if (data.getMsgContent() != null)
        {
            output.writeString(7, data.getMsgContent());
        }
		if (data.getMsgUrl() != null)
        {
            output.writeString(8, data.getMsgUrl());
        }
		if (data.getDomainValue() != null)
        {
            output.writeString(9, data.getDomainValue());
        }
		if (data.getMini() != null)
        {
            output.writeString(10, data.getMini());
        }
		if (data.getAuto() != null)
        {
            output.writeString(11, data.getAuto());
        }
		if (data.getEventType() != null)
        {
            output.writeString(12, data.getEventType());
        }
    
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Sums the encoded size of each non-null field plus the unknown fields, and caches the total
     * on the first call.
     */
    public int getSerializedSize()
    {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize == -1)
        {
			serializedSize = 0;
			if (data.getMsgId() != null)
            {
                // A msgId of "abc" adds 5 bytes: one tag byte, one length byte and three bytes of
                // data.
                serializedSize += CodedOutputStream.computeStringSize( 1, data.getMsgId());
            }
			if (data.getMsgType() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 2, data.getMsgType());
            }
			if (data.getShowOnce() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 3, data.getShowOnce());
            }
			if (data.getBeginTime() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 4, data.getBeginTime());
            }
			if (data.getEndTime() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 5, data.getEndTime());
            }
			if (data.getContentType() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 6, data.getContentType());
            }
			if (data.getMsgContent() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 7, data.getMsgContent());
            }
			if (data.getMsgUrl() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 8, data.getMsgUrl());
            }
			if (data.getDomainValue() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 9, data.getDomainValue());
            }
			if (data.getMini() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 10, data.getMini());
            }
			if (data.getAuto() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 11, data.getAuto());
            }
			if (data.getEventType() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 12, data.getEventType());
            }
        
            // This must match the last step of writeTo, which writes these same unknown fields.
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
