/*
 * Converts a GetContactInfoV5Rsp entity to and from protobuf wire format across 35 numbered
 * fields: int32 varints at 1, 2, 14, 16 and 17, and strings at all remaining numbers from 3 to 35.
 * parseFrom reads tags until the end marker, stores each known field through the matching setter
 * and passes any other tag to the entity's unknown-field set. writeTo emits the present fields in
 * ascending number order, followed by those unknown fields. getSerializedSize applies the
 * identical presence tests and caches the total in memoizedSerializedSize, and writeTo calls it
 * before any bytes go out, so the three methods must agree field by field.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings("all")
public class GetContactInfoV5RspProtoBuilder extends
        ProtoBuilder<GetContactInfoV5Rsp> {
    /**
     * Binds the builder to the entity that parseFrom fills and that writeTo and getSerializedSize
     * read; the entity is reached through the inherited data field.
     */
    public GetContactInfoV5RspProtoBuilder(GetContactInfoV5Rsp entity) {
        super(entity);
    }

    /**
     * Holds the cached byte count, with -1 as the not-yet-computed sentinel; a computed size is
     * never negative, so -1 cannot collide with a real value.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Each pass reads one tag and either stores a field and continues, or breaks out of the switch
     * so that the break after the switch ends the loop. Fields may arrive in any order, and a
     * repeated tag simply calls the same setter again.
     */
    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        while (true) {
            int value = input.readTag();
            switch (value) {
                // A tag of 0 is what readTag returns at the end of the input, so this break leaves
                // only the switch and falls through to the loop-ending break below.
                case 0:
                    break;
                // Tag values combine field number and wire type as (number << 3) | type; wire type
                // 0 marks an int32 varint, so field 1 matches tag 8 and field 2 matches tag 16.
                case (1 << 3) | 0: {
                    // Each case passes its field number to putSerializationFieldTag before calling
                    // the setter, and a value of 0 is recorded this way as well.
                    data.putSerializationFieldTag(1);
                    // readInt32 decodes a varint into an int; a negative value arrives as a
                    // sign-extended ten-byte varint and comes back negative.
                    data.setStatusCode(input.readInt32());
                    continue;
                }
                case (2 << 3) | 0: {
                    data.putSerializationFieldTag(2);
                    data.setUserId(input.readInt32());
                    continue;
                }
                // Wire type 2 is length-delimited and is used here for strings: field 3 matches (3
                // << 3) | 2 = 26, and field 4 matches 34.
                case (3 << 3) | 2: {
                    data.putSerializationFieldTag(3);
                    data.setUri(input.readString());
                    continue;
                }
                case (4 << 3) | 2: {
                    data.putSerializationFieldTag(4);
                    data.setVersion(input.readString());
                    continue;
                }
                case (5 << 3) | 2: {
                    data.putSerializationFieldTag(5);
                    data.setRegisterEmail(input.readString());
                    continue;
                }
                case (6 << 3) | 2: {
                    data.putSerializationFieldTag(6);
                    data.setSid(input.readString());
                    continue;
                }
                case (7 << 3) | 2: {
                    data.putSerializationFieldTag(7);
                    data.setMobileNo(input.readString());
                    continue;
                }
                case (8 << 3) | 2: {
                    data.putSerializationFieldTag(8);
                    data.setName(input.readString());
                    continue;
                }
                case (9 << 3) | 2: {
                    data.putSerializationFieldTag(9);
                    data.setNickName(input.readString());
                    continue;
                }
                // Field 10 matches tag (10 << 3) | 2 = 82; the setters receive the decoded string
                // as read, with no check on its content.
                case (10 << 3) | 2: {
                    data.putSerializationFieldTag(10);
                    data.setGender(input.readString());
                    continue;
                }
                case (11 << 3) | 2: {
                    data.putSerializationFieldTag(11);
                    data.setImpresa(input.readString());
                    continue;
                }
                case (12 << 3) | 2: {
                    data.putSerializationFieldTag(12);
                    data.setPortraitCrc(input.readString());
                    continue;
                }
                case (13 << 3) | 2: {
                    data.putSerializationFieldTag(13);
                    data.setCarrier(input.readString());
                    continue;
                }
                // Field 14 is a varint again: its tag is (14 << 3) | 0 = 112, which matches the
                // writeInt32 call for field 14 in writeTo.
                case (14 << 3) | 0: {
                    data.putSerializationFieldTag(14);
                    data.setCarrierStatus(input.readInt32());
                    continue;
                }
                case (15 << 3) | 2: {
                    data.putSerializationFieldTag(15);
                    data.setCarrierRegion(input.readString());
                    continue;
                }
                // Fields 16 and 17 are varints with tags 128 and 136.
                case (16 << 3) | 0: {
                    data.putSerializationFieldTag(16);
                    data.setBasicServiceStatus(input.readInt32());
                    continue;
                }
                case (17 << 3) | 0: {
                    data.putSerializationFieldTag(17);
                    data.setScoreLevel(input.readInt32());
                    continue;
                }
                case (18 << 3) | 2: {
                    data.putSerializationFieldTag(18);
                    data.setBirthDate(input.readString());
                    continue;
                }
                case (19 << 3) | 2: {
                    data.putSerializationFieldTag(19);
                    data.setBirthdayValid(input.readString());
                    continue;
                }
                case (20 << 3) | 2: {
                    data.putSerializationFieldTag(20);
                    data.setUserRegion(input.readString());
                    continue;
                }
                case (21 << 3) | 2: {
                    data.putSerializationFieldTag(21);
                    data.setProfile(input.readString());
                    continue;
                }
                case (22 << 3) | 2: {
                    data.putSerializationFieldTag(22);
                    data.setBloodType(input.readString());
                    continue;
                }
                case (23 << 3) | 2: {
                    data.putSerializationFieldTag(23);
                    data.setOccupation(input.readString());
                    continue;
                }
                case (24 << 3) | 2: {
                    data.putSerializationFieldTag(24);
                    data.setHobby(input.readString());
                    continue;
                }
                case (25 << 3) | 2: {
                    data.putSerializationFieldTag(25);
                    data.setJobTitle(input.readString());
                    continue;
                }
                case (26 << 3) | 2: {
                    data.putSerializationFieldTag(26);
                    data.setHomePhone(input.readString());
                    continue;
                }
                case (27 << 3) | 2: {
                    data.putSerializationFieldTag(27);
                    data.setWorkPhone(input.readString());
                    continue;
                }
                case (28 << 3) | 2: {
                    data.putSerializationFieldTag(28);
                    data.setOtherPhone(input.readString());
                    continue;
                }
                case (29 << 3) | 2: {
                    data.putSerializationFieldTag(29);
                    data.setPersonalEmail(input.readString());
                    continue;
                }
                case (30 << 3) | 2: {
                    data.putSerializationFieldTag(30);
                    data.setWorkEmail(input.readString());
                    continue;
                }
                case (31 << 3) | 2: {
                    data.putSerializationFieldTag(31);
                    data.setOtherEmail(input.readString());
                    continue;
                }
                case (32 << 3) | 2: {
                    data.putSerializationFieldTag(32);
                    data.setPrimaryEmail(input.readString());
                    continue;
                }
                case (33 << 3) | 2: {
                    data.putSerializationFieldTag(33);
                    data.setCompany(input.readString());
                    continue;
                }
                case (34 << 3) | 2: {
                    data.putSerializationFieldTag(34);
                    data.setCompanyWebsite(input.readString());
                    continue;
                }
                // The highest known field, 35, matches tag (35 << 3) | 2 = 282.
                case (35 << 3) | 2: {
                    data.putSerializationFieldTag(35);
                    data.setEmailBindingAlias(input.readString());
                    continue;
                }
                // Any tag not listed above, including a known field number that arrives with a
                // different wire type, is passed with the input to the entity's unknown-field set,
                // which writeTo and getSerializedSize include after the known fields.
                default: {
                    data.getUnknownFields().parseUnknownField(value, input);
                    continue;
                }
            }
            // This break is reached only from the case 0 branch, since every other case continues
            // the loop.
            break;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException(
                    "required field is null,so stop write.");
        }
        // The result is discarded; the call fills memoizedSerializedSize before writing begins.
        getSerializedSize();
        // An int32 field is written when it is non-zero, or when it is zero and hasValue reports
        // its field number; a zero with hasValue false is left out of the output.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            output.writeInt32(1, data.getStatusCode());
        }
        if (data.getUserId() != 0 || data.hasValue(2)) {
            output.writeInt32(2, data.getUserId());
        }
        // A string field is written whenever it is non-null, so an empty string is still emitted
        // as a tag with length 0 while null is omitted; strings get no hasValue check.
        if (data.getUri() != null) {
            output.writeString(3, data.getUri());
        }
        if (data.getVersion() != null) {
            output.writeString(4, data.getVersion());
        }
        if (data.getRegisterEmail() != null) {
            output.writeString(5, data.getRegisterEmail());
        }
        if (data.getSid() != null) {
            output.writeString(6, data.getSid());
        }
        if (data.getMobileNo() != null) {
            output.writeString(7, data.getMobileNo());
        }
        if (data.getName() != null) {
            output.writeString(8, data.getName());
        }
        if (data.getNickName() != null) {
            output.writeString(9, data.getNickName());
        }
        if (data.getGender() != null) {
            output.writeString(10, data.getGender());
        }
        if (data.getImpresa() != null) {
            output.writeString(11, data.getImpresa());
        }
        if (data.getPortraitCrc() != null) {
            output.writeString(12, data.getPortraitCrc());
        }
        if (data.getCarrier() != null) {
            output.writeString(13, data.getCarrier());
        }
        // Field 14 sits between string fields 13 and 15 but uses the same zero-or-hasValue test as
        // the other int32 fields.
        if (data.getCarrierStatus() != 0 || data.hasValue(14)) {
            output.writeInt32(14, data.getCarrierStatus());
        }
        if (data.getCarrierRegion() != null) {
            output.writeString(15, data.getCarrierRegion());
        }
        if (data.getBasicServiceStatus() != 0 || data.hasValue(16)) {
            output.writeInt32(16, data.getBasicServiceStatus());
        }
        if (data.getScoreLevel() != 0 || data.hasValue(17)) {
            output.writeInt32(17, data.getScoreLevel());
        }
        if (data.getBirthDate() != null) {
            output.writeString(18, data.getBirthDate());
        }
        if (data.getBirthdayValid() != null) {
            output.writeString(19, data.getBirthdayValid());
        }
        if (data.getUserRegion() != null) {
            output.writeString(20, data.getUserRegion());
        }
        if (data.getProfile() != null) {
            output.writeString(21, data.getProfile());
        }
        if (data.getBloodType() != null) {
            output.writeString(22, data.getBloodType());
        }
        if (data.getOccupation() != null) {
            output.writeString(23, data.getOccupation());
        }
        if (data.getHobby() != null) {
            output.writeString(24, data.getHobby());
        }
        if (data.getJobTitle() != null) {
            output.writeString(25, data.getJobTitle());
        }
        if (data.getHomePhone() != null) {
            output.writeString(26, data.getHomePhone());
        }
        if (data.getWorkPhone() != null) {
            output.writeString(27, data.getWorkPhone());
        }
        if (data.getOtherPhone() != null) {
            output.writeString(28, data.getOtherPhone());
        }
        if (data.getPersonalEmail() != null) {
            output.writeString(29, data.getPersonalEmail());
        }
        if (data.getWorkEmail() != null) {
            output.writeString(30, data.getWorkEmail());
        }
        if (data.getOtherEmail() != null) {
            output.writeString(31, data.getOtherEmail());
        }
        if (data.getPrimaryEmail() != null) {
            output.writeString(32, data.getPrimaryEmail());
        }
        if (data.getCompany() != null) {
            output.writeString(33, data.getCompany());
        }
        if (data.getCompanyWebsite() != null) {
            output.writeString(34, data.getCompanyWebsite());
        }
        if (data.getEmailBindingAlias() != null) {
            output.writeString(35, data.getEmailBindingAlias());
        }
        // Unknown fields are appended after field 35, so anything parsed from unrecognised tags is
        // written at the end of the message, wherever it appeared in the input.
        data.getUnknownFields().writeUnknownField(output);
    }

    /**
     * Sums the tag, length and value bytes of each field that writeTo would emit. Every condition
     * here must stay identical to its counterpart in writeTo, or the cached size will not match
     * the bytes written.
     */
    @Override
    public int getSerializedSize() {
        // A cached value other than -1 is returned at once, so the entity is measured only on the
        // first call.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // computeInt32Size counts the tag plus the varint. A status code of 150 costs 1 tag byte
        // plus 2 value bytes = 3, and a negative int32 takes 10 value bytes, so -1 costs 11.
        if (data.getStatusCode() != 0 || data.hasValue(1)) {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        if (data.getUserId() != 0 || data.hasValue(2)) {
            size += CodedOutputStream.computeInt32Size(2, data.getUserId());
        }
        // computeStringSize counts the tag, a length varint and the UTF-8 bytes: a uri of "abc"
        // costs 1 + 1 + 3 = 5 bytes, and an empty string costs 2.
        if (data.getUri() != null) {
            size += CodedOutputStream.computeStringSize(3, data.getUri());
        }
        if (data.getVersion() != null) {
            size += CodedOutputStream.computeStringSize(4, data.getVersion());
        }
        if (data.getRegisterEmail() != null) {
            size += CodedOutputStream.computeStringSize(5,
                    data.getRegisterEmail());
        }
        if (data.getSid() != null) {
            size += CodedOutputStream.computeStringSize(6, data.getSid());
        }
        if (data.getMobileNo() != null) {
            size += CodedOutputStream
                    .computeStringSize(7, data.getMobileNo());
        }
        if (data.getName() != null) {
            size += CodedOutputStream.computeStringSize(8, data.getName());
        }
        if (data.getNickName() != null) {
            size += CodedOutputStream.computeStringSize(9, data.getNickName());
        }
        if (data.getGender() != null) {
            size += CodedOutputStream.computeStringSize(10, data.getGender());
        }
        if (data.getImpresa() != null) {
            size += CodedOutputStream.computeStringSize(11, data.getImpresa());
        }
        if (data.getPortraitCrc() != null) {
            size += CodedOutputStream.computeStringSize(12,
                    data.getPortraitCrc());
        }
        if (data.getCarrier() != null) {
            size += CodedOutputStream.computeStringSize(13, data.getCarrier());
        }
        // Field 14's tag 112 still fits in one byte, so a carrierStatus of 5 costs 1 + 1 = 2
        // bytes.
        if (data.getCarrierStatus() != 0 || data.hasValue(14)) {
            size += CodedOutputStream.computeInt32Size(14,
                    data.getCarrierStatus());
        }
        if (data.getCarrierRegion() != null) {
            size += CodedOutputStream.computeStringSize(15,
                    data.getCarrierRegion());
        }
        // From field 16 on, the tag 128 needs two varint bytes, so a basicServiceStatus of 5 costs
        // 2 + 1 = 3 bytes.
        if (data.getBasicServiceStatus() != 0 || data.hasValue(16)) {
            size += CodedOutputStream.computeInt32Size(16,
                    data.getBasicServiceStatus());
        }
        if (data.getScoreLevel() != 0 || data.hasValue(17)) {
            size += CodedOutputStream.computeInt32Size(17,
                    data.getScoreLevel());
        }
        if (data.getBirthDate() != null) {
            size += CodedOutputStream.computeStringSize(18,
                    data.getBirthDate());
        }
        if (data.getBirthdayValid() != null) {
            size += CodedOutputStream.computeStringSize(19,
                    data.getBirthdayValid());
        }
        if (data.getUserRegion() != null) {
            size += CodedOutputStream.computeStringSize(20,
                    data.getUserRegion());
        }
        if (data.getProfile() != null) {
            size += CodedOutputStream.computeStringSize(21, data.getProfile());
        }
        if (data.getBloodType() != null) {
            size += CodedOutputStream.computeStringSize(22,
                    data.getBloodType());
        }
        if (data.getOccupation() != null) {
            size += CodedOutputStream
                    .computeStringSize(23, data.getOccupation());
        }
        if (data.getHobby() != null) {
            size += CodedOutputStream.computeStringSize(24, data.getHobby());
        }
        if (data.getJobTitle() != null) {
            size += CodedOutputStream.computeStringSize(25, data.getJobTitle());
        }
        if (data.getHomePhone() != null) {
            size += CodedOutputStream.computeStringSize(26, data.getHomePhone());
        }
        if (data.getWorkPhone() != null) {
            size += CodedOutputStream.computeStringSize(27, data.getWorkPhone());
        }
        if (data.getOtherPhone() != null) {
            size += CodedOutputStream
                    .computeStringSize(28, data.getOtherPhone());
        }
        if (data.getPersonalEmail() != null) {
            size += CodedOutputStream.computeStringSize(29,
                    data.getPersonalEmail());
        }
        if (data.getWorkEmail() != null) {
            size += CodedOutputStream.computeStringSize(30,
                    data.getWorkEmail());
        }
        if (data.getOtherEmail() != null) {
            size += CodedOutputStream
                    .computeStringSize(31, data.getOtherEmail());
        }
        if (data.getPrimaryEmail() != null) {
            size += CodedOutputStream.computeStringSize(32,
                    data.getPrimaryEmail());
        }
        if (data.getCompany() != null) {
            size += CodedOutputStream.computeStringSize(33, data.getCompany());
        }
        if (data.getCompanyWebsite() != null) {
            size += CodedOutputStream.computeStringSize(34,
                    data.getCompanyWebsite());
        }
        // Field 35's tag 282 also takes two bytes, so a one-character ASCII alias costs 2 + 1 + 1
        // = 4.
        if (data.getEmailBindingAlias() != null) {
            size += CodedOutputStream.computeStringSize(35,
                    data.getEmailBindingAlias());
        }
        // Unknown fields add their own serialized size, matching the writeUnknownField call at the
        // end of writeTo.
        size += data.getUnknownFields().getSerializedSize();
        // The total is cached here, so later calls, including the one writeTo makes, reuse it.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Returns true with nothing to check, so the exception branch at the top of writeTo is not
     * taken.
     */
    public boolean isInitialized() {
        // required field check
        return true;
    }
}
