/*
 * Streams a contact-sync request body as an HTTP entity, optionally gzip-compressed. The body is
 * either a JSON-RPC text built from the auth session and paging values or a caller-supplied JSON
 * object. With a file, writeTo splices the file's raw bytes into the params object of that body.
 * writeTo rebuilds the body on each call, and when compressing it leaves the gzip stream in a
 * field so that close() can finish it. A weakly held ContactManager receives copies of the written
 * pieces as a log.
 */
package com.chinamobile.icloud.im.sync.platform;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.util.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.zip.GZIPOutputStream;

import org.apache.http.entity.ContentProducer;
import org.json.JSONObject;

public final class SyncContactJsonProducer implements ContentProducer {

	private Auth auth;
	private int action = 0;
	private boolean compress = false;
	private boolean isFile = false;
	private File file = null;
	private JSONObject jsobj;
	private GZIPOutputStream out;
	private final int MAX_SIZE = 1024; // 1K
	/**
	 * offset and len are read only by action 11; a len of zero or less leaves out the count
	 * parameter.
	 */
	private int offset;
	private int len;
	/**
	 * Held weakly so this producer does not keep the manager reachable; writeLog does nothing if
	 * it was never set or has been cleared.
	 */
	private WeakReference<ContactManager> weak_ctm;
	LogUtils log = new LogUtils();
	private VCardProperty property;
	
	public SyncContactJsonProducer(Auth auth, int action, boolean compress,
			int offset, int len) {
		this.auth = auth;
		this.action = action;
		this.compress = compress;
		this.offset = offset;
		this.len = len;
	}

	public SyncContactJsonProducer(Auth auth, int action, boolean compress) {
		this.auth = auth;
		this.action = action;
		this.compress = compress;
	}

	public SyncContactJsonProducer(Auth auth, int action, boolean compress,
			JSONObject jsobj) {
		this.auth = auth;
		this.action = action;
		this.compress = compress;
		this.jsobj = jsobj;
	}

	public SyncContactJsonProducer(Auth auth, int action, boolean compress,
			VCardProperty property) {
		this.auth = auth;
		this.action = action;
		this.compress = compress;
		this.property = property;
	}

	public SyncContactJsonProducer(Auth auth, int action, boolean compress,
			JSONObject jsobj, File file) {
		this.auth = auth;
		this.action = action;
		this.compress = compress;
		this.file = file;
		this.jsobj = jsobj;

		// File mode only takes effect when compress is true; the uncompressed path in writeTo
		// ignores the file.
		this.isFile = true;
	}

	public SyncContactJsonProducer(Auth auth, int action, boolean compress,
			File file) {
		this.auth = auth;
		this.action = action;
		this.compress = compress;
		this.file = file;

		this.isFile = true;
	}

	/**
	 * For 11 with offset 0 and len 50, params carry offset "0" and count "50", all numbers quoted
	 * as strings, and id is the current time in milliseconds. In every case a non-null jsobj
	 * replaces the built text; for other values a null jsobj gives an empty body.
	 */
	private String createRPCJsonBody(int value) {
		StringBuffer si = new StringBuffer();
		si.setLength(0);
		// 请求
		switch (value) {

		case 11:

			si.append("{");
			si.append("\"jsonrpc\":\"2.0\",\"method\":");
			// 查询
			si.append("\"contact/list\"");

			si.append(",\"params\":{\"session\":\"" + auth.getSession() + "\",\"mac\":\""
					+ auth.getDeviceId() + "\"");

			si.append(",\"offset\":\"" + offset + "\"");

			if (len > 0) {
				si.append(",\"count\":\"" + len + "\"");
			}

			si.append(",\"from\":\"" + auth.getChannelId() + "\"");
			si.append(",\"version\":\"" + ContactManager.getSdkVersion() + "\"");
			// 客户端id
			si.append(",\"client_id\":\"" + 4 + "\"");

			si.append("}");

			// 请求号
			si.append(",\"id\":\"" + System.currentTimeMillis() + "\"");

			si.append("}");

			if (jsobj != null) {
				si.setLength(0);
				si.append(jsobj.toString());
			}

			break;
		case 22:
			if (jsobj != null) {
				si.append(jsobj.toString());
			}

			break;

		default:
			if (jsobj != null) {
				return jsobj.toString();
			}
			break;
		}
		return si.toString();
	}

	private void writeLog(Object o) {
		if (weak_ctm != null && weak_ctm.get() != null)
			weak_ctm.get().writeToLogJson(o, 0);
	}

	/**
	 * Clears the field after closing so a second call does nothing; an IOException is only printed
	 * and leaves out set.
	 */
	public final void close() {
		if (out != null) {
			try {
				out.close();
				out = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public final boolean getCompressStatus() {
		return compress;
	}

	public final SyncContactJsonProducer setContactManager(ContactManager ctm) {
		weak_ctm = new WeakReference<ContactManager>(ctm);
		return this;
	}

	@Override
	public final void writeTo(final OutputStream outstream) throws IOException {

		// 生成请求字符串
		String body = createRPCJsonBody(this.action);
		if (compress) {
			if (isFile) {
				// GZIP flush does not write the trailer, so the stream stays unfinished until
				// close() is called after writeTo.
				out = new GZIPOutputStream(new BufferedOutputStream(outstream));
				if (file != null) {

					// params 协议位置
					int nPos = -1;
					// The marker is 10 characters long, so nPos + 10 points just past its opening
					// brace. The file bytes go there as the content of an items object, giving
					// params:{items:{...},<rest of params>}.
					nPos = body.indexOf("\"params\":{");
					byte[] content;

					if (nPos != -1) {
						content = body.subSequence(0, nPos + 10).toString().getBytes();
						writeLog(content);
						// 填充协议前半部分参数 json bytes
						out.write(content);

						content = "\"items\":{".getBytes();
						out.write(content);
						writeLog(content);
					}

					// 读取文件并写入输出流
					try {
						int length = -1;
						FileInputStream fis;
						// A missing file, or an exception while reading, is only logged or
						// printed, so the request still goes out with whatever was written so far.
						if (file.exists()) {
							fis = new FileInputStream(file);
							try {
								byte[] buffer = new byte[MAX_SIZE];
								while ((length = fis.read(buffer)) != -1) {
									out.write(buffer, 0, length);
									writeLog(buffer);
								}
							} finally {
								fis.close();
							}
						} else {
							writeLog("数据文件不存在..");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					// Without the marker, the file bytes are followed by the whole body with no
					// wrapping.
					if (nPos != -1) {
						content = "},".getBytes();
						// 填充协议后半部分参数 json bytes
						out.write(content);
						writeLog(content);

						content = body.substring(nPos + 10).getBytes();
					} else {
						content = body.getBytes();
					}
					writeLog(content);
					out.write(content);

				}
			} else {
				out = new GZIPOutputStream(new BufferedOutputStream(outstream));
				out.write(body.getBytes());
			}

			out.flush();
		}

		// body 部分写入数据
		else {
			if (body.length() < 1024 * 1024) {
				log.i(body);
			} else {
				log.i("log so large...");
			}
			outstream.write(body.getBytes());
		}
		outstream.flush();
	}
}
