/*
 * Reply entity of command 10102, built from a server frame by parserBody; it holds an int status
 * code under tag 1 and a string under tag 2.
 */
package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class ExchangeRandomKeyV5RspArgs extends ProtoEntity {

    /**
     * A primitive int, so it reads 0 until set rather than null.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String randomKeyD;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRandomKeyD() {
        return randomKeyD;
    }

    public void setRandomKeyD(String randomKeyD) {
        this.randomKeyD = randomKeyD;
    }

    @Override
    public String toString() {
        return "ExchangeRandomKeyV5RspArgs [statusCode=" + statusCode + ", randomKeyD=" + randomKeyD
                + "]";
    }
}
