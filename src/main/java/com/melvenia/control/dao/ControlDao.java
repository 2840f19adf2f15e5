/*
 * Wraps each server call in one method that builds a URL through ApiUrls, builds request headers
 * through HttpHeaderBuilder, sends a GET or POST through a new HttpHelper, and turns the reply
 * into a result object. Every method reads the reply list the same way: element 0 must equal "200"
 * and element 1 must be a non-empty XML body, which saxObject maps onto a new bean of the expected
 * type. Outcomes are coded as 1 for success, 0 for a refused or unusable reply, 6 when XML parsing
 * throws, and the ControlException's own code when the request steps throw one. Each call creates
 * its own XStream and HttpHelper, and the only fields are the log tag and the singleton reference,
 * so calls share no per-request state.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.CRSInfo;
import com.melvenia.control.bean.ClientResult;
import com.melvenia.control.bean.DefaultCRSInfo;
import com.melvenia.control.bean.DisplayResult;
import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.LoginResult;
import com.melvenia.control.bean.MediaResult;
import com.melvenia.control.bean.MsisdnInfo;
import com.melvenia.control.bean.RegionInfo;
import com.melvenia.control.bean.Result;
import com.melvenia.control.bean.SoftwarePackage;
import com.melvenia.control.bean.UserStatus;
import com.melvenia.control.bean.UserTokenInfo;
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
import java.util.List;
import java.util.Map;

/**
 * Callers reach the methods through getInstance; every method is independent and can be called in
 * any order.
 */
public class ControlDao {
    /**
     * Log tag used by the methods that pass TAG to PrintLog; several other methods pass their own
     * tag strings instead.
     */
    final static String TAG = "CaiYinSDK";
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check of getInstance
     * also sees the fully constructed object.
     */
    private volatile static ControlDao instance = null;

    public static ControlDao getInstance() {
        // First check skips the lock once the instance exists, so only the earliest callers ever
        // contend for the class lock.
        if (instance == null) {
            synchronized (ControlDao.class) {
                // Second check inside the lock stops two threads that both passed the first check
                // from each creating an instance.
                if (instance == null)
                    instance = new ControlDao();
            }
        }
        return instance;
    }

    /**
     * Deserializes xmlStr into pojo, which XStream fills and returns, while o supplies both the
     * annotations and the allowed root type. Callers always pass a new bean of the same class as o
     * and cast the result back to it.
     */
    public Object saxObject(Class<?> o, String xmlStr, Object pojo) {
        XStream isgXStream = new XStream(new DomDriver());
        // Starts from a deny-all permission set; XStream then refuses, by throwing, any type that
        // the following lines do not allow.
        isgXStream.addPermission(NoTypePermission.NONE);
        // Allows null values in the XML.
        isgXStream.addPermission(NullPermission.NULL);
        // Allows primitive types and their wrappers, so numeric and boolean bean fields can be
        // filled.
        isgXStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        // Allows exactly the target class and String as concrete types.
        isgXStream.allowTypes(new Class[]{o, String.class});
        // Allows any Collection implementation, so bean fields typed as lists or sets can be
        // filled.
        isgXStream.allowTypeHierarchy(Collection.class);
        // Allows any Map implementation for the same reason.
        isgXStream.allowTypeHierarchy(Map.class);
        // The double-star wildcard admits every class in the bean package and its subpackages,
        // covering nested beans the target class refers to.
        isgXStream.allowTypesByWildcard(new String[]{"com.melvenia.control.bean.**"});
        // Registers the aliases and field mappings declared by annotations on o, so XML element
        // names resolve to o's fields.
        isgXStream.processAnnotations(o);
        // Parse and permission failures propagate as exceptions; every caller catches Exception
        // around this call and reports code 6.
        return isgXStream.fromXML(xmlStr, pojo);
    }

