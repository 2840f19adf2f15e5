/*
 * Gives callers status results instead of requests when preconditions fail, in front of a shared
 * data manager that fetches and deletes paid, DIY, favourite, showing and setting records. The
 * constructor reads the stored login settings once into fields. Most public methods then check
 * network connectivity, then that the remember-login flag is exactly "1", then that the data
 * manager exists. Only after that do they forward the stored phone number, password, mode, server
 * address, client id and key with their own arguments. A failed guard returns code 18, 9 or 8 with
 * a null payload, and buddysettings copies remote settings into local storage.
 */
package com.melvenia.control.logic;

import android.content.Context;

import com.melvenia.control.bean.BuddySettingsCRSList;
import com.melvenia.control.bean.BuyContentResult;
import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.CaiyinSettingResult;
import com.melvenia.control.bean.ContentIdList;
import com.melvenia.control.bean.ContentResult;
import com.melvenia.control.bean.DIYContentResult;
import com.melvenia.control.bean.MyDIYCRSList;
import com.melvenia.control.bean.MyFavoriteCRSList;
import com.melvenia.control.bean.MyPaidsCRSList;
import com.melvenia.control.bean.ShowingCRS;
import com.melvenia.control.bean.ShowingCRSList;
import com.melvenia.control.biz.CaiYinPhoneBiz;
import com.melvenia.control.dao.CaiYinDataManager;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;

import java.util.ArrayList;

public class CaiYinClient {
	
	/**
	 * 配置数据管理类
	 */
	private CaiYinDataManager dataSource = null;

	/**
	 * Used only as the log tag for the messages printed by buddysettings.
	 */
	private static String TAG="CaiYinSDK";


	/**
	 * 用户管理过登录信息时传递过来的
	 */
	String phoneNum = "";
	/**
	 * Like phoneNum, keeps its empty default when no stored setting exists, and is then passed to
	 * every data-manager call that gets past the login guard.
	 */
	String password = "";

	/**
	 * Starts as "1" and is replaced by the stored mode when a setting exists; every request
	 * forwards it unchanged.
	 */
	String mode = "1";

	/**
	 * 判断是否从本地读取数据信息
	 */
	boolean isLocal = false;

	/**
	 * Default of 3 is kept only when no stored setting exists; otherwise it is parsed from the
	 * stored string in the constructor and forwarded to every remote call.
	 */
	int serverAddress = 3;
	
	/*
	 * 是否记住密码和用户名 1：记住，0：不记住
	 */
	String saveLogin = "0";
	/**
	 * Needed by the connectivity check and by every data-manager and biz call, so a context must
	 * be supplied even for the local-only methods.
	 */
	Context mContext;
	/**
	 * Remains null when no stored setting exists, because only the constructor assigns it, and it
	 * is forwarded as is.
	 */
	String clientid;
	String clientKey;

	/**
	 * All login state is copied here once, so a later change to the stored settings is not seen by
	 * an existing instance; a new client must be built to pick it up.
	 */
	public CaiYinClient(Context context)
	{
		this.mContext = context;
		
		/**
		 * 初始化默认的一些基本信息
		 */
		Setting.initSetting(context);
		
		/**
		 * 初始化取得用户基本信息，
		 * 即判断用户是否已经登录过，并取登录信息
		 */
		dataSource = CaiYinDataManager.getInstance();
		// If no setting is found the defaults stay: saveLogin "0" makes every guarded method
		// report not logged in, and clientid and clientKey stay null.
		CaiXiangSettingManager settingManager = new CaiXiangSettingManager(mContext);
		CaiXiangSetting caiXiangSetting  =  settingManager.getCaiXiangSetting();
		
		if(caiXiangSetting != null)
		{
			phoneNum = caiXiangSetting.getPhone_num();
			password = caiXiangSetting.getPassword();
			clientid = caiXiangSetting.getClientid();
			clientKey = caiXiangSetting.getClientKey();
			saveLogin = caiXiangSetting.getSavelogin();
			mode = caiXiangSetting.getMode();
			// Integer.valueOf throws NumberFormatException when the stored string is null or not a
			// plain integer, which makes the constructor fail; a stored "3" yields 3.
			serverAddress = Integer.valueOf(caiXiangSetting.getServerAddress());
		}
	}
	
	/**
	 * Only the read methods forward isLocal; the delete and write methods ignore it, so it affects
	 * calls made after this one and only those that fetch data.
	 */
	public void setLocal(boolean islocal)
	{
		this.isLocal = islocal;
	}
	
