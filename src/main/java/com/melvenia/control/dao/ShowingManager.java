/*
 * Pushes showing settings to a server and keeps the matching showing records in a local database.
 * The setShowing, postSetupContent2 and postSetupBox2 methods build an XML body, sign and send it
 * through HttpHelper, and parse the XML reply with saxObject. They map the reply to a ResultEntity
 * code: 1 for success, 0 for failure, 6 for a reply that cannot be parsed, or the code carried by
 * a ControlException. The show* methods build CaiXiangShowingObject rows and write them through
 * DBContext using either the since or the group strategy. The show_method value sorts these rows:
 * "1" for a single contact, "2" for a group, and "3" (current) or "4" (not current) for everyone.
 * Queries compare uid and missdn in their SecretUtils.encryptMode form.
 */
package com.melvenia.control.dao;

import android.content.ContentValues;
import android.content.Context;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.Result;
import com.melvenia.control.bean.SettingMobile;
import com.melvenia.control.bean.SettingResult;
import com.melvenia.control.bean.ShowingCRSSetting;
import com.melvenia.control.database.DBContext;
import com.melvenia.control.database.Impl.CaiXiangGroupShowingStrategy;
import com.melvenia.control.database.Impl.CaiXiangSinceShowingStrategy;
import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.http.ApiUrls;
import com.melvenia.control.http.HttpHeaderBuilder;
import com.melvenia.control.http.HttpHelper;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.encry.SecretUtils;
import com.melvenia.control.util.encry.Signature;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Has no instance fields: each call builds its own HttpHelper, XStream or DBContext, so the shared
 * instance carries no state from one call to the next.
 */
public class ShowingManager {

	/**
	 * The methods below pass the literal "CaiYinSDK" to PrintLog rather than reading this
	 * constant.
	 */
	static final String TAG = "CaiYinSDK";

	/**
	 * volatile makes the double-checked locking in getInstance hand other threads a fully built
	 * instance, not a partly constructed one.
	 */
	private static volatile ShowingManager instance = null;

