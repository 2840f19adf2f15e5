/*
 * Reads and writes ExchangeRandomKeyV5ReqArgs in protobuf form. randomKeyC is a length-delimited
 * string (field 1), while mobileno (int64, field 2) and type (int32, field 3) are varints.
 * parseFrom stops when readTag returns 0. Unrecognised tags go to the unknown-field set, and
 * writeTo re-emits them after the known fields.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ExchangeRandomKeyV5ReqArgsProtoBuilder extends
	ProtoBuilder<ExchangeRandomKeyV5ReqArgs> {

public ExchangeRandomKeyV5ReqArgsProtoBuilder(ExchangeRandomKeyV5ReqArgs value) {
    super(value);
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        case (1 << 3) | 2:
            data.putSerializationFieldTag(1);
            data.setRandomKeyC(input.readString());
            break;
        // Wire type 0 marks a varint, so field 2 is tag 16 and field 3 is tag 24.
        case (2 << 3) | 0:
            data.putSerializationFieldTag(2);
            data.setMobileno(input.readInt64());
            break;
        case (3 << 3) | 0:
            data.putSerializationFieldTag(3);
            data.setType(input.readInt32());
            break;

        default:
            data.getUnknownFields().parseUnknownField(tag, input);
            break;
        }
    }
}

/**
 * -1 marks an empty cache. After the first computation the value is reused unchanged.
 */
private int memoizedSerializedSize = -1;

@Override
public void writeTo(CodedOutputStream output) throws IOException {
    if (!isInitialized()) {
        throw new RuntimeException(
                "required field is null,so stop write.");
    }
    getSerializedSize();
    if (data.getRandomKeyC() != null) {
        output.writeString(1, data.getRandomKeyC());
    }
    // A zero mobileno is written only when the entity reports hasValue(2). Any non-zero value is
    // always written.
    if (data.getMobileno() != 0||data.hasValue(2)) {
        output.writeInt64(2, data.getMobileno());
    }
    if (data.getType() != 0||data.hasValue(3)) {
        output.writeInt32(3, data.getType());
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

    size = 0;
    if (data.getRandomKeyC() != null) {
        size += CodedOutputStream.computeStringSize(1, data
                .getRandomKeyC());
    }
    // These conditions must match writeTo's, or the cached size would differ from the bytes
    // actually written. For example, type = 5 alone adds 1 tag byte + 1 varint byte = 2.
    if (data.getMobileno() != 0||data.hasValue(2)) {
        size += CodedOutputStream.computeInt64Size(2, data
                .getMobileno());
    }
    if (data.getType() != 0||data.hasValue(3)) {
        size += CodedOutputStream.computeInt32Size(3, data.getType());
    }
    size += data.getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
}

}
