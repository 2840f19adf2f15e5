/*
 * Holds a single int statusCode mapped to protobuf field 1, with accessors and a toString that
 * prints only that code.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg3V5RspArgs extends ProtoEntity
{
    /**
     * 2 * 60 * 1000 = 120000, which is two minutes when read as milliseconds.
     */
    public static final long TIME_OUT = 2 * 60 * 1000L;
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Reg3V5RspArgs [statusCode=").append(this.statusCode).append("]");
        return builder.toString();
    }

    @ProtoMember(1)
    private int statusCode;

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

}
