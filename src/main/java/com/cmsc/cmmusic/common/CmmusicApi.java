/*
 * Calls a remote music-ordering service over HTTP with small XML request bodies, and turns its XML
 * replies into model objects. Each query or request method builds its body with wrapRequestXml,
 * escaping every caller value with escapeXml first. It posts the body through HttpRequestHelper
 * and hands the returned stream to a matching parse method. Every parse method pulls events until
 * END_DOCUMENT and fills one result object from the tags it knows. It closes the stream in a
 * finally block and returns null when the stream is null. queryOrderPolicy also checks network
 * state and the stored token to choose between asking the server and returning a locally built
 * policy.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmsc.cmmusic.common.model.AccountInfo;
import com.cmsc.cmmusic.common.model.BizInfo;
import com.cmsc.cmmusic.common.model.ClubUserInfo;
import com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp;
import com.cmsc.cmmusic.common.model.DownloadResult;
import com.cmsc.cmmusic.common.model.LoginResult2;
import com.cmsc.cmmusic.common.model.MVInfo;
import com.cmsc.cmmusic.common.model.MVMonthPolicy;
import com.cmsc.cmmusic.common.model.MVOrderInfo;
import com.cmsc.cmmusic.common.model.MemberOpenPolicy;
import com.cmsc.cmmusic.common.model.MusicInfo;
import com.cmsc.cmmusic.common.model.MusicInfoResult;
import com.cmsc.cmmusic.common.model.OrderPolicy;
import com.cmsc.cmmusic.common.model.OwnRingResponse;
import com.cmsc.cmmusic.common.model.PaymentUserInfo;
import com.cmsc.cmmusic.common.model.RegistResponse;
import com.cmsc.cmmusic.common.model.RegistResult;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.SmsLoginAuthResult;
import com.cmsc.cmmusic.common.model.SongMonthInfo;
import com.cmsc.cmmusic.common.model.SongOpenPolicy;
import com.cmsc.cmmusic.common.model.TransferResult;
import com.cmsc.cmmusic.common.model.UserInfo;
import com.cmsc.cmmusic.common.model.UserInfoResult;
import com.cmsc.cmmusic.state.NetworkInfo2;
import com.cmsc.cmmusic.state.NetworkMode;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Holds only static methods and keeps no state, so calls may come in any order; each parse method
 * creates its own XmlPullParser, so concurrent calls share nothing here.
 */
final class CmmusicApi
{
	
