/*
 * Reads and writes a PGHandleApplicationV5ReqArgs whose only field, number 1, is a repeated
 * embedded message. Each element is a PGHandleApplicationReq handled by its own
 * PGHandleApplicationReqProtoBuilder. parseFrom appends one element for each occurrence of the
 * field. getSerializedSize and writeTo walk the list and skip null elements in the same way, so
 * the cached size matches the output.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGHandleApplicationV5ReqArgsProtoBuilder extends ProtoBuilder<PGHandleApplicationV5ReqArgs> {
    private int memoizedSerializedSize = -1;


    public PGHandleApplicationV5ReqArgsProtoBuilder(PGHandleApplicationV5ReqArgs entity) {
        super(entity);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        int tag = 0;
        while (true) {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2). The list is created only when
                // absent, so parsing into an entity that already holds elements appends to them.
                case 10:
                    data.putSerializationFieldTag(1);
                    List<PGHandleApplicationReq> authorizes = data.getAuthorizes();
                    if (authorizes == null) {
                    	authorizes = new ArrayList<PGHandleApplicationReq>();
                    	data.setAuthorizes(authorizes);
                    }
                    PGHandleApplicationReq authorize = new PGHandleApplicationReq();
                    // readMessage hands the nested bytes to a new builder for this element before
                    // the element is added to the list.
                    input.readMessage(new PGHandleApplicationReqProtoBuilder(authorize));
                    authorizes.add(authorize);
                    break;
                default:
                    data.getUnknownFields().parseUnknownField(tag, input);
                    break;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }
        getSerializedSize();
        if (data.getAuthorizes() != null) {
            for (PGHandleApplicationReq member : data.getAuthorizes()) {
                // Null elements are skipped here and in getSerializedSize alike. A null or empty
                // list writes nothing for field 1.
                if (member != null) {
                    output.writeMessage(1, new PGHandleApplicationReqProtoBuilder(member));
                }
            }
        }


        data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (data.getAuthorizes() != null) {
            for (PGHandleApplicationReq member : data.getAuthorizes()) {
                if (member != null) {
                    // For example, one element with only groupUri "g" has a nested size of 3, so
                    // this adds 1 tag byte + 1 length byte + 3 = 5 bytes.
                    size += CodedOutputStream.computeMessageSize(1, new PGHandleApplicationReqProtoBuilder(member));

                }
            }
        }


        size += data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
