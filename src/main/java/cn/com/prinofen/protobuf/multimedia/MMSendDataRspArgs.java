package cn.com.prinofen.protobuf.multimedia;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/**
 * Response to one data package: statusCode is field 1, pkgIndex field 2 and convId field 3, all
 * read and written by MMSendDataRspArgsProtoBuilder.
 */
public class MMSendDataRspArgs extends ProtoEntity
{

	@ProtoMember(1)
	private int statusCode;
	
	@ProtoMember(2)
	private int pkgIndex;
	
	@ProtoMember(3)
	private String convId;
	
	public String toString(){
        // This text is labelled "MMSendDataResult", not with the class name, so log searches must
        // use that label.
        return "MMSendDataResult [statusCode=" + statusCode + ", pkgIndex=" + pkgIndex + ", convId=" + convId + "]";
	}

	/**
	 * Method getStatusCode.
	 * @return int
	 */
	public int getStatusCode()
	{
		return statusCode;
	}

	/**
	 * Method setStatusCode.
	 * @param statusCode int
	 */
	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	/**
	 * Method getPkgIndex.
	 * @return int
	 */
	public int getPkgIndex()
	{
		return pkgIndex;
	}

	/**
	 * Method setPkgIndex.
	 * @param pkgIndex int
	 */
	public void setPkgIndex(int pkgIndex)
	{
		this.pkgIndex = pkgIndex;
	}

	/**
	 * Method getConvId.
	 * @return String
	 */
	public String getConvId()
	{
		return convId;
	}

	/**
	 * Method setConvId.
	 * @param convId String
	 */
	public void setConvId(String convId)
	{
		this.convId = convId;
	}
}
