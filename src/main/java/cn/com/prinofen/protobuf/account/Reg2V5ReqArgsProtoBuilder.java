/*
 * Converts a Reg2V5ReqArgs entity to and from the protobuf wire format through the ProtoBuilder
 * contract. parseFrom reads tags until readTag returns 0, maps each known tag to the matching
 * setter and stores any other tag in the entity's unknown fields. writeTo first computes and
 * caches the size with getSerializedSize, then writes fields 1 to 21 in ascending order followed
 * by the unknown fields. The nested certification message is handled by a
 * CertificationReqArgsProtoBuilder, made once in the constructor for writing and anew for each
 * occurrence when reading. The cached size and that nested builder are state shared by writeTo and
 * getSerializedSize.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg2V5ReqArgsProtoBuilder extends ProtoBuilder<Reg2V5ReqArgs> {
    /**
     * Set only by the constructor, from the certification present at that time; writeTo and
     * getSerializedSize emit field 18 only when it is non-null, so a certification assigned later,
     * including one parsed by parseFrom, is not written by this instance.
     */
    private CertificationReqArgsProtoBuilder certificationBuilder = null;

    public Reg2V5ReqArgsProtoBuilder(Reg2V5ReqArgs data) {
        super(data);
        if (this.data.getCertification() != null) {
            certificationBuilder = new CertificationReqArgsProtoBuilder(this.data.getCertification());
        }
    }

    @Override
    public void parseFrom(CodedInputStream cis) throws IOException {
        // Each tag is (field number << 3) | wire type, e.g. 10 = 1 << 3 | 2 for the
        // length-delimited string oem and 56 = 7 << 3 | 0 for the varint status; a tag of 0 marks
        // the end of input and stops the loop.
        for (int tag = cis.readTag(); tag != 0; tag = cis.readTag()) {

            switch (tag) {
                case 10: {
                    // The field number is recorded on the entity before its value is read and set;
                    // every case below follows this same order.
                    data.putSerializationFieldTag(1);
                    data.setOem(cis.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setResponse(cis.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setCaps(cis.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setEvents(cis.readString());
                    break;
                }
                case 42: {
                    data.putSerializationFieldTag(5);
                    data.setUserVer(cis.readString());
                    break;
                }
                case 50: {
                    data.putSerializationFieldTag(6);
                    data.setUserParam(cis.readString());
                    break;
                }
                case 56: {
                    data.putSerializationFieldTag(7);
                    data.setStatus(cis.readInt32());
                    break;
                }
                case 66: {
                    data.putSerializationFieldTag(8);
                    data.setClientIpAddr(cis.readString());
                    break;
                }
                case 74: {
                    data.putSerializationFieldTag(9);
                    data.setPlatform(cis.readString());
                    break;
                }
                case 82: {
                    data.putSerializationFieldTag(10);
                    data.setVersion(cis.readString());
                    break;
                }
                case 90: {
                    data.putSerializationFieldTag(11);
                    data.setCredentialDomains(cis.readString());
                    break;
                }
                // Tag 96 = 12 << 3 | 0, a varint; apn and regType (tag 152 = 19 << 3 | 0) are read
                // the same way as status.
                case 96: {
                    data.putSerializationFieldTag(12);
                    data.setApn(cis.readInt32());
                    break;
                }
                case 106: {
                    data.putSerializationFieldTag(13);
                    data.setStatistics(cis.readString());
                    break;
                }
                case 114: {
                    data.putSerializationFieldTag(14);
                    data.setIsolateOnline(cis.readString());
                    break;
                }
                case 122:
                {
                    data.putSerializationFieldTag(15);
                    data.setContactListVersion(cis.readString());
                    break;
                }
                case 130: {
                    data.putSerializationFieldTag(16);
                    data.setCapsex(cis.readString());
                    break;
                }
                case 138: {
                    data.putSerializationFieldTag(17);
                    data.setMachineCode(cis.readString());
                    break;
                }
                // Tag 146 = 18 << 3 | 2: the embedded message is read into a new
                // CertificationReqArgs through its own builder, then stored on the entity; the
                // constructor-made certificationBuilder is not updated.
                case 146: {
                    data.putSerializationFieldTag(18);
                    CertificationReqArgs value = new CertificationReqArgs();
                    cis.readMessage(new CertificationReqArgsProtoBuilder(value));
                    data.setCertification(value);
                    break;
                }
                case 152: {
                    data.putSerializationFieldTag(19);
                    data.setRegType(cis.readInt32());
                    break;
                }
                case 162: {
                    data.putSerializationFieldTag(20);
                    data.setSmsPwd(cis.readString());
                    break;
                }
                // Tag 168 = 21 << 3 | 0, a varint read as int64 so the full long range of mobileno
                // is kept.
                case 168: {
                    data.putSerializationFieldTag(21);
                    data.setMobileno(cis.readInt64());
                    break;
                }
                // Unrecognized tags, including known field numbers arriving with a different wire
                // type, are kept in the entity's unknown fields and written back at the end of
                // writeTo.
                default:
                    data.getUnknownFields().parseUnknownField(tag, cis);
                    break;
            }
        }
    }

    /**
     * Always true, since no field here is required; the exception branch in writeTo is therefore
     * never taken.
     */
    public boolean isInitialized() {
        return true;
    }

    /**
     * -1 means not yet computed; nothing in this class resets it, so after the first
     * getSerializedSize call later changes to the entity are not reflected in the returned size.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void writeTo(CodedOutputStream cos) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        /**
         * Make sure compute getSerializedSize() before any write operation for
         * some memoizedSubMessageSize will be assigned new value when
         * getSerializedSize()
         */
        getSerializedSize();
        // Strings are written only when non-null; an empty string is still written, as a
        // zero-length value.
        if (data.getOem() != null) {
            cos.writeString(1, data.getOem());
        }
        if (data.getResponse() != null) {
            cos.writeString(2, data.getResponse());
        }
        if (data.getCaps() != null) {
            cos.writeString(3, data.getCaps());
        }
        if (data.getEvents() != null) {
            cos.writeString(4, data.getEvents());
        }
        if (data.getUserVer() != null) {
            cos.writeString(5, data.getUserVer());
        }
        if (data.getUserParam() != null) {
            cos.writeString(6, data.getUserParam());
        }
        // Numeric fields are written when non-zero or when hasValue reports the field as present,
        // so an explicit 0 can still reach the wire.
        if (data.getStatus() != 0 || data.hasValue(7)) {
            cos.writeInt32(7, data.getStatus());
        }
        if (data.getClientIpAddr() != null) {
            cos.writeString(8, data.getClientIpAddr());
        }
        if (data.getPlatform() != null) {
            cos.writeString(9, data.getPlatform());
        }
        if (data.getVersion() != null) {
            cos.writeString(10, data.getVersion());
        }
        if (data.getCredentialDomains() != null) {
            cos.writeString(11, data.getCredentialDomains());
        }
        if(data.getApn() !=0 || data.hasValue(12)){
             cos.writeInt32(12, data.getApn());
        }
        if (data.getStatistics() != null) {
            cos.writeString(13, data.getStatistics());
        }
        if (data.getIsolateOnline() != null) {
            cos.writeString(14, data.getIsolateOnline());
        }
        if (data.getContactListVersion() != null) {
            cos.writeString(15, data.getContactListVersion());
        }
        if (data.getCapsex() != null) {
            cos.writeString(16, data.getCapsex());
        }
        if (data.getMachineCode() != null) {
            cos.writeString(17, data.getMachineCode());
        }
        // Uses the builder captured in the constructor, not data.getCertification().
        if(certificationBuilder != null){
            cos.writeMessage(18, certificationBuilder);
        }
        if(data.getRegType() !=0 || data.hasValue(19)){
               cos.writeInt32(19, data.getRegType());
        }
        if (data.getSmsPwd() != null) {
            cos.writeString(20, data.getSmsPwd());
        }
        if (data.getMobileno() !=0 || data.hasValue(21)) {
            cos.writeInt64(21, data.getMobileno());
        }
        // Unknown fields go last, after all known fields in ascending order.
        data.getUnknownFields().writeUnknownField(cos);
    }

    @Override
    public int getSerializedSize() {
        // Returns the cached total if one exists; only the first call walks the fields.
        int memoizedSize = memoizedSerializedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        // Each condition below mirrors the one in writeTo for the same field; if the two drift
        // apart, the size reported will not match the bytes writeTo emits.
        memoizedSize = 0;
        if (data.getOem() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(1, data.getOem());
        }
        if (data.getResponse() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(2, data.getResponse());
        }
        if (data.getCaps() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(3, data.getCaps());
        }
        if (data.getEvents() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(4, data.getEvents());
        }
        if (data.getUserVer() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(5, data.getUserVer());
        }
        if (data.getUserParam() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(6, data.getUserParam());
        }
        if (data.getStatus() != 0 || data.hasValue(7)) {
            memoizedSize += CodedOutputStream.computeInt32Size(7, data.getStatus());
        }
        if (data.getClientIpAddr() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(8, data.getClientIpAddr());
        }
        if (data.getPlatform() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(9, data.getPlatform());
        }
        if (data.getVersion() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(10, data.getVersion());
        }
        if (data.getCredentialDomains() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(11, data.getCredentialDomains());
        }
        if(data.getApn() != 0 || data.hasValue(12)){
            memoizedSize += CodedOutputStream.computeInt32Size(12, data.getApn());
        }
        if (data.getStatistics() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(13, data.getStatistics());
        }
        if (data.getIsolateOnline() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(14, data.getIsolateOnline());
        }
        if (data.getContactListVersion() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(15, data.getContactListVersion());
        }
        if (data.getCapsex() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(16, data.getCapsex());
        }
        if (data.getMachineCode() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(17, data.getMachineCode());
        }
        if(certificationBuilder != null){
            // computeMessageSize covers the tag, the length prefix and the nested builder's own
            // size.
            memoizedSize += CodedOutputStream.computeMessageSize(18, certificationBuilder);
        }
        if(data.getRegType() != 0 || data.hasValue(19)){
            memoizedSize += CodedOutputStream.computeInt32Size(19, data.getRegType());
        }
        if (data.getSmsPwd() != null) {
            memoizedSize += CodedOutputStream.computeStringSize(20, data.getSmsPwd());
        }
        if (data.getMobileno() != 0 || data.hasValue(21)) {
            memoizedSize += CodedOutputStream.computeInt64Size(21, data.getMobileno());
        }
        // Unknown fields kept by parseFrom count toward the total, matching their write at the end
        // of writeTo.
        memoizedSize += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = memoizedSize;
        return memoizedSerializedSize;
    }

}
