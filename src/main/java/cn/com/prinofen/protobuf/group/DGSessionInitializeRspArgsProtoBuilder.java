/*
 * Serializes a DGSessionInitializeRspArgs, whose only known content is an int32 status code in
 * field 1. parseFrom reads tags until 0 and parks unrecognised ones in the entity's unknown
 * fields. getSerializedSize adds the status size to those unknown fields and caches the total.
 * writeTo computes that cache before writing the same pieces in the same order.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSessionInitializeRspArgsProtoBuilder extends ProtoBuilder<DGSessionInitializeRspArgs>
{

    /**
     * Holds the computed size, with -1 meaning not yet computed. It is never reset once filled.
     */
    private int memoizedSerializedSize = -1;

    public DGSessionInitializeRspArgsProtoBuilder(DGSessionInitializeRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            // readTag gives 0 once input is exhausted, which ends parsing.
            tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;

                // Tag 8 means field 1 as a varint (1 << 3 | 0). Any other wire type for field 1
                // falls to the default branch.
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.feinno.serialization.protobuf.CodedOutputStream output) throws IOException
    {

        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // A non-zero code is always written. A code of 0 is written only if hasValue(1) reports
        // field 1 as set.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            output.writeInt32(1, data.getStatusCode());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {
        int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize == -1)
        {
            long serializedSize = 0;
            if (data.getStatusCode() != 0 || data.hasValue(1))
            {
                // Status 1 costs 1 tag byte + 1 varint byte = 2 bytes. Status -1 costs 1 + 10 = 11
                // bytes.
                serializedSize += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            serializedSize += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = (int) serializedSize;
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    public boolean isInitialized()
    {
        return true;
    }

}
