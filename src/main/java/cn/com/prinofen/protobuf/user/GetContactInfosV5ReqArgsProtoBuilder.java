/*
 * Converts a GetContactInfosV5ReqArgs entity to and from protobuf wire format, where field 1
 * repeats once per GetContactInfoV5Req as a length-delimited embedded message. parseFrom appends
 * each decoded entry to the entity's list and hands its inner fields to a fresh
 * GetContactInfoV5ReqProtoBuilder. writeTo and getSerializedSize walk the same list, building one
 * inner builder per entry.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class GetContactInfosV5ReqArgsProtoBuilder extends
        ProtoBuilder<GetContactInfosV5ReqArgs> {
    public GetContactInfosV5ReqArgsProtoBuilder(GetContactInfosV5ReqArgs entity) {
        super(entity);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int value = input.readTag();
            switch (value) {
                case 0:
                    break;
                // The tag is (1 << 3) | 2 = 10, and each occurrence adds one entry, so three tags
                // of 10 yield a list of three in input order, duplicates included.
                case (1 << 3) | 2: {
                    data.putSerializationFieldTag(1);
                    List<GetContactInfoV5Req> list = data.getContactList();
                    // The list stays null until the first entry arrives, so input without field 1
                    // leaves getContactList returning null; a list that already exists is appended
                    // to.
                    if (list == null) {
                        list = new ArrayList<GetContactInfoV5Req>();
                        data.setContactList(list);
                    }
                    GetContactInfoV5Req item = (new GetContactInfoV5Req());
                    input.readMessage(new GetContactInfoV5ReqProtoBuilder(item));
                    list.add(item);
                    continue;
                }
                default: {
                    data.getUnknownFields().parseUnknownField(value, input);
                    continue;
                }
            }
            break;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        getSerializedSize();
        if (data.getContactList() != null) {
            for (GetContactInfoV5Req contactList : data.getContactList()) {
                // Null entries are skipped here and in getSerializedSize, so the message can hold
                // fewer entries than the list, and both loops must skip the same ones.
                if (contactList != null) {
                    output.writeMessage(1, new GetContactInfoV5ReqProtoBuilder(
                            contactList));
                }
            }
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getContactList() != null) {
            for (GetContactInfoV5Req contactList : data.getContactList()) {
                if (contactList != null) {
                    size += CodedOutputStream.computeMessageSize(1,
                            new GetContactInfoV5ReqProtoBuilder(contactList));
                }
            }
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        // required field check
        return true;
    }
}
