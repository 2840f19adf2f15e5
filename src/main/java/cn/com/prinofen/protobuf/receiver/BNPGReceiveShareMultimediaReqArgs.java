/*
 * Carries a group URI (field 1) and a nested PGShareMultimediaFile (field 2) for the shared-file
 * notification, encoded by BNPGReceiveShareMultimediaReqArgsProtoBuilder.
 */
package cn.com.prinofen.protobuf.receiver;

import cn.com.prinofen.protobuf.pgroup.PGShareMultimediaFile;

import com.feinno.serialization.protobuf.ProtoEntity;
import com.feinno.serialization.protobuf.ProtoMember;

/** 
 * 群分享图片、文件到普通群时，服务器通知客户端有群分享文件到达
 */
public class BNPGReceiveShareMultimediaReqArgs extends ProtoEntity {

	@ProtoMember(1)
	private String fromGroupUri;
	
	@ProtoMember(2)
	private PGShareMultimediaFile shareMultimediaFile;
	
	public BNPGReceiveShareMultimediaReqArgs() {
	}
	
	/**
	 * Log lines from this method start with PGReceiveShareMultimediaReqArgs rather than the class
	 * name, so search logs for that prefix.
	 */
	@Override
	public String toString() {
		return "PGReceiveShareMultimediaReqArgs [fromGroupUri="
				+ fromGroupUri + ", shareMultimediaFile="
				+ shareMultimediaFile + "]";
	}

	public String getFromGroupUri() {
		return fromGroupUri;
	}

	public void setFromGroupUri(String fromGroupUri) {
		this.fromGroupUri = fromGroupUri;
	}

	public PGShareMultimediaFile getShareMultimediaFile() {
		return shareMultimediaFile;
	}

	public void setShareMultimediaFile(PGShareMultimediaFile shareMultimediaFile) {
		this.shareMultimediaFile = shareMultimediaFile;
	}

}
