/*
 * Holds a group invitation: the group's URI, name, category, introduction, current and limit
 * member counts, type and portrait value, plus the inviter's URI and nickname. Each field's
 * @ProtoMember number matches the field number that BNPGInviteJoinGroupV5ReqArgsProtoBuilder reads
 * and writes for it. String fields default to null and are omitted from output while null. Int
 * fields default to 0 and are written only when nonzero or when the inherited hasValue reports
 * their number. The accessors are plain get/set pairs with no checks.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Bnpg群成员添加,邀请好友入群.
 */
public class BNPGInviteJoinGroupV5ReqArgs extends ProtoEntity {

    /**
     * A new instance has every string null and every count 0 until it is set or parsed.
     */
    public BNPGInviteJoinGroupV5ReqArgs(){}

    /**
     * 群组uri.
     */
    @ProtoMember(1)
    private String inviteGroupUri;

    /**
     * 群组名称.
     */
    @ProtoMember(2)
    private String inviteGroupName;

    /**
     * Field 3, carried as a string under wire tag 26 in the builder.
     */
    @ProtoMember(3)
    private String inviteGroupCategory;

    /**
     * 群组简介.
     */
    @ProtoMember(4)
    private String inviteGroupIntroduce;

    /**
     * 群人数.
     */
    @ProtoMember(5)
    private int inviteGroupCurrentMemberCount;

    /**
     * 最大群人数.
     */
    @ProtoMember(6)
    private int inviteGroupLimitMemberCount;

    /**
     * 群组类型.
     */
    @ProtoMember(7)
    private int inviteGroupValidType;

    /**
     * 群头像.
     */
    @ProtoMember(8)
    private String inviteGroupGetPortraitHds;

    /**
     * 邀请人URI.
     */
    @ProtoMember(9)
    private String inviteInviterUri;

    /**
     * 邀请人昵称.
     */
    @ProtoMember(10)
    private String inviteInviterNickname;


    /**
     * Attribute.
     */
    public String getInviteGroupUri() {
        return inviteGroupUri;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupUri(String inviteGroupUri) {
        // Null is accepted and makes the builder leave field 1 off the wire.
        this.inviteGroupUri = inviteGroupUri;
    }

    /**
     * Attribute.
     */
    public String getInviteGroupName() {
        return inviteGroupName;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupName(String inviteGroupName) {
        this.inviteGroupName = inviteGroupName;
    }

    /**
     * Attribute.
     */
    public String getInviteGroupCategory() {
        return inviteGroupCategory;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupCategory(String inviteGroupCategory) {
        this.inviteGroupCategory = inviteGroupCategory;
    }

    /**
     * Attribute.
     */
    public String getInviteGroupIntroduce() {
        return inviteGroupIntroduce;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupIntroduce(String inviteGroupIntroduce) {
        this.inviteGroupIntroduce = inviteGroupIntroduce;
    }

    /**
     * Attribute.
     */
    public int getInviteGroupCurrentMemberCount() {
        return inviteGroupCurrentMemberCount;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupCurrentMemberCount(int inviteGroupCurrentMemberCount) {
        // The builder writes a value of 0 only if hasValue(5) is true, so a 0 set here alone may
        // be left off the wire and read back as the default 0.
        this.inviteGroupCurrentMemberCount = inviteGroupCurrentMemberCount;
    }

    /**
     * Attribute.
     */
    public int getInviteGroupLimitMemberCount() {
        return inviteGroupLimitMemberCount;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupLimitMemberCount(
        int inviteGroupLimitMemberCount) {
        // Follows the same zero rule as the current count, checked against hasValue(6).
        this.inviteGroupLimitMemberCount = inviteGroupLimitMemberCount;
    }

    /**
     * Attribute.
     */
    public int getInviteGroupValidType() {
        return inviteGroupValidType;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupValidType(int inviteGroupValidType) {
        // Follows the same zero rule, checked against hasValue(7).
        this.inviteGroupValidType = inviteGroupValidType;
    }

    /**
     * Attribute.
     */
    public String getInviteGroupGetPortraitHds() {
        return inviteGroupGetPortraitHds;
    }


    /**
     * Attribute.
     */
    public void setInviteGroupGetPortraitHds(String inviteGroupGetPortraitHds) {
        this.inviteGroupGetPortraitHds = inviteGroupGetPortraitHds;
    }

    /**
     * Attribute.
     */
    public String getInviteInviterUri() {
        return inviteInviterUri;
    }


    /**
     * Attribute.
     */
    public void setInviteInviterUri(String inviteInviterUri) {
        this.inviteInviterUri = inviteInviterUri;
    }

    /**
     * Attribute.
     */
    public String getInviteInviterNickname() {
        return inviteInviterNickname;
    }


    /**
     * Attribute.
     */
    public void setInviteInviterNickname(String inviteInviterNickname) {
        this.inviteInviterNickname = inviteInviterNickname;
    }

}
