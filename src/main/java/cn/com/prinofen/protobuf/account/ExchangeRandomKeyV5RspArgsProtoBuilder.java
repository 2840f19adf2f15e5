/*
 * Serializes ExchangeRandomKeyV5RspArgs to protobuf and parses it back. It carries an int32
 * statusCode as field 1 and a string randomKeyD as field 2. Tags outside these two go into the
 * unknown-field set on read and are appended on write. Sizes are cached after the first
 * getSerializedSize call.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ExchangeRandomKeyV5RspArgsProtoBuilder extends
	ProtoBuilder<ExchangeRandomKeyV5RspArgs> {

public ExchangeRandomKeyV5RspArgsProtoBuilder(ExchangeRandomKeyV5RspArgs value) {
    super(value);
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        // Field 1 uses wire type 0, giving tag 8. Field 2 is length-delimited, giving tag 18.
        case (1 << 3) | 0:
            data.putSerializationFieldTag(1);
            data.setStatusCode(input.readInt32());
            break;
        case (2 << 3) | 2:
            data.putSerializationFieldTag(2);
            data.setRandomKeyD(input.readString());
            break;

        default:
            data.getUnknownFields().parseUnknownField(tag, input);
            break;
        }
    }
}

/**
 * Holds -1 until the first size computation. After that it is returned as-is, even if fields
 * change.
 */
private int memoizedSerializedSize = -1;

@Override
public void writeTo(CodedOutputStream output) throws IOException {
    if (!isInitialized()) {
        throw new RuntimeException(
                "required field is null,so stop write.");
    }
    getSerializedSize();
    // A statusCode of 0 is written only when hasValue(1) is true; non-zero codes are always
    // written.
    if (data.getStatusCode() != 0||data.hasValue(1)) {
        output.writeInt32(1, data.getStatusCode());
    }
    if (data.getRandomKeyD() != null) {
        output.writeString(2, data.getRandomKeyD());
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
    // Worked case: statusCode = 200 takes 1 tag byte plus 2 varint bytes (200 needs more than 7
    // bits), so 3 in total.
    if (data.getStatusCode() != 0||data.hasValue(1)) {
        size += CodedOutputStream.computeInt32Size(1, data
                .getStatusCode());
    }
    if (data.getRandomKeyD() != null) {
        size += CodedOutputStream.computeStringSize(2, data
                .getRandomKeyD());
    }
    size += data.getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
}

}
