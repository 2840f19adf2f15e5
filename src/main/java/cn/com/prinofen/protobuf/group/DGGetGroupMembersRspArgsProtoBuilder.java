/*
 * Reads and writes a get-group-members response: an int32 status code, three strings and a
 * repeated list of nested member entries (field 5). DGGetGroupMembersProtoBuilder handles each
 * member entry, parsing it on read and encoding and sizing it on write. getSerializedSize caches
 * the total. writeTo emits fields 1 to 5 in order, then the unknown fields, using the same tests
 * as the size.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DGGetGroupMembersRspArgsProtoBuilder extends ProtoBuilder<DGGetGroupMembersRspArgs> {

    public DGGetGroupMembersRspArgsProtoBuilder(DGGetGroupMembersRspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream in) throws IOException {
        // Tag 8 is field 1 as a varint, and 18, 26, 34 and 42 are fields 2 to 5, all
        // length-delimited. Other tags go to the unknown fields, and 0 ends the loop.
        while(true) {
            int tag = in.readTag();
            switch(tag) {
            case 0:
                return;
            default: {
                    data.getUnknownFields().parseUnknownField(tag, in);
                    break;
                }
            case 8:
                data.putSerializationFieldTag(1);
                data.setStatusCode(in.readInt32());
                break;
            case 18:
                data.putSerializationFieldTag(2);
                data.setUri(in.readString());
                break;
            case 26:
                data.putSerializationFieldTag(3);
                data.setMembersMajorVersion(in.readString());
                break;
            case 34:
                data.putSerializationFieldTag(4);
                data.setMembersMinorVersion(in.readString());
                break;
            case 42:
                data.putSerializationFieldTag(5);
                // The members list is created on the first field-5 entry and reused afterwards. If
                // the entity already held a list, parsed entries are appended to it rather than
                // replacing it.
                List<DGGetGroupMembers> featureMembers = data.getMembers();
                if(featureMembers == null) {
                    featureMembers = new ArrayList<DGGetGroupMembers>();
                    data.setMembers(featureMembers);
                }
                // Each entry gets its own entity, filled by a fresh nested builder through
                // readMessage and then added, so entries keep their order on the wire.
                DGGetGroupMembers tempMembers = new DGGetGroupMembers();
                in.readMessage(new DGGetGroupMembersProtoBuilder(tempMembers));
                featureMembers.add(tempMembers);
                break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream out) throws IOException {
        if(!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        // A zero status is written only if hasValue reports field 1, while any nonzero status is
        // always written.
        if (data.getStatusCode() != 0 || data.hasValue((short) 1)) {
            out.writeInt32(1, data.getStatusCode());
        }
        if(data.getUri() != null) {
            out.writeString(2, data.getUri());
        }
        if(data.getMembersMajorVersion() != null) {
            out.writeString(3, data.getMembersMajorVersion());
        }
        if(data.getMembersMinorVersion() != null) {
            out.writeString(4, data.getMembersMinorVersion());
        }
        // A null or empty list writes no field 5, and null elements are skipped. getSerializedSize
        // skips the same elements, so the totals agree.
        if(data.getMembers() != null) {
            for(DGGetGroupMembers m : data.getMembers()) {
                if(m != null) {
                    out.writeMessage(5, new DGGetGroupMembersProtoBuilder(m));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(out);
    }

    /**
     * -1 means not computed, and the cached total is kept after the first call.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if (data.getStatusCode() != 0 || data.hasValue((short) 1)) {
                size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            if(data.getUri() != null) {
                size += CodedOutputStream.computeStringSize(2, data.getUri());
            }
            if(data.getMembersMajorVersion() != null) {
                size += CodedOutputStream.computeStringSize(3, data.getMembersMajorVersion());
            }
            if(data.getMembersMinorVersion() != null) {
                size += CodedOutputStream.computeStringSize(4, data.getMembersMinorVersion());
            }
            // Each element counts as its own field-5 record: tag, length prefix and the nested
            // builder's size. Example: two members, each with userId 7 and a null uri, have 2-byte
            // bodies, so each counts 1 + 1 + 2 = 4, or 8 in all.
            if(data.getMembers() != null) {
                for(DGGetGroupMembers m : data.getMembers()) {
                    if(m != null) {
                        size += CodedOutputStream.computeMessageSize(5, new DGGetGroupMembersProtoBuilder(m));
                    }
                }
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
