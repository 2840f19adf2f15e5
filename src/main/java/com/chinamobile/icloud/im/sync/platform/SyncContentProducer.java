/*
 * Writes a sync request to an HTTP entity stream in a line-based text protocol. A request has a
 * header of key=value lines opened by BEGIN[[ and ended by a blank line, an optional payload, and
 * a closing ]]END marker. writeTo picks one of two framings: for actions 2, 3, 4 and 5 outside
 * verify mode it gzips the header plus the raw bytes of mFile. Every other case writes the header
 * through a UTF-8 writer, followed by a JSON or MAP block chosen by action. Each constructor fills
 * only the payload field that its action reads, so action and constructor must match.
 * createPostBufferEx builds a longer header that writeTo does not call.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.os.Build;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ContentProducer;
import org.json.JSONArray;

public class SyncContentProducer implements ContentProducer {
	/**
	 * Protocol action code; it selects both the header keys and the payload framing in writeTo.
	 */
	private int mAction;
	private Auth mAuth;
	/**
	 * Verify mode turns actions 2, 4 and 5 into cmd=init requests and sends them uncompressed with
	 * only the header and ]]END.
	 */
	private boolean mVerify;
	/**
	 * Raw payload appended after the header on the gzip path.
	 */
	private File mFile;

	/**
	 * JSON text sent between BEGIN:JSON and END:JSON for actions 13 and 15.
	 */
	private String mContact;// 增加

	/**
	 * Serialized as a single JSONArray for action 14.
	 */
	private List<?> mData;// 删除

	private boolean isData = false;
	private static final int IO_BUFFER_SIZE = 4 * 1024;
