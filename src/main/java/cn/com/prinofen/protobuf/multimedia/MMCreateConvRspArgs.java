/*
 * Holds six values tagged with protobuf field numbers 1 to 6 through @ProtoMember. Each value has
 * its own getter and setter, and toString prints all six. The numeric fields start at zero and the
 * two string fields start at null until they are set, so an unset field cannot be told apart from
 * one set to 0 by reading it.
 */
package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class MMCreateConvRspArgs extends ProtoEntity {
	
	/**
	 * 字段1: Status
	 */
	@ProtoMember(1)
	private int statusCode;
	
	/**
	 * 字段2: ConvId
	 */
	@ProtoMember(2)
	private String convId;
	
	/**
	 * 字段3: PkgSize
	 */
	@ProtoMember(3)
	private int pkgSize;
	
	/**
	 * 字段4: MaxSize
	 */
	@ProtoMember(4)
	private int maxSize;
	
	/**
	 * 字段5: ErrorReason
	 */
	@ProtoMember(5)
	private String errorReason;
	
	/**
	 * 字段6: DateTime
	 */
	@ProtoMember(6)
	private long dateTime;
	
	

	@Override
	public String toString() {
		return "MMCreateConvRspArgs [statusCode=" + statusCode + ", convId="
				+ convId + ", pkgSize=" + pkgSize + ", maxSize=" + maxSize
				+ ", errorReason=" + errorReason + ", dateTime=" + dateTime
				+ "]";
	}

	/**
	 * Returns 0 both when field 1 was never set and when it was set to 0.
	 */
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getConvId() {
		return convId;
	}

	public void setConvId(String convId) {
		this.convId = convId;
	}

	public int getPkgSize() {
		return pkgSize;
	}

	public void setPkgSize(int pkgSize) {
		this.pkgSize = pkgSize;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	/**
	 * The only 64-bit field here; any conversion to a 32-bit type would drop its high bits.
	 */
	public long getDateTime() {
		return dateTime;
	}

	public void setDateTime(long dateTime) {
		this.dateTime = dateTime;
	}
	
}
