/*
 * Holds one MySettingsCRS record as XStream maps it from XML. The content and template
 * identifiers, greeting, timing, buddy details and a nested CRSProfile arrive as child elements,
 * while mode is read from an attribute of the MySettingsCRS element itself. Every field except the
 * profile is a String, and the accessors hand values back unchanged apart from getSettedDate,
 * which rewrites the stored date for display.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("MySettingsCRS")
public class MySettingsCRS {
    @XStreamAlias("ContentId")
    public String contentId;
    /**
     * Bound as an XML attribute named mode, so it appears as mode="..." on the opening
     * MySettingsCRS tag rather than as a child element.
     */
    @XStreamAsAttribute
    public String mode;
    @XStreamAlias("SettedDate")
    public String settedDate;
    /**
     * Mapped to a child element literally named String; the Java field and its accessors use the
     * name str.
     */
    @XStreamAlias("String")
    public String str;
    @XStreamAlias("Greeting")
    public String greeting;
    @XStreamAlias("Timing")
    public String timing;
    @XStreamAlias("TemplateId")
    public String templateId;
    @XStreamAlias("TemplateUrl")
    public String templateUrl;
    @XStreamAlias("BuddiesCount")
    public String buddiesCount;
    @XStreamAlias("BuddiesBrief")
    public String buddiesBrief;
    @XStreamAlias("CRSProfile")
    public CRSProfile crsProfile;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSettedDate() {
        // Treats the first eight characters as yyyyMMdd, so "20140102" yields "2014.01.02". Null
        // or empty returns an empty string, and a shorter non-empty value cannot be split this
        // way.
        if (null != settedDate && !settedDate.equals("")) {
            String year = settedDate.substring(0, 4);
            String month = settedDate.substring(4, 6);
            String day = settedDate.substring(6, 8);
            return year + "." + month + "." + day;
        } else {
            return "";
        }
    }

    public void setSettedDate(String settedDate) {
        this.settedDate = settedDate;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getBuddiesCount() {
        return buddiesCount;
    }

    public void setBuddiesCount(String buddiesCount) {
        this.buddiesCount = buddiesCount;
    }

    public String getBuddiesBrief() {
        return buddiesBrief;
    }

    public void setBuddiesBrief(String buddiesBrief) {
        this.buddiesBrief = buddiesBrief;
    }

    public CRSProfile getCrsProfile() {
        return crsProfile;
    }

    public void setCrsProfile(CRSProfile crsProfile) {
        this.crsProfile = crsProfile;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
