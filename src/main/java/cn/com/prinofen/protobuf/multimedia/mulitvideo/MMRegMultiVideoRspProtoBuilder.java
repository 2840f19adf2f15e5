/*
 * Reads and writes an MMRegMultiVideoRsp in protobuf wire format. It has five string fields (1, 2,
 * 4, 5, 6) and two repeated nested messages, MultiVideoNetInfo (3) and MultiVideoMember (7).
 * parseFrom decodes into the wrapped entity and appends nested entries to its lists. writeTo and
 * getSerializedSize walk the same fields in field-number order with identical presence checks,
 * wrapping each list element in a new nested builder. Unknown fields read during parsing are kept
 * on the entity and written last, and the computed size is cached per builder.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MMRegMultiVideoRspProtoBuilder extends ProtoBuilder<MMRegMultiVideoRsp> {

    /**
     * -1 marks the size as not yet computed; once set, this builder never recomputes it.
     */
    private int            memoizedSerializedSize = -1;


    /** 构造函数 */
    public MMRegMultiVideoRspProtoBuilder(MMRegMultiVideoRsp data) {
        super(data);
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        // Tags 0x0a, 0x12, 0x22, 0x2a and 0x32 are fields 1, 2, 4, 5 and 6 as length-delimited
        // strings. 0x1a and 0x3a are fields 3 and 7 as length-delimited nested messages. Tag 0
        // ends parsing.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 0x0000000a:
                    this.data.putSerializationFieldTag(1);
                    this.data.setStatusCode(input.readString());
                    continue;
                case 0x00000012:
                    this.data.putSerializationFieldTag(2);
                    this.data.setNetInfoCred(input.readString());
                    continue;
                case 0x0000001a:
                    this.data.putSerializationFieldTag(3);
                    // Creates the list only when the entity has none, so parsing into an entity
                    // that already holds entries appends after them rather than replacing them.
                    // Example: two field-3 records in the input give a list of two
                    // MultiVideoNetInfo in input order.
                    List<MultiVideoNetInfo> tmplist = this.data.getNetInfo();
                    if (tmplist == null) {
                        tmplist = new ArrayList<MultiVideoNetInfo>();
                        this.data.setNetInfo(tmplist);
                    }
                    MultiVideoNetInfo tmp1 = new MultiVideoNetInfo();
                    input.readMessage(new MultiVideoNetInfoProtoBuilder(tmp1));
                    tmplist.add(tmp1);
                    continue;
                case 0x00000022:
                    this.data.putSerializationFieldTag(4);
                    this.data.setSinfoSassrc(input.readString());
                    continue;
                case 0x0000002a:
                    this.data.putSerializationFieldTag(5);
                    this.data.setSinfoLassrc(input.readString());
                    continue;
                case 0x00000032:
                    this.data.putSerializationFieldTag(6);
                    this.data.setSinfoLvssrc(input.readString());
                    continue;
                case 0x0000003a:
                    this.data.putSerializationFieldTag(7);
                    // Same lazy list creation and append-per-occurrence as field 3, for
                    // MultiVideoMember.
                    List<MultiVideoMember> tmplist1 = this.data.getJoinedMembers();
                    if (tmplist1 == null) {
                        tmplist1 = new ArrayList<MultiVideoMember>();
                        this.data.setJoinedMembers(tmplist1);
                    }
                    MultiVideoMember tmp2 = new MultiVideoMember();
                    input.readMessage(new MultiVideoMemberProtoBuilder(tmp2));
                    tmplist1.add(tmp2);
                    continue;
            }
            // Any other tag, including a known field number with an unexpected wire type, is
            // stored as an unknown field.
            this.data.getUnknownFields().parseUnknownField(tag, input);
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        // Fills the size cache before writing; its value is not used here.
        getSerializedSize(); // initByteSize
        /////////////////////////////////////////////////////
        // data.statusCode
        if (this.data.getStatusCode() != null) {
            output.writeString(1, this.data.getStatusCode());
        }

        //////////////////////////////////////////////////////
        // data.netInfoCred
        if (this.data.getNetInfoCred() != null) {
            output.writeString(2, this.data.getNetInfoCred());
        }

        ////////////////////////////////////////////////////////////////////
        // data.netInfo
        if (this.data.getNetInfo() != null) {
            for (MultiVideoNetInfo tmp : this.data.getNetInfo()) {
                if (tmp != null) {
                    output.writeMessage(3, new MultiVideoNetInfoProtoBuilder(tmp));
                }
            }
        }

        //////////////////////////////////////////////////////
        // data.sinfoSassrc
        if (this.data.getSinfoSassrc() != null) {
            output.writeString(4, this.data.getSinfoSassrc());
        }

        //////////////////////////////////////////////////////
        // data.sinfoLassrc
        if (this.data.getSinfoLassrc() != null) {
            output.writeString(5, this.data.getSinfoLassrc());
        }

        //////////////////////////////////////////////////////
        // data.sinfoLvssrc
        if (this.data.getSinfoLvssrc() != null) {
            output.writeString(6, this.data.getSinfoLvssrc());
        }

        ////////////////////////////////////////////////////////////////////
        // data.joinedMembers
        if (this.data.getJoinedMembers() != null) {
            for (MultiVideoMember tmp : this.data.getJoinedMembers()) {
                if (tmp != null) {
                    output.writeMessage(7, new MultiVideoMemberProtoBuilder(tmp));
                }
            }
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {
        // Nested builders created here are discarded after sizing; writeTo builds fresh ones per
        // element.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            /////////////////////////////////////////////////////////////////
            // data.statusCode
            if (this.data.getStatusCode() != null) {
                size += CodedOutputStream.computeStringSize(1, this.data.getStatusCode());
            }

            /////////////////////////////////////////////////////////////////
            // data.netInfoCred
            if (this.data.getNetInfoCred() != null) {
                size += CodedOutputStream.computeStringSize(2, this.data.getNetInfoCred());
            }

            ////////////////////////////////////////////////////////////////////
            // data.netInfo
            if (this.data.getNetInfo() != null) {
                for (MultiVideoNetInfo tmp : this.data.getNetInfo()) {
                    if (tmp != null) {
                        size += CodedOutputStream.computeMessageSize(3, new MultiVideoNetInfoProtoBuilder(tmp));
                    }
                }
            }

            /////////////////////////////////////////////////////////////////
            // data.sinfoSassrc
            if (this.data.getSinfoSassrc() != null) {
                size += CodedOutputStream.computeStringSize(4, this.data.getSinfoSassrc());
            }

            /////////////////////////////////////////////////////////////////
            // data.sinfoLassrc
            if (this.data.getSinfoLassrc() != null) {
                size += CodedOutputStream.computeStringSize(5, this.data.getSinfoLassrc());
            }

            /////////////////////////////////////////////////////////////////
            // data.sinfoLvssrc
            if (this.data.getSinfoLvssrc() != null) {
                size += CodedOutputStream.computeStringSize(6, this.data.getSinfoLvssrc());
            }

            ////////////////////////////////////////////////////////////////////
            // data.joinedMembers
            if (this.data.getJoinedMembers() != null) {
                for (MultiVideoMember tmp : this.data.getJoinedMembers()) {
                    if (tmp != null) {
                        size += CodedOutputStream.computeMessageSize(7, new MultiVideoMemberProtoBuilder(tmp));
                    }
                }
            }

            // Unknown-field bytes are added last, matching their position in writeTo.
            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }
}
