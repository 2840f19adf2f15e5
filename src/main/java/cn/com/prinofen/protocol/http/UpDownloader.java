/*
 * Transfers files to and from HTTP servers in 32 KiB ranges. Each transfer runs as a FutureTask on
 * one of two pools, one for uploads and one for downloads. The four transfer methods check their
 * arguments and call onFailed at once on bad input; otherwise they queue a task. That task's loop
 * builds one HttpRequest per range, passes it to the caller's callback.getHttpResult to be sent,
 * and reads the next offset or status from the XML reply or the response headers. Plain transfers
 * use multipart bodies and an inclusive Range header, while the group variants send raw chunks
 * with an end-exclusive x-feinno-range header and look up an MD5 name first. Each task's done()
 * turns an interrupt, an exception or a cancellation into onFailed, and destroy() shuts both pools
 * down.
 */
package cn.com.prinofen.protocol.http;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MD5Util;
import cn.com.prinofen.util.MatcherUtil;
import cn.com.prinofen.util.PausableThreadPoolExecutor;
import cn.com.prinofen.util.PriorityThreadFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Per-transfer offsets and addresses live only inside each task's call(); the instance holds just
 * the two pools and the share limits that upload() checks.
 */
public class UpDownloader {
	/** multipart boundary charset */
	private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	/** connection timeout */
	private static final int CONNECT_TIMEOUT = 6 * 1000;
	/**
	 * Read timeout in milliseconds (60 s), set on every chunk request next to the 6 s connect
	 * timeout.
	 */
	private static final int LOADER_READ_TIMEOUT = 60 * 1000;
	/** RANGE size */
	private static final long RANGE_SIZE = 32 * 1024;
	/** Upload ThreadPool */
	private final ThreadPoolExecutor mExecutorUpload;
	/** Download ThreadPool */
	private final PausableThreadPoolExecutor mExecutorDownload;
	/** the max shared content size */
	private long mMaxShareContentSize;
	/** the array which define the forbidden shared content type */
	private String[] mForbiddenShareContentType;
	
