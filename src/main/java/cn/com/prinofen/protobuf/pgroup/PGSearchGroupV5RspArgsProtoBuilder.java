/*
 * Encodes and decodes a PGSearchGroupV5RspArgs entity, which has three int32 values plus a
 * repeated field 4 holding nested PGSearchGroupRsp messages. Each nested entry is handled by its
 * own PGSearchGroupRspProtoBuilder, created fresh for every read, size count and write. The outer
 * size is cached in this builder after the first getSerializedSize call, while the nested sizes
 * live in those short-lived builders.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGSearchGroupV5RspArgsProtoBuilder extends ProtoBuilder<PGSearchGroupV5RspArgs> {
    private int memoizedSerializedSize = -1;

    public PGSearchGroupV5RspArgsProtoBuilder(PGSearchGroupV5RspArgs data) {
        super(data);
    }

    /**
     * Reads until tag 0. Tags 8, 16 and 24 are fields 1 to 3 as varints. Tag 34 is field 4
     * (4*8+2), a length-delimited nested message.
     */
    public void parseFrom(final CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return; // done
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 8: {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                case 16: {
                    data.putSerializationFieldTag(2);
                    data.setPageSize(input.readInt32());
                    break;
                }
                case 24: {
                    data.putSerializationFieldTag(3);
                    data.setGroupCount(input.readInt32());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    // The list is created only when a field-4 entry arrives, so a message with no
                    // entries leaves getGroupList as it was. New entries are appended after any
                    // already in the list.
                    List<PGSearchGroupRsp> list = data.getGroupList();
                    if (list == null) {
                        list = new ArrayList<PGSearchGroupRsp>();
                        data.setGroupList(list);
                    }
                    PGSearchGroupRsp value = new PGSearchGroupRsp();
                    // A new builder bound to value decodes the nested message into it. Each
                    // occurrence of field 4 becomes one list element, in arrival order.
                    input.readMessage(new PGSearchGroupRspProtoBuilder(value));
                    list.add(value);
                    break;
                }
            }
        }
    }

    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        if ((data.getStatusCode() != 0 || data.hasValue(1))) {
            output.writeInt32(1, data.getStatusCode());
        }
        if ((data.getPageSize() != 0 || data.hasValue(2))) {
            output.writeInt32(2, data.getPageSize());
        }
        if ((data.getGroupCount() != 0 || data.hasValue(3))) {
            output.writeInt32(3, data.getGroupCount());
        }
        // A null list and an empty list both produce no field 4 bytes. Null elements inside the
        // list are skipped, so they are absent after a round trip.
        if (data.getGroupList() != null) {
            for (PGSearchGroupRsp tmp1 : data.getGroupList()) {
                if (tmp1 != null) {
                    // Each element gets a new builder here, separate from the one created for it
                    // in getSerializedSize.
                    output.writeMessage(4, new PGSearchGroupRspProtoBuilder(tmp1));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((data.getStatusCode() != 0 || data.hasValue(1))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(1, data.getStatusCode());
        }
        if ((data.getPageSize() != 0 || data.hasValue(2))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(2, data.getPageSize());
        }
        if ((data.getGroupCount() != 0 || data.hasValue(3))) {
            size += com.feinno.serialization.protobuf.CodedOutputStream
                    .computeInt32Size(3, data.getGroupCount());
        }
        if (data.getGroupList() != null) {
            for (PGSearchGroupRsp tmp2 : data.getGroupList()) {
                if (tmp2 != null) {
                    // Counts the same non-null elements that writeTo writes. For example, a list
                    // of two groups plus one null adds two field-4 entries.
                    size += com.feinno.serialization.protobuf.CodedOutputStream.computeMessageSize(
                            4, new PGSearchGroupRspProtoBuilder(tmp2));
                }
            }
        }

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so writeTo accepts any entity.
     */
    public boolean isInitialized() {
        return true;
    }

}
