package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGShareContentFileProtoBuilder extends ProtoBuilder<PGShareContentFile> {

/** 缓存 此协议序列化 后占用字节数 */
    private int memoizedSerializedSize = -1;

public PGShareContentFileProtoBuilder(PGShareContentFile data){
super(data);
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    // Tags step by 8 from 10 to 50: field n with wire type 2 (length-delimited) gives n * 8 + 2,
    // so 34 is field 4.
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        case 10: {
        	data.putSerializationFieldTag(1);
            data.setUrl(input.readString());
            break;
        }
        case 18: {
        		data.putSerializationFieldTag(2);
            data.setId(input.readString());
            break;
        }
        case 26: {
    			data.putSerializationFieldTag(3);
            data.setFilename(input.readString());
            break;
        }
        case 34: {
  			data.putSerializationFieldTag(4);
            // filesize travels as a string, not a number, so it is read with readString.
            data.setFilesize(input.readString());
            break;
        }
        case 42: {
  			data.putSerializationFieldTag(5);
            data.setPragma(input.readString());
            break;
        }
        case 50: {
    			data.putSerializationFieldTag(6);
            data.setReason(input.readString());
            break;
        }
        
        default: {
            // Anything else, for instance a varint under field 1, is kept in the unknown fields,
            // which writeTo writes after field 6.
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

    // Only null skips a field; an empty string is still written.
    if (data.getUrl() != null) {
        output.writeString(1, data.getUrl());
    }
    if (data.getId() != null) {
        output.writeString(2, data.getId());
    }
    if (data.getFilename() != null) {
        output.writeString(3, data.getFilename());
    }
    if (data.getFilesize() != null) {
        output.writeString(4, data.getFilesize());
    }
    if (data.getPragma() != null) {
        output.writeString(5, data.getPragma());
    }
    if (data.getReason() != null) {
        output.writeString(6, data.getReason());
    }
    data.getUnknownFields().writeUnknownField(output);
}

@Override
public int getSerializedSize() {
    // -1 means not yet computed; after the first computation the stored value is returned even if
    // the entity has changed since.
    int tempSize = memoizedSerializedSize;
    if (tempSize != -1) {
        return tempSize;
    }
    tempSize = 0;

    if (data.getUrl() != null) {
        tempSize += CodedOutputStream.computeStringSize(1, data.getUrl());
    }
    if (data.getId() != null) {
        tempSize += CodedOutputStream.computeStringSize(2, data.getId());
    }
    if (data.getFilename() != null) {
        tempSize += CodedOutputStream.computeStringSize(3, data.getFilename());
    }
    if (data.getFilesize() != null) {
        tempSize += CodedOutputStream.computeStringSize(4, data.getFilesize());
    }
    if (data.getPragma() != null) {
        tempSize += CodedOutputStream.computeStringSize(5, data.getPragma());
    }
    if (data.getReason() != null) {
        tempSize += CodedOutputStream.computeStringSize(6, data.getReason());
    }
    
    tempSize += data.getUnknownFields().getSerializedSize();

    memoizedSerializedSize = tempSize;

    return tempSize;
}

/**
 * Always true, so the check in writeTo never throws.
 */
public boolean isInitialized() {
    return true;
}
}
