/*
 * Sends each message given to the d, w and e methods to Android's Log and also appends it, in the
 * background, to a log file that changes every hour. Each call records the time and the calling
 * thread id on the caller's thread. It then queues a task on a single-worker executor; the task
 * formats one line and appends it through writeStringToFile, but only while external storage is
 * mounted. The executor has one worker and an unbounded queue, so lines reach the file in call
 * order. flush drops queued writes. destroy shuts the executor down, after which each new write is
 * rejected and cancelled.
 */
package cn.com.prinofen;

import android.os.Environment;
import android.util.Log;

import cn.com.prinofen.store.Config;
import cn.com.prinofen.util.PriorityThreadFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LogF {
	private static final String					TAG				= "LogF";

	public static final boolean					DEBUG			= true;
	private static final String					LEVEL_D			= "D";
	private static final String					LEVEL_W			= "W";
	private static final String					LEVEL_E			= "E";

	/**
	 * Core size 0, a maximum of 1 and an unbounded queue mean that a worker starts when a task
	 * arrives and none is running, and it exits after 5 idle seconds. With an unbounded queue, a
	 * task is rejected only after shutdown.
	 */
	private static final ThreadPoolExecutor		mExecutor		= new ThreadPoolExecutor(0, 1, 5, TimeUnit.SECONDS,
		new LinkedBlockingQueue<Runnable>(), new PriorityThreadFactory(TAG, android.os.Process.THREAD_PRIORITY_BACKGROUND),
		new RejectedExecutionHandler() {

			@Override
			public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
				// A rejected write is cancelled and its line never reaches the file, but the
				// caller's Log call still happens.
				if (r instanceof FutureTask<?>) {
					((FutureTask<?>) r).cancel(true);
				}
				if (DEBUG)
					Log.d(TAG, "mExecutor.rejectedExecution.r = " + r);
			}
		});

	public static int d(String tag, String msg) {
		// A null message becomes the text null, so the file line and Log both get a non-null
		// string; the other five methods do the same.
		msg = msg == null ? "null" : msg;
		writeToFile(LEVEL_D, tag, msg, null);
		// Returns Log's own result, so callers get the same value as from Log.d. At this point the
		// file write has only been queued, not done.
		return Log.d(tag, msg);
	}

	public static int d(String tag, String msg, Throwable tr) {
		msg = msg == null ? "null" : msg;
		writeToFile(LEVEL_D, tag, msg, tr);
		return Log.d(tag, msg, tr);
	}

	public static int w(String tag, String msg) {
		msg = msg == null ? "null" : msg;
		writeToFile(LEVEL_W, tag, msg, null);
		return Log.w(tag, msg);
	}

	public static int w(String tag, String msg, Throwable tr) {
		msg = msg == null ? "null" : msg;
		writeToFile(LEVEL_W, tag, msg, tr);
		return Log.w(tag, msg, tr);
	}

	public static int e(String tag, String msg) {
		msg = msg == null ? "null" : msg;
		writeToFile(LEVEL_E, tag, msg, null);
		return Log.e(tag, msg);
	}

	public static int e(String tag, String msg, Throwable tr) {
		msg = msg == null ? "null" : msg;
		writeToFile(LEVEL_E, tag, msg, tr);
		return Log.e(tag, msg, tr);
	}

	public static void flush() {
		// Removes writes still waiting in the queue, so their lines are lost. A write that is
		// already running still finishes.
		mExecutor.getQueue().clear();
	}

	public static void destroy() {
		// Writes already queued still run after shutdown. Writes from later calls go to the
		// rejection handler and are cancelled.
		if (!mExecutor.isShutdown())
			mExecutor.shutdown();
	}

	private static void writeToFile(final String level, final String tag, final String msg, final Throwable tr) {
		// The time and thread id are captured here because the task runs later on the executor's
		// thread, where myTid would give the worker's id.
		final Date logTime = new Date();
		final int logTid = android.os.Process.myTid();
		mExecutor.execute(new FutureTask<Void>(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				String sdcardstate = Environment.getExternalStorageState();
				// When storage is not mounted, the line is dropped and is not retried.
				if (Environment.MEDIA_MOUNTED.equals(sdcardstate)) {
					StringBuffer sb = new StringBuffer();
					// The line holds the level, the time as MM-dd HH:mm:ss.SSS, a colon, the
					// process id, the thread id, the tag and the message, separated by spaces.
					sb.append(level)
						.append(" ")
						.append(new SimpleDateFormat("MM-dd HH:mm:ss.SSS").format(logTime))
						.append(": ")
						.append(android.os.Process.myPid())
						.append(" ")
						.append(logTid)
						.append(" ")
						.append(tag)
						.append(" ")
						.append(msg);
					// With a throwable, its stack trace follows on further lines, so one entry can
					// span many lines.
					if (tr != null)
						sb.append(System.getProperties().getProperty("line.separator")).append(Log.getStackTraceString(tr));
					sb.append(System.getProperties().getProperty("line.separator"));
					// The file name uses the hour of logTime, so entries move to a new file each
					// hour, and append mode keeps the entries already written in that hour.
					writeStringToFile(
						new File(
							Config.getPublicDir(Config.DIR_LOG),
							"log-" + new SimpleDateFormat("yyyyMMdd-HH").format(logTime) + Config.FILE_NAME_EXTENSION_LOG),
						sb.toString(),
						true);
					sb.setLength(0);
				}
				return null;
			}
		}) {
		});
	}

	/**
	 * WriteStringToFile
	 * 
	 * @param file If file not exist, create its.
	 * @param content
	 * @param append True is append to file end, else False.
	 * @return Return true if successfully executed else return false.
	 */
	static boolean writeStringToFile(File file, String content, boolean append) {
		BufferedWriter bw = null;
		BufferedReader br = null;
		int bytesWritten = 0;
		boolean isDone = false;

		try {
			// Creates missing directories and the file. If the file still does not exist, nothing
			// is written and the result is false, except for empty content, where 0 equals 0 and
			// gives true.
			if (!file.exists()) {
				File fileDir = file.getParentFile();
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}
				if (!file.exists())
					file.createNewFile();
			}
			if (file.exists()) {
				br = new BufferedReader(new StringReader(content));
				bw = new BufferedWriter(new FileWriter(file, append));
				// Copies the string through a 1024-char buffer and counts chars, not bytes.
				char tmpbuf[] = new char[1024];
				int count;
				while ((count = br.read(tmpbuf, 0, tmpbuf.length)) != -1) {
					bw.write(tmpbuf, 0, count);
					bytesWritten += count;
				}
				bw.flush();
			}
			// Success means every char reached the writer. An IOException thrown earlier skips
			// this line and leaves false.
			isDone = content.length() == bytesWritten;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bw != null) {
					bw.close();
				}
				if (br != null)
					br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return isDone;
	}

}
