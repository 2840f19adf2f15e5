/*
 * Asks whether to open a monthly subscription. refresh hides the title and prompts with the
 * request's extra code, or, when that is null, shows the request's result code and message
 * instead. buildContent starts OpenMonthThread behind a progress indicator.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cmsc.cmmusic.common.model.Result;

/**
 * 开通包月页
 */
public final class OpenMonthView extends OrderDetailView {

	public OpenMonthView(Context context, Bundle args) {
		super(context, args);
		setInfo("您尚未开通" + this.arguments.getString("name") + "专属包月下载功能，点击确认将通过短息开通。\n\n");
	}

	@Override
	protected final void addExtraLayout(LinearLayout listlayout) {
		
	}

	@Override
	protected final void buildContent() {
		activity.showProgress("请稍候...");
		new OpenMonthThread(this).start();
	}

	@Override
	protected final void closeDialog() {
		// Reports a null result, the same as OpenMonthThread's SMS and error paths.
		activity.onResult(null);
	}
	
	@Override
	protected final void refresh() {
		titleLayout.setVisibility(View.GONE);
		String name = request.getExtraCode();
		if(name != null) {
			showTip("您尚未开通"+ name + "专属包月下载功能，请问您是否需要开通？\n");
		}else {
			Result rst = new Result();
			rst.setResCode(request.getResCode());
			rst.setResMsg(request.getResMsg());
			activity.showResult(rst);
		}
		
	}
}
