/*
 * Converts a BNChangedEndpoint between protobuf bytes and its nine string fields, numbered 1 to 9.
 * parseFrom reads tags until the end marker and routes each to the matching setter.
 * getSerializedSize adds up the cost of the non-null fields plus the unknown fields and caches the
 * total. writeTo fills that cache, then writes the non-null fields in number order followed by the
 * unknown fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNChangedEndpointProtoBuilder extends
        ProtoBuilder<BNChangedEndpoint> {

    /**
     * -1 marks an uncomputed size; once set, later calls on this builder instance return the
     * stored total.
     */
    private int memoizedSerializedSize = -1;

    public BNChangedEndpointProtoBuilder(BNChangedEndpoint data) {
        super(data);
    }

    /**
     * 填充data的各个field参数
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        // The loop runs until readTag gives 0, so fields may arrive in any order, and a repeated
        // field number overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tags are field number << 3 | 2, the length-delimited string form: field 1 is 10,
                // field 9 is 74; each step of 8 is the next field.
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setAction(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setIsSelf(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setDeviceId(input.readString());
                    break;
                case 34:
                    data.putSerializationFieldTag(4);
                    data.setDeviceType(input.readString());
                    break;
                case 42:
                    data.putSerializationFieldTag(5);
                    data.setDeviceCaps(input.readString());
                    break;
                case 50:
                    data.putSerializationFieldTag(6);
                    data.setClientType(input.readString());
                    break;
                case 58:
                    data.putSerializationFieldTag(7);
                    data.setPublicIp(input.readString());
                    break;
                case 66:
                    data.putSerializationFieldTag(8);
                    data.setLoginPlace(input.readString());
                    break;
                case 74:
                    data.putSerializationFieldTag(9);
                    data.setLoginTime(input.readString());
                    break;
                // A tag with another field number or wire type is kept in the unknown-field set,
                // which writeTo emits after the known fields.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public int getSerializedSize() {
        // A cached 0 is valid and returned, since only -1 means not yet computed.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;

        if (data.getAction() != null) {

            // computeStringSize counts tag, length and UTF-8 bytes: action "register" costs 1 + 1
            // + 8 = 10 bytes.
            size += CodedOutputStream.computeStringSize(1, data.getAction());
        }

        if (data.getIsSelf() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getIsSelf());
        }

        if (data.getDeviceId() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getDeviceId());
        }

        if (data.getDeviceType() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getDeviceType());
        }

        if (data.getDeviceCaps() != null) {
            size += CodedOutputStream.computeStringSize(5, data.getDeviceCaps());
        }

        if (data.getClientType() != null) {
            size += CodedOutputStream.computeStringSize(6, data.getClientType());
        }

        if (data.getPublicIp() != null) {
            size += CodedOutputStream.computeStringSize(7, data.getPublicIp());
        }

        if (data.getLoginPlace() != null) {
            size += CodedOutputStream.computeStringSize(8, data.getLoginPlace());
        }

        if (data.getLoginTime() != null) {
            size += CodedOutputStream.computeStringSize(9, data.getLoginTime());
        }

        // Unknown fields count last, matching their place in writeTo.
        size += data.getUnknownFields().getSerializedSize();

        memoizedSerializedSize = size;
        return size;
    }

    /**
     * 是否初始化
     */
    public boolean isInitialized() {
        // Returns true for every entity, so writeTo goes on to write whichever fields are
        // non-null.
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Fills the size cache before writing; the value returned is not used here.
        getSerializedSize();

        // Each field is written only when non-null, under the same checks as getSerializedSize, so
        // the bytes written equal the computed size.
        if (data.getAction() != null) {
            output.writeString(1, data.getAction());
        }

        if (data.getIsSelf() != null) {
            output.writeString(2, data.getIsSelf());
        }

        if (data.getDeviceId() != null) {
            output.writeString(3, data.getDeviceId());
        }
        if (data.getDeviceType() != null) {
            output.writeString(4, data.getDeviceType());
        }
        if (data.getDeviceCaps() != null) {
            output.writeString(5, data.getDeviceCaps());
        }
        if (data.getClientType() != null) {
            output.writeString(6, data.getClientType());
        }
        if (data.getPublicIp() != null) {
            output.writeString(7, data.getPublicIp());
        }
        if (data.getLoginPlace() != null) {
            output.writeString(8, data.getLoginPlace());
        }
        if (data.getLoginTime() != null) {
            output.writeString(9, data.getLoginTime());
        }

        // Unknown fields parsed earlier are written after field 9.
        data.getUnknownFields().writeUnknownField(output);

    }
}
