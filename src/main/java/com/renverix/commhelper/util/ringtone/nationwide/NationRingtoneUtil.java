/*
 * Static entry points for the music and ring library used by the app. Most query methods wrap a
 * Processor in a LoadTask, start it on AsyncTask's serial executor and return the task, so the
 * caller gets its result in a RingtoneCallback on the main thread and keeps a handle to the task.
 * Order and payment calls instead hand a ResultListener straight to the library. The two
 * download-link methods build an XML body and send it through BusinessHttp, with the Context
 * itself as the result callback.
 */
package com.renverix.commhelper.util.ringtone.nationwide;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Context;
import android.text.TextUtils;

import com.cmsc.cmmusic.common.model.StreamRsp;
import com.cmsc.cmmusic.common.model.TagListRsp;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.ResultListener;
import com.cmsc.cmmusic.common.OrderLauncher;
import com.cmsc.cmmusic.common.RingbackManager;
import com.cmsc.cmmusic.common.PaymentHelper;
import com.cmsc.cmmusic.common.RingQuery;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.util.Hashtable;

public class NationRingtoneUtil {
	
	/**
	 * Always runs InitCmmEnvProcessor, which does not call initCheck first the way
	 * RingtongInitTask does; the callback gets the Hashtable it returns.
	 */
	public static LoadTask initCmmEnv(Context c, LoadTask.RingtoneCallback<Hashtable<String, String>> rc) {
		LoadTask<Hashtable<String, String>> lt = new LoadTask(c, new InitCmmEnvProcessor(), rc);
		// SERIAL_EXECUTOR is AsyncTask's process-wide serial queue, so every task started here
		// runs one at a time in start order, behind any other AsyncTask on that queue; a slow
		// network call delays all later ones. new Void[0] fills the unused Void... parameter.
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}

	/**
	 * Result codes are strings, so compare them with equals, not ==.
	 */
	public static final String RESULT_CODE_SUCCESS = "000000";
	public static final String RESULT_CODE_NOT_OPEN_CAILING = "100100";// 未开通彩铃业务
	/***会员级别-非会员*/
	public static final String LEVEL_MEMBER_NO = "0";
	/***会员级别-普通会员*/
	public static final String LEVEL_MEMBER_GENERAL = "1";
	/***会员级别-高级会员*/
	public static final String LEVEL_MEMBER_ADVANCE = "2";
	/***会员级别-特级会员*/
	public static final String LEVEL_MEMBER_SPECIAL = "3";
	
	/**
	 * The TYPE_KEY_* ints reach searchMusicByKey as keyType through getMusicsByKey and
	 * MusicsByKeyProcessor, which sends them as decimal text, so TYPE_KEY_TAG_ID goes out as "51".
	 */
	public static final int TYPE_KEY_DEFAULT = 0;// 默认
	public static final int TYPE_KEY_SINGER_NAME = 1;// 歌手名
	public static final int TYPE_KEY_MUSIC_NAME = 2;// 歌曲名
	public static final int TYPE_KEY_MUSIC_LYRICS = 3;// 歌词
	public static final int TYPE_KEY_ALBUM_NAME = 4;// 专辑名
	public static final int TYPE_KEY_TAG_NAME = 5;// 标签
	public static final int TYPE_KEY_ALBUM_ID = 41;// 专辑id
	public static final int TYPE_KEY_TAG_ID = 51;// 标签id

	/**
	 * These two values are the only request fields, besides the XML body, that differ between
	 * getMusicPolicy and getMusicDownLink, which use the same URL.
	 */
	public static final int TYPE_GET_MUSIC_POLICY = 10;
	public static final int TYPE_GET_MUSIC_DOWNLINK = 11;