	/**
	 * Builds an OrderPolicy from a policy reply. It can hold several BizInfo, ClubUserInfo and
	 * SongMonthInfo entries, plus one MusicInfo and one MVInfo. Child tags are routed by which
	 * holder objects have been opened so far, so the same tag name can land on different objects
	 * depending on what came before it.
	 */
	private static OrderPolicy parseOrderPolicy(InputStream is) throws IOException, XmlPullParserException {
			OrderPolicy result = null;
			ArrayList<BizInfo> bizInfos = null;
			ArrayList<SongMonthInfo> songMonthInfos = null;
			ArrayList<ClubUserInfo> clubUserInfos = null;
			BizInfo bizInfo = null;
			MusicInfo musicInfo = null;
			SongMonthInfo songMonthInfo = null;
			ClubUserInfo clubUserInfo = null;
			MVInfo mvInfo = null;
			// A null stream returns null rather than an empty OrderPolicy; queryOrderPolicy relies
			// on this only indirectly, because it checks for null before calling.
			if(is != null)
			{
				result = new OrderPolicy();
				try
				{
					XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
					xmlPullParser.setInput(is, "UTF-8");
					// The parser starts on START_DOCUMENT and each pass ends with next(), so every
					// event up to END_DOCUMENT is visited exactly once.
					int event = xmlPullParser.getEventType();
					while(event != XmlPullParser.END_DOCUMENT)
					{
						// getName returns null for text and document events, but tagName is only
						// dereferenced inside the START_TAG and END_TAG cases, where it is always
						// set.
						String tagName = xmlPullParser.getName();
						switch (event) {
						case XmlPullParser.START_DOCUMENT: 
							break;
						case XmlPullParser.START_TAG: 
							// Tag names match case-insensitively, and the first match in the chain
							// wins. Each nextText call reads the element's text and leaves the
							// parser on its END_TAG, so the END_TAG case below never sees leaf
							// elements, only container ends. Child setters such as setBizCode run
							// on the holder opened by the latest container start tag.
							if(tagName.equalsIgnoreCase("resCode"))
								result.setResCode(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("resMsg"))
								result.setResMsg(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("mobile"))
								result.setMobile(xmlPullParser.nextText());
							//BizInfo
							else if(tagName.equalsIgnoreCase("BizInfo"))
								bizInfo = new BizInfo();
							else if(tagName.equalsIgnoreCase("bizCode"))
								bizInfo.setBizCode(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("bizType"))
								bizInfo.setBizType(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("originalPrice"))
								bizInfo.setOriginalPrice(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("salePrice"))
								bizInfo.setSalePrice(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("description"))
							{
								// bizInfo is never reset after its END_TAG, so once any BizInfo
								// has opened, every later description goes to the most recent
								// BizInfo. Only a description seen before the first BizInfo fills
								// the policy's openrb description.
								if(bizInfo != null)
									bizInfo.setDescription(xmlPullParser.nextText());
								else
									result.setOpenrbDescription(xmlPullParser.nextText());
							}
							else if(tagName.equalsIgnoreCase("resource"))
								bizInfo.setResource(xmlPullParser.nextText());
							//MusicInfo
							else if(tagName.equalsIgnoreCase("MusicInfo"))
								musicInfo = new MusicInfo();
							else if(tagName.equalsIgnoreCase("songName"))
								musicInfo.setSongName(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("singerName"))
							{
								// MusicInfo takes precedence over MVInfo. If neither has opened,
								// nextText is not called, and the tag's text event simply passes
								// through the loop unhandled.
								if(musicInfo != null)
									musicInfo.setSingerName(xmlPullParser.nextText());
								else if(mvInfo != null)
									mvInfo.setSingerName(xmlPullParser.nextText());
							}
							else if (tagName.equalsIgnoreCase("price"))
								if(musicInfo != null)
									musicInfo.setPrice(xmlPullParser.nextText());
								else if(mvInfo != null)
									mvInfo.setPrice(xmlPullParser.nextText());
								else
									result.setOpenrbPrice(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("downUrl"))
								result.setDownUrl(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("downUrlL"))
								result.setDownUrlL(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("invalidDate"))
								result.setInvalidDate(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("restTimes"))
								result.setRestTimes(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("crbtValidity"))
								musicInfo.setCrbtValidity(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("ClubUserInfo"))
								clubUserInfo = new ClubUserInfo();
							else if (tagName.equalsIgnoreCase("memLevel"))
								clubUserInfo.setMemLevel(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("memDesc"))
								clubUserInfo.setMemDesc(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("SongMonthInfo"))
								songMonthInfo = new SongMonthInfo();
							else if (tagName.equalsIgnoreCase("type"))
								songMonthInfo.setType(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("typeDesc"))
								songMonthInfo.setTypeDesc(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("userMonType"))
								result.setExtraDesc(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("name"))
								result.setExtraCode(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("mvInfo"))
								mvInfo = new MVInfo();
							else if(tagName.equalsIgnoreCase("mvName"))
								mvInfo.setMvName(xmlPullParser.nextText());
							// Reached after any START_TAG, including unknown ones; their text is
							// skipped by the following next() calls because TEXT events match no
							// case.
							break;
						case XmlPullParser.END_TAG:
							// Container ends attach the object built since the matching start tag.
							// A new object is created at every start tag, so each list entry is
							// distinct even though the local variable is reused.
							if(tagName.equalsIgnoreCase("BizInfo"))
							{
								// The list is created and attached to the result once, on the
								// first entry. Later adds reach the result through the same
								// reference, so two BizInfo elements give a list of two, and a
								// reply with none leaves the list unset.
								if(bizInfos == null)
								{
									bizInfos = new ArrayList<BizInfo>();
									result.setBizInfos(bizInfos);
								}
								bizInfos.add(bizInfo);
							}
							else if(tagName.equalsIgnoreCase("ClubUserInfo")){
								if(clubUserInfos == null){
									clubUserInfos = new ArrayList<ClubUserInfo>();
									result.setClubUserInfos(clubUserInfos);
								}
								clubUserInfos.add(clubUserInfo);
							}
							else if (tagName.equalsIgnoreCase("SongMonthInfo")){
								if(songMonthInfos == null){
									songMonthInfos = new ArrayList<SongMonthInfo>();
									result.setSongMonthInfos(songMonthInfos);
								}
								songMonthInfos.add(songMonthInfo);
							}
							else if (tagName.equalsIgnoreCase("MusicInfo")){
								// MusicInfo and mvInfo are single slots, so if a reply repeats
								// either container, the last one to close is what the result
								// keeps.
								result.setMusicInfo(musicInfo);
							}
							else if(tagName.equalsIgnoreCase("mvInfo"))
								result.setResourceInfo(mvInfo);
							break;
						}
						event = xmlPullParser.next();
					}
					// Diagnostic dump only; it reads the result after parsing and does not change
					// it, and bizInfo here is just the last one parsed.
					AppLog.infoIfEnabled( "TAG", "resCode:"+result.getResCode()+"\n resMsg:"+result.getResMsg()+"\n mobile:"+result.getMobile()+"\n BizInfo:"+bizInfo+"\nMusicInfo:"+musicInfo+"\ndownUrl:"+result.getDownUrl()+"\ndownUrlL:"+result.getDownUrlL()+"\n invalidDate:"+result.getInvalidDate()+"\nmonthType:"+result.getExtraDesc()+"\nMVInfo:"+result.getResourceInfo()+"userMonType:"+result.getDownloadHint());
					if (bizInfos != null && bizInfos.size() > 0) {
						for (BizInfo info: bizInfos) {
							AppLog.infoIfEnabled( "TAG", info.toString());
						}
					}
					if(musicInfo != null)
						AppLog.infoIfEnabled( "TAG", musicInfo.toString());
				}
				finally
				{
					// Runs whether parsing finished or threw, so the stream is always closed. A
					// failure in close is swallowed, while a parse exception still reaches the
					// caller after the stream is closed.
					if(is != null)
						try {
							is.close();
						} catch (IOException e) {
						}
				}
			}
			// Returns null for a null stream; otherwise returns the filled policy, even when the
			// reply carried no known tags.
			return result;
	}
	
	   /**
	    * Parses a monthly MV ordering reply into an MVMonthPolicy, with the top-level result
	    * fields plus a list of MVOrderInfo entries. It follows the same routing as
	    * parseOrderPolicy: serviceId, name and type fill the orderInfo most recently opened.
	    */
	   public static MVMonthPolicy parseOrderInfo(InputStream is) throws IOException, XmlPullParserException {
			MVMonthPolicy result = null;
			ArrayList<MVOrderInfo> orderInfos = null;
			MVOrderInfo orderInfo = null;
			if(is != null)
			{
				result = new MVMonthPolicy();
				try
				{
					XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
					xmlPullParser.setInput(is, "UTF-8");
					int event = xmlPullParser.getEventType();
					while(event != XmlPullParser.END_DOCUMENT)
					{
						String tagName = xmlPullParser.getName();
						switch (event) {
						case XmlPullParser.START_DOCUMENT: 
							break;
						case XmlPullParser.START_TAG: 
							// A name or type tag that comes before any orderInfo start tag would
							// be set on a null orderInfo, so the replies this expects always open
							// orderInfo first.
							if(tagName.equalsIgnoreCase("resCode"))
								result.setResCode(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("resMsg"))
								result.setResMsg(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("mobile"))
								result.setMobile(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("orderInfo"))
								orderInfo = new MVOrderInfo();
							else if(tagName.equalsIgnoreCase("serviceId"))
								orderInfo.setServiceId(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("name"))
								orderInfo.setName(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("type"))
								orderInfo.setType(xmlPullParser.nextText());
							break;
						case XmlPullParser.END_TAG:
							 // Each closing orderInfo appends the current entry; the list is
							 // created and attached on the first one, so a reply without entries
							 // leaves the list unset.
							 if(tagName.equalsIgnoreCase("orderInfo")){
								if(orderInfos == null){
									orderInfos = new ArrayList<MVOrderInfo>();
									result.setMVOrderInfos(orderInfos);
								}
								orderInfos.add(orderInfo);
							}
							break;
						}
						event = xmlPullParser.next();
					}
				}
				finally
				{
					if(is != null)
						try {
							is.close();
						} catch (IOException e) {
						}
				}
			}
			return result;
	}
	
