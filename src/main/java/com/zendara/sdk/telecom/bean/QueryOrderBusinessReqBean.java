/*
 * Request bean whose number field is phone, sent under ProtocolConstants.phoneKey. Setters fill
 * the strings, and toJson nests buildRequestBody's object under ProtocolConstants.requestKey, with
 * key names coming from ProtocolConstants. The reqType here is its own field, apart from
 * BaseReqBean2's private one.
 */
package com.zendara.sdk.telecom.bean;

import com.b.a.telecom.net.ProtocolConstants;

import org.json.JSONObject;

/**
 * 
 * @ClassName:  QueryOrderBusinessReqBean 
 * @Description: 用来封装QueryOrderBusiness接口请求参数 
 *
 */
public final class QueryOrderBusinessReqBean extends BaseReqBean2
{
  /**
   * 请求类型
   */
  private String reqType;
  
  /**
   * 受理号码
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
   * 设置受理号码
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
    // Setting a field to null or leaving it unset removes its key, since org.json's put with a
    // null value deletes the mapping.
    JSONObject jsonObject = new JSONObject();
    // Exceptions are swallowed, so the object returned may hold only the keys put before a
    // failure.
    try
    {
      jsonObject.put(ProtocolConstants.requestTypeKey, reqType);
      jsonObject.put(ProtocolConstants.phoneKey, phone);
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
    // A new body is built on every call, and {requestKey: body} is the result.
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
    // Labels here use the field names in camelCase, apart from platform_type.
    return "QueryOrderBusinessReqBean [reqType=" + reqType + ", phone=" + phone + ", packageName=" + packageName + ", publicKey=" + publicKey + ", platform_type=" + platformType + "]"; 
  }
}
