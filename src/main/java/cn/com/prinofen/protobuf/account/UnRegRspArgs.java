/*
 * Holds one int statusCode, tagged 1 on a ProtoEntity, exposed through a getter and setter and
 * printed by toString.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class UnRegRspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        // A new instance prints statusCode=0, the int default, until the setter runs.
        return "UnRegRspArgs [statusCode=" + statusCode + "]";
    }
}
