/*
 * Entity with a single repeated message field, number 1, holding personal-property entries; the
 * list stays null until it is set or until its builder parses a first entry.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * BNAsynPGUpdatePersonalInfoV5 提交的reqArg
 */
public class BNAsynPGUpdatePersonalInfoV5ReqArgs extends ProtoEntity {
    /**
     * On the wire each non-null list element becomes its own field-1 record, so an empty or null
     * list writes nothing.
     */
    @ProtoMember(1)
    private List<BNAsynPGUpdatePersonalInfoV5PersonalProperty> personalPropertyList;

    public List<BNAsynPGUpdatePersonalInfoV5PersonalProperty> getPersonalPropertyList() {
        return personalPropertyList;
    }

    public void setPersonalPropertyList(
            List<BNAsynPGUpdatePersonalInfoV5PersonalProperty> personalPropertyList) {
        this.personalPropertyList = personalPropertyList;
    }

}
