/*
 * Exposes the latest software package query by forwarding it to a LatestPackageLogic built from
 * the given Context, and returns its result unchanged.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.SoftwarePackage;
import com.melvenia.control.logic.LatestPackageLogic;
import com.melvenia.control.util.client.ResultUtil;

public class CaiYinAdminBiz {
	LatestPackageLogic adminLogic;
	
	public CaiYinAdminBiz(Context context){
		adminLogic = new LatestPackageLogic(context);
	}

	public ResultUtil<SoftwarePackage> phoneLatest() {
		return adminLogic.phoneLatest();
	}
	
}