	/**
	 * 请求用户基本信息
	 */
	public static LoadTask getUserInfo(Context c, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.UserInfoResult> rc) {

		// new LoadTask is raw here, as in every task-building method below, and the processors
		// return Object, so nothing checks at compile time that the result really is a
		// UserInfoResult.
		LoadTask<com.cmsc.cmmusic.common.model.UserInfoResult> lt = new LoadTask(c, new UserInfoProcessor(), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}

	/**
	 * 开通会员
	 */
	public static void openMemberByNet(Context c,boolean loginState,ResultListener<Result> rc) {
		// No LoadTask: the listener goes straight to PaymentHelper, so this class shows no loading
		// dialog and returns nothing to the caller.
		PaymentHelper.startPrioritySmsOrder(c, loginState, rc);
	}
	
	/**
	 * 获取榜单信息
	 */
	public static LoadTask getChartInfo(Context c, int pageNumber, int pageSize,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.ChartListRsp> rc) {
		// Shows the loading dialog, since isShowProDialog keeps its default of true.
		LoadTask<com.cmsc.cmmusic.common.model.ChartListRsp> lt = new LoadTask(c, new ChartInfoProcessor(pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}


	
	/**
	 * 获取榜单信息详情，不显示加载框
	 */
	public static LoadTask getMusicsByChartId(Context c, String chartId, int pageNumber, int pageSize,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.MusicListRsp> rc) {
		LoadTask<com.cmsc.cmmusic.common.model.MusicListRsp> lt = new LoadTask(c, new MusicsByChartIdProcessor(chartId,pageNumber, pageSize), rc);
		// Turned off before executeOnExecutor because LoadTask reads the flag in onPreExecute;
		// setting it on the returned task afterwards would be too late.
		lt.isShowProDialog = false;
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 获取歌手的专辑
	 */
	public static LoadTask getAlbumsBySingerId(Context c, String singerId, int pageNumber, int pageSize,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.AlbumListRsp> rc) {
		// pageNumber and pageSize pass through unchanged to MusicApi.getAlbumListBySinger.
		LoadTask<com.cmsc.cmmusic.common.model.AlbumListRsp> lt = new LoadTask(c, new AlbumsBySingerIdProcessor(singerId, pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 按专辑ID获取专辑下的音乐列表
	 */
	public static LoadTask getMusicsByAlbumId(Context c, String albumId, int pageNumber, int pageSize,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.MusicListRsp> rc) {
		// Same page arguments as getAlbumsBySingerId, but keyed by album id and answered by
		// getMusicListByAlbum.
		LoadTask<com.cmsc.cmmusic.common.model.MusicListRsp> lt = new LoadTask(c, new MusicsByAlbumIdProcessor(albumId, pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}


	/**
	 * 根据歌手ID获取歌曲信息
	 */
	public static LoadTask getMusicsBySingerId(Context c, String singerId, int pageNumber, int pageSize,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.MusicListRsp> rc) {
		LoadTask<com.cmsc.cmmusic.common.model.MusicListRsp> lt = new LoadTask(c, new MusicsBySingerIdProcessor(singerId,pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}


	/**
	 * 获取歌手信息
	 */
	public static LoadTask getSingerInfo(Context c, String singerId, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.SingerInfoRsp> rc) {
		// Single object, no paging: SingerInfoProcessor calls MusicApi.getSingerInfo.
		LoadTask<com.cmsc.cmmusic.common.model.SingerInfoRsp> lt = new LoadTask(c, new SingerInfoProcessor(singerId), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 获取标签列表 
	 */
	public static LoadTask getTags(Context c, String type, int pageNumber, int pageSize, LoadTask.RingtoneCallback<TagListRsp> rc) {
		// The task variable itself is raw, so the compiler does not tie the TagListRsp callback to
		// what RingtoneDataTask returns; a mismatch would only show up at runtime when the
		// callback uses the result.
		LoadTask lt = new LoadTask(c,new RingtoneDataTask(type, pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}

	/**
	 * 根据标签ID获取音乐信息
	 */
	public static LoadTask getMusicsByTagId(Context c, String tagId, int pageNumber, int pageSize, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.MusicListRsp> rc) {
		// Raw task as in getTags; tagId and the page window go to RingtoneListTask.
		LoadTask lt = new LoadTask(c,new RingtoneListTask(tagId, pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	
	/**
	 * 根据关键字获取音乐信息
	 */
	public static LoadTask getMusicsByKey(Context c, String key, int keySearch, int pageNumber, int pageSize, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.MusicListRsp> rc) {
		// keySearch becomes the processor's keyType, and key is URL-encoded there before the
		// search.
		LoadTask<com.cmsc.cmmusic.common.model.MusicListRsp> lt = new LoadTask(c, new MusicsByKeyProcessor(key, keySearch, pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 根据音乐ID获取专辑信息列表
	 */
	public static LoadTask getAlbumsByMusicId(Context c,String musicId, int pageNumber, int pageSize,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.AlbumListRsp> rc) {
		// Paged like the other list calls; the page values go unchanged to getAlbumListByMusic.
		LoadTask<com.cmsc.cmmusic.common.model.AlbumListRsp> lt = new LoadTask(c, new AlbumsByMusicIdProcessor(musicId, pageNumber, pageSize), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}

	
	/**
	 * 根据音乐ID获取音乐对象
	 */
	public static LoadTask getMusicInfoByMusicId(Context c, String id, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.MusicInfoResult> rc) {
			LoadTask<com.cmsc.cmmusic.common.model.MusicInfoResult> lt = new LoadTask(c, new MusicInfoProcessor(id), rc);
			lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
			return lt;
	}

	
	
	/**
	 * 获取音乐流地址
	 */
	public static LoadTask getMusicStream(Context context, String id, LoadTask.RingtoneCallback<StreamRsp> rc) {		
		// The stream query always sends "0" as its third argument, so only the id varies between
		// calls.
		LoadTask<StreamRsp> lt = new LoadTask(context, new MusicStreamProcessor(id), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	
	/**
	 * 获取彩铃试听地址
	 */
	public static LoadTask getCrbtPrelisten(Context c,String id,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.CrbtPrelistenRsp> rc){
		// id is the music id given to RingbackManager.queryPrelisten.
		LoadTask<com.cmsc.cmmusic.common.model.CrbtPrelistenRsp> lt = new LoadTask(c, new CrbtPrelistenProcessor(id), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 订购彩铃
	 */
	public static void buyRingbackByNet(Context c,String musicId, boolean loginState,ResultListener<Result> rc){
		// Like openMemberByNet, this goes straight to the library with the listener; loginState is
		// passed through unchanged.
		RingbackManager.requestWithPriority(c, musicId, loginState, rc);
	}
	
	
	/**
	 * 删除炫铃
	 */
	public static void deletePersonRing(Context c,String type,ResultListener<Result> rc){
		// type is forwarded as is to RingbackManager.deletePersonRing.
		RingbackManager.deletePersonRing(c, type,rc);
	}
	/**
	 * 赠送彩铃
	 */
	public static void giveRingback(Context c,String musicId,  ResultListener<Result> rc){
		// The overload without flag calls requestByMusicId; the one with flag calls
		// requestByPhone.
		RingbackManager.requestByMusicId(c, musicId, rc);
	}
	/**
	 * 赠送彩铃
	 */
	public static void giveRingback(Context c,String musicId,String flag, ResultListener<Result> rc){
		RingbackManager.requestByPhone(c, musicId,flag,rc);
	}
	/**
	 * 获取彩铃盒
	 */
	public static LoadTask getCrbtBox(Context c, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.CrbtListRsp> rc){
		LoadTask<com.cmsc.cmmusic.common.model.CrbtListRsp> lt = new LoadTask(c, new CrbtBoxProcessor(), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	
	/**
	 * 设置默认彩铃
	 */
	public static LoadTask setDefaultCrbt(Context c,String musicId, LoadTask.RingtoneCallback<Result> rc){
		// SetDefaultCrbtProcessor passes musicId to RingbackManager.queryDefaultRing, and the
		// callback is typed Result.
		LoadTask<Result> lt = new LoadTask(c, new SetDefaultCrbtProcessor(musicId), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		
		return lt;
	}
	
	
	
	/**
	 * 主动请求彩铃
	 */
	public static LoadTask getCrbtAskfor(Context c,String musicId,String bizType, LoadTask.RingtoneCallback<Result> rc){
		LoadTask<Result> lt = new LoadTask(c, new CrbtAskforProcessor(musicId,bizType), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 查询默认彩铃
	 */
	public static LoadTask getDefaultCrbt(Context c, String msisdn,LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.CrbtListRsp> rc){
		// The msisdn argument is stored in DefaultCrbtProcessor's musicId field and passed to
		// queryRingByMsisdn.
		LoadTask<com.cmsc.cmmusic.common.model.CrbtListRsp> lt = new LoadTask(c, new DefaultCrbtProcessor(msisdn), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		
		
		return lt;
	}
	
	/**
	 * 彩铃开通检查接口
	 */
	public static LoadTask crbtOpenCheck(Context c,String requestId, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp> rc){
		// requestId is stored as the processor's musicId and sent to
		// RingbackManager.queryMusicInfo.
		LoadTask<com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp> lt = new LoadTask(c, new CrbtOpenCheckProcessor(requestId), rc);
		lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
		return lt;
	}
	
	/**
	 * 获取震铃下载地址
	 */
	public static void queryVibrateRingDownloadUrlByNet(Context c,String musicId,boolean isLogin,ResultListener<com.cmsc.cmmusic.common.model.DownloadResult> smsRc){
		// Goes to RingQuery.startMusicOrder with the listener; there is no LoadTask or dialog
		// here.
		RingQuery.startMusicOrder(c, musicId, isLogin,smsRc);
	}
	
	
    /**
     * 获取震铃试听地址
     */
    public static LoadTask getRingPrelisten(Context context, String action, LoadTask.RingtoneCallback<com.cmsc.cmmusic.common.model.DownloadResult> rc) {
        // action is passed on as the id for RingQuery.queryRing.
        LoadTask<com.cmsc.cmmusic.common.model.DownloadResult> lt = new LoadTask(context, new RingPrelistenProcessor(action), rc);
        lt.executeOnExecutor(LoadTask.SERIAL_EXECUTOR, new Void[0]);
        return lt;
    }
    
	/**
	 * 全曲下载
	 */
	public static void getFullSongDownloadUrlByNet(Context c,String musicId,boolean isLogin,ResultListener<com.cmsc.cmmusic.common.model.DownloadResult> smsRc){
		// Hands off to OrderLauncher.startOrderActivity, which takes the Context and the listener
		// directly.
		OrderLauncher.startOrderActivity(c, musicId, isLogin, smsRc);
	}
	
	
	
	/**
	 * 请求音乐下载地址
	 */
	public static void getMusicDownLink(Context c,String musicId,String codeRate,String bizType){

		// Each call makes its own BusinessHttp; nothing is kept between requests.
		BusinessHttp mBusinessHttp = new BusinessHttp(c);
		// Precondition: c must implement BusinessHttp.ResultCallback; any other Context throws
		// ClassCastException here, before any request is built.
		BusinessHttp.ResultCallback cb = (BusinessHttp.ResultCallback)c;

		BusinessRequest mBusinessRequest = new BusinessRequest();
		mBusinessRequest.url = ServerConfig2.address("http://203.0.113.10:85/opServer/1.0/ring/downlink");
		// The dialog and toast flags are both off for this request.
		mBusinessRequest.isShowProDialog = false;
		mBusinessRequest.reqTypeInt = TYPE_GET_MUSIC_DOWNLINK;
		mBusinessRequest.isShowToast = false;
		mBusinessRequest.requestType = 4;
		// The reply is mapped to DownloadResult, the same class getMusicPolicy uses.
		mBusinessRequest.classResult = com.cmsc.cmmusic.common.model.DownloadResult.class;

		// The XML body is built by hand, and every value from a caller goes through escapeXml. For
		// example, a musicId of "A&B" is written as "A&amp;B".
		StringBuilder paramBuilder = new StringBuilder();
		// With musicId 1, codeRate 2 and bizType 3 the body after the declaration is
		// <request><musicId>1</musicId><codeRate>2</codeRate><biztype>3</biztype></request>, with
		// the biztype tag in lowercase.
		paramBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		paramBuilder.append("<request>");
		paramBuilder.append("<musicId>");
		paramBuilder.append(escapeXml(musicId));
		paramBuilder.append("</musicId>");
		
		paramBuilder.append("<codeRate>");
		paramBuilder.append(escapeXml(codeRate));
		paramBuilder.append("</codeRate>");
		
		paramBuilder.append("<biztype>");
		paramBuilder.append(escapeXml(bizType));
		paramBuilder.append("</biztype>");
		paramBuilder.append("</request>");
		mBusinessRequest.paramsXML = paramBuilder.toString();
		mBusinessHttp.setResultCallback(cb);
		mBusinessHttp.startRequest(mBusinessRequest);
	}
	
	/**
	 * 请求音乐策略详情
	 */
	public static void getMusicPolicy(Context c,String musicId){

		BusinessHttp mBusinessHttp = new BusinessHttp(c);
		// Same cast precondition as getMusicDownLink: c must implement
		// BusinessHttp.ResultCallback.
		BusinessHttp.ResultCallback cb = (BusinessHttp.ResultCallback)c;
		BusinessRequest mBusinessRequest = new BusinessRequest();
		// Same URL and flags as getMusicDownLink; only reqTypeInt and the body differ.
		mBusinessRequest.url = ServerConfig2.address("http://203.0.113.10:85/opServer/1.0/ring/downlink");
		mBusinessRequest.isShowProDialog = false;
		mBusinessRequest.reqTypeInt = TYPE_GET_MUSIC_POLICY;
		mBusinessRequest.isShowToast = false;
		mBusinessRequest.requestType = 4;
		mBusinessRequest.classResult = com.cmsc.cmmusic.common.model.DownloadResult.class;
		StringBuilder paramBuilder = new StringBuilder();
		paramBuilder.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
		// The body holds only musicId, for example <request><musicId>1</musicId></request>.
		paramBuilder.append("<request>");
		paramBuilder.append("<musicId>");
		paramBuilder.append(escapeXml(musicId));
		paramBuilder.append("</musicId>");
		paramBuilder.append("</request>");
		mBusinessRequest.paramsXML = paramBuilder.toString();
		mBusinessHttp.setResultCallback(cb);
		mBusinessHttp.startRequest(mBusinessRequest);
	}
	
	/**
	 * 转义XML特殊字符，null原样返回
	 */
	private static String escapeXml(String value) {
		// TextUtils.htmlEncode replaces markup characters with entities, so "<x>" becomes
		// "&lt;x&gt;". A null passes through, and StringBuilder.append then writes the four
		// letters null into the body.
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	
}
