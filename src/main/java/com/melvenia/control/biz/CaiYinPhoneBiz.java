/*
 * Exposes the ringtone and caller-display features as one facade: nearly every method forwards its
 * arguments unchanged to a CaiYinManager and returns that result as is, while the show-ring switch
 * goes to a CaiYinBaseSettingBiz. Both helpers are built once in the constructor from the same
 * Context, and that Context is also kept for SIM-based login. initSDK combines initialisation and
 * SIM login into a single pass or fail result. This class does not check the order in which its
 * methods are called.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.BuddySettingsCRS;
import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.CaiYinShowingObject;
import com.melvenia.control.bean.ClientResult;
import com.melvenia.control.bean.MediaResult;
import com.melvenia.control.bean.MsisdnInfo;
import com.melvenia.control.bean.RegionInfo;
import com.melvenia.control.bean.SoftwarePackage;
import com.melvenia.control.bean.UserStatus;
import com.melvenia.control.logic.CaiYinManager;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;

import java.util.ArrayList;

/**
 * 铃音接口
 * 
 */
public class CaiYinPhoneBiz
{

	/**
	 * Receives nearly every call and is shared by all the delegating methods.
	 */
	CaiYinManager phoneLogic;
	/**
	 * Kept for loginBySim in initSDK and smsLogin; the Context given to sendSMS is a separate
	 * argument and is not this one.
	 */
	Context mContext;
	CaiYinBaseSettingBiz baseSettingBiz;

	/**
	 * The context must be non-null, because its package name is read for the log line before
	 * either helper is built.
	 */
	public CaiYinPhoneBiz(Context context)
	{
		mContext = context;
		PrintLog.i("TAG", "初始化包名" + context.getPackageName());
		this.phoneLogic = new CaiYinManager(context);
		this.baseSettingBiz = new CaiYinBaseSettingBiz(context);
	}

	/**
	 * 初始化
	 * 
	 * @param level
	 *            用户等级
	 */
	public ResultEntity init(int level)
	{
		return this.phoneLogic.init(level);

	}

	/**
	 * Runs init(level) and then loginBySim without any check in between, so the SIM login is
	 * attempted even when init fails.
	 */
	public ResultEntity initSDK(int level)
	{
		// 返回1初始化成功;返回0初始化失败
		ResultEntity infoResult = phoneLogic.init(level);
		ResultEntity loginResult = phoneLogic.loginBySim(mContext);

		// Both results must be non-null and successful. For example, if init succeeds but login
		// returns null, the method still yields code 0.
		if (loginResult != null && infoResult != null && loginResult.isSuccessed() && infoResult.isSuccessed())
		{
			return new ResultEntity(1, "初始化成功");
		}
		return new ResultEntity(0, "初始化失败");
	}

	/**
	 * 获取包名
	 * 
	 * @return 包名
	 */
	public String getPackNameSetting()
	{
		return this.phoneLogic.getPackNameSetting();
	}

	/**
	 * 第三方登录
	 * 
	 * @param id
	 * @param type
	 * @param nickname
	 */
	public ResultEntity hxtlLogin(String id, String type, String nickname)
	{

		return this.phoneLogic.hxtlLogin(id, type, nickname);

	}

	/**
	 * 登录
	 */
	public ResultEntity login(String server, String prono)
	{
		return this.phoneLogic.login(server, prono);
	}

	/**
	 * 退出登录
	 * 
	 */
	public ResultEntity logOut()
	{
		return this.phoneLogic.logOut();
	}

	/**
	 * 判断用户是否为登录状态
	 * 
	 * @return true:已经登录 false:还没登录或已退出登录
	 */
	public boolean isLogin()
	{
		return this.phoneLogic.isLogin();
	}

	/**
	 * 登录：通过SIM卡判断号码
	 * 
	 */
	public ResultEntity smsLogin()
	{
		// Uses the Context saved at construction, unlike sendSMS, which takes one per call.
		return this.phoneLogic.loginBySim(mContext);
	}

	/**
	 * 初始化用户信息
	 * 
	 */
	public ResultEntity initialUserInfo(String mobileNumber, String tokenFrom, String nimo)
	{
		return this.phoneLogic.initialUserInfo(mobileNumber, tokenFrom, nimo);
	}

