/*
 * Reads and writes an MMOPMultiVideoReq in protobuf wire format: four string fields (numbers 1 to
 * 4) and one int32 field (number 5). parseFrom fills the wrapped entity from a CodedInputStream
 * and changes it in place. writeTo emits the set fields in field-number order, then any unknown
 * fields kept from parsing. getSerializedSize computes the byte count under the same presence
 * checks as writeTo and caches it.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class MMOPMultiVideoReqProtoBuilder extends ProtoBuilder<MMOPMultiVideoReq> {

    /**
     * Cached result of getSerializedSize; -1 means not computed yet. Nothing in this builder
     * resets it, so once computed it stays fixed even if the entity changes afterwards.
     */
    private int            memoizedSerializedSize = -1;


    /** 构造函数 */
    public MMOPMultiVideoReqProtoBuilder(MMOPMultiVideoReq data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        // Each tag is (field number << 3) | wire type, so 0x0a is field 1 length-delimited and
        // 0x28 is field 5 varint. Tag 0 ends the loop. Any tag not listed, including a known
        // number with another wire type, goes to the unknown-field set.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 0x0000000a:
                    // Records that field 1 appeared, then stores it; a repeated occurrence
                    // overwrites the earlier value.
                    this.data.putSerializationFieldTag(1);
                    this.data.setSessionId(input.readString());
                    continue;
                case 0x00000012:
                    this.data.putSerializationFieldTag(2);
                    this.data.setOpType(input.readString());
                    continue;
                case 0x0000001a:
                    this.data.putSerializationFieldTag(3);
                    this.data.setStreamOPType(input.readString());
                    continue;
                case 0x00000022:
                    this.data.putSerializationFieldTag(4);
                    this.data.setStreamType(input.readString());
                    continue;
                case 0x00000028:
                    this.data.putSerializationFieldTag(5);
                    this.data.setUserId(input.readInt32());
                    continue;
            }
            // Unknown tags are kept on the entity so writeTo can emit them again after the known
            // fields.
            this.data.getUnknownFields().parseUnknownField(tag, input);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills the size cache before any bytes are written; the returned value itself is not used
        // here.
        getSerializedSize(); // initByteSize
        /////////////////////////////////////////////////////
        // data.sessionId
        if (this.data.getSessionId() != null) {
            output.writeString(1, this.data.getSessionId());
        }

        //////////////////////////////////////////////////////
        // data.opType
        if (this.data.getOpType() != null) {
            output.writeString(2, this.data.getOpType());
        }

        //////////////////////////////////////////////////////
        // data.streamOPType
        if (this.data.getStreamOPType() != null) {
            output.writeString(3, this.data.getStreamOPType());
        }

        //////////////////////////////////////////////////////
        // data.streamType
        if (this.data.getStreamType() != null) {
            output.writeString(4, this.data.getStreamType());
        }

        //////////////////////////////////////////////////////
        // data.userId
        if (this.data.getUserId() != 0 || this.data.hasValue(5)) {
            output.writeInt32(5, this.data.getUserId());
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        // Must apply exactly the same presence checks as writeTo so the size matches the bytes
        // written. Example: sessionId "abc" alone gives 1 tag byte + 1 length byte + 3 = 5.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            /////////////////////////////////////////////////////////////////
            // data.sessionId
            if (this.data.getSessionId() != null) {
                size += CodedOutputStream.computeStringSize(1, this.data.getSessionId());
            }
            /////////////////////////////////////////////////////////////////
            // data.opType
            if (this.data.getOpType() != null) {
                size += CodedOutputStream.computeStringSize(2, this.data.getOpType());
            }
            /////////////////////////////////////////////////////////////////
            // data.streamOPType
            if (this.data.getStreamOPType() != null) {
                size += CodedOutputStream.computeStringSize(3, this.data.getStreamOPType());
            }
            /////////////////////////////////////////////////////////////////
            // data.streamType
            if (this.data.getStreamType() != null) {
                size += CodedOutputStream.computeStringSize(4, this.data.getStreamType());
            }
            /////////////////////////////////////////////////////////////////
            // data.userId
            if (this.data.getUserId() != 0 || this.data.hasValue(5)) {
                // An int32 such as 7 costs 2 bytes (tag plus one varint byte); a negative value is
                // sign-extended and takes 10 varint bytes.
                size += CodedOutputStream.computeInt32Size(5, this.data.getUserId());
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
