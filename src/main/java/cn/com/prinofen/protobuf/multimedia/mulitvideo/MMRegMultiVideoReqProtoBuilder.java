/*
 * Reads and writes an MMRegMultiVideoReq: a string sessionId (field 1) and a nested
 * MultiVideoNetInfo message (field 2). The nested value is handled by its own
 * MultiVideoNetInfoProtoBuilder. parseFrom uses a fresh one to decode field 2, while writeTo and
 * getSerializedSize use the one built by the constructor. Unknown fields are kept on the entity
 * and written after the known ones.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMRegMultiVideoReqProtoBuilder extends ProtoBuilder<MMRegMultiVideoReq> {

    /**
     * Built once in the constructor from the entity's netInfo. writeTo and getSerializedSize use
     * only this builder, so this instance does not encode a netInfo set on the entity later,
     * including one set by parseFrom.
     */
    private MultiVideoNetInfoProtoBuilder  multiVideoNetInfo = null;
    private int            memoizedSerializedSize;


    /** 构造函数 */
    public MMRegMultiVideoReqProtoBuilder(MMRegMultiVideoReq data) {
        super(data);
        if (data.getNetInfo() != null) {
            this.multiVideoNetInfo = new MultiVideoNetInfoProtoBuilder(data.getNetInfo());
        }
        this.memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 0x0000000a:
                    this.data.putSerializationFieldTag(1);
                    this.data.setSessionId(input.readString());
                    continue;
                case 0x00000012:
                    this.data.putSerializationFieldTag(2);
                    // Each field-2 occurrence is decoded into a fresh MultiVideoNetInfo that
                    // replaces the entity's netInfo, so the last one wins.
                    MultiVideoNetInfo tmp = new MultiVideoNetInfo();
                    input.readMessage(new MultiVideoNetInfoProtoBuilder(tmp));
                    this.data.setNetInfo(tmp);
                    continue;
            }
            this.data.getUnknownFields().parseUnknownField(tag, input);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills this builder's size cache before writing; the returned value is not used.
        getSerializedSize(); // initByteSize
        /////////////////////////////////////////////////////
        // data.sessionId
        if (this.data.getSessionId() != null) {
            output.writeString(1, this.data.getSessionId());
        }

        //////////////////////////////////////////////////////
        // data.netInfo
        if (multiVideoNetInfo != null) {
            output.writeMessage(2, multiVideoNetInfo);
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            /////////////////////////////////////////////////////////////////
            // data.sessionId
            if (this.data.getSessionId() != null) {
                size += CodedOutputStream.computeStringSize(1, this.data.getSessionId());
            }

            /////////////////////////////////////////////////////////////////
            // data.netInfo
            if (multiVideoNetInfo != null) {
                // computeMessageSize counts the tag, the length prefix and the nested builder's
                // own size.
                size += CodedOutputStream.computeMessageSize(2, multiVideoNetInfo);
            }

            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
