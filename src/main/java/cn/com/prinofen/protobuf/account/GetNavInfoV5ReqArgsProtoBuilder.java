/*
 * Maps GetNavInfoV5ReqArgs onto the protobuf wire format using nine optional string fields. In
 * field order they are sid, mobileNo, email, clientType, platform, version, tag, cfgVersion and
 * serviceVersion. parseFrom reads tags until readTag returns 0, marks each known field number on
 * the entity, sets the value, and keeps anything else as unknown fields. writeTo emits only
 * non-null strings, in ascending field number, followed by those unknown fields. getSerializedSize
 * sums the same fields, and writeTo fills its cache first.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class GetNavInfoV5ReqArgsProtoBuilder extends
	ProtoBuilder<GetNavInfoV5ReqArgs> {

public GetNavInfoV5ReqArgsProtoBuilder(GetNavInfoV5ReqArgs value) {
    super(value);
}

@Override
public void parseFrom(CodedInputStream input) throws IOException {
    int tag;
    while ((tag = input.readTag()) != 0) {
        switch (tag) {
        // All nine fields are length-delimited (wire type 2), so the tags run from (1 << 3) | 2 =
        // 10 up to (9 << 3) | 2 = 74 in steps of 8.
        case (1 << 3) | 2:
            data.putSerializationFieldTag(1);
            data.setSid(input.readString());
            break;
        case (2 << 3) | 2:
            data.putSerializationFieldTag(2);
            data.setMobileNo(input.readString());
            break;
        case (3 << 3) | 2:
            data.putSerializationFieldTag(3);
            data.setEmail(input.readString());
            break;
        case (4 << 3) | 2:
            data.putSerializationFieldTag(4);
            data.setClientType(input.readString());
            break;
        case (5 << 3) | 2:
            data.putSerializationFieldTag(5);
            data.setPlatform(input.readString());
            break;
        case (6 << 3) | 2:
            data.putSerializationFieldTag(6);
            data.setVersion(input.readString());
            break;
        case (7 << 3) | 2:
            data.putSerializationFieldTag(7);
            // Here tag is a string field of the entity, separate from the local wire tag variable
            // that drives the switch.
            data.setTag(input.readString());
            break;
        case (8 << 3) | 2:
            data.putSerializationFieldTag(8);
            data.setCfgVersion(input.readString());
            break;
        case (9 << 3) | 2:
            data.putSerializationFieldTag(9);
            data.setServiceVersion(input.readString());
            break;

        default:
            // Unknown field numbers, and known numbers with a non-string wire type, end up here
            // rather than failing the parse.
            data.getUnknownFields().parseUnknownField(tag, input);
            break;
        }
    }
}

/**
 * -1 means not computed yet. The first computed total is kept and returned on every later call.
 */
private int memoizedSerializedSize = -1;

@Override
public void writeTo(CodedOutputStream output) throws IOException {
    // isInitialized always returns true, so no field is required and the write proceeds whatever
    // is null.
    if (!isInitialized()) {
        throw new RuntimeException(
                "required field is null,so stop write.");
    }
    // This primes the size cache; the returned value is ignored.
    getSerializedSize();
    // Only null is skipped. An empty string is still written, as a tag byte plus a zero length
    // byte.
    if (data.getSid() != null) {
        output.writeString(1, data.getSid());
    }
    if (data.getMobileNo() != null) {
        output.writeString(2, data.getMobileNo());
    }
    if (data.getEmail() != null) {
        output.writeString(3, data.getEmail());
    }
    if (data.getClientType() != null) {
        output.writeString(4, data.getClientType());
    }
    if (data.getPlatform() != null) {
        output.writeString(5, data.getPlatform());
    }
    if (data.getVersion() != null) {
        output.writeString(6, data.getVersion());
    }
    if (data.getTag() != null) {
        output.writeString(7, data.getTag());
    }
    if (data.getCfgVersion() != null) {
        output.writeString(8, data.getCfgVersion());
    }
    if (data.getServiceVersion() != null) {
        output.writeString(9, data.getServiceVersion());
    }
    // Unknown fields come last, after field 9, so they follow all the known fields in the output.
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

    // Each present field costs 1 tag byte, a length varint and its UTF-8 bytes. For example, sid =
    // "ab" and version = "5.0" give (1 + 1 + 2) + (1 + 1 + 3) = 9.
    size = 0;
    if (data.getSid() != null) {
        size += CodedOutputStream
                .computeStringSize(1, data.getSid());
    }
    if (data.getMobileNo() != null) {
        size += CodedOutputStream.computeStringSize(2, data
                .getMobileNo());
    }
    if (data.getEmail() != null) {
        size += CodedOutputStream.computeStringSize(3, data.getEmail());
    }
    if (data.getClientType() != null) {
        size += CodedOutputStream.computeStringSize(4, data
                .getClientType());
    }
    if (data.getPlatform() != null) {
        size += CodedOutputStream.computeStringSize(5, data
                .getPlatform());
    }
    if (data.getVersion() != null) {
        size += CodedOutputStream
                .computeStringSize(6, data.getVersion());
    }
    if (data.getTag() != null) {
        size += CodedOutputStream.computeStringSize(7, data.getTag());
    }
    if (data.getCfgVersion() != null) {
        size += CodedOutputStream.computeStringSize(8, data
                .getCfgVersion());
    }
    if (data.getServiceVersion() != null) {
        size += CodedOutputStream.computeStringSize(9, data
                .getServiceVersion());
    }
    // The unknown-field bytes are added so the total matches what writeTo appends after the known
    // fields.
    size += data.getUnknownFields().getSerializedSize();
    memoizedSerializedSize = size;
    return size;
}

}
