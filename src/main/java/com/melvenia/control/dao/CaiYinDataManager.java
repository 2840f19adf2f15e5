/*
 * Wraps the SDK's remote calls and local showing queries behind one shared instance. Each remote
 * method builds a URL through ApiUrls, signs headers with Signature and HttpHeaderBuilder, and
 * sends the request through HttpHelper: GET for queries, PUT with a delete-flag header for
 * removals, and POST for reviews. It reads back a list whose first entry is the HTTP status and
 * whose second is the XML body. A 200 with a body is parsed by saxObject into a bean; any other
 * reply gets its message from getErrorXml, and a ControlException is turned into a result carrying
 * its own code. The CaiXiang methods instead read and delete rows through DBContext, filtered by
 * type and user number.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.BuddySettingsCRSList;
import com.melvenia.control.bean.BuyContentResult;
import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.CaiyinSettingResource;
import com.melvenia.control.bean.CaiyinSettingResourceList;
import com.melvenia.control.bean.CaiyinSettingResult;
import com.melvenia.control.bean.ContentIdList;
import com.melvenia.control.bean.ContentResult;
import com.melvenia.control.bean.DIYContentResult;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.MyDIYCRSList;
import com.melvenia.control.bean.MyFavoriteCRSList;
import com.melvenia.control.bean.MyPaidsCRSList;
import com.melvenia.control.bean.OperationResult;
import com.melvenia.control.bean.PhoneList;
import com.melvenia.control.bean.Result;
import com.melvenia.control.bean.RichScrnSettingObject;
import com.melvenia.control.bean.SettingIdList;
import com.melvenia.control.bean.SettingResult;
import com.melvenia.control.bean.ShowingCRS;
import com.melvenia.control.bean.ShowingCRSList;
import com.melvenia.control.database.DBContext;
import com.melvenia.control.database.Impl.CaiXiangSinceShowingStrategy;
import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.http.ApiUrls;
import com.melvenia.control.http.HttpHeaderBuilder;
import com.melvenia.control.http.HttpHelper;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.encry.Signature;
import com.melvenia.control.util.file.FileUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Apart from the shared instance, the class holds no mutable state. Every method creates its own
 * XStream, HttpHelper or DBContext, so calls do not share parser, connection or database-helper
 * objects. Query methods return ResultUtil (code, message, bean) and action methods return
 * ResultEntity (code, text). Code 1 means success and 0 means failure. Code 6 means the XML could
 * not be parsed, and 15 means a successful reply with no matching item. Any other code is taken
 * from a ControlException.
 */
public class CaiYinDataManager {

	/**
	 * volatile is required for the double-checked locking in getInstance; without it, another
	 * thread could see a non-null reference before the constructor's writes are visible to it.
	 */
	private static volatile CaiYinDataManager instance = null;
	/**
	 * Log tag for every PrintLog call in this class; getBuddySettings appends a suffix to it so
	 * that its lines can be told apart.
	 */
	final static String TAG = "CaiYinSDK";

	// 通过这个入口来得到，避免重复new
	public static CaiYinDataManager getInstance() {

		// The first check skips the lock once the instance exists, so the common path is
		// unsynchronized. The second check inside the lock stops two threads that both saw null
		// from each creating an instance.
		if (instance == null) {
			synchronized (CaiYinDataManager.class) {
				if (instance == null) {
					instance = new CaiYinDataManager();
				}
			}
		}
		// Every caller gets the same object, but since the object holds no request state, calls
		// from different threads do not interfere through it.
		return instance;
	}

	/**
	 * xml解析
	 * 
	 * @param clazz
	 *            需要解析的对象
	 * @param xml
	 *            需要解析的xml字符串
	 * @param object
	 *            解析后要保存到哪个对象中
	 * @return
	 */
	public Object saxObject(Class<?> clazz, String xml, Object object) {
		// A fresh XStream with a DOM driver is built on each call, so type permissions and
		// annotation mappings never carry over from one target class to another.
		XStream stream = new XStream(new DomDriver());
		// Starting from a deny-all permission means that only the types allowed in the following
		// lines can be instantiated from the XML.
		stream.addPermission(NoTypePermission.NONE);
		stream.addPermission(NullPermission.NULL);
		stream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		// From here on, the only things that may be built are null, primitives, String,
		// collections, maps, anything under com.melvenia.control.bean, and subtypes of clazz. Any
		// other type named in the XML makes fromXML throw, and each caller reports that as code 6
		// "xml解析异常".
		stream.allowTypes(new Class[] { String.class });
		stream.allowTypeHierarchy(Collection.class);
		stream.allowTypeHierarchy(Map.class);
		stream.allowTypesByWildcard(new String[] { "com.melvenia.control.bean.**" });
		// Allowing the hierarchy of clazz lets the root bean and any subclass of it be created, in
		// addition to the bean-package wildcard.
		stream.allowTypeHierarchy(clazz);
		// The XStream annotations on clazz are applied so that element and attribute names in the
		// reply map onto the bean's fields instead of the default class-name mapping.
		stream.processAnnotations(clazz);
		// fromXML with a root object fills the supplied instance instead of creating a new root,
		// and returns it. Callers cast the result to their bean type. Parse failures propagate as
		// unchecked exceptions, which each caller catches as code 6.
		return stream.fromXML(xml, object);
	}

	/**
	 * Picks the failure message from the shape of the response list. A non-empty list means the
	 * server replied but not with a usable 200 body, for example ["500", ""] or ["200", ""], and
	 * gives the generic application-error text. A null or empty list means no reply was obtained
	 * and gives the network text.
	 */
	public ErrorXMLException getErrorXml(List<String> list) {
		ErrorXMLException exception = new ErrorXMLException();
		if (list != null && list.size() > 0) {
			exception.setText("关键时刻掉链子了,程序猿正在努力修补中!");
		} else {
			exception.setText("咦，网络好像不给力，请稍后重试~");
		}
		return exception;
	}

	/**
	 * 
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param pageNum
	 *            页码
	 * @param pageSize
	 *            每页显示条数
	 * @param sort
	 *            排序方式
	 * @param secretKey
	 *            密钥
	 * @param channelId
	 *            定制渠道
	 * @return
	 */

