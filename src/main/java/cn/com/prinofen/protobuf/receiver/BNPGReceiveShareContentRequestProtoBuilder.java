/*
 * Encodes and decodes a BNPGReceiveShareContentRequest, delegating field 2 to a nested
 * PGShareContentProtoBuilder. The nested builder used for writing is made once in the constructor,
 * while parseFrom builds a fresh one for each embedded message it reads.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BNPGReceiveShareContentRequestProtoBuilder extends ProtoBuilder<BNPGReceiveShareContentRequest> {

	// Set only in the constructor. writeTo and getSerializedSize test this field, not
	// data.getShareContent(), so shareContent set on the entity after construction, including by
	// parseFrom, is not written by this instance.
	private PGShareContentProtoBuilder shareContentBuilder = null;

    private int memoizedSerializedSize = -1;

    public BNPGReceiveShareContentRequestProtoBuilder(BNPGReceiveShareContentRequest data) { 
        super(data);
        if (data.getShareContent() != null) {
            shareContentBuilder = new PGShareContentProtoBuilder(data.getShareContent());
        }
    }

    public void parseFrom(CodedInputStream input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
            case 0: // EOF
                return;
            case 10:
                data.putSerializationFieldTag(1);
                data.setFromGroupUri(input.readString());
                continue;
            case 18:

                data.putSerializationFieldTag(2);
                // Tag 18 is field 2, length-delimited. readMessage decodes the embedded bytes into
                // a new PGShareContent, which replaces any earlier value.
                PGShareContent targetInner = new PGShareContent();
                input.readMessage(new PGShareContentProtoBuilder(targetInner));
                data.setShareContent(targetInner);
                continue;
            default:

                data.getUnknownFields().parseUnknownField(tag, input);
                continue;
            }
        }

    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills memoizedSerializedSize; the result is not used here.
        getSerializedSize();
        if(data.getFromGroupUri() != null){
            output.writeString(1, data.getFromGroupUri());
      }
        if (shareContentBuilder != null) {
            output.writeMessage(2, shareContentBuilder);
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSerializedSize;
        // -1 marks the size as not computed; once computed, the result is cached and never
        // recomputed by this class. computeMessageSize counts the tag, the length prefix and the
        // nested message's own size.
        if (cachedSize == -1) {
            int size = 0;
            if(data.getFromGroupUri() != null){
                size += CodedOutputStream.computeStringSize(1, data.getFromGroupUri());
          }
                if (shareContentBuilder != null) {
                    size += CodedOutputStream.computeMessageSize(2, shareContentBuilder);
                }
            size += data.getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            cachedSize = size;
        }
        return memoizedSerializedSize;
    }

    public boolean isInitialized() {
        return true;
    }


}
