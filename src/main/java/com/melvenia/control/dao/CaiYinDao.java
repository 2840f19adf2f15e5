/*
 * Wraps each content-service endpoint in a blocking call with the same flow: it builds a URL
 * through ApiUrls, builds a header map through HttpHeaderBuilder (some calls add a Signature
 * value), sends the request through a new HttpHelper, and turns the reply into a result object.
 * Every request method reads the reply list the same way. Element 0 is the status code text and
 * element 1 is the body, and only a "200" with a non-empty body is parsed by saxObject into the
 * expected bean. Outcomes become result codes: 1 for success, 0 for a server or network failure
 * (with text from buildError or the reply bean), 6 when parsing throws, and a ControlException's
 * own code when one is thrown. The only shared state is the lazily created singleton reference, so
 * the calls need no particular order.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.BoxResult;
import com.melvenia.control.bean.Buddies;
import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CRSProfileList;
import com.melvenia.control.bean.CaiyinContent;
import com.melvenia.control.bean.CategoryList;
import com.melvenia.control.bean.Content;
import com.melvenia.control.bean.ContentResult;
import com.melvenia.control.bean.ContentSortResult;
import com.melvenia.control.bean.DIYTextResult;
import com.melvenia.control.bean.DiyResult;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.MySettingsCRS;
import com.melvenia.control.bean.OperationResult;
import com.melvenia.control.bean.Result;
import com.melvenia.control.bean.SearchHots;
import com.melvenia.control.bean.SettingResult;
import com.melvenia.control.bean.StatusResult;
import com.melvenia.control.bean.SubjectResult;
import com.melvenia.control.bean.TopicList;
import com.melvenia.control.bean.TopicVideoResult;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.http.ApiUrls;
import com.melvenia.control.http.HttpHeaderBuilder;
import com.melvenia.control.http.HttpHelper;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.encry.Signature;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The implicit public constructor still allows direct construction. The class has no instance
 * fields, so a separately built object behaves the same as the shared one.
 */
public class CaiYinDao {
	/**
	 * Log tag passed to every PrintLog.i call in this class.
	 */
	final static String TAG = "CaiYinSDK";
	/**
	 * volatile is needed for double-checked locking in getInstance: without it, another thread
	 * could see a non-null reference before the constructor's writes are visible.
	 */
	private static volatile CaiYinDao instance = null;
	

	/**
	 * Returns the one shared instance, creating it on first use with double-checked locking.
	 */
	public static CaiYinDao getInstance(){
		// The first check lets every call after creation skip the lock entirely.
		if (instance == null) {
			synchronized (CaiYinDao.class) {
				// The second check runs under the class lock, so when two threads both pass the
				// first check, only the first one to enter creates the instance.
				if (instance == null) {
					instance = new CaiYinDao();
				}
			}
		}
		// Reads the volatile field again, which is never null here because one of the branches
		// above has assigned it.
		return instance;
	}
	
	/**
	 * Parses the XML text xms into the root object omj, treating object as the bean class whose
	 * annotations and type permission are registered. It returns omj after filling it. XStream
	 * reports malformed XML or a type outside the allow-list with a runtime exception, and every
	 * caller catches that as Exception and maps it to result code 6.
	 */
	public Object saxObject(Class<?> object,String xms,Object omj){
		// Holds the parsed root; it is assigned once from fromXML and returned.
		Object obj=null;
		
		// A new XStream is built on every call with the DOM driver, which reads the whole document
		// into memory. No converter or alias state carries over between calls.
		XStream xs = new XStream(new DomDriver());
		// NONE wipes every default permission first, so only the types added below can be
		// instantiated from the XML.
		xs.addPermission(NoTypePermission.NONE);
		// Allows null values, so absent or explicitly null references can be restored.
		xs.addPermission(NullPermission.NULL);
		// Allows the primitive types and their boxed wrappers, which bean fields such as counts
		// and flags need.
		xs.addPermission(PrimitiveTypePermission.PRIMITIVES);
		// Allows array types, so array-typed bean fields can be rebuilt.
		xs.addPermission(ArrayTypePermission.ARRAYS);
		// Explicitly allows String, Date and the requested root class, so the root is permitted
		// even when it sits outside the wildcard package below.
		xs.allowTypes(new Class[] { String.class, Date.class, object });
		// Allows any Collection implementation, which list-valued fields inside the beans need.
		xs.allowTypeHierarchy(Collection.class);
		// Allows any Map implementation for map-valued bean fields.
		xs.allowTypeHierarchy(Map.class);
		// "**" also matches subpackages, so every bean under com.melvenia.control can be created.
		// Beans outside that tree need their own allow entry here.
		xs.allowTypesByWildcard(new String[] { "com.melvenia.control.**" });
		// Reads the XStream annotations on the root class, and on classes it references, so
		// element names map to the right fields. This must run before fromXML, or unmapped element
		// names would make parsing fail.
		xs.processAnnotations(object);
		// With a root argument, fromXML fills the supplied object instead of choosing a class from
		// the root element. The caller's fresh bean is therefore the result, and the cast at the
		// call site matches it.
		obj = xs.fromXML(xms, omj);
		return obj;
	}
	
