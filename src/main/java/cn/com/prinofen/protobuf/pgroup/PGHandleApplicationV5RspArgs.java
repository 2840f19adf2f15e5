/*
 * Holds the result of a batch application-handling call: one status code plus a list of per-item
 * PGHandleApplicationRsp results, bound to protobuf field numbers by ProtoMember and read and
 * written by PGHandleApplicationV5RspArgsProtoBuilder.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PGHandleApplicationV5RspArgs extends ProtoEntity
{
    //批量操作对应的 结果返回列表
    @ProtoMember(2)
    private List<PGHandleApplicationRsp> authorizes;
    
    /**
     * Declared after authorizes but numbered as field 1, and the builder writes it before
     * authorizes.
     */
    @ProtoMember(1)
    private int statusCode;
    
    /**
     * @return 返回 authorizes
     */
    public List<PGHandleApplicationRsp> getAuthorizes()
    {
        return authorizes;
    }
    
    /**
     * @param 对authorizes进行赋值
     */
    public void setAuthorizes(List<PGHandleApplicationRsp> authorizes)
    {
        this.authorizes = authorizes;
    }
    
    /**
     * @return 返回 statusCode
     */
    public int getStatusCode()
    {
        return statusCode;
    }
    
    /**
     * @param 对statusCode进行赋值
     */
    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }
}
