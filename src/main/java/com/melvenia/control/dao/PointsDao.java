/*
 * Points calls: one posts a game point charge, and three GET the charge history, the consume
 * history and the point balance. Each builds its URL with ApiUrls, signs apiKey, timeStamp and
 * useId with the verb used, gets headers from HttpHeaderBuilder and reads the HttpHelper list as a
 * status followed by an XML body. The charge call checks the parsed Result code ("0" gives 1) and
 * returns a ResultEntity. The three queries return a ResultUtil holding the parsed bean and treat
 * any "200" reply with a non-empty body as success. An empty reply goes through buildError, a
 * parse failure gives 6, and a ControlException passes its own code and message through.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.ChargeHistoryResult;
import com.melvenia.control.bean.ConsumeHistoryResult;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.PointsBalance;
import com.melvenia.control.bean.Result;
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
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 点数类
 */
public class PointsDao {
	
	/**
	 * Log tag passed to every PrintLog call in this class.
	 */
	static final String TAG = "CaiYinSDK";
    private static volatile PointsDao instance = null;
    
    /**
     * Double-checked locking on a volatile field gives all threads one instance. The class holds
     * no instance state.
     */
    public static PointsDao getInstance() {
        if (instance == null) {
            synchronized (PointsDao.class) {
                if (instance == null) {
                    instance = new PointsDao();
                }
            }
        }
        return instance;
    }
    
    //返回对象
    public Object saxObject(Class<?> objClass, String xmlStr, Object obj)
    {
		// Each call builds its own XStream, so the allowed types follow only the class passed in.
		XStream xstream=new XStream(new DomDriver());
		limitTypes(xstream, objClass);
		xstream.processAnnotations(objClass);
		// Fills the supplied empty bean. Bad XML or a type outside the allowed set throws, and
		// callers report this as code 6.
		obj = xstream.fromXML(xmlStr,obj);
		return obj;
    }

    private static void limitTypes(XStream xstream, Class<?> objClass)
    {
		// Clears any existing permissions and denies all types, so only null, primitives, String,
		// collections, maps and the bean's package can be created.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] {String.class});
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		String name = objClass.getName();
		int dot = name.lastIndexOf('.');
		// Example: com.melvenia.control.bean.PointsBalance allows "com.melvenia.control.bean.**".
		xstream.allowTypesByWildcard(new String[] {dot > 0 ? name.substring(0, dot) + ".**" : name});
    }
    
