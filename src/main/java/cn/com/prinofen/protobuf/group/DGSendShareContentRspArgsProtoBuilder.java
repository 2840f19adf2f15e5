/*
 * Reads and writes the protobuf wire form of a DGSendShareContentRspArgs, which carries one int32
 * status code as field 1. parseFrom fills the entity from a stream until the end tag.
 * getSerializedSize computes the byte count once and caches it. writeTo fills that cache first,
 * then emits the status code, then any unknown fields kept from parsing.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendShareContentRspArgsProtoBuilder extends ProtoBuilder<DGSendShareContentRspArgs>
{

    /**
     * Cached byte size. -1 means it has not been computed yet. Once it is set it is never cleared,
     * so later changes to the entity do not change it.
     */
    private int memoizedSerializedSize = -1;

    public DGSendShareContentRspArgsProtoBuilder(DGSendShareContentRspArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while (true)
        {
            // readTag returns 0 at the end of input, which is the only way out of this loop.
            tag = input.readTag();
            switch (tag)
            {
                case 0:
                    return;

                // Tag 8 is field 1 with wire type 0 (varint), because 1 << 3 | 0 = 8.
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                default:
                    // Any other tag is stored in the entity's unknown fields and written back by
                    // writeTo. This includes field 1 sent with a non-varint wire type.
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
        // A status of 0 is written only when hasValue(1) is true. Any non-zero code is always
        // written.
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
                // Size is the tag byte plus the varint. Status 200 costs 1 + 2 = 3 bytes. A
                // negative status costs 1 + 10 = 11 bytes, because int32 is sign-extended to 64
                // bits.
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