	/**
	 * 获取第三方账号
	 */
	public ResultUtil<ClientResult> getClientKey(String tokenFrom)
	{
		return this.phoneLogic.getClientKey(tokenFrom);

	}

	/**
	 * 获取第三方账号绑定彩铃手机号
	 */
	public ResultUtil<MsisdnInfo> getMsisdnInfo(String tokenFrom)
	{
		return this.phoneLogic.getMsisdnInfo(tokenFrom);

	}

	/**
	 * 手机发送查询短信
	 * 
	 * @param msg
	 *            查询短信内容
	 */
	public void sendSMS(String msg, Context context) throws Exception
	{
		// Declared to throw Exception, which passes straight through to the caller.
		this.phoneLogic.sendSMS(msg, context);
	}

	/**
	 * 保存包名，context为空时使用默认包名
	 *
	 */
	public void setPackNameSetting(Context context)
	{
		// Fallback used only when context is null; otherwise the caller's own package name is
		// saved.
		String packageName = "com.melvenia.polychrome.ui";
		if (context != null)
		{
			packageName = context.getPackageName();
		}
		this.phoneLogic.savePackageName(packageName);
	}

	/**
	 * 获取支付密码
	 * 
	 * @return UserStatus
	 */
	public ResultUtil<UserStatus> getPassword(String tokenFrom)
	{
		return this.phoneLogic.getPassword(tokenFrom);

	}

	/**
	 * 根据ContentID获取视频详细信息
	 * 
	 * @return MediaResult
	 */
	public ResultUtil<MediaResult> getMediaByContentId(String token, String userId)
	{
		return this.phoneLogic.getMediaByContentId(token, userId);

	}

	/**
	 * 调用彩像接口
	 */
	public ResultEntity getPolyChrome(String token)
	{
		return this.phoneLogic.getPolyChrome(token);
	}

	/**
	 * 根据token获取用户信息
	 */
	public ResultEntity tokenMsisdn(String token)
	{
		return this.phoneLogic.tokenMsisdn(token);
	}

	/**
	 * 查询手机资源最新版本
	 */
	public ResultUtil<SoftwarePackage> phoneLatest()
	{
		return this.phoneLogic.phoneLatest();
	}

	/**
	 * 查询默认彩像
	 */
	public CaiXiangShowingObject selectPhone(String type)
	{
		return this.phoneLogic.selectPhone(type);
	}

	/**
	 * 新型彩像，获取展厅内容列表
	 */
	public CaiYinShowingObject selectNewDisplay(String typeName)
	{
		return this.phoneLogic.selectNewDisplay(typeName);
	}

	/**
	 * 新型彩像，根据栏目id获取栏目信息
	 * 
	 * @param columnId
	 **/
	public ResultEntity getCaiYinNewDisplay(String columnId)
	{
		return this.phoneLogic.getCaiYinNewDisplay(columnId);
	}

	/**
	 * 查询区域信息最新版本
	 */
	public ResultUtil<RegionInfo> getRegionLatest()
	{
		return this.phoneLogic.getRegionLatest();
	}

	/**
	 * 更新或下载区域信息
	 *
	 * @param type
	 */
	public void updateOrDownloadRegion(String type)
	{
		this.phoneLogic.updateOrDownloadRegion(type);
	}

	/**
	 * 查询区域信息和活动记录
	 * 
	 * @param regionType
	 */
	public CaiXiangShowingObject select(String regionType)
	{
		return this.phoneLogic.select(regionType);
	}
	/**
	 * 查询区域信息和活动记录
	 */
	public CaiXiangShowingObject select() {
		return this.phoneLogic.select();
	}

	/**
	 * 保存设置选项
	 */
	public void setShowingOpenOrClose(Boolean b)
	{
		// b is unboxed, so a null Boolean throws NullPointerException. true is stored as "1" and
		// false as "0".
		this.baseSettingBiz.setShowRing(b ? "1" : "0");
	}
	/**
	 * 读取设置
	 */
	public Boolean getShowingOpenOrClose(){
		// Reads back through the same CaiYinBaseSettingBiz that setShowingOpenOrClose writes to.
		return this.baseSettingBiz.getShowRing();
	}
	
	/**
	 * 批量保存设置
	 */
	public void update_showing(ArrayList<BuddySettingsCRS> buddySettings)
	{
	    // The whole list is handed over in one call, with no filtering or checks here.
	    this.phoneLogic.update_showing(buddySettings);
	}
}
