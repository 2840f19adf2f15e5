/*
 * Converts a GetListRspArgs to and from protobuf wire format, with its one field as an embedded
 * PubPlatformList message. Writing goes through a nested PubPlatformListProtoBuilder that the
 * constructor creates, while parsing decodes into a fresh list and stores it on the entity. The
 * cached size and the write both depend only on that nested builder and the unknown fields.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class GetListRspArgsProtoBuilder extends
		ProtoBuilder<GetListRspArgs>
{

	/**
	 * Created only in the constructor, so writeTo and getSerializedSize only see a plist that was
	 * set before this builder was made.
	 */
	private PubPlatformListProtoBuilder pubPlatformListProtoBuilder1 = null;

	private int memoizedSerializedSize;

	public GetListRspArgsProtoBuilder(GetListRspArgs entity) {
		super(entity);
		if (data.getPlist() != null) {
			pubPlatformListProtoBuilder1 = new PubPlatformListProtoBuilder(data
					.getPlist());
		}
		memoizedSerializedSize = -1;
	}

	public void parseFrom(CodedInputStream input) throws IOException {
		do {
			int tag = input.readTag();

			switch (tag) {
			case 0: {

				return;

			}
			// 10 is (1 << 3) | 2: field 1 is length-delimited, holding the nested message bytes.
			case 10: {

				data.putSerializationFieldTag(1);
				// The nested builder decodes into a new list, which replaces any plist already on
				// the entity.
				PubPlatformList tempPlist = new PubPlatformList();
				PubPlatformListProtoBuilder pubPlatformListProtoBuilder = new PubPlatformListProtoBuilder(
						tempPlist);
				input.readMessage(pubPlatformListProtoBuilder);
				data.setPlist(tempPlist);
				break;
			}
			default: {
				data.getUnknownFields().parseUnknownField(tag, input);
				break;
			}
			}
		} while (true);
	}

	public void writeTo(CodedOutputStream output) throws IOException {
		if (!isInitialized())
			throw new RuntimeException(
					"required field is null,so stop write.");
		getSerializedSize();

		// Without a plist at construction, field 1 is left out entirely.
		if (pubPlatformListProtoBuilder1 != null) {
			output.writeMessage(1, pubPlatformListProtoBuilder1);
		}
		data.getUnknownFields().writeUnknownField(output);
	}

	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size == -1) {
			size = 0;

			if (pubPlatformListProtoBuilder1 != null) {
				size += CodedOutputStream.computeMessageSize(1,
						pubPlatformListProtoBuilder1);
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
