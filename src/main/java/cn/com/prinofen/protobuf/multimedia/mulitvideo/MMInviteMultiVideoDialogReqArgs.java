/*
 * Carries four fields on a ProtoEntity: a string sessionId tagged 1, an int statusCode tagged 2,
 * and the strings inviteCallId and inviteCseq tagged 3 and 4. Each field has a getter and setter,
 * and toString joins all four for logging.
 */
package cn.com.prinofen.protobuf.multimedia.mulitvideo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMInviteMultiVideoDialogReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String sessionId;

    /**
     * The only int field, placed between the strings at tag 2; it reads 0 until set.
     */
    @ProtoMember(2)
    private int statusCode;

    @ProtoMember(3)
    private String inviteCallId;

    /**
     * Kept as a String, so the setter stores the text as given without parsing it as a number.
     */
    @ProtoMember(4)
    private String inviteCseq;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getInviteCallId() {
        return inviteCallId;
    }

    public void setInviteCallId(String inviteCallId) {
        this.inviteCallId = inviteCallId;
    }

    public String getInviteCseq() {
        return inviteCseq;
    }

    public void setInviteCseq(String inviteCseq) {
        this.inviteCseq = inviteCseq;
    }

    @Override
    public String toString() {
        // A new instance prints sessionId=null, statusCode=0, inviteCallId=null, inviteCseq=null.
        return "MMInviteMultiVideoDialogReqArgs [sessionId=" + sessionId
                + ", statusCode=" + statusCode + ", inviteCallId=" + inviteCallId
                + ", inviteCseq=" + inviteCseq + "]";
    }
}