LogUtils log=new LogUtils();
	/**
	 * Set only by the VCardProperty constructor; action 20 requires a producer built that way,
	 * because writeTo reads it without checking for null.
	 */
	private VCardProperty property;
	
	public SyncContentProducer(int action, Auth auth) {
		this.mAction = action;
		this.mAuth = auth;
	}
	
	public SyncContentProducer(int action, Auth auth,VCardProperty property) {
		this.property=property;
		this.mAction = action;
		this.mAuth = auth;
	}

	public SyncContentProducer(int action, Auth auth, File file) {
		this(action, auth);
		this.mFile = file;
	}

	// 增加
	public SyncContentProducer(int action, Auth auth, String contact) {
		this(action, auth);
		this.mContact = contact;
	}

	// 删除
	public SyncContentProducer(int action, Auth auth, List<?> data) {
		this(action, auth);
		this.mData = data;
	}

	public SyncContentProducer(int action, Auth auth, boolean verify) {
		this(action, auth);
		this.mVerify = verify;
	}

	/**
	 * For action 3 with enableSync true and a null token, the header holds enable_sync=1 and an
	 * empty sync_token= line. Null channel and token values become empty values rather than the
	 * text null.
	 */
	public String createPostBuffer(int action, Auth auth) {
		StringBuffer postStr = new StringBuffer();
		postStr.append("BEGIN[[\n");
		postStr.append("user_id=").append(auth.getUserId() + "\n");
		postStr.append("client_id=4\n");
		postStr.append("device_id=").append(auth.getDeviceId() + "\n");
		postStr.append("from=").append(auth.getChannelId() == null ? "\n" : auth.getChannelId() + "\n");
		switch (action) {
		case 11:
			// 查询
			postStr.append("update=").append("ClearDiff\n");
			postStr.append("action=").append("queryMcloud\n");
			break;
		case 13:
			postStr.append("action=").append("");
			postStr.append("cmd=").append("");
			break;

		case 14:
			postStr.append("action=").append("");
			postStr.append("cmd=").append("");
			break;
		case 20:
			postStr.append("action=").append("ack\n");
			postStr.append("cmd=").append("send_data\n");
			postStr.append("sync_token=").append(auth.getToken() == null ? "\n" : auth.getToken()+"\n");
			break;
		case 21:
			// sync&cmd=init upload/download
			postStr.append("action=").append("sync\n");
			postStr.append("sync_token=").append(auth.getToken() == null ? "\n" : auth.getToken()+"\n");
			postStr.append("cmd=").append("init\n");
			break;
		// In verify mode, actions 2, 4 and 5 all send action=sync and cmd=init. Otherwise they
		// send cmd=send_data, with the action named sync, upload or download.
		case 2:
			if (mVerify) {
				// sync cmd=init
				postStr.append("action=").append("sync\n");
				postStr.append("cmd=").append("init\n");
			} else {
				// 同步 cmd=send_data
				postStr.append("action=").append("sync\n");
				postStr.append("cmd=").append("send_data\n");
			}
			break;
		case 4:
			if (mVerify) {
				// upload cmd=init
				postStr.append("action=").append("sync\n");
				postStr.append("cmd=").append("init\n");
			} else {
				// 上传 cmd=send_data
				postStr.append("action=").append("upload\n");
				postStr.append("cmd=").append("send_data\n");
			}
			break;
		case 5:
			if (mVerify) {
				// download cmd=init
				postStr.append("action=").append("sync\n");
				postStr.append("cmd=").append("init\n");
			} else {
				// 下载 cmd=send_data
				postStr.append("action=").append("download\n");
				postStr.append("cmd=").append("send_data\n");
			}
			break;
		case 3:
			// 请求 qsync 包
			postStr.append("action=").append("qsync\n");
			postStr.append("sync_sign=").append(auth.getSyncSn() == null ? "\n" : auth.getSyncSn()+"\n");
			postStr.append("enable_sync=").append((auth.getEnableSync() ? 1 : 0) + "\n");
			postStr.append("sync_token=").append(auth.getToken() == null ? "\n" : auth.getToken()+"\n");
			postStr.append("cmd=").append("send_data\n");

			break;
		default:
			break;
		}
		// 基于SESSION 鉴权 方式
		if (!TextUtils.isEmpty(auth.getmContact_session())) {
			postStr.append("mcontact_session=").append(auth.getmContact_session()).append("\n");
		} else {
			postStr.append("session=").append(auth.getSession() + "\n");
		}

		// The extra newline leaves a blank line that ends the header block.
		postStr.append("\n");
log.i(postStr.toString());
		return postStr.toString();
	}

	/**
	 * Adds device details from android.os.Build and version and from values from the
	 * ContactManager singleton. uuid is added only for a non-null device id, and syncSn only for
	 * automatic sync; null token values become empty.
	 */
	public String createPostBufferEx(int action, Auth auth) {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append("BEGIN[[\n");
		sBuilder.append("user_id_139=").append(auth.getUserId()).append("\n");
		sBuilder.append("user_id=").append(auth.getUserId()).append("\n");
		sBuilder.append("user=").append(auth.getUsername()).append("\n");
		sBuilder.append("imei=").append(auth.getImei()).append("\n");
		sBuilder.append("brand=").append(Build.BRAND).append("\n");
		sBuilder.append("model=").append(Build.MODEL).append("\n");
		sBuilder.append("os=").append(Build.VERSION.RELEASE).append("\n");
		sBuilder.append("type=").append("android_beta\n");
		sBuilder.append("platform=").append("mcontact\n");

		sBuilder.append("client_id=").append("4\n");
		sBuilder.append("version=").append(ContactManager.getInstance().getVersion()).append("\n");

		sBuilder.append("from=").append(ContactManager.getInstance().getFrom()).append("\n");
		if (auth.getDeviceId() != null)
			sBuilder.append("uuid=").append(auth.getDeviceId()).append("\n");
		// 只有自动同步 才补充syncSn
		if (auth.isAutoSync())
			sBuilder.append("syncSn=").append(auth.getSyncSn()).append("\n");
		sBuilder.append("token=").append(auth.getToken() == null ? "" : auth.getToken()).append("\n");
		sBuilder.append("aoi_token=").append(auth.getAoiToken()==null?"":auth.getAoiToken()).append("\n");
		sBuilder.append("sendSms=").append("no").append("\n");
		switch (action) {

		case 2:
			sBuilder.append("update=").append("noClearDiff").append("\n");
			sBuilder.append("action=").append("syncMcloud").append("\n");
			break;
		case 3:
			sBuilder.append("update=").append("noClearDiff").append("\n");
			sBuilder.append("action=").append("qsyncMcloud").append("\n");
			sBuilder.append("enableSync=").append(auth.getEnableSync()).append("\n");
			break;

		case 4:
			sBuilder.append("update=").append("ClearDiff").append("\n");
			sBuilder.append("action=").append("uploadMcloud").append("\n");
			break;
		case 5:
			sBuilder.append("update=").append("ClearDiff").append("\n");
			sBuilder.append("action=").append("downloadMcloud").append("\n");
			break;
		case 14:
			// 删除
			sBuilder.append("update=").append("ClearDiff").append("\n");
			sBuilder.append("action=").append("deleteMcloud").append("\n");
			break;
		case 11:
			// 查询
			sBuilder.append("update=").append("ClearDiff").append("\n");
			sBuilder.append("action=").append("queryMcloud").append("\n");
			break;
		case 13:
			sBuilder.append("update=").append("noClearDiff").append("\n");
			sBuilder.append("action=").append("upload").append("\n");
			break;
		case 20:
			sBuilder.append("action=").append("ack\n");
			break;
		case 15:
			// 包含覆盖式删除 和替换上传
			sBuilder.append("update=").append("ClearDiff").append("\n");
			sBuilder.append("action=").append("replace").append("\n");
			break;
		default:
			break;
		}
		// Unlike createPostBuffer, cmd here follows mVerify for every action, including 20 and
		// unknown codes.
		sBuilder.append("cmd=").append(mVerify ? "init" : "send_data").append("\n");
		// 基于SESSION 鉴权 方式
		if (!TextUtils.isEmpty(auth.getSession())) {
			sBuilder.append("session=").append(auth.getSession()).append("\n\n");
		}
		if (!TextUtils.isEmpty(auth.getmContact_session())) {
			sBuilder.append("mcontact_session=").append(auth.getmContact_session()).append("\n\n");
		}
		return sBuilder.toString();
	}

	@Override
	public void writeTo(OutputStream outstream) throws IOException {
		log.i("writeTo:");
		
		// Gzip framing covers only non-verify actions 2, 3, 4 and 5; everything else, including
		// verify-mode requests for those actions, goes through the UTF-8 writer below.
		if (!mVerify && (mAction == 2
				|| mAction == 5
				|| mAction == 4
				|| mAction == 3)) {
			GZIPOutputStream out = new GZIPOutputStream(new BufferedOutputStream(outstream));
			BufferedInputStream in = null;

			if (mFile != null) {
				out.write(createPostBuffer(mAction, mAuth).getBytes());

				FileInputStream fis = new FileInputStream(mFile);
				try {
				// On a file stream, available() gives the bytes left to read, so the buffer is
				// sized for the whole file. The readBl > 0 check also keeps BufferedInputStream
				// from receiving a zero size, and an empty file still gets the ]]END marker.
				int readBl = fis.available();
				if (readBl > 0) {
					byte[] bytes = new byte[fis.available()];
					in = new BufferedInputStream(fis, readBl);

					int nread = 0;
					// Keeps reading until end of stream, so a short read does not drop the rest of
					// the file.
					while ((nread = in.read(bytes, 0, readBl)) != -1) {
						out.write(bytes, 0, nread);
					}
				}

				out.write("]]END".getBytes());
				if (in != null)
					in.close();
				} finally {
					fis.close();
				}

				// Closing the gzip stream writes its trailer and also closes outstream.
				out.flush();
				out.close();
			}
		} else {
			// The writer is flushed but not closed, so outstream stays open for the caller.
			OutputStreamWriter out = new OutputStreamWriter(outstream, "UTF-8");
			out.write(createPostBuffer(mAction, mAuth));
			// If mContact is null, action 13 matches none of the branches below, and the request
			// carries only the header and ]]END.
			if (mAction == 13 && mContact != null) {
				if (mContact != null) {
					out.write("BEGIN:JSON");
					out.write(mContact);
					out.write("\n");
					out.write("END:JSON");
					out.write("\n");
				}
			} else if (mAction == 14 && mData != null) {
				if (mData != null) {
					out.write("BEGIN:JSON");
					out.write(new JSONArray(mData).toString());
					out.write("\n");
					out.write("END:JSON");
					out.write("\n");
				}
			} else if (mAction == 15) {
				if (mContact != null) {
					out.write("BEGIN:JSON");
					out.write(mContact);
					out.write("\n");
					out.write("END:JSON");
					out.write("\n");
				}
			} else if (mAction == 20) {
				// Writes the map item text of new, updated and deleted contacts in that order,
				// with no separator added between items; any list that is null is skipped.
				out.write("BEGIN:MAP\n");
				
				if (property.getNewContacts() != null) {
					for (RawContact contact : property
							.getNewContacts()) {
						
						String mApItem = contact.getMApItem();
			log.i(mApItem);	
						out.write(contact.getMApItem());
					}
				
				}
				if (property.getUpdateContacts() != null) {
					for (RawContact contact : property
							.getUpdateContacts()) {
						out.write(contact.getMApItem());
					}
				}
				if (property.getDeleteContacts() != null) {
					for (RawContact contact : property
							.getDeleteContacts()) {
						out.write(contact.getMApItem());
					}
				}
				
				out.write("END:MAP\n");	
				
			}
			// Every request on this path ends with ]]END, whether or not a payload block was
			// written.
			out.write("]]END");
			out.flush();
		}
	}
}
