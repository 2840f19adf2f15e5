/*
 * Converts a CertificationReqArgs value to and from the protobuf wire format. The value has four
 * optional string fields, numbered 1 to 4: algorithm, type, response and chid. parseFrom reads
 * tags until the stream returns 0, fills the wrapped entity, and keeps any field it does not
 * recognise in the entity's unknown-field set. writeTo emits each non-null string in field-number
 * order and then those unknown fields. Before writing, writeTo calls getSerializedSize, which
 * caches its total in memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class CertificationReqArgsProtoBuilder extends ProtoBuilder<CertificationReqArgs> {

    public CertificationReqArgsProtoBuilder(CertificationReqArgs value) {
        super(value);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Each case label is the wire tag: the field number shifted left three bits, with
                // wire type 2 (length-delimited) in the low bits, so field 1 gives 8 | 2 = 10. The
                // field number is recorded on the entity before its value is set.
                case (1 << 3) | 2:
                    data.putSerializationFieldTag(1);
                    data.setAlgorithm(input.readString());
                    break;
                case (2 << 3) | 2:
                    data.putSerializationFieldTag(2);
                    data.setType(input.readString());
                    break;
                case (3 << 3) | 2:
                    data.putSerializationFieldTag(3);
                    data.setResponse(input.readString());
                    break;
                case (4 << 3) | 2:
                    data.putSerializationFieldTag(4);
                    data.setChid(input.readString());
                    break;

                default:
                    // Any other tag lands here and is kept for the next writeTo, including a known
                    // field number sent with a different wire type.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    /**
     * -1 means the size has not been computed yet. Once set, it is never reset, so later calls
     * return the size of the field values seen on the first call.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            // isInitialized below returns true for every value, so this throw is not reached and
            // null fields are simply skipped.
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The returned size is discarded here; the call only fills the cache before any bytes are
        // written.
        getSerializedSize();
        if (data.getAlgorithm() != null) {
            output.writeString(1, data.getAlgorithm());
        }
        if (data.getType() != null) {
            output.writeString(2, data.getType());
        }
        if (data.getResponse() != null) {
            output.writeString(3, data.getResponse());
        }
        if (data.getChid() != null) {
            output.writeString(4, data.getChid());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // Each non-null string adds its tag, a length prefix and its bytes. For example, algorithm
        // = "abc" alone, with no unknown fields, gives 1 + 1 + 3 = 5.
        size = 0;
        if (data.getAlgorithm() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getAlgorithm());
        }
        if (data.getType() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getType());
        }
        if (data.getResponse() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getResponse());
        }
        if (data.getChid() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getChid());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

}
