package cn.com.prinofen.protobuf.account;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

import java.util.List;

/**
 * Keep-alive response with fields 1 to 5. credentials stays null until set, or until its builder
 * parses the first field-4 record. The getter returns the stored list itself, which the builder
 * appends to.
 */
public class KeepAliveRspArgs extends ProtoEntity {

	/**
	 * 状态码
	 */
	@ProtoMember(1)
	private int	statusCode;

	/**
	 * 保活结果
	 */
	@ProtoMember(2)
	private int	keepFlag;

	/**
	 * 下次保活的间隔秒数，单位为秒
	 */
	@ProtoMember(3)
	private int	expires;

	/**
	 * 临时令牌列表
	 */
	@ProtoMember(4)
	private List<Reg2RspCredential>			credentials;

	/**
	 * 凭证
	 */
	@ProtoMember(5)
	private String	credentialKernel;

	/**
	 * Method toString.
	 * 
	 * @return String
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "KeepAliveRspArgs [statusCode=" + statusCode + ", keepFlag=" +
				keepFlag + ", expires=" + expires + ", credentials=" +
				credentials + ", credentialKernel=" + credentialKernel + "]";
	}

    /**
     * Method getStatusCode.
     * 
     * @return int
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Method setStatusCode.
     * 
     * @param statusCode
     *            int
     */
    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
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
        this.keepFlag = keepFlag;
    }

    /**
     * Method getExpires.
     * 
     * @return int
     */
    public int getExpires() {
        return expires;
    }

    /**
     * Method setExpires.
     * 
     * @param expires
     *            int
     */
    public void setExpires(int expires) {
        // Stored without a range check. A value of 0 is left out on write unless hasValue(3) is
        // true.
        this.expires = expires;
    }

    /**
     * Method getCredentials.
     * 
     * @return List<Reg2RspCredential>
     */
    public List<Reg2RspCredential> getCredentials() {
        return credentials;
    }

    /**
     * Method setCredentials.
     * 
     * @param credentials
     *            List<Reg2RspCredential>
     */
    public void setCredentials(List<Reg2RspCredential> credentials) {
        // The list is kept by reference, not copied, so later changes by the caller show up in
        // this entity.
        this.credentials = credentials;
    }

    /**
     * Method getCredentialKernel.
     * 
     * @return String
     */
    public String getCredentialKernel() {
        return credentialKernel;
    }

    /**
     * Method setCredentialKernel.
     * 
     * @param credentialKernel
     *            String
     */
    public void setCredentialKernel(String credentialKernel) {
        this.credentialKernel = credentialKernel;
    }

}
