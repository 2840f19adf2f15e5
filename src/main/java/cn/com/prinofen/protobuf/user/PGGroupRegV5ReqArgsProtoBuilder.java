/*
 * Serializes a PGGroupRegV5ReqArgs, whose only known field is a repeated embedded
 * PGGroupRegGroupReq under field 1. Parsing creates one entity per field-1 tag, fills it through a
 * new PGGroupRegGroupReqProtoBuilder, and appends it to data's groups list. Writing and size
 * computation walk the same list with the same null-element skip and cache the total byte length
 * once.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGGroupRegV5ReqArgsProtoBuilder extends ProtoBuilder<PGGroupRegV5ReqArgs> {

    /**
     * -1 until getSerializedSize first runs; the value is then reused for every later call.
     */
    private int memoizedSerializedSize = -1;

    public PGGroupRegV5ReqArgsProtoBuilder(PGGroupRegV5ReqArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;
            // 10 = field 1 << 3 | wire type 2. Each occurrence holds one embedded group, so two
            // such tags produce a two-element list.
            case 10: {
                data.putSerializationFieldTag(1);
                List<PGGroupRegGroupReq> tmp = data.getGroups();
                // The new list is attached to data before the first add, so later tags find it and
                // append to it.
                if (tmp == null) {
                    tmp = new ArrayList<PGGroupRegGroupReq>();
                    data.setGroups(tmp);
                }
                PGGroupRegGroupReq listContact = new PGGroupRegGroupReq();
                input.readMessage(new PGGroupRegGroupReqProtoBuilder(listContact));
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
        getSerializedSize();
        if (data.getGroups() != null) {
            for (PGGroupRegGroupReq tmp : data.getGroups()) {
                // Null entries are skipped so they write nothing; getSerializedSize skips them the
                // same way.
                if (tmp != null) {
                    output.writeMessage(1, new PGGroupRegGroupReqProtoBuilder(tmp));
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
        if (data.getGroups() != null) {
            for (PGGroupRegGroupReq tmp : data.getGroups()) {
                if (tmp != null) {
                    // Each element builder is created fresh, so its own size cache starts empty;
                    // computeMessageSize adds the tag and length prefix to the element's size.
                    size += CodedOutputStream.computeMessageSize(1, new PGGroupRegGroupReqProtoBuilder(tmp));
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
