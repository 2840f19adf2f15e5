/*
 * Serializable contact that extends ContactInfoBase with a photo id, version, detail record,
 * starred value, phone list, raw contact id and the group text shown in lists. Phones are added
 * one at a time through addPhoneInner, and copySmsContactInfo builds a lighter SmsContactInfo from
 * the id, name and letter fields.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.bean.contact.ContactDetail;
import com.renverix.commhelper.bean.sms.SmsContactInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录实体
 */
public class ContactBean extends ContactInfoBase implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private int photoId;

    private int version;
    
    private ContactDetail detail;

    // 星标联系人
    private int starred;
    
    /**
     * Starts empty with room for two entries, so addPhoneInner works at once; setPhones(null)
     * would make later adds throw.
     */
    private List<PhoneInner> phones = new ArrayList<PhoneInner>(2);
    
    private long rawContactId;

    /** 所在分组名，列表显示用 */
    public String groupContent;
    
    public int getStarred() {
        return starred;
    }

    public void setStarred(int starred) {
        this.starred = starred;
    }

    public ContactBean() {
        super();
    }

    public ContactBean(int id) {
        super(id);
    }

    /**
     * Unlike the other constructors, this one sets the name and also turns on the inherited
     * isHeadman flag.
     */
    public ContactBean(String name) {
        super();
        this.setName(name);
        this.isHeadman = true;
    }

    public List<PhoneInner> getPhones() {
        return phones;
    }

    public void setPhones(List<PhoneInner> phones) {
        this.phones = phones;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void addPhoneInner(PhoneInner phone) {
        this.phones.add(phone);
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    
    public ContactDetail getDetail() {
        return detail;
    }

    public void setDetail(ContactDetail detail) {
        this.detail = detail;
    }
    
    /**
     * 复制短信联系人对象
     * 
     * @return 短信联系人对象
     */
    public SmsContactInfo copySmsContactInfo(){
        // Copies only the id, photo id, name and the three letter fields; phones, detail, starred,
        // version and raw contact id are not carried over to the new object.
        SmsContactInfo contactInfo = new SmsContactInfo(this.getId());
        contactInfo.setPhotoId(this.getPhotoId());
        contactInfo.setName(this.getName());
        contactInfo.setLetterLeng(this.getLetterLeng());
        contactInfo.setAllLetter(this.getAllLetter());
        contactInfo.setFirstLetter(this.getFirstLetter());
        return contactInfo;
    }

    public long getRawContactId() {
        return rawContactId;
    }

    public void setRawContactId(long rawContactId) {
        this.rawContactId = rawContactId;
    }
    
    
}
