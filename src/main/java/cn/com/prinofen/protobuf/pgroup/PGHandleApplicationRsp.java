/*
 * Holder for a result with groupUri at field 1, applyUserUri at field 2 and an int statusCode at
 * field 3. These numbers come from ProtoMember and not from the declaration order.
 */
package cn.com.prinofen.protobuf.pgroup;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class PGHandleApplicationRsp extends ProtoEntity {

	@ProtoMember(2)
	private String applyUserUri;
	/**响应状态码*/
	@ProtoMember(3)
	private int statusCode;
	@ProtoMember(1)
	private String groupUri;

	public String getApplyUserUri() {
		return applyUserUri;
	}

	public void setApplyUserUri(String value) {
		this.applyUserUri = value;
	}
	/**
	 *响应状态码
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 *响应状态码
	 */
	public void setStatusCode(int value) {
		this.statusCode = value;
	}
	
	public String getGroupUri() {
		return groupUri;
	}

	public void setGroupUri(String value) {
		this.groupUri = value;
	}	
		
}
