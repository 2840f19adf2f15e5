/*
 * Holds one MyPaidCRS record mapped by XStream from XML: the content id, paid date, cost and a
 * nested CRSProfile, each bound through its alias. The getters pass fields through, except
 * getPaidDate, which reformats the date.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MyPaidCRS")
public class MyPaidCRS {
    @XStreamAlias("ContentId")
    public String contentId;
    @XStreamAlias("PaidDate")
    public String paidDate;
    @XStreamAlias("Cost")
    public String cost;
    @XStreamAlias("CRSProfile")
    public CRSProfile crsProfile;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    
    public String getPaidDate() {
        // Splits the value as yyyyMMdd, turning "20121231" into "2012.12.31"; null or empty
        // returns "". Any other value must be at least eight characters long.
        if(null!=paidDate&&!paidDate.equals("")){
            
        String year =paidDate.substring(0, 4);
        String month = paidDate.substring(4, 6);
        String day=paidDate.substring(6, 8);
        return year+"."+month+"."+day;
        
    }else{
        return "";
    }
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public CRSProfile getCrsProfile() {
        return crsProfile;
    }

    public void setCrsProfile(CRSProfile crsProfile) {
        this.crsProfile = crsProfile;
    }

}
