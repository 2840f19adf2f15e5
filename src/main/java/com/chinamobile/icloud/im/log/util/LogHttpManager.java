/*
 * Appends error data to a file on external storage and sends a file-backed request body to a URL
 * through HttpUtils. The writer is opened lazily and cached in outputStream, while the error and
 * debug methods do nothing.
 */
package com.chinamobile.icloud.im.log.util;

import android.content.Context;
import android.os.Environment;

import com.chinamobile.icloud.im.sync.platform.FileContentProducer;
import com.chinamobile.icloud.im.sync.util.HttpUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;

public class LogHttpManager {
	@SuppressWarnings("unused")
	private SimpleDateFormat mDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd hh:mm:ss");

	private PrintWriter outputStream;

	/**
	 * Returns null when external storage is not mounted or the file cannot be opened; otherwise
	 * every call returns the same cached writer.
	 */
	private PrintWriter getPrintWriter() {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return null;
		}
		if (outputStream != null) {
			return outputStream;
		}
		try {
			File f = new File(Environment.getExternalStorageDirectory()
					+ "/error/error_data");
			// start a fresh file once it grows past 12 MB
			if (f.length() > 12 * 1024 * 1024) {
				f.delete();
				f.createNewFile();
			}
			// Append mode keeps earlier entries. Because the writer is cached, the size check runs
			// only until the first successful open.
			outputStream = new PrintWriter(new FileWriter(f, true));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return outputStream;
	}

	public void report(Context context, String url, HashMap hashMap) {
		try {
			// The body comes from a new FileContentProducer. Any exception is printed and
			// swallowed, so the caller cannot tell success from failure.
			HttpUtils.doRequest(context, url, null, new FileContentProducer(),
					true);
			return;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// error logging is disabled
	public void e(Object message) {
	}

	// debug logging is disabled
	public void d(Object message) {
	}
}
