/*
 * Converts a PGGroupInfoV5ReqArgs to and from protobuf bytes, carrying three optional strings:
 * attributes as field 1, uri as field 2 and attributesVersion as field 3. parseFrom reads tags
 * until 0 and routes each known one to its setter, keeping other tags in the entity's unknown
 * fields. writeTo calls getSerializedSize to fill this builder's size cache, then writes each
 * non-null string in field order, followed by the unknown fields.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGGroupInfoV5ReqArgsProtoBuilder extends
        ProtoBuilder<PGGroupInfoV5ReqArgs> {

    public PGGroupInfoV5ReqArgsProtoBuilder(PGGroupInfoV5ReqArgs data) {
        super(data);
    }

    /**
     * -1 marks an uncomputed size. The first getSerializedSize stores the total, and later calls
     * return it without reading data again.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2, computed as field
                // number times 8 plus 2. A repeated field keeps only the last string read.
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setAttributes(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setUri(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setAttributesVersion(input.readString());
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
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        getSerializedSize();
        // A null string is omitted, while an empty string is still written as its tag and a zero
        // length.
        if (data.getAttributes() != null) {
            output.writeString(1, data.getAttributes());
        }
        if (data.getUri() != null) {
            output.writeString(2, data.getUri());
        }
        if (data.getAttributesVersion() != null) {
            output.writeString(3, data.getAttributesVersion());
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public boolean isInitialized() {
        return true;
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (data.getAttributes() != null) {
            size += CodedOutputStream.computeStringSize(1,
                    data.getAttributes());
        }
        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(2, data.getUri());
        }
        if (data.getAttributesVersion() != null) {
            size += CodedOutputStream.computeStringSize(3,
                    data.getAttributesVersion());
        }
        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }
}
