/*
 * Encodes and decodes a BNPGReceiveShareMultimediaReqArgs, handing field 2 to
 * PGShareMultimediaFileProtoBuilder from the pgroup package. Writing uses one nested builder made
 * in the constructor, while parsing makes a new one for each embedded file message. writeTo calls
 * getSerializedSize before writing, so the size cache is filled first.
 */
package cn.com.prinofen.protobuf.receiver;

import cn.com.prinofen.protobuf.pgroup.PGShareMultimediaFile;
import cn.com.prinofen.protobuf.pgroup.PGShareMultimediaFileProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BNPGReceiveShareMultimediaReqArgsProtoBuilder extends ProtoBuilder<BNPGReceiveShareMultimediaReqArgs> {

	// Chosen once from the entity at construction. A file attached to the entity later, including
	// one set by parseFrom, is skipped by writeTo and getSerializedSize on this instance, so a new
	// builder is needed to write it.
	private PGShareMultimediaFileProtoBuilder shareMultimediaFileBuilder = null;

    private int memoizedSerializedSize = -1;

    public BNPGReceiveShareMultimediaReqArgsProtoBuilder(BNPGReceiveShareMultimediaReqArgs data) { 
        super(data);
        if (data.getShareMultimediaFile() != null) {
            shareMultimediaFileBuilder = new PGShareMultimediaFileProtoBuilder(data.getShareMultimediaFile());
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
            // Tag 18 = 2*8+2: field 2 as a length-delimited embedded message. Each occurrence
            // replaces the previous file.
            case 18:

                data.putSerializationFieldTag(2);
                PGShareMultimediaFile targetInner = new PGShareMultimediaFile();
                input.readMessage(new PGShareMultimediaFileProtoBuilder(targetInner));
                data.setShareMultimediaFile(targetInner);
                continue;
            default:

                // Other tags are kept in the entity's unknown-field set and appended after field 2
                // by writeTo.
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

        getSerializedSize();
        if(data.getFromGroupUri() != null){
              output.writeString(1, data.getFromGroupUri());
        }
        if (shareMultimediaFileBuilder != null) {
            output.writeMessage(2, shareMultimediaFileBuilder);
        }
        data.getUnknownFields().writeUnknownField(output);
    }

    public int getSerializedSize() {
        int cachedSize = memoizedSerializedSize;
        // Cached after the first call and not recomputed, so the entity must not change between
        // sizing and writing. The conditions here mirror writeTo so that the size matches the
        // bytes written.
        if (cachedSize == -1) {
            int size = 0;
            if(data.getFromGroupUri() != null){
                  size += CodedOutputStream.computeStringSize(1, data.getFromGroupUri());
            }

                if (shareMultimediaFileBuilder != null) {
                    size += CodedOutputStream.computeMessageSize(2, shareMultimediaFileBuilder);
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
