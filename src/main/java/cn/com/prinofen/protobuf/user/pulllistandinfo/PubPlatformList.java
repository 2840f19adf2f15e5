/*
 * Holds an array of ContactSummaryInfo items plus version and restCount ints, serialized as
 * protobuf fields 1, 2 and 3. The numbers come from the ProtoMember values, not from the
 * declaration order. items may be null, and the setter and getter store and return the same array
 * reference.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PubPlatformList extends ProtoEntity
{
    public int getRestCount()
    {
        return restCount;
    }

    public void setRestCount(int restCount)
    {
        this.restCount = restCount;
    }

    public int getVersion()
    {
        return version;
    }

    public void setVersion(int version)
    {
        this.version = version;
    }

    public ContactSummaryInfo[] getItems()
    {
        return items;
    }

    public void setItems(ContactSummaryInfo[] items)
    {
        this.items = items;
    }

    @ProtoMember(3)
    private int restCount;

    @ProtoMember(2)
    private int version;

    @ProtoMember(value = 1)
    private ContactSummaryInfo[] items;
}
