/*
 * Holds six fields mapped to protobuf field numbers through @ProtoMember: four strings and two
 * nested group messages. The fields are plain get/set pairs with no checks, so any of them may be
 * null. String constants name parameters, and formatParam joins several parameter strings into one
 * semicolon-separated value.
 */
package cn.com.prinofen.protobuf.user;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class SUBPresenceV5ReqArgs extends ProtoEntity {
	/**
	 * These numbers must match the tags SUBPresenceV5ReqArgsProtoBuilder reads and writes: 1 self,
	 * 2 buddy, 3 version, 4 and 5 the nested group messages, 6 presenceVersion.
	 */
	@ProtoMember(1)
	private String self;

	@ProtoMember(2)
	private String buddy;

	@ProtoMember(3)
	private String version;
	@ProtoMember(4)
	private DGGroupContent dgGroupContact;
	@ProtoMember(5)
	private GGroupContact pgGroupContact;

	@ProtoMember(6)
	private String presenceVersion;

	/**
	 * Parameter-name strings that formatParam can combine into a single value.
	 */
	public static final String BUDDY_PARAM_PORTRRAIT_CRC = "portrait-crc";
	public static final String BUDDY_PARAM_NICKNAME = "nick-name";
	public static final String BUDDY_PARAM_DECEIVE_ID = "device-id";
	public static final String BUDDY_PARAM_MOBILENUMBER = "mobile-no";
	public static final String BUDDY_PARAM_IMPRESA = "impresa";
	public static final String BUDDY_PARAM_SID = "sid";
	public static final String BUDDY_PARAM_HOME_PHONE = "home-phone";
	public static final String BUDDY_PARAM_SMS_ONLINE_STATUS = "sms-online-status";
	public static final String BUDDY_PARAM_SERVICE_STATUS = "basic-service-status";
	public static final String BUDDY_PARAM_CARRIER = "carrier";
	public static final String SELF_PARAM_DEFAULT = "v4default";
	public static final String SELF_PARAM_MAIL_COUNT = "mail-count";

	public String toString() {
		return "SUBPresenceV5ReqArgs [self=" + self + ", buddy=" + buddy
				+ ", version=" + version + ", dgGroupContact=" + dgGroupContact
				+ ", pgGroupContact=" + pgGroupContact + "]";
	}

	public String getPresenceVersion() {
		return presenceVersion;
	}

	public void setPresenceVersion(String presenceVersion) {
		this.presenceVersion = presenceVersion;
	}

	public DGGroupContent getDgGroupContact() {
		return dgGroupContact;
	}

	public void setDgGroupContact(DGGroupContent dgGroupContact) {
		this.dgGroupContact = dgGroupContact;
	}

	public GGroupContact getPgGroupContact() {
		return pgGroupContact;
	}

	public void setPgGroupContact(GGroupContact pgGroupContact) {
		this.pgGroupContact = pgGroupContact;
	}

	public String getSelf() {
		return self;
	}

	public void setSelf(String self) {
		this.self = self;
	}

	public String getBuddy() {
		return buddy;
	}

	public void setBuddy(String buddy) {
		this.buddy = buddy;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Returns null for a null or empty argument list, and the sole string unchanged for one
	 * argument. Two or more are joined with ';' and no trailing separator, e.g.
	 * (BUDDY_PARAM_NICKNAME, BUDDY_PARAM_IMPRESA) gives "nick-name;impresa". A null element is
	 * appended as the text "null".
	 */
	public static String formatParam(String... params) {
		String result = null;
		if (params != null && params.length > 0) {
			switch (params.length) {
			case 1: {
				result = params[0];
				break;
			}
			// This branch returns directly, so result stays null only when no arguments were
			// given.
			default: {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0, iSize = params.length; i < iSize; i++) {
					buffer.append(params[i]);
					if (i != iSize - 1) {
						buffer.append(';');
					}
				}
				return buffer.toString();
			}
			}
		}
		return result;
	}
}
