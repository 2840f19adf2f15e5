/*
 * Serializes and parses BNMMSendImageNotifyReqArsg, an entity with eleven string fields and two
 * int32 fields numbered 1 to 13. parseFrom reads tags until tag 0 and sends each one to the
 * matching setter, recording the field number with putSerializationFieldTag; tags it does not know
 * go to the entity's unknown-field set. getSerializedSize sums the encoded size of every present
 * field once and caches it. writeTo calls it before emitting the fields in ascending number,
 * followed by the unknown fields. The cache is never cleared, so the entity must not change after
 * its size has first been computed.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNMMSendImageNotifyReqArsgProtoBuilder extends ProtoBuilder<BNMMSendImageNotifyReqArsg> {
    /**
     * Set to -1 in the constructor, meaning no size is cached yet.
     */
    private int memoizedSerializedSize ;

    
    public BNMMSendImageNotifyReqArsgProtoBuilder(BNMMSendImageNotifyReqArsg data) {
        super(data);
        memoizedSerializedSize=-1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            // Each pass reads one tag and consumes that field's whole value before the next read.
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 cannot encode a real field, so reading it ends parsing.
                case 0:
                    return;
                // String fields use wire type 2, so field n arrives as tag n*8+2: field 1 is 10,
                // field 12 is 98.
                case 10:
                    {
                        data.putSerializationFieldTag(1);
                        data.setActionType(input.readString());
                        break;
                    }
                case 18:
                    {
                        data.putSerializationFieldTag(2);
                        data.setTransmitType(input.readString());
                        break;
                    }
                case 26:
                    {
                        data.putSerializationFieldTag(3);
                        data.setSessionId(input.readString());
                        break;
                    }
                case 34:
                    {
                        data.putSerializationFieldTag(4);
                        data.setFileName(input.readString());
                        break;
                    }
                // Field 5 is an int32 varint with wire type 0, so its tag is 5*8 = 40.
                case 40:
                    {
                        data.putSerializationFieldTag(5);
                        data.setFileSize(input.readInt32());
                        break;
                    }
                case 50:
                    {
                        data.putSerializationFieldTag(6);
                        data.setDownloadUri(input.readString());
                        break;
                    }
                case 58:
                    {
                        data.putSerializationFieldTag(7);
                        data.setTime(input.readString());
                        break;
                    }
                case 66:
                    {
                        data.putSerializationFieldTag(8);
                        data.setBitrate(input.readString());
                        break;
                    }
                case 74:
                    {
                        data.putSerializationFieldTag(9);
                        data.setMd5(input.readString());
                        break;
                    }
                case 82:
                    {
                        data.putSerializationFieldTag(10);
                        data.setFileId(input.readString());
                        break;
                    }
                case 90:
                    {
                        data.putSerializationFieldTag(11);
                        data.setFileType(input.readString());
                        break;
                    }
                case 98:
                    {
                        data.putSerializationFieldTag(12);
                        data.setImgData(input.readString());
                        break;
                    }
                // Field 13 is also int32, so its tag is 13*8 = 104.
                case 104:
                    {
                        data.putSerializationFieldTag(13);
                        data.setFromId(input.readInt32());
                        break;
                    }
                // Only exact tags match a case. A known field number with another wire type, such
                // as tag 41 for field 5, also lands here and goes to the unknown-field set.
                default:
                    {                     
                        data.getUnknownFields().parseUnknownField(tag, input);
                        break;
                    }
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The return value is ignored; this only populates memoizedSerializedSize before the
        // fields are written.
        getSerializedSize();
        // Null strings are skipped; an empty string is non-null and is still written with its tag.
        if (data.getActionType() != null) {
            output.writeString(1, data.getActionType());
        }
        if (data.getTransmitType() != null) {
            output.writeString(2, data.getTransmitType());
        }
        if (data.getSessionId() != null) {
            output.writeString(3, data.getSessionId());
        }
        if (data.getFileName() != null) {
            output.writeString(4, data.getFileName());
        }
        // A zero fileSize is omitted unless hasValue(5) reports it; fileSize 0 with hasValue(5)
        // false produces no bytes for field 5.
        if ((data.getFileSize() != 0 || data.hasValue(5))) {
            output.writeInt32(5, data.getFileSize());
        }
        if (data.getDownloadUri() != null) {
            output.writeString(6, data.getDownloadUri());
        }
        if (data.getTime() != null) {
            output.writeString(7, data.getTime());
        }
        if (data.getBitrate() != null) {
            output.writeString(8, data.getBitrate());
        }
        if (data.getMd5() != null) {
            output.writeString(9, data.getMd5());
        }
        if (data.getFileId() != null) {
            output.writeString(10, data.getFileId());
        }
        if (data.getFileType() != null) {
            output.writeString(11, data.getFileType());
        }
        if (data.getImgData() != null) {
            output.writeString(12, data.getImgData());
        }
        if ((data.getFromId() != 0 || data.hasValue(13))) {
            output.writeInt32(13, data.getFromId());
        }
        // Unknown fields are written last, after every known field.
        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int tempSize = memoizedSerializedSize;
        // Once a value other than -1 is cached, it is returned without reading the entity again.
        if (tempSize == -1) {
            tempSize = 0;
            if (data.getActionType() != null) {
                tempSize += CodedOutputStream.computeStringSize(1, data.getActionType());
            }
            if (data.getTransmitType() != null) {
                tempSize += CodedOutputStream.computeStringSize(2, data.getTransmitType());
            }
            if (data.getSessionId() != null) {
                tempSize += CodedOutputStream.computeStringSize(3, data.getSessionId());
            }
            if (data.getFileName() != null) {
                tempSize += CodedOutputStream.computeStringSize(4, data.getFileName());
            }
            // Each condition here mirrors the one in writeTo, so the size matches the bytes
            // written; a change to one must be made in the other.
            if ((data.getFileSize() != 0 || data.hasValue(5))) {
                tempSize += CodedOutputStream.computeInt32Size(5, data.getFileSize());
            }
            if (data.getDownloadUri() != null) {
                tempSize += CodedOutputStream.computeStringSize(6, data.getDownloadUri());
            }
            if (data.getTime() != null) {
                tempSize += CodedOutputStream.computeStringSize(7, data.getTime());
            }
            if (data.getBitrate() != null) {
                tempSize += CodedOutputStream.computeStringSize(8, data.getBitrate());
            }
            if (data.getMd5() != null) {
                tempSize += CodedOutputStream.computeStringSize(9, data.getMd5());
            }
            if (data.getFileId() != null) {
                tempSize += CodedOutputStream.computeStringSize(10, data.getFileId());
            }
            if (data.getFileType() != null) {
                tempSize += CodedOutputStream.computeStringSize(11, data.getFileType());
            }
            if (data.getImgData() != null) {
                tempSize += CodedOutputStream.computeStringSize(12, data.getImgData());
            }
            if ((data.getFromId() != 0 || data.hasValue(13))) {
                tempSize += CodedOutputStream.computeInt32Size(13, data.getFromId());
            }
            // Held as a long, then added to the int total by compound assignment, which narrows it
            // back to int.
            long unknownFieldsSerializedSize = data.getUnknownFields().getSerializedSize();
            tempSize += unknownFieldsSerializedSize;
            memoizedSerializedSize = tempSize;
        }
        return tempSize;
    }

    /**
     * No field is treated as required: this returns true, so the check at the top of writeTo
     * passes.
     */
    public boolean isInitialized() {
        return true;
    }
}
