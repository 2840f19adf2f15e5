/*
 * Carries a get-personal-info request as a single repeated field 1 that holds property entries. A
 * null list and an empty list both produce no field-1 bytes when its builder writes.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNAsynPGGetPersonalInfoV5ReqArgs extends ProtoEntity
{

    @ProtoMember(1)
    private List<BNAsynPGGetPersonalInfoV5PersonalProperty> personalPropertyList;

    public List<BNAsynPGGetPersonalInfoV5PersonalProperty> getPersonalPropertyList()
    {
        return this.personalPropertyList;
    }

    public void setPersonalPropertyList(
            List<BNAsynPGGetPersonalInfoV5PersonalProperty> value)
    {
        this.personalPropertyList = value;
    }

}