	/**
	 * 获取模块列表
	 */
	public ResultUtil<TopicList> getTopicList2(String platform, String uid, String menuId, String deviceId, int pageNo,
			int pageSize, String deviceName, String clientHanset, int netid, Context context, String uuid, String sniffle) {

		// Starts as null. Every branch below assigns a value, so it is non-null on return unless
		// an exception other than ControlException escapes.
		ResultUtil<TopicList> result = null;
		try {
			// Builds the list URL from user, menu, device, platform, paging, device name and
			// network id. getCrsProfileList calls the same builder with the same arguments and
			// differs only in the bean it parses into.
			String url = ApiUrls.crsListUrl(uid, menuId, deviceId, platform, pageNo, pageSize, deviceName, netid);
			// Requests without a body pass no signature (empty second argument), the URL length as
			// text and "text/plain". For example, a 57-character URL sends "57". clientHanset
			// fills the slot that other methods fill with a client or device id.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientHanset, netid, context, uuid, sniffle);
			PrintLog.i(TAG, "getTopicList()==" + url + headerValue.toString());
			// A new helper is bound to the caller's Context for every request; nothing is pooled
			// here.
			HttpHelper helper = new HttpHelper(context);
			// The reply list carries the status code text first and the body second. A null or
			// empty list means no usable reply came back.
			List<String> responses = helper.executeGet(url, headerValue);
			// A missing or empty reply skips to the outer else branch, where buildError yields the
			// network message.
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "getTopicList()==" + responses.toString());
				String statusCode = responses.get(0);
				// size() is checked before get(1), which prevents an IndexOutOfBoundsException.
				// For example, ["200"] and ["200", ""] both fall to the else branch, and so does
				// ["404", "<x/>"], because the body is only read on a 200.
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// A fresh TopicList is handed in as the root to fill. The cast succeeds
						// because saxObject returns that same object.
						TopicList res = (TopicList) saxObject(TopicList.class, responses.get(1), new TopicList());
						result = new ResultUtil<TopicList>(1, "", res);
					} catch (Exception e) {
						// Any exception from parsing or the cast becomes code 6 with the text
						// "xml解析异常" (XML parse error) and no data.
						result = new ResultUtil<TopicList>(6, "xml解析异常", null);
					}
				} else {
					// This branch is reached only with a non-empty reply list, so buildError
					// returns its server-side failure message, not the network one.
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<TopicList>(0, error.getText(), null);
				}
			} else {
				// This branch gets a null or empty list, so buildError returns its network
				// message.
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<TopicList>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<TopicList>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 获取铃声列表
	 */
	public ResultUtil<CRSProfileList> getCrsProfileList(String platform, String uid, String menuId, String deviceId,
			int pageNo, int pageSize, String deviceName, String clientHanset, int netid, Context context, String uuid, String sniffle) {
		ResultUtil<CRSProfileList> result = null;
		try {
			// Uses the same URL builder and arguments as getTopicList2, but the body is parsed
			// into a CRSProfileList.
			String url = ApiUrls.crsListUrl(uid, menuId, deviceId, platform, pageNo, pageSize, deviceName, netid);
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientHanset, netid, context, uuid, sniffle);
			PrintLog.i(TAG, "getCRSProfileList()==" + url + headerValue.toString());
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			// Logs the reply before the null check. String concatenation turns a null list into
			// "null", so this line cannot throw.
			PrintLog.i(TAG, "getCRSProfileList()==" + responses);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "getCRSProfileList()==" + responses.toString());
				String statusCode = responses.get(0);
				// Same guard as the other readers: a 200 status plus a second, non-empty element.
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Ringtone profiles are read into a fresh CRSProfileList root.
						CRSProfileList res = (CRSProfileList) saxObject(CRSProfileList.class, responses.get(1), new CRSProfileList());
						result = new ResultUtil<CRSProfileList>(1, "", res);
					} catch (Exception e) {
						// Parse failures are reported with code 6, separately from server
						// failures, which use code 0.
						result = new ResultUtil<CRSProfileList>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CRSProfileList>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 彩银产品分类
	 */
	public ResultUtil<CategoryList> getCategoryList(String platform,
			int pageNo, int pageSize, String clientId,
			String deviceId, int netId,Context context, String sniffle, String uuid) {
		ResultUtil<CategoryList> result = null;
		try {
			// The category URL uses platform, paging and network id only.
			String url = ApiUrls.categoryListUrl(platform,pageNo, pageSize, netId);
			// Passes an empty first argument where most methods pass platform, and puts deviceId
			// in the client slot. sniffle goes before uuid here, matching this method's own
			// parameter order.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders("", "", String.valueOf(url.length()), "text/plain", "", "", deviceId,netId, context, sniffle, uuid);
			PrintLog.i(TAG, "categorylist()==" + url + headerValue.toString());
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "categorylist()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Categories are parsed into a fresh CategoryList.
						CategoryList res = (CategoryList) saxObject(CategoryList.class, responses.get(1), new CategoryList());
						result = new ResultUtil<CategoryList>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<CategoryList>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					// A non-200 status or an empty body gives the server failure text with code 0.
					result = new ResultUtil<CategoryList>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<CategoryList>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CategoryList>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
    
    /**
     * 搜索接口
     */
    public ResultUtil<CRSProfileList> searchProfiles(String platform,int pageNo,int pageSize,String keyword,String clientId,String deviceId,int netId,Context context,String sniffle,String uuid){
    	ResultUtil<CRSProfileList> result = null;
    	try {
    	     // The search keyword goes into the URL through crsSearchUrl; how it is encoded is
    	     // left to that builder.
    	     String url = ApiUrls.crsSearchUrl(platform, pageNo, pageSize, keyword, netId);
    
			// clientId, not platform, fills the first header argument here. This method does not
			// log the URL before sending.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(clientId, "", String.valueOf(url.length()), "text/plain", "", "", deviceId, netId, context, sniffle, uuid);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "search()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Search results share the CRSProfileList bean with the list and category
						// calls.
						CRSProfileList res = (CRSProfileList) saxObject(CRSProfileList.class, responses.get(1), new CRSProfileList());
						result = new ResultUtil<CRSProfileList>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<CRSProfileList>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CRSProfileList>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
    }

   /**
    * 获取热搜
    */
   public ResultUtil<SearchHots> getSearchHots(String platform,String deviceId,int netId,Context context,String sniffle,String uuid){
	   ResultUtil<SearchHots> result = null;
	   try {
		    // The hot-search URL depends only on the network id.
		    String url = ApiUrls.searchHotsUrl(netId);
			// Like getCategoryList, this call leaves the first header argument empty and passes
			// deviceId.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders("", "", String.valueOf(url.length()), "text/plain", "", "", deviceId,netId, context, sniffle, uuid);
			PrintLog.i(TAG, "hots()==" + url + headerValue.toString());
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "hots()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Hot keywords are parsed into a fresh SearchHots.
						SearchHots res = (SearchHots) saxObject(SearchHots.class, responses.get(1), new SearchHots());
						result = new ResultUtil<SearchHots>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<SearchHots>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<SearchHots>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<SearchHots>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<SearchHots>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
   }

   	
	/**
	 * 获取DIY推荐内容
	 */
	public ResultUtil<DIYTextResult> getDiySuggestion(String platform,String phone,String clientId,String name,int netId,Context context,String uuid,String sniffle){
		ResultUtil<DIYTextResult> result = null;
		try {
			// Builds the XML request body from name; the request sends this body instead of
			// putting the name in the URL.
			String content = CaiyinContent.getRelevanceRequest(name);
            // The suggestion URL is built from platform and network id only.
            String url = ApiUrls.diySuggestionUrl(platform, netId);
			
			// Signs with phone first and clientId second for a POST. Several other methods put
			// clientId first, so the argument order here is part of this call's contract with
			// Signature.
			String param = Signature.getSignature(phone, clientId, platform, "POST");
      	  	// Requests that carry a body pass an empty length argument and "application/xml"
      	  	// instead of the URL length and "text/plain".
      	  	HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, param, "", "application/xml", "", "", clientId, netId, context, uuid, sniffle);
			PrintLog.i(TAG, "getContentDiySuggestion()==" + url + content);
			HttpHelper helper = new HttpHelper(context);
			// executePostBody takes the body first, then the URL and headers.
			List<String> responses = helper.executePostBody(content, url, headerValue);
			PrintLog.i(TAG, "getContentDiySuggestion()==" + responses);
			if (responses != null && responses.size() > 0) {
				
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Suggestions are parsed into a fresh DIYTextResult.
						DIYTextResult res = (DIYTextResult) saxObject(DIYTextResult.class, responses.get(1), new DIYTextResult());
						result = new ResultUtil<DIYTextResult>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<DIYTextResult>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<DIYTextResult>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<DIYTextResult>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<DIYTextResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 更新我的设置，内容为空时删除
	 */
	public ResultEntity updateMySetting(String platform,String clientId,String Id,String content,String phone,int netId,Context context,String sniffle,String uuid){
		ResultEntity result = null;
		try{
		    // The setting id Id is part of the URL, so the PUT and DELETE branches target the same
		    // resource.
		    String url = ApiUrls.mySettingsUrl(platform, Id, netId);
			PrintLog.i(TAG, "mySetting()=="+url+content);
			HttpHelper helper = new HttpHelper(context);
			// Both branches assign these, so the shared reply handling below reads whichever
			// request ran.
			List<String> responses = null;
			HashMap<String, String> headerValue = null;
			// A null or empty content selects deletion. For example, content "" sends a DELETE
			// with no body, while "<setting/>" sends it as a PUT body.
			if (content != null && !content.equals("")) {
				// The PUT signature uses clientId and phone, and the method name must match the
				// request actually sent.
				String param = Signature.getSignature(clientId, phone, platform, "PUT");
				headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, param, "", "application/xml", "", "", phone, netId, context, sniffle, uuid);
				// The content string is the PUT body; the third argument is passed as null.
				responses = helper.executePutBody(content, url, null, headerValue);
			} else {
				// The DELETE signature is built from the same inputs but with "DELETE", so it
				// differs from the PUT one.
				String param = Signature.getSignature(clientId, phone, platform, "DELETE");
				// A bodyless DELETE goes back to the URL length and "text/plain", like the GET
				// calls.
				headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, param, String.valueOf(url.length()), "text/plain", "", "", phone,netId, context, sniffle, uuid);
				responses = helper.executeDelete(url, headerValue);
			}
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "mySetting()=="+responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Update and delete replies are both read as a SettingResult carrying a
						// code and text.
						SettingResult res = (SettingResult) saxObject(SettingResult.class, responses.get(1), new SettingResult());
						// Only a bean code exactly equal to "0" counts as success (1), with the
						// server text passed on.
						if (res != null && res.getCode() != null && !res.getCode().equals("") && res.getCode().equals("0")) {
							result = new ResultEntity(1, res.getText());
						} else {
							// Any other code, a null code or a null bean gives code 0. For
							// example, code "3" with text "busy" gives (0, "busy"), and a null
							// code with null text gives (0, "").
							String text = (res != null && res.getText() != null && !res.getText().equals("")) ? res.getText() : "";
							result = new ResultEntity(0, text);
						}
					} catch (Exception e) {
						// Result code 6 marks a reply that arrived with status 200 but could not
						// be parsed.
						result = new ResultEntity(6, "xml解析异常");
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultEntity(0, error.getText());
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultEntity(0, error.getText());
			}
		}catch(ControlException e){
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}

	/**
	 * 获取通讯录
	 */
	public ResultUtil<Buddies> getBuddies(String platform,String clientId,String phone,String name,int pageNo,int pageSize,String deviceId,int netId,Context context, String sniffle,String uuid) {
		ResultUtil<Buddies> result = null;
		try {
            // The address-book URL carries phone, the name filter and paging.
            String url = ApiUrls.buddiesUrl(platform, phone, name, pageNo, pageSize, netId);
			
			// Signs a GET with clientId and deviceId; deviceId is also sent in the header's client
			// slot.
			String param = Signature.getSignature(clientId, deviceId, platform, "GET");
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, param, String.valueOf(url.length()), "text/plain", "", "", deviceId, netId, context, sniffle, uuid);
			PrintLog.i(TAG, "buddies()=="+url + headerValue.toString());
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "buddies()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Contacts are parsed into a fresh Buddies bean.
						Buddies res = (Buddies) saxObject(Buddies.class, responses.get(1), new Buddies());
						result = new ResultUtil<Buddies>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<Buddies>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<Buddies>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<Buddies>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<Buddies>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 获取铃声详情
	 */
	public ResultUtil<CRSProfile> getCrsProfileDetail(String platform,String clientId,String pid,String phone,String name,int netId,Context context,String sniffle,String uuid){
		ResultUtil<CRSProfile> result = null;
		try{
            // The detail URL is keyed by the profile id pid and the phone.
            String url = ApiUrls.picDetailUrl(platform, pid, phone, netId);
			// Here the signature and the header client slot both use name, not a device id.
			String param = Signature.getSignature(clientId, name, platform, "GET");
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, param, String.valueOf(url.length()), "text/plain", "", "", name, netId, context, sniffle, uuid);
			PrintLog.i(TAG, "detail()==" + url + headerValue.toString());
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "detail()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// A single profile is parsed straight into a CRSProfile, not into a list
						// bean.
						CRSProfile res = (CRSProfile) saxObject(CRSProfile.class, responses.get(1), new CRSProfile());
						result = new ResultUtil<CRSProfile>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<CRSProfile>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<CRSProfile>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<CRSProfile>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<CRSProfile>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 获取我的设置明细
	 */
	public ResultUtil<MySettingsCRS> getMySettingDetail(String platform,String clientId,String phone,String name,int netId,Context context,String sniffle,String uuid){
		ResultUtil<MySettingsCRS> result=null;
		try{
			// The settings-detail URL depends on platform, phone and network id.
			String url = ApiUrls.repositoryDetailUrl(platform, phone, netId);
			// The signature is computed inline from clientId and name for a GET, and name also
			// fills the client slot.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform,
							Signature.getSignature(clientId, name, platform, "GET"),
							String.valueOf(url.length()), "text/plain", "", "", name,netId,context,sniffle,uuid);
			PrintLog.i(TAG, "mySettingDetail()=="+url + headerValue.toString());
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if(responses!=null&&responses.size()>0){
			    PrintLog.i(TAG, "mySettingDetail()=="+responses.toString());
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// The detail is parsed into a fresh MySettingsCRS.
						MySettingsCRS res = (MySettingsCRS)saxObject(MySettingsCRS.class, responses.get(1), new MySettingsCRS());
						result = new ResultUtil<MySettingsCRS>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<MySettingsCRS>(6, "xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<MySettingsCRS>(0, error.getText(), null);
				}
				
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<MySettingsCRS>(0, error.getText(), null);
			}
			
		}catch(ControlException e){
			result = new ResultUtil<MySettingsCRS>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 彩银分类列表
	 */
	public ResultUtil<CRSProfileList> getCrsProfileListByCategory(String platform,String clientId,String pid,int netId,Context context,String sniffle,String uuid){
		ResultUtil<CRSProfileList> result = null;
		try{
			// The URL is built by videoUrl from platform and clientId; pid is not used in the URL.
			String url = ApiUrls.videoUrl(platform, clientId, netId);
				// pid is sent in the header's client slot. Logging below uses the same label as
				// getCrsProfileList, so both calls appear as getCRSProfileList() in the log.
				HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", pid, netId, context, sniffle, uuid);
				PrintLog.i(TAG, "getCRSProfileList()=="+url + headerValue.toString());
				HttpHelper helper = new HttpHelper(context);
				List<String> responses = helper.executeGet(url, headerValue);
				if (responses != null && responses.size() > 0) {
					PrintLog.i(TAG, "getCRSProfileList()=="+responses.toString());
					String statusCode = responses.get(0);
					if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
						try {
							// The reply is parsed into the same CRSProfileList bean as the plain
							// list call.
							CRSProfileList res = (CRSProfileList) saxObject(CRSProfileList.class, responses.get(1), new CRSProfileList());
							result = new ResultUtil<CRSProfileList>(1, "", res);
						} catch (Exception e) {
							result = new ResultUtil<CRSProfileList>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException error = buildError(responses);
						result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
				}
		}catch(ControlException e){
			result = new ResultUtil<CRSProfileList>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
     * 活动推荐位接口
     */
    public ResultUtil<CRSProfileList> getProfileListByIndex(String platform,String deviceId,int netId,Context context,String sniffle,String uuid){
    	ResultUtil<CRSProfileList> result = null;
    	try {
			// The recommendation-slot URL depends only on the network id, and this method writes
			// no log lines.
			String url = ApiUrls.shakeCrsUrl(netId);
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", deviceId,netId, context, sniffle, uuid);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			if (responses != null && responses.size() > 0) {
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Recommended items reuse the CRSProfileList bean.
						CRSProfileList res = (CRSProfileList) saxObject(CRSProfileList.class, responses.get(1), new CRSProfileList());
						result = new ResultUtil<CRSProfileList>(1, "", res);
					} catch (Exception e) {
						result = new ResultUtil<CRSProfileList>(6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<CRSProfileList>(0, error.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CRSProfileList>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
    }
    
	/*
	 * 获取魔法箱子专题列表
	 */
	public ResultUtil<SubjectResult> getSubject2(String platform,String clientId,String sortId,String name,int netId,Context context,String uuid,String sniffle){
		ResultUtil<SubjectResult> result =null;
		try{
            // The subject URL carries sortId and name.
            String url = ApiUrls.getSubjectUrl(sortId, name, netId);
			PrintLog.i(TAG , "getSubject()=="+url);
			HttpHelper helper = new HttpHelper(context);
			// The headers are built after the helper is created; the order does not matter because
			// both exist before executeGet. uuid is passed before sniffle here.
			HashMap<String, String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId,netId,context,uuid,sniffle);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getSubject()=="+responses);
			if(responses!=null&&responses.size()>0){
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Subjects are parsed into a fresh SubjectResult, the same bean
						// getVideoSubjectSelect2 uses.
						SubjectResult res = (SubjectResult)saxObject(SubjectResult.class, responses.get(1), new SubjectResult());
						result = new ResultUtil<SubjectResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<SubjectResult>(6,"xml解析异常", null);  
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<SubjectResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<SubjectResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<SubjectResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/*
	 * 获取魔法箱子专题内容列表
	 */
	public ResultUtil<ContentResult> getSubjectContent2(final String platform ,String clientId,String sortId,String pid,final String phone,final int netId,final Context context,final String uuid,final String sniffle){
		ResultUtil<ContentResult> result =null;
		try{
            // The subject-content URL carries sortId, pid, phone and platform.
            String url = ApiUrls.getSubjectContentUrl(sortId, pid, phone, platform, netId);
			
			// No signature is sent; clientId fills the client slot, and uuid is passed before
			// sniffle.
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId,netId,context,uuid,sniffle);
			PrintLog.i(TAG , "getSubjectContent()=="+url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getSubjectContent()=="+responses);
			if(responses!=null&&responses.size()>0){
				
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Subject content is parsed into ContentResult, which is shared with the
						// hot, latest, sort and box content calls.
						ContentResult res = (ContentResult)saxObject(ContentResult.class, responses.get(1), new ContentResult());
						result = new ResultUtil<ContentResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<ContentResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<ContentResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<ContentResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<ContentResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 获取盒子中的热门内容
	 */
	public ResultUtil<ContentResult> getHotContent2(String platform,String clientId,String menuId,String pid,int netId,Context context, String sniffle, String uuid) {
		ResultUtil<ContentResult> result =null;
		try{
            // The hot-content URL carries menuId, pid and platform. getLatestContent2 takes the
            // same inputs but uses a different URL builder.
            String url = ApiUrls.hotContentUrl(menuId, pid, platform, netId);
			
			// Unsigned GET headers with clientId in the client slot and sniffle before uuid.
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId, netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getHotContent()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getHotContent()==" + responses);
			if(responses!=null&&responses.size()>0){

				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Hot items are parsed into a fresh ContentResult.
						ContentResult res = (ContentResult)saxObject(ContentResult.class, responses.get(1), new ContentResult());
						result = new ResultUtil<ContentResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<ContentResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<ContentResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<ContentResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<ContentResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 获取盒子中的最新内容
	 */
	public ResultUtil<ContentResult> getLatestContent2(String platform,String clientId,String menuId,String pid,int netId,Context context,String sniffle, String uuid){
		
		ResultUtil<ContentResult> result =null;
		try{
		    // Differs from getHotContent2 only in using latestContentUrl.
		    String url = ApiUrls.latestContentUrl(menuId, pid, platform, netId);
		
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId,netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getLatestContent()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getLatestContent()==" + responses);
			if(responses!=null&&responses.size()>0){
			
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Latest items also become a ContentResult.
						ContentResult res = (ContentResult)saxObject(ContentResult.class, responses.get(1), new ContentResult());
						result = new ResultUtil<ContentResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<ContentResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<ContentResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<ContentResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<ContentResult>(e.getErrorCode(), e.getMessage(), null);
		}
	return result;
	}

	/**
	 * 获取目录树
	 */
	public ResultUtil<ContentSortResult> getContentSort(String platform,String clientId,String menuId,String sortId,int netId,Context context, String sniffle, String uuid){
		ResultUtil<ContentSortResult> result =null;
		try{
            // The directory-tree URL takes menuId and sortId; platform goes only into the headers.
            String url = ApiUrls.getSortUrl(menuId, sortId, netId);
			
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId, netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getSort()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getSort()==" + responses);
			if(responses!=null&&responses.size()>0){
	
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// The tree is parsed into ContentSortResult, the only place in this class
						// that uses that bean.
						ContentSortResult res = (ContentSortResult)saxObject(ContentSortResult.class, responses.get(1), new ContentSortResult());
						result = new ResultUtil<ContentSortResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<ContentSortResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<ContentSortResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<ContentSortResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<ContentSortResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	
	}
	
	/**
	 * 获取分类下的铃声
	 */
	public ResultUtil<ContentResult> getSortContent2(String platform,String clientId,String menuId,String sortId, String pid,int netId,Context context, String sniffle, String uuid){
		
		ResultUtil<ContentResult> result =null;
		try{
		    // Ringtones under a category are addressed by menuId, sortId and pid together.
		    String url = ApiUrls.sortContentUrl(menuId, sortId, pid, platform, netId);
		
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId, netId, context,sniffle,uuid);
			PrintLog.i(TAG , "getSortContent()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getSortContent()==" + responses);
			if(responses!=null&&responses.size()>0){
			
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Category contents are parsed into a ContentResult.
						ContentResult res = (ContentResult)saxObject(ContentResult.class, responses.get(1),new ContentResult());
						result = new ResultUtil<ContentResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<ContentResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<ContentResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<ContentResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<ContentResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
		
	}

	/**
	 * Fetches the boxes under a menu and sort with the same unsigned GET pattern. It has the same
	 * five URL inputs as getBoxContent2 but parses into BoxResult.
	 */
	public ResultUtil<BoxResult> getSortBox2(String platform,String clientId,String menuId,String sortId, String pid,int netId,Context context, String sniffle, String uuid) {
		ResultUtil<BoxResult> result = null;
		try {
			// boxUrl takes the same argument list as sortContentUrl and boxContentUrl.
			String url = ApiUrls.boxUrl(menuId, sortId, pid, platform, netId);
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId, netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getSortBox()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getSortBox()==" + responses);
			if(responses!=null&&responses.size()>0){
				
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Box listings are parsed into a fresh BoxResult.
						BoxResult res = (BoxResult)saxObject(BoxResult.class, responses.get(1),new BoxResult());
						result = new ResultUtil<BoxResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<BoxResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<BoxResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<BoxResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<BoxResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}

	/**
	 * Fetches the contents of a box with the same inputs as getSortBox2, built by boxContentUrl
	 * and parsed into a ContentResult.
	 */
	public ResultUtil<ContentResult> getBoxContent2(String platform,String clientId,String menuId,String sortId, String pid,int netId,Context context, String sniffle, String uuid) {
		
		ResultUtil<ContentResult> result =null;
		try{
			String url = ApiUrls.boxContentUrl(menuId, sortId, pid, platform, netId);
			
			HashMap<String ,String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", clientId,netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getBoxContent()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getBoxContent()==" + responses);
			if(responses!=null&&responses.size()>0){
			 	
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Box contents are parsed into a fresh ContentResult.
						ContentResult res = (ContentResult)saxObject(ContentResult.class, responses.get(1), new ContentResult());
						result = new ResultUtil<ContentResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<ContentResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<ContentResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<ContentResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<ContentResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	
	}

	/**
	 * Sends a bodyless POST for one content item and reports the server's result code as 1 or 0,
	 * following the ResultEntity pattern.
	 */
	public ResultEntity postContentEgg2(String platform,String clientId,String contentId,String phone,int netId,Context context, String sniffle, String uuid) {
		ResultEntity result = null;
		try {
			// The URL carries platform and phone; contentId travels only in the headers and the
			// signature.
			String url = ApiUrls.eggsUrl(platform, phone, netId);
			// Signs with clientId and contentId for a POST, and contentId also fills the header's
			// client slot.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, Signature.getSignature(clientId, contentId, platform, "POST"), "", "application/xml", "", "", contentId, netId, context, sniffle, uuid);
			HttpHelper helper = new HttpHelper(context);
			// executePost sends no body, unlike executePostBody.
			List<String> responses = helper.executePost(url, headerValue);
			// The URL is logged only after the request has returned.
			PrintLog.i(TAG, "postContentEgg()==" + url);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "postContentEgg()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Result exposes resultCode and resultText as fields, not getters.
						Result res = (Result) saxObject(Result.class, responses.get(1), new Result());
						// Only resultCode "0" maps to success (1). For example, "0" with text "ok"
						// gives (1, "ok").
						if (res != null && res.resultCode != null && !res.resultCode.equals("") && res.resultCode.equals("0")) {
							result = new ResultEntity(1, res.resultText);
						} else {
							// A failing code with empty text still gives code 0 with "" as its
							// message.
							String text = (res != null && res.resultText != null && !res.resultText.equals("")) ? res.resultText : "";
							result = new ResultEntity(0, text);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultEntity(0, error.getText());
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultEntity(0, error.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}
	
	/*
	 * 以PUT请求删除设置时刻
	 */
	public ResultEntity deleteContentSettingMoment(String platform ,String clientId,String contentId,String phone,int netId,Context context,String sniffle,String uuid){
		ResultEntity result =null;
		try{
			// The delete URL is built from platform and network id only; what to delete comes in
			// the body.
			String url = ApiUrls.settingMomentDeleteUrl(platform, netId);
			
			PrintLog.i(TAG , "putContentSettingMomentDelete()===" + url + "====" + phone);
			// A PUT signature over clientId and contentId, with contentId in the client slot.
			HashMap<String, String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, Signature.getSignature(clientId, contentId, platform, "PUT"), "", "application/xml", "", "", contentId, netId, context, sniffle, uuid);
			// The extra header is added to the map that buildHeaders returned, so it must come
			// after that call and before the request is sent.
			headerValue.put("x-use-as-delete-method", "true");
			HttpHelper helper = new HttpHelper(context);
			// phone is sent as the PUT body, not as a URL parameter.
			List<String> responses = helper.executePutBody(phone, url, null, headerValue);
			if(responses!=null&&responses.size()>0){
			    PrintLog.i(TAG , "putContentSettingMomentDelete()===" + responses.toString());
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					
					try{
						// The reply is read as a Result and judged by resultCode as in
						// postContentEgg2.
						Result res = (Result)saxObject(Result.class, responses.get(1), new Result());
						if(res!=null&&res.resultCode!=null&&!res.resultCode.equals("")&&res.resultCode.equals("0")){
							result = new ResultEntity(1, res.resultText);
						}else{
							String text = (res!=null&&res.resultText!=null&&!res.resultText.equals(""))?res.resultText:"";
							result = new ResultEntity(0, text);
						}
					}catch(Exception e){
						result = new ResultEntity(6, "xml解析异常");
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultEntity(0, error.getText());
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultEntity(0, error.getText());
			}
		}catch(ControlException e){
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}

	/**
	 * 删除DIY接口
	 */
	public ResultEntity deleteRepository3(String platform,String clientId,String phone, String deviceId, String info,
			String name,int netId,Context context, String sniffle, String uuid) {
		ResultEntity result = null;
		try {
			// The delete URL carries phone and info, which together identify the DIY item.
			String url = ApiUrls.repositoryDeleteUrl(phone, info, netId);
			HttpHelper helper = new HttpHelper(context);
			// Signs a PUT with clientId and name, and name also fills the client slot.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, Signature.getSignature(clientId, name, platform, "PUT"), "", "application/xml", "", "", name,netId,context,sniffle, uuid);
			// The headers are logged before the extra header is added, so that header never shows
			// in this log line.
			PrintLog.i(TAG, "deleteRepository()==" + url +  headerValue.toString());
			headerValue.put("x-use-as-delete-method", "true");
			// executePut sends no body, which differs from deleteContentSettingMoment's
			// executePutBody.
			List<String> responses = helper.executePut(url, null, headerValue);
			if (responses != null && responses.size() > 0) {
				PrintLog.i(TAG, "deleteRepository()==" + responses.toString());
				String statusCode = responses.get(0);
				if (statusCode.equals("200") && responses.size() > 1 && !responses.get(1).equals("")) {
					try {
						// Deletion replies are read as an OperationResult with getCode and
						// getText.
						OperationResult res = (OperationResult) saxObject(OperationResult.class, responses.get(1), new OperationResult());
						// Code "0" gives 1 with the server text; anything else gives 0 with the
						// text, or "" when the text is missing.
						if (res != null && res.getCode() != null && !res.getCode().equals("") && res.getCode().equals("0")) {
							result = new ResultEntity(1, res.getText());
						} else {
							String text = (res != null && res.getText() != null && !res.getText().equals("")) ? res.getText() : "";
							result = new ResultEntity(0, text);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}
				} else {
					ErrorXMLException error = buildError(responses);
					result = new ResultEntity(0, error.getText());
				}
			} else {
				ErrorXMLException error = buildError(responses);
				result = new ResultEntity(0, error.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}
	
	/**
	 * 判断开通彩银业务
	 */
	public ResultUtil<StatusResult> getOpenStatus(String platform,String uuid,String phone,int netId,Context context,String sniffle,String token){
		ResultUtil<StatusResult> result = null;
		try{
            // The status URL depends on platform and network id.
            String url = ApiUrls.contentStatusUrl(platform, netId);
			// Here uuid and phone feed the signature, phone fills the client slot, and token takes
			// the last slot that other methods fill with uuid.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, Signature.getSignature(uuid, phone, platform, "GET"), String.valueOf(url.length()), "text/plain", "", "", phone, netId, context, sniffle, token);
			PrintLog.i(TAG , "getOpenCaiYinStatus()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getOpenCaiYinStatus()==" + responses);
			if(responses!=null&&responses.size()>0){
		
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// The open-status flag is parsed into a StatusResult; this method does not
						// inspect its contents.
						StatusResult res = (StatusResult)saxObject(StatusResult.class, responses.get(1),new StatusResult());
						result = new ResultUtil<StatusResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<StatusResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<StatusResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<StatusResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<StatusResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 主题列表（专辑）接口
	 */
	public ResultUtil<SubjectResult> getVideoSubjectSelect2(String platform,String clientId,String deviceId,String type,String title,int netId,Context context,String sniffle,String uuid){
		ResultUtil<SubjectResult> result = null;
		try {
			// The album-list URL takes type and title.
			String url = ApiUrls.videoSubjectSelectUrl(type, title, netId);
			// Unsigned GET with deviceId in the client slot; clientId is not sent.
			HashMap<String ,String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", deviceId,netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getVideoSubjectSelect()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getVideoSubjectSelect()==" + responses);
			if(responses!=null&&responses.size()>0){
		
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Albums share the SubjectResult bean with getSubject2.
						SubjectResult res = (SubjectResult)saxObject(SubjectResult.class, responses.get(1), new SubjectResult());
						result = new ResultUtil<SubjectResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<SubjectResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<SubjectResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<SubjectResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<SubjectResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/**
	 * 一个主题（专辑）下的视频
	 */
	public ResultUtil<TopicVideoResult> getVideoSubjectOneSelect(String platform,String clientId,String deviceId,String type,String menuId,String pageNo,int netId,Context context,String sniffle,String uuid){
		ResultUtil<TopicVideoResult> result = null;
		try {
			// pageNo arrives as a String here, unlike the int paging used by the list methods, and
			// is passed to the URL builder as is.
			String url = ApiUrls.videoSubjectOneSelectUrl(type, menuId, pageNo,netId);
			HashMap<String ,String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, "", String.valueOf(url.length()), "text/plain", "", "", deviceId,netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getVideoSubjectoneSelect()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getVideoSubjectoneSelect()==" + responses);
			if(responses!=null&&responses.size()>0){
		
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// Videos of one album are parsed into a fresh TopicVideoResult.
						TopicVideoResult res = (TopicVideoResult)saxObject(TopicVideoResult.class, responses.get(1), new TopicVideoResult());
						result = new ResultUtil<TopicVideoResult>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<TopicVideoResult>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<TopicVideoResult>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<TopicVideoResult>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<TopicVideoResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	}
	
	/*
	 * 按id获取彩银内容
	 */
	public ResultUtil<Content> getContentById(String platform,String clientId,String deviceId,String pid,int netId,Context context,String sniffle,String uuid){
		ResultUtil<Content> result =null;
		try{
            // Looks up content by pid through caiyinIdSelectUrl.
            String url = ApiUrls.caiyinIdSelectUrl(platform, pid, netId);
			
			// Signs a GET over clientId and deviceId, in the same way as getBuddies.
			String signature=Signature.getSignature(clientId, deviceId, platform, "GET");
			HashMap<String, String> headerValue =HttpHeaderBuilder.getInstance().buildHeaders(platform, signature, String.valueOf(url.length()), "text/plain", "", "", deviceId,netId, context, sniffle, uuid);
			PrintLog.i(TAG , "getCaiyInIdSelect()==" + url);
			HttpHelper helper = new HttpHelper(context);
			List<String> responses = helper.executeGet(url, headerValue);
			PrintLog.i(TAG , "getCaiyInIdSelect()==" + responses);
			if(responses!=null&&responses.size()>0){
		
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// A single item is parsed into a fresh Content bean.
						Content res = (Content)saxObject(Content.class, responses.get(1), new Content());
						result = new ResultUtil<Content>(1, "", res);
					}catch(Exception e){
						result = new ResultUtil<Content>(6,"xml解析异常", null);
					}
				}else{
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<Content>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<Content>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<Content>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
	
	}
	
	/*
	 * 上传DIY文件
	 */
	public ResultUtil<CRSProfile> postDiyRepository(String platform,String clientId,String phone,String id,String single,String studio,String info,String goodsHref,String soundInfo, String desc,String info2,String session,int netId,Context context,String uuid,String sniffle){
		ResultUtil<CRSProfile> result = null ;
		try{
			// Most descriptive fields go into the URL. desc is not one of them; it is used below
			// as the local path of the file to upload.
			String url = ApiUrls.repositoryUrl(platform, phone, id, single, studio, info, goodsHref, soundInfo, info2, netId);
		
			HttpHelper helper = new HttpHelper(context);
			// Signs a POST with clientId and session.
			String param = Signature.getSignature(clientId, session, platform, "POST");
			// The content type is "binary/octet-stream", and session fills the client slot.
			HashMap<String, String> headerValue = HttpHeaderBuilder.getInstance().buildHeaders(platform, param, "", "binary/octet-stream", "", "", session,netId,context,uuid,sniffle);
			PrintLog.i(TAG, "postDIYRepository()=="+url + headerValue.toString());
			// The file at path desc is sent as the request body.
			List<String>  responses = helper.executePostFile(new File(desc), url, headerValue);
			if(responses!=null&&responses.size()>0){
				PrintLog.i(TAG, "postDIYRepository()=="+responses.toString());
				String statusCode=responses.get(0);
				if(statusCode.equals("200")&&responses.size()>1&&!responses.get(1).equals("")){
					try{
						// The upload reply is parsed into a DiyResult, which carries a code and a
						// nested CRSProfile.
						DiyResult res = (DiyResult) saxObject(DiyResult.class, responses.get(1), new DiyResult());
						// On code "0" the result carries the uploaded item's CRSProfile, not the
						// DiyResult itself.
						if(res!=null&&res.getCode()!=null&&!res.getCode().equals("")&&res.getCode().equals("0")){
							// The success text says the upload finished and invites setting the
							// item at once.
							result = new ResultUtil<CRSProfile>(1, "上传成功，立即设置吧!",res.getCrsProfile());
						}else{
							// Codes "21" and "201" both give the "DIY gallery full, delete some
							// first" text, and every other outcome gives the "upload failed, try
							// later" text. For example, code "201" gives (0, gallery full), and
							// code "5" or a null code gives (0, try later).
							String text = (res!=null&&res.getCode()!=null&&!res.getCode().equals("")&&(res.getCode().equals("21")||res.getCode().equals("201")))?"您的DIY图库已满，请删除后再上传":"上传DIY失败,请稍候重试!";
							result = new ResultUtil<CRSProfile>(0,text,null);
						}
					}catch(Exception e){
						result = new ResultUtil<CRSProfile>(6, "xml解析异常", null);
					}
				}else{
					
					ErrorXMLException error = buildError(responses);
					result = new ResultUtil<CRSProfile>(0, error.getText(), null);
				}
			}else{
				ErrorXMLException error = buildError(responses);
				result = new ResultUtil<CRSProfile>(0, error.getText(), null);
			}
		}catch(ControlException e){
			result = new ResultUtil<CRSProfile>(e.getErrorCode(), e.getMessage(), null);
		}
		return result;
		
	}
	
	/**
	 * Builds an error holder whose text depends only on whether any reply arrived. It is used as a
	 * plain value object here and is never thrown.
	 */
	public ErrorXMLException buildError(List<String> responses) {
		ErrorXMLException error = new ErrorXMLException();
		// A non-empty list means the server answered, but with a non-200 status or an empty body.
		// For example, ["500"] or ["200", ""] takes this branch.
		if(responses!=null&&responses.size()>0){
			// The server-side failure message is shown whenever a reply arrived but could not be
			// used.
			error.setText("关键时刻掉链子了,程序猿正在努力修补中!");
		}else{
			// A null or empty list means no reply at all, so the message asks the user to check
			// the network and retry later.
			error.setText("咦，网络好像不给力，请稍后重试~");
		}
		// Callers read only getText() from the returned object, so no other field of it needs to
		// be set.
		return error;
	
	}

}
