/*
 * Holds five ProtoEntity fields, tagged 1 to 5: the Strings uri, localName and sipUri and the ints
 * userId and statusCode. Only localName keeps the tag it has in AddToBlacklistV5BlackedReq (2),
 * while userId moves from 1 to 3.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class AddToBlacklistV5BlackedRsp extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String localName;

    @ProtoMember(3)
    private int userId;

    @ProtoMember(4)
    private String sipUri;

    /**
     * statusCode is an int, so an unset code reads 0 and cannot be told apart from an explicit 0.
     */
    @ProtoMember(5)
    private int statusCode;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getSipUri() {
        return sipUri;
    }

    public void setSipUri(String sipUri) {
        this.sipUri = sipUri;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "AddToBlacklistV5BlackedRsp [uri=" + uri + ", localName=" + localName
                + ", userId=" + userId + ", sipUri=" + sipUri + ", statusCode=" + statusCode + "]";
    }
}
