/*
 * Contact entry used for searching that adds a phone number and a name type to ContactInfoBase,
 * and can fill the inherited letter fields from a space-separated pinyin string.
 */
package com.renverix.commhelper.bean;

/**
 * 通讯录实体
 */
public class ContactSearchInfo extends ContactInfoBase {

    private static final long serialVersionUID = 1L;
    
    private String number;
    
    private int nameType;
    
    public ContactSearchInfo(){
        
    }
    
    public ContactSearchInfo(int id) {
        super(id);

    }

    /**
     * 获取联系人号码
     * 
     * @return 联系人号码
     */
    public String getNumber() {
        return number;
    }

    /**
     * 设置联系人号码
     * 
     * @param number 联系人号码
     */
    public void setNumber(String number) {
        this.number = number;
    }
    
    /**
     * 初始化联系人拼音
     * @param pinyinStr 以空格分隔的拼音
     */
    public void initPinyin(String pinyinStr){
        // A null or blank string leaves the letter fields unchanged.
        if(pinyinStr == null || pinyinStr.trim().length() == 0){
            return;
        }
        // Example: "zhang san" splits into ["zhang", "san"], so firstLetter becomes "zs" and leng
        // becomes 8; a double space yields an empty piece that adds nothing to either.
        String[] splits = pinyinStr.split(" ");
        String firstLetter = "";
        int leng = 0;
        for(String split : splits){
            leng += split.length();
            if(split != null && split.trim().length() > 0){
                firstLetter = firstLetter + split.charAt(0);
            }
        }
        setAllLetter(splits);
        setFirstLetter(firstLetter);
        setLetterLeng(leng);
    }

    public int getNameType() {
        return nameType;
    }

    public void setNameType(int nameType) {
        this.nameType = nameType;
    }
}
