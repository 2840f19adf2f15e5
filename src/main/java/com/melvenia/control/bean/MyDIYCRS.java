/*
 * Holds one MyDIYCRS record as XStream maps it from XML: each child element is bound to a public
 * field through its alias, and the profile is nested as a CRSProfile. The getters return fields as
 * stored, except getDiyDate, which reformats the compact date for display. isChecked keeps a
 * selection state alongside the parsed data.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MyDIYCRS")
public class MyDIYCRS {
    @XStreamAlias("ContentId")
    public String contentId;
    @XStreamAlias("DIYDate")
    public String diyDate;
    @XStreamAlias("Cost")
    public String cost;
    @XStreamAlias("CRSProfile")
    public CRSProfile crsProfile;
    @XStreamAlias("Shared")
    public String shared;
    @XStreamAlias("VerifyState")
    public String verifyState;
    
    
    /**
     * Selection flag with no XML alias; it starts false and is changed only through setChecked.
     */
    private boolean isChecked;
    public String getContentId() {
        return contentId;
    }
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    public String getDiyDate() {
        // Reads the first eight characters as yyyyMMdd, so "20130507" becomes "2013.05.07", while
        // null or empty gives "". A non-empty value needs at least eight characters, because the
        // substrings are taken without a length check.
        if(null!=diyDate&&!diyDate.equals("")){
            
            String year =diyDate.substring(0, 4);
            String month = diyDate.substring(4, 6);
            String day=diyDate.substring(6, 8);
            return year+"."+month+"."+day;
            
        }else{
            return "";
        }
    }
    public void setDiyDate(String diyDate) {
        this.diyDate = diyDate;
    }
    public String getCost() {
        return cost;
    }
    public void setCost(String cost) {
        this.cost = cost;
    }
    public String getShared() {
        return shared;
    }
    public void setShared(String shared) {
        this.shared = shared;
    }
    public String getVerifyState() {
        return verifyState;
    }
    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
    public CRSProfile getCrsProfile() {
        return crsProfile;
    }
    public void setCrsProfile(CRSProfile crsProfile) {
        this.crsProfile = crsProfile;
    }
    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

}
