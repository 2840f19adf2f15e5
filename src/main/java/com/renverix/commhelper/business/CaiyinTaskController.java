/*
 * Runs each content request (category, topic and profile queries, paid, favorite and DIY listings,
 * deletions, favorites, login, purchase and settings) on a background scheduler and reports the
 * result through a Handler. Each public submit method packs its arguments into a CaiyinInfo with a
 * numeric type code and passes it to submitTask. submitTask may show the loading dialog, then
 * posts a CaiyinTaskRunnable. The runnable switches on the type, calls the matching private
 * helper, and sends a Message whose what is the type and whose obj is the helper's list, Boolean
 * or null. release() drops the handler and stops the scheduler, after which finished tasks send
 * nothing.
 */
package com.renverix.commhelper.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CRSProfileList;
import com.melvenia.control.bean.CaiyinSettingResource;
import com.melvenia.control.bean.CaiyinSettingResult;
import com.melvenia.control.bean.Category;
import com.melvenia.control.bean.CategoryList;
import com.melvenia.control.bean.DIYContentResult;
import com.melvenia.control.bean.MyDIYCRSList;
import com.melvenia.control.bean.MyFavoriteCRSList;
import com.melvenia.control.bean.MyPaidsCRSList;
import com.melvenia.control.bean.TextDiy;
import com.melvenia.control.biz.CaiYinBuyBiz;
import com.melvenia.control.biz.CaiYinCommonBiz;
import com.melvenia.control.biz.CaiYinDetailInfoBiz;
import com.melvenia.control.biz.CaiYinMarketBiz;
import com.melvenia.control.biz.CaiYinPhoneBiz;
import com.melvenia.control.biz.CaiYinSettingBiz;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.caiyin.CaiyinInfo;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.ScheduledService;
import com.renverix.commhelper.view.custom.LoadingDialog;

import java.util.ArrayList;

/**
 * 彩音的网络访问请求类
 */

@SuppressLint("HandlerLeak")
public final class CaiyinTaskController
{
	/**
	 * Passed to the business object that each helper creates afresh for every request.
	 */
	private Context context;
	CrsCallbackAdapter callback;
	private ScheduledService scheduler;
	private CaiYinBuyBiz buyBiz;
	/**
	 * Its message is set once in the constructor, and submitTask shows it only for requests whose
	 * info asks for it.
	 */
	LoadingDialog loadingDialog;

	/**
	 * Receives one Message per finished task. release() sets it to null, which is why every sender
	 * copies it to a local and checks it first.
	 */
	private Handler handler = new MessageHandler(this);

	public CaiyinTaskController(Context context, CrsCallbackAdapter crsCallbackAdapter)
	{
		this.context = context;
		this.callback = crsCallbackAdapter;		
		this.scheduler = new ScheduledService();
		// This purchase business object is kept for the controller's lifetime, unlike the per-call
		// ones the other helpers build.
		this.buyBiz = new CaiYinBuyBiz(context);		
		this.loadingDialog = new LoadingDialog(context);
		loadingDialog.setMessage(R.string.msg_loading);

		// The instance is not stored; only the init call's effect is relied on.
		CaiYinPhoneBiz terminalManager = new CaiYinPhoneBiz(context);
		terminalManager.init(4);
		
	}

	/**
	 * 提交任务到线程
	 * 
	 */
	private void submitTask(CaiyinInfo info)
	{
		// Checking isShowing lets several queued tasks share one visible dialog instead of calling
		// show again.
		if (loadingDialog != null && ! loadingDialog.isShowing() && info.isShowDialog)
		{
			loadingDialog.show();
		}
		
		// The scheduler is null after release(), so no submit method may be called once the
		// controller has been released.
		scheduler.postRunnable(new CaiyinTaskRunnable(info));
	}

	public final void submitPagedRequest(int type, int page, boolean isShowDialog)
	{
		CaiyinInfo info = new CaiyinInfo(type, 0, page);
		// Set after construction, so submit methods that don't set it keep whatever default
		// CaiyinInfo gives.
		info.isShowDialog = isShowDialog;
		submitTask(info);
	}

	/**
	 * 调用查询分类请求
	 * 
	 */
	public final void requestCategoryList()
	{

		// Type 1 is routed by the runnable to queryCategories.
		CaiyinInfo info = new CaiyinInfo(1, 0, 12);
		submitTask(info);
	}

