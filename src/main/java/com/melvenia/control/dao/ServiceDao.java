/*
 * Provides a singleton gateway that turns the SDK's HTTP calls and a local showing table into
 * result objects. Each network method builds a URL with ApiUrls, signs it with Signature, builds
 * headers with HttpHeaderBuilder and sends it through HttpHelper, either directly or through
 * sendRequest for GET queries. The HTTP methods receive the response as a list whose first entry
 * is the status text and whose second is the body. Only status "200" with a non-empty body is
 * parsed through saxObject; the other cases become code 0 with a message from buildErrorException,
 * while 1 means success, 6 a parse error, and a ControlException passes its own code through. The
 * last six methods read and delete rows of the CaiXiangSinceShowingStrategy table through
 * DBContext, filtered by a number key and a type value.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.BusinessPackageResult;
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
import com.melvenia.control.bean.OperationResult;
import com.melvenia.control.bean.PhoneList;
import com.melvenia.control.bean.Result;
import com.melvenia.control.bean.ResultInfo;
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

public class ServiceDao
{
    /**
     * Log tag passed to every PrintLog call in this class, so all request and response traces can
     * be filtered together.
     */
    static final String TAG = "CaiYinSDK";
    /**
     * Marked volatile so that a thread reading a non-null instance outside the lock also sees a
     * fully constructed object; the double-checked locking in getInstance relies on this.
     */
    private volatile static ServiceDao instance=null;
    
    public static ServiceDao getInstance()
    {
        
        // The first check avoids taking the lock once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each creating an object.
        if(instance == null){
            synchronized(ServiceDao.class) {	
                if(instance == null){
                    instance =  new ServiceDao();
                }
            }
        }
        
        return instance;
	}
    
    /**
     * 用XStream将xml解析到对象中
     * 
     * @param pclass 带注解的类
     * @param xml xml文本
     * @param obj 接收数据的对象
     * @return 解析后的对象
     */
    public Object saxObject(Class<?> pclass, String xml, Object obj)
    {
        // A fresh XStream is built and configured on every call, so no parser state or permission
        // set is shared between requests or threads.
        XStream xstream = new XStream(new DomDriver());
        // Clearing all type permissions first means only the permissions added below apply;
        // without this step XStream's defaults would decide which classes the XML may create.
        xstream.addPermission(NoTypePermission.NONE);
        xstream.addPermission(NullPermission.NULL);
        xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        // Only null, primitives, String, the target class, collection and map types, and classes
        // under com.melvenia.control.bean may be built from the XML. A response that names any other
        // class makes fromXML throw, and callers report that as code 6.
        xstream.allowTypes(new Class[]{String.class, pclass});
        xstream.allowTypeHierarchy(Collection.class);
        xstream.allowTypeHierarchy(Map.class);
        xstream.allowTypesByWildcard(new String[]{"com.melvenia.control.bean.**"});
        // Reads the XStream annotations on pclass so the XML element names map onto its fields;
        // nested annotated classes are expected to be reached through it.
        xstream.processAnnotations(pclass);
        
        // fromXML fills the supplied obj as the root instead of creating a new one and returns it;
        // callers cast the result back to pclass, and any parse or permission failure surfaces as
        // an exception that they turn into code 6.
        return xstream.fromXML(xml, obj);
    }
    /**
     * 构造ErrorXMLException解析异常
     * @return
     */
    public ErrorXMLException buildErrorException(List<String> result){
    	// Chooses the message by whether any response arrived: a non-empty list, such as a non-200
    	// status or an empty body, gets the message blaming the program, while a null or empty
    	// list, as when nothing came back, gets the poor-network message.
    	ErrorXMLException xmlException=new ErrorXMLException();
    	if(result!=null && result.size()>0){
    		xmlException.setText("关键时刻掉链子了,程序猿正在努力修补中!");
    	}else{
    		xmlException.setText("咦，网络好像不给力，请稍后重试~");
    	}
		return xmlException;
    }
    
    /**
	 * 查询产品包信息
	 */
    public ResultUtil<BusinessPackageResult> getProductInfo2(String appId, String accessKey, String secureKey,String msisdn, int clientType, Context context,String xmppId,String xmppCode) {
		// Stays null only if no branch assigns it; each path below sets it before the single
		// return.
		ResultUtil<BusinessPackageResult> resultInfo = null;
		List<String> result = null;
		try {
			String url = ApiUrls.productInfoUrl(appId,msisdn,clientType);
			PrintLog.i(TAG,"getProductInfo()=="+url);
			// Sends a signed GET through sendRequest with caching off; a ControlException from the
			// request skips straight to the outer catch.
			result=sendRequest(appId,accessKey,secureKey,clientType,url,false,context,xmppId,xmppCode);

			// The list holds the status text at index 0 and the body at index 1; a null or empty
			// list means no response and falls to the network message.
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"getProductInfo()=="+result.toString());
				// Status is compared as text, so only exactly "200" is parsed; for example "500"
				// still yields code 0 with the program-fault message because the list is
				// non-empty.
				if (result.get(0).equals("200")) {
					// A 200 with a missing or empty body is treated as a failure rather than an
					// empty success.
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							BusinessPackageResult diyResult = (BusinessPackageResult)saxObject(BusinessPackageResult.class,result.get(1), new BusinessPackageResult());
							resultInfo=new ResultUtil<BusinessPackageResult>(1, "",diyResult);
						} catch (Exception e) {
							resultInfo=new ResultUtil<BusinessPackageResult>(6,"xml解析异常",null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultInfo=new ResultUtil<BusinessPackageResult>(0,xmlException.getText(),null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultInfo=new ResultUtil<BusinessPackageResult>(0,xmlException.getText(),null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultInfo=new ResultUtil<BusinessPackageResult>(0,xmlException.getText(),null);
			}
		} catch (ControlException e) {
			// Errors raised while building or sending the request keep their own code and message
			// from ControlException.
			resultInfo=new ResultUtil<BusinessPackageResult>(e.getErrorCode(),e.getMessage(),null);
		}
		
		return resultInfo;
	}
	
    /**
     * 以POST方式请求产品信息
     */
    public ResultEntity postProductInfo2(String appId,String accessKey,String secureKey,String xmppId,String xmppCode,String msisdn,int clientType, Context context,String winxmppId,String winxmppCode) {
		ResultInfo resultInfo = null;
		List<String> result = null;
		try {
			// The POST URL carries appId, secureKey, xmppId and xmppCode, while the msisdn travels
			// in the signature and headers.
			String url = ApiUrls.behaviorProductInfoUrl(appId,secureKey,xmppId,xmppCode,clientType);
			HttpHelper httpHelper = new HttpHelper(context);
			PrintLog.i(TAG,"postProductInfo()=="+url);
	        // Signs accessKey and msisdn for the POST method; the server response is only accepted
	        // through the status checks below.
	        String signString = Signature.getSignature(accessKey,msisdn, appId,"POST");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        // Content length, content-md5-like slots and other empty strings stay blank; msisdn
	        // goes where the GET helpers pass secureKey, and the win pair supplies the last two
	        // header values.
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId,signString, 
	        		"", 
	        		"text/html", 
	        		"", "", msisdn,clientType, context,winxmppId,winxmppCode);
	        PrintLog.i(TAG,"postProductInfo()=="+headers.toString());
			// The POST carries no body, only the headers built above.
			result = httpHelper.executePost(url, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"postProductInfo()=="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							resultInfo = (ResultInfo)saxObject(ResultInfo.class,result.get(1), new ResultInfo());
							// Server-side success is signalled by code "0" in the parsed
							// ResultInfo, which maps to result code 1 with the server text.
							if(resultInfo != null && resultInfo.getCode() != null && !resultInfo.getCode().equals("") && resultInfo.getCode().equals("0")){
								return new ResultEntity(1,resultInfo.getText());
							}else{
								// On any other code the server's text is returned when present;
								// otherwise a fixed try-again-later message is used so the caller
								// always has something to show.
								if(resultInfo != null && resultInfo.getText() != null && !resultInfo.getText().equals("")){
									return new ResultEntity(0,resultInfo.getText());
								}else{
									return new ResultEntity(0,"业务操作失败，请稍候重试!");
								}
							}
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						return new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					return new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				return new ResultEntity(0,xmlException.getText());
			}
		} catch (ControlException e) {
			return new ResultEntity(e.getErrorCode(),e.getMessage());
		}
	}
	
	/**
     * 删除已购内容
     */
	public ResultEntity putBuyDelete3(String appId,String accessKey,String secureKey,ArrayList<String> contentId, int clientType, Context context,String xmppId,String xmppCode) {

		List<String> result = null;
		try {
	        // Serialises the list of content ids into the request body through ContentIdList.
	        String body = ContentIdList.getRelevanceRequest(contentId);
			String url = ApiUrls.buyDeleteUrl(appId,clientType);
			PrintLog.i(TAG,"putBuyDelete()==="+url);
	        // Signs accessKey and secureKey for PUT; secureKey is also passed into the header slot
	        // that carries the user value.
	        String signString = Signature.getSignature(accessKey,secureKey, appId,  "PUT");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId,signString, "", 
	        		"text/plain", 
	        		"", "", secureKey, clientType, context,xmppId,xmppCode);
	        // This header accompanies every PUT request in this class, turning each one into a
	        // delete-style call.
	        headers.put("x-use-as-delete-method", "true");
	        HttpHelper httpHelper = new HttpHelper(context);
			result = httpHelper.executePutBody(body, url, null, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"putBuyDelete()==="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							Result resultObject = (Result)saxObject(Result.class,result.get(1), new Result());
							// Server code "0" means success and returns code 1 with the server
							// text, which may itself be null.
							if(resultObject != null && resultObject.resultCode != null && !resultObject.resultCode.equals("") && resultObject.resultCode.equals("0")){
								return new ResultEntity(1,resultObject.resultText);
							}else{
								// Both branches below return code 0; the text is the server's
								// message if it has one and an empty string otherwise.
								String resultText = "";
								if(resultObject != null && resultObject.resultText != null && !resultObject.resultText.equals("")){
									resultText = resultObject.resultText;
									return new ResultEntity(0,resultText);
								}else{
									return new ResultEntity(0,resultText);
								}
							}
							
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						return new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					return new ResultEntity(0,xmlException.getText());
				}
				
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				return new ResultEntity(0,xmlException.getText());
			}
			
		} catch (ControlException e) {
			return new ResultEntity(e.getErrorCode(),e.getMessage());
		}
	}
	
    /**
     * 批量删除
     */
    public ResultEntity deleteMul2(String appId,String accessKey,String secureKey,String body,String xmppId,int clientType, Context context,String winxmppId,String winxmppCode) {
		OperationResult result = null;
		List<String> results = null;
		ResultEntity resultEntity = null;
		try {
			String url = ApiUrls.repositoryDeleteUrl(appId,secureKey,clientType);
	        // Unlike the other deletes, the signature is computed over accessKey and xmppId, and
	        // xmppId also fills the user slot of the headers.
	        String signString = Signature.getSignature(accessKey, xmppId, appId, "PUT");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId, signString, "","application/xml", "", "", xmppId, clientType, context,winxmppId,winxmppCode);
	        headers.put("x-use-as-delete-method", "true");
	        // body must be non-null, because this log line dereferences it before the request is
	        // sent.
	        PrintLog.i(TAG,"deleteMul()=="+url+headers.toString()+body.toString());
			HttpHelper httpHelper = new HttpHelper(context);
			// The caller's body is sent as-is; no id list is built here.
			results = httpHelper.executePutBody(body,url,null,headers);

			if (null != results && results.size() > 0) {
				PrintLog.i(TAG,"deleteMul()=="+results.toString());
				if (results.get(0).equals("200")) {
					if (results.size() > 1 && !results.get(1).equals("")) {
						try {
							result = (OperationResult)saxObject(OperationResult.class,results.get(1), new OperationResult());
							// The OperationResult code "0" gives result code 1; any other code
							// gives 0 with the server text or an empty string.
							if(result != null && result.getCode() != null && !result.getCode().equals("") && result.getCode().equals("0")){
								resultEntity = new ResultEntity(1,result.getText());
							}else{
								String resultText = "";
								if(result != null && result.getText() != null && !result.getText().equals("")){
									resultText = result.getText();
								}
								resultEntity = new ResultEntity(0,resultText);
							}
						} catch (Exception e) {
							resultEntity = new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(results);
						resultEntity = new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(results);
					resultEntity = new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(results);
				resultEntity = new ResultEntity(0,xmlException.getText());
			}
		} catch (ControlException e) {
			resultEntity = new ResultEntity(e.getErrorCode(),e.getMessage());
		}
		return resultEntity;
	}
	
    /**
     * 获取DIY仓库内容
     *
     * @param page  当前页
     * @param size  每页显示数量
     * @param sortType   排序方式
     * @param context  上下文对象 
     * @param cache 是否使用缓存标志
     * @return
     */
	public ResultUtil<MyDIYCRSList> getDiy(String  appId,String accessToken,int page,int size,String secureKey,String sortType, String category,int clientType, Context context,String xmppId,String xmppCode,boolean cache) {
		ResultUtil<MyDIYCRSList> resultInfo = null;
		List<String> result = null;
		try {
			// Page, size, sort order and category are all encoded into the query URL; the
			// signature uses accessToken and secureKey.
			result=sendRequest(appId,accessToken,secureKey,clientType,ApiUrls.diyRepositoryUrl(appId,page,size,sortType,category,clientType),cache,context,xmppId,xmppCode);

			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"diy()=="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							// A successful parse returns the whole MyDIYCRSList with code 1 and an
							// empty message.
							MyDIYCRSList diyResult = (MyDIYCRSList)saxObject(MyDIYCRSList.class,result.get(1), new MyDIYCRSList());
							resultInfo=new ResultUtil<MyDIYCRSList>(1,"", diyResult);
						} catch (Exception e) {
							resultInfo=new ResultUtil<MyDIYCRSList>(6,"xml解析异常",null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultInfo=new ResultUtil<MyDIYCRSList>(0,xmlException.getText(),null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultInfo=new ResultUtil<MyDIYCRSList>(0,xmlException.getText(),null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultInfo=new ResultUtil<MyDIYCRSList>(0,xmlException.getText(),null);
			}
			
		} catch (ControlException e) {
			resultInfo=new ResultUtil<MyDIYCRSList>(e.getErrorCode(),e.getMessage(),null);
		}
		
		return resultInfo;
	
	}
    /**
     * 查询DIY内容
     */
    public ResultUtil<DIYContentResult> getContentDiySelect3(String appId,String accessToken,String secureKey,String msisdn,String sortType, String keyword,String typeLabel,int clientType, Context context,String xmppId,String xmppCode,boolean cache) {
    	ResultUtil<DIYContentResult> resultUtil = null;
		List<String> results = null;
		DIYContentResult result = null;
		try {
			// The search URL carries msisdn, sort order, keyword and type label; sendRequest signs
			// it with accessToken and secureKey.
			String url = ApiUrls.diySelectUrl(appId,msisdn,sortType,keyword,typeLabel,clientType);
			results=sendRequest(appId,accessToken,secureKey,clientType,url,cache,context,xmppId,xmppCode);

			if (null != results && results.size() > 0) {
				PrintLog.i(TAG,"getContentDiySelect()=="+results.toString());
				if (results.get(0).equals("200")) {
					if (results.size() > 1 && !results.get(1).equals("")) {
						try {
							// Parses the body into DIYContentResult; an empty list inside it still
							// counts as success.
							result = (DIYContentResult)saxObject(DIYContentResult.class,results.get(1), new DIYContentResult());
							resultUtil=new ResultUtil<DIYContentResult>(1, "", result);
						} catch (Exception e) {
							resultUtil=new ResultUtil<DIYContentResult>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(results);
						resultUtil=new ResultUtil<DIYContentResult>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(results);
					resultUtil=new ResultUtil<DIYContentResult>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(results);
				resultUtil=new ResultUtil<DIYContentResult>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			resultUtil=new ResultUtil<DIYContentResult>(e.getErrorCode(),e.getMessage(),null);
		}
		return resultUtil;
    }
    /**
     * 删除DIY内容
     */
	public ResultEntity putContentDiyDelete(String appId,String accessToken,String secureKey,ArrayList<String> contentId, int clientType, Context context,String xmppId,String xmppCode) {
		List<String> results = null;
		try {
			// Builds the same content-id body as the purchased-content delete but sends it to the
			// DIY delete URL.
			String body = ContentIdList.getRelevanceRequest(contentId);
			String url = ApiUrls.diyDeleteUrl(appId,clientType);
			PrintLog.i(TAG,"putContentDIYDelete()==="+url);	    
	        String signString = Signature.getSignature(accessToken,secureKey,appId, "PUT");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        // Uses text/plain like putBuyDelete3, while the setting deletes use application/xml.
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId, signString, "","text/plain", "", "", secureKey, clientType, context,xmppId,xmppCode);
	        headers.put("x-use-as-delete-method", "true");
	        HttpHelper httpHelper = new HttpHelper(context);
			results = httpHelper.executePutBody(body, url, null, headers);
			if (null != results && results.size() > 0) {
				PrintLog.i(TAG,"putContentDIYDelete()==="+results.toString());
				if (results.get(0).equals("200")) {
					if (results.size() > 1 && !results.get(1).equals("")) {
						try {
							Result resultObject = (Result)saxObject(Result.class,results.get(1), new Result());
							// Server code "0" gives result code 1; otherwise code 0 with the
							// server text or an empty string.
							if(resultObject != null && resultObject.resultCode != null && !resultObject.resultCode.equals("") && resultObject.resultCode.equals("0")){
								return new ResultEntity(1,resultObject.resultText);
							}else{
								String resultText="";
								if(resultObject != null && resultObject.resultText != null && !resultObject.resultText.equals("")){
									resultText = resultObject.resultText;
								}
								return new ResultEntity(0,resultText);
							}
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(results);
						return new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(results);
					return new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(results);
				return new ResultEntity(0,xmlException.getText());
			}
		} catch (ControlException e) {
			return new ResultEntity(e.getErrorCode(),e.getMessage());
		}
	}
    /**
	 * 查询号码对应的富屏设置
     * @param sortType   排序方式
     * @param context  上下文对象 
     * @return 查询失败或未找到时返回null
     */
    public ResultUtil<RichScrnSettingObject> getRichScrnSetting(String appId,String accessToken,String secureKey,String msisdn,String sortType, String keyword,String typeLabel,int clientType, Context context,String winxmppId,String winxmppCode,boolean cache) {
    		//进行网络查询
    		ResultUtil<ShowingCRSList> shoser = getShow3(appId,"2",sortType,keyword,typeLabel,accessToken,secureKey,clientType,context,winxmppId,winxmppCode,true);
        	// Queries the showing list through getShow3 with caching requested and a fixed "2"
        	// among its arguments, then scans the entries for one that belongs to msisdn.
        	if(shoser!=null && shoser.isSuccessed()){
        			ShowingCRSList showingCRSList = shoser.getAttachObj();
        			if(showingCRSList!=null){
        				ArrayList<ShowingCRS> list =  showingCRSList.showingCRSList;
        				if(list!=null && list.size()>0){
        					// Entries with null buddies are skipped, but the first entry with
        					// non-null buddies always ends the method, so at most one entry is
        					// ever judged.
        					for (int i=0;i<list.size();i++) {
        						ShowingCRS showingCRS = list.get(i);
        						PhoneList it = showingCRS.getBuddies();//通过Buddies判断是否是自己的
        						if(it!=null){
        							ArrayList<String > msisdns =  it.getMsisdnlist();
        							if(msisdns!=null && msisdns.size()>0){
        								String needNum = msisdns.get(0);
        								// Only the first number of that entry is compared; for
        								// example with msisdn "X" and numbers ["Y","X"], "Y" does
        								// not match and null is returned even though "X" appears
        								// later.
        								if(needNum!=null && msisdn.equals(needNum)){
        									CRSProfile profile = showingCRS.cRSProfile;
        									// profile must be non-null and have a crs type, since
        									// the type is dereferenced at once.
        									String type = profile.getCrsType();
        									String url = null;
        									// Type "3" takes the source URL; any other type takes
        									// the HiFi URL, which is then stored as the local
        									// thumbnail URL.
        									if(type.equals("3")){
        										url = profile.getSourceUrl();
        									}
        									else{
        										url = profile.getHiFiUrl();					
        									}
        									
        									RichScrnSettingObject rich = new RichScrnSettingObject();
        									rich.setLocalThumUrl(url);
        									rich.setType(type);
        									return new ResultUtil<RichScrnSettingObject>(1,"", rich);
        								}else{
        									return null;//不存在非运营
        								}
        							}else{//值为空==运营设置
        								// Same URL choice as the matching-number branch: type "3"
        								// uses the source URL, any other type the HiFi URL.
        								CRSProfile profile = showingCRS.cRSProfile;
    									String type = profile.getCrsType();
    									String url = null;
    									if(type.equals("3")){
    										url = profile.getSourceUrl();
    									}
    									else{
    										url = profile.getHiFiUrl();					
    									}
    									
    									RichScrnSettingObject rich = new RichScrnSettingObject();
    									rich.setLocalThumUrl(url);
    									rich.setType(type);
    									return new ResultUtil<RichScrnSettingObject>(1,"", rich);
        							}
        						}
        					}
        				}
        			}
        	}else{
        		//错误结果被构造后不返回
        		new ResultUtil<RichScrnSettingObject>(shoser.getResCode(),shoser.getResMsg(), null);
        	}
		// Reached when the request failed or no entry had buddies; the method returns null in
		// these cases, as the javadoc states.
		new ResultUtil<RichScrnSettingObject>(12,"本地文件未找到", null);
		return null;
    }
	
    /**
     * 删除彩象设置
     * 
     * @param crsList 要删除的设置
     * @param context    上下文对象 
     * @return
     */
	public ResultEntity delShow2(String appId,String accessToken,ShowingCRS crsList,String sortType, String keyword,String secureKey,int clientType, Context context,String winxmppId,String winxmppCode) {
		ResultEntity resultEntity = null;
		List<String> result = null;
		try {
			// crsList, its profile and its buddies must all be non-null, as each is dereferenced
			// here before the try's checks.
			String contentId = crsList.getcRSProfile().getContentId();
			ArrayList<String > msisdns =  crsList.getBuddies().getMsisdnlist();
			StringBuilder sb = new StringBuilder();
			// Joins the buddy numbers with commas after removing spaces; for example ["138 0",
			// "139"] becomes "1380,139", and an empty or null list gives "".
			if(msisdns!=null && msisdns.size()>0){
				for(int i = 0;i<msisdns.size();i++){
					if(i==0){
						sb.append(msisdns.get(i).replace(" ", ""));
					}else{
						sb.append(","+msisdns.get(i).replace(" ", ""));
					}
					
				}
			}
			String contentList = sb.toString();
			// The content id and joined numbers go into the URL itself, so this delete sends no
			// request body.
			String url = ApiUrls.repositorySettingsWithCidUrl(appId,contentId,sortType,keyword,contentList,clientType);
			PrintLog.i(TAG,"delShow()==="+url);
			HttpHelper httpHelper = new HttpHelper(context);
			HashMap<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(appId,Signature.getSignature(accessToken, secureKey, appId, "PUT"),"","application/xml","","",secureKey,clientType, context,winxmppId,winxmppCode);
	        headers.put("x-use-as-delete-method", "true");
	        PrintLog.i(TAG,"delShow()==="+headers);
			// executePut is called with a null parameter list, relying on the URL and headers
			// alone.
			result = httpHelper.executePut(url, (ArrayList)null, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"delShow()==="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							SettingResult setting = (SettingResult)saxObject(SettingResult.class,result.get(1), new SettingResult());
							// SettingResult code "0" maps to result code 1; any other code gives 0
							// with the server text or an empty string.
							if(setting != null && setting.getCode() != null && !setting.getCode().equals("") && setting.getCode().equals("0")){
								resultEntity = new ResultEntity(1,setting.getText());
							}else{
								String contentList2 = "";
								if(setting != null && setting.getText() != null && !setting.getText().equals("")){
									contentList2 = setting.getText();
								}
								resultEntity = new ResultEntity(0,contentList2);
							}
						} catch (Exception e) {
							resultEntity = new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultEntity = new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultEntity = new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultEntity = new ResultEntity(0,xmlException.getText());
			}
			
		} catch (ControlException e) {
			resultEntity=new ResultEntity(e.getErrorCode(),e.getMessage());
		}
		return resultEntity;
	
	}
    /**
     * 彩象设置查询
     * @param context 上下文对象 
     * @param cache 是否使用缓存标志
     * @return
     */
	public ResultUtil<ShowingCRSList> getShow3(String appId,String secureKey,String accessToken,String sortType, String keyword,String msisdn,String accessKey,int clientType, Context context,String xmppId,String xmppCode,boolean cache) {
		ResultUtil<ShowingCRSList>  resultUtil= null;
		List<String> result = null;
		ShowingCRSList showingCRSList = null;
		try {
			// Signs with msisdn as the auth code and accessKey as the secure key, while secureKey
			// and accessToken only shape the URL along with sort order and keyword.
			result=sendRequest(appId,msisdn,accessKey,clientType,ApiUrls.showUrl(appId,secureKey,accessToken,sortType,keyword,clientType),cache,context,xmppId,xmppCode);

			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"getShow()=="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							// Parses the body into ShowingCRSList; firstShowingCrs and
							// findShowingCrs can then pick an entry from the returned result.
							showingCRSList = (ShowingCRSList)saxObject(ShowingCRSList.class,result.get(1), new ShowingCRSList());
							resultUtil=new ResultUtil<ShowingCRSList>(1, "", showingCRSList);
						} catch (Exception e) {
							resultUtil=new ResultUtil<ShowingCRSList>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultUtil=new ResultUtil<ShowingCRSList>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultUtil=new ResultUtil<ShowingCRSList>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultUtil=new ResultUtil<ShowingCRSList>(0, xmlException.getText(), null);
			}
		} catch (ControlException e) {
			resultUtil=new ResultUtil<ShowingCRSList>(e.getErrorCode(), e.getMessage(), null);
		}
		
		return resultUtil;
	}
	/**
	 * 查询第一个有用的对象
	 * @param res 查询结果
	 * @return ResultUtil<ShowingCRS>
	 */
	public ResultUtil<ShowingCRS> firstShowingCrs(ResultUtil<ShowingCRSList> res){
		ResultUtil<ShowingCRS> output;
		// Codes: 1 with the first entry, 15 when the request succeeded but the list is missing,
		// empty or starts with null, the original code when res failed, and 0 with the network
		// message when res is null.
		if(res!=null){
			if(res.isSuccessed()){
				ShowingCRSList it = res.getAttachObj();
				if(it!=null){
					ArrayList<ShowingCRS> li =  it.showingCRSList;
					if(li!=null && li.size()>0){
						// Only index 0 is examined; a null first entry yields code 15 even if
						// later entries exist.
						ShowingCRS cf = li.get(0);
						if(cf!=null){
							output = new ResultUtil<ShowingCRS>(1, "", cf);
						}else{
							output = new ResultUtil<ShowingCRS>(15, "请求成功，但是没有数据", null);
						}
						
					}else{
						output = new ResultUtil<ShowingCRS>(15, "请求成功，但是没有数据", null);
					}
				}else{
					output = new ResultUtil<ShowingCRS>(15, "请求成功，但是没有数据", null);
				}
			}else{
				output = new ResultUtil<ShowingCRS>(res.getResCode(), res.getResMsg(), null);
			}
		}else{
			// Passing null to buildErrorException selects the network message, since a null list
			// counts as no response.
			output = new ResultUtil<ShowingCRS>(0, buildErrorException(null).getText(), null);
		}
		return output;
	}
	
	/**
	 * 查询出号码匹配的记录
	 * @param res
	 * @return
	 */
	public ResultUtil<ShowingCRS> findShowingCrs(ResultUtil<ShowingCRSList> res,String number){
		ResultUtil<ShowingCRS> output;
		// Same outcome codes as firstShowingCrs, but here the whole list is searched for an entry
		// whose buddies contain number.
		if(res!=null){
			if(res.isSuccessed()){
				ShowingCRSList it = res.getAttachObj();
				if(it!=null){
					ArrayList<ShowingCRS> li =  it.showingCRSList;
					if(li!=null && li.size()>0){
						ShowingCRS cf = null;
						// Scans entries in order and each entry's numbers in order, returning the
						// first exact string match; for example number "B" with entries
						// [["A"],["C","B"]] returns the second entry, and no match gives code 15.
						for(int i=0;i<li.size();i++){
							cf = li.get(i);
							if(cf!=null){
								PhoneList buddies = cf.getBuddies();
								if(buddies!=null){
									ArrayList<String> num = buddies.getMsisdnlist();
									if(num!=null && num.size()>0){
										for(int j=0;j<num.size();j++){
											String findNum = num.get(j);
											// number must be non-null, since equals is called on
											// it; numbers are compared without trimming spaces.
											if(number.equals(findNum)){
												output = new ResultUtil<ShowingCRS>(1, "", cf);
												return output;
											}
										}
									}
									
								}
							}
						}
						output = new ResultUtil<ShowingCRS>(15, "请求成功，但是没有数据", null);
					}else{
						output = new ResultUtil<ShowingCRS>(15, "请求成功，但是没有数据", null);
					}
				}else{
					output = new ResultUtil<ShowingCRS>(15, "请求成功，但是没有数据", null);
				}
			}else{
				output = new ResultUtil<ShowingCRS>(res.getResCode(), res.getResMsg(), null);
			}
		}else{
			output = new ResultUtil<ShowingCRS>(0, buildErrorException(null).getText(), null);
		}
		return output;
	}
    /**
     * 用户设置信息查询
     * @param context     上下文对象 
     * @param cache 为false时保存数据并下载缩略图
     * @return
     */
	public ResultUtil<CaiyinSettingResult> getUserSetting3(String appId,String secureKey,String xmppId,String xmppCode,String sortType,int clientType, Context context,String accessToken,String keyword,String showSource,String  startIndex,String  count,boolean cache) {
		List<String> result = null;
		try {
			// The URL carries xmppCode, sort order, show source, start index and count, and also
			// uses context.
			String url = ApiUrls.userSettingUrl(appId,xmppCode,sortType,showSource,startIndex,count,clientType,context);
			PrintLog.i(TAG,"getUserSetting()=="+url);
	        // Signs with secureKey as the auth code and xmppId as the secure key, and passes
	        // accessToken and keyword as the final header pair.
	        result = sendRequest(appId,secureKey,xmppId,clientType,url,cache,context,accessToken,keyword);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"getUserSetting()=="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							PrintLog.i(TAG,"开始解析xml");
							// The parsed result is wrapped as success before any saving, so the
							// later saving and downloads cannot change the success outcome unless
							// they throw.
							CaiyinSettingResult caiyinSettingResult = (CaiyinSettingResult)saxObject(CaiyinSettingResult.class,result.get(1), new CaiyinSettingResult());
							ResultUtil<CaiyinSettingResult> du = new ResultUtil<CaiyinSettingResult>(1, "", caiyinSettingResult);
							//保存数据
							if(!cache){
								PrintLog.i(TAG,"开始解析saveData");
								FileUtil.saveData(url,result.get(1));
								if(caiyinSettingResult!=null){
									PrintLog.i(TAG,"diyContentResult != null");
									CaiyinSettingResourceList mCaiyinSettingResourceList = caiyinSettingResult.getmCaiyinSettingResourceList();								
									if(mCaiyinSettingResourceList!=null){
										PrintLog.i(TAG,"caiyinSettingResourceList != null");
										ArrayList<CaiyinSettingResource> list = mCaiyinSettingResourceList.getCaiyinSettingResourceList();								
										if(list!=null && list.size()>0){
											PrintLog.i(TAG,"list != null");
											for( int i=0;i<list.size();i++){
												CaiyinSettingResource caiyinSettingResource = list.get(i);
												if(caiyinSettingResource!=null){
													PrintLog.i(TAG,"caiyinSettingResource != null");
													CRSProfile cRSProfile = caiyinSettingResource.getCrsProfile();												
													if(cRSProfile!=null){
														PrintLog.i(TAG,"开始保存缩略图");
														String thumb = cRSProfile.getThumbUrl();
														PrintLog.i(TAG,"缩略图网络地址："+thumb);
														AsyncLoadImageTask asyncLoadImageTask = new AsyncLoadImageTask();// 下载图片类
														// Each thumbnail result is only logged; a failed
														// download neither stops the loop nor alters the
														// returned result.
														if(asyncLoadImageTask.downloadThumbFinish(thumb)){
															PrintLog.i(TAG,"保存缩略图成功");
														}else{
															PrintLog.i(TAG,"保存缩略图失败");
														}
													}
												}
											}
										}
									}
								}
							}
							return du;
						} catch (ControlException e) {
							//出错时返回通用错误信息
							new ResultUtil<CaiyinSettingResult>(e.getErrorCode(), e.getMessage(), null);
							ErrorXMLException xmlException=buildErrorException(result);
							return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
						} catch (Exception e) {
							return new ResultUtil<CaiyinSettingResult>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			return new ResultUtil<CaiyinSettingResult>(e.getErrorCode(), e.getMessage(), null);
		}
	}
    /**
     * 时刻设置查询
     * @param context     上下文对象 
     * @param cache 为false时保存数据并下载缩略图
     * @return
     */
	public ResultUtil<CaiyinSettingResult> getSettingMomentSelect3(String appId,String secureKey,String xmppId,String xmppCode,String sortType, String category, String keyword, int clientType, Context context,String winxmppId,String winxmppCode,boolean cache) {
		List<String> result = null;
		try {
			// The URL carries xmppCode, sort order, category and keyword; signing uses secureKey
			// and xmppId, and the win pair fills the last header values.
			String url = ApiUrls.settingMomentSelectUrl(appId,xmppCode,sortType,category,keyword,clientType,context);
	        result = sendRequest(appId,secureKey,xmppId,clientType,url,cache,context,winxmppId,winxmppCode);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"getSettingMomentSelect()=="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							PrintLog.i(TAG,"开始解析xml");
							// As in getUserSetting3, success is decided by the parse alone and,
							// when cache is false, the XML is saved and thumbnails downloaded
							// before returning.
							CaiyinSettingResult caiyinSettingResult = (CaiyinSettingResult)saxObject(CaiyinSettingResult.class,result.get(1), new CaiyinSettingResult());
							ResultUtil<CaiyinSettingResult> du = new ResultUtil<CaiyinSettingResult>(1, "", caiyinSettingResult);
							//保存数据
							if(!cache){
								PrintLog.i(TAG,"开始解析saveData");
								FileUtil.saveData(url,result.get(1));
								if(caiyinSettingResult!=null){
									PrintLog.i(TAG,"diyContentResult != null");
									CaiyinSettingResourceList mCaiyinSettingResourceList = caiyinSettingResult.getmCaiyinSettingResourceList();								
									if(mCaiyinSettingResourceList!=null){
										PrintLog.i(TAG,"caiyinSettingResourceList != null");
										ArrayList<CaiyinSettingResource> list = mCaiyinSettingResourceList.getCaiyinSettingResourceList();								
										if(list!=null && list.size()>0){
											PrintLog.i(TAG,"list != null");
											for( int i=0;i<list.size();i++){
												CaiyinSettingResource caiyinSettingResource = list.get(i);
												if(caiyinSettingResource!=null){
													PrintLog.i(TAG,"caiyinSettingResource != null");
													CRSProfile cRSProfile = caiyinSettingResource.getCrsProfile();												
													if(cRSProfile!=null){
														PrintLog.i(TAG,"开始保存缩略图");
														String thumb = cRSProfile.getThumbUrl();
														PrintLog.i(TAG,"缩略图网络地址："+thumb);
														AsyncLoadImageTask asyncLoadImageTask = new AsyncLoadImageTask();// 下载图片类
														if(asyncLoadImageTask.downloadThumbFinish(thumb)){
															PrintLog.i(TAG,"保存缩略图成功");
														}else{
															PrintLog.i(TAG,"保存缩略图失败");
														}
													}
												}
											}
										}
									}
								}
							}
							return du;
						} catch (ControlException e) {
							//出错时返回通用错误信息
							new ResultUtil<CaiyinSettingResult>(e.getErrorCode(), e.getMessage(), null);
							ErrorXMLException xmlException=buildErrorException(result);
							return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
						} catch (Exception e) {
							return new ResultUtil<CaiyinSettingResult>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				return new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			return new ResultUtil<CaiyinSettingResult>(e.getErrorCode(), e.getMessage(), null);
		}
	}
	
    /**
     * 全部设置查询
     * @param context     上下文对象 
     * @return
     */
	public ResultUtil<CaiyinSettingResult> getSettingAllSelect3(String appId,String secureKey,String xmppId,String xmppCode,String sortType, String category, String keyword, int clientType, Context context,String winxmppId,String winxmppCode,boolean cache) {
		ResultUtil<CaiyinSettingResult> resultUtil = null;
		List<String> result = null;
		CaiyinSettingResult caiyinSettingResult = null;
		try {
			// Same URL inputs as the moment query but for all settings; this method never saves
			// the XML or downloads thumbnails, whatever cache is.
			String url = ApiUrls.settingAllSelectUrl(appId,xmppCode,sortType,category,keyword,clientType,context);
			PrintLog.i(TAG,"请求地址："+url);
	        result = sendRequest(appId,secureKey,xmppId,clientType,url,cache,context,winxmppId,winxmppCode);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"getSettingAllSelect()=="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							// Parses the body into CaiyinSettingResult and returns it with code 1.
							caiyinSettingResult = (CaiyinSettingResult)saxObject(CaiyinSettingResult.class,result.get(1), new CaiyinSettingResult());
							resultUtil = new ResultUtil<CaiyinSettingResult>(1, "", caiyinSettingResult);
						} catch (Exception e) {
							resultUtil = new ResultUtil<CaiyinSettingResult>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultUtil = new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultUtil = new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultUtil = new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			resultUtil = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(), e.getMessage(), null);
		}
		
		return resultUtil;
	}
    /**
     * 设置删除
     * @param contentId 要删除的设置id列表
     * @param context  上下文对象 
     * @return
     */
	public ResultEntity putSettingDelete(String appId,String accessToken,String secureKey,ArrayList<String> contentId, int clientType, Context context,String xmppId,String xmppCode) {
		ResultEntity resultEntity = null;
		List<String> result = null;
		try {
			// Serialises the setting ids through SettingIdList, not ContentIdList, into an XML
			// body matching the application/xml content type.
			String body = SettingIdList.getRelevanceRequest(contentId);
			String url = ApiUrls.settingAllDeleteUrl(appId,clientType);
			PrintLog.i(TAG,"putContentSettingMomentDelete()==="+url);
	        String signString = Signature.getSignature(accessToken,secureKey, appId, "PUT");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId,signString, "", 
	        		"application/xml", 
	        		"", "", secureKey, clientType, context,xmppId,xmppCode);
	        headers.put("x-use-as-delete-method", "true");
	        HttpHelper httpHelper = new HttpHelper(context);
			result = httpHelper.executePutBody(body, url, null, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"putContentSettingMomentDelete()==="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							Result resultObject = (Result)saxObject(Result.class,result.get(1), new Result());
							// Server code "0" gives result code 1; otherwise code 0 with the
							// server text or an empty string, returned directly from inside the
							// try.
							if(resultObject != null && resultObject.resultCode != null && !resultObject.resultCode.equals("") && resultObject.resultCode.equals("0")){
								return new ResultEntity(1,resultObject.resultText);
							}else{
								String resultText = "";
								if(resultObject != null && resultObject.resultText != null && !resultObject.resultText.equals("")){
									resultText = resultObject.resultText;
								}
								return new ResultEntity(0,resultText);
							}
							
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						// Failure paths outside the parse assign resultEntity and fall through to
						// the single return at the end of the method.
						ErrorXMLException xmlException=buildErrorException(result);
						resultEntity = new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultEntity = new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultEntity = new ResultEntity(0,xmlException.getText());
			}
			
		} catch (ControlException e) {
			resultEntity = new ResultEntity(e.getErrorCode(),e.getMessage());
		}
		return resultEntity;
	
	}
    /**
     * 好友设置选择查询
     * @param context     上下文对象 
     * @return
     */
	public ResultUtil<CaiyinSettingResult> getFriendSettingSelect2(String appId,String secureKey,String msisdn,String xmppId,String xmppCode,String sortType, String keyword, int clientType, Context context,String winxmppId,String winxmppCode,boolean cache) {
		ResultUtil<CaiyinSettingResult> resultInfo = null;
		List<String> result = null;
		try {
			// Both xmppId and xmppCode go into the URL, while secureKey and msisdn sign the
			// request.
			String url = ApiUrls.friendSettingSelectUrl(appId,xmppId,xmppCode,sortType,keyword,clientType,context);
	        result = sendRequest(appId,secureKey,msisdn,clientType,url,cache,context,winxmppId,winxmppCode);
			// Logged before the null check, so a null result is printed as "null" rather than
			// causing an error.
			PrintLog.i(TAG,"getFriendSettingSelect()=="+result);
			if (null != result && result.size() > 0) {
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							CaiyinSettingResult caiyinSettingResult = (CaiyinSettingResult)saxObject(CaiyinSettingResult.class,result.get(1), new CaiyinSettingResult());
							resultInfo = new ResultUtil<CaiyinSettingResult>(1, "", caiyinSettingResult);
						} catch (Exception e) {
							resultInfo = new ResultUtil<CaiyinSettingResult>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultInfo = new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultInfo = new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultInfo = new ResultUtil<CaiyinSettingResult>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			resultInfo = new ResultUtil<CaiyinSettingResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return resultInfo;
	}

	
	 /**
     * 时刻设置提交
     * @param context     上下文对象 
     * @return
     */
	public ResultEntity postSettingMoment(String appId,String accessToken,String secureKey,String contentId,String sortType, int clientType, Context context,String xmppId,String xmppCode) {
		
		ResultEntity resultEntity = null;
		List<String> result = null;
		try {
			// Builds the POST URL from the content id and sort order; the request carries no body.
			String url = ApiUrls.goodReviewUrl(appId,contentId,sortType,clientType);
			PrintLog.i(TAG,"putContentSettingMomentDelete()==="+url);
	        // Signs accessToken and secureKey for POST and uses application/xml like the setting
	        // deletes.
	        HashMap<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(appId,Signature.getSignature(accessToken,secureKey, appId, "POST"), "", "application/xml", "", "",secureKey, clientType, context,xmppId,xmppCode);
	        HttpHelper httpHelper = new HttpHelper(context);
			result = httpHelper.executePost(url, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"putContentSettingMomentDelete()==="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							Result resultObject = (Result)saxObject(Result.class,result.get(1), new Result());
							// Server code "0" gives result code 1; otherwise code 0 with the
							// server text or an empty string.
							if(resultObject != null && resultObject.resultCode != null && !resultObject.resultCode.equals("") && resultObject.resultCode.equals("0")){
								return new ResultEntity(1,resultObject.resultText);
							}else{
								String resultText = "";
								if(resultObject != null && resultObject.resultText != null && !resultObject.resultText.equals("")){
									resultText = resultObject.resultText;
								}
								return new ResultEntity(0,resultText);
							}
							
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultEntity = new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultEntity = new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultEntity = new ResultEntity(0,xmlException.getText());
			}
			
		} catch (ControlException e) {
			resultEntity = new ResultEntity(e.getErrorCode(),e.getMessage());
		}
		return resultEntity;
	}
	
    /**
     * 时刻设置删除(单条或多条)
     * @param contentId 要删除的设置id列表
     * @param context 上下文对象 
     * @return
     */
	public ResultEntity putSettingMomentDelete(String appId,String authCode, String secureKey, ArrayList<String> contentId, int clientType, Context context,String xmppId,String xmppCode) {
		
		ResultEntity resultEntity = null;
		List<String> result = null;
		try {
			// The ids are sent in an XML body built by SettingIdList, and authCode takes the place
			// of the access token in the signature.
			String body = SettingIdList.getRelevanceRequest(contentId);
			String url = ApiUrls.settingMomentDeleteUrl(appId,clientType);
			PrintLog.i(TAG,"putContentSettingMomentDelete()==="+url+"===="+body);
	        String signString = Signature.getSignature(authCode,secureKey, appId, "PUT");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId,signString, "", 
	        		"application/xml", 
	        		"", "", secureKey, clientType, context,xmppId,xmppCode);
	        headers.put("x-use-as-delete-method", "true");
	        HttpHelper httpHelper = new HttpHelper(context);
			result = httpHelper.executePutBody(body, url, null, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"putContentSettingMomentDelete()==="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							Result resultObject = (Result)saxObject(Result.class,result.get(1), new Result());
							// Server code "0" gives result code 1; otherwise code 0 with the
							// server text or an empty string.
							if(resultObject != null && resultObject.resultCode != null && !resultObject.resultCode.equals("") && resultObject.resultCode.equals("0")){
								return new ResultEntity(1,resultObject.resultText);
							}else{
								String resultText = "";
								if(resultObject != null && resultObject.resultText != null && !resultObject.resultText.equals("")){
									resultText = resultObject.resultText;
								}
								return new ResultEntity(0,resultText);
							}
							
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultEntity = new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultEntity = new ResultEntity(0,xmlException.getText());
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultEntity = new ResultEntity(0,xmlException.getText());
			}
			
		} catch (ControlException e) {
			resultEntity = new ResultEntity(e.getErrorCode(),e.getMessage());
		}
		return resultEntity;
		
	}

    /**
     * 收藏夹-查询接口
     * @param context  上下文对象 
     * @return
     */
	public ResultUtil<ContentResult> getCollectionSelect3(String appId,String accessToken,String secureKey,String msisdn,String sortType, String keyword,String typeLabel,int clientType, Context context,String xmppId,String xmppCode,boolean cache) {
		ResultUtil<ContentResult> resultInfo = null;
		List<String> result = null;
		try {
			// The URL carries msisdn, sort order, keyword and type label; signing uses accessToken
			// and secureKey.
			String url = ApiUrls.collectionSelectUrl(appId,msisdn,sortType,keyword,typeLabel,clientType);
	        result = sendRequest(appId,accessToken,secureKey,clientType,url,cache,context,xmppId,xmppCode);
			PrintLog.i(TAG,"getCollectionSelect()=="+result);
			if (null != result && result.size() > 0) {
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							// Parses the body into ContentResult and returns it with code 1.
							ContentResult content = (ContentResult)saxObject(ContentResult.class,result.get(1), new ContentResult());
							resultInfo = new ResultUtil<ContentResult>(1, "", content);
						} catch (Exception e) {
							resultInfo = new ResultUtil<ContentResult>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultInfo = new ResultUtil<ContentResult>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultInfo = new ResultUtil<ContentResult>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultInfo = new ResultUtil<ContentResult>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			resultInfo = new ResultUtil<ContentResult>(e.getErrorCode(), e.getMessage(), null);
		}
		return resultInfo;
	}
	
    /**
     * 收藏夹-删除接口
     * @param contentId  删除contentid的列表
     * @param context 上下文对象 
     * @return
     */
	public ResultEntity putCollectionDelete3(String appId,String accessToken,String secureKey, ArrayList<String> contentId, int clientType, Context context,String xmppId,String xmppCode) {
		ResultEntity resultInfo = null;
		List<String> result = null;
		try {
			// Builds the content-id body and sends it as a delete-style PUT to the collection
			// delete URL.
			String body = ContentIdList.getRelevanceRequest(contentId);
			String url = ApiUrls.collectionDeleteUrl(appId,clientType);
			PrintLog.i(TAG,"putCollectionDelete()==="+url);
	        String signString = Signature.getSignature(accessToken,secureKey, appId, "PUT");
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId,signString, "", 
	        		"text/plain", 
	        		"", "", secureKey, clientType, context,xmppId,xmppCode);
	        headers.put("x-use-as-delete-method", "true");
	        HttpHelper httpHelper = new HttpHelper(context);
			result = httpHelper.executePutBody(body, url, null, headers);
			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"putCollectionDelete()==="+result.toString());
				if (result.get(0).equals("200")) {
					if (result.size() > 1 && !result.get(1).equals("")) {
						try {
							Result resultObject = (Result)saxObject(Result.class,result.get(1), new Result());
							// Server code "0" gives result code 1; otherwise code 0 with the
							// server text or an empty string.
							if(resultObject != null && resultObject.resultCode != null && !resultObject.resultCode.equals("") && resultObject.resultCode.equals("0")){
								return new ResultEntity(1,resultObject.resultText);
							}else{
								String resultText = "";
								if(resultObject != null && resultObject.resultText != null && !resultObject.resultText.equals("")){
									resultText = resultObject.resultText;
								}
								return new ResultEntity(0,resultText);
							}
						} catch (Exception e) {
							return new ResultEntity(6,"xml解析异常");
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultInfo = new ResultEntity(0,xmlException.getText());
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultInfo = new ResultEntity(0,xmlException.getText());
				}
				
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultInfo = new ResultEntity(0,xmlException.getText());
			}
			
		} catch (ControlException e) {
			resultInfo = new ResultEntity(e.getErrorCode(),e.getMessage());
		}
		
		return resultInfo;
	}

	 /**
     * 我的收藏接口
     * @param page    当前页
     * @param size    每页显示数量
     * @param context  上下文对象 
     * @return
    */
    public ResultUtil<MyFavoriteCRSList> getFavoriteCrsList(String appId,String secureKey,int page,int size,String sortType, String category, String keyword, String accessToken,int clientType, Context context,String xmppId,String xmppCode,boolean cache) {
    	ResultUtil<MyFavoriteCRSList> resultInfo = null;
		List<String> result = null;
		try {
			// Signs with secureKey as the auth code and category as the secure key; page, size,
			// sort order, keyword and accessToken form the URL.
			result=sendRequest(appId,secureKey,category,clientType,ApiUrls.favoriteRepositoryUrl(appId,page,size,sortType,keyword,accessToken,clientType),cache,context,xmppId,xmppCode);

			if (null != result && result.size() > 0) {
				PrintLog.i(TAG,"favorite()=="+result.toString());
				if (result.get(0).equals("200")) {
					// Here a null body is also treated like an empty one and yields code 0 with
					// the program-fault message.
					if (result.size() > 1 && result.get(1) != null && !result.get(1).equals("")) {
						try {
							MyFavoriteCRSList responseMsg = (MyFavoriteCRSList)saxObject(MyFavoriteCRSList.class,result.get(1), new MyFavoriteCRSList());
							resultInfo=new ResultUtil<MyFavoriteCRSList>(1, "", responseMsg);
						} catch (Exception e) {
							resultInfo=new ResultUtil<MyFavoriteCRSList>(6, "xml解析异常", null);
						}
					} else {
						ErrorXMLException xmlException=buildErrorException(result);
						resultInfo=new ResultUtil<MyFavoriteCRSList>(0, xmlException.getText(), null);
					}
				}else{
					ErrorXMLException xmlException=buildErrorException(result);
					resultInfo=new ResultUtil<MyFavoriteCRSList>(0, xmlException.getText(), null);
				}
			}else{
				ErrorXMLException xmlException=buildErrorException(result);
				resultInfo=new ResultUtil<MyFavoriteCRSList>(0, xmlException.getText(), null);
			}
			
		} catch (ControlException e) {
			resultInfo=new ResultUtil<MyFavoriteCRSList>(e.getErrorCode(), e.getMessage(), null);
		}
		
		return resultInfo;
	
	}
	
	
    /**
     * 发送GET请求
     * 
     * @param url 网络请求地址
     * @param cache  未使用
     * @return 服务器应答
     * @throws ControlException
     */
    public List<String> sendRequest(String appId, String authCode,String secureKey,int clientType,String url, boolean cache , Context context , String winxmppId,String winxmppCode) throws ControlException
    {
    	// The initial empty list is replaced by whatever executeGet returns, which callers then
    	// check for null and emptiness.
    	List<String> list=new ArrayList<String>();
			PrintLog.i(TAG,"请求服务器数据");
			//从服务器获取数据
			//创建头信息
	        HttpHeaderBuilder httpHeaderBuilder = HttpHeaderBuilder.getInstance();
	        // Every query helper in this class that goes through here is signed for the GET method
	        // with the given authCode and secureKey.
	        String signString = Signature.getSignature(authCode,secureKey,appId, "GET");
	        // The URL's character count is passed in the third header slot, which the POST and PUT
	        // callers leave empty.
	        HashMap<String, String> headers = httpHeaderBuilder.buildHeaders(appId,signString, 
	        		String.valueOf(url.length()), 
	        		"text/plain", 
	        		"", 
	        		"", secureKey, clientType, context,winxmppId,winxmppCode);
			HttpHelper httpHelper = new HttpHelper(context);
			// ControlException from executeGet is not caught here; it propagates to the caller,
			// which reports its code and message.
			list = httpHelper.executeGet(url, headers);
		return list;
    }
    
	/**
     * 获取彩象赠送数据（赠送接受）
     * @return
     */
    public ArrayList<CaiXiangShowingObject> getShowingObjects(Context context,String Xmpp_id ,String msisdn,String number_key) {
    	ArrayList<CaiXiangShowingObject> list = new ArrayList<CaiXiangShowingObject>();
    	try {
    		
        	// Loads type "3" rows for number_key and then type "4" rows, each ordered by id
        	// descending, so all type 3 entries precede all type 4 entries in the result.
        	String selectArgs[] = new String[2];
    		selectArgs[0] ="3";
    		selectArgs[1] = number_key;
        	CaiXiangSinceShowingStrategy caiYinSettingDB = new CaiXiangSinceShowingStrategy(context);
        	DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiYinSettingDB);
        	String orderBy = null;
        	orderBy = "id desc";
        	// The two placeholders bind in order to the type and the uid.
        	String selection = " type=? and uid=? ";
        	ArrayList<CaiXiangShowingObject> list2 = dbContext.getListByFilter(selection, selectArgs, orderBy);
        	if(list2!=null && list2.size()>0){
        		list.addAll(list2);
        	}
        	String selectArgs2[] = new String[2];
        	selectArgs2[0]="4";
        	selectArgs2[1]=number_key;
    		ArrayList<CaiXiangShowingObject> list3 = dbContext.getListByFilter(selection, selectArgs2, orderBy);
    		if(list3!=null && list3.size()>0){
    			list.addAll(list3);
    		}
    	
		} catch (Exception e) {
			
		}
    	return list;
    }
    /**
     * 删除 获取彩象赠送数据（赠送接受）
     * @param context
     * @param numberKey
     * @param groupId
     * @return
     */
    public Boolean removeShowing(Context context,String Xmpp_id ,String msisdn,String numberKey,String groupId) {
    	// Returns false without touching the database when context is null or numberKey or groupId
    	// is null or empty.
    	if(context!=null && numberKey!=null && !numberKey.equals("") && groupId!=null && !groupId.equals("")){
    		
    		// Argument order follows the placeholders: groupId binds to cid, numberKey to uid, and
    		// "3" and "4" to the two type alternatives.
    		String selectionArgs[] = new String[4];
    		selectionArgs[0]=groupId;
			selectionArgs[1]=numberKey;
			selectionArgs[2] ="3";
			selectionArgs[3] ="4";
    		CaiXiangSinceShowingStrategy caiYinSettingDB = new CaiXiangSinceShowingStrategy(context);
        	DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiYinSettingDB);
        	
        	String selection = "cid=? and uid=? and (type=? or type=? ) ";
        	// Returns true only when at least one row was deleted, so deleting an already removed
        	// item reports false.
        	int tag = dbContext.delete(selection, selectionArgs);
        	if(tag>0){
        		return true;
        	}	
        	else{
        		return false;
        	}
    	}
    	return false;
    	
    }
    
    /**
     * 获取彩象通知数据（历史）
     * @return
     */
    public ArrayList<CaiXiangShowingObject> getRecentShowing(Context context,String Xmpp_id ,String msisdn,String number_key) {
    	ArrayList<CaiXiangShowingObject> list = new ArrayList<CaiXiangShowingObject>();
    	try {
    		
        	// Only type "1" rows for number_key are read, newest first by id.
        	String selectArgs[] = new String[2];
    		selectArgs[0] ="1";
    		selectArgs[1] = number_key;
        	CaiXiangSinceShowingStrategy caiYinSettingDB = new CaiXiangSinceShowingStrategy(context);
        	DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiYinSettingDB);
        	String orderBy = null;
        	orderBy = "id desc";
        	String selection = " type=? and uid=? ";
        	ArrayList<CaiXiangShowingObject> list2 = dbContext.getListByFilter(selection, selectArgs, orderBy);
        	if(list2!=null && list2.size()>0){
        		list.addAll(list2);
        	}
    	
		} catch (Exception e) {
			
		}
    	return list;
    }
    /**
     * Deletes the type "1" rows for one caller number under number_key; false means bad input or
     * no row removed.
     */
    public Boolean removeRecent(Context context,String Xmpp_id ,String msisdn,String number_key,String call_number) {
    	// Returns false without a query when context is null or number_key or call_number is null
    	// or empty.
    	if(context!=null && number_key!=null && !number_key.equals("") && call_number!=null && !call_number.equals("")){
    		
    		String selectionArgs[] = new String[3];
    		selectionArgs[0]=call_number;
			selectionArgs[1]=number_key;
			selectionArgs[2] ="1";
    		CaiXiangSinceShowingStrategy caiYinSettingDB = new CaiXiangSinceShowingStrategy(context);
        	DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiYinSettingDB);
        	
        	String selection = "call_number=? and uid=? and type=? ";
        	// The call number binds to call_number, number_key to uid and "1" to type, matching
        	// the placeholder order.
        	int tag = dbContext.delete(selection, selectionArgs);
        	if(tag>0){
        		return true;
        	}	
        	else{
        		return false;
        	}
    	}
    	return false;
    	
    }
    /**
     * 获取彩象赠送数据
     * @return
     */
    public ArrayList<CaiXiangShowingObject> getGroupShowing(Context context,String Xmpp_id ,String msisdn,String number_key) {
    	ArrayList<CaiXiangShowingObject> list = new ArrayList<CaiXiangShowingObject>();
    	try {
    		
        	// Reads type "2" rows for number_key, newest first by id.
        	String selectArgs[] = new String[2];
    		selectArgs[0] ="2";
    		selectArgs[1] = number_key;
        	CaiXiangSinceShowingStrategy caiYinSettingDB = new CaiXiangSinceShowingStrategy(context);
        	DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiYinSettingDB);
        	String orderBy = null;
        	orderBy = "id desc";
        	
        	String selection =null;
        	// The filter text carries a group by group_id clause after the two conditions, so the
        	// query is meant to yield one row per group.
        	selection =" type=? and uid=? group by group_id";
        	
        	ArrayList<CaiXiangShowingObject> list2 = dbContext.getListByFilter(selection, selectArgs, orderBy);
        	if(list2!=null && list2.size()>0){
        		list.addAll(list2);
        	}
    	
		} catch (Exception e) {
			
		}
    	return list;
    }
    /**
     * Deletes the type "2" rows of one group under number_key; the result is true only if at least
     * one row was removed.
     */
    public Boolean removeGroupShowing(Context context,String Xmpp_id ,String msisdn,String number_key,String group_id) {
    	// Returns false without a query when context is null or number_key or group_id is null or
    	// empty.
    	if(context!=null && number_key!=null && !number_key.equals("") && group_id!=null && !group_id.equals("")){
    		
    		String selectionArgs[] = new String[3];
    		selectionArgs[0]=group_id;
			selectionArgs[1]=number_key;
			selectionArgs[2] ="2";
    		CaiXiangSinceShowingStrategy caiYinSettingDB = new CaiXiangSinceShowingStrategy(context);
        	DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiYinSettingDB);
        	
        	// group_id binds to the first placeholder, number_key to uid and "2" to type.
        	String selection = "group_id=? and uid=? and type=? ";
        	int tag = dbContext.delete(selection, selectionArgs);
        	if(tag>0){
        		return true;
        	}	
        	else{
        		return false;
        	}
    	}
    	return false;
    	
    }
}
