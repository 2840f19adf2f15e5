/*
 * Reads and writes a GetContactInfosV5RspArgs in protobuf wire format: an int32 status code as
 * field 1 and a repeated GetContactInfoV5Rsp message as field 2. Each list element is handled by
 * its own GetContactInfoV5RspProtoBuilder. parseFrom fills the wrapped data object, writeTo emits
 * it, and getSerializedSize computes and caches its byte length. writeTo and getSerializedSize
 * apply the same skip rules, so the cached length matches the bytes written. Tags it does not
 * recognize go into the entity's unknown-field set and are written back after the known fields.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetContactInfosV5RspArgsProtoBuilder extends ProtoBuilder<GetContactInfosV5RspArgs> {

    /**
     * Cached byte length, where -1 means not yet computed. It is never reset, so changes made to
     * data after the first size call are not reflected in it.
     */
    private int memoizedSerializedSize = -1;

    public GetContactInfosV5RspArgsProtoBuilder(GetContactInfosV5RspArgs data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            // A zero tag means the input (or the enclosing embedded message) has run out, which
            // ends parsing.
            case 0:
                return;
            // 8 = field 1 << 3 | wire type 0 (varint).
            case 8: {
                data.putSerializationFieldTag(1);
                data.setStatusCode(input.readInt32());
                break;
            }
            // 18 = field 2 << 3 | wire type 2 (length-delimited). Each occurrence is one contact
            // appended to the list, so three such tags give three entries; a list already set on
            // data keeps its entries and gains the parsed ones.
            case 18: {
                data.putSerializationFieldTag(2);
                List<GetContactInfoV5Rsp> tmp = data.getContactList();
                if (tmp == null) {
                    tmp = new ArrayList<GetContactInfoV5Rsp>();
                    data.setContactList(tmp);
                }
                GetContactInfoV5Rsp listContact = new GetContactInfoV5Rsp();
                input.readMessage(new GetContactInfoV5RspProtoBuilder(listContact));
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
        // A zero status is skipped unless hasValue(1) reports the field as set.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getContactList() != null) {
            for (GetContactInfoV5Rsp tmp : data.getContactList()) {
                // Null elements are skipped here and in getSerializedSize alike, so the size stays
                // equal to the output.
                if (tmp != null) {
                    output.writeMessage(2, new GetContactInfoV5RspProtoBuilder(tmp));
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
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getContactList() != null) {
            for (GetContactInfoV5Rsp tmp : data.getContactList()) {
                if (tmp != null) {
                    size += CodedOutputStream.computeMessageSize(2, new GetContactInfoV5RspProtoBuilder(tmp));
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
