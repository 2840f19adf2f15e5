/*
 * Encodes and decodes a SetContactInfoV5ReqArgs and hands each contact entry to a fresh
 * SetContactInfoV5ReqProtoBuilder. parseFrom fills the wrapped entity from a stream.
 * getSerializedSize computes and caches the encoded length, and writeTo calls it before emitting
 * any bytes, so the cache is filled first.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SetContactInfoV5ReqArgsProtoBuilder extends ProtoBuilder<SetContactInfoV5ReqArgs> {

	/**
	 * Caches the encoded size; -1 means it is not yet computed. It is never reset, so edits to the
	 * entity after the first computation are not reflected.
	 */
	private int memoizedSerializedSize = -1;

	public SetContactInfoV5ReqArgsProtoBuilder(SetContactInfoV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		// Stops only when readTag yields 0; every other tag is consumed by one of the branches.
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return;
				// Tag 10 is field 1 with wire type 2 (length-delimited), since protobuf puts the
				// field number above the low three wire-type bits: (1 << 3) | 2 = 10. Each
				// occurrence appends one more contact and reuses any list the entity already had.
				case 10:
					data.putSerializationFieldTag(1);
					List<SetContactInfoV5Req> __contacts = data.getContacts();
					if (__contacts == null) {
						__contacts = new ArrayList<SetContactInfoV5Req>();
						data.setContacts(__contacts);
					}
					SetContactInfoV5Req cojocontacts = new SetContactInfoV5Req();
					input.readMessage(new SetContactInfoV5ReqProtoBuilder(cojocontacts));
					__contacts.add(cojocontacts);
					break;
				// Any other tag is kept in the entity's unknown fields, which writeTo emits after
				// the known fields.
				default:
					data.getUnknownFields().parseUnknownField(tag, input);
					break;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException("required field is null,so stop write.");
		// The return value is discarded; the call only fills memoizedSerializedSize.
		this.getSerializedSize();
		if (data.getContacts() != null)
			for (SetContactInfoV5Req contacts : data.getContacts()) {
				// Null list entries are skipped, the same way getSerializedSize skips them, so the
				// computed size and the written bytes agree.
				if (contacts != null)
					output.writeMessage(1, new SetContactInfoV5ReqProtoBuilder(contacts));
			}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getContacts() != null)
				for (SetContactInfoV5Req contacts : data.getContacts()) {
					if (contacts != null)
						size += CodedOutputStream.computeMessageSize(1, new SetContactInfoV5ReqProtoBuilder(contacts));
				}
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
