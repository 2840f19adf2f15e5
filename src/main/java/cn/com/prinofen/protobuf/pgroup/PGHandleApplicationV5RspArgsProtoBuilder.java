/*
 * Encodes and decodes PGHandleApplicationV5RspArgs in protobuf wire form. parseFrom reads tags
 * until it gets a zero tag, sets statusCode, appends each nested PGHandleApplicationRsp, and keeps
 * unrecognised tags in the entity's unknown-field store. writeTo and getSerializedSize walk the
 * fields in the same order under the same conditions, so the size they cache matches the bytes
 * written. Unknown fields are written last.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.CodedInputStream;
import com.feinno.serialization.protobuf.CodedOutputStream;
import com.feinno.serialization.protobuf.ProtoBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PGHandleApplicationV5RspArgsProtoBuilder extends
        ProtoBuilder<PGHandleApplicationV5RspArgs>
{
    
    /**
     * Cached encoded size, where -1 means not yet computed; once set it is kept, so it reflects
     * the data as it was when first measured.
     */
    private int memoizedSerializedSize = -1;
    
    public PGHandleApplicationV5RspArgsProtoBuilder(PGHandleApplicationV5RspArgs data)
    {
        super(data);
    }
    
    @Override
    public void parseFrom(CodedInputStream s) throws IOException
    {
        while (true)
        {
            // A tag is the field number shifted left by three plus the wire type: 8 is field 1 as
            // a varint, and 18 is field 2 length-delimited.
            int tag = s.readTag();
            switch (tag)
            {
                case 0:
                    return;
                case 8:
                    data.putSerializationFieldTag(1);
                    data.setStatusCode(s.readInt32());
                    break;
                case 18:
                    data.putSerializationFieldTag(2);
                    // Field 2 is repeated: the list is created on first use and each occurrence
                    // adds one element, so three field-2 entries give a list of three.
                    List<PGHandleApplicationRsp> list_authorizes = data.getAuthorizes();
                    if (list_authorizes == null)
                    {
                        list_authorizes = new ArrayList<PGHandleApplicationRsp>();
                        data.setAuthorizes(list_authorizes);
                    }
                    PGHandleApplicationRsp authorizes = new PGHandleApplicationRsp();
                    s.readMessage(new PGHandleApplicationRspProtoBuilder(authorizes));
                    list_authorizes.add(authorizes);
                    break;
                default:
                    data.getUnknownFields().parseUnknownField(tag, s);
            }
        }
    }
    
    @Override
    public void writeTo(CodedOutputStream s) throws IOException
    {
        if (!isInitialized())
        {
            throw new RuntimeException("required field is null,so stop write.");
        }
        // The result is discarded; the call fills memoizedSerializedSize before any bytes go out.
        getSerializedSize();
        
        // A zero status is written only when hasValue(1) reports the field as set.
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            s.writeInt32(1, data.getStatusCode());
        }
        
        if (data.getAuthorizes() != null)
        {
            for (PGHandleApplicationRsp list_authorizes : data.getAuthorizes())
            {
                // Null elements are skipped both here and in getSerializedSize, so the size and
                // the output agree.
                if (list_authorizes != null)
                {
                    s.writeMessage(2, new PGHandleApplicationRspProtoBuilder(list_authorizes));
                }
            }
        }
        
        data.getUnknownFields().writeUnknownField(s);
    }
    
    @Override
    public int getSerializedSize()
    {
        if (memoizedSerializedSize != -1)
        {
            return memoizedSerializedSize;
        }
        int size = 0;
        
        if (data.getStatusCode() != 0 || data.hasValue(1))
        {
            size += CodedOutputStream.computeInt32Size(1, data.getStatusCode());
        }
        
        if (data.getAuthorizes() != null)
        {
            for (PGHandleApplicationRsp list_authorizes : data.getAuthorizes())
            {
                if (list_authorizes != null)
                {
                    size += CodedOutputStream.computeMessageSize(2, new PGHandleApplicationRspProtoBuilder(list_authorizes));
                }
            }
        }
        
        // Known fields plus unknown fields, summed as a long and then narrowed to int for both the
        // cache and the return value.
        long l = size + data.getUnknownFields().getSerializedSize();
        memoizedSerializedSize = (int) l;
        
        return (int) l;
    }
    
    public boolean isInitialized()
    {
        return true;
    }
    
}