	public ResultUtil<MyPaidsCRSList> getPaids(String msisdn,
			String sessionId, int pageNum, int pageSize, String sort,
			String secretKey, String category, String subcategory,
			int timestamp, Context context, String model, String channelId,
			boolean fromServerOnly) {
		// Stays null only until one of the branches below assigns it; each path through the try
		// block, and the ControlException handler, sets exactly one result.
		ResultUtil<MyPaidsCRSList> result = null;
		try {

			// Sends a signed GET for one page of the paid repository; pageNum, pageSize, sort,
			// category and subcategory all go into the query URL built by ApiUrls.
			List<String> list = requestServer(msisdn, sessionId, secretKey,
					timestamp, ApiUrls.paidRepositoryUrl(msisdn, pageNum,
							pageSize, sort, category, subcategory, timestamp),
					fromServerOnly, context, model, channelId);
			// A null or empty list goes to getErrorXml, which then returns the network-failure
			// text with code 0.
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "paids()==" + list.toString());
				// Index 0 holds the status as a string and index 1 holds the body. Both "200" and
				// a non-empty body are required, so ["200", ""] is treated as a failure with code
				// 0, not parsed.
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					MyPaidsCRSList paids = null;
					try {

						// Any exception from parsing or casting becomes code 6 "xml解析异常", even
						// though the HTTP call itself succeeded.
						paids = (MyPaidsCRSList) saxObject(
								MyPaidsCRSList.class, list.get(1),
								new MyPaidsCRSList());
						// On success the message is "" and the parsed bean travels in the result's
						// attachment.
						result = new ResultUtil<MyPaidsCRSList>(
								1, "", paids);

					} catch (Exception e) {
						result = new ResultUtil<MyPaidsCRSList>(
								6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);

					result = new ResultUtil<MyPaidsCRSList>(
							0, exception.getText(), null);

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<MyPaidsCRSList>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {

			// Header building, signing and HTTP errors surface as ControlException and keep their
			// own code and message, so callers can tell them apart from codes 0 and 6.
			result = new ResultUtil<MyPaidsCRSList>(e.getErrorCode(),
					e.getMessage(), null);
		}

		return result;
	}

	/**
	 * 
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param secretKey
	 *            密钥
	 * @param sort
	 *            排序方式
	 * @param filter
	 *            过滤条件
	 * @param queryString
	 *            查询字符串
	 * @param channelId
	 *            定制渠道
	 * @return
	 */
	public ResultUtil<BuyContentResult> getBuySelect2(String msisdn,
			String sessionId, String secretKey, String sort, String filter,
			String queryString, String id, int timestamp, Context context,
			String model, String channelId, boolean fromServerOnly) {
		// Follows the same request, status and parse rules as getPaids, with the
		// purchase-selection URL built from sort, filter, queryString and id.
		ResultUtil<BuyContentResult> result = null;
		try {
			// The result is parsed into BuyContentResult; a 200 with a body yields code 1 with the
			// bean, and a parse failure yields code 6.
			List<String> list = requestServer(
					msisdn,
					sessionId,
					secretKey,
					timestamp,
					ApiUrls.buySelectUrl(msisdn, sort, filter, queryString, id,
							timestamp), fromServerOnly, context, model,
					channelId);
			BuyContentResult contentResult = null;
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "getBuySelect()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					try {

						contentResult = (BuyContentResult) saxObject(
								BuyContentResult.class, list.get(1),
								new BuyContentResult());
						result = new ResultUtil<BuyContentResult>(
								1, "", contentResult);
					} catch (Exception e) {
						result = new ResultUtil<BuyContentResult>(
								6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<BuyContentResult>(
							0, exception.getText(), null);

				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<BuyContentResult>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<BuyContentResult>(e.getErrorCode(),
					e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 
	 * 
	 * @param msisdn
	 *            字符串 :手机号
	 * @param sessionId
	 *            :认证秘钥
	 * @param secretKey
	 *            :认证凭证
	 * @param contentIdList
	 *            要删除的列表
	 * @param timeStamp
	 *            当前时间戳
	 * @param channelId
	 *            :频道号（可选）
	 * 
	 * @return
	 */
	public ResultEntity putBuyDelete2(String msisdn,
			String sessionId, String secretKey,
			ArrayList<String> contentIdList, int timeStamp, Context context,
			String model, String channelId) {

		// Deletes purchased items through a signed PUT whose body lists the content ids.
		ResultEntity result = null;
		try {
			String temp = "";
			// The ids are serialised into the request body by ContentIdList.getRelevanceRequest;
			// the URL itself carries only the user and the timestamp.
			temp = ContentIdList.getRelevanceRequest(contentIdList);

			String url = ApiUrls.buyDeleteUrl(msisdn, timeStamp);
			PrintLog.i(TAG, "putBuyDelete()===" + url);
			HttpHelper httpHelper = new HttpHelper(context);
			// The signature is computed for "PUT" because the request is sent as a PUT. The empty
			// third argument differs from the GET path, which passes the URL length there. The
			// content type here is text/plain.
			HashMap<String, String> headMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "text/plain", "", "",
							secretKey, timeStamp, context, model, channelId);
			// Every removal in this class sends this header on a PUT so that the server handles it
			// as a delete.
			headMap.put("x-use-as-delete-method", "true");
			List<String> list = httpHelper
					.executePutBody(temp, url, null, headMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "putBuyDelete()===" + list.toString());
				// The same HTTP rule as the queries applies: only a 200 with a non-empty body goes
				// on to parse the Result bean.
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					Result resultModel = null;
					try {
						resultModel = (Result) saxObject(Result.class,
								list.get(1), new Result());
						// Server-level success is a resultCode of exactly "0", which maps to 1
						// together with the server's resultText. For example, resultCode "0" with
						// resultText "ok" gives ResultEntity(1, "ok").
						if (resultModel != null && resultModel.resultCode != null
								&& !resultModel.resultCode.equals("")
								&& resultModel.resultCode.equals("0")) {
							result = new ResultEntity(
									1,
									resultModel.resultText);
						} else {
							// Failure text falls back to "" when the server sent no text. For
							// example, resultCode "2" with resultText null gives ResultEntity(0,
							// ""), and with resultText "busy" gives ResultEntity(0, "busy").
							String errerText = "";
							if(resultModel!=null&&resultModel.resultText!=null){
								if (resultModel!=null&&!resultModel.resultText.equals("")) {
									errerText = resultModel.resultText;
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						// A 200 reply whose XML cannot be parsed is reported as 6, not 0.
						result = new ResultEntity(6, "xml解析异常");
					}

				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultEntity(0,
							exception.getText());
				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}

	/**
	 * 回收站彩云删除接口
	 * 
	 * @param msisdn
	 *            用户手机号
	 * @param sessionId
	 *            sessionId
	 * @param type
	 *            删除模式
	 * @param bodyString
	 *            请求体
	 * @param secretKey
	 *            密钥
	 * @param channelId
	 *            定制渠道
	 * @return
	 */
	public ResultEntity deleteMultiple(String msisdn,
			String sessionId, String type, String bodyString,
			String secretKey, int timestamp, Context context, String model,
			String channelId) {
		// Deletes recycle-bin items through a PUT with the delete-flag header, sending the
		// caller's body unchanged.
		ResultEntity result = null;
		try {
			// type is placed in the URL to select the delete mode. The body is not built here, so
			// the caller must supply it already in the XML form implied by the application/xml
			// content type.
			String url = ApiUrls.repositoryDeleteUrl(msisdn, type, timestamp);
			HashMap<String, String> headerMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "application/xml", "",
							"", secretKey, timestamp, context, model, channelId);
			headerMap.put("x-use-as-delete-method", "true");
			// bodyString is dereferenced in this log call before the request is made, so it must
			// not be null.
			PrintLog.i(TAG, "deleteMul()==" + url + headerMap.toString()
					+ bodyString.toString());
			HttpHelper httpHelper = new HttpHelper(context);

			List<String> list = httpHelper.executePutBody(bodyString, url,
					null, headerMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "deleteMul()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					OperationResult resultModel = null;
					try {
						resultModel = (OperationResult) saxObject(
								OperationResult.class, list.get(1),
								new OperationResult());
						// This reply parses into OperationResult, read through getCode and
						// getText; "0" means success, as with Result.
						if (resultModel != null && resultModel.getCode() != null
								&& !resultModel.getCode().equals("")
								&& resultModel.getCode().equals("0")) {

							result = new ResultEntity(
									1,
									resultModel.getText());

						} else {
							// Falls back to an empty failure text, as in putBuyDelete2.
							String errerText = "";
							if(resultModel!=null&&resultModel.getText()!=null){
								if (resultModel!=null&&!resultModel.getText().equals("")) {
									errerText = resultModel.getText();
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);

					result = new ResultEntity(0,
							exception.getText());

				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());

		}
		return result;
	}

	/**
	 * 查询我的DIY列表
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param pageNum
	 *            页码
	 * @param pageSize
	 *            每页显示条数
	 * @param secretKey
	 *            密钥
	 * @param sort
	 *            排序方式
	 * @param filter
	 *            过滤条件
	 * @param channelId
	 *            定制渠道
	 * @return
	 */
	public ResultUtil<MyDIYCRSList> getDiy(String msisdn,
			String sessionId, int pageNum, int pageSize, String secretKey,
			String sort, String filter, int timestamp, Context context,
			String model, String channelId, boolean fromServerOnly) {
		// Lists the user's DIY repository page by page; pageNum, pageSize, sort and filter go into
		// the URL, and the reply parses into MyDIYCRSList.
		ResultUtil<MyDIYCRSList> result = null;
		try {

			// The signed GET goes through requestServer, so the headers and signature match every
			// other query.
			List<String> list = requestServer(msisdn, sessionId, secretKey,
					timestamp, ApiUrls.diyRepositoryUrl(msisdn, pageNum,
							pageSize, sort, filter, timestamp), fromServerOnly,
					context, model, channelId);

			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "diy()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {

					MyDIYCRSList rspxml = null;
					try {

						rspxml = (MyDIYCRSList) saxObject(MyDIYCRSList.class,
								list.get(1), new MyDIYCRSList());
						result = new ResultUtil<MyDIYCRSList>(
								1, "", rspxml);

					} catch (Exception e) {
						result = new ResultUtil<MyDIYCRSList>(
								6, "xml解析异常", null);
					}

				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<MyDIYCRSList>(
							0, exception.getText(), null);

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<MyDIYCRSList>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<MyDIYCRSList>(e.getErrorCode(),
					e.getMessage(), null);
		}

		return result;
	}

	/**
	 * 查询DIY作品列表
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param secretKey
	 *            密钥
	 * @param sort
	 *            排序方式
	 * @param filter
	 *            过滤条件
	 * @param queryString
	 *            查询字符串
	 * @param channelId
	 *            定制渠道
	 * @return
	 */
	public ResultUtil<DIYContentResult> getContentDiySelect2(String msisdn,
			String sessionId, String secretKey, String sort, String filter,
			String queryString, String id, int timestamp, Context context,
			String model, String channelId, boolean fromServerOnly) {
		// Queries DIY works by sort, filter, queryString and id, and parses the reply into
		// DIYContentResult with the usual codes 1, 0, 6 or the ControlException code.
		ResultUtil<DIYContentResult> result = null;
		try {
			List<String> list = requestServer(
					msisdn,
					sessionId,
					secretKey,
					timestamp,
					ApiUrls.diySelectUrl(msisdn, sort, filter, queryString,
							id, timestamp), fromServerOnly, context, model,
					channelId);
			DIYContentResult diyContentResult = null;
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "getContentDiySelect()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {

					try {

						diyContentResult = (DIYContentResult) saxObject(
								DIYContentResult.class, list.get(1),
								new DIYContentResult());
						result = new ResultUtil<DIYContentResult>(
								1, "", diyContentResult);
					} catch (Exception e) {
						result = new ResultUtil<DIYContentResult>(
								6, "xml解析异常", null);

					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<DIYContentResult>(
							0, exception.getText(), null);

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<DIYContentResult>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<DIYContentResult>(e.getErrorCode(),
					e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 删除DIY历史作品列表
	 * 
	 * @param msisdn
	 *            字符串 :手机号
	 * @param sessionId
	 *            :认证秘钥
	 * @param secretKey
	 *            :认证凭证
	 * @param contentIdList
	 *            要删除的列表
	 * @param channelId
	 *            :频道号（可选）
	 */
	public ResultEntity putContentDiyDelete(
			String msisdn, String sessionId, String secretKey,
			ArrayList<String> contentIdList, int timestamp, Context context,
			String model, String channelId) {
		// Removes DIY works, building the same text/plain id-list body as putBuyDelete2 but
		// sending it to the DIY delete URL.
		ResultEntity result = null;

		try {
			String temp = "";
			// The body comes from ContentIdList, the same serialiser used for purchase and
			// collection deletes.
			temp = ContentIdList.getRelevanceRequest(contentIdList);
			String url = ApiUrls.diyDeleteUrl(msisdn, timestamp);
			PrintLog.i(TAG, "putContentDIYDelete()===" + url);
			HttpHelper httpHelper = new HttpHelper(context);
			HashMap<String, String> headMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "text/plain", "", "",
							secretKey, timestamp, context, model, channelId);
			headMap.put("x-use-as-delete-method", "true");
			List<String> list = httpHelper
					.executePutBody(temp, url, null, headMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "putContentDIYDelete()===" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					Result resultModel = null;
					try {
						resultModel = (Result) saxObject(Result.class,
								list.get(1), new Result());
						// Success again requires resultCode "0"; any other code, or a missing one,
						// produces 0 with the server text or "".
						if (resultModel != null && resultModel.resultCode != null
								&& !resultModel.resultCode.equals("")
								&& resultModel.resultCode.equals("0")) {
							result = new ResultEntity(
									1,
									resultModel.resultText);

						} else {
							String errerText = "";
							if(resultModel!=null&&resultModel.resultText!=null){
								if (resultModel!=null&&!resultModel.resultText.equals("")) {
									errerText = resultModel.resultText;
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}

				} else {

					ErrorXMLException exception = getErrorXml(list);

					result = new ResultEntity(0,
							exception.getText());

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}

	/**
	 * 查询showing列表，取首个号码与buddyMsisdn相同的showing，返回其富屏设置
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param secretKey
	 *            密钥
	 * @param buddyMsisdn
	 *            要匹配的号码
	 * @param filterMethod
	 *            过滤方式
	 * @param maxCount
	 * @param showRange
	 * @param channelId
	 *            定制渠道
	 * @return 未匹配时返回null
	 */
	public ResultUtil<RichScrnSettingObject> getRichScreenSetting(String msisdn,
			String sessionId, String secretKey, String buddyMsisdn,
			String filterMethod, String maxCount, String showRange,
			int timestamp, Context context, String model, String channelId,
			boolean fromServerOnly) {
		// Fetches the showing list with crsType "2" and the caller's filter, count and range, then
		// scans it locally. buddyMsisdn is dereferenced in the scan, so it must not be null.
		ResultUtil<ShowingCRSList> resultUtil = getShow2(msisdn, "2",
				filterMethod, maxCount, showRange, sessionId, secretKey,
				timestamp, context, model, channelId, true);
		// A failed fetch is passed on as a RichScrnSettingObject result with the same code and
		// message. A successful fetch that matches nothing ends in a null return.
		if (resultUtil != null && resultUtil.isSuccessed()) {
			ShowingCRSList crsList = resultUtil.getAttachObj();
			if (crsList != null) {
				ArrayList<ShowingCRS> show = crsList.showingCRSList;
				if (show != null && show.size() > 0) {
					// Showings are checked in list order and the first hit returns at once, so a
					// later showing for the same buddy is never reached.
					for (int i = 0; i < show.size(); i++) {
						ShowingCRS crs = show.get(i);
						PhoneList phoneList = crs.getBuddies();
						if (phoneList != null) {
							ArrayList<String> phones = phoneList.getMsisdnlist();
							if (phones != null && phones.size() > 0) {
								// Only the first number in each showing's buddy list is compared.
								// This differs from findShowingCrsByMsisdn, which compares every
								// number.
								String phone = phones.get(0);
								if (phone != null && buddyMsisdn.equals(phone)) {
									CRSProfile profile = crs.cRSProfile;
									String crsType = profile.getCrsType();
									// 类型3取源文件地址，其余取高清地址
									String url = crsType.equals("3") ? profile.getSourceUrl()
											: profile.getHiFiUrl();
									RichScrnSettingObject settingObject = new RichScrnSettingObject();
									settingObject.setLocalThumUrl(url);
									settingObject.setType(crsType);
									return new ResultUtil<RichScrnSettingObject>(
											1, "", settingObject);
								}
								// A showing whose first number does not match is skipped, and the
								// scan moves on to the next showing.
								continue;
							}
							// This is reached when the buddy list object exists but holds no
							// numbers. Such a showing is returned with the same URL selection as a
							// matched one.
							CRSProfile profile = crs.cRSProfile;
							String crsType = profile.getCrsType();
							String url = crsType.equals("3") ? profile.getSourceUrl()
									: profile.getHiFiUrl();
							RichScrnSettingObject settingObject = new RichScrnSettingObject();
							settingObject.setLocalThumUrl(url);
							settingObject.setType(crsType);
							return new ResultUtil<RichScrnSettingObject>(
									1, "", settingObject);
						}
					}
				}
			}
		} else {
			return new ResultUtil<RichScrnSettingObject>(resultUtil.getResCode(),
					resultUtil.getResMsg(), null);
		}
		new ResultUtil<RichScrnSettingObject>(12, "本地文件未找到", null);
		// Reaching this point means no showing qualified; the method then returns null, as its doc
		// states, so callers must check for null as well as for the result code.
		return null;
	}

	public ResultUtil<ShowingCRSList> getShow2(String msisdn,
			String crsType, String filterMethod, String maxCount,
			String showRange, String sessionId, String secretKey,
			int timestamp, Context context, String model, String channelId,
			boolean fromServerOnly) {
		// Fetches the showing list for one crsType. filterMethod, maxCount and showRange pass
		// straight into the URL.
		ResultUtil<ShowingCRSList> result = null;
		try {
			List<String> list = requestServer(
					msisdn,
					sessionId,
					secretKey,
					timestamp,
					ApiUrls.showUrl(msisdn, crsType, filterMethod, maxCount,
							showRange, timestamp), fromServerOnly, context,
					model, channelId);
			ShowingCRSList crsList = null;
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "getShow()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					try {
						// The reply is parsed into ShowingCRSList. getFirstShowingCrs and
						// findShowingCrsByMsisdn then work on this result without a further
						// request.
						crsList = (ShowingCRSList) saxObject(
								ShowingCRSList.class, list.get(1),
								new ShowingCRSList());
						result = new ResultUtil<ShowingCRSList>(
								1, "", crsList);

					} catch (Exception e) {
						result = new ResultUtil<ShowingCRSList>(
								6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<ShowingCRSList>(
							0, exception.getText(), null);
				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<ShowingCRSList>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<ShowingCRSList>(e.getErrorCode(),
					e.getMessage(), null);
		}
		return result;
	}

	/**
	 * Takes the result of getShow2 and returns its first showing, without any network access.
	 */
	public ResultUtil<ShowingCRS> getFirstShowingCrs(ResultUtil<ShowingCRSList> resultUtil){

		ResultUtil<ShowingCRS> result = null;
		if(resultUtil!=null&&resultUtil.isSuccessed()){
			ShowingCRSList crsList = resultUtil.getAttachObj();
			if(crsList!=null){
				ArrayList<ShowingCRS> show = crsList.showingCRSList;
				if(show!=null&&show.size()>0){
					// Only index 0 is examined. A null list, an empty list or a null first element
					// all give code 15 "请求成功，但是没有数据", which separates a successful but empty reply
					// from a failed one.
					ShowingCRS crs = show.get(0);
					if(crs!=null){
						result = new ResultUtil<ShowingCRS>(
								1, "", crs);
					}else{
						result = new ResultUtil<ShowingCRS>(
								15, "请求成功，但是没有数据", null);
					}
				}else{
					result = new ResultUtil<ShowingCRS>(
							15, "请求成功，但是没有数据", null);
				}
			}else{
				result = new ResultUtil<ShowingCRS>(
						15, "请求成功，但是没有数据", null);
			}
		}else{
			// A failed input keeps its own code and message in the new result type. resultUtil is
			// dereferenced here, so it must not be null.
			result = new ResultUtil<ShowingCRS>(
					resultUtil.getResCode(),
					resultUtil.getResMsg(), null);
		}
	
		return result;
	}
	/**
	 * Searches a getShow2 result for the first showing whose buddy list contains msisdn anywhere.
	 */
	public ResultUtil<ShowingCRS> findShowingCrsByMsisdn(ResultUtil<ShowingCRSList> resultUtil,String msisdn){

		ResultUtil<ShowingCRS> result = null;
		if(resultUtil!=null&&resultUtil.isSuccessed()){
			ShowingCRSList crsList = resultUtil.getAttachObj();
			if(crsList!=null){
				ArrayList<ShowingCRS> show = crsList.showingCRSList;
				if(show!=null&&show.size()>0){
					for(int i = 0 ; i< show.size(); i++){
						ShowingCRS crs = show.get(i);
					if(crs!=null){
						PhoneList phoneList = crs.getBuddies();
						if(phoneList!=null){
							ArrayList<String> phnoes = phoneList.getMsisdnlist();
							if(phnoes!=null&&phnoes.size()>0){
								// Every number of each showing is compared against msisdn. For
								// example, with showings [A: "111","222"] and [B: "222"], a search
								// for "222" returns A, because A comes first.
								for(int pIndex=0;pIndex<phnoes.size();pIndex++){
								String phone = phnoes.get(pIndex);
								// Calling equals on msisdn means a null msisdn throws; null
								// entries in the phone list simply do not match.
								if(msisdn.equals(phone)){
									result = new ResultUtil<ShowingCRS>(
											1, "", crs);
									return result;
								}
								}
							}
							
						}
					}
					}

				}
			}
			// Reached after a full scan with no hit, or after a successful reply with no list;
			// both give code 15.
			result = new ResultUtil<ShowingCRS>(
					15, "请求成功，但是没有数据", null);
		
		}else{
			result = new ResultUtil<ShowingCRS>(
					resultUtil.getResCode(),
					resultUtil.getResMsg(), null);
		}
	
		return result;
	}


	

	/**
	 * 删除showing
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            seesionId
	 * @param crs
	 *            ShowingCRS对象，必须有&lt;crsProfile&gt;和&lt;buddies&gt;节点
	 * @param crsType
	 *            crsType
	 * @param filterMethod
	 *            过滤方式
	 * @param secretKey
	 *            密钥
	 * @return
	 */
	public ResultEntity deleteShow(String msisdn,
			String sessionId, ShowingCRS crs, String crsType,
			String filterMethod, String secretKey, int timestamp,
			Context context, String model, String channelId) {

		// Deletes a showing setting; the content id and every buddy number of crs go into the URL,
		// so the request has no body.
		ResultEntity result = null;
		try {
			// crs must carry both a profile and a buddies node, as the doc requires, because both
			// are dereferenced without a null check.
			String contentId = crs.getcRSProfile().getContentId();
			ArrayList<String> nums = crs.getBuddies().getMsisdnlist();
			StringBuilder buffer = new StringBuilder();
			// Buddy numbers are joined with commas after spaces are removed from each. For
			// example, ["12 34", "56"] becomes "1234,56", and an empty or null list gives "".
			if (nums != null && nums.size() > 0) {
				for (int i = 0; i < nums.size(); i++) {

					if (i == 0) {
						buffer.append(nums.get(i).replace(" ", ""));
					} else {
						buffer.append("," + nums.get(i).replace(" ", ""));
					}

				}
			}
			String url = ApiUrls.repositorySettingsWithCidUrl(msisdn, contentId,
					crsType, filterMethod, buffer.toString(), timestamp);
			PrintLog.i(TAG, "delShow()===" + url);
			HttpHelper httpHelper = new HttpHelper(context);
			HashMap<String, String> header = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "application/xml", "",
							"", secretKey, timestamp, context, model, channelId);
			header.put("x-use-as-delete-method", "true");
			PrintLog.i(TAG, "delShow()===" + header);
			// executePut sends no body here; the delete flag is passed in the header, as in the
			// body-carrying deletes.
			List<String> list = httpHelper.executePut(url, null, header);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "delShow()===" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					SettingResult resultModel = null;
					try {
						resultModel = (SettingResult) saxObject(
								SettingResult.class, list.get(1),
								new SettingResult());
						// This reply parses into SettingResult, and success requires its code to
						// be "0".
						if (resultModel != null && resultModel.getCode() != null
								&& !resultModel.getCode().equals("")
								&& resultModel.getCode().equals("0")) {

							result = new ResultEntity(
									1,
									resultModel.getText());

						} else {
							String errerText = "";
							if(resultModel!=null&&resultModel.getText()!=null){
								if (resultModel!=null&&!resultModel.getText().equals("")) {
									errerText = resultModel.getText();
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);

					result = new ResultEntity(0,
							exception.getText());

				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}

		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}

		return result;
	}
	
	
	
	
	
	/**
	 * 
	 * 设置文艺彩--联系人/彩云Showing--取得
	 * @param msisdn  当前用户的手机号码
	 * @param sessionId
	 * @param secretKey
	 * @param sortName
	 * @param settingType
	 * @param timestamp
	 * @param context
	 * @param model
	 * @param channelId
	 * @param filterMethod
	 * @param showType
	 * @param category
	 * @param fromServerOnly  
	 * -----------当fromServerOnly =true，不会存储本地
	 * -----------当fromServerOnly =false，解析后会存储本地并保存缩略图
	 * @return
	 */
	public ResultUtil<CaiyinSettingResult> getUserSetting2(String msisdn,
			String sessionId, String secretKey, String sortName, String settingType,
			int timestamp, Context context, String model, String channelId,
			String filterMethod, String showType, String category,
			boolean fromServerOnly) {
		// Lists the user's settings. When fromServerOnly is false, the method also saves the raw
		// XML under the request URL and downloads each item's thumbnail.
		ResultUtil<CaiyinSettingResult> result = null;
		try {
			// The same urlString is used both for the request and as the key passed to
			// FileUtil.saveData, so the cached copy is tied to exactly these query parameters.
			String urlString = ApiUrls.userSettingUrl(msisdn, sortName,settingType, filterMethod, showType, category, timestamp, context);
			PrintLog.i(TAG, "getUserSetting()==" + urlString);
			List<String> list = requestServer(
					msisdn, sessionId, secretKey, timestamp, urlString,
					fromServerOnly, context, model, channelId);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "getUserSetting()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {

					CaiyinSettingResult diyContentResult = null;
					try {
						PrintLog.i(TAG, "开始解析xml");
						diyContentResult = (CaiyinSettingResult) saxObject(
								CaiyinSettingResult.class, list.get(1),
								new CaiyinSettingResult());
						// Success is recorded before any caching. A later exception can still
						// replace it, so a failed save turns a parsed reply into an error result.
						result = new ResultUtil<CaiyinSettingResult>(
								1, "", diyContentResult);
						// The raw XML body, not the parsed bean, is what gets saved.
						if(!fromServerOnly){//存本地
							PrintLog.i(TAG, "开始解析saveData");
							FileUtil.saveData(urlString, list.get(1));
							if(diyContentResult!=null){
								PrintLog.i(TAG, "diyContentResult != null");
								CaiyinSettingResourceList resourceList =	diyContentResult.getmCaiyinSettingResourceList();
								if(resourceList!=null){
									PrintLog.i(TAG, "caiyinSettingResourceList != null");
									ArrayList<CaiyinSettingResource> list2 = resourceList.getCaiyinSettingResourceList();
									if(list2!=null&&list2.size()>0){
										PrintLog.i(TAG, "list != null");
										// Entries without a resource or profile are skipped. Each
										// remaining thumbnail is fetched in turn on the calling
										// thread, so this loop can take as long as all the
										// downloads together.
										for(int i=0;i<list2.size();i++){
											CaiyinSettingResource msrce = list2.get(i);
											if(msrce!=null){
												PrintLog.i(TAG, "caiyinSettingResource != null");
												CRSProfile crsProfile = msrce.getCrsProfile();
												if(crsProfile!=null){
													PrintLog.i(TAG, "开始保存缩略图");
													String thumbUrl = crsProfile.getThumbUrl();
													PrintLog.i(TAG, "缩略图网络地址："+thumbUrl);
													AsyncLoadImageTask task = new AsyncLoadImageTask();
													// downloadThumbFinish returns whether the download
													// completed. The outcome is only logged; a failed
													// thumbnail does not change the result.
													boolean isComplete = task.downloadThumbFinish(thumbUrl);
													if(isComplete){
														PrintLog.i(TAG, "保存缩略图成功");
													}else{
														PrintLog.i(TAG, "保存缩略图失败");
													}
												}
											}
										}
									}
								}
							}
						}

					} catch (ControlException e) {
						// A ControlException here, whether from parsing or from caching, passes
						// its own code and message through.
						result = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(),
								e.getMessage(), null);
					} catch (Exception e) {
						// Any other runtime error, including one raised while caching, is reported
						// as code 6.
						result = new ResultUtil<CaiyinSettingResult>(
								6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<CaiyinSettingResult>(
							0, exception.getText(), null);

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<CaiyinSettingResult>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(),
					e.getMessage(), null);
		}

		return result;
	}

	/**
	 * 
	 * 设置文艺彩--回收站彩云Showing--列出设置瞬间
	 * 
	 * @param msisdn
	 * @param sessionId
	 * @param secretKey
	 * @param sort
	 * @param filter
	 * @param queryString
	 * @param id
	 * @param timestamp
	 * @param context
	 * @param model
	 * @param channelId
	 * @param fromServerOnly
	 * @return
	 */
	public ResultUtil<CaiyinSettingResult> getSettingMomentSelect2(
			String msisdn, String sessionId, String secretKey, String sort,
			String filter, String queryString, String id, int timestamp,
			Context context, String model, String channelId,
			boolean fromServerOnly) {
		// Lists setting moments and follows the same save-and-thumbnail path as getUserSetting2
		// when fromServerOnly is false.
		ResultUtil<CaiyinSettingResult> result = null;
		try {
			// As in getUserSetting2, the built URL doubles as the cache key for the saved XML.
			String urlString = ApiUrls.settingMomentSelectUrl(msisdn, sort, filter,
					queryString, id, timestamp,context);
			List<String> list = requestServer(msisdn, sessionId,
					secretKey, timestamp, urlString, fromServerOnly, context, model, channelId);
			CaiyinSettingResult diyContentResult = null;
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "getSettingMomentSelect()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					
					try {
						PrintLog.i(TAG, "开始解析xml");
						diyContentResult = (CaiyinSettingResult) saxObject(
								CaiyinSettingResult.class, list.get(1),
								new CaiyinSettingResult());
						result = new ResultUtil<CaiyinSettingResult>(
								1, "", diyContentResult);
						// Caching runs only after a successful parse, so a reply with code 0 or 6
						// is never saved and no thumbnails are fetched for it.
						if(!fromServerOnly){//存本地
							PrintLog.i(TAG, "开始解析saveData");
							FileUtil.saveData(urlString, list.get(1));
							if(diyContentResult!=null){
								PrintLog.i(TAG, "diyContentResult != null");
								CaiyinSettingResourceList resourceList =	diyContentResult.getmCaiyinSettingResourceList();
								if(resourceList!=null){
									PrintLog.i(TAG, "caiyinSettingResourceList != null");
									ArrayList<CaiyinSettingResource> list2 = resourceList.getCaiyinSettingResourceList();
									if(list2!=null&&list2.size()>0){
										PrintLog.i(TAG, "list != null");
										for(int i=0;i<list2.size();i++){
											CaiyinSettingResource msrce = list2.get(i);
											if(msrce!=null){
												PrintLog.i(TAG, "caiyinSettingResource != null");
												CRSProfile crsProfile = msrce.getCrsProfile();
												if(crsProfile!=null){
													PrintLog.i(TAG, "开始保存缩略图");
													String thumbUrl = crsProfile.getThumbUrl();
													PrintLog.i(TAG, "缩略图网络地址："+thumbUrl);
													AsyncLoadImageTask task = new AsyncLoadImageTask();
													boolean isComplete = task.downloadThumbFinish(thumbUrl);
													if(isComplete){
														PrintLog.i(TAG, "保存缩略图成功");
													}else{
														PrintLog.i(TAG, "保存缩略图失败");
													}
												}
											}
										}
									}
								}
							}
						}
					} catch (ControlException e) {
						result = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(),
								e.getMessage(), null);
					} catch (Exception e) {
						result = new ResultUtil<CaiyinSettingResult>(
								6, "xml解析异常", null);

					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<CaiyinSettingResult>(
							0, exception.getText(), null);

				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<CaiyinSettingResult>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(),
					e.getMessage(), null);
		}

		return result;
	}

	/**
	 * 文艺彩-彩云-所有分类-列出所有内容
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param secretKey
	 *            密钥
	 * @param sort
	 *            排序方式
	 * @param filter
	 *            过滤条件
	 * @param queryString
	 *            查询字符串
	 * @param channelId
	 *            定制渠道
	 * @return
	 */
	public ResultUtil<CaiyinSettingResult> getSettingAllSelect2(String msisdn,
			String sessionId, String secretKey, String sort, String filter,
			String queryString, String id, int timestamp, Context context,
			String model, String channelId, boolean fromServerOnly) {
		// Queries all setting items; unlike the two methods above, it never caches, whatever
		// fromServerOnly says.
		ResultUtil<CaiyinSettingResult> result = null;
		try {
			String url = ApiUrls.settingAllSelectUrl(msisdn, sort, filter,
					queryString, id, timestamp,context);
			PrintLog.i(TAG, "请求地址：" + url);
			List<String> list = requestServer(
					msisdn,
					sessionId,
					secretKey,
					timestamp,
					url,
					fromServerOnly, context, model, channelId);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "getSettingAllSelect()==" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					CaiyinSettingResult rspxml = null;
					try {

						rspxml = (CaiyinSettingResult) saxObject(
								CaiyinSettingResult.class, list.get(1),
								new CaiyinSettingResult());
						result = new ResultUtil<CaiyinSettingResult>(
								1, "", rspxml);

					} catch (Exception e) {
						result = new ResultUtil<CaiyinSettingResult>(
								6, "xml解析异常", null);
					}

				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<CaiyinSettingResult>(
							0, exception.getText(), null);

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<CaiyinSettingResult>(
						0, exception.getText(), null);
			}

		} catch (ControlException e) {
			result = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(),
					e.getMessage(), null);
		}

		return result;
	}

	/**
	 * 文艺彩-彩云-所有分类-彩云删除接口
	 * 
	 * @param msisdn
	 *            字符串 :手机号
	 * @param sessionId
	 *            :认证秘钥
	 * @param secretKey
	 *            :认证凭证
	 * @param settingidList
	 *            要删除的列表
	 * @param channelId
	 *            :频道号（可选）
	 */
	public ResultEntity deleteSettingMoments(
			String msisdn, String sessionId, String secretKey,
			ArrayList<String> settingidList, int timestamp, Context context,
			String model, String channelId) {
		// Deletes settings from the all-categories list, sending the ids as an XML body built by
		// SettingIdList.
		ResultEntity result = null;
		try {
			String temp = "";
			// SettingIdList is used here instead of ContentIdList, and the content type is
			// application/xml instead of text/plain.
			temp = SettingIdList.getRelevanceRequest(settingidList);
			String url = ApiUrls.settingAllDeleteUrl(
					msisdn, timestamp);
			PrintLog.i(TAG, "putContentSettingMomentDelete()===" + url);
			HttpHelper httpHelper = new HttpHelper(context);
			HashMap<String, String> headMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "application/xml", "",
							"", secretKey, timestamp, context, model, channelId);
			headMap.put("x-use-as-delete-method", "true");
			List<String> list = httpHelper
					.executePutBody(temp, url, null, headMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "putContentSettingMomentDelete()===" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					Result resultModel = null;
					try {
						resultModel = (Result) saxObject(Result.class,
								list.get(1), new Result());
						if (resultModel != null && resultModel.resultCode != null
								&& !resultModel.resultCode.equals("")
								&& resultModel.resultCode.equals("0")) {
							result = new ResultEntity(
									1,
									resultModel.resultText);

						} else {
							String errerText = "";
							if(resultModel!=null&&resultModel.resultText!=null){
								if (resultModel!=null&&!resultModel.resultText.equals("")) {
									errerText = resultModel.resultText;
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}

				} else {

					ErrorXMLException exception = getErrorXml(list);

					result = new ResultEntity(0,
							exception.getText());
				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}

	/**
	 * 查询好友彩云列表
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param secretKey
	 *            密钥
	 * @param sort
	 *            排序
	 * @param filter
	 *            过滤条件
	 * @param queryString
	 *            查询条件
	 * @param channelId
	 *            定制渠道
	 * @return
	 */
	public ResultUtil<CaiyinSettingResult> getFriendSetting(String msisdn,
			String sessionId, String secretKey, String sort, String filter,
			String queryString, String id, int timestamp, Context context,
			String model, String channelId, boolean fromServerOnly) {

		// Queries a friend's settings by sort, filter, queryString and id, and parses the reply
		// into CaiyinSettingResult without caching.
		ResultUtil<CaiyinSettingResult> result = null;
		try {
			List<String> list = requestServer(
					msisdn,
					sessionId,
					secretKey,
					timestamp,
					ApiUrls.friendSettingSelectUrl(msisdn, sort, filter,
							queryString, id, timestamp,context), fromServerOnly, context, model,
					channelId);

			CaiyinSettingResult friendSettingSelect = null;
			// The list is logged before the null check; string concatenation prints "null" instead
			// of throwing.
			PrintLog.i(TAG, "getFriendSettingSelect()==" + list);
			if (list != null && list.size() > 0) {
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {

					try {

						friendSettingSelect = (CaiyinSettingResult) saxObject(
								CaiyinSettingResult.class, list.get(1),
								new CaiyinSettingResult());
						result = new ResultUtil<CaiyinSettingResult>(
								1, "",
								friendSettingSelect);
					} catch (Exception e) {
						result = new ResultUtil<CaiyinSettingResult>(
								6, "xml解析异常", null);

					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<CaiyinSettingResult>(
							0, exception.getText(), null);

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<CaiyinSettingResult>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(),
					e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 说好评
	 * 
	 * @param msisdn
	 * @param sessionId
	 * @param secretKey
	 * @param key
	 * @param value
	 * @return
	 */
	public ResultEntity postSettingMoment(String msisdn,
			String sessionId, String secretKey, String key, String value,
			int timestamp, Context context, String model, String channelId) {
		// Posts a review; key and value are encoded into the URL, so the POST carries no body.
		ResultEntity result = null;
		try {
			String postUrl = ApiUrls.goodReviewUrl(msisdn, key,
					value, timestamp);
			PrintLog.i(TAG, "putContentSettingMomentDelete()===" + postUrl);
			HttpHelper httpHelper = new HttpHelper(context);
			// The signature is computed for "POST" to match the verb, and no delete-flag header is
			// added.
			HashMap<String, String> headMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "POST"), "", "application/xml", "",
							"", secretKey, timestamp, context, model, channelId);
			// executePost takes only the URL and the headers. The reply is judged by the same
			// 200-with-body rule, and then by resultCode "0".
			List<String> list = httpHelper.executePost(postUrl, headMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "putContentSettingMomentDelete()===" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					Result resultModel = null;
					try {
						resultModel = (Result) saxObject(Result.class,
								list.get(1), new Result());
						if (resultModel != null && resultModel.resultCode != null
								&& !resultModel.resultCode.equals("")
								&& resultModel.resultCode.equals("0")) {
							result = new ResultEntity(
									1,
									resultModel.resultText);

						} else {
							String errerText = "";
							if(resultModel!=null&&resultModel.resultText!=null){
								if (resultModel!=null&&!resultModel.resultText.equals("")) {
									errerText = resultModel.resultText;
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}
				} else {

					ErrorXMLException exception = getErrorXml(list);
					result = new ResultEntity(0,
							exception.getText());

				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}

		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}

		return result;

	}

	/**
	 * 传递多条设置瞬间编号，批量删除
	 * 
	 * @param msisdn
	 *            字符串 :手机号
	 * @param sessionId
	 *            :认证秘钥
	 * @param secretKey
	 *            :认证凭证
	 * @param settingidList
	 *            要删除的列表
	 * @param channelId
	 *            :频道号（可选）
	 * @return
	 */
	public ResultEntity deleteSettingMomentItems(
			String msisdn, String sessionId, String secretKey,
			ArrayList<String> settingidList, int timestamp, Context context,
			String model, String channelId) {
		// Removes moments in bulk, using the same SettingIdList body and application/xml type as
		// deleteSettingMoments.
		ResultEntity result = null;

		try {
			String temp = "";
			temp = SettingIdList.getRelevanceRequest(settingidList);
			// The moment-delete URL differs from the one in deleteSettingMoments; the two methods
			// are otherwise alike, so the URL alone chooses the server-side list.
			String url = ApiUrls.settingMomentDeleteUrl(msisdn,
					timestamp);
			// The log line includes the serialised body, so the id payload can be read alongside
			// the URL.
			PrintLog.i(TAG, "putContentSettingMomentDelete()===" + url + "====" + temp);
			HttpHelper httpHelper = new HttpHelper(context);
			HashMap<String, String> headMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "application/xml", "",
							"", secretKey, timestamp, context, model, channelId);
			headMap.put("x-use-as-delete-method", "true");
			List<String> list = httpHelper
					.executePutBody(temp, url, null, headMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "putContentSettingMomentDelete()===" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					Result resultModel = null;
					try {
						resultModel = (Result) saxObject(Result.class,
								list.get(1), new Result());
						if (resultModel != null && resultModel.resultCode != null
								&& !resultModel.resultCode.equals("")
								&& resultModel.resultCode.equals("0")) {
							result = new ResultEntity(
									1,
									resultModel.resultText);

						} else {
							String errerText = "";
							if(resultModel!=null&&resultModel.resultText!=null){
								if (resultModel!=null&&!resultModel.resultText.equals("")) {
									errerText = resultModel.resultText;
								}
							}
							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {
						result = new ResultEntity(6, "xml解析异常");
					}

				} else {

					ErrorXMLException exception = getErrorXml(list);

					result = new ResultEntity(0,
							exception.getText());

				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}
		} catch (ControlException e) {
			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}

		return result;
	}

	/**
	 * 查询收藏列表
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param secretKey
	 *            密钥
	 * @param sort
	 *            排序方式
	 * @param filter
	 *            过滤条件
	 * @param queryString
	 *            查询字符串
	 * @param channelId
	 *            :频道号（可选）
	 */
	public ResultUtil<ContentResult> getCollectionSelect2(
			String msisdn, String sessionId, String secretKey, String sort,
			String filter, String queryString, String id, int timestamp,
			Context context, String model, String channelId,
			boolean fromServerOnly) {

		// Queries the collection by sort, filter, queryString and id, and parses the reply into
		// ContentResult.
		ResultUtil<ContentResult> result = null;
		try {

			List<String> list = requestServer(
					msisdn,
					sessionId,
					secretKey,
					timestamp,
					ApiUrls.collectionSelectUrl(msisdn, sort, filter,
							queryString, id, timestamp), fromServerOnly, context, model,
					channelId);
			PrintLog.i(TAG, "getCollectionSelect()==" + list);
			ContentResult contentResult = null;
			if (list != null && list.size() > 0) {
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {

					try {
						contentResult = (ContentResult) saxObject(
								ContentResult.class, list.get(1),
								new ContentResult());
						result = new ResultUtil<ContentResult>(
								1, "", contentResult);
					} catch (Exception e) {
						result = new ResultUtil<ContentResult>(
								6, "xml解析异常", null);
					}
				} else {
					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<ContentResult>(
							0, exception.getText(), null);
				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<ContentResult>(
						0, exception.getText(), null);
			}
		} catch (ControlException e) {
			result = new ResultUtil<ContentResult>(e.getErrorCode(),
					e.getMessage(), null);
		}
		return result;
	}

	/**
	 * 彩云删除接口
	 * 
	 * @param msisdn
	 *            字符串 :手机号
	 * @param sessionId
	 *            :认证秘钥
	 * @param secretKey
	 *            :认证凭证
	 * @param contentIdList
	 *            要删除的列表
	 * @param timeStamp
	 *            当前时间戳
	 * @param channelId
	 *            :频道号（可选）
	 * 
	 * @return
	 */
	public ResultEntity deleteCollection(
			String msisdn, String sessionId, String secretKey,
			ArrayList<String> contentIdList, int timeStamp, Context context,
			String model, String channelId) {

		// Removes collection items with a text/plain ContentIdList body, in the same way as
		// putBuyDelete2.
		ResultEntity result = null;
		try {
			String temp = "";
			temp = ContentIdList.getRelevanceRequest(contentIdList);

			// Only the user and the timestamp go into the URL; the ids travel in the body.
			String url = ApiUrls.collectionDeleteUrl(msisdn, timeStamp);
			PrintLog.i(TAG, "putCollectionDelete()===" + url);
			HttpHelper httpHelper = new HttpHelper(context);
			HashMap<String, String> headMap = HttpHeaderBuilder
					.getInstance()
					.buildHeaders(
							msisdn,
							Signature.getSignature(sessionId, secretKey,
									msisdn, "PUT"), "", "text/plain", "", "",
							secretKey, timeStamp, context, model, channelId);
			headMap.put("x-use-as-delete-method", "true");
			List<String> list = httpHelper
					.executePutBody(temp, url, null, headMap);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "putCollectionDelete()===" + list.toString());
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					Result resultModel = null;
					try {
						resultModel = (Result) saxObject(Result.class,
								list.get(1), new Result());
						if (resultModel != null && resultModel.resultCode != null
								&& !resultModel.resultCode.equals("")
								&& resultModel.resultCode.equals("0")) {
							result = new ResultEntity(
									1,
									resultModel.resultText);
						} else {
							String errerText = "";
							if(resultModel!=null&&resultModel.resultText!=null){
								if (resultModel!=null&&!resultModel.resultText.equals("")) {
									errerText = resultModel.resultText;
								}
							}

							result = new ResultEntity(0,
									errerText);
						}
					} catch (Exception e) {

						result = new ResultEntity(6, "xml解析异常");

					}

				} else {

					ErrorXMLException exception = getErrorXml(list);

					result = new ResultEntity(0,
							exception.getText());
				}

			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultEntity(0,
						exception.getText());
			}
		} catch (ControlException e) {

			result = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return result;
	}

	/**
	 * 查看收藏列表
	 * 
	 * @param msisdn
	 *            手机号
	 * @param sessionId
	 *            sessionId
	 * @param pageNum
	 *            页码
	 * @param pageSize
	 *            每页显示条数
	 * @param sort
	 *            排序方式
	 * @param secretKey
	 *            密钥
	 * @param channelId
	 *            定制渠道
	 * @return
	 */

	public ResultUtil<MyFavoriteCRSList> getFavorite(String msisdn,
			String sessionId, int pageNum, int pageSize, String sort,
			String secretKey, String category, String subcategory,
			int timestamp, Context context, String model, String channelId,
			boolean fromServerOnly) {
		// Lists the favourites repository page by page, with the same URL parameters as getPaids.
		ResultUtil<MyFavoriteCRSList> result = null;
		try {

			List<String> list = requestServer(msisdn, sessionId, secretKey,
					timestamp, ApiUrls.favoriteRepositoryUrl(msisdn, pageNum,
							pageSize, sort, category, subcategory, timestamp),
					fromServerOnly, context, model, channelId);
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG, "favorite()==" + list.toString());
				// This is the only query that also checks the body for null before comparing it
				// with "".
				if (list.get(0).equals("200") && list.size() > 1
						&& list.get(1) != null && !list.get(1).equals("")) {
					MyFavoriteCRSList myFavoriteCRSList = null;
					try {

						myFavoriteCRSList = (MyFavoriteCRSList) saxObject(
								MyFavoriteCRSList.class, list.get(1),
								new MyFavoriteCRSList());
						result = new ResultUtil<MyFavoriteCRSList>(
								1, "", myFavoriteCRSList);

					} catch (Exception e) {
						result = new ResultUtil<MyFavoriteCRSList>(
								6, "xml解析异常", null);
					}
				} else {

					ErrorXMLException exception = getErrorXml(list);

					result = new ResultUtil<MyFavoriteCRSList>(
							0, exception.getText(), null);
				}
			} else {
				ErrorXMLException exception = getErrorXml(list);
				result = new ResultUtil<MyFavoriteCRSList>(
						0, exception.getText(), null);
			}

		} catch (ControlException e) {
			result = new ResultUtil<MyFavoriteCRSList>(e.getErrorCode(),
					e.getMessage(), null);
		}

		return result;
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	/**
	 * 请求服务器
	 * 
	 * @param msisdn
	 * @param sessionId
	 * @param secretKey
	 * @param timestamp
	 * @param urlString
	 * @param fromServerOnly
	 *            true-只从服务器获取数据
	 * @param context
	 * @param model
	 * @param channelId
	 * @return
	 * @throws ControlException
	 */
	public List<String> requestServer(String msisdn, String sessionId,
			String secretKey, int timestamp, String urlString,
			boolean fromServerOnly, Context context, String model,
			String channelId) throws ControlException {
		// Builds signed GET headers and returns HttpHelper's raw list. The callers then read its
		// status and body.
		List<String> list = new ArrayList<String>();
		PrintLog.i(TAG, "请求服务器数据");
		// The signature is computed for "GET". The third header argument is the URL length as a
		// decimal string; for example, a 118-character URL gives "118".
		HashMap<String, String> headerMap = HttpHeaderBuilder.getInstance()
				.buildHeaders(
						msisdn,
						Signature.getSignature(sessionId, secretKey, msisdn,
								"GET"),
						String.valueOf(urlString.length()), "text/plain", "",
						"", secretKey, timestamp, context, model, channelId);
		PrintLog.i(TAG, "url==" + urlString);
		HttpHelper httpHelper = new HttpHelper(context);

		PrintLog.i(TAG, "url==" + headerMap.toString());
		// The initial empty list is replaced by whatever executeGet returns, so callers must still
		// handle null and empty lists. ControlException is not caught here and propagates to the
		// caller.
		list = httpHelper.executeGet(urlString, headerMap);
		return list;
	}

	/**
	 * 查询小彩像列表
	 * 
	 * @param context 	applicationContext
	 * @param msisdn	手机号
	 */
	public ArrayList<CaiXiangShowingObject> getCaiXiangShowings(Context context,
			String msisdn) {
		// Starts with an empty list, so a failed query leaves the caller with an empty result,
		// never null.
		ArrayList<CaiXiangShowingObject> showings = new ArrayList<CaiXiangShowingObject>();
		try {
			// The two filter pairs query types "3" and "4" for the same user. The rows of type "3"
			// are added first and those of type "4" after them, each group ordered newest id
			// first.
			String[] temp = new String[] { "3", msisdn };// 小彩像
			String[] temp2 = new String[] { "4", msisdn };// 彩像
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(
					context);
			// DBContext runs its queries through the strategy, which is bound to the given
			// context.
			DBContext<CaiXiangShowingObject> dbHelper = new DBContext<CaiXiangShowingObject>(
					strategy);
			// The "?" placeholders bind in order, so temp must be {type, msisdn} to match " type=?
			// and uid=? ".
			ArrayList<CaiXiangShowingObject> showings3 = dbHelper
					.getListByFilter(" type=? and uid=? ", temp, "id desc");
			if (showings3 != null && showings3.size() > 0) {
				showings.addAll(showings3);
			}

			ArrayList<CaiXiangShowingObject> showings4 = dbHelper
					.getListByFilter(" type=? and uid=? ", temp2, "id desc");
			if (showings4 != null && showings4.size() > 0) {
				showings.addAll(showings4);
			}

		} catch (Exception e) {

		}
		// Database exceptions are swallowed, so an error and an empty table both look like an
		// empty list.
		return showings;
	}

	/**
	 * 删除彩像和小彩像
	 * 
	 * @param context
	 * @param msisdn
	 * @param cid
	 *            ,cid是唯一值
	 * @return
	 */
	public Boolean deleteCaiXiangShowing(Context context, String msisdn,
			String cid) {
		// Returns false unless a non-null context, a non-empty msisdn and a non-empty cid are
		// given and at least one row is removed.
		Boolean iSuccess = false;
		if (context != null && msisdn != null && !msisdn.equals("")
				&& cid != null && !cid.equals("")) {
			// The four values bind to cid, uid and the two type placeholders in order, so a row of
			// type "3" or "4" is deleted.
			String[] temp = new String[] { cid, msisdn, "3", "4" };
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(
					context);
			DBContext<CaiXiangShowingObject> dbHelper = new DBContext<CaiXiangShowingObject>(
					strategy);
			// The return value is the number of rows deleted; any positive count counts as
			// success.
			int id = dbHelper.delete("cid=? and uid=? and (type=? or type=? ) ",
					temp);
			if (id > 0) {
				iSuccess = true;
			}
		}
		return iSuccess;
	}

	/**
	 * 
	 * 查询彩铃的彩像列表
	 * 
	 * @param context 	applicationContext
	 * @param msisdn	手机号
	 */
	public ArrayList<CaiXiangShowingObject> getCallNumberShowings(
			Context context, String msisdn) {
		// Reads the rows of type "1" for the user, newest first, and returns an empty list on any
		// error.
		ArrayList<CaiXiangShowingObject> showings = new ArrayList<CaiXiangShowingObject>();
		try {
			String[] temp = new String[] { "1", msisdn };
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(
					context);
			DBContext<CaiXiangShowingObject> dbHelper = new DBContext<CaiXiangShowingObject>(
					strategy);
			ArrayList<CaiXiangShowingObject> showings1 = dbHelper
					.getListByFilter(" type=? and uid=? ", temp, "id desc");
			if (showings1 != null && showings1.size() > 0) {
				showings.addAll(showings1);
			}
		} catch (Exception e) {

		}
		return showings;
	}

	/**
	 * 删除彩铃彩像
	 * 
	 * @param context
	 * @param msisdn
	 * @param callNumber
	 *            ,该彩铃彩像的彩铃号码
	 * @return
	 */
	public Boolean deleteCallNumberShowing(Context context, String msisdn,
			String callNumber) {
		// Deletes the rows of type "1" whose call_number matches; blank or null arguments return
		// false without touching the database.
		Boolean iSuccess = false;
		if (context != null && msisdn != null && !msisdn.equals("")
				&& callNumber != null && !callNumber.equals("")) {
			// The order must match "call_number=? and uid=? and type=? ".
			String[] temp = new String[] { callNumber, msisdn, "1" };
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(
					context);
			DBContext<CaiXiangShowingObject> dbHelper = new DBContext<CaiXiangShowingObject>(
					strategy);
			int id = dbHelper.delete(
					"call_number=? and uid=? and type=? ", temp);
			if (id > 0) {
				iSuccess = true;
			}
		}
		return iSuccess;
	}

	/**
	 * 
	 * 查询分组彩像列表
	 * 
	 * @param context 	applicationContext
	 * @param msisdn	手机号
	 */
	public ArrayList<CaiXiangShowingObject> getGroupShowings(Context context,
			String msisdn) {
		// Reads the rows of type "2", and grouping by group_id gives one row for each group
		// instead of every member row.
		ArrayList<CaiXiangShowingObject> showings = new ArrayList<CaiXiangShowingObject>();
		try {
			String[] temp = new String[] { "2", msisdn };
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(
					context);
			DBContext<CaiXiangShowingObject> dbHelper = new DBContext<CaiXiangShowingObject>(
					strategy);
			// The group-by clause is added after the where condition because getListByFilter takes
			// only a filter and an order string.
			ArrayList<CaiXiangShowingObject> showings2 = dbHelper
					.getListByFilter(" type=? and uid=? group by group_id", temp, "id desc");
			if (showings2 != null && showings2.size() > 0) {
				showings.addAll(showings2);
			}
		} catch (Exception e) {

		}
		return showings;
	}

	/**
	 * 删除分组彩像
	 * 
	 * @param context
	 * @param msisdn
	 * @param groupId
	 * @return
	 */
	public Boolean deleteGroupShowing(Context context, String msisdn,
			String groupId) {
		// Removes every row of type "2" in the given group for this user; success means at least
		// one row was deleted.
		Boolean iSuccess = false;
		if (context != null && msisdn != null && !msisdn.equals("")
				&& groupId != null && !groupId.equals("")) {
			String[] temp = new String[] { groupId, msisdn, "2" };
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(
					context);
			DBContext<CaiXiangShowingObject> dbHelper = new DBContext<CaiXiangShowingObject>(
					strategy);
			int id = dbHelper.delete(
					"group_id=? and uid=? and type=? ", temp);
			if (id > 0) {
				iSuccess = true;
			}
		}
		return iSuccess;
	}

	// 查询某好友的彩云列表
	public ResultUtil<BuddySettingsCRSList> getBuddySettings(String msisdn,
			String sessionId, int pageNum, int pageSize, String secretKey,
			int timestamp, Context context, String model, String channelId) {
		// Lists a buddy's settings by page. Instead of calling requestServer, it builds the same
		// signed GET headers itself.
		ResultUtil<BuddySettingsCRSList> result = null;
		try {

			String url = ApiUrls.buddySettingsUrl(msisdn, pageNum,
					pageSize, timestamp);

			// The header arguments mirror requestServer: the signature for "GET", the URL length
			// as a string, and text/plain.
			HashMap<String, String> headerMap = HttpHeaderBuilder.getInstance()
					.buildHeaders(
							msisdn,
							Signature
									.getSignature(sessionId, secretKey, msisdn,
											"GET"), String.valueOf(url.length()),
							"text/plain", "", "", secretKey, timestamp,
							context, model, channelId);
			PrintLog.i(TAG+"buddysettings()", "url=" + url);
			HttpHelper httpHelper = new HttpHelper(context);
			List<String> list = httpHelper.executeGet(url, headerMap);

			// There is no branch for a null or empty response, so in that case the method returns
			// null; callers must check for null before reading the code.
			if (list != null && list.size() > 0) {
				PrintLog.i(TAG+"buddysettings()", list.toString());
				// A 200 with a body parses into BuddySettingsCRSList; any other reply gives code 0
				// with the getErrorXml text.
				if (list.get(0).equals("200") && list.size() > 1
						&& !list.get(1).equals("")) {
					BuddySettingsCRSList settingsCRSList = null;
					try {

						settingsCRSList = (BuddySettingsCRSList) saxObject(
								BuddySettingsCRSList.class, list.get(1),
								new BuddySettingsCRSList());
						result = new ResultUtil<BuddySettingsCRSList>(
								1, "",
								settingsCRSList);
					} catch (Exception e) {
						result = new ResultUtil<BuddySettingsCRSList>(
								6, "xml解析异常", null);

					}
				} else {

					ErrorXMLException exception = getErrorXml(list);
					result = new ResultUtil<BuddySettingsCRSList>(
							0, exception.getText(), null);

				}
			}
		} catch (ControlException e) {

			result = new ResultUtil<BuddySettingsCRSList>(e.getErrorCode(),
					e.getMessage(), null);
		}
		return result;

	}

}
