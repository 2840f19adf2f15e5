/*
 * Converts an invitation entity to and from the protobuf wire format. parseFrom reads tags until
 * it gets 0 and passes each known one to a setter, recording the field number as it goes.
 * getSerializedSize adds up the encoded sizes of the same fields and caches the total. writeTo
 * calls getSerializedSize first, then writes fields 1 to 11 in number order and finally the
 * unknown fields; all three methods act on the one entity given to the constructor.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BNInviteJoinGroupV5ReqArgsProtoBuilder extends
		ProtoBuilder<BNInviteJoinGroupV5ReqArgs> {
	// Holds the cached result of getSerializedSize, with -1 meaning it has not been computed yet.
	// Once set it is never reset, so every field of the entity should hold its final value before
	// the first size or write call.
	private int memoizedSerializedSize = -1;

	public BNInviteJoinGroupV5ReqArgsProtoBuilder(BNInviteJoinGroupV5ReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		
		for(;;){
			
			// Each tag is the field number shifted left three bits plus the wire type, e.g. 10 =
			// 1<<3 | 2 for string field 1 and 32 = 4<<3 | 0 for varint field 4.
			int tag = input.readTag();
			switch (tag){
			// A tag of 0 ends the message, and the method returns with whatever fields it has seen
			// so far.
			case 0:
				return;
			case 10: {
				// Records that field 1 arrived, before the value itself is stored.
				data.putSerializationFieldTag(1);
				data.setType(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setGroupUri(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setGroupName(input.readString());
				break;
			}
			case 32: {
				data.putSerializationFieldTag(4);
				data.setGroupCategory((java.lang.Integer)input.readInt32());
				break;
			}
			case 42: {
				data.putSerializationFieldTag(5);
				data.setGroupIntroduce(input.readString());
				break;
			}
			case 48: {
				data.putSerializationFieldTag(6);
				data.setGroupCurrentMemberCount((java.lang.Integer)input.readInt32());
				break;
			}
			case 56: {
				data.putSerializationFieldTag(7);
				data.setGroupLimitMemberCount((java.lang.Integer)input.readInt32());
				break;
			}
			case 64: {
				data.putSerializationFieldTag(8);
				data.setGroupValidType((java.lang.Integer)input.readInt32());
				break;
			}
			case 74: {
				data.putSerializationFieldTag(9);
				data.setInviterUri(input.readString());
				break;
			}
			case 82: {
				data.putSerializationFieldTag(10);
				data.setInviterNickname(input.readString());
				break;
			}
			case 90: {
				data.putSerializationFieldTag(11);
				data.setGroupGetPortraitHds(input.readString());
				break;
			}
			// Any other tag is kept in the entity's unknown fields so writeTo can write it out
			// again; this includes a known field number with an unexpected wire type, whose tag
			// differs from the cases above. As the last case it leaves the switch without a break.
			default: {
				data.getUnknownFields().parseUnknownField(tag,input);
			}
			}
		}
		
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		// isInitialized returns true in this builder, so this check never throws.
		if(!isInitialized())throw new RuntimeException("required field is null,so stop write.");
		// Fills the size cache before any bytes are written; the value it returns is not used
		// here.
		getSerializedSize();
		// A string field is written whenever it is non-null, so an empty string is still written.
		if(data.getType()==null){
		}else{
			output.writeString(1,data.getType());
		}
		if(data.getGroupUri()==null){
		}else{
			output.writeString(2,data.getGroupUri());
		}
		if(data.getGroupName()==null){
		}else{
			output.writeString(3,data.getGroupName());
		}
		// A zero int is skipped unless hasValue reports field 4 as set, in which case 0 is written
		// like any other value.
		if(data.getGroupCategory()==0 && !data.hasValue(4)){
		}else{
			output.writeInt32(4,data.getGroupCategory());
		}
		if(data.getGroupIntroduce()==null){
		}else{
			output.writeString(5,data.getGroupIntroduce());
		}
		if(data.getGroupCurrentMemberCount()==0 && !data.hasValue(6)){
		}else{
			output.writeInt32(6,data.getGroupCurrentMemberCount());
		}
		if(data.getGroupLimitMemberCount()==0 && !data.hasValue(7)){
		}else{
			output.writeInt32(7,data.getGroupLimitMemberCount());
		}
		if(data.getGroupValidType()==0 && !data.hasValue(8)){
		}else{
			output.writeInt32(8,data.getGroupValidType());
		}
		if(data.getInviterUri()==null){
		}else{
			output.writeString(9,data.getInviterUri());
		}
		if(data.getInviterNickname()==null){
		}else{
			output.writeString(10,data.getInviterNickname());
		}
		if(data.getGroupGetPortraitHds() == null){
			
		} else {
			output.writeString(11, data.getGroupGetPortraitHds());
		}
		// Unknown fields kept from parsing are written last, after field 11.
		data.getUnknownFields().writeUnknownField(output);
	}
	@Override
	public int getSerializedSize() {
		// Returns the cached total when there is one, so a second call does not scan the entity
		// again.
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;

		if(data.getType()==null){
				}else{
			size += CodedOutputStream.computeStringSize(1, data.getType());
		}
		if(data.getGroupUri()==null){
				}else{
			size += CodedOutputStream.computeStringSize(2, data.getGroupUri());
		}
		if(data.getGroupName()==null){
				}else{
			size += CodedOutputStream.computeStringSize(3, data.getGroupName());
		}
		// Uses the same skip rule as writeTo, so the computed size matches the bytes that get
		// written.
		if(data.getGroupCategory()==0 && !data.hasValue(4)){
				}else{
			size += CodedOutputStream.computeInt32Size(4, data.getGroupCategory());
		}
		if(data.getGroupIntroduce()==null){
				}else{
			size += CodedOutputStream.computeStringSize(5, data.getGroupIntroduce());
		}
		if(data.getGroupCurrentMemberCount()==0 && !data.hasValue(6)){
				}else{
			size += CodedOutputStream.computeInt32Size(6, data.getGroupCurrentMemberCount());
		}
		if(data.getGroupLimitMemberCount()==0 && !data.hasValue(7)){
				}else{
			size += CodedOutputStream.computeInt32Size(7, data.getGroupLimitMemberCount());
		}
		if(data.getGroupValidType()==0 && !data.hasValue(8)){
				}else{
			size += CodedOutputStream.computeInt32Size(8, data.getGroupValidType());
		}
		if(data.getInviterUri()==null){
				}else{
			size += CodedOutputStream.computeStringSize(9, data.getInviterUri());
		}
		if(data.getInviterNickname()==null){
				}else{
			size += CodedOutputStream.computeStringSize(10, data.getInviterNickname());
		}
		if(data.getGroupGetPortraitHds() == null){
		} else {
			size += CodedOutputStream.computeStringSize(11, data.getGroupGetPortraitHds());
		}
		// Adds the bytes of the kept unknown fields, matching the last step of writeTo.
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
	
	public boolean isInitialized() {
		return true;
	}
}
