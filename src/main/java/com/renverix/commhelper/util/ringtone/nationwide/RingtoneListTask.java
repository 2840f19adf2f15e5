/*
 * Captures a tag id, page number and page size when built, so a later process call fetches that
 * one page of music for the tag, returned as a plain Object.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

/** Runs MusicApi.getMusicListByTag for LoadTask. */
final class RingtoneListTask implements LoadTask.Processor {

	private final String tagId;
	private final int pageNo;
	private final int pageSize;

	RingtoneListTask(String tagId, int pageNo, int pageSize) {
		this.tagId = tagId;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return MusicApi.getMusicListByTag(context, tagId, pageNo, pageSize);
	}
}
