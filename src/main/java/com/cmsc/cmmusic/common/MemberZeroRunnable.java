/*
 * Calls CMMusicActivity.showMemberZero for the check thread's activity when MemberCheckThread's
 * handler post runs.
 */
package com.cmsc.cmmusic.common;

/**
 * 会员检查结果为"0"时的处理
 */
final class MemberZeroRunnable implements Runnable {
	MemberZeroRunnable(MemberCheckThread checkThread) {
		this.checkThread = checkThread;
	}

	public final void run() {
		CMMusicActivity.showMemberZero(this.checkThread.activity);
	}

	final MemberCheckThread checkThread;
}
