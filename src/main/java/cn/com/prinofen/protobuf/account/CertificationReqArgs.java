/*
 * Request entity of command 10101, with four string fields that ProtoEntity serializes under the
 * numbered @ProtoMember tags; unset fields stay null.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class CertificationReqArgs extends ProtoEntity {

    /**
     * Tag numbers, not field names or order, identify fields on the wire, so changing one breaks
     * decoding on the other side.
     */
    @ProtoMember(1)
    private String algorithm;

    @ProtoMember(2)
    private String type;

    @ProtoMember(3)
    private String response;

    @ProtoMember(4)
    private String chid;

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getChid() {
        return chid;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    @Override
    public String toString() {
        return "CertificationReqArgs [algorithm=" + algorithm + ", type=" + type
                + ", response=" + response + ", chid=" + chid + "]";
    }
}
