/*
 * Appends one log string to the helper's private log file on a background thread. It opens the
 * file in append mode, writes with the platform default charset and closes the file in finally.
 * Errors are only printed.
 */
package com.chinamobile.icloud.im.aoe.util;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

class WriteSdThread extends  Thread {

	final AOEServiceHelper helper;
	final String content;

	WriteSdThread(AOEServiceHelper helper,String content) {
		this.helper=helper;
		this.content=content;
	}

	@Override
	public void run() {
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(helper.sdfile,
					true)));
			bw.write(content);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

}
