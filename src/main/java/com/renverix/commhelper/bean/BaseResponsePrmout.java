package com.renverix.commhelper.bean;

/**
 * <p>描 述：返回包实体类
 **/
public class BaseResponsePrmout {

    /**
     * Both fields start as empty strings rather than null.
     */
    public String resp_code = "";// 返回码
    public String resp_desc = "";// 返回描述

}
