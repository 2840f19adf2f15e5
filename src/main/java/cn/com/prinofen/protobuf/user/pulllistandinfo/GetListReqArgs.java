/*
 * Holds five request values, each bound to a protobuf field number by @ProtoMember, with the int
 * fields starting at 0 and the checksum at null. GetListReqArgsProtoBuilder fills them through the
 * setters when parsing and reads them through the getters when writing.
 */
package cn.com.prinofen.protobuf.user.pulllistandinfo;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

public class GetListReqArgs extends ProtoEntity
{
	@ProtoMember(1)
	private int listType=0;
	
	@ProtoMember(2)
	private int listVersion=0;
	
	/**
	 * Null means absent: field 3 is written only when this is non-null, and unlike the int fields
	 * there is no hasValue check.
	 */
	@ProtoMember(3)
	private String listCheckSum=null;
	
	@ProtoMember(4)
	private int startAt=0;
	
	@ProtoMember(5)
	private int size=0;

	public int getListType()
	{
		return listType;
	}

	public void setListType(int listType)
	{
		this.listType = listType;
	}

	public int getListVersion()
	{
		return listVersion;
	}

	public void setListVersion(int listVersion)
	{
		this.listVersion = listVersion;
	}

	public String getListCheckSum()
	{
		return listCheckSum;
	}

	public void setListCheckSum(String listCheckSum)
	{
		this.listCheckSum = listCheckSum;
	}

	public int getStartAt()
	{
		return startAt;
	}

	public void setStartAt(int startAt)
	{
		this.startAt = startAt;
	}

	public int getSize()
	{
		return size;
	}

	public void setSize(int size)
	{
		this.size = size;
	}
	
	
}
