/*
 * Wraps content purchase and status calls. The constructor loads the stored account and client
 * settings once. Each public method then checks network connectivity first, then the login flag,
 * and then delegates to ContentDao with those stored values. Results use fixed codes: 18 when
 * offline, 9 when not logged in, and 8 when no DAO is held; otherwise the DAO's own result is
 * returned. Settings are read only at construction, so a later change needs a new instance.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.ContentBuyStatusResult;
import com.melvenia.control.dao.ContentDao;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;

public class ContentBuyLogic {
	
	Context mContext;

	private ContentDao contentDao = null;
	
	/**
	 * These defaults stay when no saved setting exists: not logged in ("0"), mode "1" and server
	 * index 3.
	 */
	String phoneNum = "";
	String password = "";
	String mode = "1";
	String clientid;
	String clientKey;
	int serverType = 3;
	String saveLogin = "0";
	
	public ContentBuyLogic(Context context){
		mContext = context;
		Setting.initSetting(mContext);
		contentDao = ContentDao.getInstance();
		CaiXiangSettingManager setting = new CaiXiangSettingManager(mContext); 
		CaiXiangSetting mCaiXiangSetting = setting.getCaiXiangSetting();
		// A non-null setting replaces every default, including with null values it may hold.
		if(mCaiXiangSetting != null){
			phoneNum = mCaiXiangSetting.getPhone_num();
			password = mCaiXiangSetting.getPassword();
			clientid = mCaiXiangSetting.getClientid();
			clientKey = mCaiXiangSetting.getClientKey();
			saveLogin = mCaiXiangSetting.getSavelogin();
			mode = mCaiXiangSetting.getMode();
			// Integer.valueOf throws NumberFormatException for a non-numeric stored address, which
			// fails construction.
			serverType = Integer.valueOf(mCaiXiangSetting.getServerAddress());
		}
	}
	

	/**
	 * 购买视频
	 * 
	 * @param cid
	 *            视频id
	 * @return 返回视频购买结果
	 */
	public ResultEntity postBuyContent(String cid) {
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {

			return new ResultEntity(18, "未连接网络");

		}else if (saveLogin == null|| saveLogin.equals("") || !saveLogin.equals("1") ) {

			return new ResultEntity(9, "未登录");

		} else if (contentDao != null) {

			return contentDao.postBuyContent2(phoneNum, password, mode, cid,serverType,mContext, clientid, clientKey);

		} else {

			return new ResultEntity(8,
					"未知异常");
		}
	}

	/**
	 * 购买合集
	 * 
	 * @param cid
	 *            合集id
	 * @return 返回合集购买结果
	 */
	public ResultEntity postBuyBox(String cid) {
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {

			return new ResultEntity(18, "未连接网络");

		}else if (saveLogin == null|| saveLogin.equals("") || !saveLogin.equals("1")) {

			return new ResultEntity(9, "未登录");

		} else if (contentDao != null) {

			return contentDao.postBuyBox2(phoneNum, password, mode, cid,serverType,mContext, clientid, clientKey);

		} else {

			return new ResultEntity(8,
					"未知异常");
		}
	}


	/**
	 * 付费内容支付，Type 为 "3" 时按视频处理，否则按图片处理
	 */
	public ResultEntity postPaidContent(String cid, String productId, String Type){
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {

			return new ResultEntity(18, "未连接网络");

		}else if (saveLogin == null|| saveLogin.equals("") || !saveLogin.equals("1")) {

			return new ResultEntity(9, "未登录");

		} else if (contentDao != null) {
			
			// Type must be non-null here. "3" selects Setting.video and anything else selects
			// Setting.picture; the other arguments are identical.
			if(Type.equals("3")){
				
				return contentDao.postRepository2(phoneNum, password, "paids", cid, "", productId, "", "", null, null, Setting.video, mode,serverType,mContext, clientid, clientKey);
				
			} else{
				
				return contentDao.postRepository2(phoneNum, password, "paids", cid, "", productId, "", "", null, null, Setting.picture, mode,serverType,mContext, clientid, clientKey);
				
			}

		} else {

			return new ResultEntity(8,
					"未知异常");
			
		}
	}
	/**
	 * 查询内容购买状态
	 * 
	 * @param cid 
	 *            视频ID
	 * @return 
	 *         返回视频购买状态
	 */
	public ResultUtil<ContentBuyStatusResult> getContentBuyStatus(
			String cid) {

		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {

			return new ResultUtil<ContentBuyStatusResult>(
					18, "未连接网络", null);

		} else if (saveLogin == null|| saveLogin.equals("") || !saveLogin.equals("1")) {

			// Not-logged-in also uses code 9 here, matching the other methods.
			return new ResultUtil<ContentBuyStatusResult>(
					9, "未知异常", null);

		} else if (contentDao != null) {

			return contentDao
					.getContentBuyStatus2(phoneNum, password, mode, cid,serverType,mContext, clientid, clientKey);

		} else {

			return new ResultUtil<ContentBuyStatusResult>(
					8, "未知异常", null);
		}
	}

}
