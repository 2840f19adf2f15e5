/*
 * Forwards product queries and product submissions, both keyed by token, to a BusinessLogic built
 * from the constructor's Context, and returns its results unchanged.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.BusinessPackageResult;
import com.melvenia.control.logic.BusinessLogic;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;

public class CaiYinProductInfoBiz
{

	/**
	 * Created once per instance and shared by both methods.
	 */
	BusinessLogic productInfoLogic;

	public CaiYinProductInfoBiz(Context context)
	{
		this.productInfoLogic = new BusinessLogic(context);
	}

	/**
	 * 查询客户订购产品信息
	 */
	public ResultUtil<BusinessPackageResult> getProductInfo(String token)
	{
		return this.productInfoLogic.getProductInfo(token);

	}

	/**
	 * 提交产品信息
	 */
	public ResultEntity postProductInfo(String token, String samSyn, String productInfo)
	{
		return this.productInfoLogic.postProductInfo(token, samSyn, productInfo);
	}
}
