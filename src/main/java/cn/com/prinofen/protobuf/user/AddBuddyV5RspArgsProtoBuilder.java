/*
 * Reads and writes an AddBuddyV5RspArgs message in protobuf wire format. parseFrom reads the
 * status code and contacts version directly, hands each buddy result to an
 * AddBuddyV5BuddyRspProtoBuilder and the verification to a CertificationRspArgsProtoBuilder, and
 * keeps unrecognised fields. writeTo sizes first, then writes fields 1 to 4 in order and the
 * unknown fields last. getSerializedSize applies the same conditions, so the cached total matches
 * the bytes written.
 */
package cn.com.prinofen.protobuf.user;

import cn.com.prinofen.protobuf.account.CertificationRspArgs;
import cn.com.prinofen.protobuf.account.CertificationRspArgsProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddBuddyV5RspArgsProtoBuilder extends ProtoBuilder<AddBuddyV5RspArgs> {

    /**
     * Null when the message had no verification at construction; parseFrom and later setters do
     * not update it.
     */
    private CertificationRspArgsProtoBuilder verificationBuilder = null;
    private int                              memoizedSerializedSize;

    public AddBuddyV5RspArgsProtoBuilder(AddBuddyV5RspArgs msg) {
        super(msg);
        if (this.data.getVerification() != null) {
            this.verificationBuilder = new CertificationRspArgsProtoBuilder(this.data.getVerification());
        }
        this.memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException {
        for (;;) {
            int tag = input.readTag();
            switch (tag) {
            case 0:
                return;

            // Tag 8 is field 1 with wire type 0, so the status code is read as a varint; tag 18
            // below is field 2, length-delimited.
            case 8:
                this.data.putSerializationFieldTag(1);
                this.data.setStatusCode(input.readInt32());
                continue;
            case 18:
                this.data.putSerializationFieldTag(2);
                this.data.setContactsVersion(input.readString());
                continue;
            // Each tag-26 record is one buddy result; results are appended in arrival order, and
            // the list is created on first use.
            case 26: //buddies
                this.data.putSerializationFieldTag(3);
                List<AddBuddyV5BuddyRsp> brs = this.data.getBuddies();
                if (brs == null) {
                    brs = new ArrayList<AddBuddyV5BuddyRsp>();
                    this.data.setBuddies(brs);
                }
                AddBuddyV5BuddyRsp brsp = new AddBuddyV5BuddyRsp();
                input.readMessage(new AddBuddyV5BuddyRspProtoBuilder(brsp));
                brs.add(brsp);
                continue;
            // Tag 34 is field 4; a later occurrence overwrites the earlier verification instead of
            // merging into it.
            case 34:
                this.data.putSerializationFieldTag(4);
                CertificationRspArgs vreq = new CertificationRspArgs();
                input.readMessage(new CertificationRspArgsProtoBuilder(vreq));
                this.data.setVerification(vreq);
                continue;

            default:
                this.data.getUnknownFields().parseUnknownField(tag, input);
            }
        }

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {

        if (!this.isInitialized()) {
            throw new RuntimeException("required field is null,so stop write.");
        }

        this.getSerializedSize();

        // A zero status code is written only when hasValue(1) reports the field, so an unmarked
        // zero is left off the wire.
        if (this.data.getStatusCode() != 0 || this.data.hasValue(1)) {
            output.writeInt32(1, this.data.getStatusCode());
        }
        if (this.data.getContactsVersion() != null) {
            output.writeString(2, this.data.getContactsVersion());
        }
        if (this.data.getBuddies() != null) {
            // Writes one field-3 record per non-null entry, each through a new nested builder; an
            // empty list writes nothing.
            for (AddBuddyV5BuddyRsp buddyRsp : this.data.getBuddies()) {
                if (buddyRsp != null) {
                    output.writeMessage(3, new AddBuddyV5BuddyRspProtoBuilder(buddyRsp));
                }
            }
        }
        if (this.verificationBuilder != null) {
            output.writeMessage(4, this.verificationBuilder);
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize() {

        int size = this.memoizedSerializedSize;

        // Example: statusCode 0 with hasValue(1) false, a null contactsVersion, an empty buddy
        // list and no verification add nothing, so the size is just that of the unknown fields.
        if (size == -1) {
            size = 0;
            if (this.data.getStatusCode() != 0 || this.data.hasValue(1)) {
                size += CodedOutputStream.computeInt32Size(1, this.data.getStatusCode());
            }
            if (this.data.getContactsVersion() != null) {
                size += CodedOutputStream.computeStringSize(2, this.data.getContactsVersion());
            }
            if (this.data.getBuddies() != null) {
                for (AddBuddyV5BuddyRsp rsp : this.data.getBuddies()) {
                    if (rsp != null) {
                        size += CodedOutputStream.computeMessageSize(3, new AddBuddyV5BuddyRspProtoBuilder(rsp));
                    }
                }
            }
            if (this.verificationBuilder != null) {
                size += CodedOutputStream.computeMessageSize(4, this.verificationBuilder);
            }
            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized() {
        return true;
    }

}
