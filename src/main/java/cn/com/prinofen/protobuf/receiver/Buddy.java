/*
 * Holds one buddy record as a ProtoEntity with nineteen fields, each tagged by @ProtoMember with
 * the field number that BuddyProtoBuilder uses on the wire for the same property. String fields
 * use null to mean absent, which the builder skips on write. The five int fields default to 0,
 * which the builder treats as absent unless hasValue reports the field as set. Apart from toString
 * and the public constants, the class is plain getter and setter pairs, with no checks on the
 * values.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class Buddy extends ProtoEntity{
	public static final String CARRIER_CMCC = "CMCC";
	public static final String CARRIER_CMHK = "CMHK";
	
	public static final String ACTION_ADD = "add";
	public static final String ACTION_REMOVE = "remove";
	public static final String ACTION_UPDATE = "update";
	
	/**
	 * These numbers must stay in step with the cases in BuddyProtoBuilder; for example, action is
	 * field 1 and is read from tag 10 (1 << 3 | 2).
	 */
	@ProtoMember(1)
	private String action;
	/**
	 * Because this is a primitive int, an unset userId and an explicit 0 look the same here; the
	 * builder writes 0 only when hasValue(2) is true.
	 */
	@ProtoMember(2)
	private int userId;
	@ProtoMember(3)
	private String localName;
	@ProtoMember(4)
	private String nickName;
	@ProtoMember(5)
	private String impresa;
	@ProtoMember(6)
	private String portraitCrc;
	@ProtoMember(7)
	private int sid; 
	@ProtoMember(8)
	private String contactListId;
	@ProtoMember(9)
	private String mobileNo;
	@ProtoMember(10)
	private int personalVersion;
	@ProtoMember(11)
	private String uri;
	@ProtoMember(12)
	private String relationStatus;
	@ProtoMember(13)
    private String smsOnlineStatus;
	@ProtoMember(14)
    private String carrier;
	@ProtoMember(15)
    private int carrierStatus;
	@ProtoMember(16)
    private String premission;
	/**
	 * The name starts with a capital letter, so the setter assigns it without this.
	 */
	@ProtoMember(17)
    private int ScoreLevel;
	@ProtoMember(18)
    private String basicServiceStatus;
	@ProtoMember(19)
    private String services;
	
	
	/**
	 * Prints fields action through carrier only; carrierStatus, premission, ScoreLevel,
	 * basicServiceStatus and services do not appear in the text.
	 */
	@Override
	public String toString() {
		return "Buddy [action=" + action + ", userId=" + userId
				+ ", localName=" + localName + ", nickName=" + nickName
				+ ", impresa=" + impresa + ", portraitCrc=" + portraitCrc
				+ ", sid=" + sid + ", contactListId=" + contactListId
				+ ", mobileNo=" + mobileNo + ", personalVersion="
				+ personalVersion + ", uri=" + uri + ", relationStatus="
				+ relationStatus + ", smsOnlineStatus=" + smsOnlineStatus
				+ ",carrier=" + carrier + "]";
	}
	
	public int getScoreLevel() {
        return ScoreLevel;
    }

    public void setScoreLevel(int scoreLevel) {
        ScoreLevel = scoreLevel;
    }

    public String getBasicServiceStatus() {
        return basicServiceStatus;
    }

    public void setBasicServiceStatus(String basicServiceStatus) {
        this.basicServiceStatus = basicServiceStatus;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getPremission() {
        return premission;
    }

    public void setPremission(String premission) {
        this.premission = premission;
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

	public String getSmsOnlineStatus() {
		return smsOnlineStatus;
	}
	public void setSmsOnlineStatus(String smsOnlineStatus) {
		this.smsOnlineStatus = smsOnlineStatus;
	}
	public String getRelationStatus() {
		return relationStatus;
	}
	public void setRelationStatus(String relationStatus) {
		this.relationStatus = relationStatus;
	}
	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}
	public String getContactListId() {
		return contactListId;
	}
	public void setContactListId(String contactListId) {
		this.contactListId = contactListId;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public int getPersonalVersion() {
		return personalVersion;
	}
	public void setPersonalVersion(int personalVersion) {
		this.personalVersion = personalVersion;
	}
	public int getSid() {
		return sid;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getLocalName() {
		return localName;
	}
	public void setLocalName(String localName) {
		this.localName = localName;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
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
	
}