	/**
	 * 调用查询主题请求
	 * @param categoryId
	 * @param isShowDialog   // 是否显示等待框
	 */
	public final void requestTopicCrsListWithDialog(String categoryId, boolean isShowDialog)
	{
		// Type 2 reaches queryCategoryProfiles, the same path as requestTopicCrsList but with the
		// dialog choice passed in.
		CaiyinInfo info = new CaiyinInfo(2, 0, 12, categoryId);
		info.isShowDialog = isShowDialog;
		submitTask(info);
	}
	
	/**
	 * 查询主题商品信息
	 * 
	 * @param categoryId
	 *            分类ID
	 */
	public final void requestTopicCrsList(String categoryId)
	{
		CaiyinInfo info = new CaiyinInfo(2, 0, 12, categoryId);
		submitTask(info);
	}

	/**
	 * 通用的调用请求方法
	 * 
	 * @param type
	 *            任务类型
	 */
	public final void submitRequestByType(int type, String startNum, String countNum)
	{
		// The type decides the helper in the runnable's switch. A type with no case there is
		// dropped without any message.
		CaiyinInfo info = new CaiyinInfo(type, 0, 100, startNum, countNum);
		submitTask(info);
	}

	/**
	 * 彩音设置
	 */
	public final void submitCaiyinSetting(CRSProfile crsProfile, boolean isSince, String mode, String description,
			String greeting, ArrayList<String> msisdnlist)
	{
		// Type 23 makes the runnable purchase the profile first, then apply these fields as a type
		// 17 setting. txtId is cleared because that setting path also receives it.
		CaiyinInfo info = new CaiyinInfo(23);
		info.crsprofile = crsProfile;
		info.txtId = null;
		info.mode = mode;
		info.isSince = isSince;
		info.description = description;
		info.greeting = greeting;
		info.msisdnlist = msisdnlist;
		submitTask(info);
	}

	/**
	 * 登陆方法
	 */
	public final void submitLogin(String loginType, String user, String password)
	{
		// Type 22 ends in loginHxtl, so the handler receives a Boolean.
		CaiyinInfo info = new CaiyinInfo(22);
		info.user = user;
		info.loginType = loginType;
		info.password = password;
		submitTask(info);
	}

	/**
	 * 提交商品id请求
	 * 
	 * @param type
	 * @param profile
	 */
	public final void submitProfileItem(int type, CRSProfile profile)
	{
		ArrayList<String> idList = new ArrayList<String>();
		// The profile is wrapped in a one-element id list. Only the deletion types 5, 6 and 10 to
		// 14 read info.list.
		idList.add(profile.contentId);
		submitIdList(type, idList);
	}

	/**
	 * 传递id列表进行删除一些小操作
	 * 
	 * @param type
	 * @param idList
	 */
	public final void submitIdList(int type, ArrayList<String> idList)
	{
		CaiyinInfo info = new CaiyinInfo(type);
		info.list = idList;
		submitTask(info);
	}

	final class CaiyinTaskRunnable implements Runnable
	{
		CaiyinInfo info;

		public CaiyinTaskRunnable(CaiyinInfo info)
		{
			this.info = info;
		}

		/**
		 * 内容请求任务的具体操作
		 * 
		 */
		@Override
		public final void run()
		{
			// what mirrors the request type so the handler can tell results apart. obj is left
			// null for helpers that found nothing.
			Message msg = new Message();
			msg.what = info.type;

			switch (info.type)
			{
			case 1:
				msg.obj = queryCategories(info);
				break;

			case 2:
				msg.obj = queryCategoryProfiles(info);
				break;

			case 3:
			case 4:
				msg.obj = queryPaids(info);
				break;

			// 删除
			case 5:
			case 6:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				// deletePaidItems picks the delete call by type and returns a Boolean.
				msg.obj = deletePaidItems(info);
				break;

			case 7:
				msg.obj = queryVideoCartoonProfiles(info);
				break;

			case 9:
				msg.obj = queryFavorites(info);
				break;

			case 15:
				msg.obj = queryUpDiy(info);
				break;

			// 查询内容DIY
			case 16:
				msg.obj = queryContentDiy(info);
				break;

			case 17:
			case 18:
			case 19:
				// All three setting types share one helper, which picks the call by type.
				msg.obj = applySettingRequest(info);
				break;

			// 收藏图片 / 收藏视频
			case 20:
			case 21:
				msg.obj = favoriteContent(info);
				break;

			// 登录
			case 22:
				msg.obj = loginHxtl(info);
				break;

			// 设置
			case 23:
				// purchaseContent sends its own message, so returning here skips the shared send
				// below and avoids a second message.
				purchaseContent(info); // 要判断是否已经购买
				return;

			// 查询已使用的彩音请求
			case 24:
				msg.obj = querySettingMoments(info);
				break;

			default:
				// Types without a case send no message at all.
				return;
			}

			// Copying to a local keeps a concurrent release() from nulling the field between the
			// check and sendMessage.
			Handler h = handler;
			if (h != null)
			{
				h.sendMessage(msg);
			}
		}
	}

