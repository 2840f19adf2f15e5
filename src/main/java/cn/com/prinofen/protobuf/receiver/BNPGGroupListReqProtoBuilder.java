package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * 批量群组详细信息请求，群状态 GroupReq.
 */
public class BNPGGroupListReqProtoBuilder extends ProtoBuilder<BNPGGroupListReq> {

    /**
     * Cached byte size of the encoded message. -1 means it has not been computed yet. Once set it
     * is never reset, so changes to the data after the first size call are not reflected in later
     * calls.
     */
    private int memoizedSerializedSize = -1;

    public BNPGGroupListReqProtoBuilder(BNPGGroupListReq e) {
        super(e);
    }

    /**
     * parse from serialized data.
     * @param input the protobuf memory input stream.
     * @exception IOException if a needed input/output operation fails
     * or the object is not completely initialized.
     */
    public void parseFrom(CodedInputStream input) throws IOException {
        // readTag returns 0 at the end of input, which ends the loop. A tag is the field number
        // shifted left three bits plus the wire type. 10 is field 1 and 18 is field 2, both
        // length-delimited strings.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag())
        {
            switch (tag) {
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setUri(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setIdentity(input.readString());
                    break;
                }
                // Unrecognised tags are kept in the unknown fields and written back out after the
                // known ones.
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
            }
        }
    }

    /**
     * write message to outputstream as protobuf format.
     * @param output the protobuf memory output stream.
     * @exception IOException if a needed input/output operation failed.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Computes and caches the size before any field is written. The return value is not used
        // here.
        getSerializedSize();

        // A null string is left out of the output. getSerializedSize skips the same fields, so the
        // two methods must stay in step.
        if (data.getUri() != null) {
            output.writeString(1, data.getUri());
        }
        if (data.getIdentity() != null) {
            output.writeString(2, data.getIdentity());
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * get message's serialized size.
     * @return the size of this message's serialized.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getUri());
        }
        if (data.getIdentity() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getIdentity());
        }

        int fxSize = data.getUnknownFields().getSerializedSize()+size;
        memoizedSerializedSize = fxSize;
        return fxSize;
    }

    /**
     * check if all required fields has been set.
     * @return whether all required fields are set.
     */
    public boolean isInitialized() {
        return true;
    }
}
