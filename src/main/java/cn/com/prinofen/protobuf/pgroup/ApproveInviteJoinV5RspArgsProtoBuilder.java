/*
 * Reads and writes an ApproveInviteJoinV5RspArgs in protobuf wire form. Field 1 is an int32 status
 * code, field 2 is a group URI string, and field 3 is a repeated nested ApproveInviteJoinV5Rsp
 * message. parseFrom fills the wrapped entity one tag at a time, gives each field-3 payload to a
 * new ApproveInviteJoinV5RspProtoBuilder, and keeps any other tag in the entity's unknown fields.
 * writeTo emits the known fields in field-number order and then the unknown fields.
 * getSerializedSize adds up the same pieces under the same conditions, so the two methods must
 * change together.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApproveInviteJoinV5RspArgsProtoBuilder extends ProtoBuilder<ApproveInviteJoinV5RspArgs>
{
    /**
     * Byte size cached by getSerializedSize, where -1 means not yet computed; once set, it is
     * returned without reading the entity again.
     */
    private int memoizedSerializedSize = -1;
    
    public ApproveInviteJoinV5RspArgsProtoBuilder(ApproveInviteJoinV5RspArgs args)
    {
        super(args);
    }
    
    @Override
    public void parseFrom(CodedInputStream stream)
        throws IOException
    {
        boolean flag = true;
        do
        {
            if (!flag)
                break;
            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as a varint, 18 is field 2 length-delimited, and 26 is field 3 length-delimited.
            int tag = stream.readTag();
            switch (tag)
            {
                default:
                    // Any other tag, including a known field number with a different wire type, is
                    // kept here so writeTo can emit it again.
                    data.getUnknownFields().parseUnknownField(tag,
                        stream);
                    break;
                // Tag 0 ends the loop; protobuf's readTag yields 0 at the end of input or at the
                // limit of a nested message.
                case 0:
                    flag = false;
                    break;
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(stream.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    data.setGroupUri(stream.readString());
                    break;
                case 26:
                    data.putSerializationFieldTag(3);
                    // Each field-3 occurrence appends one element. The list is created only on the
                    // first occurrence, and any elements already in a non-null list stay ahead of
                    // the parsed ones.
                    List<ApproveInviteJoinV5Rsp> list = data.getUsers();
                    if (list == null)
                    {
                        list = new ArrayList<>();
                        data.setUsers(list);
                    }
                    ApproveInviteJoinV5Rsp rsp = new ApproveInviteJoinV5Rsp();
                    ApproveInviteJoinV5RspProtoBuilder builder = new ApproveInviteJoinV5RspProtoBuilder(
                        rsp);
                    // readMessage reads the length prefix and lets the nested builder parse
                    // exactly that many bytes into rsp.
                    stream.readMessage(builder);
                    list.add(rsp);
                    break;
            }
        } while (true);
    }
    
    @Override
    public void writeTo(CodedOutputStream stream)
        throws IOException
    {
        if (!this.isInitialized())
            throw new RuntimeException("required field is null,so stop write.");
        // Fills the size cache before writing; the returned value is not used here.
        this.getSerializedSize();
        // A nonzero status code is always written, while zero is written only when hasValue(1) is
        // true.
        if (data.getStatusCode() != 0
            || data.hasValue(1))
            stream.writeInt32(1, data.getStatusCode());
        if (data.getGroupUri() != null)
            stream.writeString(2, data.getGroupUri());
        if (data.getUsers() != null)
        {
            Iterator iterator = data.getUsers().iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                ApproveInviteJoinV5Rsp rsp = (ApproveInviteJoinV5Rsp)iterator.next();
                // Null list entries are skipped, just as in getSerializedSize, so the size and the
                // bytes written agree.
                if (rsp != null)
                    stream.writeMessage(3, new ApproveInviteJoinV5RspProtoBuilder(
                        rsp));
            } while (true);
        }
        
        // Unknown fields kept by parseFrom are written last, after all known fields.
        data.getUnknownFields()
            .writeUnknownField(stream);
    }
    
    @Override
    public int getSerializedSize()
    {
        int i = memoizedSerializedSize;
        if (i == -1)
        {
            i = 0;
            if (data.getStatusCode() != 0
                || data.hasValue(1))
                i += CodedOutputStream.computeInt32Size(1,
                    data.getStatusCode());
            if (data.getGroupUri() != null)
                i += CodedOutputStream.computeStringSize(2,
                    data.getGroupUri());
            if (data.getUsers() != null)
            {
                Iterator iterator = data.getUsers().iterator();
                do
                {
                    if (!iterator.hasNext())
                        break;
                    ApproveInviteJoinV5Rsp rsp = (ApproveInviteJoinV5Rsp)iterator.next();
                    // Each nested builder is new, so its own size cache starts at -1 and the
                    // element's size is computed afresh on every call.
                    if (rsp != null)
                        i += CodedOutputStream.computeMessageSize(3, new ApproveInviteJoinV5RspProtoBuilder(
                            rsp));
                } while (true);
            }
            i += data.getUnknownFields()
                .getSerializedSize();
            memoizedSerializedSize = i;
        }
        return i;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
}