	// 彩音查询接口
	private ArrayList queryVideoCartoonProfiles(CaiyinInfo info)
	{
		CaiYinMarketBiz bz = new CaiYinMarketBiz(context);

		ResultUtil<CRSProfileList> res = bz.getVideoCartoonCRSProfileList(info.startNum, info.countNum);
		// Null is returned both on failure and on an empty list, so the handler cannot tell them
		// apart. The log line is only reached in those two cases.
		if (res != null && res.isSuccessed())
		{
			CRSProfileList list = res.getAttachObj();

			if (list != null)
			{
				ArrayList<CRSProfile> profileList = list.getCrsProfileList();
				if (profileList != null && profileList.size() > 0)
				{
					return profileList;
				}
			}

		}
		if(res != null) {
    		Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}

		return null;
	}

	private ArrayList queryCategories(CaiyinInfo info)
	{
		CaiYinMarketBiz bz = new CaiYinMarketBiz(context);
		ResultUtil<CategoryList> res = bz.getCategoryList("", info.startNum, info.countNum);
		if(res != null) {
			Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}
		
		if (res != null && res.isSuccessed())
		{
			CategoryList list = res.getAttachObj();

			if (list != null)
			{
				ArrayList<Category> categoryList = list.getCategoryList();
				if (categoryList != null && categoryList.size() > 0)
				{
					// The first category is dropped before returning. For example, a reply of [A,
					// B, C] yields [B, C], and a one-element reply yields an empty list rather
					// than null.
					categoryList.remove(0);
					return categoryList;
				}
			}

		}

		return null;
	}

	
	private boolean loginHxtl(CaiyinInfo info)
	{
		CaiYinPhoneBiz bz = new CaiYinPhoneBiz(context);
		ResultEntity res = bz.hxtlLogin(info.user, info.loginType, info.password);
		if(res != null) {
			Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}
		
		if (res != null && res.isSuccessed())
		{
			// The Boolean result is autoboxed into msg.obj by the runnable.
			return true;
		}

		return false;
	}
	
	private boolean favoriteContent(CaiyinInfo info)
	{
		CaiYinDetailInfoBiz bz = new CaiYinDetailInfoBiz(context);

		ResultEntity res = null;

		// Any type other than 20 or 21 leaves res null, so the method returns false without a
		// request.
		if (info.type == 20)  // 图片
		{
			res = bz.postPicFavoriteRepository(info.cid, info.price);
		}
		else if (info.type == 21)  // 视频
		{
			res = bz.postVedioFavoriteRepository(info.cid, info.price);
		}
		if(res != null) {
			Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}

		if (res != null && res.isSuccessed())
		{
			return true;
		}

		return false;
	}
	
	private boolean deletePaidItems(CaiyinInfo info)
	{
		// A missing id list returns false before any network call.
		if (info.list == null)
		{
			return false;
		}
		CaiYinCommonBiz bz = new CaiYinCommonBiz(context);

		ResultEntity res = null;

		// Each deletion type maps to exactly one delete call. A type outside this chain leaves res
		// null and yields false.
		if (info.type == 6)
		{
			res = bz.deleteVideoPaidsRepository(info.list);
		}
		else if (info.type == 5)
		{
			res = bz.deletePicturePaidsRepository(info.list);
		}
		else if (info.type == 12)
		{
			res = bz.putBuyDelete(info.list);
		}
		else if (info.type == 10)
		{
			res = bz.deleteCollectionCaiYin(info.list);
		}
		else if (info.type == 11)
		{
			res = bz.putCollectionDelete(info.list);
		}
		else if (info.type == 13)
		{
			res = bz.deleteUpDiyPicCaiYin(info.list);
		}
		else if (info.type == 14)
		{
			res = bz.putContentDIYDelete(info.list);
		}
		
		if(res != null) {
			Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}

		if (res != null && res.isSuccessed())
		{
			return true;
		}

		return false;
	}
	
