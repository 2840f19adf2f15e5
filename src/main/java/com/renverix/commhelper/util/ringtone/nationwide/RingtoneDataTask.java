/*
 * Captures the type, page number and page size when built, so a later process call fetches that
 * one page of tags; the library's result is passed back as a plain Object.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

/** Runs MusicApi.getTagList for LoadTask. */
final class RingtoneDataTask implements LoadTask.Processor {

	private final String type;
	private final int pageNo;
	private final int pageSize;

	RingtoneDataTask(String type, int pageNo, int pageSize) {
		this.type = type;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getTagList(context, type, pageNo, pageSize);
	}
}
