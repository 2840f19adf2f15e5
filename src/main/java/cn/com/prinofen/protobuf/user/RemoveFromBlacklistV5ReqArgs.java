package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * The Class RemoveFromBlacklistV5ReqArgs.
 */
public class RemoveFromBlacklistV5ReqArgs extends ProtoEntity {

    /** The blocked user id. */
    @ProtoMember(1)
    private List<Integer> blockedUserId;


    /**
     * Gets the blocked user id.
     *
     * @return the blockedUserId
     */
    public List<Integer> getBlockedUserId() {
        // Returns the stored list itself. The proto builder appends each parsed id to it, and null
        // means no id was set or parsed.
        return blockedUserId;
    }

    /**
     * Sets the blocked user id.
     *
     * @param blockedUserId
     *            the blockedUserId to set
     */
    public void setBlockedUserId(List<Integer> blockedUserId) {
        this.blockedUserId = blockedUserId;
    }



}