	public static ShowingManager getInstance() {
		if (instance == null) {
			synchronized (ShowingManager.class) {
				// A second check inside the lock stops two threads that both saw null above from
				// each creating their own instance.
				if (instance == null) {
					instance = new ShowingManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 解析内容原件时使用，xml转对象
	 * 
	 * @param cl
	 *            要解析对象类名
	 * @param xml
	 *            要解析的xml
	 * @param obj
	 *            要解析的对象名
	 * @return classObject 转出的对象
	 */
	public Object saxObject(Class<?> cl, String xml, Object obj) {

		// The XStream instance starts from NoTypePermission.NONE, so only the types allowed below
		// can be created from the XML. Those are nulls, primitives, String, cl, anything under
		// Collection or Map, and every class in cl's own package. For example, cl =
		// com.melvenia.control.bean.Result also admits com.melvenia.control.bean.*.
		XStream xStream = new XStream(new DomDriver());
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class, cl });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypeHierarchy(Map.class);
		String className = cl.getName();
		int lastDot = className.lastIndexOf('.');
		if (lastDot > 0) {
			xStream.allowTypesByWildcard(new String[] { className.substring(0, lastDot) + ".*" });
		}
		// The runtime class of obj is also allowed, because fromXML fills obj in place. When obj
		// is null, XStream instead creates whatever type the XML root names, subject to the
		// permissions above.
		if (obj != null) {
			xStream.allowTypes(new Class[] { obj.getClass() });
		}
		// Reads the XStream annotations declared on cl, so the XML element names map onto its
		// fields.
		xStream.processAnnotations(cl);
		// fromXML(xml, obj) fills obj and returns it. Malformed XML or a type outside the
		// permissions throws here, and the callers catch that and turn it into result code 6.
		return xStream.fromXML(xml, obj);
	}

	/**
	 * 创建ErrorXMLException(不给力的异常)
	 * 
	 * @param httpReturn
	 * @return
	 */
	public ErrorXMLException createErrorException(List<String> httpReturn) {
		ErrorXMLException errorXMLException = new ErrorXMLException();
		// A non-empty list means a reply arrived but was not a usable 200 with a body. A null or
		// empty list gets the other message, so the two cases show different texts.
		if (httpReturn != null && httpReturn.size() > 0) {

			errorXMLException.setText("关键时刻掉链子了,程序猿正在努力修补中!");
		} else {
			errorXMLException.setText("咦，网络好像不给力，请稍后重试~");
		}
		return errorXMLException;
	}

	/**
	 * <p>
	 * Title: 设置友显界面
	 * @param uid
	 * @param msisdn
	 *            需要设置的手机号码
	 * @param appid
	 *            开发者应用ID
	 * @param cid
	 * @param cname
	 * @param cdesc
	 * @param tones_id
	 *            铃声ID
	 * @param crs_id_list
	 * @param key
	 * @param partnerId
	 *            合作商ID
	 * @return code 1 成功 0 失败
	 */
	public ResultEntity setShowing(String uid, String msisdn, String appid, String cid, String cname, String cdesc, String tones_id,
			ArrayList<String> crs_id_list, String key,
			String partnerId, int iscrbt, Context context, String loaclSoftVersionCode, String loaclSoftVersionName) {
		
		ResultEntity me;
		try {
			// The fixed string arguments "1", "4" and "3" go into the request XML as they stand,
			// together with the caller's ids and texts.
			String requestXml = ShowingCRSSetting.getShowingCRSSetting(uid, cname, "1", cdesc, cid, tones_id, "4", "3",
					crs_id_list);
			
			// The settings URL is keyed by msisdn and cid, with null passed in its third slot.
			String url = ApiUrls.repositorySettingsUrl(msisdn, cid, null, iscrbt);
			PrintLog.i("CaiYinSDK", "setShow()==" + url + requestXml);
			HttpHelper httpHelper = new HttpHelper(context);
			// The body is sent with PUT, and the signature is computed over appid, key, msisdn and
			// the same verb "PUT". Headers identify the caller by msisdn and declare the body as
			// application/xml.
			List<String> httpReturn = httpHelper.executePutBody(requestXml, url, null, HttpHeaderBuilder.getInstance()
					.buildHeaders(msisdn,
							Signature.getSignature(appid, key, msisdn,
									"PUT"), "", "application/xml", "", "", key, iscrbt,context,loaclSoftVersionCode,loaclSoftVersionName));
			// The reply list carries the HTTP status as a string in element 0 and the body in
			// element 1, as the size checks here assume.
			if (httpReturn != null && httpReturn.size() > 0) {
				PrintLog.i("CaiYinSDK", "setShow()==" + httpReturn.toString());
				// The status must be exactly "200" and the body must be non-empty. Any other
				// reply, such as ["500", "..."], falls through to createErrorException and yields
				// code 0.
				if (httpReturn.get(0).equals("200") && httpReturn.size() > 1 && !httpReturn.get(1).equals("")) {
					try {
						SettingResult returnResult = (SettingResult) saxObject(SettingResult.class, httpReturn.get(1),
								new SettingResult());
						// A server code of "0" is success and maps to ResultEntity code 1. For
						// example, code "0" gives (1, text), while code "5" gives (0, text or "").
						if (returnResult != null && returnResult.getCode() != null && !returnResult.getCode().equals("")
								&& returnResult.getCode().equals("0")) {
							me = new ResultEntity(1, returnResult.getText());
							PrintLog.i("CaiYinSDK", "设置成功");
							return me;
						} else {
							String text = "";
							if (returnResult != null && returnResult.getText() != null && !returnResult.getText().equals("")) {
								text = returnResult.getText();
							}
							return new ResultEntity(0, text);
						}
					} catch (Exception e) {
						return new ResultEntity(6, "xml解析异常");
					}
				}
			}
			ErrorXMLException errorXMLException = createErrorException(httpReturn);
			me =  new ResultEntity(0, errorXMLException.getText());
		} catch (ControlException e) {
			me = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return me;

	}

	/**
	 * <p>
	 * Title: 设置常用联系人自展示
	 * @param uid
	 * @param msisdn
	 * @param crsProfile
	 * @param contacts
	 * @param showDesp
	 *            展示描述
	 * @param key
	 * @param context
	 * @return code 1 成功 0 失败
	 */
	public ResultEntity showFrequentContact(String uid, String msisdn, CRSProfile crsProfile, ArrayList<String> contacts, String showDesp,
			String key, Context context) {
		ResultEntity me;
		try {
			AsyncLoadImageTask asyncLoadImageTask = new AsyncLoadImageTask();
			Boolean isDownLoadImg = false;
			Boolean isDownLoadThumb = false;
			String imgUrl = "";
			// Content of type "3" uses the source URL and every other type uses the hi-fi URL. The
			// chosen URL is also the one saved in the row.
			if (crsProfile.getCrsType().equals("3")) {
				imgUrl = crsProfile.getSourceUrl();
			} else {
				imgUrl = crsProfile.getHiFiUrl();
			}

			// Both downloads are attempted before the check below. The thumbnail and the image
			// must both report finished, and uid must be non-empty, before anything is written.
			isDownLoadThumb = asyncLoadImageTask.downloadThumbFinish(crsProfile.getPosterUrl());
			isDownLoadImg = asyncLoadImageTask.downloadIMGFinish(imgUrl);

			if (isDownLoadThumb && isDownLoadImg && uid != null && !uid.equals("")) {
				CaiXiangShowingObject caiXiangShowingObject = new CaiXiangShowingObject();
				caiXiangShowingObject.setCid(crsProfile.getContentId());
				caiXiangShowingObject.setUrl(imgUrl);
				// Only the first contact is stored. An empty list throws here, and the catch below
				// turns that into code 0.
				caiXiangShowingObject.setMissdn(contacts.get(0));
				// Method "1" marks a single-contact row; deleteSinceShowing matches on the same
				// value when it replaces the row.
				caiXiangShowingObject.setShow_method("1");
				caiXiangShowingObject.setDescription(showDesp);
				caiXiangShowingObject.setUid(uid);
				caiXiangShowingObject.setThum_url(crsProfile.getPosterUrl());
				
				// isgif is "1" only when the content type is "1"; every other type stores "0".
				if (crsProfile.getCrsType().equals("1")) {
					caiXiangShowingObject.setIsgif("1");
				} else {
					caiXiangShowingObject.setIsgif("0");
				}
				if (insertSinceShowing(context, caiXiangShowingObject)) {
					me = new ResultEntity(1, "常用联系人自展示成功");
					PrintLog.i("CaiYinSDK", "常用联系人自展示成功");
				} else {
					me = new ResultEntity(0, "常用联系人自展示失败");
				}
			} else {
				me = new ResultEntity(0, "常用联系人自展示失败");
			}
		} catch (Exception e) {
			me = new ResultEntity(0, "常用联系人自展示失败");
		}

		return me;
	}

	/**
	 * 
	 * 常用联系人展示插入本地数据库
	 * 
	 * @param context
	 * @param caiXiangShowingObject
	 */
	public Boolean insertSinceShowing(Context context, CaiXiangShowingObject caiXiangShowingObject) {
		Boolean flag = false;
		// All six fields must be non-null; isgif and show_method are not checked. If any of the
		// six is null, the method returns false without touching the database.
		if (caiXiangShowingObject != null && caiXiangShowingObject.getCid() != null
				&& caiXiangShowingObject.getDescription() != null && caiXiangShowingObject.getMissdn() != null
				&& caiXiangShowingObject.getUid() != null && caiXiangShowingObject.getUrl() != null
				&& caiXiangShowingObject.getThum_url() != null) {

			// Deleting first keeps at most one row per uid, contact and show_method. The delete
			// result is ignored, because having no earlier row is the usual case.
			deleteSinceShowing(context, caiXiangShowingObject.getUid(), caiXiangShowingObject.getMissdn(),
					caiXiangShowingObject.getShow_method());

			CaiXiangSinceShowingStrategy caiXiangShowingStrategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangShowingStrategy);

			flag = dbContext.insert(caiXiangShowingObject);

		}
		return flag;
	}

	/**
	 * 删除常用联系人自展示
	 * 
	 * @param context
	 * @param uid
	 * @param missdn
	 * @param show_mothod
	 * @return
	 */
	public Boolean deleteSinceShowing(Context context, String uid, String missdn,
			String show_mothod) {
		Boolean flag = false;
		// An empty or null uid or missdn returns false without running a query.
		if (context != null && uid != null && !uid.equals("") && missdn != null && !missdn.equals("")) {
			CaiXiangSinceShowingStrategy strategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(strategy);

			// uid and missdn are bound in their encrypted form while show_method is bound as
			// given. The method returns true only when at least one row was removed.
			int res = dbContext.delete(" missdn=? and show_method=? and uid=?", new String[] { SecretUtils.encryptMode(missdn),
				show_mothod, SecretUtils.encryptMode(uid) });

			if (res > 0) {
				flag = true;
			}
		}
		return flag;
	}

	/**
	 * <p>
	 * Title: 同步友显数据到云
	 * @param uid
	 * @param appid
	 * @param key
	 * @param imsi
	 * @param crs_id_list
	 * @param tones_id
	 * @param crsDesp
	 * @param partnerId
	 * @return
	 */
	public ResultEntity postSetupContent2(String uid, String appid, String key, String imsi, ArrayList<String> crs_id_list,
			String tones_id, String crsDesp, String partnerId, int iscrbt, Context context, String loaclSoftVersionCode, String loaclSoftVersionName) {
		ResultEntity me;
		try {
			// The XML body is built from the content ids, tones_id and the description.
			String body = SettingMobile.getRelevanceRequest(crs_id_list, tones_id, crsDesp);

			String url = ApiUrls.setupContentUrl(uid, imsi, partnerId, iscrbt);
			PrintLog.i("CaiYinSDK", "postSetupContent()===" + url + body);
			HttpHeaderBuilder headerBuilder = HttpHeaderBuilder.getInstance();
			// Unlike setShowing, the headers and the signature use uid, not msisdn, and the
			// signature is taken over "POST".
			HashMap<String, String> headers = headerBuilder.buildHeaders(uid, Signature.getSignature(appid, key, uid, "POST"), "",
					"application/xml", "", "", key, iscrbt, context, loaclSoftVersionCode, loaclSoftVersionName);

			HttpHelper httpHelper = new HttpHelper(context);

			List<String> httpReturn = httpHelper.executePostBody(body, url, headers);

			if (httpReturn != null && httpReturn.size() > 0) {
				PrintLog.i("CaiYinSDK", "postSetupContent()===" + httpReturn.toString());
				// The same rule applies as in setShowing: status "200" with a non-empty body,
				// otherwise code 0 from createErrorException.
				if (httpReturn.get(0).equals("200") && httpReturn.size() > 1 && !httpReturn.get(1).equals("")) {
					try {
						// Result exposes resultCode and resultText as fields. Code "0" maps to
						// ResultEntity 1, and anything else maps to 0 with the server text, or ""
						// if there is none.
						Result returnResult = (Result) saxObject(Result.class, httpReturn.get(1), new Result());
						if (returnResult != null && returnResult.resultCode != null && !returnResult.resultCode.equals("")
								&& returnResult.resultCode.equals("0")) {
							return new ResultEntity(1, returnResult.resultText);
						} else {
							String text = "";
							if (returnResult != null && returnResult.resultText != null && !returnResult.resultText.equals("")) {
								text = returnResult.resultText;
							}
							return new ResultEntity(0, text);
						}
					} catch (Exception e) {
						return new ResultEntity(6, "xml解析异常");
					}
				}
			}
			ErrorXMLException errorXMLException = createErrorException(httpReturn);
			me = new ResultEntity(0, errorXMLException.getText());
		} catch (ControlException e) {
			// A ControlException from building, signing or sending keeps its own error code.
			me = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return me;

	}

	/**
	 * <p>
	 * Title: 群发展示
	 * @param uid
	 * @param msisdn
	 * @param crsProfile
	 * @param contacts
	 * @param showDesp
	 *            展示描述
	 * @param key
	 * @param context
	 * @return code 1 成功 0 失败
	 */

	public ResultEntity showGroupToContacts(String uid, String msisdn, CRSProfile crsProfile, ArrayList<String> contacts, String showDesp,
			String key, Context context) {
		ResultEntity me;
		try {
			AsyncLoadImageTask asyncLoadImageTask = new AsyncLoadImageTask();
			Boolean isDownLoadImg = false;
			Boolean isDownLoadThumb = false;
			String imgUrl = "";
			if (crsProfile.getCrsType().equals("3")) {
				imgUrl = crsProfile.getSourceUrl();
			} else {
				imgUrl = crsProfile.getHiFiUrl();
			}

			isDownLoadThumb = asyncLoadImageTask.downloadThumbFinish(crsProfile.getPosterUrl());
			isDownLoadImg = asyncLoadImageTask.downloadIMGFinish(imgUrl);

			if (isDownLoadThumb && isDownLoadImg && uid != null && !uid.equals("")) {
				// flag starts true, so the outcome is the AND of every insert. An empty contacts
				// list leaves it true and reports success with no rows written.
				Boolean flag = true;

				Date date = new Date(System.currentTimeMillis());

				// The gid is the current time formatted as yyyyMMddHHmmss, a 14-digit string.
				// Every row of this call shares it, and getGroupMembers and
				// deleteGroupShowingByGid later query by it.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

				String gid = sdf.format(date);

				for (int i = 0; i < contacts.size(); i++) {
					CaiXiangShowingObject caiXiangShowingObject = new CaiXiangShowingObject();
					caiXiangShowingObject.setCid(crsProfile.getContentId());
					caiXiangShowingObject.setUrl(imgUrl);
					caiXiangShowingObject.setMissdn(contacts.get(i));
					caiXiangShowingObject.setShow_method("2");
					caiXiangShowingObject.setDescription(showDesp);
					caiXiangShowingObject.setUid(uid);
					caiXiangShowingObject.setThum_url(crsProfile.getPosterUrl());
					if (crsProfile.getCrsType().equals("1")) {
						caiXiangShowingObject.setIsgif("1");
					} else {
						caiXiangShowingObject.setIsgif("0");
					}
					caiXiangShowingObject.setGid(gid);
					// && short-circuits, so after the first failed insert the remaining contacts
					// are not inserted at all. With [a, b, c] and a failure at b, c is skipped and
					// the result is 0.
					flag = flag && insertGroupShowing(context, caiXiangShowingObject);
				}
				if (flag) {
					me = new ResultEntity(1, "群组自展示成功");
					PrintLog.i("CaiYinSDK", "群组自展示成功");
				} else {
					// The failure path reuses the same message text as showFrequentContact.
					me = new ResultEntity(0, "常用联系人自展示失败");
				}
			} else {
				me = new ResultEntity(0, "常用联系人自展示失败");
			}
		} catch (Exception e) {
			me = new ResultEntity(0, "常用联系人自展示失败");
		}

		return me;
	}

	/**
	 * 群组展示记录插入数据库
	 * 
	 * @param context
	 * @param caiXiangShowingObject
	 */
	public Boolean insertGroupShowing(Context context, CaiXiangShowingObject caiXiangShowingObject) {
		Boolean flag = false;
		// This is the same six-field null check as insertSinceShowing, so a row missing any of
		// them is never written.
		if (caiXiangShowingObject != null && caiXiangShowingObject.getCid() != null
				&& caiXiangShowingObject.getDescription() != null && caiXiangShowingObject.getMissdn() != null
				&& caiXiangShowingObject.getUid() != null && caiXiangShowingObject.getUrl() != null
				&& caiXiangShowingObject.getThum_url() != null) {
			// This removes the uid's earlier group row for the same contact, whatever its gid. A
			// contact therefore stays only in the newest group it was sent to.
			deleteGroupShowing(context, caiXiangShowingObject.getMissdn(), caiXiangShowingObject.getUid());
			
			CaiXiangGroupShowingStrategy caiXiangGroupShowingStrategy = new CaiXiangGroupShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangGroupShowingStrategy);
			flag = dbContext.insert(caiXiangShowingObject);
		}
		return flag;
	}

	/**
	 * 删除群组自展示
	 * 
	 * @param context
	 * @param missdn
	 * @param uid
	 * @return
	 */
	private Boolean deleteGroupShowing(Context context, String missdn, String uid) {
		Boolean flag = false;
		CaiXiangGroupShowingStrategy groupShowingStrategy = new CaiXiangGroupShowingStrategy(context);
		DBContext<CaiXiangShowingObject> groupShowingdbContext = new DBContext<CaiXiangShowingObject>(groupShowingStrategy);

		// There are no null or empty checks here, unlike in deleteSinceShowing. missdn and uid are
		// bound encrypted, and show_method is fixed at "2".
		int res = groupShowingdbContext.delete(" missdn=? and show_method=? and uid=?", new String[] { SecretUtils.encryptMode(missdn), "2",
			SecretUtils.encryptMode(uid) });
		// The count of removed rows is logged; the method returns true when any were removed.
		if (res > 0) {
			flag = true;
			PrintLog.i("CaiYinSDK", missdn + "存在个人群组自展示删除" + res);
		} else {
			flag = false;
			PrintLog.i("CaiYinSDK", missdn + "不存在个人群组自展示");
		}
		return flag;
	}
	/**
	 * 删除群组自展示
	 * 
	 * @param gid
	 * @param uid
	 * @param context
	 * @return
	 */
	public Boolean deleteGroupShowingByGid(String gid, String uid, Context context, String strLoginTicket, String key) {
		Boolean flag = false;
		CaiXiangGroupShowingStrategy groupShowingStrategy = new CaiXiangGroupShowingStrategy(context);
		DBContext<CaiXiangShowingObject> groupShowingdbContext = new DBContext<CaiXiangShowingObject>(groupShowingStrategy);
		
		// gid is bound exactly as given and uid in encrypted form, so every contact row of that
		// group for this uid is removed at once.
		int res = groupShowingdbContext.delete(" gid=? and show_method=? and uid=?", new String[] { gid, "2", SecretUtils.encryptMode(uid) });
		if (res > 0) {
			flag = true;
			PrintLog.i("CaiYinSDK", gid + "存在个人群组自展示删除" + res);
		} else {
			flag = false;
			PrintLog.i("CaiYinSDK", gid + "不存在个人群组自展示");
		}
		return flag;
	}

	/**
	 * <p>
	 * Title: 所有人自展示
	 * @param uid
	 * @param msisdn
	 * @param crsProfile
	 * @param contacts
	 * @param showDesp
	 *            展示描述
	 * @param key
	 * @param context
	 * @return code 1 成功 0 失败
	 */
	public ResultEntity showToEveryone(String uid, String msisdn, CRSProfile crsProfile, ArrayList<String> contacts, String showDesp,
			String key, Context context) {
		ResultEntity me;
		try {
			AsyncLoadImageTask asyncLoadImageTask = new AsyncLoadImageTask();
			Boolean isDownLoadImg = false;
			Boolean isDownLoadThumb = false;
			String imgUrl = "";
			if (crsProfile.getCrsType().equals("3")) {
				imgUrl = crsProfile.getSourceUrl();
			} else {
				imgUrl = crsProfile.getHiFiUrl();
			}
			
			isDownLoadThumb = asyncLoadImageTask.downloadThumbFinish(crsProfile.getPosterUrl());
			isDownLoadImg = asyncLoadImageTask.downloadIMGFinish(imgUrl);
			
			if (isDownLoadThumb && isDownLoadImg && uid != null && !uid.equals("")) {
				// No missdn is set, because this row targets everyone. The matching insert check
				// in insertAllShowing does not require one.
				CaiXiangShowingObject caiXiangShowingObject = new CaiXiangShowingObject();
				caiXiangShowingObject.setCid(crsProfile.getContentId());
				caiXiangShowingObject.setUrl(imgUrl);
				caiXiangShowingObject.setDescription(showDesp);
				// The pair of show_method "3" and iscurrent "1" marks the row as the current
				// showing; clearCurrentShowing and hideShowingByCid later move it to "4" and "0".
				caiXiangShowingObject.setShow_method("3");
				caiXiangShowingObject.setIscurrent("1");
				caiXiangShowingObject.setUid(uid);
				caiXiangShowingObject.setThum_url(crsProfile.getPosterUrl());
				if (crsProfile.getCrsType().equals("1")) {
					caiXiangShowingObject.setIsgif("1");
				} else {
					caiXiangShowingObject.setIsgif("0");
				}
				// insertAllShowing demotes the previous current row before storing this one.
				if (insertAllShowing(context, caiXiangShowingObject)) {
					me = new ResultEntity(1, "所有人自展示成功");
					PrintLog.i("CaiYinSDK", "所有人自展示成功");
				} else {
					me = new ResultEntity(0, "所有人自展示失败");
					PrintLog.i("CaiYinSDK", "insertLocalALlSinceShow失败");
				}
			} else {
				me = new ResultEntity(0, "所有人自展示失败");
				PrintLog.i("CaiYinSDK", "isDownLoadThumFinish失败");
			}
		} catch (Exception e) {
			PrintLog.i("CaiYinSDK", "程序异常");
			me = new ResultEntity(0, "所有人自展示失败");
		}

		return me;
	}

	/**
	 * show_method 为 3，iscurrent为1
	 * 
	 * 插入所有人自展示
	 * @param context
	 * @param caiXiangShowingObject
	 */
	public Boolean insertAllShowing(Context context, CaiXiangShowingObject caiXiangShowingObject) {
		Boolean flag = false;
		// Unlike the other inserts, missdn is not required here but isgif is.
		if (caiXiangShowingObject != null && caiXiangShowingObject.getCid() != null
				&& caiXiangShowingObject.getDescription() != null && caiXiangShowingObject.getUid() != null
				&& caiXiangShowingObject.getUrl() != null && caiXiangShowingObject.getThum_url() != null
				&& caiXiangShowingObject.getIsgif() != null) {

			// The same cid's method 3 and 4 rows are removed first, and then the remaining current
			// row is demoted. In that order, the content never ends up both as the new current row
			// and as an old non-current copy.
			deleteShowingByCid(context, caiXiangShowingObject.getUid(), caiXiangShowingObject.getCid());// 删除所有有同样记录的显示
			clearCurrentShowing(context, caiXiangShowingObject.getUid());// 清除以前的当前显示
			CaiXiangSinceShowingStrategy caiXiangShowingStrategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangShowingStrategy);
			flag = dbContext.insert(caiXiangShowingObject);
			PrintLog.i("CaiYinSDK", "caiXiangShowingObject失败");
		} else {
			PrintLog.i("CaiYinSDK", "caiXiangShowingObject失败");
		}
		return flag;
	}

	/**
	 * 将当前展示(show_method 3)改为非当前展示(show_method 4, iscurrent 0)
	 * 
	 * @param context
	 * @param uid
	 * @return
	 */
	private Boolean clearCurrentShowing(Context context, String uid) {
		int flag = 0;
		Boolean returnFlag = false;
		if (context != null && uid != null && !uid.equals("")) {
			// Every method 3 row of this uid becomes method 4 with iscurrent 0. The method returns
			// false when there was no current row to demote.
			String content = "uid=? and show_method=?  ";
			String[] args = new String[] { SecretUtils.encryptMode(uid), "3" };
			ContentValues values = new ContentValues();
			values.put("show_method", 4);
			values.put("iscurrent", 0);
			CaiXiangSinceShowingStrategy caiXiangSinceShowingStrategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangSinceShowingStrategy);
			flag = dbContext.update(values, content, args);
			if (flag > 0) {
				returnFlag = true;
			} else {
				returnFlag = false;
			}
		}
		return returnFlag;
	}

