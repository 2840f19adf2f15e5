package com.melvenia.control.exception;

/**
 * 异常基类
 */
public class ControlException extends Exception {
  //标识符
  private static final long serialVersionUID = 1L;
  /**
   * 错误码
   */
  private int errorCode;

  /**
   * 构造函数
   */
  public ControlException() {
  }

  /**
   * 构造函数
   * @param s
   */
  public ControlException(String s) {
    super(s);
  }

  /**
   * 构造函数
   * 
   * @param s
   * @param throwable
   */
  public ControlException(String s, Throwable throwable) {
    super(s, throwable);
  }

  /**
   * 构造函数
   * 
   * @param throwable
   */
  public ControlException(Throwable throwable) {
    super(throwable);
  }

  /**
   * 获取错误码
   * 
   * @return 错误码
   */
  public int getErrorCode() {
    return errorCode;
  }

  /**
   * 设置错误码
   * 
   * @param mErrorCode 错误码
   */
  public void setErrorCode(int mErrorCode) {
    this.errorCode = mErrorCode;
  }
}
