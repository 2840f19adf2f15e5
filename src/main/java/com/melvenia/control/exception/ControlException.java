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
   * @param message
   */
  public ControlException(String message) {
    super(message);
  }

  /**
   * 构造函数
   * 
   * @param message
   * @param throwable
   */
  public ControlException(String message, Throwable throwable) {
    super(message, throwable);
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
