/*
 * Same code and message pair as ResultEntity, but generic and not parcelable, plus an attached
 * payload of type T that the constructor accepts without checks, including null.
 */
package com.melvenia.control.util.client;

/**
 * 返回结果对象 可以携带对象
 * 
 * 
 */
public class ResultUtil<T> {
    // 失败的状态码
    private int resCode = ResultCode.ERROR;
    // 失败信息
    private String resMsg = "";
    // 携带的对象，可能为空对象
    private T attachObj;

    /**
     * 构造器
     * 
     * @param resCode
     *            状态码
     * @param resMsg
     *            描述信息
     * @param attachObj
     *            携带对象
     */
    public ResultUtil(int resCode, String resMsg, T attachObj) {
        super();
        this.resCode = resCode;
        this.resMsg = resMsg;
        this.attachObj = attachObj;
    }

    /**
     * 判断是否成功
     * 
     * @return true为成功 其余失败
     */
    public boolean isSuccessed() {
        if (resCode == ResultCode.SUCCEED) {
            return true;
        }
        return false;
    }

    public String getResMsg() {
        return resMsg;
    }

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    /**
     * This may be null, because the constructor stores whatever it is given.
     */
    public T getAttachObj() {
        return attachObj;
    }

}
