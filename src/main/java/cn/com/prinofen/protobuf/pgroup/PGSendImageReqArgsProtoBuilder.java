/*
 * Converts a PGSendImageReqArgs to and from the protobuf wire format. parseFrom reads tags from a
 * CodedInputStream into the wrapped entity until tag 0, and keeps any tag it does not know in the
 * entity's unknown fields. writeTo emits the eleven string fields in number order, skipping nulls,
 * then writes those unknown fields back, so they survive a parse and write. getSerializedSize sums
 * the same fields under the same null tests and caches the total, and writeTo fills that cache
 * first. When a field is added, all three methods must change together.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings("unused")
public class PGSendImageReqArgsProtoBuilder extends ProtoBuilder<PGSendImageReqArgs>
{
    public PGSendImageReqArgsProtoBuilder(PGSendImageReqArgs data)
    {
        super(data);
    }

    @Override
    public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws IOException
    {
        // Each pass reads one tag. Every known tag is the field number shifted left three bits,
        // with wire type 2 for a length-delimited string: for example, 90 = 11 << 3 | 2 for
        // filePragma. If a tag repeats, the later value overwrites the earlier one.
        while (true)
        {
            int tag = input.readTag();
            switch(tag)
            {
            // Field numbers start at 1, so tag 0 is never a field tag; it ends the loop and the
            // method returns.
            case 0:
                return;
            // Each case first records its field number on the entity, then stores the decoded
            // string.
            case 10:
                //1
                data.putSerializationFieldTag(1);
                data.setHeadTargetGroupUri(input.readString());
                break;
            case 18:
                //2
                data.putSerializationFieldTag(2);
                data.setHeadMessageId(input.readString());
                break;
            case 26:
                //3
                data.putSerializationFieldTag(3);
                data.setHeadSupportList(input.readString());
                break;
            case 34:
                //4
                data.putSerializationFieldTag(4);
                data.setImageName(input.readString());
                break;
            case 42:
                //5
                data.putSerializationFieldTag(5);
                data.setThumbTrue(input.readString());
                break;
            case 50:
                //6
                data.putSerializationFieldTag(6);
                data.setThumbSize(input.readString());
                break;
            case 58:
                //7
                data.putSerializationFieldTag(7);
                data.setThumData(input.readString());
                break;
            case 66:
                //8
                data.putSerializationFieldTag(8);
                data.setFileId(input.readString());
                break;
            case 74:
                //9
                data.putSerializationFieldTag(9);
                data.setFileSize(input.readString());
                break;
            case 82:
                //10
                data.putSerializationFieldTag(10);
                data.setFileUrl(input.readString());
                break;
            case 90:
                //11
                data.putSerializationFieldTag(11);
                data.setFilePragma(input.readString());
                break;
            // Any other tag goes to the unknown fields and is written again by writeTo. This
            // includes a known field sent with another wire type, such as 8 (field 1 as a varint).
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    public void writeTo(com.feinno.serialization.protobuf.CodedOutputStream output) throws IOException
    {
        // isInitialized returns true, so this check never stops the write.
        if(!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        // The result is discarded; the call only fills memoizedSerializedSize before any bytes are
        // written.
        this.getSerializedSize();

        // A null field is left out, but an empty string is not null and is still written as a
        // zero-length field.
        if(data.getHeadTargetGroupUri() != null)
            output.writeString(1, data.getHeadTargetGroupUri());
        if(data.getHeadMessageId() != null)
            output.writeString(2, data.getHeadMessageId());
        if(this.data.getHeadSupportList() != null)
            output.writeString(3, data.getHeadSupportList());
        if(data.getImageName() != null)
            output.writeString(4, data.getImageName());
        if(data.getThumbTrue() != null)
            output.writeString(5, data.getThumbTrue());
        if(data.getThumbSize() != null)
            output.writeString(6, data.getThumbSize());
        if(data.getThumData() != null)
            output.writeString(7, data.getThumData());
        if(data.getFileId() != null)
            output.writeString(8, data.getFileId());
        if(data.getFileSize() != null)
            output.writeString(9, data.getFileSize());
        if(data.getFileUrl() != null)
            output.writeString(10, data.getFileUrl());
        if(this.data.getFilePragma() != null)
            output.writeString(11, data.getFilePragma());

        // Unknown fields kept by parseFrom are written after field 11.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means no size has been computed yet. Nothing resets it, so fields changed after the first
     * getSerializedSize call are not counted in the cached total.
     */
    private int memoizedSerializedSize = -1;

    public int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        // Example under protobuf rules: headTargetGroupUri "abc" adds 1 tag byte + 1 length byte +
        // 3 bytes = 5, and a null field adds nothing.
        size = 0;
        if(this.data.getHeadTargetGroupUri() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(1, data.getHeadTargetGroupUri());
        if(this.data.getHeadMessageId() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getHeadMessageId());
        if(this.data.getHeadSupportList() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(3, data.getHeadSupportList());
        if(this.data.getImageName() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(4, data.getImageName());
        if(this.data.getThumbTrue() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(5, data.getThumbTrue());
        if(this.data.getThumbSize() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(6, data.getThumbSize());
        if(this.data.getThumData() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(7, data.getThumData());
        if(this.data.getFileId() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(8, data.getFileId());
        if(this.data.getFileSize() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(9, data.getFileSize());
        if(this.data.getFileUrl() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(10, data.getFileUrl());
        if(this.data.getFilePragma() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(11, data.getFilePragma());

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so an entity with every field null can still be written; it encodes to
     * just its unknown fields.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
