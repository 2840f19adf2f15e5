/*
 * Runs the personal enhanced caller display from the client side: it sets the default file size,
 * looks up a number's display from local storage, downloads updates, clears caches, refreshes
 * region data, saves the local number, and submits favourites and authentication tokens. Results
 * come back as ResultEntity or ResultUtil, where code 1 means success and code 0 means failure.
 * When there is no network, favourites and tokens are written under FileUtil keys. syncPendingData
 * later reads them back, replays them through favoriteEnhancedScreen and unifiedAuth, and rewrites
 * what it stored.
 */
package com.melvenia.rcs.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melvenia.control.bean.CaiYinShowingObject;
import com.melvenia.control.bean.RegionInfo;
import com.melvenia.control.biz.CaiYinBaseSettingBiz;
import com.melvenia.control.biz.CaiYinDetailInfoBiz;
import com.melvenia.control.biz.CaiYinPhoneBiz;
import com.melvenia.control.database.DBHelper;
import com.melvenia.control.database.SettingDBHelper;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.DataCleanManager;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.file.FileManager;
import com.melvenia.control.util.file.FileUtil;
import com.melvenia.control.util.mobile.CallNumberHandleUtils;
import com.melvenia.rcs.bean.RcsMessageInfo;

import java.io.File;

/**
 * 个人增强屏显客户端接口业务处理类
 * 
 */

public final class RichScreenPersonBiz {
	/**
	 * unifiedAuth stores the token under this key while offline. syncPendingData reads it back and
	 * resets it to "" after one replay attempt.
	 */
	static String ssoTokenKey = "ssoLoginToken"; // 待上传的终端用户信息的token值键值名称
	/**
	 * The stored value is one flat comma list of type,id pairs. For example, two offline
	 * favourites give "0,123,2,456", which syncPendingData splits and reads two elements at a
	 * time.
	 */
	static String collectInfoKey = "collectInfo"; // 待上传的收藏信息("type,resid,type,resid,...","type":"0"(图片)/"1"(动画)/"2"(视频),"resid":资源ID)键值名称

	Context context;
	CaiYinBaseSettingBiz settingBiz = null;
	
	/**
	 * The constructor applies this value to settingBiz, and clearCache applies it again after
	 * wiping, so the server setting survives a cache clear.
	 */
	String serverAddress =  "4";

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            Android应用上下文
	 */

	public RichScreenPersonBiz(Context context) {
		this.context = context;
		settingBiz = new CaiYinBaseSettingBiz(context);
		settingBiz.setServerAddress(serverAddress);
		new CaiYinPhoneBiz(context).init(2);
	}

	/**
	 * 初始化,指定默认增强屏显文件大小(单位M),最低为5M
	 * 
	 * @return 初始化结果
	 */
	public static ResultEntity initFileSize(int filesize) {
		ResultEntity data = null;

		// 判断filesize是否符合要求,最低大小为5M
		if (filesize < 5) {
			data = new ResultEntity(0, "初始化失败,初始化文件大小不能够小于5M");
			return data;
		}

		// The size is converted from megabytes to bytes before saving, so the minimum of 5 is
		// stored as 5 * 1024 * 1024 = 5242880.
		filesize = filesize * 1024 * 1024;

		try {
			FileUtil.saveData("DefaultFileSize", filesize);
			data = new ResultEntity(1, "初始化成功");
		} catch (ControlException e) {
			data = new ResultEntity(0, "初始化失败");
		}
		return data;
	}

	/**
	 * 查询增强屏显,从本地显示,本地无资源时使用默认模板
	 * 
	 * @param misidn
	 *            电话号码
	 * @return 查询结果
	 */
	public final ResultUtil<RcsMessageInfo> queryEnhancedScreen(String misidn,
			String receive_udp_receivenum) {
		ResultUtil<RcsMessageInfo> data = null;

		try {

			RcsMessageInfo item = new RcsMessageInfo();

			// 查询数据库
			CaiYinShowingObject info = new CaiYinPhoneBiz(context)
					.selectNewDisplay(misidn);

			// The default template is used when there is no stored record or the record's url is
			// null or empty.
			if (info == null
					|| (info != null && (info.getUrl() == null || info.getUrl()
							.equals("")))) {

				// 使用默认模板
				item.setSourceType("0");
				item.setLocalSourceUrl(CallNumberHandleUtils
						.getDefaultShowUrl(context));

			} else {
				// The stored url is mapped to a local path. The exists check covers records whose
				// resource file is not on the device, and those also fall back to the default
				// template.
				String resFileUrl = Setting.getLocalHighPath(info.getUrl());

				File resFile = new File(resFileUrl);

				// 判断文件是否存在
				if (!resFile.exists()) {

					item.setSourceType("0");
					item.setLocalSourceUrl(CallNumberHandleUtils
							.getDefaultShowUrl(context));

				} else {
					item.setSourceType(Setting.getSourceType(info.getUrl()));
					item.setLocalSourceUrl(resFileUrl);
				}
			}

			// cid and greeting come from any record found, even when the default template was
			// chosen because the url or file was missing.
			if (info != null) {
				item.setCid(info.getCid());
				item.setGreeting(info.getGreeting());
			}
			item.setMissdn(misidn);

			item.setMissdnAddress(CallNumberHandleUtils.getNumberType(context,
					misidn));

			// The message is prefixed with receive_udp_receivenum exactly as given. Through string
			// concatenation, a null value becomes the text "null".
			data = new ResultUtil<RcsMessageInfo>(1, receive_udp_receivenum
					+ "查询增强屏显成功", item);
		} catch (Exception e) {
			data = new ResultUtil<RcsMessageInfo>(0, receive_udp_receivenum
					+ "查询增强屏显失败", null);
		}
		return data;
	}

