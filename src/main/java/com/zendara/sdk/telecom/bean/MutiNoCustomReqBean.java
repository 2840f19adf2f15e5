/*
 * Request bean holding eight strings, among them two numbers and two type codes. Setters fill them
 * in any order, and toJson wraps the body from buildRequestBody under
 * ProtocolConstants.requestKey. Key names come from ProtocolConstants, and the reqType here is
 * distinct from BaseReqBean2's private field.
 */
package com.zendara.sdk.telecom.bean;

import com.b.a.telecom.net.ProtocolConstants;

import org.json.JSONObject;

/**
 * 
 * @ClassName:  MutiNoCustomReqBean 
 * @Description: 用来封装MutiNoCustom接口请求参数 
 *
 */
public final class MutiNoCustomReqBean extends BaseReqBean2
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
   * 接入号码
   */
  private String subMsisdn;
  
  /**
   * 包名
   */
  private String packageName;
  
  /**
   * 公钥
   */
  private String publicKey;
  
  /**
   * 操作类型
   */
  private String oprType;
  
  /**
   * 生效类型
   */
  private String inureType;
  
  /**
   * 平台类型
   */
  private String platformType;
  
  /**
   * 设置操作类型
   * @param oprType
   */
  public final void setOprType(String oprType)
  {
    this.oprType = oprType;
  }
  
  /**
   * 设置生效类型
   * @param inureType
   */
  public final void setInureType(String inureType)
  {
    this.inureType = inureType;
  }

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
   * 设置接入号码
   * @param subMsisdn
   */
  public final void setSubMsisdn(String subMsisdn)
  {
    this.subMsisdn = subMsisdn;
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
    // Each field goes under its own ProtocolConstants key; a null value makes org.json's put
    // remove that key, so fields never set are missing from the body.
    JSONObject jsonObject = new JSONObject();
    // Exceptions from put are caught and ignored, so a failure midway returns the keys written
    // before it.
    try
    {
      jsonObject.put(ProtocolConstants.requestTypeKey, reqType);
      jsonObject.put(ProtocolConstants.msisdnKey, msisdn);
      jsonObject.put(ProtocolConstants.subMsisdnKey, subMsisdn);
      jsonObject.put(ProtocolConstants.oprTypeKey, oprType);
      jsonObject.put(ProtocolConstants.inureTypeKey, inureType);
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
    // The result has the shape {requestKey: body}; because the body is rebuilt here, later setter
    // calls change the next result.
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
    // Fields print in a different order from the JSON body, with oprType and inureType last, and
    // null values show as the text null.
    return "MutiNoCustomReqBean [req_type=" + reqType + ", msisdn=" + msisdn + ", sub_msisdn=" + subMsisdn + ", package_name=" + packageName  + ", public_key=" + publicKey + ", platform_type=" + platformType + ", opr_type=" + oprType + ", inure_type=" + inureType + "]"; 
  }
}
