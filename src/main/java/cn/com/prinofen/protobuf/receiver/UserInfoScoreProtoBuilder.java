/*
 * Reads and writes a UserInfoScore as protobuf wire data with three string fields, numbered 1 to
 * 3. parseFrom stores each recognised string on the wrapped entity and records its field number,
 * and passes every other tag to the entity's unknown-field set. writeTo emits the non-null strings
 * in number order and then those unknown fields. getSerializedSize caches its first result in
 * memoizedSerializedSize.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class UserInfoScoreProtoBuilder extends ProtoBuilder<UserInfoScore> {
    private int memoizedSerializedSize = -1;

    public UserInfoScoreProtoBuilder(UserInfoScore data) {
        super(data);
    }

    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            // All three fields use wire type 2, so their tags are 10, 18 and 26 (field n gives
            // n*8+2); a tag of 0 signals the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    data.putSerializationFieldTag(1);
                    data.setValue(input.readString());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setLevel(input.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    data.setLevelScore(input.readString());
                    break;
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
            }
        }

    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        getSerializedSize();
        // Null strings are skipped, so an unset field produces no bytes at all.
        if (data.getValue() != null)
            output.writeString(1, data.getValue());
        if (data.getLevel() != null)
            output.writeString(2, data.getLevel());
        if (data.getLevelScore() != null)
            output.writeString(3, data.getLevelScore());
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // Once computed, the cached size is returned for every later call on this builder.
        if (size != -1)
            return size;
        size = 0;
        if (data.getValue() != null)
            size += CodedOutputStream.computeStringSize(1, data.getValue());
        if (data.getLevel() != null)
            size += CodedOutputStream.computeStringSize(2, data.getLevel());
        if (data.getLevelScore() != null)
            size += CodedOutputStream.computeStringSize(3, data.getLevelScore());

        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
