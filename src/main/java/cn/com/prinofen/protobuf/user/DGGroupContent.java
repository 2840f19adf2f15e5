/*
 * Pairs a nested DGGroupRegRequest (field 1) with a list version string (field 2). toString prints
 * both, using the nested request's own toString.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGGroupContent extends ProtoEntity {

    /**
     * Encoded as an embedded message, so its own fields travel inside field 1.
     */
    @ProtoMember(1)
    private DGGroupRegRequest dgGroupReg;

    @ProtoMember(2)
    private String dgListVersion;

    @Override
    public String toString() {
        return "DGGroupContent [dgGroupReg=" + dgGroupReg + ", dgListVersion=" + dgListVersion + "]";
    }

    public String getDgListVersion() {
        return dgListVersion;
    }

    public void setDgListVersion(String dgListVersion) {
        this.dgListVersion = dgListVersion;
    }

    public DGGroupRegRequest getDgGroupReg() {
        return dgGroupReg;
    }

    public void setDgGroupReg(DGGroupRegRequest dgGroupReg) {
        this.dgGroupReg = dgGroupReg;
    }

}
