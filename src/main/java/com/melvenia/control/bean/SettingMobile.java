/*
 * Builds the XML body of a SettingMobile request from a list of buddy numbers and two texts.
 * getRelevanceRequest constructs the bean, whose constructor fills the nested PhoneNumList and
 * Base64-encodes both texts after Setting.getSpecialString. It then serializes the bean with
 * XStream and prefixes the XML declaration.
 */
package com.melvenia.control.bean;

import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.encry.Base64Code;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.ArrayList;

@XStreamAlias("SettingMobile")
public class SettingMobile {
    
    /**
     * Both contentText and description go through getSpecialString before Base64, and the encoded
     * description is logged. The list goes straight into the buddies object, which already exists
     * when the constructor body runs.
     */
    public SettingMobile(ArrayList<String> list,String mobile,String text){
        buddies.setBuddies(list);
        this.setContentText(Base64Code.encodedBase64(Setting.getSpecialString(mobile)));
       this.setDescription(Base64Code.encodedBase64(Setting.getSpecialString(text)));
         PrintLog.i("SettingMobile", "设置内容："+Base64Code.encodedBase64(Setting.getSpecialString(text)));
        
    }
    public PhoneNumList getBuddies() {
        return buddies;
    }
    public void setBuddies(PhoneNumList buddies) {
        this.buddies = buddies;
    }
    public String getContentText() {
        return contentText;
    }
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    @XStreamAlias("buddies")
    public PhoneNumList buddies=new PhoneNumList();
    @XStreamAlias("contentText")
    public String contentText;
    @XStreamAlias("description")
    public String description;
    /**
     * Prepended by getRelevanceRequest because XStream output starts at the root element and
     * carries no declaration.
     */
    static public String xmlns = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
    static public String getRelevanceRequest(ArrayList<String> list,String mobile, String text) {
        SettingMobile request = new SettingMobile(list,mobile, text);
        XStream xStream = new XStream(new DomDriver());
        // Annotation detection applies the aliases of this class, and of the nested buddies type,
        // as XStream meets them.
        xStream.autodetectAnnotations(true);
        return xmlns + xStream.toXML(request);
    }
    static public void main(String[] args) {
        ArrayList<String> list = new ArrayList<String>();
        list.add("1");
        list.add("2");
        list.add("3");
        

        System.out.println(getRelevanceRequest(list,"我的设置啊","dddddddd"));
    }

}
