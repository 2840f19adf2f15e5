/*
 * Checks connectivity and login before forwarding each content action (favoriting, unfavoriting,
 * voting, flowers, collection, suggestions) to the shared ContentDao2, passing along credentials
 * loaded once at construction. The constructor initialises Setting and then copies the phone
 * number, password, client id and key, login flag, mode and server address from the
 * CaiXiangSetting that CaiXiangSettingManager returns. Every DAO call reuses those copies. Each
 * method returns a ResultEntity: 18 when offline, 9 when not logged in, 8 when no DAO is held, and
 * otherwise the DAO's result.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.CrsVote;
import com.melvenia.control.bean.Suggestion;
import com.melvenia.control.dao.ContentDao2;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.Setting;

public class ContentRepository {
	Context mContext;
	/**
	 * Obtained from ContentDao2.getInstance(); the null check in each method turns a missing
	 * instance into code 8 instead of a NullPointerException.
	 */
	private ContentDao2 contentDao = null;
	
	String phoneNum = "";//认证信息需要。
	String password = "";//认证信息需要。
	/**
	 * These defaults (mode "1", server 3, saveLogin "0") remain in effect when no setting is
	 * stored, and the saveLogin default of "0" makes every login-gated call return 9.
	 */
	String mode = "1";
	int serverAddress = 3; //服务器地址,默认3
	String clientid;//认证信息需要。
	String clientKey;//认证信息需要。
	String saveLogin = "0";//判断是否需要登录。

	/**
	 * The fields are read only here, so a setting saved after construction is not seen by this
	 * instance until a new one is created.
	 */
	public ContentRepository(Context context) {
		mContext = context;
		// Setting is initialised before any call, because the DAO calls below read Setting.picture
		// and Setting.video.
		Setting.initSetting(context);
		this.contentDao = ContentDao2.getInstance();
		
		 CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(context);
		 CaiXiangSetting setting = caiXiangSettingManager.getCaiXiangSetting();
		 
		 // A null setting leaves the defaults in place, with clientid and clientKey still null.
		 if (setting != null) {
			phoneNum = setting.getPhone_num(); //读取认证信息
		    password = setting.getPassword();
		   	clientid = setting.getClientid();
		   	clientKey = setting.getClientKey();
		   	saveLogin = setting.getSavelogin();
		   	mode = setting.getMode();
		   	// Integer.valueOf throws NumberFormatException if the stored server address is null or
		   	// not numeric, so construction fails for such a setting.
		   	serverAddress =Integer.valueOf(setting.getServerAddress()); 
		   	
		 }
	 
	}
	
	/**
	 * 图片收藏接口
	 *
	 */
	public ResultEntity postPicFavoriteRepository(String id , String flag){
		// The network check comes first, so a device that is offline and not logged in gets 18,
		// not 9.
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			// Picture and video favorites differ only in passing Setting.picture instead of
			// Setting.video; the empty strings and nulls fill positions of postRepository3 that
			// this call does not use.
			return contentDao.postRepository3(phoneNum, password, "favorite", id, "", flag,"", "",null,null,Setting.picture,mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
		
	}
	
	/**
	 * 视频收藏接口
	 *
	 */
	public ResultEntity postVedioFavoriteRepository(String id , String flag){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			return contentDao.postRepository3(phoneNum, password, "favorite", id, "", flag,"", "",null,null,Setting.video,mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
		
	}
	
	/**
	 * 图片取消收藏接口
	 *
	 */
	public ResultEntity deletePicFavoriteRepository(String id){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			// Removal reuses the "favorite" resource name with deleteRepository2, and the content
			// kind is again chosen by Setting.picture.
			return contentDao.deleteRepository2(phoneNum, password, "favorite", id,Setting.picture,mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}
	
	/**
	 * 视频取消收藏接口
	 *
	 */
	public ResultEntity deleteVideoFavoriteRepository(String id){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			return contentDao.deleteRepository2(phoneNum, password, "favorite", id,Setting.video,mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}
	
	/**
	 * 内容踩赞投票接口
	 *
	 */
	public ResultEntity supportVote(String id){
		// Voting has no login check, so it reaches the DAO even when saveLogin is not "1". It
		// sends only the phone number, without the password.
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if (contentDao != null) {
			// The "support" and "oppose" keys go through CrsVote.getCrsVote; otherwise this call
			// and opposeVote are the same.
			return contentDao.vote2(id, phoneNum, CrsVote.getCrsVote("support"),mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}
	
	/**
	 * 内容踩踩(oppose)投票接口
	 *
	 */
	public ResultEntity opposeVote(String id){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if (contentDao != null) {
			return contentDao.vote2(id, phoneNum, CrsVote.getCrsVote("oppose"),mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
		
	}
	
	/**
	 * 内容送鲜花接口
	 *
	 */
	public ResultEntity postContentFlowers(String id){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			// Flowers, collect and collection delete all send the same credentials and mode, and
			// differ only in the DAO method they call.
			return contentDao.postContentFlowers2(phoneNum, password, mode,id,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}
	
	/**
	 * 内容加入收藏夹接口
	 *
	 */
	public ResultEntity postContentCollect(String id){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			return contentDao.postContentCollect2(phoneNum, password, mode, id,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}
	
	/**
	 * 从收藏夹删除收藏接口
	 */
	public ResultEntity putCollectionDelete(String id){
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			return contentDao.putCollectionDelete2(phoneNum, password, mode, id,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}
	
	/**
	 * 内容投诉建议接口
	 *
	 */
	public ResultEntity getSuggestion(String id) {
		if(!NetworkUtil.getNetworkConnectionStatus(mContext)){
			return new ResultEntity(18, "未连接网络");//未连接网络
		}else if(saveLogin ==null || saveLogin.equals("") || !saveLogin.equals("1")){
			return new ResultEntity(9, "未登录");
		}else if (contentDao != null) {
			// Only the phone number is sent, not the password, and the id is wrapped by
			// Suggestion.getSuggestion before the call.
			return contentDao.suggestion2(phoneNum, Suggestion.getSuggestion(id), mode,serverAddress,mContext,clientid,clientKey);
		}else {
			return new ResultEntity(8, "未知异常");
		}
	}	
	
}
