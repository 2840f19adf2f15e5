/*
 * Converts a CertificationRspArgs value to and from protobuf wire bytes. It handles four optional
 * strings: algorithm (1), type (2), text (3) and tips (4). parseFrom loops over tags until readTag
 * returns 0. It records each known field number on the entity before setting the field, and routes
 * everything else into the unknown-field set. writeTo writes the non-null strings in ascending
 * field order and appends the unknown fields, so data it did not understand survives a
 * read-then-write round trip.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class CertificationRspArgsProtoBuilder extends ProtoBuilder<CertificationRspArgs> {

    public CertificationRspArgsProtoBuilder(CertificationRspArgs value) {
        super(value);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0) {
            switch (tag) {
                // Tag values are (field << 3) | 2, so fields 1 to 4 read as tags 10, 18, 26 and
                // 34; every field here is length-delimited.
                case (1 << 3) | 2:
                    data.putSerializationFieldTag(1);
                    data.setAlgorithm(input.readString());
                    break;
                case (2 << 3) | 2:
                    data.putSerializationFieldTag(2);
                    data.setType(input.readString());
                    break;
                case (3 << 3) | 2:
                    data.putSerializationFieldTag(3);
                    data.setText(input.readString());
                    break;
                case (4 << 3) | 2:
                    data.putSerializationFieldTag(4);
                    data.setTips(input.readString());
                    break;

                default:
                    // This covers unlisted field numbers and also fields 1 to 4 when they arrive
                    // with a wire type other than 2.
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    /**
     * The cache starts at -1 and stays fixed after the first getSerializedSize call, even if the
     * entity changes afterwards.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // Computes and caches the size ahead of writing; the result itself is unused.
        getSerializedSize();
        if (data.getAlgorithm() != null) {
            output.writeString(1, data.getAlgorithm());
        }
        if (data.getType() != null) {
            output.writeString(2, data.getType());
        }
        if (data.getText() != null) {
            output.writeString(3, data.getText());
        }
        if (data.getTips() != null) {
            output.writeString(4, data.getTips());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public boolean isInitialized() {
        return true;
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        // For example, type = "md5" and tips = "" with nothing else set give (1 + 1 + 3) + (1 + 1
        // + 0) = 7. An empty string is still counted because only null is skipped.
        size = 0;
        if (data.getAlgorithm() != null) {
            size += CodedOutputStream.computeStringSize(1, data.getAlgorithm());
        }
        if (data.getType() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getType());
        }
        if (data.getText() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getText());
        }
        if (data.getTips() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getTips());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

}
