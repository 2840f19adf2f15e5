/*
 * Encodes and decodes a BNPGDeleteMemberV5ReqArgs, whose only field is a repeated embedded
 * message. Each field-1 record is parsed by a fresh BNPGDeleteMemberV5MemberProtoBuilder and
 * appended to the list. On output, every non-null element is sized and written through its own new
 * member builder, and the unknown fields follow.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BNPGDeleteMemberV5ReqArgsProtoBuilder extends ProtoBuilder<BNPGDeleteMemberV5ReqArgs> {

	private int memoizedSerializedSize = -1;

	public BNPGDeleteMemberV5ReqArgsProtoBuilder(BNPGDeleteMemberV5ReqArgs data) {
		super(data);
	}
	
	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0: {
				return;
			}
			case 10: {
				data.putSerializationFieldTag(1);
				// The list is created only on the first field-1 record, so an input with none
				// leaves memberList null. Each later record appends to the list, which keeps the
				// entries in wire order.
				List<BNPGDeleteMemberV5Member> subValue = data.getMemberList();
				if(subValue == null) {
					subValue = new ArrayList<BNPGDeleteMemberV5Member>();
					data.setMemberList(subValue);
				}
				BNPGDeleteMemberV5Member sub = new BNPGDeleteMemberV5Member();
				input.readMessage(new BNPGDeleteMemberV5MemberProtoBuilder(sub));
				subValue.add(sub);
				break;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if(!isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		getSerializedSize();
		if(data.getMemberList() != null) {
			for(BNPGDeleteMemberV5Member dto : data.getMemberList()) {
				// Null elements are skipped here and in getSerializedSize alike, so the cached
				// size matches what is written. With two entries and one null, exactly one field-1
				// record is emitted.
				if(dto != null) {
					output.writeMessage(1, new BNPGDeleteMemberV5MemberProtoBuilder(dto));
				}					
			}
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size!= -1) {
			return size;
		}
		size = 0;
		if(data.getMemberList() != null) {
			for(BNPGDeleteMemberV5Member dto : data.getMemberList()) {
				if(dto != null) {
					size += CodedOutputStream.computeMessageSize(1, new BNPGDeleteMemberV5MemberProtoBuilder(dto));
				}			
			}		
		}
		size +=  data.getUnknownFields().getSerializedSize();
		memoizedSerializedSize = size;
		return size;
	}
}
