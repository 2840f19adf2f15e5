/*
 * Converts a PGSendMultimediaReqArgs to and from the protobuf wire format, handing field 4, the
 * nested PGShareMultimediaFile, to a PGShareMultimediaFileProtoBuilder. parseFrom reads tags until
 * tag 0 and builds a fresh nested file for each field 4 it meets. writeTo and getSerializedSize
 * use the nested builder made once in the constructor. Unknown tags are kept on the entity and
 * written after field 5.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings("unused")
public class PGSendMultimediaReqArgsProtoBuilder extends ProtoBuilder<PGSendMultimediaReqArgs>
{
    public PGSendMultimediaReqArgsProtoBuilder(PGSendMultimediaReqArgs data)
    {
        super(data);

        // The nested builder is created only if the entity already holds a file. A file set later,
        // including one set by parseFrom, is not seen by this instance's writeTo or
        // getSerializedSize.
        if(data.getShareMultimediaFile() != null)
        {
            this.shareMultimediaFileProtoBuilder = new PGShareMultimediaFileProtoBuilder(data.getShareMultimediaFile());
        }

    }

    public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws IOException
    {
        while (true)
        {
            int tag = input.readTag();
            switch(tag)
            {
            case 0:
                return;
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
            // Tag 34 is field 4 with wire type 2. readMessage decodes the length-delimited bytes
            // into a new file, so a second field 4 replaces the first rather than merging with it.
            case 34:
                //4
                data.putSerializationFieldTag(4);
                PGShareMultimediaFile nodeShareMultimediaFile = new PGShareMultimediaFile();
                input.readMessage(new PGShareMultimediaFileProtoBuilder(nodeShareMultimediaFile));
                data.setShareMultimediaFile(nodeShareMultimediaFile);
                break;
            case 42:
                //5
                data.putSerializationFieldTag(5);
                data.setContent(input.readString());
                break;
            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }
    }

    public void writeTo(com.feinno.serialization.protobuf.CodedOutputStream output) throws IOException
    {
        if(!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        this.getSerializedSize();

        if(this.data.getHeadTargetGroupUri() != null)
            output.writeString(1, this.data.getHeadTargetGroupUri());
        if(this.data.getHeadMessageId() != null)
            output.writeString(2, this.data.getHeadMessageId());
        if(this.data.getHeadSupportList() != null)
            output.writeString(3, this.data.getHeadSupportList());
        if(this.shareMultimediaFileProtoBuilder != null)
            output.writeMessage(4, this.shareMultimediaFileProtoBuilder);
        if(this.data.getContent() != null)
            output.writeString(5, this.data.getContent());
        this.data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * -1 means the size is not computed yet. It is never reset, so the entity and its nested file
     * must be complete before the first size or write call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Null when the entity had no file at construction, which drops field 4 from both the size and
     * the output.
     */
    private PGShareMultimediaFileProtoBuilder shareMultimediaFileProtoBuilder = null;

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if(size != -1)
            return size;

        size = 0;
        if(this.data.getHeadTargetGroupUri() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(1, this.data.getHeadTargetGroupUri());
        if(this.data.getHeadMessageId() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, this.data.getHeadMessageId());
        if(this.data.getHeadSupportList() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(3, this.data.getHeadSupportList());
        // Example under protobuf rules: a 20-byte nested file adds 1 tag byte, 1 length byte and
        // the 20 bytes, 22 in total.
        if(this.shareMultimediaFileProtoBuilder != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeMessageSize(4, this.shareMultimediaFileProtoBuilder);
        if(this.data.getContent() != null)
            size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(5, this.data.getContent());

        size += this.data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so the check in writeTo never throws.
     */
    public boolean isInitialized()
    {
        return true;
    }
}
