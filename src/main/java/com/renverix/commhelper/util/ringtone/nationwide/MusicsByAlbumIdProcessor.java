/*
 * Holds an album id and a page window and, on a LoadTask background thread, returns
 * MusicApi.getMusicListByAlbum for that album; MusicsBySingerIdProcessor calls the same method.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class MusicsByAlbumIdProcessor implements LoadTask.Processor {
	private final String albumId;
	private final int pageNo;
	private final int pageSize;

	MusicsByAlbumIdProcessor(String albumId, int pageNo, int pageSize) {
		this.albumId = albumId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getMusicListByAlbum(context, albumId, pageNo, pageSize);
	}

}
