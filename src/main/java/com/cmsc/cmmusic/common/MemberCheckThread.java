/*
 * Background thread that posts to the member-check endpoint and parses the reply with
 * CmmusicApi.parseRegisterCheck. On code "000000" it posts MemberZeroRunnable or MemberOneRunnable
 * to the activity handler, depending on the isExistent flag. Any other code becomes a Result for
 * returnResult, an exception returns null, and finally always dismisses progress.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.RegistResponse;
import com.cmsc.cmmusic.common.model.Result;

/**
 * 检测用户是否是会员
 */
final class MemberCheckThread extends Thread {
	MemberCheckThread(CMMusicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			String memberCheckURL = "http://203.0.113.10:90/wapServer/1.0/pay/member/check";
			RegistResponse ret = CmmusicApi.parseRegisterCheck(HttpRequestHelper.postString(this.activity,
					memberCheckURL, ""));

			if ("000000".equals(ret.getResCode())) {
				String isExistent = ret.getIsExistent();
				// Trimming stops surrounding whitespace from blocking a match; any value other
				// than "0" or "1" posts nothing.
				isExistent = isExistent.trim();

				if ("0".equals(isExistent)) {
					this.activity.handler.post(new MemberZeroRunnable(this));
				} else if ("1".equals(isExistent)) {
					this.activity.handler.post(new MemberOneRunnable(this, ret));
				}
			} else {
				Result result = new Result();
				result.setResCode(ret.getResCode());
				result.setResMsg(ret.getResMsg());
				this.activity.returnResult(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.returnResult(null);
		} finally {
			this.activity.dismissProgress();
		}
	}

	final CMMusicActivity activity;
}
