/*
 * Holds the arguments of an add-buddy request: a list of buddy entries as protobuf member 1 and
 * one CertificationReqArgs verification as member 2, with plain getters and setters.
 */
package cn.com.prinofen.protobuf.user;

import cn.com.prinofen.protobuf.account.CertificationReqArgs;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class AddBuddyV5ReqArgs extends ProtoEntity
{

    public AddBuddyV5ReqArgs()
    {
        super();
    }

    /**
     * Null until set or until the first buddy is parsed; the setter stores the list reference
     * itself and the getter returns it, so callers share one list.
     */
    @ProtoMember(1)
    private List<AddBuddyV5BuddyReq> buddies;

    @ProtoMember(2)
    private CertificationReqArgs verification;

    public CertificationReqArgs getVerification() {
        return this.verification;
    }

    public void setVerification(CertificationReqArgs verification) {
        this.verification = verification;
    }

    public List<AddBuddyV5BuddyReq> getBuddies() {
        return buddies;
    }

    public void setBuddies(List<AddBuddyV5BuddyReq> buddies) {
        this.buddies = buddies;
    }
}
