/*
 * Encodes and decodes a Reg2RspCredential in protobuf wire format as two optional strings, domain
 * in field 1 and a second string in field 2. It also serves each credential nested in
 * KeepAliveRspArgs. Null strings are left out both when writing and when sizing, and unknown tags
 * are carried through.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class Reg2RspCredentialProtoBuilder extends ProtoBuilder<Reg2RspCredential> {

	//memoizedSerializedSize
	/**
	 * 初始化值为-1,若消息序列化之后该值被设置为0或者正值.则该消息不能再修改
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Method Reg2RspCredentialProtoBuilder.
	 * 
	 * @param data
	 */
	public Reg2RspCredentialProtoBuilder(Reg2RspCredential data) {
		super(data);
	}

	/**
	 * Method parseFrom.
	 * 
	 * @param in
	 * @throws IOException
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<Reg2RspCredential>#parseFrom(CodedInputStream)
	 */
	public void parseFrom(CodedInputStream in) throws IOException {

		while (true) {
			// 0x0a and 0x12 are fields 1 and 2, length-delimited. A 0 tag marks the end of the
			// input and ends the loop.
			int tag = in.readTag();

			switch (tag) {
				case 0:
					return;
				case 0x0a:
					data.putSerializationFieldTag(1);
					data.setDomain(in.readString());
					break;
				case 0x12:
					data.putSerializationFieldTag(2);
					data.setC(in.readString());
					break;
				default:
					// Stored unknown fields are written back by writeTo and counted by
					// getSerializedSize.
					data.getUnknownFields().parseUnknownField(tag, in);
			}
		}

	}

	/**
	 * Method writeTo.
	 * 
	 * @param out
	 * @throws IOException
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<Reg2RspCredential>#writeTo(CodedOutputStream)
	 */
	public void writeTo(CodedOutputStream out) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Called only to fill the size cache.
		getSerializedSize();
		// An empty domain is still written, as 2 bytes (a tag and a zero length); only null omits
		// it.
		if (data.getDomain() != null) {
			out.writeString(1, data.getDomain());
		}
		if (data.getC() != null) {
			out.writeString(2, data.getC());
		}

		data.getUnknownFields().writeUnknownField(out);
	}

	/**
	 * Method getSerializedSize.
	 * 
	 * @return int
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<Reg2RspCredential>#getSerializedSize()
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// -1 means unset. A domain of "ab" adds 1 + 1 + 2 = 4 bytes, and the total is then kept
		// for every later call.
		if (size == -1) {
			size = 0;
			if (data.getDomain() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(1, data.getDomain());
			}
			if (data.getC() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getC());
			}

			size += data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
		}
		return size;
	}

	/**
	 * 判断必填字段是否为空
	 * 
	 * @return boolean
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<Reg2RspCredential>#isInitialized()
	 */
	public boolean isInitialized() {

		return true;
	}

}