    //构建错误对象
    public ErrorXMLException buildError(List<String> mList)
    {
    	ErrorXMLException error = new ErrorXMLException();
    	// A reply that arrived but was unusable gets the fault text. A null or empty reply gets
    	// the network text.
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
     * (分成耗点接口)<BR>
     */
    public ResultEntity postChargeGamePoint2(String useId, String apiKey,
    		 String timeStamp, String chargePoint, String gameId
    		 , int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultEntity getResult = null;
       	try{
       		// Both chargePoint and gameId go into the URL, and the POST itself has no body.
       		String mURL =  ApiUrls.consumeHistoryUrl(useId,chargePoint, gameId, chennel);
    		PrintLog.i(TAG,"postChargeGamePoint()=="+mURL);
			HttpHelper helper = new HttpHelper(ctx);
    		// Signed with "POST" to match executePost.
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "POST");
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, "", "application/xml", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		List<String> mList =  helper.executePost(mURL, mHashMap);
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultEntity(0,error.getText());
    			return getResult;
    		}
    		PrintLog.i(TAG,"postChargeGamePoint()=="+mList.toString());
    		// Position 0 is the status and position 1 is the XML body. A lone ["200"] fails size >
    		// 1 and gets the fault text.
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				Result mResult = (Result)saxObject(Result.class, mList.get(1), new Result());
    	    		// Only code "0" is success, and it returns the server's text.
    	    		if (null != mResult && null != mResult.getResultCode() && !mResult.getResultCode().equals("")&&mResult.getResultCode().equals("0")) {
    	    			getResult = new ResultEntity(1, mResult.getResultText());
    	    		}else
    	    		{
    	    			// Failure uses the server's text if it is non-empty, and otherwise an
    	    			// empty message.
    	    			String useText = "";
    	    			if (null != mResult && null != mResult.getResultText()) {
    	    				if (!mResult.getResultText().equals("")) { 
    	    					useText = mResult.getResultText();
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
     * (充值记录查询)<BR>
     */
    public ResultUtil<ChargeHistoryResult> getChargeHistory2(String useId, String apiKey
    		, String timeStamp, String requestDate, String userId, String pageNo, String pageSize
    		,  int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultUtil<ChargeHistoryResult> getResult = null;
       	try{
       		// The query values (date, user, page number and page size) are carried in the URL.
       		String mURL =  ApiUrls.chargeHistoryUrl(useId,requestDate, userId, pageNo, pageSize, chennel);
    		PrintLog.i(TAG,"getChargeHistory()=="+mURL);
			HttpHelper helper = new HttpHelper(ctx);
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "GET");
    		// Unlike the POST calls, the third header slot gets the URL's length as text. For
    		// example, a 57-character URL passes "57".
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, String.valueOf(mURL.length()), "text/plain", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		List<String> mList =  helper.executeGet(mURL, mHashMap);
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		// Query results carry null data whenever they do not succeed.
        		getResult = new ResultUtil<ChargeHistoryResult>(0,error.getText(),null);
    			return getResult;
    		}
    		PrintLog.i(TAG,"getChargeHistory()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				ChargeHistoryResult mResult = (ChargeHistoryResult)saxObject(ChargeHistoryResult.class, mList.get(1), new ChargeHistoryResult());
    	    		// Success needs only status "200" and a non-empty body. No code inside the XML
    	    		// is checked, and the message is empty.
    	    		getResult = new ResultUtil<ChargeHistoryResult>(1, "", mResult);
    			} catch (Exception e) {
    				getResult = new ResultUtil<ChargeHistoryResult>(6, "xml解析异常", null);
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
        		getResult = new ResultUtil<ChargeHistoryResult>(0,error.getText(),null);
    		}
    	}catch(ControlException e){
    		getResult = new ResultUtil<ChargeHistoryResult>(e.getErrorCode(), e.getMessage(), null);
    	}
    	
 
    	return getResult;    
    	
    }
    
    /**
     * (消耗记录接口)<BR>
     */
    public ResultUtil<ConsumeHistoryResult> getConsumeHistory2(String useId, String apiKey
    		, String timeStamp, String requestDate, String userId
    		, String stime, String pageNo, String pageSize, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultUtil<ConsumeHistoryResult> getResult = null;
       	try{
       		// Here pageSize comes before requestDate in the call, unlike chargeHistoryUrl where
       		// the page values come last.
       		String mURL =  ApiUrls.consumeHistoryByTypeUrl(useId,pageSize, requestDate, userId, stime, pageNo, chennel);
       		PrintLog.i(TAG,"getConsumeHistory()=="+mURL);
			HttpHelper helper = new HttpHelper(ctx);
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "GET");
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, String.valueOf(mURL.length()), "text/plain", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
    		List<String> mList =  helper.executeGet(mURL, mHashMap);
    		if (null == mList||mList.size()<=0) {
        		ErrorXMLException error = buildError(mList);
        		getResult = new ResultUtil<ConsumeHistoryResult>(0,error.getText(),null);
    			return getResult;
    		}
    		PrintLog.i(TAG,"getConsumeHistory()=="+mList.toString());
    		if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
    		{
    			try{	
    				ConsumeHistoryResult mResult = (ConsumeHistoryResult)saxObject(ConsumeHistoryResult.class, mList.get(1), new ConsumeHistoryResult());
    	    		// As with charge history, the parsed bean is returned with code 1 and no check
    	    		// of a code inside the XML.
    	    		getResult = new ResultUtil<ConsumeHistoryResult>(1, "", mResult);
    				
    			} catch (Exception e) {
    				getResult = new ResultUtil<ConsumeHistoryResult>(6, "xml解析异常", null);
    			}
    		}else
    		{
    			ErrorXMLException error = buildError(mList);
        		getResult = new ResultUtil<ConsumeHistoryResult>(0,error.getText(),null);
    		}
    	}catch(ControlException e){
    		getResult = new ResultUtil<ConsumeHistoryResult>(e.getErrorCode(), e.getMessage(), null);
    	}
    	
 
    	return getResult;    
    	
    }
    
    
    /**
     * (点数余额查询接口)<BR>
     */
    public ResultUtil<PointsBalance> getPointsBalance2(String useId, String apiKey
    		, String timeStamp, int chennel, Context ctx, String mUrl, String mUserAgent) {
    	ResultUtil<PointsBalance> getResult = null;
       	try{
       		String mURL =  ApiUrls.pointsBalanceUrl(useId, chennel);
	        PrintLog.i(TAG,"getPointsBalance()=="+mURL);
			HttpHelper helper = new HttpHelper(ctx);
    		String mSignature = Signature.getSignature(apiKey, timeStamp, useId, "GET");
    		// Signed with "GET" and given the URL length in the third slot, the same as the two
    		// history queries.
    		HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance().buildHeaders(useId, mSignature, String.valueOf(mURL.length()), "text/plain", "", "", timeStamp, chennel, ctx, mUrl, mUserAgent);
	        List<String> mList =  helper.executeGet(mURL, mHashMap);
	        if (null == mList||mList.size()<=0) {
	    		ErrorXMLException error = buildError(mList);
	    		getResult = new ResultUtil<PointsBalance>(0,error.getText(),null);
	    		return getResult;
	    	}
	        PrintLog.i(TAG,"getPointsBalance()=="+mList.toString());
	    	if (mList.get(0).equals("200") && mList.size() > 1 && !mList.get(1).equals(""))
			{
				try{	
					PointsBalance mResult = (PointsBalance)saxObject(PointsBalance.class, mList.get(1), new PointsBalance());
		    		// A parse that succeeds returns the filled PointsBalance even if its fields
		    		// are empty.
		    		getResult = new ResultUtil<PointsBalance>(1, "", mResult);
					
				} catch (Exception e) {
					getResult = new ResultUtil<PointsBalance>(6, "xml解析异常", null);
				}
			}else
			{
				ErrorXMLException error = buildError(mList);
	    		getResult = new ResultUtil<PointsBalance>(0,error.getText(),null);
			}
       }catch(ControlException e){
    		// Errors from the URL, signature, header or GET steps return their own code and
    		// message with null data.
    		getResult = new ResultUtil<PointsBalance>(e.getErrorCode(), e.getMessage(), null);
       }
 
    	return getResult;    
    }


	
}
