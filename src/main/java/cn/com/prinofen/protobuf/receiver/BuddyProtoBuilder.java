/*
 * Reads and writes a Buddy in protobuf wire format, one case or branch per field from 1 to 19.
 * parseFrom decodes tags until it reaches 0 and sends any tag it does not know to the entity's
 * unknown fields. getSerializedSize adds up the per-field sizes and caches the total. writeTo uses
 * the same presence tests in the same order, then appends the unknown fields. Strings count as
 * present when non-null; ints count as present when non-zero or when hasValue reports the field as
 * set. As a result, the sizes counted and the bytes written cover the same set of fields.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BuddyProtoBuilder extends ProtoBuilder<Buddy>{

	/**
	 * Size cache, where -1 means not computed. It is filled once and never cleared, so later
	 * changes to the Buddy do not change the size this builder reports.
	 */
	private int memoizedSerializedSize = -1;
	public BuddyProtoBuilder(Buddy data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream inputStream) throws IOException {
		
		// Loops until tag 0. Each read consumes one field, so the fields can arrive in any order,
		// and a repeated field keeps its last value.
		while(true){
			int tag = inputStream.readTag();
			switch(tag){		
				case 0:
					return;
				// Unknown tags are kept instead of dropped, so that writeTo can re-emit them.
				default:{
					data.getUnknownFields().parseUnknownField(tag, inputStream);
					break;
				}
				// Tags ending in wire type 2 (10, 26, 34 and so on) carry strings; tags ending in
				// 0 (16, 56, 80, 120, 136) carry varint int32 values.
				case 10:
					// Marks field 1 as seen before setting it; the same call appears in every case
					// with that case's field number.
					data.putSerializationFieldTag(1);
					data.setAction(inputStream.readString());
					break;
				case 16:
					data.putSerializationFieldTag(2);
					data.setUserId(inputStream.readInt32());
					break;
				case 26:
					data.putSerializationFieldTag(3);
					data.setLocalName(inputStream.readString());
					break;
				case 34:
					data.putSerializationFieldTag(4);
					data.setNickName(inputStream.readString());
					break;
				case 42:
					data.putSerializationFieldTag(5);
					data.setImpresa(inputStream.readString());
					break;
				case 50:
					data.putSerializationFieldTag(6);
					data.setPortraitCrc(inputStream.readString());
					break;
				case 56:
					data.putSerializationFieldTag(7);
					data.setSid(inputStream.readInt32());
					break;
				case 66:
					data.putSerializationFieldTag(8);
					data.setContactListId(inputStream.readString());
					break;
				case 74:
					data.putSerializationFieldTag(9);
					data.setMobileNo(inputStream.readString());
					break;
				case 80:
					data.putSerializationFieldTag(10);
					data.setPersonalVersion(inputStream.readInt32());
					break;
				case 90:
					data.putSerializationFieldTag(11);
					data.setUri(inputStream.readString());
					break;
				case 98:
					data.putSerializationFieldTag(12);
					data.setRelationStatus(inputStream.readString());
					break;
				case 106:
					data.putSerializationFieldTag(13);
					data.setSmsOnlineStatus(inputStream.readString());
					break;
				case 114:
                    data.putSerializationFieldTag(14);
                    data.setCarrier(inputStream.readString());
                    break;
				case 120:
					data.putSerializationFieldTag(15);
					data.setCarrierStatus(inputStream.readInt32());
					break;
				// From field 16 on, the tag itself exceeds 127: 16 << 3 | 2 = 130, which is
				// encoded as a two-byte varint.
				case 130:
                    data.putSerializationFieldTag(16);
                    data.setPremission(inputStream.readString());
                    break;
                case 136:
                    data.putSerializationFieldTag(17);
                    data.setScoreLevel(inputStream.readInt32());
                    break;
                case 146:
                    data.putSerializationFieldTag(18);
                    data.setBasicServiceStatus(inputStream.readString());
                    break;
                case 154:
                    data.putSerializationFieldTag(19);
                    data.setServices(inputStream.readString());
                    break;
               }
		}
	}

	@Override
	public void writeTo(CodedOutputStream outputStream) throws IOException {
		if(!this.isInitialized()){
			throw new RuntimeException("required field is null,so stop write.");
		}
		
		// Computes and caches the size before writing; the returned value is not used here.
		getSerializedSize();
		
		if(data.getAction()!=null){
			outputStream.writeString(1, data.getAction());
		}
		// An int of 0 is skipped unless hasValue(2) is true, so an unset field adds no bytes,
		// while one marked as set is written even when its value is 0.
		if(data.getUserId()!=0||data.hasValue(2)){
			outputStream.writeInt32(2, data.getUserId());
		}
		if(data.getLocalName()!=null){
			outputStream.writeString(3, data.getLocalName());
		}
		if(data.getNickName()!=null){
			outputStream.writeString(4, data.getNickName());
		}
		if(data.getImpresa()!=null){
			outputStream.writeString(5, data.getImpresa());
		}
		if(data.getPortraitCrc()!=null){
			outputStream.writeString(6, data.getPortraitCrc());
		}
		if(data.getSid()!=0||data.hasValue(7)){
			outputStream.writeInt32(7, data.getSid());
		}
		if(data.getContactListId()!=null){
			outputStream.writeString(8, data.getContactListId());
		}
		if(data.getMobileNo()!=null){
			outputStream.writeString(9, data.getMobileNo());
		}
		if(data.getPersonalVersion()!=0||data.hasValue(10)){
			outputStream.writeInt32(10, data.getPersonalVersion());
		}
		if(data.getUri()!=null){
			outputStream.writeString(11, data.getUri());
		}
		if(data.getRelationStatus()!=null){
			outputStream.writeString(12, data.getRelationStatus());
		}
		if(data.getSmsOnlineStatus()!=null){
			outputStream.writeString(13, data.getSmsOnlineStatus());
		}
		if (data.getCarrier() != null) {
            outputStream.writeString(14, data.getCarrier());
        }
		if(data.getCarrierStatus()!=0||data.hasValue(15)){
			outputStream.writeInt32(15, data.getCarrierStatus());
		}
		if (data.getPremission() != null) {
            outputStream.writeString(16, data.getPremission());
        }
		if(data.getScoreLevel()!=0||data.hasValue(17)){
            outputStream.writeInt32(17, data.getScoreLevel());
        }
		if (data.getBasicServiceStatus() != null) {
            outputStream.writeString(18, data.getBasicServiceStatus());
        }
		if (data.getServices() != null) {
            outputStream.writeString(19, data.getServices());
        }
		
		// Unknown fields go last, after all known fields, whatever order they first arrived in.
		data.getUnknownFields().writeUnknownField(outputStream);
		
	}

	@Override
	public int getSerializedSize() {
		int contentSize = this.memoizedSerializedSize;
		int k;
		// Example: action "add" alone gives 1 tag byte + 1 length byte + 3 text bytes = 5; adding
		// userId 5 adds 1 tag byte + 1 varint byte, for a total of 7.
		if(contentSize==-1){
			contentSize = 0;

			if(data.getAction()!=null){
				k = CodedOutputStream.computeStringSize(1, data.getAction());
				contentSize+=k;
			}
			if(data.getUserId()!=0||data.hasValue(2)){
				k = CodedOutputStream.computeInt32Size(2, data.getUserId());
				contentSize+=k;
			}
			if(data.getLocalName()!=null){
				k = CodedOutputStream.computeStringSize(3, data.getLocalName());
				contentSize+=k;
			}
			if(data.getNickName()!=null){
				k = CodedOutputStream.computeStringSize(4, data.getNickName());
				contentSize+=k;
			}
			if(data.getImpresa()!=null){
				k = CodedOutputStream.computeStringSize(5, data.getImpresa());
				contentSize+=k;
			}
			if(data.getPortraitCrc()!=null){
				k = CodedOutputStream.computeStringSize(6, data.getPortraitCrc());
				contentSize+=k;
			}
			if(data.getSid()!=0||data.hasValue(7)){
				k = CodedOutputStream.computeInt32Size(7, data.getSid());
				contentSize+=k;
			}
			if(data.getContactListId()!=null){
				k = CodedOutputStream.computeStringSize(8, data.getContactListId());
				contentSize+=k;
			}
			if(data.getMobileNo()!=null){
				k = CodedOutputStream.computeStringSize(9, data.getMobileNo());
				contentSize+=k;
			}
			if(data.getPersonalVersion()!=0||data.hasValue(10)){
				k = CodedOutputStream.computeInt32Size(10, data.getPersonalVersion());
				contentSize+=k;
			}
			if(data.getUri()!=null){
				k = CodedOutputStream.computeStringSize(11, data.getUri());
				contentSize+=k;
			}
			if(data.getRelationStatus()!=null){
				k = CodedOutputStream.computeStringSize(12, data.getRelationStatus());
				contentSize+=k;
			}
			if(data.getSmsOnlineStatus()!=null){
				k = CodedOutputStream.computeStringSize(13, data.getSmsOnlineStatus());
				contentSize+=k;
			}
			if (data.getCarrier() != null) {
                k = CodedOutputStream.computeStringSize(14, data.getCarrier());
                contentSize += k; 
            }
			if(data.getCarrierStatus()!=0||data.hasValue(15)){
				k = CodedOutputStream.computeInt32Size(15, data.getCarrierStatus());
				contentSize+=k;
			}
			if (data.getPremission() != null) {
                k = CodedOutputStream.computeStringSize(16, data.getPremission());
                contentSize += k; 
            }
			if(data.getScoreLevel()!=0||data.hasValue(17)){
                k = CodedOutputStream.computeInt32Size(17, data.getScoreLevel());
                contentSize += k;
            }
			if (data.getBasicServiceStatus() != null) {
                k = CodedOutputStream.computeStringSize(18, data.getBasicServiceStatus());
                contentSize += k; 
            }
			if (data.getServices() != null) {
                k = CodedOutputStream.computeStringSize(19, data.getServices());
                contentSize += k; 
            }
			
			// Includes the kept unknown fields so the total matches what writeTo emits.
			contentSize += data.getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = contentSize;
		}
		return contentSize;
	}

	/**
	 * Always returns true, so the check at the start of writeTo passes for every Buddy.
	 */
	public boolean isInitialized() {
		return true;
	}

}