    /**
     * Chooses the user-facing failure text from what the request returned; callers only read the
     * text set here.
     */
    public ErrorXMLException buildErrorException(List<String> resultValue) {
        ErrorXMLException errorException = new ErrorXMLException();
        // A non-empty list means the server answered but with a non-200 status or an empty body,
        // for example ["500", "..."] or ["200", ""]; these get a message saying something broke
        // and is being repaired.
        if (resultValue != null && resultValue.size() > 0) {
            errorException.setText("关键时刻掉链子了,程序猿正在努力修补中!");
        } else {
            // A null or empty list means no response came back at all, so the message blames a
            // weak network and asks the user to retry later.
            errorException.setText("咦，网络好像不给力，请稍后重试~");
        }
        return errorException;
    }

    /**
     * 初始化用户信息
     */
    public ResultEntity initialUserInfo2(String tokenId, String tokenPassword, String ua, String nn, int client_type, Context context) {

        // ControlException is caught around the whole request, and its code and message are passed
        // straight into the result.
        try {
            // URL is built from tokenId and the client type.
            String url = ApiUrls.initialUserInfoUrl(tokenId, client_type);

            // buildHeaders takes its arguments only by position: tokenId first, an empty second
            // argument, the URL length as a string, a text/plain content type, then nn,
            // client_type, context, tokenPassword and ua in that order.
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(tokenId,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", nn, client_type, context, tokenPassword,
                    ua);
            PrintLog.i(TAG, "initialUserInfo()==" + url + headers.toString());
            // This call and the one in hxtlLogin2 are the only POST requests; every other method
            // uses GET.
            List<String> resultValue = new HttpHelper(context).executePost(url, headers);
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i(TAG, "initialUserInfo()==" + resultValue.toString());
                // Compares strings, so the status must be exactly "200"; any other status falls
                // through to the generic failure at the bottom.
                if (resultValue.get(0).equals("200")) {
                    if (resultValue.size() > 1) {
                        // An empty body also falls through to buildErrorException, which picks the
                        // server-side message because the list is non-empty.
                        if (!resultValue.get(1).equals("")) {
                            try {
                                Result result = (Result) saxObject(Result.class, resultValue.get(1), new Result());
                                // Success needs a result code of exactly "0"; the null check
                                // guards the equals calls. For example, code "0" with text "ok"
                                // returns (1, "ok").
                                if (result != null && result.getResultCode() != null && !result.getResultCode().equals("") && result.getResultCode().equals("0")) {
                                    PrintLog.i(TAG, "初始化信息成功");
                                    return new ResultEntity(1, result.getResultText());
                                } else {
                                    // Any other code returns 0 with the server's text, or an empty
                                    // string when that text is null or empty; for example, code
                                    // "3" with no text gives (0, "").
                                    String text = "";
                                    if (result != null && result.getResultText() != null && !result.getResultText().equals("")) {
                                        text = result.getResultText();
                                    }
                                    return new ResultEntity(0, text);
                                }
                            } catch (Exception e) {
                                // Any exception from saxObject or the cast becomes code 6 with a
                                // fixed XML parse error message instead of propagating.
                                return new ResultEntity(6, "xml解析异常");
                            }
                        }
                    }
                }
            }
            // Reached when the list is null, empty, not "200", has no body, or has an empty body.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultEntity(0, errorException.getText());
        } catch (ControlException e) {
            return new ResultEntity(e.getErrorCode(), e.getMessage());
        }
    }

    /**
     * hxtl 登录
     */
    public ResultEntity hxtlLogin2(String msisdn, String allLat, String iMEI, String password, int clientType, Context context, String macAddress, String headText) {
        // Uses the same request and reply handling as initialUserInfo2, but the parsed Result is
        // judged by login rules rather than by a "0" code.
        try {
            // URL is built from msisdn, allLat, iMEI and the client type.
            String url = ApiUrls.htxlzsLoginInfoUrl(msisdn, allLat, iMEI, clientType);
            // Positional header arguments: msisdn first, password seventh, macAddress tenth and
            // headText last.
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(msisdn,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", password, clientType, context, macAddress,
                    headText);
            PrintLog.i(TAG, "hxtlLogin()==" + url + headers.toString());
            List<String> resultValue = new HttpHelper(context).executePost(url, headers);
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i(TAG, "hxtlLogin()==" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                Result result = (Result) saxObject(Result.class, resultValue.get(1), new Result());
                                // A missing or empty code, or "-1", counts as bad credentials and
                                // returns 0 with a message asking the user to check the username
                                // and password.
                                if (result != null && result.getResultCode() != null && !result.getResultCode().equals("") && !result.getResultCode().equals("-1")) {
                                    // Code "-2" returns 0 with a message saying the password was
                                    // wrong more than 5 times in a row and to retry after 30
                                    // minutes.
                                    if (!result.getResultCode().equals("-2")) {
                                        if (result.getResultCode().equals("5") || result.getResultCode().equals("6")) {
                                            if (result.getResultCode().equals("5")) {
                                                // 不做额外处理
                                            } else if (result.getResultCode().equals("6")) {
                                                // 不做额外处理
                                            }
                                        }
                                        // Every other code, such as "0" or "7", returns 1 with the
                                        // server's result text, which is not checked and can be
                                        // null.
                                        return new ResultEntity(1, result.getResultText());
                                    } else {
                                        return new ResultEntity(0, "密码连续输入错误次数超过5次,请30分钟后重试!");
                                    }
                                } else {
                                    return new ResultEntity(0, "你的用户名或密码有误,请确认后重新登录!");
                                }
                            } catch (Exception e) {
                                // A parse failure here is reported as code 6 rather than as a
                                // login refusal.
                                return new ResultEntity(6, "xml解析异常");
                            }
                        }
                    }
                }
            }
            // Non-200 statuses and missing or empty replies end here with code 0 and the
            // buildErrorException text.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultEntity(0, errorException.getText());
        } catch (ControlException e) {
            return new ResultEntity(e.getErrorCode(), e.getMessage());
        }
    }

    /**
     * 鉴权登录
     */
    public ResultEntity login2(String allLat, String iMEI, String password, int clientType, Context context, String macAddress, String headText) {
        // Applies the same code rules as hxtlLogin2, but sends a GET, parses into LoginResult, and
        // reads getCode and getText instead of the Result fields.
        try {
            // URL is built from allLat, iMEI and the client type; allLat also goes first in the
            // headers and password goes seventh.
            String url = ApiUrls.loginUrl(allLat, iMEI, clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(allLat,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", password, clientType, context, macAddress, headText);
            PrintLog.i(TAG, "login()==" + url + headers.toString());
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i(TAG, "login()==" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                LoginResult result = (LoginResult) saxObject(LoginResult.class, resultValue.get(1), new LoginResult());
                                // A missing, empty or "-1" code is a credentials error, "-2" gives
                                // the lockout message, and any other code succeeds with the
                                // LoginResult text.
                                if (result != null && result.getCode() != null && !result.getCode().equals("") && !result.getCode().equals("-1")) {
                                    if (!result.getCode().equals("-2")) {
                                        if (result.getCode().equals("5") || result.getCode().equals("6")) {
                                            if (result.getCode().equals("5")) {
                                                // 不做额外处理
                                            } else if (result.getCode().equals("6")) {
                                                // 不做额外处理
                                            }
                                        }
                                        return new ResultEntity(1, result.getText());
                                    } else {
                                        return new ResultEntity(0, "密码连续输入错误次数超过5次,请30分钟后重试!");
                                    }
                                } else {
                                    return new ResultEntity(0, "你的用户名或密码有误,请确认后重新登录!");
                                }
                            } catch (Exception e) {
                                // Any exception while parsing or casting the LoginResult becomes
                                // code 6.
                                return new ResultEntity(6, "xml解析异常");
                            }
                        }
                    }

                }
            }
            // Reached for every reply that is not "200" with a non-empty body.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultEntity(0, errorException.getText());

        } catch (ControlException e) {
            return new ResultEntity(e.getErrorCode(), e.getMessage());
        }
    }

    /**
     * 查询媒体信息
     */
    public ResultUtil<MediaResult> getMediaInfo(String allLat, String iMEI, String password, int clientType, Context context, String macAddress, String headText) {
        // Returns the parsed MediaResult without checking any of its fields, so code 1 only means
        // the XML parsed.
        try {
            // URL uses only iMEI and the client type, while allLat goes first in the headers.
            String url = ApiUrls.mediaByContentIdUrl(iMEI, clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(allLat,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", password, clientType, context, macAddress, headText);
            PrintLog.i(TAG, "getMsisdnInfo()==" + url);
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i(TAG, "getMsisdnInfo()==" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                MediaResult result = (MediaResult) saxObject(MediaResult.class, resultValue.get(1), new MediaResult());
                                // Success carries an empty message and the parsed bean; every
                                // failure path returns null data, so callers must check the code
                                // before reading it.
                                return new ResultUtil<MediaResult>(1, "", result);
                            } catch (Exception e) {
                                return new ResultUtil<MediaResult>(6, "xml解析异常", null);
                            }
                        }
                    }

                }
            }
            // Non-200 statuses and missing or empty bodies give code 0 with null data.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<MediaResult>(0, errorException.getText(), null);

        } catch (ControlException e) {
            // A ControlException keeps its own code and message, also with null data.
            return new ResultUtil<MediaResult>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * 查询用户手机号信息
     */
    public ResultUtil<MsisdnInfo> getMsisdnInfo2(String allLat, String iMEI, String password, int clientType, Context context, String macAddress, String headText) {
        // Same shape as getMediaInfo, but here allLat builds the URL and iMEI goes first in the
        // headers.
        try {
            String url = ApiUrls.msisdnInfoUrl(allLat, clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(iMEI,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", password, clientType, context, macAddress, headText);
            PrintLog.i(TAG, "getMsisdnInfo()==" + url);
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i(TAG, "getMsisdnInfo()==" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                MsisdnInfo result = (MsisdnInfo) saxObject(MsisdnInfo.class, resultValue.get(1), new MsisdnInfo());
                                // The parsed MsisdnInfo is returned as is, with code 1 and an
                                // empty message.
                                return new ResultUtil<MsisdnInfo>(1, "", result);
                            } catch (Exception e) {
                                return new ResultUtil<MsisdnInfo>(6, "xml解析异常", null);
                            }
                        }
                    }

                }
            }
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<MsisdnInfo>(0, errorException.getText(), null);

        } catch (ControlException e) {
            return new ResultUtil<MsisdnInfo>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * crs位置 和 content查询
     */
    public ResultUtil<CRSInfo> getCRSInfo(String msisdn, String clientKey, String crsId, String allLat,
                                          int clientType, Context context, String macAddress, String headText) {
        // A single guard clause replaces the nested ifs of the other methods, but it accepts and
        // rejects exactly the same replies.
        try {
            // 检索
            String url = ApiUrls.crsNewDisplayUrl(msisdn, crsId, clientType);
            // Unlike most methods, the second header argument is a signature computed from
            // clientKey, allLat, crsId and the literal GET, matching the executeGet call below;
            // allLat also goes seventh.
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(crsId,
                    Signature.getSignature(clientKey, allLat, crsId, "GET"),
                    String.valueOf(url.length()),
                    "text/plain", "", "", allLat, clientType, context, macAddress, headText);
            // 请求返回结果
            HttpHelper client = new HttpHelper(context);
            PrintLog.i("CaiYinSDKdisplay()", "url=" + url);
            List<String> resultValue = client.executeGet(url, headers);
            PrintLog.i("CaiYinSDKdisplay()", "resultValue=" + resultValue);// 解析xml
            // The order of the checks matters: the null test and the size tests run before get(0)
            // and get(1), so short-circuiting prevents a NullPointerException or
            // IndexOutOfBoundsException. For example, ["200"] fails at size <= 1 and gets the
            // server-side message.
            if (resultValue == null || resultValue.size() <= 0 || !resultValue.get(0).equals("200") || resultValue.size() <= 1 || resultValue.get(1).equals("")) {
                ErrorXMLException errorException = buildErrorException(resultValue);
                return new ResultUtil<CRSInfo>(0, errorException.getText(), null);
            }
            CRSInfo crsInfo;
            try {
                // The body is parsed into a new CRSInfo; any exception there gives code 6.
                crsInfo = (CRSInfo) saxObject(CRSInfo.class, resultValue.get(1), new CRSInfo());
                return new ResultUtil<CRSInfo>(1, "", crsInfo);
            } catch (Exception e) {
                return new ResultUtil<CRSInfo>(6, "xml解析异常", null);
            }
        } catch (ControlException e) {
            // A ControlException from building the signature, the headers or the request keeps its
            // own code and message.
            return new ResultUtil<CRSInfo>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * 查询默认内容
     */
    public ResultUtil<DefaultCRSInfo> getDefaultDisplay(String allLat, String iMEI, int clientType, Context context, String macAddress, String headText) {
        // The URL depends only on the client type; allLat and iMEI travel only in the headers,
        // first and seventh.
        try {
            // 检索
            String url = ApiUrls.defaultDisplayUrl(clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(allLat,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", iMEI, clientType, context, macAddress, headText);
            // 请求返回结果
            PrintLog.i("CaiYinSDKdefaultDisplay()", "url=" + url);
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);// 解析xml
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i("CaiYinSDKdefaultDisplay()", resultValue.toString());
                // Only an exact "200" status with a non-empty body reaches the parse; everything
                // else goes to buildErrorException.
                if (resultValue.get(0).equals("200")) {// 如果响应码为200，即访问成功
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {// 如果返回的默认文件不为空
                            try {
                                // The parsed DefaultCRSInfo is returned as is, with code 1.
                                DefaultCRSInfo defaultCRSInfo = (DefaultCRSInfo) saxObject(DefaultCRSInfo.class, resultValue.get(1), new DefaultCRSInfo());
                                return new ResultUtil<DefaultCRSInfo>(1, "", defaultCRSInfo);
                            } catch (Exception e) {
                                return new ResultUtil<DefaultCRSInfo>(6, "xml解析异常", null);
                            }
                        }
                    }
                }
            }
            // A null list gives the network message, and a non-empty list gives the server-side
            // one.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<DefaultCRSInfo>(0, errorException.getText(), null);
        } catch (ControlException e) {
            return new ResultUtil<DefaultCRSInfo>(e.getErrorCode(), e.getMessage(),
                    null);
        }
    }

    /**
     * 查询展示信息
     */
    public ResultUtil<DisplayResult> getDisplay(String msisdn, String clientKey, String crsId, String allLat,
                                                int clientType, Context context, String macAddress, String headText) {
        // Makes the same signed request as getCRSInfo, but to the crsDisplayUrl endpoint, and
        // parses into DisplayResult.
        try {
            // 检索
            String url = ApiUrls.crsDisplayUrl(msisdn, crsId, clientType);
            // The signature inputs match getCRSInfo: clientKey, allLat, crsId and GET.
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(crsId,
                    Signature.getSignature(clientKey, allLat, crsId, "GET"),
                    String.valueOf(url.length()),
                    "text/plain", "", "", allLat, clientType, context, macAddress, headText);
            // 请求返回结果
            HttpHelper client = new HttpHelper(context);
            PrintLog.i("CaiYinSDKdisplay()", "url=" + url);
            List<String> resultValue = client.executeGet(url, headers);
            PrintLog.i("CaiYinSDKdisplay()", "resultValue=" + resultValue);//解析xml
            // Same short-circuit order as in getCRSInfo, so the index reads are reached only when
            // both elements exist.
            if (resultValue == null || resultValue.size() <= 0 || !resultValue.get(0).equals("200") || resultValue.size() <= 1 || resultValue.get(1).equals("")) {
                ErrorXMLException errorException = buildErrorException(resultValue);
                return new ResultUtil<DisplayResult>(0, errorException.getText(), null);
            }
            DisplayResult displayResult;
            try {
                // Any exception while parsing or casting becomes code 6 with null data.
                displayResult = (DisplayResult) saxObject(DisplayResult.class, resultValue.get(1), new DisplayResult());
                return new ResultUtil<DisplayResult>(1, "", displayResult);
            } catch (Exception e) {
                return new ResultUtil<DisplayResult>(6, "xml解析异常", null);
            }
        } catch (ControlException e) {
            return new ResultUtil<DisplayResult>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * 获取最新的手机更新包
     */
    public ResultUtil<SoftwarePackage> getPhoneLatest(String allLat, int clientType, Context context, String macAddress, String headText) {
        // The URL depends only on the client type; the first header argument is empty and allLat
        // goes seventh.
        try {
            // 检索
            String url = ApiUrls.phoneLatestUrl(clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders("",
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", allLat, clientType, context, macAddress, headText);
            // 请求返回结果
            PrintLog.i("CaiYinSDK", "phoneLatest()==" + url + headers.toString());
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);// 解析xml
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i("CaiYinSDK", "phoneLatest()==" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {// 请求数据正确
                            try {
                                // The parsed SoftwarePackage is returned without any check on its
                                // contents.
                                SoftwarePackage softwarePackage = (SoftwarePackage) saxObject(SoftwarePackage.class, resultValue.get(1), new SoftwarePackage());
                                return new ResultUtil<SoftwarePackage>(1, "", softwarePackage);
                            } catch (Exception e) {
                                return new ResultUtil<SoftwarePackage>(6, "xml解析异常", null);
                            }
                        }
                    }

                }
            }
            // Any reply without an exact "200" status and a non-empty body ends here with code 0.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<SoftwarePackage>(0, errorException.getText(), null);

        } catch (ControlException e) {
            return new ResultUtil<SoftwarePackage>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * 获取最新的地区信息
     */
    public ResultUtil<RegionInfo> getRegionLatest(String msisdn, String allLat, int clientType, Context context, String macAddress, String headText) {
        // The URL depends only on the client type; msisdn goes first in the headers and allLat
        // seventh.
        try {
            // 检索
            String url = ApiUrls.latestRegionUrl(clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(msisdn,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", allLat, clientType, context, macAddress, headText);
            // 请求返回结果
            PrintLog.i("CaiYinSDK", "regionLatest()==" + url);
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);// 解析xml
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i("CaiYinSDK", "regionLatest()==" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                // The parsed RegionInfo is returned as is, with code 1 and an
                                // empty message.
                                RegionInfo regionInfo = (RegionInfo) saxObject(RegionInfo.class, resultValue.get(1), new RegionInfo());
                                return new ResultUtil<RegionInfo>(1, "", regionInfo);
                            } catch (Exception e) {
                                return new ResultUtil<RegionInfo>(6, "xml解析异常", null);
                            }
                        }
                    }

                }
            }
            // Failure text comes from buildErrorException, chosen by whether any reply list came
            // back.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<RegionInfo>(0, errorException.getText(), null);

        } catch (ControlException e) {
            return new ResultUtil<RegionInfo>(e.getErrorCode(), e.getMessage(), null);
        }

    }

    /**
     * 获取ClientKey
     */
    public ResultUtil<ClientResult> getClientKey2(String allLat, String iMEI, int clientType, Context context, String macAddress, String headText) {
        // The URL is built from allLat and the client type; the first header argument is empty and
        // iMEI goes seventh.
        try {
            // 检索
            String url = ApiUrls.clientKeyUrl(allLat, clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders("",
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", iMEI, clientType, context, macAddress, headText);
            // 请求返回结果
            PrintLog.i("CaiYinSDK", "getClientKey()=" + url + headers.toString());
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);// 解析xml
            if (resultValue != null && resultValue.size() > 0) {
                PrintLog.i("CaiYinSDK", "getClientKey()=" + resultValue.toString());
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                // The parsed ClientResult is returned as is; any parse exception
                                // gives code 6.
                                ClientResult clientResult = (ClientResult) saxObject(ClientResult.class, resultValue.get(1), new ClientResult());
                                return new ResultUtil<ClientResult>(1, "", clientResult);
                            } catch (Exception e) {
                                return new ResultUtil<ClientResult>(6, "xml解析异常", null);
                            }
                        }
                    }

                }
            }
            // Non-200 statuses and missing or empty replies give code 0 with null data.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<ClientResult>(0, errorException.getText(), null);

        } catch (ControlException e) {
            return new ResultUtil<ClientResult>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * 查询用户状态
     */
    public ResultUtil<UserStatus> getUserStatus(String msisdn, String allLat, String iMEI, int clientType, Context context, String macAddress, String headText) {
        // The only method here that logs neither the URL nor the reply.
        try {
            // The URL is built from msisdn, allLat and the client type; msisdn also goes first in
            // the headers and iMEI seventh.
            String url = ApiUrls.passwordProfileUrl(msisdn, allLat, clientType);
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders(msisdn,
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", iMEI, clientType, context, macAddress, headText);
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);
            if (resultValue != null && resultValue.size() > 0) {
                if (resultValue.get(0).equals("200")) {// 响应头正常
                    if (resultValue.size() > 1) {
                        if (!resultValue.get(1).equals("")) {
                            try {
                                // The body is parsed into a new UserStatus and returned unchecked,
                                // with code 1.
                                UserStatus userStatus = (UserStatus) saxObject(
                                        UserStatus.class, resultValue.get(1), new UserStatus());
                                return new ResultUtil<UserStatus>(1, "", userStatus);
                            } catch (Exception e) {
                                return new ResultUtil<UserStatus>(6, "xml解析异常", null);
                            }
                        }
                    }

                }
            }
            // Non-200 statuses and missing or empty replies give code 0 with null data.
            ErrorXMLException errorException = buildErrorException(resultValue);
            return new ResultUtil<UserStatus>(0, errorException.getText(), null);

        } catch (ControlException e) {
            return new ResultUtil<UserStatus>(e.getErrorCode(), e.getMessage(), null);
        }
    }

    /**
     * 根据电话查询用户Token信息
     */
    public ResultUtil<UserTokenInfo> getUserToken(String tokenId, String clientKey, int clientType, Context context, String macAddress, String headText) {
        try {
            // The URL is built from tokenId and the client type, while tokenId is left out of the
            // headers, whose first argument is empty.
            String url = ApiUrls.tokenMsisdnUrl(tokenId, clientType);
            PrintLog.i("CaiYinSDKtokenMsisdn():", url);
            // clientKey goes seventh among the positional header arguments, the slot other methods
            // use for a password or similar value.
            Map<String, String> headers = HttpHeaderBuilder.getInstance().buildHeaders("",
                    "", String.valueOf(url.length()),
                    "text/plain", "", "", clientKey, clientType, context, macAddress, headText);
            PrintLog.i("CaiYinSDKtokenMsisdn():", headers.toString());
            List<String> resultValue = new HttpHelper(context).executeGet(url, headers);
            // String.valueOf turns a null reply into the text "null", so this log line can be
            // built before the null check below.
            PrintLog.i("CaiYinSDKtokenMsisdn():", String.valueOf(resultValue));
            // Same short-circuit guard as getCRSInfo: null and size tests come before each element
            // is read.
            if (resultValue == null || resultValue.size() <= 0 || !resultValue.get(0).equals("200") || resultValue.size() <= 1 || resultValue.get(1).equals("")) {
                ErrorXMLException errorException = buildErrorException(resultValue);
                return new ResultUtil<UserTokenInfo>(0, errorException.getText(), null);
            }
            UserTokenInfo userTokenInfo;
            try {
                // The body is parsed into a new UserTokenInfo; code 1 only means the XML parsed.
                userTokenInfo = (UserTokenInfo) saxObject(UserTokenInfo.class, resultValue.get(1), new UserTokenInfo());
                return new ResultUtil<UserTokenInfo>(1, "", userTokenInfo);
            } catch (Exception e) {
                // Any parse or cast exception is reported as code 6 with null data.
                return new ResultUtil<UserTokenInfo>(6, "xml解析异常", null);
            }
        } catch (ControlException e) {
            // A ControlException keeps its own code and message, with null data.
            return new ResultUtil<UserTokenInfo>(e.getErrorCode(), e.getMessage(), null);
        }
    }
}
