/*
 * Reads and writes a Reg2V5RspScore in protobuf wire format as three optional string fields: value
 * as field 1, level as field 2 and levelScore as field 3. parseFrom loops over tags until readTag
 * returns 0, setting each matching string on the wrapped entity and passing anything else to its
 * unknown-field set. writeTo emits each non-null string in field order and then the unknown
 * fields. getSerializedSize adds up the same parts once and caches the total.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg2V5RspScoreProtoBuilder extends ProtoBuilder<Reg2V5RspScore>
{
    
    /**
     * Holds -1 until the size is first computed; later changes to the strings do not refresh it.
     */
    private int memoizedSerializedSize;

    public Reg2V5RspScoreProtoBuilder(Reg2V5RspScore data)
    {
        super(data);

        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException
    {
        int tag;
        while ((tag = input.readTag()) != 0) 
        {
            switch (tag) 
            {
            case 10:
                this.data.putSerializationFieldTag(1);
                this.data.setValue(input.readString());
                break;
            // Tags 18 and 26 are fields 2 and 3 with the length-delimited wire type; a known field
            // number arriving with another wire type falls through to the unknown fields.
            case 18:
                this.data.putSerializationFieldTag(2);
                this.data.setLevel(input.readString());
                break;
            case 26:
                this.data.putSerializationFieldTag(3);
                this.data.setLevelScore(input.readString());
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

        // Fills the size cache before writing; the returned value is not used here.
        getSerializedSize();
        if (this.data.getValue() != null)
        {
            output.writeString(1, this.data.getValue());
        }

        if (this.data.getLevel() != null)
        {
            output.writeString(2, this.data.getLevel());
        }

        if (this.data.getLevelScore() != null)
        {
            output.writeString(3, this.data.getLevelScore());
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size == -1)
        {
            size = 0;
            if (this.data.getValue() != null)
            {
                // Each string costs one tag byte, a varint length and its UTF-8 bytes, so a value
                // of "abc" adds 1 + 1 + 3 = 5.
                size += CodedOutputStream.computeStringSize(1, this.data.getValue());
            }

            if (this.data.getLevel() != null)
            {
                size += CodedOutputStream.computeStringSize(2, this.data.getLevel());
            }

            if (this.data.getLevelScore() != null)
            {
                size += CodedOutputStream.computeStringSize(3, this.data.getLevelScore());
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
