package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.bf;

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
		// Shares bf.b(context, id, pageNo, pageSize) with MusicsByAlbumIdProcessor. Here the id
		// passed is the singer id.
		return bf.b(context, singerId, pageNo, pageSize);
	}

}
