/*
 * Holds an int statusCode, tagged 1, and two strings, uri tagged 2 and version tagged 3, on a
 * ProtoEntity with getters and setters.
 */
package cn.com.prinofen.protobuf.group;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class DGUpdateGroupInfoRspArgs extends ProtoEntity {

    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private String uri;

    /**
     * A String, so any version text is kept as is with no parsing or ordering check.
     */
    @ProtoMember(3)
    private String version;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // A new instance prints statusCode=0, uri=null, version=null, from the int and String
        // defaults.
        return "DGUpdateGroupInfoRspArgs [statusCode=" + statusCode + ", uri=" + uri
                + ", version=" + version + "]";
    }
}
