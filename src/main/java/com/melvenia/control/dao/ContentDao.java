/*
 * Sends content and box purchase requests, content library operations and purchase status queries
 * to the server, and turns each reply into a ResultEntity or a ResultUtil. Each request method
 * builds its URL through ApiUrls, builds signed headers through HttpHeaderBuilder and Signature,
 * and runs the request on a new HttpHelper. It then treats element 0 of the returned list as the
 * HTTP status and element 1 as an XML body, which saxObject parses. Outcomes map to fixed codes: 1
 * for success, 0 for server, business or network failures with text from the reply or
 * createErrorResult, 6 for XML that fails to parse, and a ControlException's own code and message.
 * One shared instance comes from getInstance.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.ContentBuyStatusResult;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.OperationResult;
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

import java.util.HashMap;
import java.util.List;

public class ContentDao
{

    final static String TAG = "CaiYinSDK";
    /**
     * Declared volatile so that a thread seeing a non-null reference under double-checked locking
     * also sees the fully built instance.
     */
    private static volatile ContentDao instance = null;

    public static ContentDao getInstance()
    {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (null == instance)
        {
            synchronized (ContentDao.class)
            {
                if (null == instance)
                {
                    instance = new ContentDao();
                }
            }
        }
        return instance;
    }

    /**
     * 根据xml获得取相关对象的方法
     * 
     * @param c
     *            对象的class对象
     * @param obj
     *            需要被转化的数据
     * @return 返回数据对象
     */
    public Object saxObject(Class<?> c, String xmlStr, Object obj)
    {
        // A new XStream is built on every call, so no parser state is shared between requests made
        // through the singleton.
        XStream xStream = new XStream(new DomDriver());
        XStream.setupDefaultSecurity(xStream);
        // Only the target class and its package tree may be instantiated from server XML, e.g.
        // com.melvenia.control.bean.** for Result.
        String beanPackage = c.getName().substring(0, c.getName().lastIndexOf('.') + 1);
        xStream.allowTypes(new Class[] { c });
        xStream.allowTypesByWildcard(new String[] { beanPackage + "**" });
        xStream.processAnnotations(c);
        // The passed object becomes the root that XStream fills, and the return value is that same
        // object after filling.
        obj = xStream.fromXML(xmlStr, obj);
        return obj;
    }

    /**
     * 根据返回结果构造错误信息
     * 
     * @param resultValue 用以判断传输正常与否
     */
    public ErrorXMLException createErrorResult(final List<String> resultValue)
    {
        ErrorXMLException result = new ErrorXMLException();
        // A non-empty list means a reply arrived but was not a usable 200 with a body, so the text
        // blames the service. A null or empty list means no reply at all, so the text blames the
        // network.
        if (null != resultValue && resultValue.size() > 0)
            result.setText("关键时刻掉链子了,程序猿正在努力修补中!");
        else
            result.setText("咦，网络好像不给力，请稍后重试~");
        return result;
    }

    /**
     * 提交内容购买
     * 
     */
    public ResultEntity postBuyContent2(String userId, String secret,
            String sign, String buddyId, int status, Context mContext,
            String openHeader_0, String access_token)
    {
        // Every branch below assigns this value. Only ControlException is caught at this level;
        // parse errors are caught inside, and other runtime exceptions leave the method.
        ResultEntity recordUtil = null;
        try
        {
            // The URL carries userId, buddyId and status, and status is also passed again to
            // buildHeaders.
            String buyContentUrl = ApiUrls.buyContentUrl(userId, buddyId,
                    status);
            // The signature is computed from secret, sign and userId for POST. The declared body
            // type is application/xml and the third header argument is left empty, unlike the GET
            // in getContentBuyStatus2.
            HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance()
                    .buildHeaders(userId,
                            Signature.getSignature(secret, sign, userId, "POST"),
                            "", "application/xml", "", "", sign, status,
                            mContext, openHeader_0, access_token);

            // A new HttpHelper is built per request from the caller's Context; the singleton holds
            // none.
            HttpHelper httpHelper = new HttpHelper(mContext);
            List<String> resultValue = httpHelper.executePost(buyContentUrl,
                    mHashMap);

            PrintLog.i(TAG, "postBuyContent()=="+buyContentUrl);
            if (null != resultValue && resultValue.size() > 0)
            {
                PrintLog.i(TAG, "postBuyContent()=="+resultValue.toString());
                // Success needs status "200", a second element and a non-empty body. Anything else
                // falls to createErrorResult.
                if (resultValue.get(0).equals("200") && resultValue.size() > 1
                        && !resultValue.get(1).equals(""))
                {
                    try
                    {
                        Result result = (Result) this.saxObject(Result.class,
                                resultValue.get(1), new Result());
                        if (result != null && result.resultCode != null
                                && !result.resultCode.equals(""))
                        {
                            // Codes "0" and "3" both count as success and map to code 1 with the
                            // server's text. For example, resultCode 3 with text OK returns (1,
                            // OK).
                            if (result.resultCode.equals("0")
                                    || result.resultCode.equals("3"))
                            {
                                recordUtil = new ResultEntity(
                                        1,
                                        result.resultText);
                            }
                            else
                            {
                                // Any other non-empty code maps to code 0 with resultText, or with
                                // an empty string when that text is missing.
                                String errorText = "";
                                if (result != null
                                        && result.resultText != null
                                        && !result.resultText.equals(""))
                                {
                                    errorText = result.resultText;
                                }
                                recordUtil = new ResultEntity(0,
                                        errorText);
                            }
                        }
                        else
                        {
                            // A missing or empty resultCode is also a failure, with the same
                            // fallback to resultText.
                            String errorText = "";
                            if (result != null && result.resultText != null
                                    && !result.resultText.equals(""))
                            {
                                errorText = result.resultText;
                            }
                            recordUtil = new ResultEntity(0,
                                    errorText);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any parse or cast failure is reported as code 6 instead of being thrown.
                        ResultEntity newSource = new ResultEntity(
                                6, "xml解析异常");
                        recordUtil = newSource;
                    }
                }
                else
                {
                    // Reached only with a non-empty list, so createErrorResult gives the service
                    // message here.
                    ErrorXMLException newSource = this
                            .createErrorResult(resultValue);
                    recordUtil = new ResultEntity(0,
                            newSource.getText());
                }
            }
            else
            {
                // A null or empty list means no reply, so the network message is used.
                ErrorXMLException newSource = this
                        .createErrorResult(resultValue);
                recordUtil = new ResultEntity(0,
                        newSource.getText());
            }

        }
        catch (ControlException e)
        {
            // The result carries the exception's own code and message, which can come from URL
            // building, header building or the request itself.
            recordUtil = new ResultEntity(e.getErrorCode(), e.getMessage());
        }
        return recordUtil;
    }

    /**
     * 提交盒子购买
     * 
     * @param userId
     * @param secret
     * @param sign
     * @param buddyId
     * @return
     */
    public ResultEntity postBuyBox2(String userId, String secret,
            String sign, String buddyId, int status, Context mContext,
            String openHeader_0, String access_token)
    {
        // Mirrors postBuyContent2 step for step. Only the URL, which comes from ApiUrls.buyBoxUrl,
        // and the log tags differ, so a change to one method's result mapping usually belongs in
        // both.
        ResultEntity recordUtil = null;
        try
        {
            // The same three values as the content purchase, userId, buddyId and status, shape the
            // box URL.
            String buyContentUrl = ApiUrls.buyBoxUrl(userId, buddyId, status);
            HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance()
                    .buildHeaders(userId,
                            Signature.getSignature(secret, sign, userId, "POST"),
                            "", "application/xml", "", "", sign, status,
                            mContext, openHeader_0, access_token);
            HttpHelper httpHelper = new HttpHelper(mContext);
            List<String> resultValue = httpHelper.executePost(buyContentUrl,
                    mHashMap);

            PrintLog.i(TAG, "postBuyBox()=="+buyContentUrl);
            if (null != resultValue && resultValue.size() > 0)
            {
                PrintLog.i(TAG, "postBuyBox()=="+resultValue.toString());
                if (resultValue.get(0).equals("200") && resultValue.size() > 1
                        && !resultValue.get(1).equals(""))
                {
                    try
                    {
                        Result result = (Result) this.saxObject(Result.class,
                                resultValue.get(1), new Result());
                        if (result != null && result.resultCode != null
                                && !result.resultCode.equals(""))
                        {
                            // The same success rule applies: "0" or "3" gives code 1 with
                            // resultText.
                            if (result.resultCode.equals("0")
                                    || result.resultCode.equals("3"))
                            {
                                recordUtil = new ResultEntity(
                                        1,
                                        result.resultText);
                            }
                            else
                            {
                                String errorText = "";
                                if (result != null
                                        && result.resultText != null
                                        && !result.resultText.equals(""))
                                {
                                    errorText = result.resultText;
                                }
                                recordUtil = new ResultEntity(0,
                                        errorText);
                            }
                        }
                        else
                        {
                            String errorText = "";
                            if (result != null && result.resultText != null
                                    && !result.resultText.equals(""))
                            {
                                errorText = result.resultText;
                            }
                            recordUtil = new ResultEntity(0,
                                    errorText);
                        }
                    }
                    catch (Exception e)
                    {
                        // Code 6 marks XML that could not be parsed into a Result.
                        ResultEntity newSource = new ResultEntity(
                                6, "xml解析异常");
                        recordUtil = newSource;
                    }
                }
                else
                {
                    ErrorXMLException newSource = this
                            .createErrorResult(resultValue);
                    // Non-200 status or empty body with a non-empty list, so the service message
                    // is used.
                    recordUtil = new ResultEntity(0, newSource.getText());
                }
            }
            else
            {
                // Reached only with a null or empty list, so the text is the network message.
                ErrorXMLException newSource = this
                        .createErrorResult(resultValue);
                recordUtil = new ResultEntity(0, newSource.getText());
            }

        }
        catch (ControlException e)
        {
            // The ControlException's code and message pass through unchanged.
            recordUtil = new ResultEntity(e.getErrorCode(), e.getMessage());
        }
        return recordUtil;
    }

    /**
     * 内容库操作，mediaType为favorite时返回收藏相关的错误信息
     * 
     * @param userId
     * @param secret
     * @param mediaType
     * @param sign
     * @return
     */
    public ResultEntity postRepository2(String userId, String secret,
            String mediaType, String menuType, String subjectList,
            String styleList, String pageIndex, String pageSize,
            String contentList, String operatType, String contentId,
            String sign, int status, Context mContext, String openHeader_0,
            String access_token)
    {
        ResultEntity recordUtil = null;
        try
        {
            // Paging, subject, style and content selections all go into the URL, along with
            // status.
            String repositoryUrl = ApiUrls.repositoryUrl(userId, mediaType,
                    menuType, subjectList, styleList, pageIndex, pageSize,
                    contentList, contentId, status);

            // As in the purchase methods, a new HttpHelper is built per call from the caller's
            // Context.
            HttpHelper httpHelper = new HttpHelper(mContext);
            PrintLog.i(TAG, "postRepository=="+repositoryUrl);
            // Declares text/plain instead of application/xml; otherwise the request is signed like
            // the purchase calls.
            HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance()
                    .buildHeaders(userId,
                            Signature.getSignature(secret, sign, userId, "POST"),
                            "", "text/plain", "", "", sign, status, mContext,
                            openHeader_0, access_token);

            PrintLog.i(TAG, "mHashMap=" + mHashMap);
            List<String> resultValue = httpHelper.executePost(repositoryUrl,
                    mHashMap);
            if (null != resultValue && resultValue.size() > 0)
            {
                PrintLog.i(TAG, "postRepository()=="+resultValue.toString());
                if (resultValue.get(0).equals("200") && resultValue.size() > 1
                        && !resultValue.get(1).equals(""))
                {
                    try
                    {
                        OperationResult result = (OperationResult) this
                                .saxObject(OperationResult.class,
                                        resultValue.get(1),
                                        new OperationResult());
                        // Success codes are "0" and "12". For example, code 12 with text T returns
                        // (1, T); every other code falls to the failure branch.
                        if (result != null && result.getCode() != null
                                && !result.getCode().equals("")
                                && (result.getCode().equals("0")
                                        || result.getCode().equals("12")))
                        {
                            recordUtil = new ResultEntity(
                                    1, result.getText());
                            PrintLog.i(TAG, "购买成功");
                        }
                        else
                        {
                            // Failures for any mediaType other than favorite return code 0 with an
                            // empty message, whatever text the server sent.
                            String error = "";

                            // mediaType is dereferenced directly, so it must be non-null whenever
                            // a failure code arrives.
                            if (mediaType.equals("favorite"))
                            {
                                // Default message for the favorite case. Code "31" replaces it
                                // with the library-full message; otherwise non-empty server text
                                // replaces it.
                                error = "收藏失败,请稍候重试!";
                                if (result != null && result.getCode() != null
                                        && !result.getCode().equals("")
                                        && result.getCode().equals("31"))
                                {
                                    error = "您的收藏图库已满，请删除后再收藏";
                                }
                                else if (result != null
                                        && result.getText() != null
                                        && !result.getText().equals(""))
                                {
                                    error = result.getText().toString();
                                }

                            }
                            recordUtil = new ResultEntity(0,
                                    error);
                        }
                    }
                    catch (Exception e)
                    {
                        // An XML parse failure gives code 6, as in the purchase methods.
                        ResultEntity newSource = new ResultEntity(
                                6, "xml解析异常");
                        recordUtil = newSource;
                    }
                }
                else
                {
                    // A reply arrived but was not a 200 with a body, so the service message
                    // follows.
                    PrintLog.i(TAG, "购买失败");
                    ErrorXMLException newSource = this
                            .createErrorResult(resultValue);
                    recordUtil = new ResultEntity(0,
                            newSource.getText());
                }
            }
            else
            {
                // No reply at all, so createErrorResult yields the network message.
                PrintLog.i(TAG, "购买失败");
                ErrorXMLException newSource = this
                        .createErrorResult(resultValue);
                recordUtil = new ResultEntity(0,
                        newSource.getText());
            }

        }
        catch (ControlException e)
        {
            // The ControlException keeps its own code and message.
            recordUtil = new ResultEntity(e.getErrorCode(), e.getMessage());
        }
        return recordUtil;
    }

    /**
     * 根据buddyId查询内容的购买结果,返回ContentBuyStatusResult对象
     * 
     * @param userId
     * @param secret
     * @param signKey
     * @param buddyId
     * @return
     */
    public ResultUtil<ContentBuyStatusResult> getContentBuyStatus2(
            String userId, String secret, String signKey, String buddyId,
            int status, Context mContext, String openHeader_0,
            String access_token)
    {
        ResultUtil<ContentBuyStatusResult> recordUtil = null;
        try
        {
            // Built first because its length is also needed by buildHeaders.
            String contentBuyStatusUrl = ApiUrls.contentBuyStatusUrl(userId,
                    buddyId, status);

            // Signed for GET, with the URL length as a string in the third argument; for example,
            // a 120-character URL passes "120".
            HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance()
                    .buildHeaders(
                            userId,
                            Signature.getSignature(secret, signKey, userId,
                                    "GET"),
                            contentBuyStatusUrl.length() + "", "text/plain",
                            "", "", signKey, status, mContext, openHeader_0,
                            access_token);
            PrintLog.i(TAG, "getContentBuyStatus()=="+contentBuyStatusUrl);
            PrintLog.i(TAG, "getContentBuyStatus()=="+mHashMap.toString());
            HttpHelper httpHelper = new HttpHelper(mContext);
            // Uses executeGet with the same header map, unlike the POST calls above.
            List<String> resultValue = httpHelper.executeGet(contentBuyStatusUrl,
                    mHashMap);

            if (null != resultValue && resultValue.size() > 0)
            {
                PrintLog.i(TAG, "getContentBuyStatus()=="+resultValue.toString());
                if (resultValue.get(0).equals("200") && resultValue.size() > 1
                        && !resultValue.get(1).equals(""))
                {
                    try
                    {
                        ContentBuyStatusResult result = (ContentBuyStatusResult) this
                                .saxObject(ContentBuyStatusResult.class,
                                        resultValue.get(1),
                                        new ContentBuyStatusResult());

                        // Any parsed body counts as success code 1 with empty text. The result's
                        // own fields are not checked here, so the caller must inspect them.
                        recordUtil = new ResultUtil<ContentBuyStatusResult>(1,
                                "", result);

                    }
                    catch (Exception e)
                    {
                        // A parse failure gives code 6 and a null payload.
                        recordUtil = new ResultUtil<ContentBuyStatusResult>(6,
                                "xml解析异常", null);

                    }

                }
                else
                {
                    ErrorXMLException newSource = this
                            .createErrorResult(resultValue);
                    // A non-200 status or empty body gives code 0, the service message and a null
                    // payload.
                    recordUtil = new ResultUtil<ContentBuyStatusResult>(0,
                            newSource.getText(), null);

                }

            }
            else
            {
                // A null or empty list gives the network message and a null payload.
                ErrorXMLException newSource = this
                        .createErrorResult(resultValue);
                recordUtil = new ResultUtil<ContentBuyStatusResult>(0,
                        newSource.getText(), null);
            }

        }
        catch (ControlException e)
        {
            // A ControlException keeps its code and message, with no payload.
            recordUtil = new ResultUtil<ContentBuyStatusResult>(e.getErrorCode(), e.getMessage(),
                    null);
        }
        return recordUtil;
    }

}
