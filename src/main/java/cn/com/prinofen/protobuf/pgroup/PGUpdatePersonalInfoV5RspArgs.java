/*
 * Carries a reply to a personal info update: an int statusCode under tag 1 and a list of
 * PGUpdatePersonalInfoRsp entries under tag 2.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class PGUpdatePersonalInfoV5RspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private List<PGUpdatePersonalInfoRsp> personalProperties;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<PGUpdatePersonalInfoRsp> getPersonalProperties() {
        return personalProperties;
    }

    /**
     * Keeps the caller's list reference as is; until this is called the list is null, and toString
     * then prints personalProperties=null.
     */
    public void setPersonalProperties(List<PGUpdatePersonalInfoRsp> personalProperties) {
        this.personalProperties = personalProperties;
    }

    @Override
    public String toString() {
        return "PGUpdatePersonalInfoV5RspArgs [statusCode=" + statusCode
                + ", personalProperties=" + personalProperties + "]";
    }
}
