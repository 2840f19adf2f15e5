package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class MusicsBySingerIdProcessor implements LoadTask.Processor {
	private final String singerId;
	private final int pageNo;
	private final int pageSize;

	MusicsBySingerIdProcessor(String singerId, int pageNo, int pageSize) {
		this.singerId = singerId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		// Shares MusicApi.getMusicListByAlbum(context, id, pageNo, pageSize) with MusicsByAlbumIdProcessor. Here the id
		// passed is the singer id.
		return MusicApi.getMusicListByAlbum(context, singerId, pageNo, pageSize);
	}

}
