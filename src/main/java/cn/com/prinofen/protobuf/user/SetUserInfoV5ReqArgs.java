/*
 * Holds a profile update as 35 String fields tagged 1 to 35 in declaration order, each with a
 * plain getter and setter, for protobuf encoding through ProtoEntity. Every field is a String
 * here, including gender, age and birthdayValid. SetUserInfoV5RspArgs declares eleven of these
 * same names as int and shifts every tag up by two. Fields left unset stay null, and toString
 * lists all of them in tag order.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SetUserInfoV5ReqArgs extends ProtoEntity {

    /**
     * Numbering starts at the first profile field because this type has no status code or contacts
     * version: name is tag 1 here and tag 3 in SetUserInfoV5RspArgs.
     */
    @ProtoMember(1)
    private String name;

    @ProtoMember(2)
    private String nickname;

    /**
     * gender travels as a String at tag 3, while the response holds it as an int at tag 5. Moving
     * a value such as "1" from here to there needs Integer.parseInt, which throws on null or
     * non-numeric text.
     */
    @ProtoMember(3)
    private String gender;

    @ProtoMember(4)
    private String impresa;

    @ProtoMember(5)
    private String birthDate;

    /**
     * birthdayValid is text here but an int at tag 8 in the response; nothing in this class checks
     * what text is stored.
     */
    @ProtoMember(6)
    private String birthdayValid;

    @ProtoMember(7)
    private String userRegion;

    @ProtoMember(8)
    private String profile;

    /**
     * lunarAnimal and horoscope (tags 9 and 10) appear as int tags 11 and 12 in the response, so
     * the same String-to-int conversion applies to them.
     */
    @ProtoMember(9)
    private String lunarAnimal;

    /**
     * horoscope accepts any String; there is no list of allowed values here.
     */
    @ProtoMember(10)
    private String horoscope;

    /**
     * From bloodType through smsOnlineStatus (tags 11 to 25) the response keeps every field as a
     * String, at tags 13 to 27.
     */
    @ProtoMember(11)
    private String bloodType;

    @ProtoMember(12)
    private String occupation;

    @ProtoMember(13)
    private String hobby;

    @ProtoMember(14)
    private String jobTitle;

    @ProtoMember(15)
    private String homePhone;

    @ProtoMember(16)
    private String workPhone;

    @ProtoMember(17)
    private String otherPhone;

    @ProtoMember(18)
    private String personalEmail;

    @ProtoMember(19)
    private String workEmail;

    @ProtoMember(20)
    private String otherEmail;

    @ProtoMember(21)
    private String primaryEmail;

    @ProtoMember(22)
    private String company;

    @ProtoMember(23)
    private String companyWebsite;

    /**
     * globalPermission is a free-form String in both request and response; this class gives it no
     * structure.
     */
    @ProtoMember(24)
    private String globalPermission;

    @ProtoMember(25)
    private String smsOnlineStatus;

    /**
     * saveXenoMsg, birthdayLunar and age (tags 26 to 28) become int tags 28 to 30 in the response.
     */
    @ProtoMember(26)
    private String saveXenoMsg;

    @ProtoMember(27)
    private String birthdayLunar;

    /**
     * age is a String, so no range or format check happens here; negative numbers, words or an
     * empty string pass through as set.
     */
    @ProtoMember(28)
    private String age;

    /**
     * weatherCity and weatherRegion (tags 29 and 30) stay Strings in the response, at tags 31 and
     * 32.
     */
    @ProtoMember(29)
    private String weatherCity;

    @ProtoMember(30)
    private String weatherRegion;

    /**
     * directsmsRec, alv2Setwarn and addbuddyAppSms (tags 31 to 33) map to int tags 33 to 35 in the
     * response.
     */
    @ProtoMember(31)
    private String directsmsRec;

    @ProtoMember(32)
    private String alv2Setwarn;

    @ProtoMember(33)
    private String addbuddyAppSms;

    /**
     * privatePresence remains a String on both sides, at tag 34 here and tag 36 in the response,
     * between int fields in both types.
     */
    @ProtoMember(34)
    private String privatePresence;

    /**
     * multiClient carries the highest tag, 35, so a new field needs 36 or above to avoid reusing a
     * number.
     */
    @ProtoMember(35)
    private String multiClient;

    /**
     * Each getter returns the stored reference as is, so an unset field yields null and callers
     * must check before calling methods on the result.
     */
    public String getName() {
        return name;
    }

    /**
     * Each setter stores whatever is passed, null included, with no trimming or validation, so the
     * value is encoded exactly as given.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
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

    public String getBirthdayValid() {
        return birthdayValid;
    }

    public void setBirthdayValid(String birthdayValid) {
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

    public String getLunarAnimal() {
        return lunarAnimal;
    }

    public void setLunarAnimal(String lunarAnimal) {
        this.lunarAnimal = lunarAnimal;
    }

    public String getHoroscope() {
        return horoscope;
    }

    public void setHoroscope(String horoscope) {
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

    public String getSaveXenoMsg() {
        return saveXenoMsg;
    }

    public void setSaveXenoMsg(String saveXenoMsg) {
        this.saveXenoMsg = saveXenoMsg;
    }

    public String getBirthdayLunar() {
        return birthdayLunar;
    }

    public void setBirthdayLunar(String birthdayLunar) {
        this.birthdayLunar = birthdayLunar;
    }

    /**
     * getAge returns text, and arithmetic on it needs parsing first, unlike getAge in
     * SetUserInfoV5RspArgs, which returns an int.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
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

    public String getDirectsmsRec() {
        return directsmsRec;
    }

    public void setDirectsmsRec(String directsmsRec) {
        this.directsmsRec = directsmsRec;
    }

    public String getAlv2Setwarn() {
        return alv2Setwarn;
    }

    public void setAlv2Setwarn(String alv2Setwarn) {
        this.alv2Setwarn = alv2Setwarn;
    }

    public String getAddbuddyAppSms() {
        return addbuddyAppSms;
    }

    public void setAddbuddyAppSms(String addbuddyAppSms) {
        this.addbuddyAppSms = addbuddyAppSms;
    }

    public String getPrivatePresence() {
        return privatePresence;
    }

    public void setPrivatePresence(String privatePresence) {
        this.privatePresence = privatePresence;
    }

    public String getMultiClient() {
        return multiClient;
    }

    /**
     * multiClient is a String here but an int in the response, so a value like "2" must be parsed
     * before it matches there.
     */
    public void setMultiClient(String multiClient) {
        this.multiClient = multiClient;
    }

    @Override
    public String toString() {
        // Fields appear in tag order, and a null String prints as "null", so an unset field shows
        // as name=null instead of being left out.
        return "SetUserInfoV5ReqArgs [name=" + name + ", nickname=" + nickname
                + ", gender=" + gender + ", impresa=" + impresa + ", birthDate=" + birthDate
                + ", birthdayValid=" + birthdayValid + ", userRegion=" + userRegion
                + ", profile=" + profile + ", lunarAnimal=" + lunarAnimal
                + ", horoscope=" + horoscope + ", bloodType=" + bloodType
                + ", occupation=" + occupation + ", hobby=" + hobby + ", jobTitle=" + jobTitle
                + ", homePhone=" + homePhone + ", workPhone=" + workPhone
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