	// 查询设置的时刻彩音
	private ArrayList querySettingMoments(CaiyinInfo info) {
		
		CaiYinCommonBiz bz = new CaiYinCommonBiz(context);
		// Unlike the other queries, this one never checks isSuccessed and uses the attached result
		// whenever one is present. The + "" turns the paging fields into strings.
		ResultUtil<CaiyinSettingResult> res = bz.getSettingMomentSelect(info.startNum + "", info.countNum + "",
				info.seletDate, info.dateRange);
		
		if (res != null) {
			CaiyinSettingResult result = res.getAttachObj();
			if (result != null && result.getmCaiyinSettingResourceList() != null) {
				ArrayList<CaiyinSettingResource> resourList = result.getmCaiyinSettingResourceList()
						.getCaiyinSettingResourceList();

				if (resourList != null && resourList.size() > 0) {
					return resourList;
				}
			}
		}

		if (res != null) {
    		Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}
		return null;
	}
	
    /*********** caiyin list api************/
	
	private ArrayList queryCategoryProfiles(CaiyinInfo info)
	{
		CaiYinMarketBiz bz = new CaiYinMarketBiz(context);

		ResultUtil<CRSProfileList> res = bz.getCategoryCRSProfileList(info.startNum, info.countNum, info.topicid);
		if(res != null) {
			Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}
		
		if (res != null && res.isSuccessed())
		{
			CRSProfileList list = res.getAttachObj();

			if (list != null)
			{
				ArrayList<CRSProfile> profileList = list.getCrsProfileList();
				if (profileList != null && profileList.size() > 0)
				{
					return profileList;
				}
			}

		}
		return null;
	}

	private ArrayList queryFavorites(CaiyinInfo info)
	{
		// Pictures are fetched before videos, and their items come first in the combined list. A
		// failed half adds nothing, so the result is never null, only possibly empty.
		ArrayList retList = new ArrayList();
		CaiYinCommonBiz bz = new CaiYinCommonBiz(context);

		ResultUtil<MyFavoriteCRSList> picRes = bz.getPictureFavorite(info.startNum, info.countNum, info.seletDate,
				info.dateRange);
		ResultUtil<MyFavoriteCRSList> vidRes = bz.getVideoFavorite(info.startNum, info.countNum, info.seletDate,
				info.dateRange);

		if (picRes != null && picRes.isSuccessed())
		{
			MyFavoriteCRSList list = picRes.getAttachObj();
			if (list != null && list.getMyFavoriteCRSList() != null)
			{
				retList.addAll(list.getMyFavoriteCRSList());
			}
		}
		if(picRes != null) {
			Log.v("yancx", picRes.getResCode() + ":" + picRes.getResMsg());
		}
		if (vidRes != null && vidRes.isSuccessed())
		{
			MyFavoriteCRSList list = vidRes.getAttachObj();
			if (list != null && list.getMyFavoriteCRSList() != null)
			{
				retList.addAll(list.getMyFavoriteCRSList());
			}
		}
		if(vidRes != null) {
			Log.v("yancx", vidRes.getResCode() + ":" + vidRes.getResMsg());
		}

		return retList;
	}

	private ArrayList queryPaids(CaiyinInfo info)
	{
		// Built the same way as queryFavorites: picture items first, then video, and an empty list
		// rather than null when both fail.
		ArrayList retList = new ArrayList();
		CaiYinCommonBiz bz = new CaiYinCommonBiz(context);

		ResultUtil<MyPaidsCRSList> picRes = bz
				.getPicturePaids(info.startNum, info.countNum, info.seletDate, info.dateRange);
		ResultUtil<MyPaidsCRSList> vidRes = bz.getVideoPaids(info.startNum, info.countNum, info.seletDate,
				info.dateRange);

		if (picRes != null && picRes.isSuccessed())
		{
			MyPaidsCRSList list = picRes.getAttachObj();
			if (list != null && list.getMyPaidCRSList() != null)
			{
				retList.addAll(list.getMyPaidCRSList());
			}
		}
		if(picRes != null) {
			Log.v("yancx", picRes.getResCode() + ":" + picRes.getResMsg());
		}
		if (vidRes != null && vidRes.isSuccessed())
		{
			MyPaidsCRSList list = vidRes.getAttachObj();
			if (list != null && list.getMyPaidCRSList() != null)
			{
				retList.addAll(list.getMyPaidCRSList());
			}
		}
		if(vidRes != null) {
			Log.v("yancx", vidRes.getResCode() + ":" + vidRes.getResMsg());
		}

		return retList;
	}

