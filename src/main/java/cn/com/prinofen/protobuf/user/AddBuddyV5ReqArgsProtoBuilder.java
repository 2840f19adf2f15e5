/*
 * Reads and writes an AddBuddyV5ReqArgs message in protobuf wire format. Each buddy entry is a
 * nested message handled by its own AddBuddyV5BuddyReqProtoBuilder, and the verification is
 * handled by a CertificationReqArgsProtoBuilder made once in the constructor. writeTo and
 * getSerializedSize walk the buddy list in the same order and skip the same null entries, so the
 * cached size matches the written bytes. Unknown fields read by parseFrom are carried through and
 * written last.
 */
package cn.com.prinofen.protobuf.user;

import cn.com.prinofen.protobuf.account.CertificationReqArgs;
import cn.com.prinofen.protobuf.account.CertificationReqArgsProtoBuilder;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AddBuddyV5ReqArgsProtoBuilder extends ProtoBuilder<AddBuddyV5ReqArgs>
{

    /**
     * Made only in the constructor, from the verification present at that time. Writing and sizing
     * use this builder, so a verification set on the message later, including one read by
     * parseFrom, is not written by this instance.
     */
    private CertificationReqArgsProtoBuilder        verificationBuilder = null;

    /**
     * Cached encoded length, -1 until getSerializedSize first runs.
     */
    private int                              memoizedSerializedSize;

    public AddBuddyV5ReqArgsProtoBuilder(AddBuddyV5ReqArgs msg)
    {
        super(msg);
        if (this.data.getVerification() != null)
        {
            this.verificationBuilder = new CertificationReqArgsProtoBuilder(this.data.getVerification());
        }
        this.memoizedSerializedSize = -1;
    }

    @Override
    public void parseFrom(CodedInputStream input) throws IOException
    {
        for (;;)
        {
            int tag = input.readTag();
            switch (tag)
            {
            case 0:
                return;

            // Tag 10 is field 1, length-delimited; each occurrence is one buddy, appended to the
            // existing list or to a new one if the list is null.
            case 10:
                this.data.putSerializationFieldTag(1);
                List<AddBuddyV5BuddyReq> buddyList = this.data.getBuddies();
                if (buddyList == null) {
                    buddyList = new ArrayList<AddBuddyV5BuddyReq>();
                    this.data.setBuddies(buddyList);
                }
                AddBuddyV5BuddyReq buddyReq = new AddBuddyV5BuddyReq();
                input.readMessage(new AddBuddyV5BuddyReqProtoBuilder(buddyReq));
                buddyList.add(buddyReq);
                continue;
            // Tag 18 is field 2; a repeated occurrence replaces the earlier verification rather
            // than merging into it.
            case 18:
                this.data.putSerializationFieldTag(2);
                CertificationReqArgs vreq = new CertificationReqArgs();
                input.readMessage(new CertificationReqArgsProtoBuilder(vreq));
                this.data.setVerification(vreq);
                continue;

            default:
                this.data.getUnknownFields().parseUnknownField(tag, input);
                continue;
            }
        }

    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException
    {

        if (!this.isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }

        this.getSerializedSize();

        if (this.data.getBuddies() != null) {
            for (AddBuddyV5BuddyReq req : this.data.getBuddies()) {
                // Null entries are skipped here and in getSerializedSize alike, so an empty or
                // all-null list writes nothing.
                if (req != null) {
                    output.writeMessage(1, new AddBuddyV5BuddyReqProtoBuilder(req));
                }
            }
        }

        if (this.verificationBuilder != null)
        {
            output.writeMessage(2, this.verificationBuilder);
        }

        this.data.getUnknownFields().writeUnknownField(output);
    }

    @Override
    public int getSerializedSize()
    {

        int size = this.memoizedSerializedSize;

        if (size == -1)
        {
            size = 0;

            if (this.data.getBuddies() != null) {
                for (AddBuddyV5BuddyReq req : this.data.getBuddies()) {
                    if (req != null) {
                        // Builds a fresh nested builder just to measure the entry; writeTo builds
                        // another one for the actual write.
                        size += CodedOutputStream.computeMessageSize(1, new AddBuddyV5BuddyReqProtoBuilder(req));
                    }
                }
            }

            if (this.verificationBuilder != null)
            {
                size += CodedOutputStream.computeMessageSize(2, this.verificationBuilder);
            }
            size += this.data.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public boolean isInitialized()
    {
        return true;
    }

}
