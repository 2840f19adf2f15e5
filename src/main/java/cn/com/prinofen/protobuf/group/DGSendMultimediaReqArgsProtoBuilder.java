/*
 * Serializes DGSendMultimediaReqArgs with protobuf framing: three header strings as fields 1 to 3,
 * a nested DGShareMultimediaFile as field 4 and the content string as field 5. The nested file
 * goes through a DGShareMultimediaFileProtoBuilder, made once in the constructor for writing and
 * freshly for each field 4 read in parseFrom. Sizes are computed once and cached.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendMultimediaReqArgsProtoBuilder extends ProtoBuilder<DGSendMultimediaReqArgs> {
    /**
     * Set to -1 in the constructor to mean not yet computed; once filled it is not recomputed,
     * even if data changes.
     */
    private int memoizedSerializedSize;
    /**
     * Captured once from the file present at construction. writeTo and getSerializedSize use only
     * this builder, so a file set on data later, including one read by parseFrom, is not written
     * by this instance.
     */
    private DGShareMultimediaFileProtoBuilder shareMultimediaFileProtoBuilder = null;
    
    public DGSendMultimediaReqArgsProtoBuilder(DGSendMultimediaReqArgs data) {
        super (data);
        if(data.getShareMultimediaFile() != null)
            shareMultimediaFileProtoBuilder = new DGShareMultimediaFileProtoBuilder (data.getShareMultimediaFile ());
        memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        HEAD: while (true) {
            int tag = input.readTag();
            // Tags 10, 18, 26 and 42 are fields 1, 2, 3 and 5 with wire type 2; for example 42 =
            // (5 << 3) | 2. Tag 34 is field 4, a length-delimited nested message.
            switch (tag) {
                case 0:
                    break HEAD;
                default: {
                    // Keeps unknown fields so writeTo can pass them through unchanged.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setHeadTargetGroupUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setHeadMessageId(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setHeadSupportList(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    // Each field 4 occurrence builds a new file object and replaces any earlier
                    // one, so the last one in the input wins.
                    DGShareMultimediaFile shareMultimediaFile = new DGShareMultimediaFile();
                    input.readMessage( new DGShareMultimediaFileProtoBuilder(shareMultimediaFile));
                    data.setShareMultimediaFile(shareMultimediaFile);
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setContent(input.readString());
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills this builder's size cache before writing; the result itself is not used.
        getSerializedSize();
        if(data.getHeadTargetGroupUri() != null) {
            output.writeString(1, data.getHeadTargetGroupUri());
        }
        if(data.getHeadMessageId() != null) {
            output.writeString(2, data.getHeadMessageId());
        }
        if(data.getHeadSupportList() != null) {
            output.writeString(3, data.getHeadSupportList());
        }
        // Whether field 4 is written depends on the nested builder, not on
        // data.getShareMultimediaFile().
        if(shareMultimediaFileProtoBuilder != null) {
            output.writeMessage(4, shareMultimediaFileProtoBuilder);
        }
        if(data.getContent() != null) {
            output.writeString(5, data.getContent());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        
        size = 0;
        if(data.getHeadTargetGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getHeadTargetGroupUri());
        }
        if(data.getHeadMessageId() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getHeadMessageId());
        }
        if(data.getHeadSupportList() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getHeadSupportList());
        }
        if(shareMultimediaFileProtoBuilder != null) {
            // The nested entry counts its tag, its length prefix and the file's own encoded size.
            size += CodedOutputStream.computeMessageSize(4, shareMultimediaFileProtoBuilder);
        }
        if(data.getContent() != null) {
            size += CodedOutputStream.computeStringSize(5, data.getContent());
        }
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
