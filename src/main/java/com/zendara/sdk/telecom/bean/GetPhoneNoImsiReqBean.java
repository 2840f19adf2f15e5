/*
 * Request bean that collects six strings through setters. On toJson it nests the object built by
 * buildRequestBody under ProtocolConstants.requestKey, and the JSON key names are defined in
 * ProtocolConstants. Its own reqType field hides the one in BaseReqBean2, and only this one is
 * serialized.
 */
package com.zendara.sdk.telecom.bean;

import com.b.a.telecom.net.ProtocolConstants;

import org.json.JSONObject;

/**
 * 
 * @ClassName:  GetPhoneNoImsiReqBean 
 * @Description: 用来封装GetPhoneNoImsi接口请求参数 
 *
 */
public final class GetPhoneNoImsiReqBean extends BaseReqBean2
{
  /**
   * 请求类型
   */
  private String reqType;
  
  /**
   * 包名
   */
  private String packageName;
  
  /**
   * 公钥
   */
  private String publicKey;
  
  /**
   * 用户imsi
   */
  private String imsi;
  
  /**
   * 用户手机号码
   */
  private String msisdn;
  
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
   * 设置用户IMSI
   * @param imsi
   */
  public final void setImsi(String imsi)
  {
    this.imsi = imsi;
  }
  
  /**
   * 设置用户手机号码
   * @param msisdn
   */
  public final void setMsisdn(String msisdn)
  {
    this.msisdn = msisdn;
  }
  
  /**
   * 构造请求的JSONObject
   */
  private JSONObject buildRequestBody()
  {
    // An unset field is null, and org.json's put with a null value removes the key, so such fields
    // are left out of the body rather than sent as null.
    JSONObject jsonObject = new JSONObject();
    // An exception from any put is swallowed, so the caller gets whatever was added before it and
    // sees no error.
    try
    {
      jsonObject.put(ProtocolConstants.requestTypeKey, reqType);
      jsonObject.put(ProtocolConstants.packageNameKey, packageName);
      jsonObject.put(ProtocolConstants.publicKeyKey, publicKey);
      jsonObject.put(ProtocolConstants.imsiKey, imsi);
      jsonObject.put(ProtocolConstants.msisdnKey, msisdn);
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
    // A fresh body is built on each call, giving {requestKey: {...}}; setter calls made after one
    // toJson show up in the next.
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
    return "GetPhoneNoIMSIReqBean [req_type=" + reqType + ", package_name=" + packageName + ", publicKey=" + publicKey  + ", imsi=" + imsi + ", msisdn=" + msisdn + ", platform_type=" + platformType + "]"; 
  }
}
