package com.renverix.commhelper.util.ringtone;

import android.content.Intent;
import android.view.View;

import com.cmsc.cmmusic.common.model.r;
import com.renverix.commhelper.view.activity.ringtone.RingtoneOrderActivity;

final class OrderClickListener implements View.OnClickListener {
	final MusicPlayWindow window;

	private final r ringInfo;

	OrderClickListener(MusicPlayWindow outer, r info) {
		this.window = outer;
		this.ringInfo = info;
	}

	@Override
	public final void onClick(View view) {
		window.intent = new Intent(window.mContext, RingtoneOrderActivity.class);
		window.intent.putExtra("songName", ringInfo.i());
		window.intent.putExtra("musicId", ringInfo.e());
		window.intent.putExtra("singerName", ringInfo.j());
		window.intent.putExtra("price", ringInfo.h());
		window.intent.putExtra("ringValidity", ringInfo.g());
		window.intent.putExtra("songListenDir", ringInfo.c());
		window.mContext.startActivity(window.intent);
	}
}
