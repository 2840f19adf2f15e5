/*
 * Installs a process-wide handler for uncaught exceptions that logs the failure and runs an
 * optional pre-terminate callback on a new thread. It then sleeps for the configured time and
 * calls the terminate callback on the crashing thread. Construct it with a tag, then call init to
 * install it.
 */
package cn.com.prinofen.util;

import android.os.Looper;
import android.os.SystemClock;

import cn.com.prinofen.LogF;

/**
 * 全局异常处理
 */
public class CrashHandler {

	private final String tag = "CrashHandler";
	final String mTag;
	long mPreTerminateMillis;
	OnCrash mOnCrash;

	public CrashHandler(String tag) {
		mTag = tag;
	}

	public void init(long preTerminateMillis, OnCrash onCrash) {
		mPreTerminateMillis = preTerminateMillis;
		mOnCrash = onCrash;
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// 记录异常信息
				LogF.e(tag, "mTag = " + mTag + ", thread = " + thread, ex);
				
				new Thread() {
					@Override
					public void run() {
						// Gives this thread a Looper for Handler-based work in the callback. Since
						// loop blocks, the thread keeps running afterwards.
						Looper.prepare();
						if(mOnCrash != null){
							mOnCrash.onPreTerminate(thread, ex);
						}
						Looper.loop();
					}
				}.start();

				//等待 onPreTerminate 执行
				SystemClock.sleep(mPreTerminateMillis);

				// Runs once the sleep ends, whether or not onPreTerminate has finished.
				if(mOnCrash != null){
					mOnCrash.onTerminate(thread, ex);
				}

			}
		}); // 默认抓取异常管理
	}

	public interface OnCrash {
		void onPreTerminate(Thread thread, Throwable ex);
		void onTerminate(Thread thread, Throwable ex);
	}

}
