/*
 * Encodes and decodes DGSendShareContentReqArgs as protobuf: field 1 carries the target group URI
 * and field 2 a nested DGShareContent, handled by a DGShareContentProtoBuilder. The nested builder
 * used for writing is fixed in the constructor, while parsing creates a new one per occurrence.
 * Sizes are cached after the first computation.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class DGSendShareContentReqArgsProtoBuilder extends ProtoBuilder<DGSendShareContentReqArgs> {
    /**
     * Initialized to -1 in the constructor, meaning not computed; it is not reset afterwards.
     */
    private int memoizedSerializedSize;
    /**
     * Built only if share content exists at construction; content read by parseFrom or set later
     * is not written by this instance.
     */
    private DGShareContentProtoBuilder shareContentProtoBuilder = null;
    
    public DGSendShareContentReqArgsProtoBuilder(DGSendShareContentReqArgs data) {
        super (data);
        if(data.getShareContent() != null)
            shareContentProtoBuilder = new DGShareContentProtoBuilder (data.getShareContent ());
        memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        HEAD: while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 as a string and tag 18 is field 2 as a length-delimited nested
            // message.
            switch (tag) {
                case 0:
                    break HEAD;
                default: {
                    data.getUnknownFields().parseUnknownField( tag, input);
                    break;
                }
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setTargetGroupUri(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    // A repeated field 2 replaces the earlier content, so the last one read wins.
                    DGShareContent shareContent = new DGShareContent();
                    input.readMessage(new DGShareContentProtoBuilder(shareContent));
                    data.setShareContent(shareContent);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Caches the total size before writing; the return value is unused.
        getSerializedSize();
        if(data.getTargetGroupUri() != null) {
            output.writeString(1, data.getTargetGroupUri());
        }
        if(shareContentProtoBuilder != null) {
            output.writeMessage(2, shareContentProtoBuilder);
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
        if(data.getTargetGroupUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getTargetGroupUri());
        }
        if(shareContentProtoBuilder != null) {
            size += CodedOutputStream.computeMessageSize(2, shareContentProtoBuilder);
        }
        
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
