/*
 * History result whose items list of NoticeItem starts empty rather than null, alongside the
 * inherited base fields.
 */
package com.renverix.commhelper.placardbussiness.protocol.response.result;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

public final class HistoryPlacardResult extends
		BaseResponsePrmout {

	public ArrayList<NoticeItem> items = new ArrayList<>();
}
