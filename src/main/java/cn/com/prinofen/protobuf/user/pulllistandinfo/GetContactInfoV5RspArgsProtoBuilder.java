/*
 * Converts a GetContactInfoV5RspArgs entity to and from the protobuf wire format across
 * thirty-five numbered fields. Fields 1, 2, 14, 16 and 17 are int32, and all the others are
 * strings. parseFrom reads tags until it gets a 0 and routes each known tag to a setter on data,
 * keeping anything else in the entity's unknown-field set. writeTo first fills the size cache
 * through getSerializedSize, then writes the same fields under the same conditions that
 * getSerializedSize counts, and finally writes the unknown fields. Those two methods must be
 * changed together, or the cached size will not match the bytes actually written.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

/**
 * One builder is bound to the entity passed to its constructor: parsing writes into that entity
 * and writing reads from it.
 */
public class GetContactInfoV5RspArgsProtoBuilder extends ProtoBuilder<GetContactInfoV5RspArgs> {
	
	/**
	 * Holds the encoded length, with -1 meaning it has not been computed yet. Nothing in this
	 * class resets it, so after the first getSerializedSize call any later change to data is not
	 * reflected in the cached value.
	 */
	@SuppressWarnings("unused")
	private int memoizedSerializedSize = -1;

	public GetContactInfoV5RspArgsProtoBuilder(GetContactInfoV5RspArgs data) {
		super(data);
	}

