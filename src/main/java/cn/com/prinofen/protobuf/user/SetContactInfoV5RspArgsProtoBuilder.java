/*
 * Encodes and decodes a SetContactInfoV5RspArgs and hands each contact entry to a fresh
 * SetContactInfoV5RspProtoBuilder. parseFrom reads tags until readTag yields 0. writeTo first
 * fills the size cache through getSerializedSize. It then writes the status code, the version
 * string, each non-null contact and finally the unknown fields, with the same tests and order the
 * size computation uses.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SetContactInfoV5RspArgsProtoBuilder extends ProtoBuilder<SetContactInfoV5RspArgs> {

	/**
	 * -1 marks the size as not yet computed; once set, it stays for the life of this builder.
	 */
	private int memoizedSerializedSize = -1;

	public SetContactInfoV5RspArgsProtoBuilder(SetContactInfoV5RspArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
				case 0:
					return;
				// Tag 8 is field 1 as a varint and tag 18 is field 2 length-delimited, following
				// protobuf's (field << 3) | wire type.
				case 8:
					data.putSerializationFieldTag(1);
					data.setStatusCode(input.readInt32());
					break;
				case 18:
					data.putSerializationFieldTag(2);
					data.setContactListVersion(input.readString());
					break;
				// Tag 26 is field 3 length-delimited, (3 << 3) | 2. Each occurrence decodes one
				// embedded message into a new SetContactInfoV5Rsp and appends it. The list is
				// created on first use; otherwise entries are appended to whatever list the entity
				// already had.
				case 26:
					data.putSerializationFieldTag(3);
					List<SetContactInfoV5Rsp> __contacts = data.getContacts();
					if (__contacts == null) {
						__contacts = new ArrayList<SetContactInfoV5Rsp>();
						data.setContacts(__contacts);
					}
					SetContactInfoV5Rsp cojocontacts = new SetContactInfoV5Rsp();
					input.readMessage(new SetContactInfoV5RspProtoBuilder(cojocontacts));
					__contacts.add(cojocontacts);
					break;
				// Unrecognised tags are kept as unknown fields and written back after the known
				// fields.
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
		this.getSerializedSize();
		// With the 0 default, a status of 0 is written only if hasValue reports field 1.
		if (data.getStatusCode() != 0 || data.hasValue(1))
			output.writeInt32(1, data.getStatusCode());

		if (data.getContactListVersion() != null)
			output.writeString(2, data.getContactListVersion());

		if (data.getContacts() != null)
			for (SetContactInfoV5Rsp contacts : data.getContacts()) {
				if (contacts != null)
					output.writeMessage(3, new SetContactInfoV5RspProtoBuilder(contacts));
			}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;
			if (data.getStatusCode() != 0 || data.hasValue(1))
				size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());

			if (data.getContactListVersion() != null)
				size += CodedOutputStream.computeStringSize(2, data.getContactListVersion());

			if (data.getContacts() != null)
				for (SetContactInfoV5Rsp contacts : data.getContacts()) {
					if (contacts != null)
						size += CodedOutputStream.computeMessageSize(3, new SetContactInfoV5RspProtoBuilder(contacts));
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
