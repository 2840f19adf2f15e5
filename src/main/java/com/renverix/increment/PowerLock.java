/*
 * Wraps one partial wake lock that keeps the CPU running while held, tagged with the caller's
 * name. The constructor creates the lock. acquireWakeLock and releaseWakeLock may then be called
 * in any order and any number of times, because each checks isHeld first and the lock is not
 * reference-counted.
 */
package com.renverix.increment;

import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

public class PowerLock {
	public PowerLock(Context context,String who) {
		super();
		if(who==null){
			// A null name falls back to a fixed label, so the lock tag and log lines still name an
			// owner.
			this.who="not set name ";
		}else{
			this.who=who;
		}
		createWakeLock(context);
	}

	private String who="";
	
	private PowerManager.WakeLock mWakeLock; // 电源锁
	/**
	 * 创建电源锁
	 */
	private void createWakeLock(Context context) {
		try{
			if (mWakeLock == null) {
				PowerManager pm = (PowerManager) context
						.getSystemService(Context.POWER_SERVICE);
				mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
						who+"PowerLock Connectivity");
				mWakeLock.setReferenceCounted(false);//不计引用次数,一次release即可释放
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 加锁(通常仅在需要占用CPU较长时间时进行加锁,避免CPU休眠 )
	 */
	public void acquireWakeLock() {
		try{
			if (!isWakeLock()) {
				mWakeLock.acquire();//无参数,则加锁一直持续到调用release(); 
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Logged even when the lock was already held or acquiring failed.
		Log.e("PowerLock", who+"     acquireWakeLock");
	}

	/**
	 * 开锁 (恢复正常限制条件)
	 */
	public void releaseWakeLock() {
		try{
			if (isWakeLock()) {
				mWakeLock.release();
				Log.e("PowerLock", who+"   releaseWakeLock");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 是否不允许休眠
	 * @return
	 */
	private boolean isWakeLock() {
		if (mWakeLock != null && mWakeLock.isHeld()) {
			return true;
		} else {
			return false;
		}
	}
}
