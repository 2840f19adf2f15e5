/*
 * Encodes and decodes an ItemMap in protobuf wire format as two optional strings: name in field 1
 * and value in field 2. It is also used for each entry nested in GetNavInfoV5RspArgs. writeTo and
 * getSerializedSize skip the same null fields, and unrecognised tags read by parseFrom are kept
 * and written back after the known ones.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ItemMapProtoBuilder extends ProtoBuilder<ItemMap> {

    /**
     * Method ItemMapProtoBuilder.
     * 
     * @param data
     */
    public ItemMapProtoBuilder(ItemMap data) {
        super(data);
    }

    /**
     * Method parseFrom.
     * 
     * @param in
     * @throws IOException
     * @see com.feinno.serialization.protobuf.ProtoBuilder<ItemMap>#parseFrom(CodedInputStream)
     */
    public void parseFrom(CodedInputStream in) throws IOException {

        while (true) {
            // 0x0a and 0x12 are fields 1 and 2 with wire type 2, length-delimited. A 0 tag marks
            // the end of the input and ends the loop.
            int tag = in.readTag();

            switch (tag) {
                case 0:
                    return;
                case 0x0a:
                    data.putSerializationFieldTag(1);
                    data.setName(in.readString());
                    break;
                case 0x12:
                    data.putSerializationFieldTag(2);
                    data.setValue(in.readString());
                    break;
                default:
                    // Unrecognised tags go to the entity's unknown fields, so writeTo re-emits
                    // them after name and value.
                    data.getUnknownFields().parseUnknownField(tag, in);
            }
        }

    }

    /**
     * Method writeTo.
     * 
     * @param out
     * @throws IOException
     * @see com.feinno.serialization.protobuf.ProtoBuilder<ItemMap>#writeTo(CodedOutputStream)
     */
    public void writeTo(CodedOutputStream out) throws IOException {
        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Only fills the size cache; the return value is not used.
        getSerializedSize();
        // A null string omits the field, while an empty one is still written as a tag byte and a
        // zero length, 2 bytes in all.
        if (data.getName() != null) {
            out.writeString(1, data.getName());
        }
        if (data.getValue() != null) {
            out.writeString(2, data.getValue());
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
     * @see com.feinno.serialization.protobuf.ProtoBuilder<ItemMap>#getSerializedSize()
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // A name of "ab" adds 1 tag byte + 1 length byte + 2 = 4. Once stored, the total is
        // returned unchanged on every later call.
        if (size == -1) {
            size = 0;
            if (data.getName() != null) {
                size +=
                        com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(1, data.getName());
            }
            if (data.getValue() != null) {
                size +=
                        com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getValue());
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
     * @see com.feinno.serialization.protobuf.ProtoBuilder<ItemMap>#isInitialized()
     */
    public boolean isInitialized() {

        // Returning true lets writeTo proceed past its required-field check.
        return true;
    }

}
