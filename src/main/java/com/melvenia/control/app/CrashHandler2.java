/*
 * Installs itself as the process-wide handler for uncaught exceptions. For each crash it appends
 * the stack trace to a text log of limited size, then passes the exception on to the handler that
 * was installed before it. The constructor does the installation, so logging starts only once
 * getInstance has been called. A worker thread writes the entry while the crashing thread waits
 * for it.
 */
package com.melvenia.control.app;

import android.content.Context;

import com.melvenia.control.util.file.FileManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 异常捕获处理
 */
public class CrashHandler2 implements Thread.UncaughtExceptionHandler {

	/**
	 * Joined to FileManager.getLogFullPath() with the platform separator to build the log file
	 * path.
	 */
	private static final String LOG_FILE_NAME = "AppErrorLog.txt";

	// 1M的限制
	private final static int MAX_LOG_SIZE = 1024 * 1024;

	/**
	 * Set on the first getInstance call; the private constructor leaves no other way to build the
	 * handler.
	 */
	private static CrashHandler2 instance;
	private Thread.UncaughtExceptionHandler defaultHandler;/* 系统默认的UncaughtException处理类 */

	/**
	 * The previous default handler is saved before this one replaces it, so uncaughtException can
	 * chain to it; swapping the two lines would make the handler chain to itself.
	 */
	private CrashHandler2(Context ctx) {
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * Later calls return the first instance and ignore their argument, so the handler is installed
	 * only once.
	 */
	public static CrashHandler2 getInstance(Context cxt) {
		if (instance == null)
			instance = new CrashHandler2(cxt);
		return instance;
	}

	/**
	 * 当UncaughtException发生时会转入此函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The log is written on a new thread that is awaited, so the previous handler runs
		// after the file write.
		saveErrorLog(ex);
		defaultHandler.uncaughtException(thread, ex);
	}

	/**
	 * 保存异常日志
	 * 
	 * @param throwable
	 */
	private void saveErrorLog(final Throwable throwable) {
		Runnable runer = new Runnable() {

			@Override
			public void run() {
				// When FileManager.isSdcardExsit() is false the worker returns at once and nothing
				// is written, but the exception is still chained on afterwards.
				if (!FileManager.isSdcardExsit()) {
					return;
				}
				String errorlog = "";
				Writer writer = null;
				PrintWriter printWriter = null;
				try {
					writer = new StringWriter();
					printWriter = new PrintWriter(writer);
					// The top-level trace is printed first, then each cause down the chain in
					// turn; if rendering fails, errorlog stays empty and only the timestamp header
					// is written.
					throwable.printStackTrace(printWriter);
					Throwable cause = throwable.getCause();
					while (cause != null) {
						cause.printStackTrace(printWriter);
						cause = cause.getCause();
					}
					errorlog = writer.toString();
				} catch (Exception e) {
				} finally {
					if (writer != null) {
						try {
							writer.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (printWriter != null) {
						printWriter.close();
					}
				}

				StringBuilder sb = new StringBuilder();
				String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
				// Each entry is a marker line ending in the time, then the trace text, then two
				// line separators so entries are split by a blank line.
				sb.append(">>>>>>>>>>>>>>>>>>>>>>").append(time).append(System.getProperty("line.separator")).append(errorlog)
						.append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));
				BufferedWriter fileWriter = null;
				try {
					String path = FileManager.getLogFullPath() + File.separator + LOG_FILE_NAME;
					File logFile = new File(path);
					File folder = logFile.getParentFile();
					if (!folder.exists()) {
						folder.mkdirs();
					}
					// A file larger than MAX_LOG_SIZE (1,048,576 bytes) is deleted and recreated
					// empty before this entry goes in, so a 1,048,577-byte log restarts while one
					// of exactly 1,048,576 bytes keeps growing; a missing file reports length 0
					// and skips this.
					if (logFile.length() > MAX_LOG_SIZE) {
						logFile.delete();
						logFile.createNewFile();
					}
					// The true argument opens the file in append mode, so earlier entries are
					// kept.
					fileWriter = new BufferedWriter(new FileWriter(logFile, true));
					fileWriter.append(sb.toString());
					fileWriter.flush();
				} catch (IOException e) {
				} finally {
					if (fileWriter != null) {
						try {
							fileWriter.close();
						} catch (IOException e) {
						}
					}
				}
			}

		};
		Thread thread = new Thread(runer);
		thread.start();
		try {
			// Blocks the crashing thread until the write finishes; if interrupted, the interrupt
			// flag is restored and the handler goes on without waiting.
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
