/*
 * Serializes a BNMVEventUserLeft whose only known field is a repeated string list under field 1.
 * parseFrom appends each field-1 string to the entity's list, creating the list on first use, and
 * keeps other tags as unknown fields. writeTo emits each non-null string in list order, then the
 * unknown fields. getSerializedSize sums the same entries and caches the total.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BNMVEventUserLeftProtoBuilder extends
		ProtoBuilder<BNMVEventUserLeft> {

	public BNMVEventUserLeftProtoBuilder(BNMVEventUserLeft data) {
		super(data);
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		boolean done = false;
		while (!done) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				done = true;
				break;
			// Tag 10 is field 1, length-delimited; each occurrence adds one string, so three such
			// records give a three-element list.
			case 10: {
				data.putSerializationFieldTag(1);
				List<String> list = data.getUriList();
				if (list == null) {
					list = new ArrayList<String>();
					data.setUriList(list);
				}
				String val = input.readString();
				if (val != null) {
					list.add(val);
				}
				break;
			}
			default:
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
		}
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized()) {
			throw new RuntimeException(
					"required field is null,so stop write.");
		}
		getSerializedSize();

		if (data.getUriList() != null) {
			for (String element : data.getUriList()) {
				// Null elements are skipped, so they do not survive a round trip.
				if (element != null) {
					output.writeString(1, element);
				}
			}
		}

		data.getUnknownFields().writeUnknownField(output);
	}

	/**
	 * Cached size; -1 means not yet computed.
	 */
	private int memoizedSerializedSize = -1;

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}
		size = 0;

		if (data.getUriList() != null) {
			String element = null;
			for (Iterator<String> i$ = data.getUriList().iterator(); i$
					.hasNext();) {
				element = i$.next();

				if (element == null) {
					continue;
				}
				size += CodedOutputStream.computeStringSize(1, element);
			}
		}

		memoizedSerializedSize = size += data.getUnknownFields()
				.getSerializedSize();
		return size;
	}

	public boolean isInitialized() {
		return true;
	}

}
