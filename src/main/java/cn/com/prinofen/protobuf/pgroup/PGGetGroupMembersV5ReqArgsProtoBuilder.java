/*
 * Converts a PGGetGroupMembersV5ReqArgs to and from protobuf bytes. Its only known field is field
 * 1, a repeated message that holds PGGetGroupMembersGroupReq entries. parseFrom reads tags until
 * it gets 0. It decodes each entry through a fresh PGGetGroupMembersGroupReqProtoBuilder and
 * appends it to the entity's list, and it keeps unrecognized tags in the entity's unknown fields.
 * writeTo first lets getSerializedSize fill this builder's size cache, then emits the list, then
 * those unknown fields.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGGetGroupMembersV5ReqArgsProtoBuilder extends
        ProtoBuilder<PGGetGroupMembersV5ReqArgs> {

    public PGGetGroupMembersV5ReqArgsProtoBuilder(PGGetGroupMembersV5ReqArgs data) {
        super(data);
    }

    /**
     * Holds the total from getSerializedSize, with -1 meaning not yet computed. Only
     * getSerializedSize assigns it, so once set it stays fixed for the life of this builder even
     * if data changes.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tag 10 is field 1 with wire type 2, a length-prefixed message. Each occurrence
                // adds one element, so input with two such records yields a list of two.
                case 10: {
                    data.putSerializationFieldTag(1);
                    {
                        List<PGGetGroupMembersGroupReq> groups = data.getGroups();
                        // The list is created only when the first entry arrives, so input without
                        // field 1 leaves the groups value as it was, possibly null.
                        if (null == groups) {
                            groups = new ArrayList<PGGetGroupMembersGroupReq>();
                            data.setGroups(groups);
                        }
                        PGGetGroupMembersGroupReq obj = new PGGetGroupMembersGroupReq();
                        PGGetGroupMembersGroupReqProtoBuilder builder = new PGGetGroupMembersGroupReqProtoBuilder(obj);
                        input.readMessage(builder);
                        groups.add(obj);
                    }
                    break;
                }
                default: {
                    // Other fields, and field 1 with a different wire type, are kept here so that
                    // writeTo can emit them again after the known fields.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // isInitialized returns true unconditionally, so this throw is never reached.
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        getSerializedSize();
        if (data.getGroups() != null) {
            for (PGGetGroupMembersGroupReq group : data.getGroups()) {
                {
                    // Null entries are skipped here and in getSerializedSize alike, which keeps
                    // the computed size equal to the bytes written.
                    if (group != null) {
                        PGGetGroupMembersGroupReqProtoBuilder builder = new PGGetGroupMembersGroupReqProtoBuilder(group);
                        output.writeMessage(1, builder);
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
        if (data.getGroups() != null) {
            for (PGGetGroupMembersGroupReq group : data.getGroups()) {
                {
                    if (group != null) {
                        PGGetGroupMembersGroupReqProtoBuilder builder = new PGGetGroupMembersGroupReqProtoBuilder(group);
                        size += CodedOutputStream.computeMessageSize(1, builder);
                    }
                }
            }
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
