/*
 * Converts a GetListReqArgs to and from protobuf wire format. parseFrom reads tagged fields into
 * the wrapped entity until tag 0, getSerializedSize sums the encoded sizes of the present fields
 * and caches the total, and writeTo emits the same fields in field-number order. Fields the code
 * does not know are kept in the entity's unknown-field set and written back after the known ones.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class GetListReqArgsProtoBuilder extends
		ProtoBuilder<GetListReqArgs>
{

	/**
	 * -1 marks the size as not yet computed; after the first getSerializedSize call this builder
	 * reuses the cached value.
	 */
	private int memoizedSerializedSize =  -1;

	public GetListReqArgsProtoBuilder(GetListReqArgs entity) {
		super(entity);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		do {
			// A tag packs the field number and wire type as (number << 3) | type, so 8 is field 1
			// as a varint; 0 is returned at the end of the input.
			int tag = input.readTag();

			switch (tag) {
			case 0: {

				return;

			}
			case 8: {

				// The field number is recorded before its value is set, so hasValue can report the
				// field as present even when the parsed value is 0.
				data.putSerializationFieldTag(1);
				data.setListType(input.readInt32());
				break;
			}
			case 16: {

				data.putSerializationFieldTag(2);
				data.setListVersion(input.readInt32());
				break;
			}
			// 26 is (3 << 3) | 2, a length-delimited field, which is why the checksum is read as a
			// string.
			case 26: {

				data.putSerializationFieldTag(3);
				data.setListCheckSum(input.readString());
				break;
			}
			case 32: {

				data.putSerializationFieldTag(4);
				data.setStartAt(input.readInt32());
				break;
			}
			case 40: {

				data.putSerializationFieldTag(5);
				data.setSize(input.readInt32());
				break;
			}
			default: {
				// Unrecognised tags are kept rather than dropped, so writeTo can emit them again.
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
			}
		} while (true);
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		// isInitialized always returns true here, so this exception is never thrown.
		if (!isInitialized())
			throw new RuntimeException(
					"required field is null,so stop write.");
		// Fills the size cache before any field is written.
		getSerializedSize();

		// A zero int is omitted unless hasValue reports field 1 as set; a nonzero value is always
		// written.
		if (data.getListType() !=0||data.hasValue(1)) {
			output.writeInt32(1, data.getListType());
		}
		if (data.getListVersion() !=0||data.hasValue(2)) {
			output.writeInt32(2, data.getListVersion());
		}
		if (data.getListCheckSum() != null) {
			output.writeString(3, data.getListCheckSum());
		}
		if (data.getStartAt() !=0||data.hasValue(4)) {
			output.writeInt32(4, data.getStartAt());
		}
		if (data.getSize() !=0||data.hasValue(5)) {
			output.writeInt32(5, data.getSize());
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		// Uses the same presence tests as writeTo, so the computed size matches the bytes that
		// writeTo emits.
		if (size == -1) {
			size = 0;

			if (data.getListType() != 0||data.hasValue(1)) {
				size += CodedOutputStream.computeInt32Size(1, data
						.getListType());
			}
			if (data.getListVersion() !=0||data.hasValue(2)) {
				size += CodedOutputStream.computeInt32Size(2, data
						.getListVersion());
			}
			if (data.getListCheckSum() != null) {
				size += CodedOutputStream.computeStringSize(3, data
						.getListCheckSum());
			}
			if (data.getStartAt() !=0||data.hasValue(4)) {
				size += CodedOutputStream.computeInt32Size(4, data.getStartAt());
			}
			if (data.getSize() != 0||data.hasValue(5)) {
				size += CodedOutputStream.computeInt32Size(5, data.getSize());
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
