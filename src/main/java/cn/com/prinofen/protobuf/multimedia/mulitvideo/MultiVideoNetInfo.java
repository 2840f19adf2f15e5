/*
 * Holds an ip and a port as two strings, tagged 1 and 2 on a ProtoEntity; MMRegMultiVideoReq nests
 * it as its netInfo field.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MultiVideoNetInfo extends ProtoEntity {

    @ProtoMember(1)
    private String ip;

    /**
     * Kept as a String, so the setter neither parses the port nor checks its range.
     */
    @ProtoMember(2)
    private String port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "MultiVideoNetInfo [ip=" + ip + ", port=" + port + "]";
    }
}
