/*
 * Encodes and decodes BNPGPermissionChangedV5ReqArgs, whose only known field is the repeated group
 * list. Each group is a length-delimited field 1 whose body goes through
 * BNPGPermissionChangedV5GroupProtoBuilder, which in turn nests member messages, giving three
 * levels: request, group, member. Sizing and writing walk the list with the same null-skipping
 * rule, then add the unknown fields kept from parsing.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGPermissionChangedV5ReqArgsProtoBuilder extends
        ProtoBuilder<BNPGPermissionChangedV5ReqArgs> {

    private int memoizedSerializedSize = -1;

    public BNPGPermissionChangedV5ReqArgsProtoBuilder(BNPGPermissionChangedV5ReqArgs arg) {
        super(arg);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    // end
                    return;
                // 10 = (1 << 3) | 2, and each occurrence is one group message, appended to the
                // list in the order it is read.
                case 10: {
                    data.putSerializationFieldTag(1);

                    // The list is created for the first group only; later groups, and groups
                    // parsed into an entity that already had a list, are appended.
                    List<BNPGPermissionChangedV5Group> list = data.getGroupList();
                    if (list == null) {
                        list = new ArrayList<BNPGPermissionChangedV5Group>();
                        data.setGroupList(list);
                    }
                    BNPGPermissionChangedV5Group item = new BNPGPermissionChangedV5Group();
                    input.readMessage(new BNPGPermissionChangedV5GroupProtoBuilder(item));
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

        // A null or empty group list writes no field-1 bytes, and null groups are skipped here and
        // in getSerializedSize alike.
        if (data.getGroupList() != null) {
            for (BNPGPermissionChangedV5Group group : data.getGroupList()) {
                if (group != null) {
                    output.writeMessage(1, new BNPGPermissionChangedV5GroupProtoBuilder(group));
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
        // Computed once and cached; for example, two groups of 8 bytes each add 2 × (1 tag byte +
        // 1 length byte + 8) = 20.
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;

            if (data.getGroupList() != null) {
                for (BNPGPermissionChangedV5Group group : data.getGroupList()) {
                    if (group != null) {
                        size += CodedOutputStream.computeMessageSize(1,
                                new BNPGPermissionChangedV5GroupProtoBuilder(group));
                    }
                }
            }

            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized(){
        return true;
    }
}
