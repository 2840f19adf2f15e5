/*
 * Order-detail screen for whole-song monthly download packages. The constructor installs three
 * fixed options whose ids (2, 1, 0) are the type codes, with the first checked. refresh replaces
 * them with options built from the request's SongMonthInfos, or finishes the activity with the
 * request's code and message when there are none. Confirm starts OpenSongMonthThread, and closing
 * returns a null result.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.SongMonthInfo;

import java.util.List;

/**
 * 全曲包月开通视图
 * 
 * @see OrderDetailView
 * 
 */
public final class OpenSongMonthView extends OrderDetailView {

	/**
	 * This is package-private and reassigned in refresh, so OpenSongMonthThread reads whichever
	 * group is current.
	 */
	RadioGroup radioGroup;

	public OpenSongMonthView(Context context, Bundle arguments) {
		super(context, arguments);

		setInfo("点击“确认”将通过短信开通全曲包月下载功能。\n\n");

		radioGroup = new RadioGroup(activity);
		RadioButton radioButton1 = new RadioButton(activity);
		radioButton1.setText("10元包月（200首）");
		// The id is the type code that OpenSongMonthThread sends by network or SMS.
		radioButton1.setId(2);
		RadioButton radioButton2 = new RadioButton(activity);
		radioButton2.setText("5元包月（50首）");
		radioButton2.setId(1);
		RadioButton radioButton3 = new RadioButton(activity);
		radioButton3.setText("3元包月（20首）");
		radioButton3.setId(0);

		radioGroup.addView(radioButton1);
		radioGroup.addView(radioButton2);
		radioGroup.addView(radioButton3);
		radioButton1.setChecked(true);
		infoLayout.addView(radioGroup);
	}

	@Override
	protected void refresh() {
		titleLayout.setVisibility(View.GONE);

		List<SongMonthInfo> infos = request.getSongMonthInfos();
		if (infos != null && infos.size() > 0) {
			showTip("点击确认将开通全曲包月下载功能\n");
			// The default group is removed from infoLayout, but the rebuilt group is added to
			// contentLayout.
			infoLayout.removeView(radioGroup);
			radioGroup = new RadioGroup(activity);
			int i = 0;
			for (SongMonthInfo info : infos) {
				RadioButton radioButton = new RadioButton(activity);
				radioButton.setText(info.getTypeDesc());
				// Integer.parseInt throws on a non-numeric type, and refresh does not catch it.
				radioButton.setId(Integer.parseInt(info.getType()));
				if (i == 0) {
					radioButton.setChecked(true);
				}
				radioGroup.addView(radioButton);
				i++;
			}
			contentLayout.addView(radioGroup);
		}else{
			// With no packages to offer, the screen ends at once and passes back the request's own
			// code and message.
			Result fbuResult = new Result();
			fbuResult.setResCode(request.getResCode());
			fbuResult.setResMsg(request.getResMsg());
			activity.finishWithResult(fbuResult);
		}
	}

	@Override
	protected void closeDialog() {
		activity.returnResult((Result) null);
	}


	@Override
	protected void buildContent() {
		activity.showProgress("请稍候...");
		new OpenSongMonthThread(this).start();
	}

	/**
	 * This screen adds nothing to the extra layout.
	 */
	@Override
	protected void addExtraLayout(LinearLayout extraLayout) {

	}
}
