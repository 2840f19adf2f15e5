/*
 * Forwards calls to a RichScreenPersonBiz built once from the Android Context given to the
 * constructor, and returns each result unchanged. Every public method except init makes exactly
 * one call on that client instance, and the names here differ from the names of the calls they
 * make.
 */
package com.melvenia.rcs.biz;

import android.content.Context;

import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.rcs.bean.RcsMessageInfo;
import com.melvenia.rcs.client.RichScreenPersonBiz;

public class RcsBusiness{

	RichScreenPersonBiz client = null;
	
	public  RcsBusiness(Context context){
		client = new RichScreenPersonBiz(context);
	}
	
	/**
	 * Calls a static method of RichScreenPersonBiz, so it does not touch the client field and
	 * behaves the same whichever Context built this object.
	 */
	public ResultEntity init(int  resolution) {
		return RichScreenPersonBiz.initFileSize(resolution);
	}

	public ResultUtil<RcsMessageInfo> queryMessage(String transaction_id,String missdnTo) {
		return client.queryEnhancedScreen(transaction_id, missdnTo);
	}

	public ResultEntity cancelMessage(String transaction_id,String missdnTo) {
		return client.updateEnhancedScreen(transaction_id);

	}

	public ResultEntity listMessages(String transaction_id) {
		return client.clearCache();
	}

	public ResultEntity resetMessages(String transaction_id) {
		return client.updateRegionData();

	}

	public ResultEntity updateMessage(String transaction_id) {
		return client.savePhoneNumber(transaction_id);
		 
	}

	public ResultEntity updateMessageField(String query, String transaction_id) {
		return client.favoriteEnhancedScreen(query,transaction_id);
	
	}

	public ResultEntity removeMessage(String id) {
		return client.unifiedAuth(id);
	
	}

	public ResultEntity removeAllMessages() {
		return client.syncPendingData();
	
	}

}
