/*
 * Request bean for the JudgeFjcmccPhone call: setters fill its string fields, and toJson wraps the
 * object from buildRequestBody under ProtocolConstants.requestKey, with key names taken from
 * ProtocolConstants. The reqType here is a separate field from BaseReqBean2's private one.
 */
package com.zendara.sdk.telecom.bean;

import com.b.a.telecom.net.ProtocolConstants;

import org.json.JSONObject;

/**
 * 
 * @ClassName:  JudgeFjcmccPhoneReqBean 
 * @Description: 用来封装JudgeFjcmccPhone接口请求参数 
 *
 */
public final class JudgeFjcmccPhoneReqBean extends BaseReqBean2
{
  /**
   * 请求类型
   */
  private String reqType;
  
  /**
   * 密钥
   */
  private String psd;
  
  /**
   * 受理号码
   */
  private String msisdn;
  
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
   * 设置受理号码
   * @param msisdn
   */
  public final void setMsisdn(String msisdn)
  {
    this.msisdn = msisdn;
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
    // Null fields are dropped by org.json's put, which removes a key given a null value, so only
    // fields that hold a value appear in the body.
    JSONObject jsonObject = new JSONObject();
    // Any exception from put is swallowed, and the object is returned with the keys added so far.
    try
    {
      jsonObject.put(ProtocolConstants.requestTypeKey, reqType);
      jsonObject.put(ProtocolConstants.psdKey, psd);
      jsonObject.put(ProtocolConstants.msisdnKey, msisdn);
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
    // The body is rebuilt on every call, so the result reflects the setters as they stand at that
    // moment.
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
    // Unlike in toJson, null fields appear here as the text null.
    return "JudgeFjcmccPhoneReqBean [req_type=" + reqType + ", psd=" + psd + ", msisdn=" + msisdn + ", package_name=" + packageName + ", public_key=" + publicKey + ", platform_type=" + platformType + "]"; 
  }
}
