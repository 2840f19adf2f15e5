/*
 * Converts a PGGetGroupMembersV5RspArgs to and from protobuf bytes, with field 1 an int32 status
 * code and field 2 a repeated PGGetGroupMembersGroupRsp message. parseFrom loops over tags until
 * it reads 0. Along the way it sets the status, appends one decoded entry per field-2 record and
 * stores anything else in the entity's unknown fields. writeTo first runs getSerializedSize, which
 * caches its total in this builder. It then writes status, entries and unknown fields in that
 * order, using the same skip rules as the size computation.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGGetGroupMembersV5RspArgsProtoBuilder extends
        ProtoBuilder<PGGetGroupMembersV5RspArgs> {

    public PGGetGroupMembersV5RspArgsProtoBuilder(PGGetGroupMembersV5RspArgs data) {
        super(data);
    }

    /**
     * Cached total from getSerializedSize, -1 until first computed; only getSerializedSize assigns
     * it.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tag 8 is field 1 as a varint. A repeated record overwrites the earlier status
                // rather than adding to it.
                case 8: {
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(input.readInt32());
                    break;
                }
                // Tag 18 is field 2, length-delimited. Each record becomes one new element
                // appended to the list, which is created on first use.
                case 18: {
                    data.putSerializationFieldTag(2);
                    {
                        List<PGGetGroupMembersGroupRsp> groups = data.getGroups();
                        if (null == groups) {
                            groups = new ArrayList<PGGetGroupMembersGroupRsp>();
                            data.setGroups(groups);
                        }
                        PGGetGroupMembersGroupRsp obj = new PGGetGroupMembersGroupRsp();
                        PGGetGroupMembersGroupRspProtoBuilder builder = new PGGetGroupMembersGroupRspProtoBuilder(obj);
                        input.readMessage(builder);
                        groups.add(obj);
                    }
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
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        getSerializedSize();
        // A status of 0 is written only when hasValue(1) is true; otherwise it counts as absent
        // and emits no bytes, matching the same test in getSerializedSize.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getGroups() != null) {
            for (PGGetGroupMembersGroupRsp group : data.getGroups()) {
                {
                    if (group != null) {
                        PGGetGroupMembersGroupRspProtoBuilder builder = new PGGetGroupMembersGroupRspProtoBuilder(group);
                        output.writeMessage(2, builder);
                    }
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public boolean isInitialized() {
        return true;
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            // For a status of 200 this is one tag byte plus a two-byte varint, 3 bytes in total.
            size += CodedOutputStream.computeInt32Size(1,
                    data.getStatusCode());
        }
        if (data.getGroups() != null) {
            for (PGGetGroupMembersGroupRsp group : data.getGroups()) {
                {
                    if (group != null) {
                        PGGetGroupMembersGroupRspProtoBuilder builder = new PGGetGroupMembersGroupRspProtoBuilder(group);
                        size += CodedOutputStream.computeMessageSize(2, builder);
                    }
                }
            }
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