	/**
	 * 更新/下载增强屏显
	 * 
	 * @param misidn
	 *            电话号码
	 * @return 更新/下载结果
	 */
	public final ResultEntity updateEnhancedScreen(String misidn) {
		ResultEntity data = null;

		try {
			
			// When offline, the method returns code 0 without creating a CaiYinPhoneBiz or
			// attempting any request.
			boolean isONWork=NetworkUtil.getNetworkConnectionStatus(context);
			
			if(isONWork){
				CaiYinPhoneBiz biz = new CaiYinPhoneBiz(context);
				data = biz.getCaiYinNewDisplay(misidn);
				
			}else{
				data = new ResultEntity(0,"当前没有联网,无法更新/下载增强屏显。");
			}

			
		} catch (Exception e) {
			data = new ResultEntity(0, "更新/下载增强屏显失败!");
		}

		return data;

	}

	/**
	 * 清除缓存
	 * 
	 * @return 清除结果
	 */
	public final ResultEntity clearCache() {
		ResultEntity data = null;

		try {
			
			// 清除 caixiang_setting.db 数据库
			PrintLog.i("RichScrnPersonBiz","清除缓存：caixiang_setting.db状态" + DBHelper.getInstance(context).clearDBHelper());
			// 清除 caixiang.db 数据库
			PrintLog.i("RichScrnPersonBiz","清除缓存：caixiang.db状态"+ SettingDBHelper.getInstance(context).clearSettingDBHelper());
			// 清除 SharedPreference
			DataCleanManager.cleanSharedPreference(context);
			// 清除缓存目录
			Boolean isSuccess = FileManager.cleanDirectory(FileManager
					.getCachePath());
			PrintLog.i("RichScrnPersonBiz","清除缓存："+FileManager.getCachePath()+"状态"+isSuccess);
			// 清除下载图片目录
			isSuccess = FileManager.cleanDirectory(FileManager.getDownLoadImagePath());
			PrintLog.i("RichScrnPersonBiz","清除缓存："+FileManager.getDownLoadImagePath()+"状态"+isSuccess);
			
			// 重置服务器地址
			settingBiz.setServerAddress(serverAddress);
			
			data = new ResultEntity(1, "清除缓存成功!");

		} catch (Exception e) {
			data = new ResultEntity(0, "清除缓存失败!");
		}
		return data;

	}

	/**
	 * 下载归属地数据文件
	 * 
	 * @return 下载/更新结果
	 */
	public final ResultEntity updateRegionData() {
		ResultEntity data = null;

		try {
			
			boolean isONWork=NetworkUtil.getNetworkConnectionStatus(context);
			
			if(isONWork){
				CaiYinPhoneBiz biz = new CaiYinPhoneBiz(context);

				// 获取最新归属地信息
				ResultUtil<RegionInfo> result = biz.getRegionLatest();

				if (result != null && result.isSuccessed()) {
					RegionInfo info = result.getAttachObj();

					if (info != null) {

						SharedPreferences pre = PreferenceManager
								.getDefaultSharedPreferences(context);
						// "ruleversion" holds the last saved region data version. It reads as
						// "1.0.0" when nothing has been saved yet.
						String oldversion = pre
								.getString("ruleversion", "1.0.0");

						// When the server version matches the saved one, no download starts, yet
						// the method still returns code 1.
						if (info.getVersion() != null
								&& info.getVersion().equals(oldversion)) {
							data = new ResultEntity(1,
									"正在访问彩印业务平台，开始下载/更新归属地!");

						} else {

							// The new version is saved only after the download call has been made
							// with a URL.
							if (info.getUrl() != null
									&& !info.getUrl().equals("")) {
								// data is set before the download call. If updateOrDownloadRegion
								// throws, the outer catch replaces it with a failure, and the
								// version is not saved, so the next call tries again.
								data = new ResultEntity(1,
										"正在访问彩印业务平台，开始下载/更新归属地!");
								biz.updateOrDownloadRegion(info.getUrl());
								if (info.getVersion() != null
										&& !info.getVersion().equals("")) {
									// 保存最新版本号
									pre.edit().putString("ruleversion", info.getVersion())
											.commit();
								}
							} else {
								// The version is left unchanged here, so a later call with a valid
								// url will still download.
								data = new ResultEntity(
										0,
										"下载/更新归属地数据失败,由于归属地数据连接不存在!");
							}
						}

					} else {
						// A successful response without a RegionInfo is also reported as code 1.
						data = new ResultEntity(1,
								"正在访问彩印业务平台，开始下载/更新归属地!");
					}
				} else {
					// This branch covers both a null result and a result that is not successful.
					data = new ResultEntity(0,
							"请求超时异常,无法更新归属地数据!");
				}
				
			}else{
				data = new ResultEntity(0, "当前没有联网,无法更新归属地数据!");
			}
			
		} catch (Exception e) {
			data = new ResultEntity(0,
					"下载/更新归属地数据过程异常!");
		}

		return data;

	}

