/*
 * Holds a singer id and a page window fixed at construction, and on a LoadTask background thread
 * returns MusicApi.getAlbumListBySinger for them unchanged.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class AlbumsBySingerIdProcessor implements LoadTask.Processor {
	private final String singerId;
	private final int pageNo;
	private final int pageSize;

	AlbumsBySingerIdProcessor(String singerId, int pageNo, int pageSize) {
		this.singerId = singerId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getAlbumListBySinger(context, singerId, pageNo, pageSize);
	}

}