	/**
	 * Turns a price string counted in hundredths into a display string with a currency suffix.
	 * Exactly "0" returns the fixed free-of-charge label instead.
	 */
	static String formatPrice(String strPrice) {
        if ("0".equals(strPrice))
                return "免费";
        else {
                // Divides by 100 in float arithmetic: "150" becomes 1.5 and gives "1.5 元". A
                // non-numeric string makes Float.valueOf throw NumberFormatException, and a null
                // string fails here as well.
                float price =   (float) Float.valueOf(strPrice) / 100;
                return new StringBuilder(Float.valueOf(price).toString()).append(" 元").toString();
        }
	}

	/**
	 * Decides how an item can be ordered and, when the server is reachable, fetches its ordering
	 * policy. With a usable connection (CMWAP APN, a stored token, or a mobile network) it posts
	 * to the endpoint for ptype and parses the reply as an order of type net. Otherwise it returns
	 * a locally built policy whose order type is sms or verifyCode, without contacting the server.
	 */
	static OrderPolicy queryOrderPolicy(Context ctx, String id, OrderPolicy.ProductType ptype, boolean forCMWAP) 
			throws IOException, XmlPullParserException {
		// This default object is returned on the local branches; the network branch replaces it
		// with the parsed reply or with null.
		OrderPolicy orderPolicy = new OrderPolicy();
		// The id is escaped once up front, so every request body below can embed it directly.
		id = escapeXml(id);
		
		// 判断网络是否连接
        if (NetworkInfo2.isNetworkAvailable(ctx)) {
                // Every policy parsed from the server is stamped with this net order type, since
                // the XML reply itself carries no order type.
                OrderPolicy.OrderType orderType = OrderPolicy.OrderType.net;
                // Wap网关
                if ("CMWAP".equals(NetworkInfo2.getApnType(ctx))
                                // 本地已保存 token
                                || hasDeviceKey(ctx)
                                || NetworkMode.isMobileNetwork(ctx)) {
                		Log.d("initCheck", "Connected by net");
                		InputStream is = null;
                		// Shared prefix for every policy endpoint; each branch appends its own
                		// path.
                		final String baseUrl = "http://203.0.113.1:90/wapServer/1.0/";
                		// vibrateRing and cpVibrateRing send the same body to the same endpoint,
                		// as do fullSong and cpFullSong. Only mvDownLoad sends the id as mvId, and
                		// only openCPMonth sends it as serviceId.
                		if (OrderPolicy.ProductType.vibrateRing == ptype) {			// 振铃订购政策
                			String url = baseUrl + "ring/policy";
    						String params = wrapRequestXml(
    								new StringBuilder("<musicId>").append(id).append("</musicId>")
    								.append("<resource>000018</resource>")
    								.append("<resource>999992</resource>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.fullSong == ptype) {	// 全曲订购政策
    						String url = baseUrl + "song/policy";
    						String params = wrapRequestXml(
    								new StringBuilder("<musicId>").append(id).append("</musicId>")
    								.append("<resource>000009</resource>")
    								.append("<resource>020007</resource>")
    								.append("<resource>020022</resource>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.ringback == ptype) {	// 彩铃开通信息查询
                			String url = baseUrl + "crbt/info";
    						String params = wrapRequestXml(
    	                                        new StringBuilder("<musicId>").append(id).append("</musicId>")
    	                                        .toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
                		} else if (OrderPolicy.ProductType.ringbackOpen == ptype) {	// 彩铃开通查询
                			String url = baseUrl + "crbt/open/check";
    						String params = wrapRequestXml(
    	                                        new StringBuilder("<musicId>").append(id).append("</musicId>")
    	                                        .toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    			        } else if (OrderPolicy.ProductType.openMember == ptype) {	// 会员开通
    			        	String url = baseUrl + "user/member/query";
    						String params = wrapRequestXml(
    	                                        new StringBuilder("<musicId>").append(id).append("</musicId>")
    	                                        .toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.openSongMonth == ptype) { // 包月开通
    						String url = baseUrl + "song/month/query";
    						String params = wrapRequestXml(
    								new StringBuilder("<musicId>").append(id).append("</musicId>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.openCPMonth == ptype) { // 个性化彩铃包月
    						String url = baseUrl + "cp/query";
    						String params = wrapRequestXml(
    								new StringBuilder("<serviceId>").append(id).append("</serviceId>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.cpFullSong == ptype) { // cp全曲政策
    						String url = baseUrl + "song/policy";
    						String params = wrapRequestXml(
    								new StringBuilder("<musicId>").append(id).append("</musicId>")
    								.append("<resource>000009</resource>")
    								.append("<resource>020007</resource>")
    								.append("<resource>020022</resource>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.cpVibrateRing == ptype) { // cp振铃政策
    						String url = baseUrl + "ring/policy";
    						String params = wrapRequestXml(
    								new StringBuilder("<musicId>").append(id).append("</musicId>")
    								.append("<resource>000018</resource>")
    								.append("<resource>999992</resource>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					} else if (OrderPolicy.ProductType.mvDownLoad == ptype) { // mv政策
    						String url = baseUrl + "mv/policy";
    						String params = wrapRequestXml(
    								new StringBuilder("<mvId>").append(id).append("</mvId>")
    								.append("<resource>050014</resource>")
    								.append("<resource>050013</resource>")
    								.toString());
    						is = HttpRequestHelper.postString(ctx, url, params);
    					}
                		// A ptype that matches none of the branches leaves is null, just as a
                		// request that yields no stream does, and either way the caller gets null
                		// instead of a policy.
                		if(is == null){
                			orderPolicy = null;
                		} else{
                			// parseOrderPolicy returns a non-null policy for a non-null stream, so
                			// setting the order type right after is safe.
                			orderPolicy = parseOrderPolicy(is);
                			orderPolicy.setOrderType(orderType);
                		}
                } else if (forCMWAP) {
					// On the CMWAP-flagged path with no usable connection, the result code is set
					// locally so callers treat this as a normal reply and order by SMS.
					orderPolicy.setResCode("000000");
			        orderPolicy.setOrderType(OrderPolicy.OrderType.sms);
				} else {
					// Without the CMWAP flag, the same local success code is used, but the order
					// goes through a verification code instead.
					orderPolicy.setResCode("000000");
					orderPolicy.setOrderType(OrderPolicy.OrderType.verifyCode);
				}
        } else {
        	Log.d("getOrderPolicy", "not Connected");
			// With no network at all, the method always falls back to SMS ordering with the local
			// success code, whatever forCMWAP says.
			orderPolicy.setResCode("000000");
	        orderPolicy.setOrderType(OrderPolicy.OrderType.sms);
        }
		return orderPolicy;
	}    
	
	/**
	 * Asks the member query endpoint for the available membership levels and parses the reply; a
	 * null stream from the request gives a null result.
	 */
	static MemberOpenPolicy queryMemberInfo(Context ctx) throws IOException, XmlPullParserException {
    	String url = "http://203.0.113.1:90/wapServer/1.0/user/member/query";
		// The body is an empty string and is not wrapped by wrapRequestXml, unlike the
		// musicId-bearing member query that queryOrderPolicy sends.
		String params = "";
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseMemberInfo(is);
	}
	
	/**
	 * Parses a member query reply into a MemberOpenPolicy with result fields and a list of
	 * ClubUserInfo entries. memLevel and memDesc fill the entry opened most recently, and each
	 * closing ClubUserInfo appends it.
	 */
	private static MemberOpenPolicy parseMemberInfo (InputStream is) throws IOException, XmlPullParserException {
		MemberOpenPolicy result = null;
		ArrayList<ClubUserInfo> clubUserInfos = null;
		ClubUserInfo clubUserInfo = null;
		if(is != null)
		{
			result = new MemberOpenPolicy();
			try
			{
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT)
				{
					String tagName = xmlPullParser.getName();
					switch (event) {                
					case XmlPullParser.START_TAG: 
						if(tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("mobile"))
							result.setMobile(xmlPullParser.nextText());
						else if (tagName.equalsIgnoreCase("ClubUserInfo"))
							clubUserInfo = new ClubUserInfo();
						else if (tagName.equalsIgnoreCase("memLevel"))
							clubUserInfo.setMemLevel(xmlPullParser.nextText());
						else if (tagName.equalsIgnoreCase("memDesc"))
							clubUserInfo.setMemDesc(xmlPullParser.nextText());
						break;
					case XmlPullParser.END_TAG:
						if(tagName.equalsIgnoreCase("ClubUserInfo")){
							// The list is attached on first use, so a reply with no ClubUserInfo
							// leaves the policy's list unset.
							if(clubUserInfos == null){
								clubUserInfos = new ArrayList<ClubUserInfo>();
								result.setClubUserInfos(clubUserInfos);
							}
							clubUserInfos.add(clubUserInfo);
						}
						break;
					}
					event = xmlPullParser.next();
				}
			}
			finally
			{
				if(is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}
	
	/**
	 * Asks the song-month query endpoint with an empty, unwrapped body and parses the monthly plan
	 * reply.
	 */
	static SongOpenPolicy querySongMonth(Context ctx) throws IOException, XmlPullParserException {
    	String url = "http://203.0.113.1:90/wapServer/1.0/song/month/query";
		String params = "";
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseSongMonth(is);
	}
	
	/**
	 * Parses a monthly plan reply into a SongOpenPolicy. type and typeDesc fill the SongMonthInfo
	 * opened most recently, and each closing SongMonthInfo appends it to a list created on first
	 * use.
	 */
	private static SongOpenPolicy parseSongMonth (InputStream is) throws IOException, XmlPullParserException {
		SongOpenPolicy result = null;
		ArrayList<SongMonthInfo> songMonthInfos = null;
		SongMonthInfo songMonthInfo = null;
		if(is != null)
		{
			result = new SongOpenPolicy();
			try
			{
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT)
				{
					String tagName = xmlPullParser.getName();
					switch (event) {
					case XmlPullParser.START_DOCUMENT: 
						break;
					case XmlPullParser.START_TAG: 
						if(tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("mobile"))
							result.setMobile(xmlPullParser.nextText());
						else if (tagName.equalsIgnoreCase("SongMonthInfo"))
							songMonthInfo = new SongMonthInfo();
						else if (tagName.equalsIgnoreCase("type"))
							songMonthInfo.setType(xmlPullParser.nextText());
						else if (tagName.equalsIgnoreCase("typeDesc"))
							songMonthInfo.setTypeDesc(xmlPullParser.nextText());
						break;
					case XmlPullParser.END_TAG:
						if (tagName.equalsIgnoreCase("SongMonthInfo")){
							if(songMonthInfos == null){
								songMonthInfos = new ArrayList<SongMonthInfo>();
								result.setSongMonthInfos(songMonthInfos);
							}
							songMonthInfos.add(songMonthInfo);
						}
						break;
					}
					event = xmlPullParser.next();
				}
			}
			finally
			{
				if(is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}
	
	/**
	 * Reports whether a token is stored for this device: true only when UserPrefs returns a
	 * non-empty token. queryOrderPolicy uses it as one of its conditions for contacting the
	 * server.
	 */
	static boolean hasDeviceKey(Context ctx) {
		return UserPrefs.getToken(ctx).length() > 0;
	}
	
    /**
     * Fetches the current user's profile with an empty body and logs the parsed result, which is
     * null when no stream came back.
     */
    static UserInfoResult queryUserInfo(Context ctx) throws IOException, XmlPullParserException {
    	String url = "http://203.0.113.1:90/wapServer/1.0/user/query";
		String params = "";
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		UserInfoResult result = parseUserInfo(is);
		Log.d("getUserInfo", String.valueOf(result));
		return result;
	}
	
	/**
	 * Requests a download link for a ring. All four values are XML-escaped before they go into the
	 * body, and the reply's resCode, resMsg and downUrl come back as a DownloadResult.
	 */
	static DownloadResult requestRingDownlink(Context ctx, String musicId,
			String bizCode, String bizType, String codeRate) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/ring/downlink";
		// The request tag is spelled biztype in lower case, while the parameter is bizType; the
		// server receives the tag spelled as written here.
		String params = wrapRequestXml(
				new StringBuilder("<musicId>").append(escapeXml(musicId)).append("</musicId>")
				.append("<bizCode>").append(escapeXml(bizCode)).append("</bizCode>")
				.append("<biztype>").append(escapeXml(bizType)).append("</biztype>")
				.append("<codeRate>").append(escapeXml(codeRate)).append("</codeRate>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseDownlink(is);
	}
	
	/**
	 * Requests a download link for a timed CP item, sending only the escaped music id and code
	 * rate; the reply is parsed the same way as the other downlink calls.
	 */
	static DownloadResult requestCpTimerDownlink(Context ctx, String musicId, String codeRate) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/cp/timerdownlink";
		String params = wrapRequestXml(
				new StringBuilder("<musicId>").append(escapeXml(musicId)).append("</musicId>")
				.append("<codeRate>").append(escapeXml(codeRate)).append("</codeRate>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseDownlink(is);
	}
	
	/**
	 * Same body shape as requestCpTimerDownlink, but posted to the times-based CP downlink
	 * endpoint.
	 */
	static DownloadResult requestCpTimesDownlink(Context ctx, String musicId, String codeRate) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/cp/timesdownlink";
		String params = wrapRequestXml(
				new StringBuilder("<musicId>").append(escapeXml(musicId)).append("</musicId>")
				.append("<codeRate>").append(escapeXml(codeRate)).append("</codeRate>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseDownlink(is);
	}
	
	/**
	 * Checks whether the given number has the ringback service open, sending it as MSISDN. Price,
	 * description and mobile from the reply are copied into a CrbtOpenCheckRsp.
	 */
	static CrbtOpenCheckRsp checkCrbtOpen(Context ctx, String userid) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/crbt/open/check";
		String params = wrapRequestXml(
				new StringBuilder("<MSISDN>").append(escapeXml(userid)).append("</MSISDN>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		CrbtOpenCheckRsp result= parseCrbtOpenCheck(is);
		Log.d("crbtOpenCheck", String.valueOf(result));
		return result;
	}
	
	/**
	 * Logs in with a number and an SMS code. Any token from the reply is returned in the
	 * SmsLoginAuthResult; storing it is left to the caller.
	 */
	static SmsLoginAuthResult loginBySmsCode(Context ctx, String mobile, String smsCode) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/crbt/smsLoginAuth";
		String params = wrapRequestXml(
				new StringBuilder("<MSISDN>").append(escapeXml(mobile)).append("</MSISDN>")
				.append("<smsCode>").append(escapeXml(smsCode)).append("</smsCode>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		SmsLoginAuthResult result = parseSmsLogin(is);
		Log.d("smsLoginAuth", String.valueOf(result));
		return result;
	}
	
	/**
	 * Requests a full-song download link. The song id goes into the musicId tag, the same tag the
	 * ring request uses, and the other fields match requestRingDownlink.
	 */
	static DownloadResult requestSongDownlink(Context ctx, String songId,
			String bizCode, String bizType, String codeRate) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/song/downlink";
		String params = wrapRequestXml(
				new StringBuilder("<musicId>").append(escapeXml(songId)).append("</musicId>")
				.append("<bizCode>").append(escapeXml(bizCode)).append("</bizCode>")
				.append("<biztype>").append(escapeXml(bizType)).append("</biztype>")
				.append("<codeRate>").append(escapeXml(codeRate)).append("</codeRate>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseDownlink(is);
	}
	
	/**
	 * Requests an MV download link. The id goes into an mvId tag, while bizCode, biztype and
	 * codeRate keep the same layout as the song and ring requests.
	 */
	static DownloadResult requestMvDownlink(Context ctx, String mvId,
			String bizCode, String bizType, String codeRate) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:90/wapServer/1.0/mv/downlink";
		String params = wrapRequestXml(
				new StringBuilder("<mvId>").append(escapeXml(mvId)).append("</mvId>")
				.append("<bizCode>").append(escapeXml(bizCode)).append("</bizCode>")
				.append("<biztype>").append(escapeXml(bizType)).append("</biztype>")
				.append("<codeRate>").append(escapeXml(codeRate)).append("</codeRate>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		return parseDownlink(is);
	}
	
    /**
     * 我的自定义铃声 创建彩铃
     */
    static OwnRingResponse createDiyRing(Context ctx, String musicName, String fileName) throws IOException, XmlPullParserException {
    	// The custom-ring calls use a separate base path from the policy and download calls, and
    	// their replies are parsed by parseDiyRing for resCode, resMsg and crbtId.
    	String url = "http://203.0.113.1:92/wapServerTest/1.0/diycrbt/createRing";
		// The text goes into content and the file name into bgMusic; the sex field is always sent
		// as female, since no parameter can change it.
		String params = wrapRequestXml(
				new StringBuilder("<content>").append(escapeXml(musicName)).append("</content>")
				.append("<bgMusic>").append(escapeXml(fileName)).append("</bgMusic>")
				.append("<sex>").append("female").append("</sex>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		OwnRingResponse result = parseDiyRing(is);
		Log.d("getOwnRingRsp", String.valueOf(result));
		return result;
    }

    /**
     * 根据彩铃ID进行转码
     */
    static OwnRingResponse transcodeByCrbtId(Context ctx, String crbtId) throws IOException, XmlPullParserException {
    	// Requests transcoding for an existing ring identified by crbtId; the reply shape is the
    	// same as for creating a ring.
    	String url = "http://203.0.113.1:92/wapServerTest/1.0/diycrbt/transcoding/crbtId";
		String params = wrapRequestXml(
				new StringBuilder("<crbtId>").append(escapeXml(crbtId)).append("</crbtId>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		OwnRingResponse result = parseDiyRing(is);
		Log.d("getOwnRingRsp", String.valueOf(result));
		return result;
    }

    /**
     * 自定义铃声转码接口
     */
    static OwnRingResponse transcodeFile(Context ctx, File file) throws IOException, XmlPullParserException {
		String url = "http://203.0.113.1:92/wapServerTest/1.0/diycrbt/transcoding";
		// Uploads the file itself through postFile instead of an XML body; the reply still carries
		// a crbtId, parsed by parseDiyRing.
		InputStream is = HttpRequestHelper.postFile(ctx, url, file); //上传文件
		OwnRingResponse result = parseDiyRing(is);
		Log.d("getOwnRingRsp", String.valueOf(result));
		return result;
	}

    /**
     * Places an order for a custom ring, sending radioN as ringName together with its crbtId. Only
     * resCode and resMsg are read back.
     */
    static Result queryOwnRingOrder(Context ctx, String radioN, String crbtId)
    			throws IOException, XmlPullParserException{
		String url = "http://203.0.113.1:92/wapServerTest/1.0/diycrbt/order";
		String params = wrapRequestXml(
				new StringBuilder("<ringName>").append(escapeXml(radioN)).append("</ringName>")
				.append("<crbtId>").append(escapeXml(crbtId)).append("</crbtId>")
				.toString());
		InputStream is = HttpRequestHelper.postString(ctx, url, params);
		Result result = parseOwnRingOrder(is);
		Log.d("geOwnRingOrderRsp", String.valueOf(result));
		return result;
	}

    /**
     * 包一层屑
     * @param content
     * @return
     */
	static String wrapRequestXml(String content) {
		// Adds the XML declaration and a request root around already-built content. For example,
		// "<musicId>1</musicId>" becomes "<?xml version='1.0'
		// encoding='UTF-8'?><request><musicId>1</musicId></request>". The content is inserted as
		// is, so callers must escape values before building it.
		StringBuilder str = new StringBuilder("<?xml version='1.0' encoding='UTF-8'?>")
			.append("<request>").append(content).append("</request>");
		return str.toString();
	}

	/**
	 * Escapes markup characters through TextUtils.htmlEncode, so "a&b<c" becomes "a&amp;b&lt;c"
	 * and cannot break the request XML. Null passes through unchanged and is appended by
	 * StringBuilder as the text "null".
	 */
	private static String escapeXml(String value) {
		return value == null ? null : TextUtils.htmlEncode(value);
	}

	/**
	 * Parses a music details reply into a MusicInfoResult. Every field tag fills the MusicInfo
	 * opened most recently, so a field tag that arrives before any MusicInfo start tag would have
	 * no object to write to.
	 */
	static MusicInfoResult parseMusicInfo(InputStream is) throws IOException, XmlPullParserException {
		MusicInfoResult result = null;
		MusicInfo musicInfo = null;
		if(is != null)
		{
			result = new MusicInfoResult();
			try
			{
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT)
				{
					String tagName = xmlPullParser.getName();
					switch (event) {
					case XmlPullParser.START_DOCUMENT: 
						break;
					case XmlPullParser.START_TAG: 
						// MusicInfoResult
						if(tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						// MusicInfo
						else if(tagName.equalsIgnoreCase("MusicInfo"))
							musicInfo = new MusicInfo();
						else if(tagName.equalsIgnoreCase("musicId"))
							musicInfo.setMusicId(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("count"))
							musicInfo.setCount(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("crbtValidity"))
							musicInfo.setCrbtValidity(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("price"))
							musicInfo.setPrice(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("songName"))
							musicInfo.setSongName(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("singerName"))
							musicInfo.setSingerName(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("singerId"))
							musicInfo.setSingerId(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("ringValidity"))
							musicInfo.setRingValidity(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("songValidity"))
							musicInfo.setSongValidity(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("albumPicDir"))
							musicInfo.setAlbumPicDir(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("singerPicDir"))
							musicInfo.setSingerPicDir(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("crbtListenDir"))
							musicInfo.setCrbtListenDir(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("ringListenDir"))
							musicInfo.setRingListenDir(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("songListenDir"))
							musicInfo.setSongListenDir(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("lrcDir"))
							musicInfo.setLrcDir(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("hasDolby"))
							musicInfo.setHasDolby(xmlPullParser.nextText());
						break;
					case XmlPullParser.END_TAG:
						// Each closing MusicInfo replaces the stored one, so when a reply holds
						// several, the result keeps the last.
						if(tagName.equalsIgnoreCase("MusicInfo"))
							result.setMusicInfo(musicInfo);
						break;
					}
					event = xmlPullParser.next();
				}
			}
			finally
			{
				if(is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}

	/**
	 * Parses a ringback open-check reply of flat fields only. Unlike most parsers, it returns null
	 * before any parser is created when the stream is null.
	 */
	private static CrbtOpenCheckRsp parseCrbtOpenCheck(InputStream is) throws XmlPullParserException, IOException {
		CrbtOpenCheckRsp result = null;
		if(is == null)
			return null;
		result = new CrbtOpenCheckRsp();
		try
		{
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int event = xmlPullParser.getEventType();
			while(event != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xmlPullParser.getName();
				switch (event) {
				case XmlPullParser.START_DOCUMENT: 
					break;
				case XmlPullParser.START_TAG: 
					if(tagName.equalsIgnoreCase("resCode"))
						result.setResCode(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("resMsg"))
						result.setResMsg(xmlPullParser.nextText());
					else if (tagName.equalsIgnoreCase("price"))
						result.setPrice(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("description"))
						result.setDescription(xmlPullParser.nextText());
					else if (tagName.equalsIgnoreCase("mobile"))
						result.setMobile(xmlPullParser.nextText());
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				event = xmlPullParser.next();
			}
		}
		finally
		{
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
		return result;
	}

	/**
	 * Parses an SMS login reply, reading resCode, resMsg and token from flat tags; a null stream
	 * returns null immediately.
	 */
	private static SmsLoginAuthResult parseSmsLogin(InputStream is) throws IOException, XmlPullParserException { 
		SmsLoginAuthResult result = null;
		if(is == null)
			return null;
		result = new SmsLoginAuthResult();
		try
		{
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int event = xmlPullParser.getEventType();
			while(event != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xmlPullParser.getName();
				switch (event) {
				case XmlPullParser.START_DOCUMENT: 
					break;
				case XmlPullParser.START_TAG: 
					if(tagName.equalsIgnoreCase("resCode"))
						result.setResCode(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("resMsg"))
						result.setResMsg(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("token"))
						result.setToken(xmlPullParser.nextText());
					break;
				case XmlPullParser.END_TAG:
					break;
				}
				event = xmlPullParser.next();
			}
		}
		finally
		{
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
		return result;
	}

	/**
	 * Parses a download-link reply; only START_TAG events are handled, and every other event falls
	 * through the switch untouched.
	 */
	private static DownloadResult parseDownlink(InputStream is) throws IOException, XmlPullParserException {
		DownloadResult result = null;

		if(is != null)
		{
			result = new DownloadResult();
			try
			{
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT)
				{
					String tagName = xmlPullParser.getName();
					switch (event) {
					case XmlPullParser.START_TAG:
						if(tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("downUrl"))
                            result.setDownUrl(xmlPullParser.nextText());
						break;
					}
					event = xmlPullParser.next();
				}
			}
			finally
			{
				if(is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}

	/**
	 * Parses a user profile reply into a UserInfoResult. Profile fields fill the UserInfo opened
	 * most recently, and the closing UserInfo tag stores it, so the last one wins if several
	 * appear.
	 */
	private static UserInfoResult parseUserInfo(InputStream is) throws IOException, XmlPullParserException {
		UserInfoResult result = null;
		UserInfo userInfo = null;
		if(is != null)
		{
			result = new UserInfoResult();
			try
			{
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT)
				{
					String tagName = xmlPullParser.getName();
					switch (event) {
					case XmlPullParser.START_DOCUMENT: 
						break;
					case XmlPullParser.START_TAG: 
						if(tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("UserInfo"))
							userInfo = new UserInfo();
						else if(tagName.equalsIgnoreCase("uid"))
							userInfo.setUid(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("username"))
							userInfo.setUsername(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("memLevel"))
							userInfo.setMemLevel(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("email"))
							userInfo.setEmail(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("imageUrl"))
							userInfo.setImageUrl(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("imageUrl2"))
							userInfo.setImageUrl2(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("imageUrl3"))
							userInfo.setImageUrl3(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("spaceUrl"))
							userInfo.setSpaceUrl(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("mbUrl"))
							userInfo.setMbUrl(xmlPullParser.nextText());
						break;
					case XmlPullParser.END_TAG:
						if(tagName.equalsIgnoreCase("UserInfo"))
							result.setUserInfo(userInfo);
						break;
					}
					event = xmlPullParser.next();
				}
			}
			finally
			{
				if(is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}

    /**
     * Parses the replies from creating a custom ring, transcoding it, and uploading its file,
     * keeping resCode, resMsg and crbtId.
     */
    private static OwnRingResponse parseDiyRing(InputStream is) throws IOException, XmlPullParserException{
		OwnRingResponse result = null;

		if(is != null)
		{
			result = new OwnRingResponse();
			try
			{
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT)
				{
					String tagName = xmlPullParser.getName();
					switch (event) {
					case XmlPullParser.START_TAG:
						if(tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("crbtId"))
							result.setCrbtId(xmlPullParser.nextText());
						break;
					}
					event = xmlPullParser.next();
				}
			}
			finally
			{
				if(is != null)
					try {
						is.close();
					} catch (IOException e) {
					}
			}
		}
		return result;
	}

    /**
     * Parses a reply that carries only resCode and resMsg into a plain Result; any other tags are
     * ignored.
     */
    static Result parseOwnRingOrder(InputStream is) throws IOException, XmlPullParserException {
		Result result = null;

		if (is != null) {
			result = new Result();

			try {
				XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
				xmlPullParser.setInput(is, "UTF-8");
				int event = xmlPullParser.getEventType();
				while(event != XmlPullParser.END_DOCUMENT) {
					String tagName = xmlPullParser.getName();
					switch (event) {
					case XmlPullParser.START_TAG:
						if (tagName.equalsIgnoreCase("resCode"))
							result.setResCode(xmlPullParser.nextText());
						else if(tagName.equalsIgnoreCase("resMsg"))
							result.setResMsg(xmlPullParser.nextText());
						break;
					}
					event = xmlPullParser.next();
				}
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return result;
	}

	/**
	 * Parses a registration check reply of flat fields, such as whether the account exists and is
	 * verified. A null stream returns null before any parsing.
	 */
	static RegistResponse parseRegisterCheck(InputStream is) throws IOException, XmlPullParserException {
		RegistResponse result = null;
		if(is == null)
			return null;
		result = new RegistResponse();
		try
		{
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int event = xmlPullParser.getEventType();
			while(event != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xmlPullParser.getName();
				switch (event) {
				case XmlPullParser.START_TAG: 
					if(tagName.equalsIgnoreCase("resCode"))
						result.setResCode(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("resMsg"))
						result.setResMsg(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("isExistent"))
						result.setIsExistent(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("isVerified"))
						result.setIsVerified(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("registerMode"))
						result.setRegisterMode(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("mobile"))
						result.setMobile(xmlPullParser.nextText());
					break;
				}
				event = xmlPullParser.next();
			}
		}
		finally
		{
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
		return result;
	}
	
	/**
	 * Parses an identity reply, keeping the identityID tag as the result's identity id; a null
	 * stream returns null.
	 */
	static RegistResult parseIdentity(InputStream is) throws IOException, XmlPullParserException {
		RegistResult result = null;
		if(is == null)
			return null;
		result = new RegistResult();
		try
		{
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int event = xmlPullParser.getEventType();
			while(event != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xmlPullParser.getName();
				switch (event) {
				case XmlPullParser.START_TAG: 
					if(tagName.equalsIgnoreCase("resCode"))
						result.setResCode(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("resMsg"))
						result.setResMsg(xmlPullParser.nextText());
					else if (tagName.equalsIgnoreCase("identityID"))
						result.setIdentityId(xmlPullParser.nextText());
					break;
				}
				event = xmlPullParser.next();
			}
		}
		finally
		{
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
		return result;
	}
	
	/**
	 * Parses a login reply into a LoginResult2, with a list of AccountInfo entries and one
	 * PaymentUserInfo. createTime and updateTime are shared tag names, routed to the open
	 * AccountInfo if there is one, otherwise to the user info.
	 */
	static LoginResult2 parseAccountInfo(InputStream is) throws IOException, XmlPullParserException {
			LoginResult2 result = null;
			ArrayList<AccountInfo> infos = null;
			AccountInfo info = null;
			PaymentUserInfo userInfo = null;
			if(is != null)
			{
				result = new LoginResult2();
				try
				{
					XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
					xmlPullParser.setInput(is, "UTF-8");
					int event = xmlPullParser.getEventType();
					while(event != XmlPullParser.END_DOCUMENT)
					{
						String tagName = xmlPullParser.getName();
						switch (event) {
						case XmlPullParser.START_DOCUMENT: 
							break;
						case XmlPullParser.START_TAG: 
							if(tagName.equalsIgnoreCase("resCode"))
								result.setResCode(xmlPullParser.nextText());
							else if(tagName.equalsIgnoreCase("resMsg"))
								result.setResMsg(xmlPullParser.nextText());
							//info
							else if (tagName.equalsIgnoreCase("AccountInfo"))
								info = new AccountInfo();
							else if (tagName.equalsIgnoreCase("accountName"))
								info.setAccountName(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("accountType"))
								info.setAccountType(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("verified"))
								info.setVerified(xmlPullParser.nextText());
							else if (tagName.equalsIgnoreCase("createTime")) {
								// Because info is cleared at each closing AccountInfo, a
								// createTime that follows the accounts and sits inside UserInfo
								// reaches the user info instead of the last account.
								if (info != null) info.setCreateTime(xmlPullParser.nextText());
								else if (userInfo != null) userInfo.setCreateTime(xmlPullParser.nextText());
							}
							else if (tagName.equalsIgnoreCase("updateTime")) {
								if (info != null) info.setUpdateTime(xmlPullParser.nextText());
								else if (userInfo != null) userInfo.setUpdateTime(xmlPullParser.nextText());
							}
							//userinfo
							else if (tagName.equalsIgnoreCase("UserInfo"))
								userInfo = new PaymentUserInfo();
							else if (tagName.equalsIgnoreCase("identityID"))
								userInfo.setIdentityId(xmlPullParser.nextText());
							break;
						case XmlPullParser.END_TAG:
							// The list is created and attached on the first closing AccountInfo,
							// so a reply with no accounts leaves the account list unset.
							if(tagName.equalsIgnoreCase("AccountInfo")){
								if(infos == null){
									infos = new ArrayList<AccountInfo>();
									result.setAccountInfoList(infos);
								}
								infos.add(info);
								// Clearing info here is what lets the time tags after the account
								// list reach userInfo; without it, they would overwrite the last
								// account's times.
								info = null;
							}
							else if(tagName.equalsIgnoreCase("UserInfo")) {
								result.setUserInfo(userInfo);
							}
							break;
						}
						event = xmlPullParser.next();
					}
				}
				finally
				{
					if(is != null)
						try {
							is.close();
						} catch (IOException e) {
						}
				}
			}
			return result;
	}
	
	/**
	 * Parses a balance reply, keeping balance and tradeNum alongside resCode and resMsg; a null
	 * stream returns null.
	 */
	static TransferResult parseBalance(InputStream is) throws IOException, XmlPullParserException {
		TransferResult result = null;
		if(is == null)
			return null;
		result = new TransferResult();
		try
		{
			XmlPullParser xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
			int event = xmlPullParser.getEventType();
			while(event != XmlPullParser.END_DOCUMENT)
			{
				String tagName = xmlPullParser.getName();
				switch (event) {
				case XmlPullParser.START_TAG: 
					if(tagName.equalsIgnoreCase("resCode"))
						result.setResCode(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("resMsg"))
						result.setResMsg(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("balance"))
						result.setBalance(xmlPullParser.nextText());
					else if(tagName.equalsIgnoreCase("tradeNum"))
						result.setTradeNum(xmlPullParser.nextText());
					break;
				}
				event = xmlPullParser.next();
				
			}
		}
		finally
		{
			if(is != null)
				try {
					is.close();
				} catch (IOException e) {
				}
		}
		return result;
	}
	
}