	/**
	 * Connectivity is checked before login, so an offline device gets code 18 even when the user
	 * is not logged in.
	 */
	public ResultUtil<MyPaidsCRSList> getPicturePaids(int startRow, int endRow, String sortField, String sort)
	{

		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<MyPaidsCRSList>(
					18,
					"未连接网络",
					null);
		}else{

			/*
			 * 未登录情况下直接返回
			 */
			if(saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1"))
			{
				
				return new ResultUtil<MyPaidsCRSList>(
						9,
						"未登录",
						null);
			}
			else
			{
				
				if(dataSource!= null)
				{
					// The integer row bounds are passed through unconverted, and the
					// Setting.picture constant is what separates this from getVideoPaids.
					return dataSource.getPaids(
							phoneNum, password,
							startRow, endRow,
							Setting.picture, mode,
							sortField, sort,
							serverAddress,mContext,
							clientid, clientKey,isLocal);
				}
				else
				{
					return new ResultUtil<MyPaidsCRSList>(
							8,
							"未知异常",
							null);
				}
			}
		}

	}
	
	public ResultEntity deletePicturePaidsRepository(ArrayList<String> ids)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(
					18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(
						9,
						"未登录"
				);
			}else {

				if (dataSource != null) {

					// The ids are wrapped by ContentIdList.getRelevanceRequest and sent under the
					// "paids" category.
					return dataSource.deleteMultiple(
							phoneNum, password,
							"paids",
							ContentIdList.getRelevanceRequest(ids),
							mode,
							serverAddress,mContext,
							clientid, clientKey);
				} else {

					return new ResultEntity(
							8,
							"未知异常"
					);
				}
			}
		}
	}
	
	public ResultUtil<MyPaidsCRSList> getVideoPaids(int startRow, int endRow, String sortField, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<MyPaidsCRSList>(
					18,
					"未连接网络",
					null);
		}else{
			/*
			 * 未登录情况下直接返回
			 */
			if(saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1"))
			{
				
				return new ResultUtil<MyPaidsCRSList>(
						9,
						"未登录",
						null);
			}
			else
			{
				
				if(dataSource!= null)
				{
					return dataSource.getPaids(
							phoneNum, password,
							startRow, endRow,
							Setting.video, mode,
							sortField, sort,
							serverAddress,mContext,
							clientid, clientKey,isLocal);
				}
				else
				{
					return new ResultUtil<MyPaidsCRSList>(
							8,
							"未知异常",
							null);
				}
			}
		}

	}
	
	public ResultEntity deleteVideoPaidsRepository(ArrayList<String> ids)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(
					18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(
						9,
						"未登录"
				);
			} else {

				if (dataSource != null) {

					// Sends the same "paids" category as the picture deletion, so this string does
					// not tell the data manager which media type the ids belong to.
					return dataSource.deleteMultiple(
							phoneNum, password,
							"paids",
							ContentIdList.getRelevanceRequest(ids),
							mode,
							serverAddress,mContext,
							clientid, clientKey);
				} else {

					return new ResultEntity(
							8,
							"未知异常"
					);
				}
			}
		}
	}
	
	public ResultUtil<BuyContentResult> getBuySelect(int startRow, int endRow, String sortField, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<BuyContentResult>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<BuyContentResult>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// Unlike the paid-list methods, the bounds are turned into strings by
					// concatenation, so 0 and 20 are sent as "0" and "20".
					return dataSource.getBuySelect2(phoneNum, password, mode, startRow + "", endRow + "", sortField, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<BuyContentResult>(
							8,
							"未知异常",
							null);
				}
			}
		}

	}
	
	public ResultEntity putBuyDelete(ArrayList<String> arrayList)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(
					18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(
						9,
						"未登录"
				);
			} else {

				if (dataSource != null) {

					// The raw id list is passed straight through here, without the
					// getRelevanceRequest wrapping that deleteMultiple callers use.
					return dataSource.putBuyDelete2(phoneNum, password, mode, arrayList, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(
							8,
							"未知异常"
					);
				}
			}
		}
	}
	
	/*
	 * 彩云中上传下载DIY图片
	 */
	public ResultUtil<MyDIYCRSList> getUpDIYPicCaiYin(int startRow, int endRow, String sortField, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<MyDIYCRSList>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<MyDIYCRSList>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// No media-type constant is passed, unlike getPicturePaids and
					// getPictureFavorite.
					return dataSource.getDiy(phoneNum, password, startRow, endRow, mode, sortField, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<MyDIYCRSList>(
							8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public ResultEntity deleteUpDiyPicCaiYin(ArrayList<String> ids)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(9,
						"未登录"
				);
			} else {

				if (dataSource != null) {

					// Uses the shared deleteMultiple path with the "diy" category, mirroring the
					// paid and favourite deletions.
					return dataSource.deleteMultiple(phoneNum, password, "diy", ContentIdList.getRelevanceRequest(ids), mode, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(8,
							"未知异常"
					);
				}
			}
		}
	}
	
	public ResultUtil<MyDIYCRSList> getUpDIYVideoCaiYin(int startRow, int endRow, String sortField, String sort)
	{
		// Performs no guard and no request, so callers receive null rather than a ResultUtil.
		return null;
	}
	
	public ResultEntity deleteUpDiyVideoCaiYin(ArrayList<String> ids)
	{
		// Returns null instead of a ResultEntity, so a caller that reads the code must test for
		// null first.
		return null;
	}
	
	/**
	 * 获取DIY内容
	 */
	public ResultUtil<DIYContentResult> getContentDiySelect(String startRow, String endRow, String callNumber, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<DIYContentResult>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<DIYContentResult>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// startRow and endRow are already strings here and are forwarded without
					// parsing, so no range check happens in this class.
					return dataSource.getContentDiySelect2(phoneNum, password, mode, startRow, endRow, callNumber, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<DIYContentResult>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	/**
	 * 删除队列处理
	 */
	public ResultEntity putContentDIYDelete(ArrayList<String> arrayList)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(9,
						"未登录"
				);
			} else {

				if (dataSource != null) {

					// Takes the plain id list, with no getRelevanceRequest wrapping.
					return dataSource.putContentDiyDelete(phoneNum, password, mode, arrayList, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(8,
							"未知异常"
					);
				}
			}
		}
	}
	

	/**
	 * @param calledID 被叫号码
	 * @param flag 为"1"时按被叫号码在设置列表中查找，否则从全部设置中取
	 */
	public ResultUtil<ShowingCRS> getOwnerRichScrnThumCacheForSb(String calledID, String flag)
	{
		ResultUtil<ShowingCRSList> showingCRSList;
		ResultUtil<ShowingCRS> showingCRS;

		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<ShowingCRS>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<ShowingCRS>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {
					// flag is compared by calling equals on it, so a null flag throws
					// NullPointerException; any non-null value other than "1" takes the
					// all-settings branch.
					if (flag.equals("1")) {
						if (calledID != null && !calledID.equals("")) {
							// The nested call re-checks network and login and fetches rows "0" to
							// "10000" with type "1". Whatever it returns, including a failure
							// result, is handed to findShowingCrsByMsisdn to pick the entry for
							// calledID.
							showingCRSList = getSettingToOtherShow("0", "10000");
							showingCRS = dataSource.findShowingCrsByMsisdn(showingCRSList, calledID);
						} else {
							// A null or empty called number gets code 16 without any request being
							// made.
							showingCRS = new ResultUtil<ShowingCRS>(16,
									"查询常用联系人设置信息，手机号不能为空",
									null);
						}
					} else {
						// Fetches the same range with type "3" and lets the data manager pick the
						// first showing entry from it.
						showingCRSList = getAllSettingToOtherShow("0", "10000");
						showingCRS = dataSource.getFirstShowingCrs(showingCRSList);
					}
					return showingCRS;
				} else {

					return new ResultUtil<ShowingCRS>(
							8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public	ResultUtil<ShowingCRSList> getSettingToOtherShow(String start, String range)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<ShowingCRSList>(18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<ShowingCRSList>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {
					// Fixed arguments "2" and "1" are passed before the range;
					// getAllSettingToOtherShow differs only by sending "3" in that second
					// position.
					return dataSource.getShow2(phoneNum, "2", "1", start, range, password, mode, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<ShowingCRSList>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public ResultUtil<ShowingCRSList> getAllSettingToOtherShow(String start, String range)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<ShowingCRSList>(18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<ShowingCRSList>(9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// The "3" in the second fixed position is the only difference from the
					// two-argument getSettingToOtherShow.
					return dataSource.getShow2(phoneNum, "2", "3", start, range, password, mode, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<ShowingCRSList>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public	ResultUtil<CaiyinSettingResult> getSettingMomentSelect(String startRow, String endRow, String callNumber, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<CaiyinSettingResult>(18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<CaiyinSettingResult>(9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {
					// The four caller strings travel unchanged alongside the stored credentials.
					return dataSource.getSettingMomentSelect2(phoneNum, password, mode, startRow, endRow, callNumber, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<CaiyinSettingResult>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	/**
	 * 用户设置的彩象
	 */
	public ResultUtil<CaiyinSettingResult> getUserSetting(String start, String range, String callNumber)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<CaiyinSettingResult>(18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<CaiyinSettingResult>(9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// Always sends "0" and "10000" in the fixed positions and passes the caller's
					// start, range and callNumber in later argument slots.
					return dataSource.getUserSetting2(phoneNum, password, mode, "0", "10000", serverAddress,mContext, clientid, clientKey, start, range, callNumber, isLocal);
				} else {

					return new ResultUtil<CaiyinSettingResult>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	/**
	 * 已设置彩象：全部刷新
	 */
	public	ResultUtil<CaiyinSettingResult> getSettingAllSelect(String startRow, String endRow, String callNumber, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<CaiyinSettingResult>(18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<CaiyinSettingResult>(9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {
					// Same argument order as getSettingMomentSelect but goes to a different
					// data-manager method.
					return dataSource.getSettingAllSelect2(phoneNum, password, mode, startRow, endRow, callNumber, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<CaiyinSettingResult>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public	ResultUtil<CaiyinSettingResult> getFriendSettingSelect(String startRow, String endRow, String callNumber, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<CaiyinSettingResult>(18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<CaiyinSettingResult>(9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {
					// Forwards the same argument order as the other setting selects to the
					// friend-setting query.
					return dataSource.getFriendSetting(phoneNum, password, mode, startRow, endRow, callNumber, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<CaiyinSettingResult>(8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public	ResultEntity postGoodReview(String caiyinShowId, String type)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(9,
						"未登录");
			} else {

				// This branch calls the data manager directly, without the dataSource null test
				// the other remote methods make before their calls.
				return dataSource.postSettingMoment(phoneNum, password, mode, caiyinShowId, type, serverAddress, mContext, clientid, clientKey);
			}
		}
	}

	public	ResultEntity putContentSettingAllDelete(ArrayList<String> arrayList)
	{

		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(9,
						"未登录"
				);
			} else {

				if (dataSource != null) {
					// Sends the whole id list in one call; putContentSettingMomentDelete uses a
					// separate item-level data-manager method with the same arguments.
					return dataSource.deleteSettingMoments(phoneNum, password, mode, arrayList, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(8,
							"未知异常"
					);
				}
			}
		}
	}
	
	/**
	 * 删除队列处理
	 */
	public	ResultEntity putContentSettingMomentDelete(ArrayList<String> arrayList)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(9,
						"未登录"
				);
			} else {

				if (dataSource != null) {
					// Same parameters as putContentSettingAllDelete, routed to
					// deleteSettingMomentItems instead.
					return dataSource.deleteSettingMomentItems(phoneNum, password, mode, arrayList, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(8,
							"未知异常"
					);
				}
			}
		}
	}
	
	public ResultUtil<ContentResult> getCollectionSelect(String startRow, String endRow, String callnumber, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<ContentResult>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<ContentResult>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {
					// The caller's string bounds and call number are forwarded unchanged.
					return dataSource.getCollectionSelect2(phoneNum, password, mode, startRow, endRow, callnumber, sort, serverAddress,mContext, clientid, clientKey, isLocal);
				} else {

					return new ResultUtil<ContentResult>(
							8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public ResultEntity putCollectionDelete(ArrayList<String> arrayList)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(
					18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(
						9,
						"未登录"
				);
			} else {

				if (dataSource != null) {
					// Takes the raw id list, whereas deleteCollectionCaiYin wraps ids with
					// getRelevanceRequest and uses the "favorite" category.
					return dataSource.deleteCollection(phoneNum, password, mode, arrayList, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(
							8,
							"未知异常"
					);
				}
			}
		}
	}
	
	/**
	 * 获取收藏的图片
	 */
	public ResultUtil<MyFavoriteCRSList> getPictureFavorite(int startRow, int endRow, String sortField, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<MyFavoriteCRSList>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<MyFavoriteCRSList>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// Shares getFavorite with getVideoFavorite; only the Setting.picture constant
					// differs.
					return dataSource.getFavorite(phoneNum, password,
							startRow, endRow,
							Setting.picture, mode,
							sortField, sort,
							serverAddress,mContext,
							clientid, clientKey,isLocal);
				} else {

					return new ResultUtil<MyFavoriteCRSList>(
							8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	/**
	 * 获取收藏的视频
	 */
	public	ResultUtil<MyFavoriteCRSList> getVideoFavorite(int startRow, int endRow, String sortField, String sort)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultUtil<MyFavoriteCRSList>(
					18,
					"未连接网络",
					null);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultUtil<MyFavoriteCRSList>(
						9,
						"未登录",
						null);
			} else {

				if (dataSource != null) {

					// Identical to getPictureFavorite except for the Setting.video constant.
					return dataSource.getFavorite(phoneNum, password,
							startRow, endRow,
							Setting.video, mode,
							sortField, sort,
							serverAddress,mContext,
							clientid, clientKey,isLocal);
				} else {

					return new ResultUtil<MyFavoriteCRSList>(
							8,
							"未知异常",
							null);
				}
			}
		}
	}
	
	public ResultEntity deleteCollectionCaiYin(ArrayList<String> ids)
	{
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			//未连接网络
			return new ResultEntity(
					18,
					"未连接网络"
			);
		}else {

			/*
			 * 未登录情况下直接返回
			 */
			if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

				return new ResultEntity(
						9,
						"未登录"
				);
			} else {

				if (dataSource != null) {
					// Deletes through the shared deleteMultiple path under the "favorite"
					// category.
					return dataSource.deleteMultiple(phoneNum, password, "favorite", ContentIdList.getRelevanceRequest(ids), mode, serverAddress,mContext, clientid, clientKey);
				} else {

					return new ResultEntity(
							8,
							"未知异常"
					);
				}
			}
		}
	}
	
	/**
	 * 分别显示该用户已经给设置了彩象的个数范围
	 */
	public	ResultUtil<ShowingCRSList> getSettingToOtherShow(String start, String range, String type)
	{
		/*
		 * 未登录情况下直接返回
		 */
		if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {

			return new ResultUtil<ShowingCRSList>(9,
					"未快速登录",
					null);
		} else {

			if (dataSource != null) {
				// The caller chooses the type in the second fixed position; the two-argument
				// overloads hard-code "1" or "3" there.
				return dataSource.getShow2(phoneNum, "2", type, start, range, password, mode, serverAddress,mContext, clientid, clientKey, isLocal);
			} else {

				return new ResultUtil<ShowingCRSList>(8,
						"未知异常",
						null);
			}
		}
	}

	/**
	 * 对某好友设置彩象取消
	 */
	public	ResultEntity delSettingToOtherShow(ShowingCRS showingCRS, String type)
	{
		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1"))
		{
			return new ResultEntity(
					9,
					"未快速登录");

		}
		else
		{
			if(dataSource != null)
			{
				// The whole ShowingCRS object is passed together with the fixed "2" and the
				// caller's type.
				return dataSource.deleteShow(phoneNum, password, showingCRS, "2", type, mode, serverAddress,mContext, clientid, clientKey);
			}
			else
			{
				return new ResultEntity(8,
						"未知异常");
			}
		}
	}
	
	
	/**
	 * 返回本地库中的彩象设置的记录
	 */
	public ArrayList<CaiXiangShowingObject> getLocalAllSinceShow( )
	{
		// Starts as an empty list so the not-logged-in path returns a non-null, empty result
		// rather than null.
		ArrayList<CaiXiangShowingObject> caiXiangShowings = new ArrayList<CaiXiangShowingObject>();

		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1"))
		{
			return caiXiangShowings;
		}
		else
		{
			// Replaces the empty list with whatever the data manager returns for this phone
			// number; no connectivity check is made.
			caiXiangShowings = dataSource.getCaiXiangShowings(mContext,phoneNum);
		}
		return caiXiangShowings;
	}
	
	public ArrayList<CaiXiangShowingObject> getLocalPersonSinceShow( )
	{
		ArrayList<CaiXiangShowingObject> caiXiangShowings = new ArrayList<CaiXiangShowingObject>();

		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1"))
		{
			return caiXiangShowings;
		}
		else
		{
			// Same pattern as getLocalAllSinceShow, but reads the per-call-number records.
			caiXiangShowings = dataSource.getCallNumberShowings(mContext,phoneNum);
		}
		return caiXiangShowings;
	}
	
	public ArrayList<CaiXiangShowingObject> getLocalGroupSinceShow( )
	{
		ArrayList<CaiXiangShowingObject> caiXiangShowings = new ArrayList<CaiXiangShowingObject>();

		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1"))
		{
			return caiXiangShowings;
		}
		else
		{
			// Same pattern again, reading the group records for the stored phone number.
			caiXiangShowings = dataSource.getGroupShowings(mContext,phoneNum);
		}
		return caiXiangShowings;
	}

	public Boolean delLocalAllSinceShow(String messageID)
	{
		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1"))
		{
			// Autoboxed to Boolean.FALSE, so a not-logged-in caller cannot tell this apart from a
			// failed delete.
			return false;
		}
		else
		{
			// The result of the local delete for this phone number and message id is returned
			// directly.
			return dataSource.deleteCaiXiangShowing(mContext,phoneNum,messageID);
		}
	}
	
	public Boolean delLocalPersonSinceShow(String messageID)
	{
		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1"))
		{
			return false;
		}
		else
		{
			// Removes only the per-call-number record matching messageID.
			return dataSource.deleteCallNumberShowing(mContext,phoneNum,messageID);
		}
	}
	
	public Boolean delLocalGroupSinceShow(String messageID)
	{
		/*
		 * 未登录情况下直接返回
		 */
		if(saveLogin == null || saveLogin.equals("")
				|| !saveLogin.equals("1"))
		{
			return false;
		}
		else
		{
			// Removes only the group record matching messageID.
			return dataSource.deleteGroupShowing(mContext,phoneNum,messageID);
		}
	}

	/**
	 * Offline it returns code 18. Not logged in, failed fetches and thrown exceptions all return
	 * code 0, unlike the other methods, which report not logged in with code 9. Success returns
	 * code 1.
	 */
	public ResultEntity buddysettings() {
		// Every branch below, including the catch, assigns a ResultEntity to this before it is
		// returned.
		ResultEntity resultEntity= null;
		if (!NetworkUtil.getNetworkConnectionStatus(mContext)) {
			resultEntity = new ResultEntity(18,
					"未连接网络"
			);
		} else {

			try {
				if (saveLogin == null || saveLogin.equals("") || !saveLogin.equals("1")) {
					resultEntity = new ResultEntity(0, "请登录之后继续操作");
				} else {
					// Requests rows 0 to 10000 in one call, so any entries beyond that window are
					// not fetched.
					ResultUtil<BuddySettingsCRSList> resultUtil = dataSource.getBuddySettings(phoneNum, password, 0, 10000, mode, serverAddress, mContext, clientid, clientKey);
					// A null result and an unsuccessful result are treated the same and reported
					// as a failed update.
					if (resultUtil != null && resultUtil.isSuccessed()) {
						PrintLog.v(TAG, "更新成功");
						BuddySettingsCRSList buddySettingsCRSList = resultUtil.getAttachObj();
						// Local storage is written only when the list has entries; an empty but
						// successful reply skips the write yet still returns code 1.
						if (buddySettingsCRSList != null && buddySettingsCRSList.getBuddySettingsCRSList() != null && buddySettingsCRSList.getBuddySettingsCRSList().size() > 0) {
							PrintLog.v(TAG, "更新成功,更新条数为:" + buddySettingsCRSList.getBuddySettingsCRSList().size());
							// A fresh CaiYinPhoneBiz is built for each call, and any exception it
							// throws is caught below and turned into code 0.
							new CaiYinPhoneBiz(mContext).update_showing(buddySettingsCRSList.getBuddySettingsCRSList());
						}
						resultEntity = new ResultEntity(1, "更新成功");
						PrintLog.v(TAG, "更新成功");
					} else {
						resultEntity = new ResultEntity(0,
								"更新失败");
						PrintLog.v(TAG, "更新失败");
					}
				}
			} catch (Exception e) {
				// Catching Exception also covers a null dataSource, which is dereferenced above
				// without a check, so the method always returns a result instead of throwing.
				resultEntity = new ResultEntity(0,
						"更新失败");
				PrintLog.v(TAG, "更新失败:" + e.getMessage());
			}
		}


		return resultEntity;

	}

	
}
