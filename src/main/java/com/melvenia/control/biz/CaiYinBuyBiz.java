/*
 * Forwards content and box purchase requests and purchase-status queries to a ContentBuyLogic
 * created from the given Context, and returns each result unchanged.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.ContentBuyStatusResult;
import com.melvenia.control.logic.ContentBuyLogic;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;

public class CaiYinBuyBiz {
	ContentBuyLogic buyLogic;
	public CaiYinBuyBiz(Context context){
		buyLogic = new ContentBuyLogic(context);
	}
	
	public ResultEntity postBuyContent(String contentId) {
		return buyLogic.postBuyContent(contentId);
	}



	public ResultEntity postBuyBox(String boxId) {
		return buyLogic.postBuyBox(boxId);
	}

	/**
	 * Calls the logic's postPaidContent, which has a different name from this method, and passes
	 * the three arguments across in the same order.
	 */
	public ResultEntity postPaidsRepository(String pictureId, String userId, String isDIY) {
		
		return buyLogic.postPaidContent(pictureId, userId, isDIY);
	}

	public ResultUtil<ContentBuyStatusResult> getContentBuyStatus(String contentId) {
		return buyLogic.getContentBuyStatus(contentId);
	}
	
	
	
	
}
