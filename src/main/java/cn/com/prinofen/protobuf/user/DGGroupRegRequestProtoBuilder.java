/*
 * Encodes and decodes a DGGroupRegRequest whose field 3 repeats, with one embedded DGGroupRegGroup
 * per entry. parseFrom appends each decoded entry to the entity's list. writeTo emits the two
 * strings, then one field-3 record per non-null element. getSerializedSize sums the same records
 * and caches the total. Each element gets a fresh DGGroupRegGroupProtoBuilder at every use, so
 * element sizes are not taken from an earlier cache.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DGGroupRegRequestProtoBuilder extends ProtoBuilder<DGGroupRegRequest> {

    public DGGroupRegRequestProtoBuilder(DGGroupRegRequest target) {
        super(target);

        memoizedSerializedSize = -1;
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        // Reads until readTag returns 0. Tags 10 and 18 are the two strings (fields 1 and 2, wire
        // type 2).
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
            case 10:// 1
                data.putSerializationFieldTag(1);
                data.setGroupAttributes(input.readString());
                break;
            case 18:// 2
                data.putSerializationFieldTag(2);
                data.setGroupPersonalAttributes(input.readString());
                break;
            // Tag 26 is field 3, length-delimited (3*8+2). Each record is one group, so three
            // records give a list of three.
            case 26:// 3
                data.putSerializationFieldTag(3);
                // Appends to any list already on the entity instead of replacing it, and creates
                // an ArrayList only when none exists.
                List<DGGroupRegGroup> groupList = data.getGroupList();
                if (groupList == null) {
                    groupList = new ArrayList<DGGroupRegGroup>();
                    data.setGroupList(groupList);
                }
                // Each record gets its own object; readMessage limits the nested builder to that
                // record's length.
                DGGroupRegGroup regGroup = new DGGroupRegGroup();
                input.readMessage(new DGGroupRegGroupProtoBuilder(regGroup));
                groupList.add(regGroup);
                break;

            default:
                data.getUnknownFields().parseUnknownField(tag, input);
                break;
            }
        }

    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        if (data.getGroupAttributes() != null) {
            output.writeString(1, data.getGroupAttributes());
        }

        if (data.getGroupPersonalAttributes() != null) {
            output.writeString(2, data.getGroupPersonalAttributes());
        }

        if (data.getGroupList() != null) {
            for (DGGroupRegGroup regGroup : data.getGroupList()) {
                // Null elements are skipped both here and in getSerializedSize, so the size
                // matches the bytes written.
                if (regGroup != null) {
                    output.writeMessage(3, new DGGroupRegGroupProtoBuilder(regGroup));
                }
            }
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    private int memoizedSerializedSize;

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (data.getGroupAttributes() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getGroupAttributes());
        }

        if (data.getGroupPersonalAttributes() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getGroupPersonalAttributes());
        }

        if (data.getGroupList() != null) {
            for (DGGroupRegGroup regGroup : data.getGroupList()) {
                if (regGroup != null) {
                    // Each element costs a 1-byte tag, a length varint and the group's own size.
                    // For example, a 20-byte group adds 22 bytes.
                    size += CodedOutputStream.computeMessageSize(3, new DGGroupRegGroupProtoBuilder(regGroup));
                }
            }
        }

        size += data.getUnknownFields().getSerializedSize();
        // Only the first call computes the total, so later edits to the list are not counted by
        // this builder.
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {

        return true;
    }

}