	/**
	 * 保存本机号码
	 * 
	 * @param msidn
	 *            本机号码
	 * @return 保存结果
	 */
	public final ResultEntity savePhoneNumber(String msidn) {
		ResultEntity data = null;

		try {

			// A new settings object is created on each call rather than reusing the settingBiz
			// field.
			CaiYinBaseSettingBiz biz = new CaiYinBaseSettingBiz(context);

			biz.setPhone_num(msidn);

			data = new ResultEntity(1, "保存本机号码成功!");

		} catch (Exception e) {
			data = new ResultEntity(0, "保存本机号码失败" + e.toString());
		}

		return data;

	}

	/**
	 * 收藏当前增强屏显
	 * 
	 * @param type
	 *            资源类型,"0"(图片)/"1"(动画)/"2"(视频)
	 * @param resourceid
	 *            资源ID
	 * @return 收藏结果
	 */
	public final ResultEntity favoriteEnhancedScreen(String type,
			String resourceid) {
		ResultEntity data = null;

		try {
			
			boolean isONWork=NetworkUtil.getNetworkConnectionStatus(context);
			
			if(isONWork){ // 有网情况,直接访问后台接口
				
				CaiYinDetailInfoBiz biz = new CaiYinDetailInfoBiz(context);
				
				// Types "0" and "1" both go to the picture favourite call, and "2" goes to the
				// video call. The second argument "0.0" is passed through as is.
				if (type != null && !type.equals("")
						&& (type.equals("0") || type.equals("1")) 
						&& resourceid != null && !resourceid.equals("")) {
					// 图片收藏
					data = biz.postPicFavoriteRepository(resourceid,
							"0.0");
				} else if (type != null && !type.equals("") && type.equals("2") 
						&& resourceid != null && !resourceid.equals("")) {
					// 视频收藏
					data = biz
							.postVedioFavoriteRepository(resourceid,"0.0");
				} else if (type != null && !type.equals("") 
						&& resourceid != null && !resourceid.equals("")) {
					// This is reached only for a non-empty id with a non-empty type other than
					// "0", "1" or "2".
					data = new ResultEntity(0, "收藏增强屏显失败,该增强屏显资源类型不存在!");
				} else {
					data = new ResultEntity(0, "收藏增强屏显失败,该增强屏显资源类型或ID不能为空!");
				}
				
			}else{ // 无网情况
				
				// Offline requests pass the same type and id checks before being queued, so
				// invalid pairs never reach storage.
				if(type != null
						&& !type.equals("")
						&& (type.equals("0") || type.equals("1") || type
								.equals("2")) && resourceid != null && !resourceid.equals("")){
				
						// 保存至本地,待联网后提交
						try {
							String collectInfo = FileUtil
									.loadData(collectInfoKey);
	
							// A stored literal "null" is treated like an empty list, so the new
							// pair starts a fresh list.
							if (collectInfo != null && !collectInfo.equals("")
									&& !collectInfo.equals("null")) {
								// The pair is appended after a comma. For example, "0,123" plus
								// type "2" and id "456" gives "0,123,2,456". An id containing a
								// comma would shift the pairing when it is read back.
								collectInfo += "," + type
										+ "," + resourceid;
							} else {
								collectInfo = type
										+ "," + resourceid;
							}
	
							// The inner catch swallows load and save failures, so the caller still
							// receives the accepted message.
							FileUtil.saveData(collectInfoKey, collectInfo);
						} catch (Exception e) {
						}
				
					// A queued request returns code 0 even though it was accepted. syncPendingData
					// submits it once the network is back.
					data = new ResultEntity(0, "正在访问彩印业务平台,收藏请求已受理,受理情况请进入增强屏显查看!");
					
				}else if(type != null
						&& !type.equals("")
						&& resourceid != null && !resourceid.equals("")){
					data = new ResultEntity(0, "收藏增强屏显失败,该增强屏显资源类型不存在!");
				}else{
					data = new ResultEntity(0, "收藏增强屏显失败,该增强屏显资源类型或ID不能为空!");
				}
				
			}
			
			
		} catch (Exception e) {
			data = new ResultEntity(0, "收藏增强屏显过程异常!");
		}

		return data;

	}

