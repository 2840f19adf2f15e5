/*
 * Encodes and decodes a BNSendGroupSMSV5ReqArgs as a protobuf message: field 1 is a repeated
 * embedded BNSendGroupSMSV5Contact, fields 2 and 3 are int32 counts and field 4 is a string name.
 * Each contact goes through a fresh BNSendGroupSMSV5ContactProtoBuilder when parsing, writing and
 * sizing, so the nested wire format lives in that class. writeTo and getSerializedSize must apply
 * the same field numbers and emptiness tests, or the bytes written will not match the size
 * reported.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.util.List;

public class BNSendGroupSMSV5ReqArgsProtoBuilder extends ProtoBuilder<BNSendGroupSMSV5ReqArgs>
{
    /**
     * Cached byte count, -1 until first computed and never cleared here, so the entity should be
     * changed before the first size call.
     */
    private int memoizedSerializedSize = -1;

    public BNSendGroupSMSV5ReqArgsProtoBuilder(BNSendGroupSMSV5ReqArgs data )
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
                case 0:
                    return;
                default:
                {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
                case 10:
                {
                    data.putSerializationFieldTag(1);
                    // Each tag 10 (field 1, length-delimited) appends one contact; an existing
                    // list is extended, not replaced, and a missing one is created and stored on
                    // the entity first.
                    List<BNSendGroupSMSV5Contact> list0 = data.getUris();
                    if (list0 == null)
                    {
                        list0 = new java.util.ArrayList<BNSendGroupSMSV5Contact>();
                        data.setUris(list0);
                    }
                    BNSendGroupSMSV5Contact temp0 = new BNSendGroupSMSV5Contact();
                    // The contact builder parses the embedded message into temp0 before temp0 is
                    // added to the list.
                    in.readMessage(new BNSendGroupSMSV5ContactProtoBuilder(temp0));
                    list0.add(temp0);
                    break;
                }
                // Tag 16 is field 2 with wire type 0 (2 << 3 | 0), a varint; tag 24 is field 3 in
                // the same way.
                case 16:
                {
                    data.putSerializationFieldTag(2);
                    data.setDayCount(in.readInt32());
                    break;
                }
                case 24:
                {
                    data.putSerializationFieldTag(3);
                    data.setMonthCount(in.readInt32());
                    break;
                }
                case 34:
                {
                    data.putSerializationFieldTag(4);
                    data.setName(in.readString());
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
		
		if (data.getUris() != null)
        {
            for (BNSendGroupSMSV5Contact value : data.getUris())
            {
                if (value != null) output.writeMessage(1, (ProtoBuilder)new BNSendGroupSMSV5ContactProtoBuilder(value));
            }
        }
		// A zero count is written only when hasValue reports field 2, so a default zero is
		// otherwise left off the wire.
		if (data.getDayCount() != 0 || data.hasValue(2))
        {
            output.writeInt32(2, data.getDayCount());
        }
		if (data.getMonthCount() != 0 || data.hasValue(3))
        {
            output.writeInt32(3, data.getMonthCount());
        }
		if (data.getName() != null)
        {
            output.writeString(4, data.getName());
        }
    
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int serializedSize = memoizedSerializedSize;
        if (serializedSize == -1)
        {
			serializedSize = 0;
			if (data.getUris() != null)
            {
                // Null entries in the list are skipped here and in writeTo alike, which keeps the
                // size consistent with what is written.
                for (BNSendGroupSMSV5Contact value : data.getUris())
                {
                    if (value != null) serializedSize += CodedOutputStream.computeMessageSize(1, (ProtoBuilder)new BNSendGroupSMSV5ContactProtoBuilder(value));
                }
            }
			if (data.getDayCount() != 0 || data.hasValue(2))
            {
                serializedSize += CodedOutputStream.computeInt32Size(2, data.getDayCount());
            }
			if (data.getMonthCount() != 0 || data.hasValue(3))
            {
                serializedSize += CodedOutputStream.computeInt32Size(3, data.getMonthCount());
            }
			if (data.getName() != null)
            {
                serializedSize += CodedOutputStream.computeStringSize( 4, data.getName());
            }
        
            // Unknown fields kept from parsing count toward the size, and writeTo writes them
            // last.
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
