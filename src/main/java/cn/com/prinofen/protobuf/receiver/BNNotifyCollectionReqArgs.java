/*
 * Entity for a collection notification: personal data, a contact list, a list of quota
 * frequencies, a type string and a score. Each carries a ProtoMember number that
 * BNNotifyCollectionReqArgsProtoBuilder uses as its field number, and plain accessors store the
 * values without checks.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

public class BNNotifyCollectionReqArgs extends ProtoEntity {

	/**
	 * Prints all five member fields; string concatenation renders an unset field as null, and
	 * quotaFrequency uses the list's own toString.
	 */
	@Override
	public String toString() {
		return "BNNotifyCollectionReqArgs [personal=" + personal + ", contactList=" + contactList + ", quotaFrequency="
				+ quotaFrequency + ", type=" + type + ", score=" + score + "]";
	}

	
	/**
	 * 类型，用于表明本次同步的内容
	 * 取值：SyncUserInfo,ContactList,Presence
	 */
	public static final String TYPE_SYNC_USER_INFO = "SyncUserInfo";
	/**
	 * setType does not check values against these constants, so any string, including null, is
	 * stored.
	 */
	public static final String TYPE_CONTACT_LIST = "ContactList";
	public static final String TYPE_PRESENCE="Presence";

    @ProtoMember(1)
	private Personal personal;

    @ProtoMember(2)
	private ContactListInfo01 contactList;

    /**
     * Stays null until set, or until the builder parses the first field-3 entry and creates the
     * list.
     */
    @ProtoMember(3)
	private List<UserInfoQuotaFrequency> quotaFrequency;

    /**
     * Field 4 is a plain string; the builder writes it only when non-null.
     */
    @ProtoMember(4)
	private String type;
    
    @ProtoMember(5)
	private UserInfoScore score;

	public String getType() {
		return type;
	}

	public void setType(final String type) {
		this.type = type;
	}

	public Personal getPersonal() {
		return this.personal;
	}

	public void setPersonal(final Personal personal0) {
		this.personal = personal0;
	}

	public ContactListInfo01 getContactList() {
		return this.contactList;
	}

	public void setContactList(ContactListInfo01 contactList0) {
		this.contactList = contactList0;
	}

	public List<UserInfoQuotaFrequency> getQuotaFrequency() {
		return this.quotaFrequency;
	}

	public void setQuotaFrequency(final List<UserInfoQuotaFrequency> quotaFrequency0) {
		this.quotaFrequency = quotaFrequency0;
	}

	public UserInfoScore getScore() {
		return score;
	}

	public void setScore(UserInfoScore score) {
		this.score = score;
	}

}
