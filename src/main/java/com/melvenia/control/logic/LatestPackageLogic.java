/*
 * Fetches the latest software package for the phone. The constructor loads the saved mode, server
 * index and client credentials the same way ContentBuyLogic does. phoneLatest passes those values
 * to SoftwareDao. Unlike the purchase calls, it checks neither network state nor the login flag.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.SoftwarePackage;
import com.melvenia.control.dao.SoftwareDao;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;

public class LatestPackageLogic {

	private SoftwareDao dataAccess = null;

	Context mContext;
	
	String phoneNum = "";
	String password = "";
	String mode = "1";
	String clientid;
	String clientKey;
	int serverType = 3;
	String saveLogin = "0";

	public LatestPackageLogic(Context context) {
		mContext = context;
		Setting.initSetting(mContext);
		dataAccess = SoftwareDao.getInstance();
		CaiXiangSettingManager setting = new CaiXiangSettingManager(mContext); 
		CaiXiangSetting mCaiXiangSetting = setting.getCaiXiangSetting();
		if(mCaiXiangSetting != null){
			phoneNum = mCaiXiangSetting.getPhone_num();
			password = mCaiXiangSetting.getPassword();
			clientid = mCaiXiangSetting.getClientid();
			clientKey = mCaiXiangSetting.getClientKey();
			saveLogin = mCaiXiangSetting.getSavelogin();
			mode = mCaiXiangSetting.getMode();
			// Throws NumberFormatException if the stored server address is not numeric.
			serverType = Integer.valueOf(mCaiXiangSetting.getServerAddress());
		}	
	}


	/**
	 * 获取手機最新的包
	 * 
	 * @return 最新的包
	 */
	public ResultUtil<SoftwarePackage> phoneLatest() {
		// Code 8 is returned only when no DAO is held; otherwise the DAO's result is passed
		// through unchanged.
		if (dataAccess != null) {

			return dataAccess
					.getPhoneLatest(mode, serverType,mContext, clientid, clientKey);

		} else {

			return new ResultUtil<SoftwarePackage>(
					8, "未知异常", null);
		}

	}
}
