/*
 * Encodes and decodes a KeepAliveReqArgs in protobuf wire format, with keepFlag as int32 field 1
 * and domains as string field 2. parseFrom reads tags until it gets 0. writeTo emits the same
 * fields that getSerializedSize counts, and unknown tags are preserved in between.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class KeepAliveReqArgsProtoBuilder extends ProtoBuilder<KeepAliveReqArgs> {

	//memoizedSerializedSize
	/**
	 * 初始化值为-1,若消息序列化之后该值被设置为0或者正值.则该消息不能再修改
	 */
	private int memoizedSerializedSize = -1;

	/**
	 * Method KeepAliveReqArgsProtoBuilder.
	 * 
	 * @param data
	 */
	public KeepAliveReqArgsProtoBuilder(KeepAliveReqArgs data) {
		super(data);
	}

	/**
	 * Method parseFrom.
	 * 
	 * @param in
	 * @throws IOException
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveReqArgs>#parseFrom(CodedInputStream)
	 */
	public void parseFrom(CodedInputStream in) throws IOException {

		while (true) {
			// 0x08 is field 1 as a varint and 0x12 is field 2 as a length-delimited string; 0 ends
			// the input.
			int tag = in.readTag();

			switch (tag) {
				case 0:
					return;
				case 0x08:
					data.putSerializationFieldTag(1);
					data.setKeepFlag(in.readInt32());
					break;
				case 0x12:
					data.putSerializationFieldTag(2);
					data.setDomains(in.readString());
					break;
				default:
					// Unknown tags are kept so that writeTo can write them back.
					data.getUnknownFields().parseUnknownField(tag, in);
			}
		}

	}

	/**
	 * Method writeTo.
	 * 
	 * @param out
	 * @throws IOException
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveReqArgs>#writeTo(CodedOutputStream)
	 */
	public void writeTo(CodedOutputStream out) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		// Fills the size cache; the value itself is discarded.
		getSerializedSize();
		// A keepFlag of 0 (FLAG_ACTIVE) is the int default, so it is sent only if hasValue(1)
		// reports the field. A keepFlag of 1 (FLAG_STANDBY) is written as 2 bytes, a tag and a
		// one-byte varint.
		if (data.getKeepFlag() != 0 || data.hasValue(1)) {
			out.writeInt32(1, data.getKeepFlag());
		}
		if (data.getDomains() != null) {
			out.writeString(2, data.getDomains());
		}

		data.getUnknownFields().writeUnknownField(out);
	}

	/**
	 * Method getSerializedSize.
	 * 
	 * @return int
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveReqArgs>#getSerializedSize()
	 */
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// -1 means not yet computed. After the first call, the cached total stands even if the
		// entity changes.
		if (size == -1) {
			size = 0;
			if (data.getKeepFlag() != 0 || data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data.getKeepFlag());

			}
			if (data.getDomains() != null) {
				size += com.feinno.serialization.protobuf.CodedOutputStream.computeStringSize(2, data.getDomains());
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
	 * @see com.feinno.serialization.protobuf.ProtoBuilder<KeepAliveReqArgs>#isInitialized()
	 */
	public boolean isInitialized() {

		return true;
	}

}
