/*
 * Obtains a single sign-on token and builds the URLs around it. getSSOToken signs a request URL
 * from getSSOTokenUrl, fetches it through HttpHelper, parses the XML body into an SSOToken with
 * saxObject, and stamps the token with its lifetime and fetch time. getSSOLoginUrl then enciphers
 * the token together with the user's number and embeds the result in a login URL. isSSOTokenUrl
 * recognises the token request URL by its prefix. The static URL builders share the class's
 * account and base-address constants.
 */
package com.melvenia.control.biz;

import android.content.Context;
import android.text.TextUtils;

import com.melvenia.control.bean.SSOToken;
import com.melvenia.control.http.HttpHelper;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.UTCCode;
import com.melvenia.control.util.encry.Signature;
import com.melvenia.control.util.encry.Snippet;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.net.URLEncoder;
import java.util.List;

public class PbsBiz
{

    final static String TAG = "PbsBiz";
    /**
     * Used only by getSSOToken and built from the constructor's Context.
     */
    HttpHelper httpClient;

    public PbsBiz(Context context)
    {
        this.httpClient = new HttpHelper(context);
    }

    /**
     * 获取SSOToken
     * 
     * @return
     */
    public com.melvenia.control.bean.SSOToken getSSOToken(int expireTime_s)
    {
        String tokenUrl = PbsBiz.getSSOTokenUrl(expireTime_s);
        SSOToken ssoToken;
        try
        {
            // Taken before the request, so createTime reflects when the fetch started, not when
            // the reply arrived.
            long createTime = System.currentTimeMillis();
            List<String> resultValue = this.httpClient.executeGet(tokenUrl, null);
            // Starts as an empty SSOToken, so a non-200 status, an empty body or a parse failure
            // still returns an object with its timing fields set.
            ssoToken = new SSOToken();
            if (null != resultValue && resultValue.size() > 0)
            {
                // 只记录状态码，响应内容含token
                PrintLog.i(TAG, "resultValue==" + resultValue.get(0));

                // Element 0 is compared as the HTTP status, and element 1 is used as the XML body.
                if (resultValue.get(0).equals("200") && resultValue.size() > 1
                        && !resultValue.get(1).equals(""))
                {
                    try
                    {
                        ssoToken = (SSOToken) this.saxObject(SSOToken.class,
                                resultValue.get(1), new SSOToken());

                    }
                    catch (Exception e)
                    {
                        // On a parse failure the empty SSOToken created earlier is kept, and the
                        // failure is only logged.
                        PrintLog.i(TAG, "getSSOToken()XML解析异常");
                    }

                }
            }
            // Records one second less than requested; for example, 300 becomes 299.
            ssoToken.effectiveTime = expireTime_s - 1;
            ssoToken.createTime = createTime;

        }
        catch (Exception e)
        {
            // Any other failure, such as the request throwing, yields a fresh SSOToken, and
            // neither effectiveTime nor createTime is assigned on it here.
            e.printStackTrace();
            ssoToken = new SSOToken();
        }
        return ssoToken;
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

        XStream xStream;
        xStream = new XStream(new DomDriver());
        // Security defaults are set first. Only the target class and types under its package may
        // then be built from the XML, e.g. com.melvenia.control.bean.** for SSOToken.
        XStream.setupDefaultSecurity(xStream);
        String beanPackage = c.getName().substring(0, c.getName().lastIndexOf('.') + 1);
        xStream.allowTypes(new Class[] { c });
        xStream.allowTypesByWildcard(new String[] { beanPackage + "**" });
        xStream.processAnnotations(c);
        // fromXML fills the supplied obj as its root instead of creating a new object, and the
        // filled object is what gets returned.
        obj = xStream.fromXML(xmlStr, obj);

        return obj;

    }

    public final static String SSO_BASE_URL = "http://sso.example/auth";
    public final static String SSO_ACCOUNT = "caiyin";
    public final static String SSO_PASSWORD = "<SSO_PASSWORD>";

    /**
     * 第三方认证SSOToken获取接口
     * 
     * @param expireTime_s
     * @return
     */
    public static final String getSSOTokenUrl(int expireTime_s)
    {
        // The same timestamp is hashed together with the account and password, and is also sent as
        // its own query parameter.
        String timestamp = UTCCode.getCurrentUTC();
        String ssoToken = SSO_ACCOUNT + SSO_PASSWORD + timestamp;
        ssoToken = Snippet.md5Encode(ssoToken);
        StringBuilder buff = new StringBuilder();
        buff.append(SSO_BASE_URL)
                .append("/accessAuthLogin?")
                .append("accountID=").append(SSO_ACCOUNT)
                .append("&authString=").append(ssoToken)
                .append("&timestamp=").append(timestamp)
                .append("&effectiveTime=5");
        return buff.toString();
    }

    /**
     * 第三方SSOToken获取接口url判断
     * 
     * @param url
     * @return
     */
    public static final boolean isSSOTokenUrl(String url)
    {
        // Null or empty input returns false before startsWith is reached.
        return !TextUtils.isEmpty(url) && url.startsWith(SSO_BASE_URL + "/accessAuthLogin");
    }

    /**
     * 构造用于彩铃客户端登录的地址
     * 
     * @param msisdn
     *            用户号码
     * @param serviceUrl
     *            跳转的地址
     * @param ssoToken
     *            认证SSOToken
     * @return
     */
    public static final String getSSOLoginUrl(String msisdn, String serviceUrl, String ssoToken)
    {
        // An empty result, from a missing token or a failed cipher, leaves the message parameter
        // empty rather than omitting it.
        String encrySSO = encryptLoginMessage(msisdn, ssoToken);
        StringBuilder buff = new StringBuilder();
        buff.append(SSO_BASE_URL)
                .append("/login?")
                .append("message=").append(TextUtils.isEmpty(encrySSO) ? "" : encrySSO)
                .append("&service=").append(URLEncoder.encode(serviceUrl))
                .append("&loginType=thirdParty");
        return buff.toString();
    }

    /**
     * 登录加密
     * 
     * @param msisdn
     * @param ssoToken
     * @return
     */
    private static String encryptLoginMessage(String msisdn, String ssoToken)
    {
        // Stays empty when ssoToken is empty or when cipherSSO throws, because the exception is
        // only printed.
        String message = "";
        if (!TextUtils.isEmpty(ssoToken))
        {
            try
            {
                // The token is placed before the number in the text that gets enciphered.
                message = Signature.cipherSSO("<SSO_CIPHER_KEY>", ssoToken + msisdn);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return message;
    }

}