	/**
	 * Starts with no size limit, because -1 passes every file in checkSize, and with no extension
	 * filter.
	 */
	public UpDownloader() {
		mMaxShareContentSize = -1;
		// These ThreadPoolExecutor arguments (zero core threads, at most one worker and an
		// unbounded queue) make tasks run one at a time in FIFO order on a single thread that
		// exits after 5 s idle.
		mExecutorUpload = new PausableThreadPoolExecutor(0,
				1,
				5L,
				TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(),
				new PriorityThreadFactory("ExecutorUpload"),
				new RejectedExecutionHandler() {
					// With an unbounded queue, rejection happens only after shutdown, for example
					// when a transfer is started after destroy().
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						// A rejected task is cancelled so that the caller still gets onFailed.
						if (r instanceof FutureTask) {
							((FutureTask) r).cancel(true);
						}
						LogF.d(fTag, "mExecutorUpload.rejectedExecution.r = " + r);
					}
				});
		// Same setup as the upload pool, but both download methods clear this queue before adding,
		// so at most one download waits behind the running one.
		mExecutorDownload = new PausableThreadPoolExecutor(0,
				1,
				5L,
				TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(),
				new PriorityThreadFactory("ExecutorDownload"),
				new RejectedExecutionHandler() {
					@Override
					public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
						if (r instanceof FutureTask) {
							((FutureTask) r).cancel(true);
						}
						LogF.d(fTag, "mExecutorDownload.rejectedExecution.r = " + r);
					}
				});
		
	}
	
	/**
	 * set the size of which can share max to others
	 * @param max the max size
	 */
	public void setMaxShareContentSize(long max) {
		// A negative value turns the limit off; zero lets only empty files through upload().
		mMaxShareContentSize = max;
	}
	
	/**
	 * set the filter which will let some content type cannot share to others
	 * @param args the forbidden content types
	 */
	public void setForbiddenShareContentType(String[] args) {
		// Entries are bare extensions matched case-insensitively, so "exe" blocks "setup.EXE";
		// null turns the filter off, and the array is kept as given.
		mForbiddenShareContentType = args;
	}
	
	/**
	 * check if the file size is available
	 * @param file check file
	 * @return true the size is available
	 */
	private boolean checkSize(File file) {
		// Example: a limit of 1024 with a 2048-byte file gives false, while a limit of -1 passes
		// any file, even null.
		return mMaxShareContentSize < 0 || file != null && mMaxShareContentSize >= file.length();
	}
	
	/**
	 * check if the file type is available
	 * @param file check file
	 * @return true the type is available
	 */
	private boolean checkFileType(File file) {
		boolean bln = true;
		// file must be non-null when a filter is set, since getName() is called on it; upload()
		// checks this first.
		if (mForbiddenShareContentType != null) {
			final String type = FileUtil.getFileExtension(file.getName());
			for (final String fileType : mForbiddenShareContentType) {
				// A file with no extension always passes; otherwise the loop stops at the first
				// matching forbidden entry and returns false.
				bln = TextUtils.isEmpty(type) ? true : !type.equalsIgnoreCase(fileType);
				if (!bln) {
					break;
				}
			}
		}
		return bln;
	}
	
	/**
	 * get a new boundary string
	 * @return boundary string
	 */
	private String getNewBoundary() {
		final StringBuffer boundarySb = new StringBuffer();
		final Random rand = new Random();
		// Draws 30 characters uniformly from the 64-character set, using a fresh Random on every
		// call.
		for (int i = 0; i < 30; i++) {
			boundarySb.append(MULTIPART_CHARS[rand.nextInt(MULTIPART_CHARS.length)]);
		}
		return boundarySb.toString();
	}

	/**
	 * Log tag used by the rejection handlers and by every done() method.
	 */
	private final String fTag = "UpDownloader";
	/**
	 * <br>功能简述: 上传文件到web server
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url  web server地址
	 * @param file 要上传的文件
	 * @param ssic cookie
	 * @param callback 上传回调
	 */
	public void upload(final String hTag, final String url, final File file, final String ssic, final UploadCallback callback) {
		// A null url, file or ssic, a missing file, or a file that fails the size or extension
		// limit is refused on the caller's thread before anything is queued.
		if (url != null && file != null && (file == null || file.exists()) && checkSize(file) && checkFileType(file) && ssic != null) {
			FutureTask<Void> ft = new FutureTask<Void>(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					// After the first chunk this is replaced by the server's upload address, so
					// later chunks go there instead of to url.
					String uploadUrl = url;
					String downLoadUrl = null;
					long startPos = 0;
					long endPos = 0;
					String mimeType = null;
					final String type = FileUtil.getFileExtension(file.getName());
					if (!TextUtils.isEmpty(type)) {
						// The MIME type comes from the lower-cased extension and stays null when
						// the name has none.
						mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toLowerCase());
					}
					final String checkResult = downLoadUrl;
					LogF.d(fTag, "upload downloadUrl ============= " + checkResult);
					if (TextUtils.isEmpty(checkResult)) {
						// An empty file never enters the loop, and a loop that reaches the file
						// length without an "accomplished" reply also ends; in both cases call()
						// returns without a callback.
						while (startPos < file.length()) {
							// endPos first holds the chunk length and then the inclusive last
							// offset; a 70000-byte file gives 0-32767, 32768-65535, then
							// 65536-69999 (4464 bytes) when the server advances by whole chunks.
							endPos = startPos + RANGE_SIZE <= file.length() ? RANGE_SIZE : file.length() - startPos;
							endPos = startPos + endPos - 1;
							byte[] rangeBytes = FileUtil.readFileToBytes(file, startPos, endPos);
							// Each chunk is a separate request, sent through
							// callback.getHttpResult on the pool thread.
							String[] result = getUploadResult(uploadUrl, file.getName(), ssic, mimeType, startPos, rangeBytes, callback);
							if (result != null && result.length == 3) {
								// Only the first reply's addresses are kept: the upload address
								// directs later chunks, and the download address is what onSucceed
								// reports.
								if (startPos == 0) {
									uploadUrl = result[0];
									downLoadUrl = result[1];
								}
								String nextPos = result[2];
								// The server decides the next offset: "accomplished" ends the
								// upload, a number moves startPos there, and any other text leaves
								// startPos unchanged so the same range is sent again.
								if ("accomplished".equals(nextPos)) {
									callback.onSucceed(downLoadUrl);
									return null;
								}
								if (MatcherUtil.isDigit(nextPos)) {
									startPos = Long.parseLong(nextPos);
									callback.onProgressUpdate(startPos, file.length());
								}
							} else {
								// A null reply, or one without exactly three values, ends the
								// whole upload.
								callback.onFailed();
								return null;
							}
						}
					} else {
						callback.onSucceed(checkResult);
					}
					return null;
				}
			}) {

				@Override
				protected void done() {
					// done() runs once however the task ends, and get() rethrows that outcome; a
					// normal return adds no callback, while an exception from call(), an interrupt
					// or a cancellation each give onFailed.
					try {
						get();
					} catch (InterruptedException e) {
						LogF.e(fTag, "upload.FutureTask.done.InterruptedException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (ExecutionException e) {
						LogF.e(fTag, "upload.FutureTask.done.ExecutionException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (CancellationException e) {
						LogF.e(fTag, "upload.FutureTask.done.CancellationException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					}
				}

				// onFailed is not reported here. If the task had not finished, done() sees the
				// CancellationException and reports onFailed once.
				@Override
				public boolean cancel(boolean mayInterruptIfRunning) {
					return super.cancel(mayInterruptIfRunning);
				}

				@Override
				public int hashCode() {
					// Tasks for the same File match through this hash; equals below compares only
					// hash codes, so any object with the same hash counts as equal.
					return file.hashCode();
				}
				
				@Override
				public boolean equals(Object o) {
					if (o == null)
						return false;
					return hashCode() == o.hashCode();
				}
			};
			// The task waits behind any running upload, and the single worker takes uploads in
			// submission order.
			mExecutorUpload.execute(ft);
		} else {
			// Reported synchronously on the calling thread.
			callback.onFailed();
		}
	}
	
	/**
	 * <br>功能简述: 群头像、群表情上传到web server
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url 检测地址
	 * @param uploadUrl 上传地址
	 * @param type 客户端类型
	 * @param verson 客户端版本
	 * @param file
	 * @param ssic
	 * @param callback
	 */
	public void uploadForGroup(final String url, final String uploadUrl, final String type, final String verson, final File file, final String ssic, final UploadCallback callback) {
		// Every argument must be non-null and the file must exist; unlike upload(), the share size
		// and extension limits are not applied.
		if (url != null && uploadUrl != null && type != null && verson != null && file != null && (file == null || file.exists()) && ssic != null) {
			FutureTask<Void> ft = new FutureTask<Void>(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					// The MD5 of the whole file is read before any network call, and it names the
					// file on the server as md5.ext.
					final String md5 = MD5Util.getMD5(file);
					final long size = file.length();
					String ext = FileUtil.getFileExtension(file.getName());
					if (!TextUtils.isEmpty(ext)) {
						ext = ext.toLowerCase();
					}
					// A non-empty result means the server already holds the file, so its address
					// is reported and no bytes are sent.
					final String checkResult = getCheckResultForGroup(url, ssic, type, verson, md5, ext, callback);
					if (TextUtils.isEmpty(checkResult)) {
						long startPos = 0;
						long endPos = 0;
						String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
						while (startPos < file.length()) {
							// The chunk math matches upload(), with an inclusive end;
							// getUploadResultForGroup turns it into an end-exclusive header.
							endPos = startPos + RANGE_SIZE <= file.length() ? RANGE_SIZE : file.length() - startPos;
							endPos = startPos + endPos - 1;
							byte[] rangeBytes = FileUtil.readFileToBytes(file, startPos, endPos);
							// Every chunk goes to uploadUrl with the MD5 and the total size in the
							// query, for example ?id=<md5>&filesize=70000.
							final String upUrl = uploadUrl + "?id=" + md5 + "&filesize=" + size;
							final String[] result = getUploadResultForGroup(upUrl, md5, ssic, type, verson, mimeType, startPos, rangeBytes, callback);
							if (result != null && result.length == 2) {
								String nextPos = result[1];
								// "fin" ends the upload with the address built from the reply, a
								// number moves startPos, and any other value resends the same
								// range.
								if ("fin".equals(nextPos)) {
									callback.onSucceed(result[0]);
									return null;
								}
								if (MatcherUtil.isDigit(nextPos)) {
									startPos = Long.parseLong(nextPos);
									callback.onProgressUpdate(startPos, file.length());
								}
							} else {
								callback.onFailed();
								return null;
							}
						}
					} else {
						callback.onSucceed(checkResult);
					}
					return null;
				}
			}) {

				@Override
				protected void done() {
					// Maps the outcome to callbacks the same way as upload()'s done().
					try {
						get();
					} catch (InterruptedException e) {
						LogF.e(fTag, "uploadForGroup.FutureTask.done.InterruptedException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (ExecutionException e) {
						LogF.e(fTag, "uploadForGroup.FutureTask.done.ExecutionException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (CancellationException e) {
						LogF.e(fTag, "uploadForGroup.FutureTask.done.CancellationException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					}
				}

				@Override
				public boolean cancel(boolean mayInterruptIfRunning) {
					return super.cancel(mayInterruptIfRunning);
				}

				@Override
				public int hashCode() {
					// Equality by File hash, as in upload().
					return file.hashCode();
				}
				
				@Override
				public boolean equals(Object o) {
					if (o == null)
						return false;
					return hashCode() == o.hashCode();
				}
			};
			mExecutorUpload.execute(ft);
		} else {
			callback.onFailed();
		}
	}

	/**
	 * <br>功能简述: 上传read byte[]到web server
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url web server地址
	 * @param fileName 上传的文件名
	 * @param ssic cookie
	 * @param type 文件类型
	 * @param start 此次发送的开始地址
	 * @param rangeBody 此次发送的数据
	 * @param callback 发送回调
	 * @return null if error
	 *         String[3] { upload url ,download url, next send start}
	 */
	final String[] getUploadResult(String url, String fileName, String ssic, String type, long start, byte[] rangeBody, UploadCallback callback) {
		String[] rst = null;
		// A null rangeBody returns null without sending any request.
		if (rangeBody != null) {
			HttpRequest httpRequest = new HttpRequest(url, HttpRequest.POST);
			// A new random boundary is made for each chunk; the header and the body markers must
			// use the same value.
			final String boundary = getNewBoundary();
			httpRequest.addHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
			// The end is inclusive: 32768 bytes from offset 0 give "bytes=0-32767".
			httpRequest.addHeader("Range", "bytes=" + start + "-" + (start + rangeBody.length - 1));
			httpRequest.addHeader("Cookie", "ssic=" + ssic);
			ByteArrayOutputStream bos = null;
			try {
				StringBuffer sb = new StringBuffer();
				// The body is one form-data part named UploadFile: the boundary line, the
				// disposition with the filename, Content-Type, a blank line, the raw chunk, then
				// the closing boundary with trailing dashes.
				sb.append("--").append(boundary).append("\r\n");
				sb.append("Content-Disposition: form-data; name=\"UploadFile\"; filename=\"").append(fileName).append("\"\r\n");
				sb.append("Content-Type: ").append(type).append("\r\n\r\n");
				bos = new ByteArrayOutputStream();
				bos.write(sb.toString().getBytes("UTF-8"));
				bos.write(rangeBody);
				sb.setLength(0);
				sb.append("\r\n--").append(boundary).append("--\r\n");
				bos.write(sb.toString().getBytes("UTF-8"));
				sb.setLength(0);
				bos.flush();
				httpRequest.setBody(bos.toByteArray());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			httpRequest.setConnectTimeout(CONNECT_TIMEOUT);
			httpRequest.setReadTimeout(LOADER_READ_TIMEOUT);
			// The callback performs the request; a null response or any status other than 200
			// leaves rst null.
			HttpResponse httpResponse = callback.getHttpResult(httpRequest);
			if (httpResponse != null && HttpURLConnection.HTTP_OK == httpResponse.getResponseCode()) {
				byte[] result = httpResponse.getBytes();
				if (result != null) {
					try {
						//text/xml	
						XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
						XmlPullParser parser = factory.newPullParser();
						String charSet = "UTF-8";
						InputStream is = new ByteArrayInputStream(result, 0, result.length);
						parser.setInput(is, charSet);
						int eventType = parser.getEventType();
						while (eventType != XmlPullParser.END_DOCUMENT) {
							switch (eventType) {
							case XmlPullParser.START_TAG:
								final String nodeName1 = parser.getName();
								// The whole reply is scanned, so with several <uri> elements the
								// last one wins; missing attributes become null entries.
								if ("uri".equals(nodeName1)) {
									rst = new String[3];
									rst[0] = parser.getAttributeValue(null, "upload");
									rst[1] = parser.getAttributeValue(null, "download");
									rst[2] = parser.getAttributeValue(null, "next-start-position");
								}
								break;
							}
							eventType = parser.next();
						}
					} catch (XmlPullParserException e) {
						// A parse error keeps whatever rst already held, so a <uri> read before
						// malformed XML is still returned.
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return rst;
	}

	/**
	 * <br>功能简述: 检测本地文件在服务端是否存在
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url
	 * @param ssic
	 * @param type
	 * @param verson
	 * @param id
	 * @param ext
	 * @param callback
	 * @return
	 */
	final String getCheckResultForGroup(String url, String ssic, String type, String verson, String id, String ext, UploadCallback callback) {
		String rst = null;
		HttpRequest httpRequest = new HttpRequest(url, HttpRequest.POST);
		httpRequest.addHeader("Content-Type", "text/xml");
		httpRequest.addHeader("Cookie", "ssic=" + ssic);
		httpRequest.addHeader("x-feinno-agent", type + " " + verson);
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\" ?>");
		sb.append("<args>");
		sb.append("<files>");
		sb.append("<file id=\"").append(id).append('.').append(ext).append("\"/>");
		sb.append("</files>");
		sb.append("</args>");
		try {
			httpRequest.setBody(sb.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// sb is emptied here so it can be reused to build the reply address.
		sb.setLength(0);
		HttpResponse httpResponse = callback.getHttpResult(httpRequest);
		if (httpResponse != null && HttpURLConnection.HTTP_OK == httpResponse.getResponseCode()) {
			byte[] result = httpResponse.getBytes();
			if (result != null) {
				try {
					//xml	
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					XmlPullParser parser = factory.newPullParser();
					String charSet = "UTF-8";
					InputStream is = new ByteArrayInputStream(result, 0, result.length);
					parser.setInput(is, charSet);
					int eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							final String nodeName1 = parser.getName();
							if ("file".equals(nodeName1)) {
								String st = parser.getAttributeValue(null, "status");
								// Only status 1 counts as present, and the result is the url
								// attribute plus "?id=" and the id attribute; any other status, or
								// a failed request, returns null and the caller uploads.
								if (MatcherUtil.isDigit(st) && 1 == Integer.parseInt(st)) {
									sb.setLength(0);
									sb.append(parser.getAttributeValue(null, "url"));
									sb.append("?id=").append(parser.getAttributeValue(null, "id"));
									rst = sb.toString();
								}
							}
							break;
						}
						eventType = parser.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return rst;
	}
	
	/**
	 * <br>功能简述: 上传文件前检测在服务端是否存在
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url
	 * @param ssic
	 * @return
	 */
	private String getCheckResult(String url, String ssic, UploadCallback callback) {
		String rst = null;
		// GETs url and returns the downloadurl attribute of the last <uri> element, or null when
		// that element is missing, the status is not 200 or parsing fails.
		HttpRequest httpRequest = new HttpRequest(url, HttpRequest.GET);
		httpRequest.addHeader("Content-Type", "text/xml");
		httpRequest.addHeader("Cookie", "ssic=" + ssic);
		HttpResponse httpResponse = callback.getHttpResult(httpRequest);
		if (httpResponse != null && HttpURLConnection.HTTP_OK == httpResponse.getResponseCode()) {
			byte[] result = httpResponse.getBytes();
			if (result != null) {
				try {
					//xml	
					XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
					XmlPullParser parser = factory.newPullParser();
					String charSet = "UTF-8";
					InputStream is = new ByteArrayInputStream(result, 0, result.length);
					parser.setInput(is, charSet);
					int eventType = parser.getEventType();
					while (eventType != XmlPullParser.END_DOCUMENT) {
						switch (eventType) {
						case XmlPullParser.START_TAG:
							final String nodeName = parser.getName();
							if ("uri".equals(nodeName)) {
								rst = parser.getAttributeValue(null, "downloadurl");
							}
							break;
						}
						eventType = parser.next();
					}
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return rst;
	}
	
	/**
	 * <br>功能简述: 发送read byte[]到web server
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url web server地址
	 * @param id 文件md5
	 * @param ssic cookie
	 * @param type 客户端类型
	 * @param verson 客户端版本
	 * @param contentType 文件类型
	 * @param start 此次发送的开始地址
	 * @param rangeBody 此次发送的数据
	 * @param callback 发送回调
	 * @return null if error
	 *         String[2] { upload url , next send start}
	 */
	final String[] getUploadResultForGroup(String url, String id, String ssic, String type, String verson, String contentType, long start, byte[] rangeBody, UploadCallback callback) {
		String[] rst = null;
		if (rangeBody != null) {
			HttpRequest httpRequest = new HttpRequest(url, HttpRequest.POST);
			// The body is the raw chunk, not multipart, labelled with the file's MIME type.
			httpRequest.addHeader("Content-Type", contentType);
			httpRequest.addHeader("Cookie", "ssic=" + ssic);
			httpRequest.addHeader("x-feinno-agent", type + " " + verson);
			// The end is exclusive: 32768 bytes from offset 0 give "bytes=0-32768", unlike the
			// inclusive Range header in getUploadResult.
			httpRequest.addHeader("x-feinno-range", "bytes=" + start + "-" + (start + rangeBody.length));
			httpRequest.setBody(rangeBody);
			httpRequest.setConnectTimeout(CONNECT_TIMEOUT);
			httpRequest.setReadTimeout(LOADER_READ_TIMEOUT);
			HttpResponse httpResponse = callback.getHttpResult(httpRequest);
			if (httpResponse != null && HttpURLConnection.HTTP_OK == httpResponse.getResponseCode()) {
				byte[] result = httpResponse.getBytes();
				if (result != null) {
					try {
						//xml	
						StringBuffer sb = new StringBuffer();
						String tempStatus = null;
						XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
						XmlPullParser parser = factory.newPullParser();
						String charSet = "UTF-8";
						InputStream is = new ByteArrayInputStream(result, 0, result.length);
						parser.setInput(is, charSet);
						int eventType = parser.getEventType();
						while (eventType != XmlPullParser.END_DOCUMENT) {
							switch (eventType) {
							case XmlPullParser.START_TAG:
								final String nodeName1 = parser.getName();
								if ("results".equals(nodeName1)) {
									tempStatus = parser.getAttributeValue(null, "status");
								} else if ("file".equals(nodeName1) && MatcherUtil.isDigit(tempStatus)) {
									if (1 == Integer.parseInt(tempStatus)
											|| 4007 == Integer.parseInt(tempStatus)) {
										rst = new String[2];
										sb.setLength(0);
										sb.append(parser.getAttributeValue(null, "url"));
										sb.append("?id=").append(parser.getAttributeValue(null, "id"));
										rst[0] = sb.toString();
										rst[1] = parser.getAttributeValue(null, "next");
									}
								}
								break;
							}
							eventType = parser.next();
						}
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return rst;
	}
	
	/**
	 * <br>功能简述: 从web server下载文件
	 * <br>功能详细描述:
	 * <br>注意:
	 * @param url      web server地址
	 * @param fileSize 文件的总大小
	 * @param ssic     cookie
	 * @param callback 下载回调
	 */
	public void download(final String url, final long fileSize, final String ssic, final DownloadCallback callback) {
		// Only url and ssic are checked; fileSize is taken as the total length without any check.
		if (url != null && ssic != null) {
			FutureTask<Void> ft = new FutureTask<Void>(new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					String type = null, fileName = null;
					long startPos = 0;
					// Inclusive end of the first range, 32767 for large files; a fileSize of 0
					// gives -1, so the loop is skipped and no callback fires.
					long endPos = startPos + (fileSize >= RANGE_SIZE ? RANGE_SIZE : fileSize) - 1;
					while (startPos <= endPos && startPos < fileSize && endPos < fileSize) {
						HttpRequest httpRequest = new HttpRequest(url, HttpRequest.GET);
						httpRequest.addHeader("Cookie", "ssic=" + ssic);
						httpRequest.addHeader("Range", "bytes=" + startPos + "-" + endPos);
						httpRequest.setConnectTimeout(CONNECT_TIMEOUT);
						httpRequest.setReadTimeout(LOADER_READ_TIMEOUT);
						HttpResponse httpResponse = callback.getHttpResult(httpRequest);
						// Only 200 counts as data; 404 means expired, and every other status, 206
						// included, fails the download.
						if (httpResponse != null && HttpURLConnection.HTTP_OK == httpResponse.getResponseCode()) {
							byte[] result = httpResponse.getBytes();
							if (result != null) {
								Map<String, List<String>> properties = httpResponse.getHeaderFields();
								// Content-Type and the file name keep their last non-empty header
								// values, so a chunk without those headers reuses earlier ones, or
								// null before any.
								List<String> tempType = properties.get("Content-Type");
								if (tempType != null && !tempType.isEmpty()) {
									String tempT = tempType.get(0);
									if (!TextUtils.isEmpty(tempT)) {
										type = tempT;
									}
								}
								List<String> tempName = properties.get("Content-Disposition");
								if (tempName != null && !tempName.isEmpty()) {
									String tempN = tempName.get(0);
									if (!TextUtils.isEmpty(tempN)) {
										tempN = tempN.trim();
										if (tempN.contains("filename=\"") && tempN.contains("\"")) {
											// Takes the text between filename=" and the next
											// quote, so attachment; filename="a.jpg" gives a.jpg;
											// with no closing quote, indexOf returns -1, substring
											// throws and done() reports onFailed.
											int startIndex = tempN.indexOf("filename=\"");
											int endIndex = tempN.indexOf("\"", startIndex + "filename=\"".length());
											fileName = tempN.substring(startIndex + "filename=\"".length(), endIndex);
										}
									}
								}
								// Each chunk reaches onSucceed with its start offset before
								// startPos moves, so the receiver can place the bytes by offset.
								callback.onSucceed(type, fileName, result, startPos);
								startPos = endPos + 1;
								// startPos advances by the requested range, not by result.length;
								// for fileSize 70000 the ranges are 0-32767, 32768-65535 and
								// 65536-69999, then startPos 70000 exceeds endPos 69999 and the
								// loop ends.
								endPos = (startPos + RANGE_SIZE <= fileSize ? startPos + RANGE_SIZE : fileSize) - 1;
								// Progress is the number of bytes requested so far.
								callback.onProgressUpdate(startPos, fileSize);
							} else {
								callback.onFailed();
								break;
							}
						} else if (httpResponse != null && HttpURLConnection.HTTP_NOT_FOUND == httpResponse.getResponseCode()) {
							callback.onExpired();
							break;
						} else {
							callback.onFailed();
							break;
						}
					}
					return null;
				}
			}) {
				@Override
				protected void done() {
					try {
						get();
					} catch (InterruptedException e) {
						LogF.e(fTag, "download.FutureTask.done.InterruptedException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (ExecutionException e) {
						LogF.e(fTag, "download.FutureTask.done.ExecutionException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (CancellationException e) {
						LogF.e(fTag, "download.FutureTask.done.CancellationException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					}
				}

				@Override
				public boolean cancel(boolean mayInterruptIfRunning) {
					return super.cancel(mayInterruptIfRunning);
				}

				@Override
				public int hashCode() {
					// Downloads of the same url compare equal through this hash, which the
					// contains check below relies on.
					return url.hashCode();
				}
				
				@Override
				public boolean equals(Object o) {
					if (o == null)
						return false;
					return hashCode() == o.hashCode();
				}
			};
			// Downloads still waiting in the queue are removed without being cancelled, so their
			// callbacks get no further call; the running download goes on.
			if (!mExecutorDownload.getQueue().isEmpty()) {
				mExecutorDownload.getQueue().clear();
			}
			// contains is asked with the url-based equality above.
			if (!mExecutorDownload.contains(ft)) {
				mExecutorDownload.execute(ft);
			}
		} else {
			callback.onFailed();
		}
	}

	/**
	 * <br>功能简述: 从group server下载文件
	 * <br>功能详细描述: 分段请求, x-feinno-range 的结束位置不包含在内
	 * <br>注意:
	 * @param url      web server地址
	 * @param fileSize 文件的总大小
	 * @param fileName 下载的文件名
	 * @param ssic     cookie
	 * @param type 客户端类型
	 * @param verson 客户端版本
	 * @param callback 下载回调
	 */
	public void downloadForGroup(final String url, final long fileSize, final String fileName, final String ssic, final String type, final String verson, final DownloadCallback callback) {
		// fileSize must be positive here, unlike in download().
		if (url != null && fileSize > 0 && ssic != null && type != null && verson != null) {
			FutureTask<Void> ft = new FutureTask<Void>(new Callable<Void>() {

				@Override
				public Void call() throws Exception {
					// The MIME type passed to onSucceed comes from fileName's extension, not from
					// the reply.
					String testType = null;
					String ext = FileUtil.getFileExtension(fileName);
					if (!TextUtils.isEmpty(ext)) {
						testType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
					}
					long startPos = 0;
					// End-exclusive ranges: the first is 0-32768 for large files, or 0-fileSize
					// for smaller ones.
					long endPos = fileSize >= RANGE_SIZE ? RANGE_SIZE : fileSize;
					while (startPos < endPos && startPos < fileSize && endPos <= fileSize) {
						HttpRequest httpRequest = new HttpRequest(url, HttpRequest.GET);
						httpRequest.addHeader("Cookie", "ssic=" + ssic);
						httpRequest.addHeader("x-feinno-agent", type + " " + verson);
						httpRequest.addHeader("x-feinno-range", "bytes=" + startPos + "-" + endPos);
						httpRequest.setConnectTimeout(CONNECT_TIMEOUT);
						httpRequest.setReadTimeout(LOADER_READ_TIMEOUT);
						HttpResponse httpResponse = callback.getHttpResult(httpRequest);
						if (httpResponse != null && HttpURLConnection.HTTP_OK == httpResponse.getResponseCode()) {
							byte[] result = httpResponse.getBytes();
							if (result != null) {
								callback.onSucceed(testType, fileName, result, startPos);
								// For fileSize 70000 the ranges are 0-32768, 32768-65536 and
								// 65536-70000; then start and end both reach 70000 and the loop
								// stops.
								long nextEndPos = endPos + RANGE_SIZE <= fileSize ? endPos + RANGE_SIZE : fileSize;
								// Progress reports endPos, the number of bytes covered so far.
								callback.onProgressUpdate(endPos, fileSize);
								startPos = endPos;
								endPos = nextEndPos;
							} else {
								callback.onFailed();
								break;
							}
						} else if (httpResponse != null && 250 == httpResponse.getResponseCode()) {
							byte[] result = httpResponse.getBytes();
							if (result != null) {
								String tempStatus = null;
								try {
									//xml	
									XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
									XmlPullParser parser = factory.newPullParser();
									String charSet = "UTF-8";
									InputStream is = new ByteArrayInputStream(result, 0, result.length);
									parser.setInput(is, charSet);
									int eventType = parser.getEventType();
									while (eventType != XmlPullParser.END_DOCUMENT) {
										switch (eventType) {
										case XmlPullParser.START_TAG:
											final String nodeName1 = parser.getName();
											if ("results".equals(nodeName1)) {
												tempStatus = parser.getAttributeValue(null, "status");
											}
											break;
										}
										eventType = parser.next();
									}
								} catch (XmlPullParserException e) {
									e.printStackTrace();
								} catch (IOException e) {
									e.printStackTrace();
								}
								if (MatcherUtil.isDigit(tempStatus) && 2001 == Integer.parseInt(tempStatus)) {
									callback.onExpired();
								} else {
									callback.onFailed();
								}
								break;
							}
							callback.onFailed();
							break;
						} else {
							callback.onFailed();
							break;
						}
					}
					return null;
				}
			}) {
				@Override
				protected void done() {
					// As in the other tasks, an exception, an interrupt or a cancellation each map
					// to onFailed.
					try {
						get();
					} catch (InterruptedException e) {
						LogF.e(fTag, "downloadForGroup.FutureTask.done.InterruptedException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (ExecutionException e) {
						LogF.e(fTag, "downloadForGroup.FutureTask.done.ExecutionException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					} catch (CancellationException e) {
						LogF.e(fTag, "downloadForGroup.FutureTask.done.CancellationException : " + e.getCause() + " " + e.getMessage());
						callback.onFailed();
					}
				}

				@Override
				public boolean cancel(boolean mayInterruptIfRunning) {
					return super.cancel(mayInterruptIfRunning);
				}

				@Override
				public int hashCode() {
					return url.hashCode();
				}
				
				@Override
				public boolean equals(Object o) {
					if (o == null)
						return false;
					return hashCode() == o.hashCode();
				}
			};
			if (!mExecutorDownload.getQueue().isEmpty()) {
				mExecutorDownload.getQueue().clear();
			}
			if (!mExecutorDownload.contains(ft)) {
				mExecutorDownload.execute(ft);
			}
		} else {
			callback.onFailed();
		}
	}

	/**
	 * Shutdown the threadpool
	 * @param executor task
	 */
	private void shutdownNow(ThreadPoolExecutor executor) {
		// Tasks still queued are cancelled so that each one reports onFailed.
		// The cast holds because this class only submits FutureTasks.
		List<Runnable> list = executor.shutdownNow();
		// Besides draining the queue, shutdownNow interrupts the worker that runs the current
		// transfer.
		if (list != null) {
			for (Runnable r : list) {
				((FutureTask) r).cancel(true);
			}
			list.clear();
		}
	}
	
	/**
	 * clear be use res
	 */
	public void destroy() {
		// Afterwards both pools reject new work, so later transfer calls end in onFailed through
		// the rejection handlers.
		shutdownNow(mExecutorUpload);
		shutdownNow(mExecutorDownload);
	}

	/**
	 * post result CallBack   get response data
	 */
	public interface UploadCallback {
		/**
		 * when upload fail
		 */
		public void onFailed();

		/**
		 * return when upload succeed
		 */
		public void onSucceed(String downloadUrl);
		
		/**
		 * onProgressUpdate
		 * @param uploaded uploaded size
		 * @param size total size
		 */
		public void onProgressUpdate(long uploaded, long size);

		/**
		 * @param httpRequest the request to send
		 * @return the response
		 */
		public HttpResponse getHttpResult(HttpRequest httpRequest);
	}

	/**
	 * download result call back get response data
	 */
	public interface DownloadCallback {
		/**
		 * 
		 * @param type
		 * @param fileName
		 * @param result
		 * @param start
		 */
		public void onSucceed(String type, String fileName, byte[] result, long start);

		/**
		 * when download fail
		 */
		public void onFailed();
		
		/**
		 * @param downLoaded downLoaded size
		 * @param size total size
		 */
		public void onProgressUpdate(long downLoaded, long size);

		/**
		 * when the File is Expired
		 */
		public void onExpired();

		/**
		 * @param httpRequest the request to send
		 * @return the response
		 */
		public HttpResponse getHttpResult(HttpRequest httpRequest);
	}

}
