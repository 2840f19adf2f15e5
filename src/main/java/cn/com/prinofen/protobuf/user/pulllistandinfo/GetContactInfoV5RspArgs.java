/*
 * Holds a contact's details in 35 fields tagged 1 to 35 in declaration order: a status code and
 * user id, then identity fields, carrier and service fields, and finally personal, phone, email
 * and company data. Five fields are int and the other 30 are String, each with a plain getter and
 * setter. The profile fields it shares with the SetUserInfo types sit at different tags, and
 * gender and birthdayValid have a different type here than in SetUserInfoV5RspArgs, so values
 * cannot be matched by tag number.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GetContactInfoV5RspArgs extends ProtoEntity {

    /**
     * statusCode and userId are ints at tags 1 and 2, so both read 0 when missing.
     */
    @ProtoMember(1)
    private int statusCode;

    @ProtoMember(2)
    private int userId;

    @ProtoMember(3)
    private String uri;

    /**
     * version is text, so ordering follows String.compareTo, under which "10" sorts before "9".
     */
    @ProtoMember(4)
    private String version;

    @ProtoMember(5)
    private String registerEmail;

    /**
     * sid and mobileNo are Strings, which keep leading zeros that an int field would drop.
     */
    @ProtoMember(6)
    private String sid;

    @ProtoMember(7)
    private String mobileNo;

    @ProtoMember(8)
    private String name;

    /**
     * The field is nickName with a capital N, with accessors getNickName and setNickName. The
     * SetUserInfo types use getNickname, so mapping by property name will not pair them.
     */
    @ProtoMember(9)
    private String nickName;

    /**
     * gender is a String at tag 10 here, while SetUserInfoV5RspArgs holds it as an int at tag 5.
     */
    @ProtoMember(10)
    private String gender;

    @ProtoMember(11)
    private String impresa;

    /**
     * portraitCrc is stored as a String, so comparing two values is a text comparison.
     */
    @ProtoMember(12)
    private String portraitCrc;

    @ProtoMember(13)
    private String carrier;

    /**
     * carrierStatus, basicServiceStatus and scoreLevel are the only int fields besides statusCode
     * and userId; each reads 0 when unset.
     */
    @ProtoMember(14)
    private int carrierStatus;

    @ProtoMember(15)
    private String carrierRegion;

    @ProtoMember(16)
    private int basicServiceStatus;

    @ProtoMember(17)
    private int scoreLevel;

    @ProtoMember(18)
    private String birthDate;

    /**
     * birthdayValid is a String here but an int at tag 8 in SetUserInfoV5RspArgs.
     */
    @ProtoMember(19)
    private String birthdayValid;

    @ProtoMember(20)
    private String userRegion;

    @ProtoMember(21)
    private String profile;

    /**
     * From bloodType to companyWebsite the fields run in the same order as in the SetUserInfo
     * types, but at tags 22 to 34 instead of 13 to 25 (response) or 11 to 23 (request).
     */
    @ProtoMember(22)
    private String bloodType;

    @ProtoMember(23)
    private String occupation;

    @ProtoMember(24)
    private String hobby;

    @ProtoMember(25)
    private String jobTitle;

    @ProtoMember(26)
    private String homePhone;

    @ProtoMember(27)
    private String workPhone;

    @ProtoMember(28)
    private String otherPhone;

    @ProtoMember(29)
    private String personalEmail;

    @ProtoMember(30)
    private String workEmail;

    @ProtoMember(31)
    private String otherEmail;

    @ProtoMember(32)
    private String primaryEmail;

    @ProtoMember(33)
    private String company;

    @ProtoMember(34)
    private String companyWebsite;

    /**
     * emailBindingAlias at tag 35 is the last field and has no counterpart in the other types
     * here.
     */
    @ProtoMember(35)
    private String emailBindingAlias;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRegisterEmail() {
        return registerEmail;
    }

    public void setRegisterEmail(String registerEmail) {
        this.registerEmail = registerEmail;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * getGender returns a String that may be null, unlike the int getter of the same name in
     * SetUserInfoV5RspArgs.
     */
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

    public String getPortraitCrc() {
        return portraitCrc;
    }

    public void setPortraitCrc(String portraitCrc) {
        this.portraitCrc = portraitCrc;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * getCarrierStatus returns 0 both when unset and when 0 was stored.
     */
    public int getCarrierStatus() {
        return carrierStatus;
    }

    public void setCarrierStatus(int carrierStatus) {
        this.carrierStatus = carrierStatus;
    }

    public String getCarrierRegion() {
        return carrierRegion;
    }

    public void setCarrierRegion(String carrierRegion) {
        this.carrierRegion = carrierRegion;
    }

    public int getBasicServiceStatus() {
        return basicServiceStatus;
    }

    public void setBasicServiceStatus(int basicServiceStatus) {
        this.basicServiceStatus = basicServiceStatus;
    }

    /**
     * getScoreLevel returns the raw int; no range is enforced by this class.
     */
    public int getScoreLevel() {
        return scoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        this.scoreLevel = scoreLevel;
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

    public String getEmailBindingAlias() {
        return emailBindingAlias;
    }

    public void setEmailBindingAlias(String emailBindingAlias) {
        this.emailBindingAlias = emailBindingAlias;
    }

    @Override
    public String toString() {
        // Every field prints in tag order; unset Strings show as null and unset ints as 0.
        return "GetContactInfoV5RspArgs [statusCode=" + statusCode + ", userId=" + userId
                + ", uri=" + uri + ", version=" + version + ", registerEmail=" + registerEmail
                + ", sid=" + sid + ", mobileNo=" + mobileNo + ", name=" + name
                + ", nickName=" + nickName + ", gender=" + gender + ", impresa=" + impresa
                + ", portraitCrc=" + portraitCrc + ", carrier=" + carrier
                + ", carrierStatus=" + carrierStatus + ", carrierRegion=" + carrierRegion
                + ", basicServiceStatus=" + basicServiceStatus + ", scoreLevel=" + scoreLevel
                + ", birthDate=" + birthDate + ", birthdayValid=" + birthdayValid
                + ", userRegion=" + userRegion + ", profile=" + profile + ", bloodType=" + bloodType
                + ", occupation=" + occupation + ", hobby=" + hobby + ", jobTitle=" + jobTitle
                + ", homePhone=" + homePhone + ", workPhone=" + workPhone
                + ", otherPhone=" + otherPhone + ", personalEmail=" + personalEmail
                + ", workEmail=" + workEmail + ", otherEmail=" + otherEmail
                + ", primaryEmail=" + primaryEmail + ", company=" + company
                + ", companyWebsite=" + companyWebsite + ", emailBindingAlias=" + emailBindingAlias
                + "]";
    }
}
