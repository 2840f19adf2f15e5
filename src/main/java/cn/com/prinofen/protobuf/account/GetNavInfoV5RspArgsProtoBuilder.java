/*
 * Encodes and decodes a GetNavInfoV5RspArgs entity in protobuf wire format: int32 fields 1 and 2,
 * repeated embedded ItemMap messages in field 3 and a string in field 4. parseFrom fills the
 * entity tag by tag and hands each list element to an ItemMapProtoBuilder. writeTo and
 * getSerializedSize apply the same presence tests, so the bytes written match the reported size.
 * Unrecognised tags are kept and written back.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GetNavInfoV5RspArgsProtoBuilder extends ProtoBuilder<GetNavInfoV5RspArgs> {

    /**
     * Method GetNavInfoV5RspArgsProtoBuilder.
     * 
     * @param data
     */
    public GetNavInfoV5RspArgsProtoBuilder(GetNavInfoV5RspArgs data) {
        super(data);
    }

    /**
     * Method parseFrom.
     * 
     * @param in
     * @throws IOException
     * @see com.feinno.serialization.protobuf.ProtoBuilder<GetNavInfoV5RspArgs>#parseFrom(CodedInputStream)
     */
    public void parseFrom(CodedInputStream in) throws IOException {

        while (true) {
            // A tag is the field number times 8 plus the wire type, so 0x1a is field 3 with type 2
            // (length-delimited).
            int tag = in.readTag();

            switch (tag) {
                case 0:
                    // readTag gives 0 at the end of the input, which ends the parse.
                    return;
                case 0x08:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(in.readInt32());
                    break;
                case 0x10:
                    data.putSerializationFieldTag(2);
                    data.setUserId(in.readInt32());
                    break;
                case 0x1a:
                    data.putSerializationFieldTag(3);
                    // Each field-3 tag carries one element. The list is created when the first
                    // element arrives, and later elements are appended, including to a list that
                    // was already present.
                    List<ItemMap> elementsnavInfos = data.getNavInfos();

                    if (elementsnavInfos == null) {
                        elementsnavInfos = new ArrayList<ItemMap>();
                        data.setNavInfos(elementsnavInfos);
                    }
                    ItemMap elementnavInfos = new ItemMap();
                    in.readMessage(new ItemMapProtoBuilder(elementnavInfos));
                    elementsnavInfos.add(elementnavInfos);

                    break;
                case 0x22:
                    data.putSerializationFieldTag(4);
                    data.setServicesVersion(in.readString());
                    break;
                default:
                    // These kept tags are re-emitted by writeTo and counted by getSerializedSize.
                    data.getUnknownFields().parseUnknownField(tag, in);
            }
        }

    }

    /**
     * Method writeTo.
     * 
     * @param out
     * @throws IOException
     * @see com.feinno.serialization.protobuf.ProtoBuilder<GetNavInfoV5RspArgs>#writeTo(CodedOutputStream)
     */
    public void writeTo(CodedOutputStream out) throws IOException {
        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The result is unused; the call fills the size cache from the current field values.
        getSerializedSize();

        // Zero is written only when hasValue(1) reports the field. A statusCode of 200 costs 3
        // bytes: a tag byte plus a 2-byte varint.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            out.writeInt32(1, data.getStatusCode());
        }

        if (data.getUserId() != 0 || data.hasValue(2)) {
            out.writeInt32(2, data.getUserId());
        }
        // Null lists and null elements are skipped here and in getSerializedSize alike.
        if (data.getNavInfos() != null ) {
            for (ItemMap element : data.getNavInfos()) {
                if (element != null) {
                    out.writeMessage(3, new ItemMapProtoBuilder(element));
                }
            }
        }

        if (data.getServicesVersion() != null) {
            out.writeString(4, data.getServicesVersion());
        }

        data.getUnknownFields().writeUnknownField(out);
    }

    //memoizedSerializedSize
    /**
     * 初始化值为-1,若消息序列化之后该值被设置为0或者正值.则该消息不能再修改
     */
    private int memoizedSerializedSize = -1;

    /**
     * Method getSerializedSize.
     * 
     * @return int
     * @see com.feinno.serialization.protobuf.ProtoBuilder<GetNavInfoV5RspArgs>#getSerializedSize()
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Once cached, even as 0, the size is not recomputed, so later edits to the entity are not
        // reflected.
        if (size == -1) {
            size = 0;

            if (data.getStatusCode() != 0 || data.hasValue(1)) {
                size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
            }
            if (data.getUserId() != 0 || data.hasValue(2)) {
                size += CodedOutputStream.computeInt32Size(2, data.getUserId());
            }

            if (data.getNavInfos() != null) {
                for (ItemMap element : data.getNavInfos()) {
                    if (element != null) {
                        // An ItemMap with name "ab" and value "cd" encodes to 8 bytes, so it adds
                        // 1 tag byte + 1 length byte + 8 = 10.
                        size +=
                                com.feinno.serialization.protobuf.CodedOutputStream.computeMessageSize(3,
                                        new ItemMapProtoBuilder(element));
                    }
                }
            }

            if (data.getServicesVersion() != null) {
                size +=
                        com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(4, data.getServicesVersion());
            }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Method isInitialized.
     * 
     * @return boolean
     * @see com.feinno.serialization.protobuf.ProtoBuilder<GetNavInfoV5RspArgs>#isInitialized()
     */
    public boolean isInitialized() {

        return true;
    }

}
