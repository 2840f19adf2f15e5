/*
 * Converts an ApproveInviteJoinV5ReqArgs to and from protobuf wire format. parseFrom reads tags
 * until 0 and sets the six string fields and approveAdvice directly. It decodes each field 7
 * occurrence into a fresh ApproveInviteJoinV5Req through an ApproveInviteJoinV5ReqProtoBuilder and
 * appends it to users. getSerializedSize totals all non-null fields, including one nested message
 * per non-null user, and caches the sum. writeTo fills that cache, then writes fields 1 to 8 in
 * number order followed by the stored unknown fields.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApproveInviteJoinV5ReqArgsProtoBuilder extends ProtoBuilder<ApproveInviteJoinV5ReqArgs> {

    public ApproveInviteJoinV5ReqArgsProtoBuilder(ApproveInviteJoinV5ReqArgs data) {
        super(data);
    }


    /**
     * -1 means not yet computed; after the first call the cached total is reused, so edits to the
     * entity or its users made after that point are not reflected.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {

        while (true) {
            int tag = input.readTag();
            // Each case tag is field number times 8 plus wire type 2, e.g. 58 is 7*8+2 and 66 is
            // 8*8+2; unmatched tags, whatever their place in the switch, go to the unknown-field
            // store so that writeTo can pass them on.
            switch (tag) {
                case 0:
                    return;
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setType(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setGroupUri(input.readString());
                    break;
                }
                case 26: {
                    data.putSerializationFieldTag(3);
                    data.setGroupName(input.readString());
                    break;
                }
                case 34: {
                    data.putSerializationFieldTag(4);
                    data.setInviterUri(input.readString());
                    break;
                }
                case 42: {
                    data.putSerializationFieldTag(5);
                    data.setInviterNickname(input.readString());
                    break;
                }
                case 50: {
                    data.putSerializationFieldTag(6);
                    data.setInviterRemark(input.readString());
                    break;
                }
                case 58: {

                    data.putSerializationFieldTag(7);

                    // Reuses a list already set on the entity, so parsing into a populated entity
                    // adds to its users rather than replacing them; a new list is created here
                    // only when the current one is null.
                    List<ApproveInviteJoinV5Req> subMsgs = data.getUsers();
                    if (subMsgs == null) {
                        subMsgs = new ArrayList<ApproveInviteJoinV5Req>();
                        data.setUsers(subMsgs);
                    }
                    // One new entry is made per field 7 occurrence; readMessage decodes the
                    // length-delimited body into subMsg through the sub-builder.
                    ApproveInviteJoinV5Req subMsg = new ApproveInviteJoinV5Req();
                    ApproveInviteJoinV5ReqProtoBuilder subBuilder = new ApproveInviteJoinV5ReqProtoBuilder(subMsg);
                    input.readMessage(subBuilder);
                    subMsgs.add(subMsg);


                    break;
                }
                case 66: {
                    data.putSerializationFieldTag(8);
                    data.setApproveAdvice(input.readString());
                    break;
                }
            }
        }


    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        getSerializedSize();
        if (data.getType() != null) {
            output.writeString(1, data.getType());
        }
        if (data.getGroupUri() != null) {
            output.writeString(2, data.getGroupUri());
        }
        if (data.getGroupName() != null) {
            output.writeString(3, data.getGroupName());
        }
        if (data.getInviterUri() != null) {
            output.writeString(4, data.getInviterUri());
        }
        if (data.getInviterNickname() != null) {
            output.writeString(5, data.getInviterNickname());
        }
        if (data.getInviterRemark() != null) {
            output.writeString(6, data.getInviterRemark());
        }
        if (data.getUsers() != null) {

            // Null entries are skipped here and in getSerializedSize alike, so the written bytes
            // match the computed size.
            for (ApproveInviteJoinV5Req subMsg : data.getUsers()) {

                if (subMsg != null) {
                    // A new sub-builder per entry starts with an empty size cache, so each nested
                    // size is computed from the entry as it is now.
                    ApproveInviteJoinV5ReqProtoBuilder subBuilder = new ApproveInviteJoinV5ReqProtoBuilder(subMsg);
                    output.writeMessage(7, subBuilder);

                }
            }
        }
        if (data.getApproveAdvice() != null) {
            output.writeString(8, data.getApproveAdvice());
        }


        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            long memoizedSerializedSize = size;
            // With the default type "ApproveInviteJoin", 17 characters long, field 1 alone costs
            // 19 bytes: tag, length and data.
            if (data.getType() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(1, data.getType());
            }
            if (data.getGroupUri() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(2, data.getGroupUri());
            }
            if (data.getGroupName() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(3, data.getGroupName());
            }
            if (data.getInviterUri() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(4, data.getInviterUri());
            }
            if (data.getInviterNickname() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(5, data.getInviterNickname());
            }
            if (data.getInviterRemark() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(6, data.getInviterRemark());
            }
            if (data.getUsers() != null) {


                // Example: a user with userUri "a" and userNickname "b" has a 6-byte body, so
                // field 7 adds 1 tag byte, 1 length byte and 6, i.e. 8.
                for (ApproveInviteJoinV5Req subMsg : data.getUsers()) {

                    if (subMsg != null) {
                        ApproveInviteJoinV5ReqProtoBuilder subBuilder = new ApproveInviteJoinV5ReqProtoBuilder(subMsg);
                        memoizedSerializedSize += CodedOutputStream.computeMessageSize(7, subBuilder);

                    }

                }
            }
            if (data.getApproveAdvice() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(8, data.getApproveAdvice());
            }

            memoizedSerializedSize += data.getUnknownFields().getSerializedSize();
            // Summed as a long and narrowed to int when cached.
            size = (int) memoizedSerializedSize;
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {

        return true;
    }
}
