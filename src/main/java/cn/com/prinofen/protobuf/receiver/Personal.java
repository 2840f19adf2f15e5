/*
 * Carries one user's profile as a ProtoEntity with 39 fields tagged 1 to 39 in declaration order
 * by @ProtoMember, eight of them int and the rest String. Values move in and out only through
 * getters and setters that store and return exactly what they are given, with no checks, so null
 * strings and any int are accepted. Much of the same profile data appears in GetContactInfoV5Rsp
 * with different tags and, for several fields, different Java types, so copying between the two
 * needs a per-field mapping rather than a tag-by-tag copy.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Personal extends ProtoEntity {

    /**
     * Kept as an int here but as a String in GetContactInfoV5Rsp, so moving a value between them
     * needs a parse or a String.valueOf; an unset int reads 0.
     */
    @ProtoMember(1)
    private int version;

    @ProtoMember(2)
    private String registerEmail;

    /**
     * An int like the userId of RequestEvent, GetContactInfoV5Req and the other V5 requests, so it
     * can be handed to their setUserId without conversion; 0 is also what an unset field reads.
     */
    @ProtoMember(3)
    private int userId;

    /**
     * sid is an int here but a String at tag 6 in GetContactInfoV5Rsp; for example, sid 123 would
     * go there as "123" via String.valueOf.
     */
    @ProtoMember(4)
    private int sid;

    @ProtoMember(5)
    private String mobileNo;

    /**
     * uri uses tag 6 here but tag 3 in GetContactInfoV5Rsp; tags are set per class, so equal field
     * names do not imply equal tags across these entities.
     */
    @ProtoMember(6)
    private String uri;

    @ProtoMember(7)
    private String name;

    /**
     * Spelled nickname here and nickName in GetContactInfoV5Rsp, so the accessors are getNickname
     * here and getNickName there, and code copying between them must use both spellings.
     */
    @ProtoMember(8)
    private String nickname;

    @ProtoMember(9)
    private String gender;

    @ProtoMember(10)
    private String impresa;

    /**
     * Stored as a String, not a number, both here and in GetContactInfoV5Rsp, so no numeric
     * conversion happens when it is copied.
     */
    @ProtoMember(11)
    private String portraitCrc;

    @ProtoMember(12)
    private String birthDate;

    /**
     * An int here (0 when unset), while GetContactInfoV5Rsp keeps birthdayValid as a String, so a
     * value of 1 here matches "1" there only after conversion.
     */
    @ProtoMember(13)
    private int birthdayValid;

    @ProtoMember(14)
    private String carrier;

    /**
     * carrierStatus is an int both here and in GetContactInfoV5Rsp, so it copies across directly
     * even though its tag differs (15 here, 14 there).
     */
    @ProtoMember(15)
    private int carrierStatus;

    @ProtoMember(16)
    private String carrierRegion;

    @ProtoMember(17)
    private String userRegion;

    @ProtoMember(18)
    private String profile;

    @ProtoMember(19)
    private String bloodType;

    @ProtoMember(20)
    private String occupation;

    @ProtoMember(21)
    private String hobby;

    @ProtoMember(22)
    private String jobTitle;

    /**
     * homePhone, workPhone and otherPhone (tags 23 to 25) are plain Strings; this class enforces
     * no format on them.
     */
    @ProtoMember(23)
    private String homePhone;

    @ProtoMember(24)
    private String workPhone;

    @ProtoMember(25)
    private String otherPhone;

    @ProtoMember(26)
    private String personalEmail;

    @ProtoMember(27)
    private String workEmail;

    @ProtoMember(28)
    private String otherEmail;

    @ProtoMember(29)
    private String primaryEmail;

    @ProtoMember(30)
    private String company;

    @ProtoMember(31)
    private String companyWebsite;

    /**
     * Tags 32 to 39 (saveXenoMsg through alv2Warn), apart from emailBindingAlias, have no
     * counterpart in GetContactInfoV5Rsp, so copying from that response cannot fill them and they
     * stay null or 0.
     */
    @ProtoMember(32)
    private int saveXenoMsg;

    @ProtoMember(33)
    private String smsOnlineStatus;

    @ProtoMember(34)
    private int emailBindingStatus;

    /**
     * emailBindingAlias is the only one of tags 32 to 39 that GetContactInfoV5Rsp also has, there
     * as tag 35.
     */
    @ProtoMember(35)
    private String emailBindingAlias;

    @ProtoMember(36)
    private int setPwdQuestion;

    /**
     * globalPermission is a String, matching in type the String permission carried by RequestEvent
     * and the PermissionRequestV5 classes.
     */
    @ProtoMember(37)
    private String globalPermission;

    @ProtoMember(38)
    private String alv2Version;

    @ProtoMember(39)
    private String alv2Warn;

    /**
     * Each getter returns the stored value as it is and each setter overwrites it without
     * validation; a String getter returns null for any field never set.
     */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getRegisterEmail() {
        return registerEmail;
    }

    public void setRegisterEmail(String registerEmail) {
        this.registerEmail = registerEmail;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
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

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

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

    public int getSaveXenoMsg() {
        return saveXenoMsg;
    }

    public void setSaveXenoMsg(int saveXenoMsg) {
        this.saveXenoMsg = saveXenoMsg;
    }

    public String getSmsOnlineStatus() {
        return smsOnlineStatus;
    }

    public void setSmsOnlineStatus(String smsOnlineStatus) {
        this.smsOnlineStatus = smsOnlineStatus;
    }

    public int getEmailBindingStatus() {
        return emailBindingStatus;
    }

    public void setEmailBindingStatus(int emailBindingStatus) {
        this.emailBindingStatus = emailBindingStatus;
    }

    public String getEmailBindingAlias() {
        return emailBindingAlias;
    }

    public void setEmailBindingAlias(String emailBindingAlias) {
        this.emailBindingAlias = emailBindingAlias;
    }

    public int getSetPwdQuestion() {
        return setPwdQuestion;
    }

    public void setSetPwdQuestion(int setPwdQuestion) {
        this.setPwdQuestion = setPwdQuestion;
    }

    public String getGlobalPermission() {
        return globalPermission;
    }

    public void setGlobalPermission(String globalPermission) {
        this.globalPermission = globalPermission;
    }

    public String getAlv2Version() {
        return alv2Version;
    }

    public void setAlv2Version(String alv2Version) {
        this.alv2Version = alv2Version;
    }

    public String getAlv2Warn() {
        return alv2Warn;
    }

    public void setAlv2Warn(String alv2Warn) {
        this.alv2Warn = alv2Warn;
    }

    @Override
    public String toString() {
        // Lists all 39 fields in tag order; Java string concatenation prints unset String fields
        // as null and unset ints as 0, so a fresh instance starts "Personal [version=0,
        // registerEmail=null, userId=0, sid=0". The result includes every phone number and email
        // address the instance holds.
        return "Personal [version=" + version + ", registerEmail=" + registerEmail
                + ", userId=" + userId + ", sid=" + sid + ", mobileNo=" + mobileNo + ", uri=" + uri
                + ", name=" + name + ", nickname=" + nickname + ", gender=" + gender
                + ", impresa=" + impresa + ", portraitCrc=" + portraitCrc
                + ", birthDate=" + birthDate + ", birthdayValid=" + birthdayValid
                + ", carrier=" + carrier + ", carrierStatus=" + carrierStatus
                + ", carrierRegion=" + carrierRegion + ", userRegion=" + userRegion
                + ", profile=" + profile + ", bloodType=" + bloodType + ", occupation=" + occupation
                + ", hobby=" + hobby + ", jobTitle=" + jobTitle + ", homePhone=" + homePhone
                + ", workPhone=" + workPhone + ", otherPhone=" + otherPhone
                + ", personalEmail=" + personalEmail + ", workEmail=" + workEmail
                + ", otherEmail=" + otherEmail + ", primaryEmail=" + primaryEmail
                + ", company=" + company + ", companyWebsite=" + companyWebsite
                + ", saveXenoMsg=" + saveXenoMsg + ", smsOnlineStatus=" + smsOnlineStatus
                + ", emailBindingStatus=" + emailBindingStatus
                + ", emailBindingAlias=" + emailBindingAlias + ", setPwdQuestion=" + setPwdQuestion
                + ", globalPermission=" + globalPermission + ", alv2Version=" + alv2Version
                + ", alv2Warn=" + alv2Warn + "]";
    }
}
