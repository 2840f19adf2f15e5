/*
 * Holds one contact detail entry as a type and data string pair, with nested subclasses for each
 * kind of detail. Values arrive by key through setValue, which fills data from "data1" and type
 * from "data2". AddressInfo adds more keys for its address parts. Equality and hashing rest on
 * type and data, and AddressInfo narrows equality further by comparing every address part. All
 * string fields start as empty strings, so equals and hashCode can call methods on them without
 * null checks as long as no setter stores null.
 */
package com.renverix.commhelper.bean.contact;

import com.renverix.commhelper.util.LogUtils;

import java.io.Serializable;

/**
 * 联系人详情基础父类
 */
public class BaseContactDetailBean implements Serializable {
    private static final long serialVersionUID = -1197451511342153804L;
    String type="";
    String data="";

    public BaseContactDetailBean() {

    }

    public BaseContactDetailBean(String type, String data) {
        super();
        this.type = type;
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The instanceof test lets any subclass match, so an EmailInfo and a NoteInfo with the
        // same type and data compare equal here unless the receiving class overrides equals, as
        // AddressInfo does.
        if(!(obj instanceof BaseContactDetailBean)) {
            return false;
        }
        BaseContactDetailBean other=(BaseContactDetailBean) obj;
        if (!data.equals(other.getData())) {
            return false;
        }
        if(!type.equals(other.getType())){
            return false;
        }
        return true;

    }
    @Override
    public int hashCode() {
        // Sums the two string hashes, which agrees with equals because equals needs both strings
        // to match. For type "1" and data "a" the result is 49 + 97 = 146. AddressInfo keeps this
        // hash, which stays consistent because its equality only adds conditions.
        return data.hashCode()+type.hashCode();
    }

    /**
     * name must be non-null, and any key other than these two is ignored.
     */
    public void setValue(String name, String value) {
        if (name.equals("data1")) {
            setData(value);
        } else if(name.equals("data2")){
            setType(value);
        }
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return getClass().getName()+"[type="+type+", data="+data+"]";
    }

    public static class AddressInfo extends BaseContactDetailBean {
        private static final long serialVersionUID = 8757208707615988057L;
        private String pobox="";
        private String street="";
        private String city="";

        private String region="";
        private String postcode="";
        private String country="";

        @Override
        public String toString() {
            return "AddressInfo [pobox=" + pobox + ", street=" + street + ", city=" + city + ", region=" + region + ", postcode=" + postcode + ", country="
                    + country + "]";
        }
        @Override
        public boolean equals(Object o) {
            // Type and data must match through the base check before any address part is compared.
            boolean result=super.equals(o);
            if (!result) {
                return result;
            }
            if (!(o instanceof AddressInfo)) {
                return false;
            }
            AddressInfo info=(AddressInfo) o;
            // An exception while comparing, such as a null address part, is caught. Both objects
            // are logged and the pair is treated as unequal.
            try {


                if(!pobox.equals(info.getPobox())
                        ||!city.equals(info.getCity())
                        ||!country.equals(info.getCountry())
                        ||!postcode.equals(info.getPostcode())
                        ||!region.equals(info.getRegion())
                        ){
                    result=false;
                    return result;
                }

                if(!street.equals(info.getStreet())){
                    result=false;
                    return result;
                }
            } catch (Exception e) {
                LogUtils.i("sampledev", toString());
                LogUtils.i("sampledev ", "info"+info.toString());
                return false;
            }



            return result;
        }
        public String getPobox() {
            return pobox;
        }
        public void setPobox(String pobox) {
            this.pobox = pobox;
        }
        public String getStreet() {
            return street;
        }
        public void setStreet(String street) {
            this.street = street;
        }
        public String getCity() {
            return city;
        }
        public void setCity(String city) {
            this.city = city;
        }
        public String getRegion() {
            return region;
        }
        public void setRegion(String region) {
            this.region = region;
        }
        public String getPostcode() {
            return postcode;
        }
        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }
        public String getCountry() {
            return country;
        }
        public void setCountry(String country) {
            this.country = country;
        }

        @Override
        public void setValue(String name, String value) {
            // The base call already applies "data1" and "data2". The chain below then maps the
            // remaining numbered keys onto the six address parts, and unknown keys change nothing.
            super.setValue(name, value);
            if (name.equals("data1")) {
                setData(value);
            } else if(name.equals("data5")){
                this.pobox=value;
            } else if(name.equals("data4")){
                this.street=value;
            } else if(name.equals("data7")){
                this.city=value;
            } else if(name.equals("data8")){
                this.region=value;
            } else if(name.equals("data9")){
                this.postcode=value;
            } else if(name.equals("data10")){
                this.country=value;
            }
        }

    }
    public static class NickNameInfo extends BaseContactDetailBean {

    }
    public static class WebSiteInfo extends BaseContactDetailBean{
        private static final long serialVersionUID = 9006035790048089643L;


    }
    public static class GroupInfo extends BaseContactDetailBean{


    }
    public static class NoteInfo extends BaseContactDetailBean{


    }
    public static class OrganizationInfo extends BaseContactDetailBean {

    }
    public static class ImInfo extends BaseContactDetailBean {

        private static final long serialVersionUID = 5101144778458050959L;
    }
    public static class  RelationInfo extends BaseContactDetailBean{

    }
    public static class  EventInfo extends BaseContactDetailBean{

    }

    public static class EmailInfo extends  BaseContactDetailBean{

        private static final long serialVersionUID = 7194374577096506959L;

        public EmailInfo(){}

        /**
         * Builds an email entry directly from its type and data strings instead of through
         * setValue.
         */
        public EmailInfo(String type, String data) {
            super(type, data);
        }
    }

    public static class StarredInfo extends  BaseContactDetailBean{

        private static final long serialVersionUID = 7194374577096506959L;

        public StarredInfo(){}

        /**
         * Builds a starred entry directly from its type and data strings instead of through
         * setValue.
         */
        public StarredInfo(String type, String data) {
            super(type, data);
        }
    }


}
