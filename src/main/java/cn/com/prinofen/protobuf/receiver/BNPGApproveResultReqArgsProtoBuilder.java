/*
 * Converts a BNPGApproveResultReqArgs made of six string fields and one int32 field, numbered 1 to
 * 7. parseFrom maps each expected tag to its setter, getSerializedSize caches the byte total, and
 * writeTo emits the fields in number order followed by the unknown fields. The int field is
 * handled unlike the strings: it is written when it is nonzero or when hasValue(2) reports it, so
 * an explicit 0 can still reach the wire.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class BNPGApproveResultReqArgsProtoBuilder extends
		ProtoBuilder<BNPGApproveResultReqArgs> {
	/**
	* 计算内存中的字节数，避免重复计算。
	*/
	private int memoizedSerializedSize = -1;

	/**
	 * 创建 BNPGApproveResultReqArgsProtoBuilder 解析器。
	 * 
	 * @param data
	 *            对应的类型参数。
	 */
	public BNPGApproveResultReqArgsProtoBuilder(BNPGApproveResultReqArgs data) {
		super(data);
	}

	public boolean isInitialized() {
		return true;
	}

	@Override
	public void parseFrom(CodedInputStream input) throws IOException {
		while (true) {
			int num = input.readTag();
			switch (num) {
			// A zero tag ends the message, since no field uses number 0.
			case 0:
				return;
			case 10:
				data.putSerializationFieldTag(1);
				data.setAuthorizeGroupUri(input.readString());
				continue;
			// 16 is field 2 with wire type 0 (varint). Every other known field uses wire type 2.
			case 16:
				data.putSerializationFieldTag(2);
				data.setAuthorizeApproveResult(input.readInt32());
				continue;
			// 26, 34, 42, 50 and 58 are fields 3 to 7, each equal to 8 × n + 2.
			case 26:
				data.putSerializationFieldTag(3);
				data.setAuthorizeApproverUri(input.readString());
				continue;
			case 34:
				data.putSerializationFieldTag(4);
				data.setAuthorizeApproverNickname(input.readString());
				continue;
			case 42:
				data.putSerializationFieldTag(5);
				data.setAuthorizeApplicantUri(input.readString());
				continue;
			case 50:
				data.putSerializationFieldTag(6);
				data.setAuthorizeApplicantNickname(input.readString());
				continue;
			case 58:
				data.putSerializationFieldTag(7);
				data.setAuthorizeApproveNote(input.readString());
				continue;

			default:
				// Unexpected tags are kept in the unknown-field set, not rejected.
				this.data.getUnknownFields().parseUnknownField(num, input);
				continue;
			}
		}
	}

	@Override
	public void writeTo(CodedOutputStream output) throws IOException {
		if (!this.isInitialized()) {
			throw new RuntimeException("required field is null,so stop write.");
		}
		this.getSerializedSize();
		if (this.data.getAuthorizeGroupUri() != null) {
			output.writeString(1, this.data.getAuthorizeGroupUri());
		}

		// int 字段为 0 时仅在显式设置过才写出
		if (this.data.getAuthorizeApproveResult() != 0
				|| this.data.hasValue(2)) {
			output.writeInt32(2, this.data.getAuthorizeApproveResult());
		}

		if (this.data.getAuthorizeApproverUri() != null) {
			output.writeString(3, this.data.getAuthorizeApproverUri());
		}

		if (this.data.getAuthorizeApproverNickname() != null) {
			output.writeString(4, this.data.getAuthorizeApproverNickname());
		}

		if (this.data.getAuthorizeApplicantUri() != null) {
			output.writeString(5, this.data.getAuthorizeApplicantUri());
		}

		if (this.data.getAuthorizeApplicantNickname() != null) {
			output.writeString(6, this.data.getAuthorizeApplicantNickname());
		}

		if (this.data.getAuthorizeApproveNote() != null) {
			output.writeString(7, this.data.getAuthorizeApproveNote());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	@Override
	public int getSerializedSize() {
		// -1 means not computed. The first getSerializedSize call stores its result, and later
		// calls return it unchanged.
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;

		if (this.data.getAuthorizeGroupUri() != null) {
			size += CodedOutputStream.computeStringSize(1,
					this.data.getAuthorizeGroupUri());
		}

		// This condition must stay identical to the one in writeTo so that the cached size equals
		// the bytes written.
		if (this.data.getAuthorizeApproveResult() != 0
				|| this.data.hasValue(2)) {
			// For example, result 1 costs 2 bytes (tag 16 and varint 1). A negative int32 is
			// sign-extended to a 10-byte varint, 11 bytes in total.
			size += CodedOutputStream.computeInt32Size(2,
					this.data.getAuthorizeApproveResult());
		}

		if (this.data.getAuthorizeApproverUri() != null) {
			size += CodedOutputStream.computeStringSize(3,
					this.data.getAuthorizeApproverUri());
		}

		if (this.data.getAuthorizeApproverNickname() != null) {
			size += CodedOutputStream.computeStringSize(4,
					this.data.getAuthorizeApproverNickname());
		}

		if (this.data.getAuthorizeApplicantUri() != null) {
			size += CodedOutputStream.computeStringSize(5,
					this.data.getAuthorizeApplicantUri());
		}

		if (this.data.getAuthorizeApplicantNickname() != null) {
			size += CodedOutputStream.computeStringSize(6,
					this.data.getAuthorizeApplicantNickname());
		}

		if (this.data.getAuthorizeApproveNote() != null) {
			size += CodedOutputStream.computeStringSize(7,
					this.data.getAuthorizeApproveNote());
		}

		size += data.getUnknownFields().getSerializedSize();

		memoizedSerializedSize = size;
		return size;
	}

}
