package com.renverix.commhelper.bean;

/***************
 * <p>描 述：返回包实体类
 ***************/
public class BaseResBeanAppSDK {

    /**
     * All fields default to null until they are assigned.
     */
    public String code;
    public String msg;//提示消息
    public String resp_code;//返回码
    public String resp_desc;//提示消息

}
