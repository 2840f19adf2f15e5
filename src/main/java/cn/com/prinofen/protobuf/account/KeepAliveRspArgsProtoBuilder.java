/*
 * Encodes and decodes a KeepAliveRspArgs in protobuf wire format: three int32 fields (status code,
 * keep flag, expires), a repeated embedded Reg2RspCredential in field 4 and a credentialKernel
 * string in field 5. parseFrom delegates each credential to a Reg2RspCredentialProtoBuilder.
 * writeTo and getSerializedSize share the same presence rules, so the bytes written match the
 * cached size. Unknown tags are kept and written last.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeepAliveRspArgsProtoBuilder extends ProtoBuilder<KeepAliveRspArgs> {

	//memoizedSerializedSize
	/**
	 * 初始化值为-1,若消息序列化之后该值被设置为0或者正值.则该消息不能再修改
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Method KeepAliveRspArgsProtoBuilder.
	 * 
	 * @param data
	 */
	public KeepAliveRspArgsProtoBuilder(KeepAliveRspArgs data) {
		super(data);
	}

	/**
	 * Method parseFrom.
	 * 
	 * @param in
	 * @throws IOException
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveRspArgs>#parseFrom(CodedInputStream)
	 */
	public void parseFrom(CodedInputStream in) throws IOException {

		while (true) {
			// Tags 0x08, 0x10 and 0x18 are fields 1 to 3 as varints; 0x22 and 0x2a are fields 4
			// and 5 as length-delimited bytes. A 0 tag ends the input.
			int tag = in.readTag();

			switch (tag) {
				case 0:
					return;
				case 0x08:
					data.putSerializationFieldTag(1);
					data.setStatusCode(in.readInt32());
					break;
				case 0x10:
					data.putSerializationFieldTag(2);
					data.setKeepFlag(in.readInt32());
					break;
				case 0x18:
					data.putSerializationFieldTag(3);
					data.setExpires(in.readInt32());
					break;
				case 0x22:
					data.putSerializationFieldTag(4);
					// Every field-4 tag adds one credential. The list is made and set on the
					// entity on first use, and an existing list is extended rather than replaced.
					List<Reg2RspCredential> elementsCredential = data.getCredentials();

					if (elementsCredential == null) {
						elementsCredential = new ArrayList<Reg2RspCredential>();
						data.setCredentials(elementsCredential);
					}
					Reg2RspCredential elementCredential = new Reg2RspCredential();
					in.readMessage(new Reg2RspCredentialProtoBuilder(elementCredential));
					elementsCredential.add(elementCredential);

					break;
				case 0x2a:
					data.putSerializationFieldTag(5);
					data.setCredentialKernel(in.readString());
					break;
				default:
					// Kept so that writeTo re-emits them after field 5.
					data.getUnknownFields().parseUnknownField(tag, in);
			}
		}

	}

	/**
	 * Method writeTo.
	 * 
	 * @param out
	 * @throws IOException
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveRspArgs>#writeTo(CodedOutputStream)
	 */
	public void writeTo(CodedOutputStream out) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Only populates the size cache; its return is unused.
		getSerializedSize();

		if (data.getStatusCode() != 0 || data.hasValue(1)) {
			out.writeInt32(1, data.getStatusCode());
		}

		if (data.getKeepFlag() != 0 || data.hasValue(2)) {
			out.writeInt32(2, data.getKeepFlag());
		}

		// An expires of 0 is sent only when hasValue(3) reports it. An expires of 300 takes a tag
		// byte and a 2-byte varint, 3 bytes in all.
		if (data.getExpires() != 0 || data.hasValue(3)) {
			out.writeInt32(3, data.getExpires());
		}
		// Null credential entries are skipped in both writeTo and getSerializedSize, so element
		// order is kept and the sizes agree.
		if (data.getCredentials() != null ) {
			for (Reg2RspCredential element : data.getCredentials()) {
				if (element != null) {
					out.writeMessage(4, new Reg2RspCredentialProtoBuilder(element));
				}
			}
		}

		if (data.getCredentialKernel() != null) {
			out.writeString(5, data.getCredentialKernel());
		}

		data.getUnknownFields().writeUnknownField(out);
	}

	/**
	 * Method getSerializedSize.
	 * 
	 * @return int
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveRspArgs>#getSerializedSize()
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;

			if (data.getStatusCode() != 0 || data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());

			}
			if (data.getKeepFlag() != 0 || data.hasValue(2)) {
				size += CodedOutputStream.computeInt32Size(2, data.getKeepFlag());

			}
			if (data.getExpires() != 0 || data.hasValue(3)) {
				size += CodedOutputStream.computeInt32Size(3, data.getExpires());

			}

			if (data.getCredentials() != null) {
				for (Reg2RspCredential element : data.getCredentials()) {
					if (element != null) {
						// A credential whose two strings are "ab" and "cd" encodes to 8 bytes, so
						// it adds 1 + 1 + 8 = 10.
						size +=
								com.feinno.serialization.protobuf.CodedOutputStream.computeMessageSize(4,
										new Reg2RspCredentialProtoBuilder(element));
					}
				}
			}

			if (data.getCredentialKernel() != null) {
				size +=
						com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(5, data.getCredentialKernel());
			}

			// The total, including unknown fields, is cached and returned unchanged on later
			// calls.
			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	/**
	 * isInitialized
	 * 
	 * @return boolean
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveRspArgs>#isInitialized()
	 */
	public boolean isInitialized() {

		return true;
	}

}
