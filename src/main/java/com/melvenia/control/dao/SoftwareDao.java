/*
 * Fetches the description of the latest phone software package from the server and returns it
 * wrapped in a ResultUtil. getPhoneLatest builds the URL through ApiUrls and the headers through
 * HttpHeaderBuilder, then runs a GET on a new HttpHelper. It parses a 200 reply body with
 * saxObject, and createErrorResult supplies the text for failed replies. The shared instance comes
 * from the double-checked getInstance.
 */
package com.melvenia.control.dao;

import android.content.Context;

import com.melvenia.control.bean.ErrorXMLException;
import com.melvenia.control.bean.SoftwarePackage;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.http.ApiUrls;
import com.melvenia.control.http.HttpHeaderBuilder;
import com.melvenia.control.http.HttpHelper;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.ResultUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.HashMap;
import java.util.List;

public class SoftwareDao
{

    final static String TAG = "CaiYinSDK";

    /**
     * Declared volatile so that the double-checked getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile SoftwareDao instance = null;

    public static SoftwareDao getInstance()
    {
        // The outer check avoids locking after creation, and the inner check prevents a second
        // instance when two threads race past the first check.
        if (null == instance)
        {
            synchronized (SoftwareDao.class)
            {
                if (null == instance)
                {
                    instance = new SoftwareDao();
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

        XStream xStream;
        xStream = new XStream(new DomDriver());
        XStream.setupDefaultSecurity(xStream);
        // The allowed types are the target class and everything under its package, e.g.
        // com.melvenia.control.bean.** for SoftwarePackage.
        String beanPackage = c.getName().substring(0, c.getName().lastIndexOf('.') + 1);
        xStream.allowTypes(new Class[] { c });
        xStream.allowTypesByWildcard(new String[] { beanPackage + "**" });

        xStream.processAnnotations(c);
        // XStream fills the given obj as its root and returns it.
        obj = xStream.fromXML(xmlStr, obj);
        return obj;
    }

    /**
     * 根据返回结果构造错误信息
     * 
     * @param resultValue
     *            用以判断传输正常与否
     */
    public ErrorXMLException createErrorResult(final List<String> resultValue)
    {
        ErrorXMLException result = new ErrorXMLException();

        // A non-empty list means a reply arrived but was unusable, so the service message is used.
        // A null or empty list means no reply, so the network message is used.
        if (null != resultValue && resultValue.size() > 0)
        {

            result.setText("关键时刻掉链子了,程序猿正在努力修补中!");
        }
        else
        {
            result.setText("咦，网络好像不给力，请稍后重试~");
        }
        return result;
    }

	/**
	 * 获取手机最新版本
	 * 
	 * @return SoftwarePackage
	 */
	public ResultUtil<SoftwarePackage> getPhoneLatest(String userid,int type ,
			Context mContext, String token, String openHeader_0)
	{
		
		ResultUtil<SoftwarePackage> recordUtil = null;
		try 
		{
			// type selects the URL and is passed again to buildHeaders in the position where
			// ContentDao's calls pass status.
			String phoneLatestUrl = ApiUrls.phoneLatestUrl(type);
			// No user signature is made here: the first two arguments are empty and the URL length
			// goes third. userid takes the position ContentDao fills with its sign key, and token
			// comes before openHeader_0.
			HashMap<String, String> mHashMap = HttpHeaderBuilder.getInstance()
					.buildHeaders("", "", phoneLatestUrl.length() + "",
							"text/plain", "", "", userid, type, mContext,
							token, openHeader_0);
			PrintLog.i(TAG, "phoneLatest()=="+phoneLatestUrl + mHashMap.toString());
			HttpHelper httpHelper = new HttpHelper(mContext);
			List<String> resultValue = httpHelper.executeGet(phoneLatestUrl,
					mHashMap);

			if (null != resultValue && resultValue.size() > 0)
			{
				PrintLog.i(TAG, "phoneLatest()=="+resultValue.toString());
				// Element 0 must be "200" and element 1 must be a non-empty XML body.
				if (resultValue.get(0).equals("200") && resultValue.size() > 1
						&& !resultValue.get(1).equals(""))
				{
					try
					{
						SoftwarePackage result = (SoftwarePackage) this
								.saxObject(SoftwarePackage.class,
										resultValue.get(1),
										new SoftwarePackage());

						// Any parsed body is success code 1 with empty text; its fields are not
						// checked here.
						recordUtil = new ResultUtil<SoftwarePackage>(1,
								"", result);

					}
					catch (Exception e)
					{
						// A parse failure gives code 6 and a null payload.
						recordUtil = new ResultUtil<SoftwarePackage>(6,
								"xml解析异常", null);

					}
				}
				else
				{
					ErrorXMLException newSource = this
							.createErrorResult(resultValue);
					// A reply without a usable body gives code 0 with the service message.
					recordUtil = new ResultUtil<SoftwarePackage>(0,
							newSource.getText(), null);
				}
			}
			else
			{
				ErrorXMLException newSource = this
						.createErrorResult(resultValue);
				// No reply gives code 0 with the network message.
				recordUtil = new ResultUtil<SoftwarePackage>(0,
						newSource.getText(), null);
			}

		}
		catch (ControlException e)
		{
			// A ControlException keeps its code and message, with no payload.
			recordUtil = new ResultUtil<SoftwarePackage>(e.getErrorCode(), e.getMessage(),
					null);
		}

		return recordUtil;
	}
}
