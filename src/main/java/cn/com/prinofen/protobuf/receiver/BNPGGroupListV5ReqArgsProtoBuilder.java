/*
 * Reads and writes a BNPGGroupListV5ReqArgs in protobuf wire format: string fields 1 and 2, plus a
 * repeated embedded message in field 3 whose entries are each handled by a new
 * BNPGGroupListReqProtoBuilder. parseFrom fills the wrapped entity tag by tag and records each
 * field number it sees. writeTo emits the non-null fields in number order, then any unknown fields
 * kept from parsing. getSerializedSize computes the encoded length once per builder and caches it.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bnpg更新用户所有群列表.
 */
public class BNPGGroupListV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGGroupListV5ReqArgs> {

    /**
     * Cached encoded length, where -1 means not yet computed. This class never resets it, so later
     * edits to the entity are not reflected.
     */
    private int memoizedSerializedSize = -1;

    public BNPGGroupListV5ReqArgsProtoBuilder(BNPGGroupListV5ReqArgs e) {
        super(e);
    }

    /**
     * parse from serialized data.
     * @param input the protobuf memory input stream.
     * @exception IOException if a needed input/output operation fails
     * or the object is not completely initialized.
     */
    public void parseFrom(CodedInputStream input) throws IOException {
        // readTag returns 0 at end of input, which ends the loop.
        for (int tag = input.readTag(); tag != 0; tag = input.readTag())
        {
            switch (tag) {
                // Each tag is (field number << 3) | wire type: 10 is field 1 with wire type 2
                // (length-delimited), 18 is field 2, and 26 is field 3.
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setType(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setVersion(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    // The list is created on the first group entry, so an input with no groups
                    // leaves it null. Each tag 26 appends one element, in input order.
                    List<BNPGGroupListReq> list = data.getGroups();
                    if (list == null) {
                        list = new ArrayList<BNPGGroupListReq>();
                        data.setGroups(list);
                    }
                    BNPGGroupListReq element =
                        new BNPGGroupListReq();
                    // The nested builder parses one length-delimited group message into element.
                    input.readMessage(new BNPGGroupListReqProtoBuilder(element));
                    list.add(element);
                    break;
                }
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
            }
        }
    }

    /**
     * write message to outputstream as protobuf format.
     * @param output the protobuf memory output stream.
     * @exception IOException if a needed input/output operation failed.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Called only to fill memoizedSerializedSize before writing; the return value is unused.
        getSerializedSize();

        if (data.getType() != null) {
            output.writeString(1, data.getType());
        }
        if (data.getVersion() != null) {
            output.writeString(2, data.getVersion());
        }

        if (data.getGroups() != null) {
            for (BNPGGroupListReq elem
                : data.getGroups()) {
                // Null entries are skipped here and in getSerializedSize alike, so the cached size
                // matches the bytes written. A null list writes nothing for field 3.
                if (elem != null) {
                    output.writeMessage(3,
                        new BNPGGroupListReqProtoBuilder(elem));
                }
            }
        }

        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * get message's serialized size.
     * @return the size of this message's serialized.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getType() != null) {
            size += CodedOutputStream.computeStringSize(1,data.getType());
        }
        if (data.getVersion() != null) {
            size += CodedOutputStream.computeStringSize(2,data.getVersion());
        }

        if (data.getGroups() != null) {
            for (BNPGGroupListReq elem
                : data.getGroups()) {
                if (elem != null) {
                    size +=
                     CodedOutputStream.computeMessageSize(3,
                            new BNPGGroupListReqProtoBuilder(elem));
                }
            }
        }
        int fxSize = data.getUnknownFields().getSerializedSize()+size;
        memoizedSerializedSize = fxSize;
        return fxSize;
    }

    /**
     * check if all required fields has been set.
     * @return whether all required fields are set.
     */
    public boolean isInitialized() {
        return true;
    }
}
