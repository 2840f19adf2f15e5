/*
 * Builds the XML body of a ShowingCRSSetting request. The static getShowingCRSSetting passes its
 * nine arguments, in the same order, to the constructor, which copies them into aliased fields and
 * puts the number list into a PhoneList under Buddies. The bean is then serialized by XStream and
 * prefixed with an XML declaration. mode becomes an attribute of the root element, and every other
 * field becomes a child element.
 */
package com.melvenia.control.bean;

import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.encry.Base64Code;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.ArrayList;

@XStreamAlias("ShowingCRSSetting")
public class ShowingCRSSetting {
    
    /**
     * Only greeting is Base64-encoded. description goes through Setting.getSpecialString and stays
     * plain text, while the remaining strings, including showcategory and mode, are stored as
     * given.
     */
    public ShowingCRSSetting(String showcategory,String mode ,String isCurrentUsed,String description,String cid,String greeting,
            String templateId,String timing,ArrayList<String> list ){
        this.setShowcategory(showcategory);
        this.setMode(mode);
        this.setIsCurrentUsed(isCurrentUsed);
        this.setDescription(Setting.getSpecialString(description));
        this.setCid(cid);
        this.setGreeting(Base64Code.encodedBase64(Setting.getSpecialString(greeting)));
        this.setTemplateId(templateId);
        this.setTiming(timing);
        buddies.setMsisdnlist(list);
        
    
    }
    public String getShowcategory() {
        return showcategory;
    }
    public void setShowcategory(String showcategory) {
        this.showcategory = showcategory;
    }
    public String getMode() {
        return mode;
    }
    public void setMode(String mode) {
        this.mode = mode;
    }
    public String getIsCurrentUsed() {
        return isCurrentUsed;
    }
    public void setIsCurrentUsed(String isCurrentUsed) {
        this.isCurrentUsed = isCurrentUsed;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public String getCid() {
        return cid;
    }
    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getGreeting() {
        return greeting;
    }
    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }
    public String getTemplateId() {
        return templateId;
    }
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    public String getTiming() {
        return timing;
    }
    public void setTiming(String timing) {
        this.timing = timing;
    }

    /**
     * Created with the object so the constructor can hand the number list to it through
     * setMsisdnlist.
     */
    @XStreamAlias("Buddies")
    public PhoneList buddies=new PhoneList();  
    @XStreamAlias("showcategory")
    public String showcategory;
    
    /**
     * Written as a mode attribute on ShowingCRSSetting rather than as a child element.
     */
    @XStreamAsAttribute
    public String mode;
    
    @XStreamAlias("IsCurrentUsed")
    public String isCurrentUsed;
    @XStreamAlias("Description")
    public String description;
    @XStreamAlias("cid")
    public String cid;
    @XStreamAlias("greeting")
    public String greeting;
    @XStreamAlias("templateId")
    public String templateId;
    @XStreamAlias("timing")
    public String timing;

    static public String xmlns = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

    static public String getShowingCRSSetting(String showcategory,String mode ,String isCurrentUsed
            ,String description,String cid,String greeting,String templateId,String timing,ArrayList<String> list ) 
    {
        ShowingCRSSetting request =new  ShowingCRSSetting(showcategory, mode, isCurrentUsed, description, cid, greeting, templateId, timing, list);

        XStream xStream = new XStream(new DomDriver());
        // Needed so the aliases and the attribute mapping on this class and on PhoneList are
        // applied; without it, fields would be written under their Java names.
        xStream.autodetectAnnotations(true);
        return xmlns + xStream.toXML(request);
    }
    /**
     * Only prints a fixed string and builds no request.
     */
    static public void main(String[] args) {
        System.out.println("ddddd");
        
        
    }


}
