/*
 * Serializes a PermissionRequestV5ReqArgs, whose known field is a repeated embedded
 * PermissionRequestV5Req under field 1. Each field-1 tag read becomes a new entity filled by a
 * PermissionRequestV5ReqProtoBuilder and appended to data's buddies list, which is created on the
 * first entry. writeTo and getSerializedSize traverse the same list, skipping null elements, and
 * the computed length is cached after the first call.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PermissionRequestV5ReqArgsProtoBuilder extends ProtoBuilder<PermissionRequestV5ReqArgs> {

    /**
     * Cached total size; -1 means it has not been computed. It is never cleared, so it reflects
     * data as of the first size call.
     */
    private int memoizedSerializedSize = -1;

    public PermissionRequestV5ReqArgsProtoBuilder(PermissionRequestV5ReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;
            // 10 = field 1 << 3 | wire type 2; three such tags yield three buddies in arrival
            // order.
            case 10: {
                data.putSerializationFieldTag(1);
                List<PermissionRequestV5Req> tmp = data.getBuddies();
                // Creating and attaching the list only when it is null lets repeated tags
                // accumulate in one list.
                if (tmp == null) {
                    tmp = new ArrayList<PermissionRequestV5Req>();
                    data.setBuddies(tmp);
                }
                PermissionRequestV5Req listContact = new PermissionRequestV5Req();
                input.readMessage(new PermissionRequestV5ReqProtoBuilder(listContact));
                tmp.add(listContact);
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
        // Computes and caches this message's size before any bytes are written.
        getSerializedSize();
        if (data.getBuddies() != null) {
            for (PermissionRequestV5Req tmp : data.getBuddies()) {
                if (tmp != null) {
                    output.writeMessage(1, new PermissionRequestV5ReqProtoBuilder(tmp));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getBuddies() != null) {
            for (PermissionRequestV5Req tmp : data.getBuddies()) {
                if (tmp != null) {
                    // computeMessageSize counts the field tag and length prefix along with the
                    // element's own encoded bytes.
                    size += CodedOutputStream.computeMessageSize(1, new PermissionRequestV5ReqProtoBuilder(tmp));
                }
            }
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }

}
