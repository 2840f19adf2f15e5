/*
 * Sends content actions (adding to and removing from a repository, voting, liking, collecting,
 * deleting a collected item, and feedback) to the server and turns each reply into a ResultEntity.
 * Each method builds its URL with ApiUrls and its headers with HttpHeaderBuilder, usually with a
 * Signature over apiKey, timeStamp, useId and the HTTP verb. It then runs an HttpHelper request
 * and reads the returned list as a status followed by an XML body. A "200" status with a non-empty
 * body is parsed by saxObject, and the bean's code chooses 1 (success) or 0. Empty replies go
 * through buildError, parse failures give 6, and a ControlException passes its own code and
 * message through.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.ContentIdList;
import com.melvenia.control.bean.CrsVoteResult;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.OperationResult;
import com.melvenia.control.bean.Result;
import com.melvenia.control.bean.SuggestResult;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.http.ApiUrls;
import com.melvenia.control.http.HttpHeaderBuilder;
import com.melvenia.control.http.HttpHelper;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.encry.Signature;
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

import org.apache.http.NameValuePair;

/**
 * 内容消费类
 */
public class ContentDao2 {
	
	/**
	 * Log tag passed to every PrintLog call in this class.
	 */
	static final String TAG = "CaiYinSDK";
    private static volatile ContentDao2 instance = null;
    
    /**
     * Lazily creates the shared instance. The volatile field and the second null check inside the
     * lock let concurrent first callers build only one object and see it fully constructed. The
     * class has no instance fields, so sharing it carries no per-call state.
     */
    public static ContentDao2 getInstance() {
        if (instance == null) {
            synchronized (ContentDao2.class) {
                if (instance == null) {
                    instance = new ContentDao2();
                }
            }
        }
        return instance;
    }
    
    //返回对象
    public Object saxObject(Class<?> objClass, String xmlStr, Object obj)
    {
		// A fresh XStream per call means no permissions or annotation mappings carry over from one
		// parse to the next.
		XStream xstream=new XStream(new DomDriver());
		limitTypes(xstream, objClass);
		// Reads the bean class's XStream annotations so that element names map onto its fields.
		// This must happen after limitTypes and before fromXML.
		xstream.processAnnotations(objClass);
		// Fills the caller's new instance instead of letting XStream create the root. Malformed
		// XML or a type outside the allowed set throws, and every caller catches this and reports
		// code 6.
		obj = xstream.fromXML(xmlStr,obj);
		return obj;
    }

    private static void limitTypes(XStream xstream, Class<?> objClass)
    {
		// Adding NONE first drops any existing permissions and denies every type, so only the
		// types allowed below can be created while unmarshalling.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] {String.class});
		// The Collection and Map hierarchies let beans hold lists and maps of child entries.
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		String name = objClass.getName();
		int dot = name.lastIndexOf('.');
		// Example: com.melvenia.control.bean.Result gives "com.melvenia.control.bean.**". A class with no
		// package (no dot) allows only its own name.
		xstream.allowTypesByWildcard(new String[] {dot > 0 ? name.substring(0, dot) + ".**" : name});
    }
    
