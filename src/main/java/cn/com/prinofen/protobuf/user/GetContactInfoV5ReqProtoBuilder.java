/*
 * Converts a GetContactInfoV5Req entity to and from protobuf wire format for two int32 fields, 1
 * (user id) and 2 (version). parseFrom reads tags until the end marker and routes unrecognised
 * ones to the entity's unknown-field set. writeTo emits fields 1 and 2 and then those unknown
 * fields, while getSerializedSize sums the same parts under the same tests and caches the total.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings("all")
public class GetContactInfoV5ReqProtoBuilder extends
        ProtoBuilder<GetContactInfoV5Req> {
    public GetContactInfoV5ReqProtoBuilder(GetContactInfoV5Req entity) {
        super(entity);
    }

    /**
     * -1 means the size has not been computed yet; once it is set, getSerializedSize returns it
     * without reading the entity again.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int value = input.readTag();
            switch (value) {
                // readTag yields 0 at the end of the input, and the break below then leaves the
                // loop.
                case 0:
                    break;
                // A tag is the field number shifted left three bits plus the wire type, here 0 for
                // a varint: 1<<3 = 8, and 16 for field 2.
                case (1 << 3) | 0: {
                    data.putSerializationFieldTag(1);
                    data.setUserId(input.readInt32());
                    continue;
                }
                case (2 << 3) | 0: {
                    data.putSerializationFieldTag(2);
                    data.setVersion(input.readInt32());
                    continue;
                }
                default: {
                    data.getUnknownFields().parseUnknownField(value, input);
                    continue;
                }
            }
            break;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        getSerializedSize();
        // A zero user id is written only when hasValue(1) also holds.
        if (data.getUserId() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getUserId());
        }
        if (data.getVersion() != 0 || data.hasValue(2)) {
            output.writeInt32(2, data.getVersion());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getUserId() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        if (data.getVersion() != 0 || data.hasValue(2)) {
            size += CodedOutputStream.computeInt32Size(2, data.getVersion());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        // required field check
        return true;
    }
}
