/*
 * Holds the result of a profile update: an int status code and a contacts version String at tags 1
 * and 2, then the same 35 profile fields, in the same order, as SetUserInfoV5ReqArgs, at tags 3 to
 * 37. Twelve fields are int and the other 25 are String, so unset ints read 0 while unset Strings
 * read null. Each field has a plain getter and setter, and toString lists them all in tag order.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SetUserInfoV5RspArgs extends ProtoEntity {

    /**
     * statusCode sits at tag 1 as a primitive int, so a message that never carried it reads 0
     * here, the same as an explicit 0.
     */
    @ProtoMember(1)
    private int statusCode;

    /**
     * contactsVersion is a String, so two versions compare as text under equals or compareTo, not
     * as numbers.
     */
    @ProtoMember(2)
    private String contactsVersion;

    /**
     * Profile tags start at 3, two above their request tags: name goes from 1 to 3, and
     * multiClient at the end goes from 35 to 37.
     */
    @ProtoMember(3)
    private String name;

    @ProtoMember(4)
    private String nickname;

    /**
     * gender is an int here but a String in SetUserInfoV5ReqArgs (tag 3) and
     * GetContactInfoV5RspArgs (tag 10). Moving it between these types needs String.valueOf one way
     * and Integer.parseInt the other.
     */
    @ProtoMember(5)
    private int gender;

    @ProtoMember(6)
    private String impresa;

    @ProtoMember(7)
    private String birthDate;

    /**
     * birthdayValid as an int reads 0 when absent, which looks the same as a 0 that was sent.
     */
    @ProtoMember(8)
    private int birthdayValid;

    @ProtoMember(9)
    private String userRegion;

    @ProtoMember(10)
    private String profile;

    /**
     * lunarAnimal and horoscope are ints at tags 11 and 12; nothing in this class limits their
     * range.
     */
    @ProtoMember(11)
    private int lunarAnimal;

    @ProtoMember(12)
    private int horoscope;

    /**
     * From bloodType to smsOnlineStatus (tags 13 to 27) every field is a String, the same type as
     * in the request.
     */
    @ProtoMember(13)
    private String bloodType;

    @ProtoMember(14)
    private String occupation;

    @ProtoMember(15)
    private String hobby;

    @ProtoMember(16)
    private String jobTitle;

    @ProtoMember(17)
    private String homePhone;

    @ProtoMember(18)
    private String workPhone;

    @ProtoMember(19)
    private String otherPhone;

    @ProtoMember(20)
    private String personalEmail;

    @ProtoMember(21)
    private String workEmail;

    @ProtoMember(22)
    private String otherEmail;

    @ProtoMember(23)
    private String primaryEmail;

    @ProtoMember(24)
    private String company;

    @ProtoMember(25)
    private String companyWebsite;

    @ProtoMember(26)
    private String globalPermission;

    @ProtoMember(27)
    private String smsOnlineStatus;

    /**
     * saveXenoMsg, birthdayLunar and age (tags 28 to 30) are ints here although the request sends
     * them as text.
     */
    @ProtoMember(28)
    private int saveXenoMsg;

    @ProtoMember(29)
    private int birthdayLunar;

    /**
     * age is stored exactly as set; no check rejects negative values.
     */
    @ProtoMember(30)
    private int age;

    @ProtoMember(31)
    private String weatherCity;

    @ProtoMember(32)
    private String weatherRegion;

    /**
     * directsmsRec, alv2Setwarn and addbuddyAppSms (tags 33 to 35) are ints, each 0 until set.
     */
    @ProtoMember(33)
    private int directsmsRec;

    @ProtoMember(34)
    private int alv2Setwarn;

    @ProtoMember(35)
    private int addbuddyAppSms;

    /**
     * privatePresence is a String between int fields, so it reads null when unset while its
     * neighbours read 0.
     */
    @ProtoMember(36)
    private String privatePresence;

    /**
     * multiClient at tag 37 is the last and highest tag; a new field needs 38 or above.
     */
    @ProtoMember(37)
    private int multiClient;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getContactsVersion() {
        return contactsVersion;
    }

    public void setContactsVersion(String contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * getGender returns a primitive int, so unlike the String getters it never returns null.
     */
    public int getGender() {
        return gender;
    }

    /**
     * setGender accepts any int; no set of allowed codes is enforced here.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getImpresa() {
        return impresa;
    }

    public void setImpresa(String impresa) {
        this.impresa = impresa;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getBirthdayValid() {
        return birthdayValid;
    }

    public void setBirthdayValid(int birthdayValid) {
        this.birthdayValid = birthdayValid;
    }

    public String getUserRegion() {
        return userRegion;
    }

    public void setUserRegion(String userRegion) {
        this.userRegion = userRegion;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public int getLunarAnimal() {
        return lunarAnimal;
    }

    public void setLunarAnimal(int lunarAnimal) {
        this.lunarAnimal = lunarAnimal;
    }

    /**
     * getHoroscope returns 0 both when no value was set and when 0 was stored.
     */
    public int getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(int horoscope) {
        this.horoscope = horoscope;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public void setPersonalEmail(String personalEmail) {
        this.personalEmail = personalEmail;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public String getPrimaryEmail() {
        return primaryEmail;
    }

    public void setPrimaryEmail(String primaryEmail) {
        this.primaryEmail = primaryEmail;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }

    public String getGlobalPermission() {
        return globalPermission;
    }

    public void setGlobalPermission(String globalPermission) {
        this.globalPermission = globalPermission;
    }

    public String getSmsOnlineStatus() {
        return smsOnlineStatus;
    }

    public void setSmsOnlineStatus(String smsOnlineStatus) {
        this.smsOnlineStatus = smsOnlineStatus;
    }

    public int getSaveXenoMsg() {
        return saveXenoMsg;
    }

    public void setSaveXenoMsg(int saveXenoMsg) {
        this.saveXenoMsg = saveXenoMsg;
    }

    public int getBirthdayLunar() {
        return birthdayLunar;
    }

    public void setBirthdayLunar(int birthdayLunar) {
        this.birthdayLunar = birthdayLunar;
    }

    /**
     * getAge returns 0 when no age was set or decoded, so 0 cannot be read as a real age without
     * other context.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWeatherCity() {
        return weatherCity;
    }

    public void setWeatherCity(String weatherCity) {
        this.weatherCity = weatherCity;
    }

    public String getWeatherRegion() {
        return weatherRegion;
    }

    public void setWeatherRegion(String weatherRegion) {
        this.weatherRegion = weatherRegion;
    }

    public int getDirectsmsRec() {
        return directsmsRec;
    }

    public void setDirectsmsRec(int directsmsRec) {
        this.directsmsRec = directsmsRec;
    }

    public int getAlv2Setwarn() {
        return alv2Setwarn;
    }

    public void setAlv2Setwarn(int alv2Setwarn) {
        this.alv2Setwarn = alv2Setwarn;
    }

    public int getAddbuddyAppSms() {
        return addbuddyAppSms;
    }

    public void setAddbuddyAppSms(int addbuddyAppSms) {
        this.addbuddyAppSms = addbuddyAppSms;
    }

    public String getPrivatePresence() {
        return privatePresence;
    }

    public void setPrivatePresence(String privatePresence) {
        this.privatePresence = privatePresence;
    }

    public int getMultiClient() {
        return multiClient;
    }

    public void setMultiClient(int multiClient) {
        this.multiClient = multiClient;
    }

    @Override
    public String toString() {
        // Int fields print as numbers (0 when unset) and String fields as "null" when unset, so
        // the two kinds of missing value look different in this output.
        return "SetUserInfoV5RspArgs [statusCode=" + statusCode
                + ", contactsVersion=" + contactsVersion + ", name=" + name
                + ", nickname=" + nickname + ", gender=" + gender + ", impresa=" + impresa
                + ", birthDate=" + birthDate + ", birthdayValid=" + birthdayValid
                + ", userRegion=" + userRegion + ", profile=" + profile
                + ", lunarAnimal=" + lunarAnimal + ", horoscope=" + horoscope
                + ", bloodType=" + bloodType + ", occupation=" + occupation + ", hobby=" + hobby
                + ", jobTitle=" + jobTitle + ", homePhone=" + homePhone + ", workPhone=" + workPhone
                + ", otherPhone=" + otherPhone + ", personalEmail=" + personalEmail
                + ", workEmail=" + workEmail + ", otherEmail=" + otherEmail
                + ", primaryEmail=" + primaryEmail + ", company=" + company
                + ", companyWebsite=" + companyWebsite + ", globalPermission=" + globalPermission
                + ", smsOnlineStatus=" + smsOnlineStatus + ", saveXenoMsg=" + saveXenoMsg
                + ", birthdayLunar=" + birthdayLunar + ", age=" + age
                + ", weatherCity=" + weatherCity + ", weatherRegion=" + weatherRegion
                + ", directsmsRec=" + directsmsRec + ", alv2Setwarn=" + alv2Setwarn
                + ", addbuddyAppSms=" + addbuddyAppSms + ", privatePresence=" + privatePresence
                + ", multiClient=" + multiClient + "]";
    }
}