    //构建错误对象
    public ErrorXMLException buildError(List<String> mList)
    {
    	ErrorXMLException error = new ErrorXMLException();
    	// A non-empty list means a reply arrived but could not be used, such as a non-"200" status
    	// or an empty body, so the fault text is chosen. A null or empty list means nothing came
    	// back, so the network text is chosen.
    	if(mList!=null&&mList.size()>0)
    	{
    		error.setText("关键时刻掉链子了,程序猿正在努力修补中!");
    	}else
    	{
    		error.setText("咦，网络好像不给力，请稍后重试~");
    	}
    	return error;
    }
    
    
    /**
     * (入库接口)<BR>
     */
    public ResultEntity postRepository3(String useId, String apiKey, String repositoryType,
    		String contentType, String contentId, String contentName, String description, String authorName,  String keywords, String deviceId, String resolution, String  timeStamp, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	// Every branch that returns assigns this first: the early returns, the parse branch, the
    	// parse catch, the else branch and the ControlException catch.
    	ResultEntity getResult = null;
       	try{
    		String mURL =  ApiUrls.repositoryUrl(useId, repositoryType,contentType, contentId, contentName,  description,  authorName, keywords, resolution, chennel);
    		HttpHelper helper = new HttpHelper(ctx);
    		PrintLog.i(TAG,"postRepository=="+mURL);
    		
    		// The same timeStamp is signed here and put into the headers below, so the signature
    		// and the header value come from one value.
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "POST");
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature,"","text/plain", "","", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		PrintLog.i(TAG,"mHashMap="+mHashMap);
    		
    		// The code below treats position 0 as the HTTP status and position 1 as the XML body.
    		List<String> mList =  helper.executePost(mURL, mHashMap);
    		// Nothing came back, so the caller gets code 0 with the network text from buildError.
    		if (null == mList||mList.size()<=0) {
    			PrintLog.i(TAG,"购买失败");
        		ErrorXMLException error = buildError(mList);
    			getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		
    		PrintLog.i(TAG,"postRepository()=="+mList.toString());
    		
    		// The status is compared before the size is checked. For example, a one-element list
    		// ["200"] fails size > 1 and falls to the else branch with the fault text.
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				OperationResult mResult = (OperationResult)saxObject(OperationResult.class, mList.get(1), new OperationResult());
    	    		if (null != mResult && null != mResult.getCode()) {
    				    
    	    			// Unlike the other methods here, codes "0" and "12" both count as success.
    	    			// For example, code "12" with text "ok" gives ResultEntity(1, "ok").
    	    			if (!mResult.getCode().equals("")&&(mResult.getCode().equals("0")||mResult.getCode().equals("12"))) {
    	    				
    	    					getResult = new ResultEntity(1, mResult.getText());
    	    					PrintLog.i(TAG,"购买成功");
    	    					return getResult;
    				    }
    	    		}
    	    		String text = "";
    	    		// Only the "favorite" type gets special failure handling. Code "31" returns 31
    	    		// with the library-full text, and otherwise a non-empty server text returns 0
    	    		// with that text. Other types leave text empty.
    	    		if(repositoryType.equals("favorite"))
    	    		{
    	    			text = "收藏失败,请稍候重试!";
    	    			if (null != mResult && null != mResult.getCode()) {
    	    				
        	    			if (!mResult.getCode().equals("")&&mResult.getCode().equals("31")) 
        	    			{
        	    				text = "您的收藏图库已满，请删除后再收藏";
    	    					getResult = new ResultEntity(31, text);
    	    					return getResult;
        				    }
        	    		}
        	    		if (null != mResult && null != mResult.getText()) {
        	    			if (!mResult.getText().equals(""))
        	    			{
        	    				text = mResult.getText().toString();
        	    				getResult = new ResultEntity(0,text);
        	    				return getResult;
        	    			}
        				} 
    	    		}
    	    		// Reached for "favorite" when the server gave no usable text, which keeps the
    	    		// default collect-failure message, and for every other type with an empty
    	    		// message.
    	    		getResult = new ResultEntity(0,text);
    			} catch (Exception e) {
    				// Any exception while parsing or reading the parsed bean, not just malformed
    				// XML, becomes code 6.
    				getResult = new ResultEntity(6, "xml解析异常");
    			}
    		}else
    		{
    			PrintLog.i(TAG,"购买失败");
        		ErrorXMLException error = buildError(mList);
    			getResult = new ResultEntity(0,error.getText());
    		}
    	}catch(ControlException e){
    		// Thrown by the URL, header or HTTP steps. Its own code and message pass straight to
    		// the caller.
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
    	return getResult;
	}
    
    /**
     * (删除入库接口)<BR>
     */
    public ResultEntity deleteRepository2(String useId, String apiKey,
    		String repositoryType, String sourceType,
    		String contentId, String timeStamp, int chennel, Context ctx, String mUrl, String mUserAgent) 
    {
 
    	ResultEntity getResult = null;
       	try{
       		String mURL =  ApiUrls.repositoryCrsTypeUrl(useId, repositoryType,sourceType, contentId, chennel);
    		// The signature is made with verb "PUT" to match the executePut call below, and the
    		// content type is XML.
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId,Signature.getSignature(apiKey, timeStamp, useId, "PUT"),"","application/xml", "","", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		// Logged before the delete header is added, so the log does not show it.
    		PrintLog.i(TAG,"deleteRepository()=="+mURL+mHashMap.toString());
    		// Added after buildHeaders to the returned HashMap. Together with the PUT request,
    		// this marks the call as a delete.
    		mHashMap.put("x-use-as-delete-method","true");
    		HttpHelper helper = new HttpHelper(ctx);
    		// No parameter list is sent. The cast gives the null argument the ArrayList type.
    		List<String> mList =  helper.executePut(mURL,(ArrayList)null, mHashMap);
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG,"deleteRepository()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{
    				OperationResult mResult = (OperationResult)saxObject(OperationResult.class, mList.get(1), new OperationResult());
    	    		// Only code "0" counts as success here. Code "12", which postRepository3
    	    		// accepts, gives 0.
    	    		if (null != mResult && null != mResult.getCode() && !mResult.getCode().equals("")&&mResult.getCode().equals("0")) {
    	    			getResult = new ResultEntity(1, mResult.getText());
    	    		}else
    	    		{
    	    			// On failure, the caller gets the server's text if it is non-empty and an
    	    			// empty message otherwise.
    	    			String useText = "";
    	    			if (null != mResult && null != mResult.getText()) {
    	    				if (!mResult.getText().equals("")) { 
    	    					useText = mResult.getText();
    	    				}	
    	    			}
    	    			getResult = new ResultEntity(0,useText);
    	    		}
    				
    			} catch (Exception e) {
    				getResult = new ResultEntity(6, "xml解析异常");
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
    			getResult = new ResultEntity(0,error.getText());
    		}
    	}catch(ControlException e){
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
    	return getResult;    
    	
    }
    
   
    /**
     * crs投票接口
     */
    public ResultEntity vote2(String useId, String contentId, String crsTypes, String timeStamp
    		, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultEntity getResult = null;
       	try{
       		String mURL =  ApiUrls.crsVoteUrl(useId, contentId, chennel);
    		// No signature is computed here: the signature slot is empty and contentId fills the
    		// first slot, where the other methods pass useId.
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(contentId, "", "","application/xml", "","", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		PrintLog.i(TAG,"vote()=="+mURL+mHashMap.toString()+crsTypes.toString());
			HttpHelper helper = new HttpHelper(ctx);
    		// crsTypes is sent as the request body rather than in the URL.
    		List<String> mList =  helper.executePostBody(crsTypes,mURL, mHashMap);
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG,"vote()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				// The reply is read into CrsVoteResult, and its code and text follow the same
    				// 1/0 rule as the other single-action calls.
    				CrsVoteResult mResult = (CrsVoteResult)saxObject(CrsVoteResult.class, mList.get(1), new CrsVoteResult());
    	    		if (null != mResult && null != mResult.getCode() && !mResult.getCode().equals("")&&mResult.getCode().equals("0")) {
    	    			getResult = new ResultEntity(1, mResult.getText());
    	    		}else
    	    		{
    	    			String useText = "";
    	    			if (null != mResult && null != mResult.getText()) {
    	    				if (!mResult.getText().equals("")) { 
    	    					useText = mResult.getText();
    	    				}	
    	    			}
    	    			getResult = new ResultEntity(0,useText);
    	    		}
    				
    			} catch (Exception e) {
    				getResult = new ResultEntity(6, "xml解析异常");
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    		}
    	}catch(ControlException e){
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
    	
 
    	return getResult;    
    	
    }
    
  
   
    /**
     * (点赞接口)<BR>
     * 
     * @param useId
     * @param contentId
     */
    public ResultEntity postContentFlowers2(String useId, String apiKey
    		, String timeStamp, String contentId, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultEntity getResult = null;
       	try{
       		String mURL =  ApiUrls.flowersUrl(useId, contentId, chennel);
			HttpHelper helper = new HttpHelper(ctx);
    		// Signed with "POST" to match the executePost call that follows.
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "POST");
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, "", "application/xml", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		// The URL is logged only after the request returns, so a request that throws is not
    		// logged.
    		List<String> mList =  helper.executePost(mURL, mHashMap);
    		PrintLog.i(TAG,"postContentFlowers()=="+mURL);
    		
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG,"postContentFlowers()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				// Result exposes resultCode and resultText as fields, which are read directly
    				// here.
    				Result mResult = (Result)saxObject(Result.class, mList.get(1), new Result());
    	    		if (null != mResult && null != mResult.resultCode && !mResult.resultCode.equals("")&&mResult.resultCode.equals("0")) {
    	    			getResult = new ResultEntity(1, mResult.resultText);
    	    		}else
    	    		{
    	    			String useText = "";
    	    			if (null != mResult && null != mResult.resultText) {
    	    				if (!mResult.resultText.equals("")) { 
    	    					useText = mResult.resultText;
    	    				}	
    	    			}
    	    			getResult = new ResultEntity(0,useText);
    	    		}
    				
    			} catch (Exception e) {
    				getResult = new ResultEntity(6, "xml解析异常");
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    		}
    	}catch(ControlException e){
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
    	
 
    	return getResult;    
    	
    }
    
    /**
     * (收藏接口)<BR>
     * 
     * @param useId
     * @param contentId
     */
    public ResultEntity postContentCollect2(String useId, String apiKey
    		, String timeStamp, String contentId, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultEntity getResult = null;
       	try{
       		// Same flow as postContentFlowers2; only the URL from keepContentUrl differs.
       		String mURL =  ApiUrls.keepContentUrl(useId, contentId, chennel);
			HttpHelper helper = new HttpHelper(ctx);
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "POST");
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, "", "application/xml", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		List<String> mList =  helper.executePost(mURL, mHashMap);
    		PrintLog.i(TAG,"postContentCollect()=="+mURL);
    		
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG,"postContentCollect()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				// Success is code "0" with the server's text. Any other code gives 0 with the
    				// server's text, or an empty message if the text is blank.
    				Result mResult = (Result)saxObject(Result.class, mList.get(1), new Result());
    	    		if (null != mResult && null != mResult.resultCode && !mResult.resultCode.equals("")&&mResult.resultCode.equals("0")) {
    	    			getResult = new ResultEntity(1, mResult.resultText);
    	    		}else
    	    		{
    	    			String useText = "";
    	    			if (null != mResult && null != mResult.resultText) {
    	    				if (!mResult.resultText.equals("")) { 
    	    					useText = mResult.resultText;
    	    				}	
    	    			}
    	    			getResult = new ResultEntity(0,useText);
    	    		}
    				
    			} catch (Exception e) {
    				getResult = new ResultEntity(6, "xml解析异常");
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    		}
    	}catch(ControlException e){
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
    	
 
    	return getResult;    
    	
    }
    
    /*
     * 删除收藏
     */
    public ResultEntity putCollectionDelete2(String useId, String apiKey
    		, String timeStamp, String contentId, int chennel
    		, Context ctx, String mUrl, String mUserAgent) {
    	ResultEntity getResult = null;
       	try{
       		// The single id is wrapped in a list because ContentIdList builds the body from a
       		// list. For example, contentId "A1" becomes ["A1"].
       		ArrayList<String> mContentIds = new ArrayList<String>();
    		
    		mContentIds.add(contentId);
    		
    		// 获取样例接口请求内容
    		String paramContentStr = ContentIdList.getRelevanceRequest(mContentIds);
    		
    		// Stays null, so only the XML body from paramContentStr carries the ids.
    		ArrayList<NameValuePair> paramObject = null;
    		String mURL =  ApiUrls.collectionDeleteUrl(useId, chennel);
    		PrintLog.i(TAG, "putCollectionDelete()==="+mURL);
			HttpHelper helper = new HttpHelper(ctx);
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "PUT");
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, "", "text/plain", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		// As in deleteRepository2, the PUT request carries this header to mark the call as a
    		// delete.
    		mHashMap.put("x-use-as-delete-method","true");
			// Sends the id-list body together with the delete-marked headers.
			List<String> mList =  helper.executePutBody(paramContentStr,mURL,paramObject,mHashMap);
			if (null == mList||mList.size()<=0) {
				ErrorXMLException error = buildError(mList);
				getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG, "putCollectionDelete()==="+mList.toString());
			if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
			{
	    		try{
	    			Result mResult = (Result)saxObject(Result.class, mList.get(1), new Result());
		    		if (null != mResult && null != mResult.resultCode && !mResult.resultCode.equals("")&&mResult.resultCode.equals("0")) {
		    			getResult = new ResultEntity(1, mResult.resultText);
		    		}else
		    		{
		    			String useText = "";
		    			if (null != mResult && null != mResult.resultText) {
		    				if (!mResult.resultText.equals("")) { 
		    					useText = mResult.resultText;
		    				}	
		    			}
		    			getResult = new ResultEntity(0,useText);
		    		}
	    		} catch (Exception e) {
					getResult = new ResultEntity(6, "xml解析异常");
				}
	    		
			}else
			{
				ErrorXMLException error = buildError(mList);
	    		getResult = new ResultEntity(0,error.getText());
			}
       	}catch(ControlException e){
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
		return getResult;
    }

	/**
	 * 问题反馈
	 * @param useId
	 * @param suggestScene
	 * @param timeStamp
	 * @param chennel
	 * @param ctx
	 * @param mUrl
	 * @param mUserAgent
	 */
	public ResultEntity suggestion2(String useId, String suggestScene, String timeStamp
			, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultEntity getResult = null;
       	try{
       		String mURL =  ApiUrls.suggestionUrl( useId, chennel);
			// No signature and no apiKey are used; only useId and timeStamp identify the caller.
			HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId,"", "","application/xml", "","", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		PrintLog.i(TAG,"suggestion()=="+mURL+mHashMap.toString());
			HttpHelper helper = new HttpHelper(ctx);
    		// suggestScene is posted as the body.
    		List<String> mList =  helper.executePostBody(suggestScene, mURL, mHashMap);
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG,"suggestion()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				// The reply is read into SuggestResult, and code "0" counts as success.
    				SuggestResult mResult = (SuggestResult)saxObject(SuggestResult.class, mList.get(1), new SuggestResult());
    	    		if (null != mResult && null != mResult.getCode() && !mResult.getCode().equals("")&&mResult.getCode().equals("0")) {
    	    			getResult = new ResultEntity(1, mResult.getText());
    	    		}else
    	    		{
    	    			String useText = "";
    	    			if (null != mResult && null != mResult.getText()) {
    	    				if (!mResult.getText().equals("")) { 
    	    					useText = mResult.getText();
    	    				}	
    	    			}
    	    			getResult = new ResultEntity(0,useText);
    	    		}
    				
    			} catch (Exception e) {
    				getResult = new ResultEntity(6, "xml解析异常");
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    		}
    	}catch(ControlException e){
    		getResult = new ResultEntity(e.getErrorCode(), e.getMessage());
    	}
    	
 
    	return getResult;    
    	
    }

    
}