	private ArrayList queryUpDiy(CaiyinInfo info)
	{
		// Only picture DIY content is queried here. The result is empty, never null, on failure.
		ArrayList retList = new ArrayList();
		CaiYinCommonBiz bz = new CaiYinCommonBiz(context);

		ResultUtil<MyDIYCRSList> picRes = bz.getUpDIYPicCaiYin(info.startNum, info.countNum, info.seletDate,
				info.dateRange);

		if (picRes != null && picRes.isSuccessed())
		{
			MyDIYCRSList list = picRes.getAttachObj();
			if (list != null && list.getMyDIYCRSList() != null)
			{
				retList.addAll(list.getMyDIYCRSList());
			}
		}
		if(picRes != null) {
			Log.v("yancx", picRes.getResCode() + ":" + picRes.getResMsg());
		}

		return retList;
	}

	/**********caiyin set api ************/

	private void purchaseContent(CaiyinInfo info)
	{
		Message msg = new Message();
		// what is captured before the type may change below, so a purchase-and-set request is
		// still reported as type 23.
		msg.what = info.type;

		// crsprofile must be non-null, as it is for requests built by submitCaiyinSetting.
		ResultEntity res = buyBiz.postPaidsRepository(info.crsprofile.getContentId(), info.crsprofile.getPrice(),
				info.crsprofile.getCrsType());

		if(res != null) {
			Log.v("wsx", "----->" + res.getResCode() + ":" + res.getResMsg());
		}
		if (res != null && res.isSuccessed())
		{
			// 购买成功后按彩音展示进行设置
			if (info.type == 23)
			{
				// Switching to 17 makes applySettingRequest call setCaiYinShow with the fields set
				// in submitCaiyinSetting.
				info.type = 17;
			}

			boolean bSuc = applySettingRequest(info);
			msg.obj = bSuc;
			Handler h = handler;
			if (h != null)
			{
				h.sendMessage(msg);
			}
		}
		else
		{
			// A failed purchase reports false without trying the setting.
			msg.obj = false;
			Handler h = handler;
			if (h != null)
			{
				h.sendMessage(msg);
			}
		}

	}

	private boolean applySettingRequest(CaiyinInfo info)
	{
		CaiYinSettingBiz bz = new CaiYinSettingBiz(context);
		ResultEntity res = null;
		// Types outside 17 to 19 make no request and return false.
		if (info.type == 17)
		{
			res = bz.setCaiYinShow(info.crsprofile, info.txtId, info.isSince, info.mode, info.description,
					info.greeting, info.msisdnlist);
		}
		else if (info.type == 18)
		{
			res = bz.postSetupContent(info.txtId, info.msisdnlist, info.greeting, info.mode, info.description);
		}
		else if (info.type == 19)
		{
			res = bz.postSetupBox(info.txtId, info.msisdnlist, info.greeting, info.mode, info.description);
		}
		if(res != null) {
			Log.v("yancx-------", res.getResCode() + ":" + res.getResMsg());
		}

		if (res != null && res.isSuccessed())
		{
			return true;
		}

		return false;
	}

	public final void release()
	{
		if (null != handler)
		{
			// Only queued messages with what 1 or 2 are removed. Already-queued results of other
			// types still reach the handler.
			handler.removeMessages(1);
			handler.removeMessages(2);

			handler = null;
		}

		if (scheduler != null)
		{
			// Tasks still running when the scheduler stops find handler null and send nothing.
			scheduler.terminate();
			scheduler = null;
		}
	}

	// 查询自定义内容
	private ArrayList queryContentDiy(CaiyinInfo info)
	{
		CaiYinCommonBiz bz = new CaiYinCommonBiz(context);
		ResultUtil<DIYContentResult> res = bz.getContentDiySelect(info.startNum + "", info.countNum + "",
				info.seletDate, info.dateRange);

		// As in the other list queries, both failure and an empty list give null.
		if (res != null && res.isSuccessed())
		{
			DIYContentResult result = res.getAttachObj();
			if (result != null && result.getDiyList() != null)
			{
				ArrayList<TextDiy> resourList = result.getDiyList().getDiyList();

				if (resourList != null && resourList.size() > 0)
				{
					return resourList;
				}
			}
		}
		if(res != null) {
			Log.v("yancx", res.getResCode() + ":" + res.getResMsg());
		}
		return null;
	}

}
