/*
 * Reads and writes a Reg2V5RspQuota in protobuf wire format, where the only known field is a
 * nested Reg2V5RspQuotaLimit message under field number 1. parseFrom fills the wrapped entity from
 * a stream and hands the nested message to a fresh Reg2V5RspQuotaLimitProtoBuilder. writeTo and
 * getSerializedSize serialize through a nested builder captured when this builder was constructed.
 * Unrecognised fields stay in the entity's unknown-field set and are written back after field 1.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg2V5RspQuotaProtoBuilder extends ProtoBuilder<Reg2V5RspQuota>
{
    /**
     * Null when the entity had no quota limit at construction; a limit set afterwards is not
     * picked up, so writeTo and getSerializedSize skip field 1.
     */
    private Reg2V5RspQuotaLimitProtoBuilder quotaLimitProtoBuilder = null;
    /**
     * Holds -1 until getSerializedSize first runs; after that the cached total is returned even if
     * the entity changes.
     */
    private int memoizedSerializedSize;
    
    public Reg2V5RspQuotaProtoBuilder(Reg2V5RspQuota data)
    {
        super(data);
        if (this.data.getQuotaLimit() != null)
        {
            this.quotaLimitProtoBuilder = new Reg2V5RspQuotaLimitProtoBuilder(this.data.getQuotaLimit());
        }

        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while ((tag = input.readTag()) != 0) 
        {
            switch (tag) 
            {
            // Tag 10 is field 1 with the length-delimited wire type; a repeated occurrence
            // replaces the earlier quota limit.
            case 10:
                this.data.putSerializationFieldTag(1);
                Reg2V5RspQuotaLimit value = new Reg2V5RspQuotaLimit();
                input.readMessage(new Reg2V5RspQuotaLimitProtoBuilder(value));
                this.data.setQuotaLimit(value);
                break;
            default:
                this.data.getUnknownFields().parseUnknownField(tag, input);
            }
        }
    }

    public void writeTo(CodedOutputStream output) throws IOException
    {
    
        if (isInitialized() == false)
        {
            throw new RuntimeException("required field is null,so stop write.");
        }

        getSerializedSize();
        if (this.quotaLimitProtoBuilder != null)
        {
            output.writeMessage(1, this.quotaLimitProtoBuilder);
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (this.quotaLimitProtoBuilder != null)
            {
                size += CodedOutputStream.computeMessageSize(1, this.quotaLimitProtoBuilder);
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
