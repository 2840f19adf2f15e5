/*
 * Forwards point charging, charge and consume history queries, and balance queries to a
 * PointsRepository created from the given Context, and returns each result unchanged. setLocal
 * passes its flag to that same repository, which every other method here also uses.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.ChargeHistoryResult;
import com.melvenia.control.bean.ConsumeHistoryResult;
import com.melvenia.control.bean.PointsBalance;
import com.melvenia.control.logic.PointsRepository;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;

public class CaiYinJiFenManBiBiz {
	PointsRepository pointsLogic;
	
	public void setLocal(boolean isLocal){
		pointsLogic.setLocal(isLocal);
	}
	public CaiYinJiFenManBiBiz(Context context){
		pointsLogic = new PointsRepository(context);
	}


	public ResultEntity postChargeGamePoint(String taskid, String token) {
		return pointsLogic.postChargeGamePoint(taskid,token);
	}

	/**
	 * Paging and ordering arguments arrive as Strings, not ints, and keep the order pageIndex,
	 * pageCount, orderBy, orderDirection when passed on.
	 */
	public ResultUtil<ChargeHistoryResult> getChargeHistory(String pageIndex,
			String pageCount, String orderBy, String orderDirection) {

		return pointsLogic.getChargeHistory( pageIndex,pageCount,orderBy,orderDirection);
	}

	public ResultUtil<ConsumeHistoryResult> getConsumeHistory(String pageIndex,
			String pageSize, String orderBy,String orderDirection,
			String contentType) {
		return pointsLogic.getConsumeHistory(pageIndex, pageSize,orderBy, orderDirection,contentType);
		
	}

	public ResultUtil<PointsBalance> getPointsBalance() {
		return pointsLogic.getPointsBalance();
	}
}
