/*
 * Holds two string fields, domain and c, tagged 1 and 2 with @ProtoMember on a ProtoEntity, filled
 * through the setters and read back through the getters.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Reg2RspCredential extends ProtoEntity {

    @ProtoMember(1)
    private String domain;

    @ProtoMember(2)
    private String c;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    @Override
    public String toString() {
        // String concatenation prints an unset field as null, so a new instance shows
        // "Reg2RspCredential [domain=null, c=null]".
        return "Reg2RspCredential [domain=" + domain + ", c=" + c + "]";
    }
}
