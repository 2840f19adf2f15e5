/*
 * Holds the group information returned in a response as twenty members, numbered 1 to 20 through
 * ProtoMember with each number used once. The numbers, not the order of declaration, identify the
 * fields. Text members are Strings that stay null until set, and the numeric ones are ints that
 * read 0 until set. Each member has a plain getter and setter with no checks or conversion.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

@SuppressWarnings("serial")
public class PGGroupInfoV5RspArgs extends ProtoEntity {

    /**
     * Members 2 to 10 are all Strings. They are declared out of number order, so a new member
     * needs an unused number rather than one based on its position.
     */
    @ProtoMember(2)
    private String attributesVersion;
    @ProtoMember(7)
    private String bulletin;
    @ProtoMember(5)
    private String category;
    @ProtoMember(10)
    private String joinApprovedType;
    @ProtoMember(4)
    private String name;
    @ProtoMember(8)
    private String portraitCrc;
    @ProtoMember(3)
    private String uri;
    @ProtoMember(6)
    private String introduce;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * statusCode is member 1 even though it is declared last. As an int it returns 0 when never
     * set, and that cannot be told apart here from a status of 0.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getAttributesVersion() {
        return attributesVersion;
    }

    public void setAttributesVersion(String attributesVersion) {
        this.attributesVersion = attributesVersion;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public String getPortraitCrc() {
        return portraitCrc;
    }

    public void setPortraitCrc(String portraitCrc) {
        this.portraitCrc = portraitCrc;
    }

    public String getSearchable() {
        return searchable;
    }

    public void setSearchable(String searchable) {
        this.searchable = searchable;
    }

    public String getJoinApprovedType() {
        return joinApprovedType;
    }

    public void setJoinApprovedType(String joinApprovedType) {
        this.joinApprovedType = joinApprovedType;
    }

    /**
     * currentMemberCount and limitMemberCount, members 11 and 12, are plain ints. Neither setter
     * compares one value with the other.
     */
    public int getCurrentMemberCount() {
        return currentMemberCount;
    }

    public void setCurrentMemberCount(int currentMemberCount) {
        this.currentMemberCount = currentMemberCount;
    }

    public int getLimitMemberCount() {
        return limitMemberCount;
    }

    public void setLimitMemberCount(int limitMemberCount) {
        this.limitMemberCount = limitMemberCount;
    }

    public String getSetGroupPortraitHds() {
        return setGroupPortraitHds;
    }

    public void setSetGroupPortraitHds(String setGroupPortraitHds) {
        this.setGroupPortraitHds = setGroupPortraitHds;
    }

    public String getGetGroupPortraitHds() {
        return getGroupPortraitHds;
    }

    public void setGetGroupPortraitHds(String getGroupPortraitHds) {
        this.getGroupPortraitHds = getGroupPortraitHds;
    }

    /**
     * Members 15 and 16 are Strings, so these times are stored as text and no format is checked
     * here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(String destroyTime) {
        this.destroyTime = destroyTime;
    }

    /**
     * Members 17 to 20 are ints like the member counts, and their getters return 0 until a setter
     * runs.
     */
    public int getGroupRank() {
        return groupRank;
    }

    public void setGroupRank(int groupRank) {
        this.groupRank = groupRank;
    }

    public int getMaxRank() {
        return maxRank;
    }

    public void setMaxRank(int maxRank) {
        this.maxRank = maxRank;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getEnableMemberInvited() {
        return enableMemberInvited;
    }

    public void setEnableMemberInvited(int enableMemberInvited) {
        this.enableMemberInvited = enableMemberInvited;
    }

    /**
     * Members 9 and 11 to 20 are declared below the accessors, and their place in the class has no
     * effect on their numbers.
     */
    @ProtoMember(9)
    private String searchable;

    @ProtoMember(11)
    private int currentMemberCount;

    @ProtoMember(12)
    private int limitMemberCount;

    @ProtoMember(13)
    private String setGroupPortraitHds;

    @ProtoMember(14)
    private String getGroupPortraitHds;

    @ProtoMember(15)
    private String createTime;

    @ProtoMember(16)
    private String destroyTime;
    @ProtoMember(17)
    private int groupRank;
    @ProtoMember(18)
    private int maxRank;
    @ProtoMember(19)
    private int groupType;

    /**
     * Member 20 is the highest number in use, so a new member would take 21 or above.
     */
    @ProtoMember(20)
    private int enableMemberInvited;

    @ProtoMember(1)
    private int statusCode;

}
