/*
 * Reads and writes the invite-join approval result in protobuf wire format for a
 * BNApproveInviteJoinResultV5ReqArgs. parseFrom consumes tags until tag 0, setting each field and
 * recording its number with putSerializationFieldTag. writeTo emits fields 1 to 7 in order, then
 * the unknown fields kept from parsing. getSerializedSize repeats writeTo's conditions and caches
 * the sum, and writeTo calls it first so the cache is filled before any output.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNApproveInviteJoinResultV5ReqArgsProtoBuilder extends ProtoBuilder<BNApproveInviteJoinResultV5ReqArgs> {
	/**
	 * -1 marks the size as not computed; after the first call, the cached value is returned even
	 * if the entity changes.
	 */
	private int memoizedSerializedSize = -1;
	public BNApproveInviteJoinResultV5ReqArgsProtoBuilder(BNApproveInviteJoinResultV5ReqArgs t) {
		super(t);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Field 1 with wire type 2 gives 1 << 3 | 2 = 0x0a. Field 2 below is the only
                // varint, at 2 << 3 | 0 = 0x10, and fields 3 to 7 are strings; for example, 7 << 3
                // | 2 = 0x3a.
                case 0x000a: {
                	data.putSerializationFieldTag(1);
                    data.setGroupUri(input.readString());
                    break;
                }
                case 0x0010: {
                	data.putSerializationFieldTag(2);
                    data.setApproveResult(input.readInt32());
                    break;
                }
                case 0x001a: {
                	data.putSerializationFieldTag(3);
                	data.setApproverUri(input.readString());
                    break;
                }
                case 0x0022: {
                	data.putSerializationFieldTag(4);
                	data.setApproverNickname(input.readString());
                	break;
                }
                case 0x002a: {
                	data.putSerializationFieldTag(5);
                	data.setInviterUri(input.readString());
                	break;
                }
                case 0x0032: {
                	data.putSerializationFieldTag(6);
                	data.setInviterNickname(input.readString());
                	break;
                }
                case 0x003a: {
                	data.putSerializationFieldTag(7);
                	data.setApproveNote(input.readString());
                	break;
                }
                // Tags outside fields 1 to 7, or with a different wire type (such as 0x12 for
                // field 2), go to the unknown field set instead of failing.
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
	}
	
	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized()){
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
        // String fields are skipped only when null; an empty string is still written with length
        // 0.
        if(data.getGroupUri() != null) {
        	output.writeString(1, data.getGroupUri());
        }
        // Written when non-zero or when field 2 was recorded by parseFrom, so a parsed result of 0
        // is kept while an unset 0 is dropped.
        if (data.getApproveResult() != 0  ||  data.hasValue(2)) {
            output.writeInt32(2, data.getApproveResult());
        }
        if(data.getApproverUri() != null) {
        	output.writeString(3, data.getApproverUri());
        }
        if(data.getApproverNickname() != null) {
        	output.writeString(4, data.getApproverNickname());
        }
        if(data.getInviterUri() != null){
        	output.writeString(5, data.getInviterUri());
        }
        if(data.getInviterNickname() != null){
        	output.writeString(6, data.getInviterNickname());
        }
        if(data.getApproveNote() != null){
        	output.writeString(7, data.getApproveNote());
        }
		data.getUnknownFields().writeUnknownField(output);
	}
	
	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if(data.getGroupUri() != null) {
        	size += CodedOutputStream.computeStringSize(1,data.getGroupUri());
        }
        if (data.getApproveResult() != 0  ||  data.hasValue(2)) {
            size += CodedOutputStream.computeInt32Size(2, data.getApproveResult());
        }
        if(data.getApproverUri() != null) {
        	size += CodedOutputStream.computeStringSize(3, data.getApproverUri());
        }
        if(data.getApproverNickname() != null) {
        	size += CodedOutputStream.computeStringSize(4, data.getApproverNickname());
        }
        if(data.getInviterUri() != null){
        	size += CodedOutputStream.computeStringSize(5, data.getInviterUri());
        }
        if(data.getInviterNickname() != null){
        	size += CodedOutputStream.computeStringSize(6, data.getInviterNickname());
        }
        if(data.getApproveNote() != null){
        	size += CodedOutputStream.computeStringSize(7, data.getApproveNote());
        }
		// Unknown fields are counted here because writeTo appends them, which keeps the cached
		// size equal to the bytes written.
		size += data.getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
	}
	/**
	 * Nothing is required, so writeTo never throws for missing fields.
	 */
	public boolean isInitialized() {
		return true;
	}

}
