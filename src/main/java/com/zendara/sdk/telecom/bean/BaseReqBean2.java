/*
 * Abstract base of the request beans, holding a constant reqType of "req".
 */
package com.zendara.sdk.telecom.bean;

public abstract class BaseReqBean2
{
  /**
   * 请求标识
   */
  private final String reqType = "req";
}
