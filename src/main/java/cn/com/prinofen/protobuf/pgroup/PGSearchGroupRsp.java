/*
 * Describes one group in a search result as a ProtoEntity of twelve fields tagged @ProtoMember 1
 * to 12: descriptive Strings, ints for the member counts, validType, rank and hot, and String
 * region codes. PGSearchGroupV5RspArgs holds a list of these in groupList. Each accessor reads or
 * writes one field with no check, and toString lists all twelve in tag order.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSearchGroupRsp extends ProtoEntity {

    @ProtoMember(1)
    private String uri;

    @ProtoMember(2)
    private String name;

    @ProtoMember(3)
    private String category;

    @ProtoMember(4)
    private String introduce;

    /**
     * The member counts are plain ints with no check between them; nothing here keeps
     * currentMemberCount at or below limitMemberCount, and both read 0 until set.
     */
    @ProtoMember(5)
    private int currentMemberCount;

    @ProtoMember(6)
    private int limitMemberCount;

    /**
     * An int code whose values are not interpreted in this class; an unset value reads 0.
     */
    @ProtoMember(7)
    private int validType;

    /**
     * The field name begins with get, so its accessors come out as getGetGroupPortraitHds and
     * setGetGroupPortraitHds.
     */
    @ProtoMember(8)
    private String getGroupPortraitHds;

    @ProtoMember(9)
    private int rank;

    @ProtoMember(10)
    private int hot;

    /**
     * Region codes are Strings here, matching the provinceCode and cityCode filters of
     * PGSearchGroupV5ReqArgs.
     */
    @ProtoMember(11)
    private String provinceCode;

    @ProtoMember(12)
    private String cityCode;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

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

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public String getGetGroupPortraitHds() {
        return getGroupPortraitHds;
    }

    public void setGetGroupPortraitHds(String getGroupPortraitHds) {
        this.getGroupPortraitHds = getGroupPortraitHds;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public String toString() {
        // Prints every field, including unset ones as null or 0, e.g. rank=0 for a group whose
        // rank was never set.
        return "PGSearchGroupRsp [uri=" + uri + ", name=" + name + ", category=" + category
                + ", introduce=" + introduce + ", currentMemberCount=" + currentMemberCount
                + ", limitMemberCount=" + limitMemberCount + ", validType=" + validType
                + ", getGroupPortraitHds=" + getGroupPortraitHds + ", rank=" + rank + ", hot=" + hot
                + ", provinceCode=" + provinceCode + ", cityCode=" + cityCode + "]";
    }
}
