/*
 * Reply entity of command 10101, created by ClientInfoMap.newResponseEntity when a server frame
 * carries that number and then filled by parserBody. It shares tags 1 and 2 (algorithm, type) with
 * the request and adds text and tips under tags 3 and 4.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class CertificationRspArgs extends ProtoEntity {

    @ProtoMember(1)
    private String algorithm;

    @ProtoMember(2)
    private String type;

    @ProtoMember(3)
    private String text;

    @ProtoMember(4)
    private String tips;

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "CertificationRspArgs [algorithm=" + algorithm + ", type=" + type + ", text=" + text
                + ", tips=" + tips + "]";
    }
}
