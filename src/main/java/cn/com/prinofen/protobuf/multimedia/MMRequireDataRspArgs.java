/*
 * Holds a data response as protobuf members 1 to 4: int statusCode, the byte array content, int
 * pkgIdx and string convId. MMRequireDataRspArgsProtoBuilder fills these fields on parse. It
 * writes content only when the array is non-null and holds at least one byte.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.Arrays;

public class MMRequireDataRspArgs extends ProtoEntity
{
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private byte[] content;

    @ProtoMember(3)
    private int pkgIdx;

    @ProtoMember(4)
    private String convId;

    @Override
    public String toString()
    {
        // Arrays.toString prints every byte, so the output grows with the length of content; it
        // prints null while content is unset.
        return "MMRequireDataResult [statusCode=" + statusCode + ", content="
                + Arrays.toString(content) + ", pkgIdx=" + pkgIdx
                + ", convId=" + convId + "]";
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    /**
     * Returns the stored array itself, so changes made through the returned reference reach this
     * entity.
     */
    public byte[] getContent()
    {
        return content;
    }

    public void setContent(byte[] content)
    {
        this.content = content;
    }

    public int getPkgIdx()
    {
        return pkgIdx;
    }

    public void setPkgIdx(int pkgIdx)
    {
        this.pkgIdx = pkgIdx;
    }

    public String getConvId()
    {
        return convId;
    }

    public void setConvId(String convId)
    {
        this.convId = convId;
    }

}
