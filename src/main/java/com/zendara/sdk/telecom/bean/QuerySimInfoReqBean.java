/*
 * Request bean for QuerySimInfo: setters fill its strings, and toJson nests buildRequestBody's
 * object under ProtocolConstants.requestKey, with key names from ProtocolConstants. The reqType
 * here is a field of its own, apart from BaseReqBean2's private one.
 */
package com.zendara.sdk.telecom.bean;

import com.b.a.telecom.net.ProtocolConstants;

import org.json.JSONObject;

/**
 * 
 * @ClassName:  QuerySimInfoReqBean 
 * @Description: 用来封装QuerySimInfo接口请求参数 
 *
 */
public final class QuerySimInfoReqBean extends BaseReqBean2
{
  /**
   * 请求类型 
   */
  private String reqType;
  
  /**
   * 用户手机号码
   */
  private String phone;

  /**
   * 包名
   */
  private String packageName;
  
  /**
   * 公钥
   */
  private String publicKey;
  
  /**
   * 平台类型
   */
  private String platformType;
  
  /**
   * 设置请求类型
   * @param reqType
   */
  public final void setReqType(String reqType)
  {
    this.reqType = reqType;
  }
  
  /**
   * 设置用户手机号
   * @param phone
   */
  public final void setPhone(String phone)
  {
    this.phone = phone;
  }
  
  /**
   * 设置包名
   * @param packageName
   */
  public final void setPackageName(String packageName)
  {
    this.packageName = packageName;
  }
  
  /**
   * 设置公钥
   * @param publicKey
   */
  public final void setPublicKey(String publicKey)
  {
    this.publicKey = publicKey;
  }
  
  /**
   * 设置平台类型
   * @param platformType
   */
  public final void setPlatformType(String platformType)
  {
    this.platformType = platformType;
  }
  
  /**
   * 构造请求的JSONObject
   */
  private JSONObject buildRequestBody()
  {
    // org.json's put removes a key whose value is null, so fields that were never set do not
    // appear in the body.
    JSONObject jsonObject = new JSONObject();
    // Exceptions are swallowed, and the object returned keeps the keys put before any failure.
    try
    {
      jsonObject.put(ProtocolConstants.requestTypeKey, reqType);
      // The phone value goes under msisdnKey, not phoneKey as in QueryOrderBusinessReqBean, so it
      // arrives under the same JSON name that msisdn uses in the other beans.
      jsonObject.put(ProtocolConstants.msisdnKey, phone);
      jsonObject.put(ProtocolConstants.packageNameKey, packageName);
      jsonObject.put(ProtocolConstants.publicKeyKey, publicKey);
      jsonObject.put(ProtocolConstants.platformTypeKey, platformType);
    }
    catch (Exception e)
    {
      // ignore
    }
    return jsonObject;
  }

  public final JSONObject toJson()
  {
    // The body is rebuilt on each call, so setters called later change the next result.
    JSONObject jsonObject = new JSONObject();
    try
    {
      jsonObject.put(ProtocolConstants.requestKey, buildRequestBody());
    }
    catch (Exception e)
    {
      // ignore
    }
    return jsonObject;
  }
  
  @Override
  public final String toString()
  {
    return "QuerySimInfoReqBean [req_type=" + reqType + ", phone=" + phone + ", package_name=" + packageName + ", public_key=" + publicKey + ", platform_type=" + platformType + "]"; 
  }
}
