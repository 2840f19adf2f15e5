/*
 * Request bean whose string fields are set through setters. toJson nests the body from
 * buildRequestBody under ProtocolConstants.requestKey, and the key names themselves live in
 * ProtocolConstants. The reqType here is its own field, apart from BaseReqBean2's private one.
 */
package com.zendara.sdk.telecom.bean;

import com.b.a.telecom.net.ProtocolConstants;

import org.json.JSONObject;

/**
 * 
 * @ClassName:  MutiNoSelectReqBean 
 * @Description: 用来封装MutiNoSelect接口请求参数 
 *
 */
public final class MutiNoSelectReqBean extends BaseReqBean2
{
  /**
   * 请求类型
   */
  private String reqType;
  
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
    // org.json's put removes the key when given null, so a field that was never set is absent from
    // the body rather than null.
    JSONObject jsonObject = new JSONObject();
    // Exceptions from put are swallowed; the object returned then holds only the keys put before
    // the failure.
    try
    {
      jsonObject.put(ProtocolConstants.requestTypeKey, reqType);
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
    // A new body is built on each call, so two calls separated by a setter give different results.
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
    // Null fields print as the text null here, unlike in toJson.
    return "MutiNoSelectReqBean [req_type=" + reqType + ", msisdn=" + msisdn + ", package_name=" + packageName  + ", public_key=" + publicKey + ", platform_type=" + platformType + "]"; 
  }
}