	/**
	 * 设为当前显示
	 * 
	 * @param context
	 * @param missdn
	 * @param gid
	 * @param uid
	 * @param cid
	 * @return
	 */
	public Boolean setCurrentShowing(Context context, String missdn, String gid, String uid, String cid) {
		int flag = 0;
		Boolean returnFlag = false;
		if (context != null && uid != null && !uid.equals("") && cid != null && !cid.equals("")) {
			flag = 0;
			// The existing current row is demoted first, so at most the chosen cid ends up
			// current.
			clearCurrentShowing(context, uid);
			// Only rows already at method 4 with this cid are promoted. If none exist, false is
			// returned, while the earlier current row stays demoted.
			String content = "uid=? and show_method=? and cid=? ";
			String[] args = new String[] { SecretUtils.encryptMode(uid), "4", cid };
			ContentValues values = new ContentValues();
			values.put("show_method", 3);
			values.put("iscurrent", 1);
			CaiXiangSinceShowingStrategy caiXiangSinceShowingStrategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangSinceShowingStrategy);
			flag = dbContext.update(values, content, args);
			if (flag > 0) {
				returnFlag = true;
			} else {
				returnFlag = false;
			}
		}
		return returnFlag;
	}

	/**
	 * 取下展示
	 * 
	 * @param context
	 * @param missdn
	 * @param gid
	 * @param uid
	 * @param cid
	 * @return
	 */
	public Boolean hideShowingByCid(Context context, String missdn, String gid, String uid, String cid) {
		int flag = 0;
		Boolean returnFlag = false;
		if (context != null && uid != null && !uid.equals("") && cid != null && !cid.equals("")) {
			flag = 0;
			// Only this cid's current row moves to method 4; other rows are untouched. The method
			// returns false if that cid was not current.
			String content = "uid=? and show_method=? and cid=? ";
			String[] args = new String[] { SecretUtils.encryptMode(uid), "3", cid };
			ContentValues values = new ContentValues();
			values.put("show_method", 4);
			values.put("iscurrent", 0);
			CaiXiangSinceShowingStrategy caiXiangSinceShowingStrategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangSinceShowingStrategy);
			flag = dbContext.update(values, content, args);
			if (flag > 0) {
				returnFlag = true;
			} else {
				returnFlag = false;
			}
		}
		return returnFlag;

	}

	/**
	 * 获取群组成员列表
	 * 
	 * @param context
	 * @param missdn
	 * @param cid
	 * @param uid
	 * @param gid
	 * @return
	 */
	public ArrayList<String> getGroupMembers(Context context, String missdn, String cid, String uid, String gid) {
		ArrayList<String> missdnList = new ArrayList<String>();
		// An empty or null uid gives an empty list, never null.
		if (uid != null && !uid.equals("")) {
			try {
				CaiXiangGroupShowingStrategy caiXiangGroupShowingStrategy = new CaiXiangGroupShowingStrategy(context);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangGroupShowingStrategy);
				// Rows are matched on method "2", the encrypted uid and the gid. Ordering by
				// autoid desc returns the most recently inserted contacts first.
				ArrayList<CaiXiangShowingObject> currentList = dbContext.getListByFilter(" show_method=? and uid=? and gid=?", new String[] {
						"2", SecretUtils.encryptMode(uid), gid }, " autoid desc");
				if (currentList != null && currentList.size() > 0) {
					PrintLog.i("CaiYinSDK", "currentList===" + currentList.size());
					for (int i = 0; i < currentList.size(); i++) {
						missdnList.add(currentList.get(i).getMissdn());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return missdnList;
	}

	/**
	 * 
	 * 删除所有有当前cid的自展示和当前展示
	 * 
	 * @param context
	 * @param uid
	 * @param cId
	 * @return
	 */
	public Boolean deleteShowingByCid(Context context, String uid, String cId) {
		int flag = 0;
		Boolean returnFlag = false;
		if (context != null && uid != null && !uid.equals("") && cId != null && !cId.equals("")) {
			flag = 0;
			// Both current ("3") and non-current ("4") rows with this cid are removed. Method "1"
			// rows written through the same strategy are left alone.
			String con = "cid=? and uid=? and (show_method=? or show_method=? ) ";
			String[] args = new String[] { cId, SecretUtils.encryptMode(uid), "3", "4" };
			CaiXiangSinceShowingStrategy caiXiangSinceShowingStrategy = new CaiXiangSinceShowingStrategy(context);
			DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangSinceShowingStrategy);
			flag = dbContext.delete(con, args);

			if (flag > 0) {
				returnFlag = true;
			} else {
				returnFlag = false;
			}
		}
		return returnFlag;
	}
	/**
	 * <p>
	 * Title: 同步盒子设置数据到云
	 * @param uid
	 * @param appid
	 * @param key
	 * @param imsi
	 * @param crs_id_list
	 * @param box_id
	 * @param crsDesp
	 * @param partnerId
	 * @return
	 */
	public ResultEntity postSetupBox2(String uid, String appid, String key, String imsi, ArrayList<String> crs_id_list,
			String box_id, String crsDesp, String partnerId, int iscrbt, Context context, String loaclSoftVersionCode, String loaclSoftVersionName) {
		ResultEntity me;
		try {
			// The body is built the same way as in postSetupContent2, with box_id in the slot that
			// tones_id fills there.
			String body = SettingMobile.getRelevanceRequest(crs_id_list, box_id, crsDesp);
			
			// The box URL is used, keyed by uid, imsi, partnerId and iscrbt.
			String url = ApiUrls.setupBoxUrl(uid, imsi, partnerId, iscrbt);
			// Only the URL is logged here, not the request body.
			PrintLog.i("CaiYinSDK", "postSetupBox()===" + url);
			
			HttpHeaderBuilder headerBuilder = HttpHeaderBuilder.getInstance();
			HashMap<String, String> headers = headerBuilder.buildHeaders(uid, Signature.getSignature(appid, key, uid, "POST"), "",
					"application/xml", "", "", key, iscrbt,context,loaclSoftVersionCode,loaclSoftVersionName);
			
			HttpHelper httpHelper = new HttpHelper(context);
			
			List<String> httpReturn = httpHelper.executePostBody(body, url, headers);
			
			if (httpReturn != null && httpReturn.size() > 0) {
				PrintLog.i("CaiYinSDK", "postSetupBox()===" + httpReturn.toString());
				// The same reply rule applies: status "200" with a non-empty body is parsed, and
				// anything else becomes code 0 through createErrorException.
				if (httpReturn.get(0).equals("200") && httpReturn.size() > 1 && !httpReturn.get(1).equals("")) {
					try {
						// Server code "0" maps to ResultEntity 1; any other code maps to 0 with
						// the server text, or "".
						Result returnResult = (Result) saxObject(Result.class, httpReturn.get(1), new Result());
						if (returnResult != null && returnResult.resultCode != null && !returnResult.resultCode.equals("")
								&& returnResult.resultCode.equals("0")) {
							return new ResultEntity(1, returnResult.resultText);
						} else {
							String text = "";
							if (returnResult != null && returnResult.resultText != null && !returnResult.resultText.equals("")) {
								text = returnResult.resultText;
							}
							return new ResultEntity(0, text);
						}
					} catch (Exception e) {
						// An unparseable reply body is reported as code 6.
						return new ResultEntity(6, "xml解析异常");
					}
				}
			}
			ErrorXMLException errorXMLException = createErrorException(httpReturn);
			me = new ResultEntity(0, errorXMLException.getText());
		} catch (ControlException e) {
			// A ControlException keeps its own error code and message.
			me = new ResultEntity(e.getErrorCode(), e.getMessage());
		}
		return me;
		
	}


}
