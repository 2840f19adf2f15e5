/*
 * Converts a PGShareContent to and from protobuf bytes, nesting the thumb and file messages
 * through their own builders. parseFrom creates fresh nested objects for tags 18 and 26. writeTo
 * and getSerializedSize instead use the two nested builders made in the constructor, so both see
 * the thumb and file the entity held at construction time.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class PGShareContentProtoBuilder extends ProtoBuilder<PGShareContent> {

/** 缓存 此协议序列化 后占用字节数 */
    private int memoizedSerializedSize = -1;
    /**
     * Null when the entity had no thumb at construction; setting a thumb later, even by parseFrom
     * on this builder, does not create it.
     */
    private PGShareContentThumbProtoBuilder thumbBuilder=null;
    private PGShareContentFileProtoBuilder fileBuilder=null;
public PGShareContentProtoBuilder(PGShareContent data){
super(data);
if(data.getThumb()!=null){
	thumbBuilder=new PGShareContentThumbProtoBuilder(data.getThumb());
}
if(data.getFile()!=null){
	fileBuilder=new PGShareContentFileProtoBuilder(data.getFile());
}
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        case 10: {
        	data.putSerializationFieldTag(1);
            data.setAction(input.readString());
            break;
        }
        case 18: {
        		data.putSerializationFieldTag(2);
            // A second field-2 entry replaces the earlier thumb rather than merging with it.
            PGShareContentThumb vValue = new PGShareContentThumb();
            input.readMessage(new PGShareContentThumbProtoBuilder(vValue));
            data.setThumb(vValue);
            break;
        }
        case 26: {
    			data.putSerializationFieldTag(3);
    			PGShareContentFile vValue = new PGShareContentFile();
            input.readMessage(new PGShareContentFileProtoBuilder(vValue));
            data.setFile(vValue);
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
    if (!this.isInitialized()) {
        throw new RuntimeException("required field is null,so stop write.");
    }

    // 先算出本实例序列化后字节数(存储到缓存变量)
    this.getSerializedSize();

    if (data.getAction() != null) {
        output.writeString(1, data.getAction());
    }
    // The nested builder, not data.getThumb(), decides whether field 2 is written.
    if (thumbBuilder!= null) {
        output.writeMessage(2, thumbBuilder);
    }
    if (fileBuilder!= null) {
        output.writeMessage(3, fileBuilder);
    }
    data.getUnknownFields().writeUnknownField(output);
}

@Override
public int getSerializedSize() {
    // The cached total includes the nested messages, so a later change inside thumb or file is not
    // reflected either.
    int tempSize = memoizedSerializedSize;
    if (tempSize != -1) {
        return tempSize;
    }
    tempSize = 0;

    if (data.getAction() != null) {
        tempSize += CodedOutputStream.computeStringSize(1, data.getAction());
    }
    if (thumbBuilder!= null) {
        tempSize += CodedOutputStream.computeMessageSize(2, thumbBuilder);
    }
    if (fileBuilder!= null) {
        tempSize += CodedOutputStream.computeMessageSize(3, fileBuilder);
    }
    
    tempSize += data.getUnknownFields().getSerializedSize();

    memoizedSerializedSize = tempSize;

    return tempSize;
}

/**
 * Always true, so writeTo never throws here.
 */
public boolean isInitialized() {
    return true;
}
}
