/*
 * Plain entity with two optional strings: groupUri is field 1 and groupAttributes is field 2. Its
 * builder reads these as tags 10 and 18, and leaves a null field out of the output.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGSessionInitializeReqArgs extends ProtoEntity
{
    @ProtoMember(1)
    private String groupUri;
    @ProtoMember(2)
    private String groupAttributes;

    public String getGroupUri()
    {
        return groupUri;
    }

    public void setGroupUri(String groupUri)
    {
        this.groupUri = groupUri;
    }

    public String getGroupAttributes()
    {
        return groupAttributes;
    }

    public void setGroupAttributes(String groupAttributes)
    {
        this.groupAttributes = groupAttributes;
    }
}