	/**
	 * Fields are accepted in whatever order they arrive. Each tag is the field number shifted left
	 * three bits plus the wire type, so 8 is field 1 as a varint and 26 is field 3 as a
	 * length-delimited string. A scalar field that appears twice keeps its last value, because
	 * each case simply calls the setter again.
	 */
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true)
		{
			int tag = input.readTag();
			switch (tag)
			{
				// A tag of 0 is treated as the end of the message and leaves the loop.
				case 0:
					return;
				// Java matches cases by value, so putting default first does not hide the numbered
				// cases below. Tags with no case land here, including a known field number sent
				// with a different wire type, such as field 1 arriving as tag 10. They are stored
				// so that writeTo can emit them again.
				default:
				{
					data.getUnknownFields().parseUnknownField(tag, input);
					break;
				}
				case 8:
				{
					// Each case records its field number on the entity before storing the value,
					// and every field below follows the same pattern with its own number.
					data.putSerializationFieldTag(1);
					data.setStatusCode(input.readInt32());
					break;
				}
				case 16:
				{
					data.putSerializationFieldTag(2);
					data.setUserId(input.readInt32());
					break;
				}
				case 26:
				{
					data.putSerializationFieldTag(3);
					data.setUri(input.readString());
					break;
				}
				case 34:
				{
					data.putSerializationFieldTag(4);
					data.setVersion(input.readString());
					break;
				}
				case 42:
				{
					data.putSerializationFieldTag(5);
					data.setRegisterEmail(input.readString());
					break;
				}
				case 50:
				{
					data.putSerializationFieldTag(6);
					data.setSid(input.readString());
					break;
				}
				case 58:
				{
					data.putSerializationFieldTag(7);
					data.setMobileNo(input.readString());
					break;
				}
				case 66:
				{
					data.putSerializationFieldTag(8);
					data.setName(input.readString());
					break;
				}
				case 74:
				{
					data.putSerializationFieldTag(9);
					data.setNickName(input.readString());
					break;
				}
				case 82:
				{
					data.putSerializationFieldTag(10);
					data.setGender(input.readString());
					break;
				}
				case 90:
				{
					data.putSerializationFieldTag(11);
					data.setImpresa(input.readString());
					break;
				}
				case 98:
				{
					data.putSerializationFieldTag(12);
					data.setPortraitCrc(input.readString());
					break;
				}
				case 106:
				{
					data.putSerializationFieldTag(13);
					data.setCarrier(input.readString());
					break;
				}
				case 112:
				{
					// Field 14 is an int32 among string fields: tag 112 is 14 shifted left three
					// bits with wire type 0, whereas a string at 14 would have been tag 114.
					data.putSerializationFieldTag(14);
					data.setCarrierStatus(input.readInt32());
					break;
				}
				case 122:
				{
					data.putSerializationFieldTag(15);
					data.setCarrierRegion(input.readString());
					break;
				}
				case 128:
				{
					// From field 16 on, the tag no longer fits in seven bits, so it takes two
					// bytes on the wire; tag 128 is field 16 with wire type 0.
					data.putSerializationFieldTag(16);
					data.setBasicServiceStatus(input.readInt32());
					break;
				}
				case 136:
				{
					data.putSerializationFieldTag(17);
					data.setScoreLevel(input.readInt32());
					break;
				}
				case 146:
				{
					data.putSerializationFieldTag(18);
					data.setBirthDate(input.readString());
					break;
				}
				case 154:
				{
					data.putSerializationFieldTag(19);
					data.setBirthdayValid(input.readString());
					break;
				}
				case 162:
				{
					data.putSerializationFieldTag(20);
					data.setUserRegion(input.readString());
					break;
				}
				case 170:
				{
					data.putSerializationFieldTag(21);
					data.setProfile(input.readString());
					break;
				}
				case 178:
				{
					data.putSerializationFieldTag(22);
					data.setBloodType(input.readString());
					break;
				}
				case 186:
				{
					data.putSerializationFieldTag(23);
					data.setOccupation(input.readString());
					break;
				}
				case 194:
				{
					data.putSerializationFieldTag(24);
					data.setHobby(input.readString());
					break;
				}
				case 202:
				{
					data.putSerializationFieldTag(25);
					data.setJobTitle(input.readString());
					break;
				}
				case 210:
				{
					data.putSerializationFieldTag(26);
					data.setHomePhone(input.readString());
					break;
				}
				case 218:
				{
					data.putSerializationFieldTag(27);
					data.setWorkPhone(input.readString());
					break;
				}
				case 226:
				{
					data.putSerializationFieldTag(28);
					data.setOtherPhone(input.readString());
					break;
				}
				case 234:
				{
					data.putSerializationFieldTag(29);
					data.setPersonalEmail(input.readString());
					break;
				}
				case 242:
				{
					data.putSerializationFieldTag(30);
					data.setWorkEmail(input.readString());
					break;
				}
				case 250:
				{
					data.putSerializationFieldTag(31);
					data.setOtherEmail(input.readString());
					break;
				}
				case 258:
				{
					data.putSerializationFieldTag(32);
					data.setPrimaryEmail(input.readString());
					break;
				}
				case 266:
				{
					data.putSerializationFieldTag(33);
					data.setCompany(input.readString());
					break;
				}
				case 274:
				{
					data.putSerializationFieldTag(34);
					data.setCompanyWebsite(input.readString());
					break;
				}
				case 282:
				{
					data.putSerializationFieldTag(35);
					data.setEmailBindingAlias(input.readString());
					break;
				}
			}
		}
	}

	/**
	 * Each int32 field is written when it is nonzero or when hasValue reports its field number, so
	 * a plain zero is left out. Each string field is written whenever it is non-null, so an empty
	 * string is still sent.
	 */
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException("required field is null,so stop write.");
		
		// Fills the size cache before any bytes are written; the returned value is not used here.
		getSerializedSize();
		
		if (data.getStatusCode() != 0 || data.hasValue(1))
		{
			output.writeInt32(1, data.getStatusCode());
		}
		if (data.getUserId() != 0 || data.hasValue(2))
		{
			output.writeInt32(2, data.getUserId());
		}
		if (data.getUri() != null)
		{
			output.writeString(3, data.getUri());
		}
		if (data.getVersion() != null)
		{
			output.writeString(4, data.getVersion());
		}
		if (data.getRegisterEmail() != null)
		{
			output.writeString(5, data.getRegisterEmail());
		}
		if (data.getSid() != null)
		{
			output.writeString(6, data.getSid());
		}
		if (data.getMobileNo() != null)
		{
			output.writeString(7, data.getMobileNo());
		}
		if (data.getName() != null)
		{
			output.writeString(8, data.getName());
		}
		if (data.getNickName() != null)
		{
			output.writeString(9, data.getNickName());
		}
		if (data.getGender() != null)
		{
			output.writeString(10, data.getGender());
		}
		if (data.getImpresa() != null)
		{
			output.writeString(11, data.getImpresa());
		}
		if (data.getPortraitCrc() != null)
		{
			output.writeString(12, data.getPortraitCrc());
		}
		if (data.getCarrier() != null)
		{
			output.writeString(13, data.getCarrier());
		}
		if (data.getCarrierStatus() != 0 || data.hasValue(14))
		{
			output.writeInt32(14, data.getCarrierStatus());
		}
		if (data.getCarrierRegion() != null)
		{
			output.writeString(15, data.getCarrierRegion());
		}
		if (data.getBasicServiceStatus() != 0 || data.hasValue(16))
		{
			output.writeInt32(16, data.getBasicServiceStatus());
		}
		if (data.getScoreLevel() != 0 || data.hasValue(17))
		{
			output.writeInt32(17, data.getScoreLevel());
		}
		if (data.getBirthDate() != null)
		{
			output.writeString(18, data.getBirthDate());
		}
		if (data.getBirthdayValid() != null)
		{
			output.writeString(19, data.getBirthdayValid());
		}
		if (data.getUserRegion() != null)
		{
			output.writeString(20, data.getUserRegion());
		}
		if (data.getProfile() != null)
		{
			output.writeString(21, data.getProfile());
		}
		if (data.getBloodType() != null)
		{
			output.writeString(22, data.getBloodType());
		}
		if (data.getOccupation() != null)
		{
			output.writeString(23, data.getOccupation());
		}
		if (data.getHobby() != null)
		{
			output.writeString(24, data.getHobby());
		}
		if (data.getJobTitle() != null)
		{
			output.writeString(25, data.getJobTitle());
		}
		if (data.getHomePhone() != null)
		{
			output.writeString(26, data.getHomePhone());
		}
		if (data.getWorkPhone() != null)
		{
			output.writeString(27, data.getWorkPhone());
		}
		if (data.getOtherPhone() != null)
		{
			output.writeString(28, data.getOtherPhone());
		}
		if (data.getPersonalEmail() != null)
		{
			output.writeString(29, data.getPersonalEmail());
		}
		if (data.getWorkEmail() != null)
		{
			output.writeString(30, data.getWorkEmail());
		}
		if (data.getOtherEmail() != null)
		{
			output.writeString(31, data.getOtherEmail());
		}
		if (data.getPrimaryEmail() != null)
		{
			output.writeString(32, data.getPrimaryEmail());
		}
		if (data.getCompany() != null)
		{
			output.writeString(33, data.getCompany());
		}
		if (data.getCompanyWebsite() != null)
		{
			output.writeString(34, data.getCompanyWebsite());
		}
		if (data.getEmailBindingAlias() != null)
		{
			output.writeString(35, data.getEmailBindingAlias());
		}
		
		// Unknown fields kept by parseFrom are written after all known fields. Unrecognized data
		// therefore survives a parse-and-write round trip, although its original position among
		// the fields is not kept.
		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * No field is treated as required, so every entity counts as ready to write.
	 */
	public boolean isInitialized() {
		return true;
	}

	/**
	 * Adds up the encoded size of every field that writeTo would emit, using exactly the same
	 * conditions, then adds the unknown fields and caches the total.
	 */
	@Override
	public int getSerializedSize() {
		// Any cached value other than -1 is returned at once, without reading data.
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;
		size = 0;
		
		if (data.getStatusCode() != 0 || data.hasValue(1))
		{
			// For a statusCode of 200 this adds 3 bytes: one tag byte plus a two-byte varint,
			// because 200 is larger than 127.
			size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
		}
		if (data.getUserId() != 0 || data.hasValue(2))
		{
			size += CodedOutputStream.computeInt32Size(2, data.getUserId());
		}
		if (data.getUri() != null)
		{
			// For a uri of "abc" this adds 5 bytes: one tag byte, one length byte and three bytes
			// of UTF-8.
			size += CodedOutputStream.computeStringSize(3, data.getUri());
		}
		if (data.getVersion() != null)
		{
			size += CodedOutputStream.computeStringSize(4, data.getVersion());
		}
		if (data.getRegisterEmail() != null)
		{
			size += CodedOutputStream.computeStringSize(5, data.getRegisterEmail());
		}
		if (data.getSid() != null)
		{
			size += CodedOutputStream.computeStringSize(6, data.getSid());
		}
		if (data.getMobileNo() != null)
		{
			size += CodedOutputStream.computeStringSize(7, data.getMobileNo());
		}
		if (data.getName() != null)
		{
			size += CodedOutputStream.computeStringSize(8, data.getName());
		}
		if (data.getNickName() != null)
		{
			size += CodedOutputStream.computeStringSize(9, data.getNickName());
		}
		if (data.getGender() != null)
		{
			size += CodedOutputStream.computeStringSize(10, data.getGender());
		}
		if (data.getImpresa() != null)
		{
			size += CodedOutputStream.computeStringSize(11, data.getImpresa());
		}
		if (data.getPortraitCrc() != null)
		{
			size += CodedOutputStream.computeStringSize(12, data.getPortraitCrc());
		}
		if (data.getCarrier() != null)
		{
			size += CodedOutputStream.computeStringSize(13, data.getCarrier());
		}
		if (data.getCarrierStatus() != 0 || data.hasValue(14))
		{
			size += CodedOutputStream.computeInt32Size(14, data.getCarrierStatus());
		}
		if (data.getCarrierRegion() != null)
		{
			size += CodedOutputStream.computeStringSize(15, data.getCarrierRegion());
		}
		if (data.getBasicServiceStatus() != 0 || data.hasValue(16))
		{
			// Fields 16 and above need two tag bytes, so a basicServiceStatus of 5 adds 3 bytes.
			size += CodedOutputStream.computeInt32Size(16, data.getBasicServiceStatus());
		}
		if (data.getScoreLevel() != 0 || data.hasValue(17))
		{
			size += CodedOutputStream.computeInt32Size(17, data.getScoreLevel());
		}
		if (data.getBirthDate() != null)
		{
			size += CodedOutputStream.computeStringSize(18, data.getBirthDate());
		}
		if (data.getBirthdayValid() != null)
		{
			size += CodedOutputStream.computeStringSize(19, data.getBirthdayValid());
		}
		if (data.getUserRegion() != null)
		{
			size += CodedOutputStream.computeStringSize(20, data.getUserRegion());
		}
		if (data.getProfile() != null)
		{
			size += CodedOutputStream.computeStringSize(21, data.getProfile());
		}
		if (data.getBloodType() != null)
		{
			size += CodedOutputStream.computeStringSize(22, data.getBloodType());
		}
		if (data.getOccupation() != null)
		{
			size += CodedOutputStream.computeStringSize(23, data.getOccupation());
		}
		if (data.getHobby() != null)
		{
			size += CodedOutputStream.computeStringSize(24, data.getHobby());
		}
		if (data.getJobTitle() != null)
		{
			size += CodedOutputStream.computeStringSize(25, data.getJobTitle());
		}
		if (data.getHomePhone() != null)
		{
			size += CodedOutputStream.computeStringSize(26, data.getHomePhone());
		}
		if (data.getWorkPhone() != null)
		{
			size += CodedOutputStream.computeStringSize(27, data.getWorkPhone());
		}
		if (data.getOtherPhone() != null)
		{
			size += CodedOutputStream.computeStringSize(28, data.getOtherPhone());
		}
		if (data.getPersonalEmail() != null)
		{
			size += CodedOutputStream.computeStringSize(29, data.getPersonalEmail());
		}
		if (data.getWorkEmail() != null)
		{
			size += CodedOutputStream.computeStringSize(30, data.getWorkEmail());
		}
		if (data.getOtherEmail() != null)
		{
			size += CodedOutputStream.computeStringSize(31, data.getOtherEmail());
		}
		if (data.getPrimaryEmail() != null)
		{
			size += CodedOutputStream.computeStringSize(32, data.getPrimaryEmail());
		}
		if (data.getCompany() != null)
		{
			size += CodedOutputStream.computeStringSize(33, data.getCompany());
		}
		if (data.getCompanyWebsite() != null)
		{
			size += CodedOutputStream.computeStringSize(34, data.getCompanyWebsite());
		}
		if (data.getEmailBindingAlias() != null)
		{
			size += CodedOutputStream.computeStringSize(35, data.getEmailBindingAlias());
		}
		
		// Unknown fields are counted last, matching where writeTo places them.
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
