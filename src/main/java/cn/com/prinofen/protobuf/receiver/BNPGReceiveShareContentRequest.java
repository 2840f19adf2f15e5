/*
 * Pairs a group URI (field 1) with a nested PGShareContent message (field 2), encoded by
 * BNPGReceiveShareContentRequestProtoBuilder.
 */
package cn.com.prinofen.protobuf.receiver;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/** 
 * 类型定义
 */
public class BNPGReceiveShareContentRequest extends ProtoEntity {
	
	@ProtoMember(1)
	private String fromGroupUri;
	
	/**
	 * Field 2 is a nested message. The builder writes it only when this is non-null at the time
	 * the builder is constructed.
	 */
	@ProtoMember(2)
	private PGShareContent shareContent;
	
	public BNPGReceiveShareContentRequest() {
	}

	public String getFromGroupUri() {
		return fromGroupUri;
	}

	public void setFromGroupUri(String fromGroupUri) {
		this.fromGroupUri = fromGroupUri;
	}

	public PGShareContent getShareContent() {
		return shareContent;
	}

	public void setShareContent(PGShareContent shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * shareContent is appended through its own toString, so a null value prints as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("BNPGReceiveShareContentRequest [fromGroupUri=")
				.append(fromGroupUri).append(", shareContent=")
				.append(shareContent).append("]");
		return builder.toString();
	}
	
	
}
