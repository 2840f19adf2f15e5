/*
 * Encodes and decodes one BNPGPermissionChangedV5Group: the group uri as field 1, and each member
 * as a separate length-delimited field 2 whose body BNPGPermissionChangedV5GroupMemberProtoBuilder
 * handles. Parsing appends members to the entity's list in wire order and creates the list if
 * needed. Writing and sizing skip null entries in the same way, so the cached size matches the
 * output.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGPermissionChangedV5GroupProtoBuilder extends ProtoBuilder<BNPGPermissionChangedV5Group> {

    private int memoizedSerializedSize = -1;

    public BNPGPermissionChangedV5GroupProtoBuilder(BNPGPermissionChangedV5Group group) {
        super(group);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // end
                    return;
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                }
                // 18 = (2 << 3) | 2, and each occurrence carries one embedded member, so three
                // occurrences yield a list of three.
                case 18: {
                    data.putSerializationFieldTag(2);

                    // An existing list is reused, so members parsed into an entity that already
                    // held some are added after them.
                    List<BNPGPermissionChangedV5GroupMember> list = data.getGroupMemberList();
                    if (list == null) {
                        list = new ArrayList<BNPGPermissionChangedV5GroupMember>();
                        data.setGroupMemberList(list);
                    }
                    BNPGPermissionChangedV5GroupMember item = new BNPGPermissionChangedV5GroupMember();
                    // readMessage passes the nested bytes to a member builder, which fills item
                    // before it is added to the list.
                    input.readMessage(new BNPGPermissionChangedV5GroupMemberProtoBuilder(item));
                    list.add(item);
                    break;
                }
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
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

        if (data.getGroupUri() != null) {
            output.writeString(1, data.getGroupUri());
        }

        // A null list writes nothing for field 2, and so does an empty list; null elements are
        // skipped.
        if (data.getGroupMemberList() != null) {
            for (BNPGPermissionChangedV5GroupMember member : data.getGroupMemberList()) {
                if (member != null) {
                    output.writeMessage(2, new BNPGPermissionChangedV5GroupMemberProtoBuilder(member));
                }
            }
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * 获取序列化类的字段大小
     * */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;

            if (data.getGroupUri() != null) {
                size += CodedOutputStream.computeStringSize(1, data.getGroupUri());
            }

            if (data.getGroupMemberList() != null) {
                for (BNPGPermissionChangedV5GroupMember member : data.getGroupMemberList()) {
                    if (member != null) {
                        // Each member is sized by a new builder, so its size cache is not reused
                        // when writeTo creates another builder for the same member.
                        size += CodedOutputStream.computeMessageSize(2, new BNPGPermissionChangedV5GroupMemberProtoBuilder(member));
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
