/*
 * Holds a music id and a page window, and on the background thread of a LoadTask fetches the album
 * list for that music through MusicApi.getAlbumListByMusic.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

final class AlbumsByMusicIdProcessor implements LoadTask.Processor {
	private final String musicId;
	private final int pageNo;
	private final int pageSize;

	AlbumsByMusicIdProcessor(String musicId, int pageNo, int pageSize) {
		this.musicId = musicId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getAlbumListByMusic(context, musicId, pageNo, pageSize);
	}

}
