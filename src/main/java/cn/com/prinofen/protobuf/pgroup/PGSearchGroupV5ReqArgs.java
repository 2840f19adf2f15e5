/*
 * Carries the arguments of a paged group search as a ProtoEntity of nine fields tagged
 * @ProtoMember 1 to 9: String filters such as category, tags, keywords and region codes, plus the
 * ints pageNo and pageSize. The caller fills the filters it needs through the setters; unset
 * Strings stay null.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGSearchGroupV5ReqArgs extends ProtoEntity {

    @ProtoMember(1)
    private String sid;

    @ProtoMember(2)
    private String category;

    @ProtoMember(3)
    private String tags;

    /**
     * pageNo and pageSize are ints that read 0 until set; no bounds are checked here.
     */
    @ProtoMember(4)
    private int pageNo;

    @ProtoMember(5)
    private String provinceCode;

    @ProtoMember(6)
    private String cityCode;

    /**
     * Held as one String rather than a list, so any set of attributes has to be packed into that
     * single value by the caller.
     */
    @ProtoMember(7)
    private String resultAttributes;

    @ProtoMember(8)
    private String keywords;

    @ProtoMember(9)
    private int pageSize;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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

    public String getResultAttributes() {
        return resultAttributes;
    }

    public void setResultAttributes(String resultAttributes) {
        this.resultAttributes = resultAttributes;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        // Lists all nine fields in tag order, with unset Strings shown as null.
        return "PGSearchGroupV5ReqArgs [sid=" + sid + ", category=" + category + ", tags=" + tags
                + ", pageNo=" + pageNo + ", provinceCode=" + provinceCode + ", cityCode=" + cityCode
                + ", resultAttributes=" + resultAttributes + ", keywords=" + keywords
                + ", pageSize=" + pageSize + "]";
    }
}
