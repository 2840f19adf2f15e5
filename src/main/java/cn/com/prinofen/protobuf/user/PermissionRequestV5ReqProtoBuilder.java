/*
 * Converts a PermissionRequestV5Req between object form and protobuf bytes, with userId as int32
 * field 1 and permission as string field 2. It serves both standalone and as the element builder
 * for PermissionRequestV5ReqArgs' buddies list. parseFrom reads until a zero tag, writeTo emits
 * set fields then unknown fields, and getSerializedSize caches the matching length.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PermissionRequestV5ReqProtoBuilder extends ProtoBuilder<PermissionRequestV5Req> {

    private int memoizedSerializedSize = -1;

    public PermissionRequestV5ReqProtoBuilder(PermissionRequestV5Req data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;
            // 8 = field 1 << 3 | wire type 0 (varint); 18 below is field 2 with wire type 2.
            case 8: {
                data.putSerializationFieldTag(1);
                data.setUserId(input.readInt32());
                break;
            }
            case 18: {
                data.putSerializationFieldTag(2);
                data.setPermission(input.readString());
                break;
            }
            default: {
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // A zero userId is skipped unless hasValue(1) reports field 1 as set; getSerializedSize
        // uses the same test so the cached size agrees.
        if (data.getUserId() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getUserId());
        }
        if (data.getPermission() != null) {
            output.writeString(2, data.getPermission());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getUserId() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getUserId());
        }
        if (data.getPermission() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getPermission());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        // Returns true for any data, so writeTo proceeds whichever fields are set.
        return true;
    }

}
