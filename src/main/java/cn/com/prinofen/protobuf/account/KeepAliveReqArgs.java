package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Keep-alive request with field 1 keepFlag and field 2 domains. FLAG_ACTIVE equals the int default
 * 0, so a new instance is active, and its builder omits field 1 unless hasValue(1) is true.
 */
public class KeepAliveReqArgs extends ProtoEntity {

	/**
     * 枚举值 0 表示激活
     */
    public static final int FLAG_ACTIVE = 0;

    /**
     * 枚举值 1 表示StandBy状态
     */
    public static final int FLAG_STANDBY = 1;

	/**
	 * 保活标志，取值为 FLAG_ACTIVE 或 FLAG_STANDBY
	 */
	@ProtoMember(1)
	private int	keepFlag;

	/**
	 * 域名列表
	 */
	@ProtoMember(2)
	private String	domains;

	/**
	 * Method toString.
	 * 
	 * @return String
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "KeepAliveReqArgs [keepFlag=" + keepFlag + ", domains=" +
				domains + "]";
	}

    /**
     * Method getDomains.
     * 
     * @return String
     */
    public String getDomains() {
        return domains;
    }

    /**
     * Method setDomains.
     * 
     * @param domains
     *            String
     */
    public void setDomains(String domains) {
        this.domains = domains;
    }

    /**
     * Method getKeepFlag.
     * 
     * @return int
     */
    public int getKeepFlag() {
        return keepFlag;
    }

    /**
     * Method setKeepFlag.
     * 
     * @param keepFlag
     *            int
     */
    public void setKeepFlag(int keepFlag) {
        // No range check here: any int is stored and later written as field 1.
        this.keepFlag = keepFlag;
    }

}
