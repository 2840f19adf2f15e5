/*
 * Holds a finish response: a status code as protobuf field 1 and an integer list, lacks, as
 * repeated field 2. MMSendFinishRspArgsProtoBuilder reads and writes it.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class MMSendFinishRspArgs extends ProtoEntity
{

    @ProtoMember(1)
    private int           statusCode;

    /**
     * Stays null until it is set or until the first field-2 value is parsed. The getter returns
     * this same list and the setter stores the caller's list, so parsing appends to a list that
     * was passed in earlier.
     */
    @ProtoMember(2)
    private List<Integer> lacks;

    public String toString()
    {
        // A null list prints as "null".
        return "MMSendFinishRspArgs [statusCode=" + statusCode + ", lacks=" + lacks + "]";
    }

    /**
     * Method getStatusCode.
     * 
     * @return int
     */
    public int getStatusCode()
    {
        return statusCode;
    }

    /**
     * Method setStatusCode.
     * 
     * @param statusCode
     *            int
     */
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    /**
     * Method getLacks.
     * 
     * @return List<Integer>
     */
    public List<Integer> getLacks()
    {
        return lacks;
    }

    /**
     * Method setLacks.
     * 
     * @param lacks
     *            List<Integer>
     */
    public void setLacks(List<Integer> lacks)
    {
        this.lacks = lacks;
    }
}
