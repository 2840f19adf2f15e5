/*
 * Forwards points operations (charging game points, charge and consume history, balance) to the
 * PointsDao singleton, using credentials copied from CaiXiangSetting in the constructor. Each
 * method first requires saveLogin to equal "1" and otherwise returns 9. A missing DAO gives 8. No
 * network check comes before any DAO call, so code 18 is never produced here. History and balance
 * results are wrapped in ResultUtil with null data when these early checks fail.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.ChargeHistoryResult;
import com.melvenia.control.bean.ConsumeHistoryResult;
import com.melvenia.control.bean.PointsBalance;
import com.melvenia.control.dao.PointsDao;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;

public class PointsRepository {
	Context mContext;
	private PointsDao pointsDao = null;

	String phoneNum = "";//认证信息需要。
	String password = "";//认证信息需要。
	String mode = "1";
	boolean isLocal = false;
	/**
	 * This stays at 3 unless a stored setting supplies an address; an address that is not numeric
	 * makes the constructor throw NumberFormatException.
	 */
	int serverAddress = 3; //服务器地址,默认3
	String clientid;//认证信息需要。
	String clientKey;//认证信息需要。
	String saveLogin = "0";//判断是否需要登录。
	
	public void setLocal(boolean isLocal){
		this.isLocal = isLocal;
	}

	public PointsRepository(Context context) {

		mContext = context;
		// Setting is initialised before the DAO is fetched, matching ContentRepository, so both
		// repositories can be built in either order.
		Setting.initSetting(context);
		this.pointsDao = PointsDao.getInstance();
		
		 CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(context);
		 CaiXiangSetting setting = caiXiangSettingManager.getCaiXiangSetting();
		 
		 // Without a stored setting, saveLogin stays "0", so every method below returns 9.
		 if (setting != null) {
			 
			phoneNum = setting.getPhone_num(); //读取认证信息
		    password = setting.getPassword();
		   	clientid = setting.getClientid();
		   	clientKey = setting.getClientKey();
		   	saveLogin = setting.getSavelogin();
		   	mode = setting.getMode();
		   	serverAddress =Integer.valueOf(setting.getServerAddress()); 
		   	
		 }
	}
	/**
	 * 充值游戏点接口
	 */
	
	public ResultEntity postChargeGamePoint(String cash, String code){
		// Any saveLogin other than "1", including null or "", is treated as logged out; for
		// example, "0" returns new ResultEntity(9, "未登录").
		if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (pointsDao != null) {
			// cash and code are passed unchecked, so any validation of the amount or code happens
			// in PointsDao.
			return pointsDao.postChargeGamePoint2(phoneNum, password, mode ,cash, code,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
		
	}
	
	/**
	 * 获取充值记录接口
	 */
	public ResultUtil<ChargeHistoryResult> getChargeHistory(String beginTime,
			String endTime,String pageNum,String pagesize) {
		if (saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1")) {
			return new ResultUtil<ChargeHistoryResult>(9, "未登录", null);
		} else if (pointsDao != null) {
			// The time range and paging values are forwarded as strings, without parsing here, so
			// malformed values reach the DAO.
			return pointsDao.getChargeHistory2(phoneNum, password, mode,
					beginTime, endTime, pageNum, pagesize, serverAddress,mContext,clientid,clientKey);
		} else {
			return new ResultUtil<ChargeHistoryResult>(8, "未知异常", null);
		}
	}

	/**
	 * 获取消费记录接口
	 */
	public ResultUtil<ConsumeHistoryResult> getConsumeHistory(
			String beginTime, String endTime, String contentType,
			String pageNum, String pagesize) {
		if (saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1")) {
			return new ResultUtil<ConsumeHistoryResult>(9, "未登录", null);
		} else if (pointsDao != null) {
			// contentType is added between the time range and the paging values; otherwise the
			// call matches getChargeHistory.
			return pointsDao.getConsumeHistory2(phoneNum, password, mode,
					beginTime, endTime, contentType, pageNum, pagesize,serverAddress,mContext,clientid,clientKey);
		} else {
			return new ResultUtil<ConsumeHistoryResult>(8, "未知异常", null);
		}
	}

	/**
	 * 查询余额接口
	 **/
	public ResultUtil<PointsBalance> getPointsBalance() {
		if (saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1")) {
			return new ResultUtil<PointsBalance>(9, "未登录", null);
		} else if (pointsDao != null) {
			return pointsDao.getPointsBalance2(phoneNum, password, mode,serverAddress,mContext,clientid,clientKey);
		} else {
			return new ResultUtil<PointsBalance>(8, "未知异常", null);
		}
	}

}
