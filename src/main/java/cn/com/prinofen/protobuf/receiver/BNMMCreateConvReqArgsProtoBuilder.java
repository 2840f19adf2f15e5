/*
 * Converts a create-conversation entity to and from the protobuf wire format. parseFrom passes
 * tags 10 to 42 to the five string setters and appends each tag-48 varint to the id list.
 * getSerializedSize adds up and caches the sizes of the same fields. writeTo fills that cache
 * first, then writes fields 1 to 6 in order and the unknown fields last.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class BNMMCreateConvReqArgsProtoBuilder extends
		ProtoBuilder<BNMMCreateConvReqArgs> {
	// Stays -1 until getSerializedSize runs and is never reset after that, so later changes to the
	// entity do not show up in the cached size.
	private int memoizedSerializedSize = -1;

	public BNMMCreateConvReqArgsProtoBuilder(BNMMCreateConvReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		
		for(;;){
			
			int tag = input.readTag();
			switch (tag){
			case 0:
				return;
			case 10: {
				data.putSerializationFieldTag(1);
				data.setAudioType(input.readString());
				break;
			}
			case 18: {
				data.putSerializationFieldTag(2);
				data.setBitRate(input.readString());
				break;
			}
			case 26: {
				data.putSerializationFieldTag(3);
				data.setDatetime(input.readString());
				break;
			}
			case 34: {
				data.putSerializationFieldTag(4);
				data.setAudioChannel(input.readString());
				break;
			}
			case 42: {
				data.putSerializationFieldTag(5);
				data.setConvId(input.readString());
				break;
			}
			// Field 6 arrives as unpacked varints, one tag 48 per id, so each occurrence adds one
			// element rather than replacing the list.
			case 48: {
				data.putSerializationFieldTag(6);
				List<Integer> toUserIds = data.getToUserIds();
				// Creates the list on first use and stores it on the entity, so later ids are
				// added to the same list; if a caller already set a list, new ids are appended to
				// it.
				if(toUserIds == null){
					toUserIds = new ArrayList<Integer>();
					data.setToUserIds(toUserIds);
				}
				Integer userId;
				userId = input.readInt32();
				if(userId != null){
					toUserIds.add(userId);
				}
				break;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag,input);
			}
			}
		}
		
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized())throw new RuntimeException("required field is null,so stop write.");
		getSerializedSize();
		if(data.getAudioType()==null){
		}else{
			output.writeString(1,data.getAudioType());
		}
		if(data.getBitRate()==null){
		}else{
			output.writeString(2,data.getBitRate());
		}
		if(data.getDatetime()==null){
		}else{
			output.writeString(3,data.getDatetime());
		}
		if(data.getAudioChannel()==null){
		}else{
			output.writeString(4,data.getAudioChannel());
		}
		if(data.getConvId()==null){
		}else{
			output.writeString(5,data.getConvId());
		}
		// Writes one field-6 entry per id and skips null elements; e.g. [5, null, 7] produces two
		// entries, 5 and 7, and an empty list produces none.
		if(data.getToUserIds()==null){
		}else{
		    List<Integer> list = data.getToUserIds();
		    for(Integer rst:list){
		        if(rst == null)
                    continue;
				output.writeInt32(6,rst);
			}
		}
		data.getUnknownFields().writeUnknownField(output);
	}
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;

		if(data.getAudioType()==null){
				}else{
			size += CodedOutputStream.computeStringSize(1, data.getAudioType());
		}
		if(data.getBitRate()==null){
				}else{
			size += CodedOutputStream.computeStringSize(2, data.getBitRate());
		}
		if(data.getDatetime()==null){
				}else{
			size += CodedOutputStream.computeStringSize(3, data.getDatetime());
		}
		if(data.getAudioChannel()==null){
				}else{
			size += CodedOutputStream.computeStringSize(4, data.getAudioChannel());
		}
		if(data.getConvId()==null){
				}else{
			size += CodedOutputStream.computeStringSize(5, data.getConvId());
		}
		if(data.getToUserIds()==null){
				}else{
				List<Integer> list = data.getToUserIds();
				// Skips nulls exactly as writeTo does, so the size matches the bytes that get
				// written.
				for(Integer rst:list){
					if(rst == null)
						continue;
					size += CodedOutputStream.computeInt32Size(6, rst);
				}
		}
		// Adds the unknown fields kept from parsing, which writeTo writes last.
		size += data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
	
	public boolean isInitialized() {
		return true;
	}
}
