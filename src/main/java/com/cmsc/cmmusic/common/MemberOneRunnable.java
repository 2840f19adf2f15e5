/*
 * Calls CMMusicActivity.showMemberOne with the check thread's activity and the parsed response,
 * once MemberCheckThread's handler post runs.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.RegistResponse;

/**
 * 会员检查结果为"1"时的处理
 */
final class MemberOneRunnable implements Runnable {
	MemberOneRunnable(MemberCheckThread checkThread, RegistResponse response) {
		this.checkThread = checkThread;
		this.response = response;
	}

	public final void run() {
		CMMusicActivity.showMemberOne(this.checkThread.activity, this.response);
	}

	final MemberCheckThread checkThread;
	private final RegistResponse response;
}
