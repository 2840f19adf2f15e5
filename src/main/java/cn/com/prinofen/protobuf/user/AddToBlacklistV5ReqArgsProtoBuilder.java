/*
 * Encodes and decodes an AddToBlacklistV5ReqArgs entity whose single wire field, number 1, repeats
 * a nested AddToBlacklistV5BlackedReq message. parseFrom decodes each occurrence into a new entry
 * via an AddToBlacklistV5BlackedReqProtoBuilder and appends it. Unrecognised tags are kept as
 * unknown fields until a 0 tag ends parsing. getSerializedSize and writeTo walk the list in the
 * same order and skip null entries. writeTo calls getSerializedSize first so the cache is filled
 * before output.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoBuilder;

public class AddToBlacklistV5ReqArgsProtoBuilder extends ProtoBuilder<AddToBlacklistV5ReqArgs> {

	public AddToBlacklistV5ReqArgsProtoBuilder(AddToBlacklistV5ReqArgs data) {
		super(data);
	}

	@Override
	public void parseFrom(com.feinno.serialization.protobuf.CodedInputStream input) throws java.io.IOException {

		while (true) {
			int readTag = input.readTag();
			switch (readTag) {

			// Tag 10 is field 1, length-delimited (1 << 3 | 2). Every occurrence is one nested
			// entry, so the list grows by one per tag, after any entries it already held.
			case 10: {
				data.putSerializationFieldTag(1);
				java.util.List<cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq> mtag_blacklist = data.getBlacklist();
				if (mtag_blacklist == null) {
					mtag_blacklist = new java.util.ArrayList<cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq>();
					data.setBlacklist(mtag_blacklist);
				}
				final cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq mtag_elementItem = new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq();
				// readMessage decodes the nested bytes into the new entry through its own builder,
				// and only then is the entry appended.
				input.readMessage(new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReqProtoBuilder(mtag_elementItem));
				mtag_blacklist.add(mtag_elementItem);
				continue;
			}

			case 0: {
				return;
			}

			default: {
				// Unknown tags are stored on the entity, and the loop proceeds to the next tag.
				data.getUnknownFields().parseUnknownField(readTag, input);
			}

			}
		}

	}

	/**
	 * Starts at -1, meaning not computed; the first getSerializedSize call stores the total here.
	 */
	private int memoizedSerializedSize = -1;

	public void writeTo(final com.feinno.serialization.protobuf.CodedOutputStream output) throws java.io.IOException {

		if (!isInitialized()) {
			throw new java.lang.RuntimeException("required field is null,so stop write.");
		}
		// The call fills memoizedSerializedSize; its return value is not used.
		getSerializedSize();
		if (data.getBlacklist() != null) {
			for (cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq iterObject : data.getBlacklist()) {
				// Null entries are skipped. Each other entry is written as field 1 by a new child
				// builder.
				if (iterObject != null) {
					output.writeMessage(1, new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReqProtoBuilder(iterObject));
				}
			}

		}
		data.getUnknownFields().writeUnknownField(output);

	}

	public int getSerializedSize() {
		int tmpFieldSize = memoizedSerializedSize;
		if (tmpFieldSize == -1) {
			int size = 0;
			if (data.getBlacklist() != null) {
				for (cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReq iterObjectItem : data.getBlacklist()) {
					if (iterObjectItem != null) {
						// Each entry's size is computed through a new child builder; null entries
						// add nothing. An empty or null list contributes 0, leaving only the
						// unknown fields' size.
						size += com.feinno.serialization.protobuf.CodedOutputStream.computeMessageSize(1, new cn.com.prinofen.protobuf.user.AddToBlacklistV5BlackedReqProtoBuilder(
								iterObjectItem));
					}
				}

			}
			tmpFieldSize = size + data.getUnknownFields().getSerializedSize();
			memoizedSerializedSize = tmpFieldSize;
		}
		return tmpFieldSize;
	}

	public boolean isInitialized() {
		return true;
	}
}