	/**
	 * 统一认证
	 * 
	 * @param token
	 *            认证token
	 * @return 认证结果
	 */
	public final ResultEntity unifiedAuth(String token) {
		ResultEntity data = null;

		// There is no try block in this method, so an exception from the network check or
		// tokenMsisdn reaches the caller.
		boolean isONWork=NetworkUtil.getNetworkConnectionStatus(context);
		
		if(isONWork){
			
			 CaiYinPhoneBiz biz = new CaiYinPhoneBiz(context);
			 
			 data =biz.tokenMsisdn(token);
			
		}else{
			
			 // 保存token
			try {
				// A failure to save is ignored, and the caller gets the same offline message
				// either way.
				FileUtil.saveData(ssoTokenKey, token);
			} catch (Exception e) {
			}
			 
			data = new ResultEntity(0, "当前没有联网,验证终端用户信息已受理。");
		    
		}

		return data;
	}

	/**
	 * 无网情况下的,网络切换数据恢复
	 * 
	 * @return 切换结果
	 */
	public final ResultEntity syncPendingData() {
	
		
		boolean isONWork=NetworkUtil.getNetworkConnectionStatus(context);
		
		// Queued data is replayed only when the network is up. When offline, the method only logs
		// and leaves storage untouched.
		if(isONWork){
			
			// 统一认证未提交到服务器
			try {
				String token = FileUtil.loadData(ssoTokenKey);
				
				if (token != null && !token.equals("") && !token.equals("null")) {
					// Because the network is up, unifiedAuth takes its online path. The stored
					// token is then cleared whatever the outcome, so a failed token is not
					// retried.
					ResultEntity result = this.unifiedAuth(token);
					
					if(result!=null&&result.isSuccessed()){
						PrintLog.i("RichScrnPersonBiz", "统一认证成功");
					}else{
						PrintLog.i("RichScrnPersonBiz", "统一认证失败");
					}
					
					// 清空缓存
					FileUtil.saveData(ssoTokenKey, "");
				}
				
			} catch (ControlException e) {
			}
			
			// 收藏未提交服务器
			try {

				String collectInfo = FileUtil.loadData(collectInfoKey);
				
                if(collectInfo != null && !collectInfo.equals("") && !collectInfo.equals("null")){
                	String[] collectInfoGroup = collectInfo.split(",");
                	// Integer division drops an unpaired trailing element. For example, five
                	// elements give two pairs, and the fifth is ignored.
                	int count_collect=collectInfoGroup.length/2;
                	
                	if(count_collect>0){
                		ResultEntity result = null;
                		String failedInfo = "";
                		
                		for (int count = 0; count < count_collect; count++) {
                			// favoriteEnhancedScreen checks the network itself. If the connection
                			// drops mid-loop, it takes the offline branch and appends the pair to
                			// storage again. That pair is also added to failedInfo, and the save
                			// below then overwrites storage with failedInfo.
                			result = this.favoriteEnhancedScreen(
                					collectInfoGroup[0 + count * 2],
									collectInfoGroup[1 + count * 2]);
                			if (result == null || !result.isSuccessed()) {
                				failedInfo += (failedInfo.equals("") ? "" : ",")
                						+ collectInfoGroup[0 + count * 2] + ","
                						+ collectInfoGroup[1 + count * 2];
                			}
						}
                		
                		// This log reflects only the last pair's result, not the whole batch.
                		if(result!=null&&result.isSuccessed()){
    						PrintLog.i("RichScrnPersonBiz", "收藏成功");
    					}else{
    						PrintLog.i("RichScrnPersonBiz", "收藏失败");
    					}
                		
                		// 保留未成功的收藏
                		FileUtil.saveData(collectInfoKey, failedInfo);
                		
                	}
                }

			} catch (ControlException e) {
			}
			
			
		}else{
			PrintLog.i("RichScrnPersonBiz", "当前无网络");
		}
		
		// The method returns code 1 whether it is offline or any replay failed. Outcomes appear
		// only in the logs and in what is left in storage.
		return new ResultEntity(1, "切换网络状态成功。");
	}
}
