/*
 * Encodes and decodes one ApproveInviteJoinV5Req, the user entry nested as field 7 of
 * ApproveInviteJoinV5ReqArgs, with userUri and userNickname as string fields 1 and 2. parseFrom
 * reads tags until 0 and keeps unknown tags. getSerializedSize computes and caches the total once.
 * writeTo fills the cache, writes the non-null fields and then the unknown ones.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;

public class ApproveInviteJoinV5ReqProtoBuilder extends ProtoBuilder<ApproveInviteJoinV5Req> {

    public ApproveInviteJoinV5ReqProtoBuilder(ApproveInviteJoinV5Req data) {
        super(data);
    }


    /**
     * -1 until computed; ApproveInviteJoinV5ReqArgsProtoBuilder makes a new instance of this
     * builder per entry, so there the cache starts empty each time.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {

        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 and 18 is field 2, both length-delimited; a repeated tag
            // overwrites the earlier value.
            switch (tag) {
                case 0:
                    return;
                default: {
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
                }
                case 10: {
                    data.putSerializationFieldTag(1);
                    data.setUserUri(input.readString());
                    break;
                }
                case 18: {
                    data.putSerializationFieldTag(2);
                    data.setUserNickname(input.readString());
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
        if (data.getUserUri() != null) {
            output.writeString(1, data.getUserUri());
        }
        if (data.getUserNickname() != null) {
            output.writeString(2, data.getUserNickname());
        }


        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            long memoizedSerializedSize = size;
            // Example: userUri "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
            if (data.getUserUri() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(1, data.getUserUri());
            }
            if (data.getUserNickname() != null) {
                memoizedSerializedSize += CodedOutputStream.computeStringSize(2, data.getUserNickname());
            }

            memoizedSerializedSize += data.getUnknownFields().getSerializedSize();
            size = (int) memoizedSerializedSize;
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {

        return true;
    }
}
