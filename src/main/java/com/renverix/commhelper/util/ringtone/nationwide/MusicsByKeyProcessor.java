/*
 * Searches music by keyword through MusicApi.searchMusicByKey, first URL-encoding the keyword as
 * UTF-8.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import android.content.Context;

import com.cmsc.cmmusic.common.MusicApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class MusicsByKeyProcessor implements LoadTask.Processor {
	private final String keyword;
	private final int keyType;
	private final int pageNo;
	private final int pageSize;

	MusicsByKeyProcessor(String keyword, int keyType, int pageNo, int pageSize) {
		this.keyword = keyword;
		this.keyType = keyType;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	@Override
	public Object process(Context context) {
		return queryMusicsByKey(context);
	}

	private com.cmsc.cmmusic.common.model.MusicListRsp queryMusicsByKey(Context context) {
		String keyword2 = null;
		try {
			// URLEncoder writes a space as + and other unsafe characters as %XX of their UTF-8
			// bytes, so "a b" is sent as "a+b".
			keyword2 = URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// String.valueOf turns the int into its decimal text, so a keyType of 41 goes out as "41".
		return MusicApi.searchMusicByKey(context, keyword2, String.valueOf(keyType), pageNo, pageSize);
	}

}
