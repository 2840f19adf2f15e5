/*
 * Converts a PGShareContentThumb to and from protobuf bytes; its four fields, filename, size,
 * thumb and data, are all strings. parseFrom sets each field by tag and records its number.
 * writeTo writes the non-null ones in order 1 to 4 and then the unknown fields, and
 * getSerializedSize counts exactly those bytes and caches the sum.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGShareContentThumbProtoBuilder extends ProtoBuilder<PGShareContentThumb> {

/** 缓存 此协议序列化 后占用字节数 */
    private int memoizedSerializedSize = -1;

public PGShareContentThumbProtoBuilder(PGShareContentThumb data){
super(data);
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    // Tags 10, 18, 26 and 34 are fields 1 to 4 in wire type 2, from n * 8 + 2; a repeated tag
    // overwrites the earlier value.
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        case 10: {
        	data.putSerializationFieldTag(1);
            data.setFilename(input.readString());
            break;
        }
        case 18: {
        		data.putSerializationFieldTag(2);
            data.setSize(input.readString());
            break;
        }
        case 26: {
    			data.putSerializationFieldTag(3);
            data.setThumb(input.readString());
            break;
        }
        case 34: {
  			data.putSerializationFieldTag(4);
            data.setData(input.readString());
            break;
        }
        default: {
            // Unmatched tags go to the unknown fields, which getSerializedSize counts and writeTo
            // writes last.
            data.getUnknownFields().parseUnknownField(tag, input);
            break;
        }
        }
    }
}

@Override
public void writeTo(CodedOutputStream output) throws IOException {
    if (!this.isInitialized()) {
        throw new RuntimeException("required field is null,so stop write.");
    }

    // 先算出本实例序列化后字节数(存储到缓存变量)
    this.getSerializedSize();

    if (data.getFilename() != null) {
        output.writeString(1, data.getFilename());
    }
    if (data.getSize() != null) {
        output.writeString(2, data.getSize());
    }
    if (data.getThumb() != null) {
        output.writeString(3, data.getThumb());
    }
    // Only null is skipped, so an empty string still produces a field 4 entry.
    if (data.getData() != null) {
        output.writeString(4, data.getData());
    }
    data.getUnknownFields().writeUnknownField(output);
}

@Override
public int getSerializedSize() {
    // -1 marks the size as not yet computed; the first computed value is kept for all later calls
    // on this builder.
    int tempSize = memoizedSerializedSize;
    if (tempSize != -1) {
        return tempSize;
    }
    tempSize = 0;

    if (data.getFilename() != null) {
        tempSize += CodedOutputStream.computeStringSize(1, data.getFilename());
    }
    if (data.getSize() != null) {
        tempSize += CodedOutputStream.computeStringSize(2, data.getSize());
    }
    if (data.getThumb() != null) {
        tempSize += CodedOutputStream.computeStringSize(3, data.getThumb());
    }
    if (data.getData() != null) {
        tempSize += CodedOutputStream.computeStringSize(4, data.getData());
    }
    
    tempSize += data.getUnknownFields().getSerializedSize();

    memoizedSerializedSize = tempSize;

    return tempSize;
}

public boolean isInitialized() {
    return true;
}
}
