/*
 * Plain entity with two int fields and a URI, tagged as protobuf fields 1 to 3 through
 * @ProtoMember, plus a set of named int status constants. PGApplyGroupV5RspArgsProtoBuilder reads
 * and writes these same field numbers.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGApplyGroupV5RspArgs extends ProtoEntity
{
    /**
     * Named status values: those starting with SC_VALUE_ are 1 to 3, and the rest are three-digit
     * codes.
     */
    public final static int SC_VALUE_AGREED = 1;
    
    public final static int SC_VALUE_REFUSED = 2;
    
    public final static int SC_VALUE_WAIT_VERIFY = 3;
    
    public final static int SC_REAPPLY_SUCESS = 202;
    
    public final static int SC_SENSITIVE_WORD = 401;
    
    public final static int SC_GROUPSTATUS_FORBIDDEN = 403;
    
    public final static int SC_GROUP_NOT_EXIST = 404;
    
    public final static int SC_REACH_MYGROUP_LIMIT = 409;
    
    public final static int SC_ALREADY_GROUPMEMBER = 461;
    
    public final static int SC_MEMBERCOUNT_OUTNUMBER = 520;
    
    public final static int SC_VERIFY_WAY_ALLREFUSED = 521;
    
    public final static int SC_APPLY_OUTNUMBER = 522;
    
    public final static int SC_REFUSE_NEED_BEAPPLIED = 523;
    
    public final static int SC_HIGHRANK_GROUP_FREEZE = 416;
    
    /**
     * These field numbers must match the tags PGApplyGroupV5RspArgsProtoBuilder uses: fields 1 and
     * 2 as varints and field 3 as a string.
     */
    @ProtoMember(1)
    private int statusCode;
    
    @ProtoMember(2)
    private int statusCodeValue;
    
    @ProtoMember(3)
    private String uri;
    
    public int getStatusCode()
    {
        return this.statusCode;
    }
    
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }
    
    public int getStatusCodeValue()
    {
        return statusCodeValue;
    }
    
    public void setStatusCodeValue(int statusCodeValue)
    {
        this.statusCodeValue = statusCodeValue;
    }
    
    public String getUri()
    {
        return uri;
    }
    
    public void setUri(String uri)
    {
        this.uri = uri;
    }
    
    /**
     * Joins the fields with '#' and writes a null URI as empty; for example, statusCode 1,
     * statusCodeValue 3 and no URI give "1#3#".
     */
    public String getString()
    {
        return String.valueOf(statusCode) + "#" + statusCodeValue + "#" + (uri == null ? ""
                : uri);
    }
    
}
