/*
 * Output parameters: an integer response code and a text description.
 */
package com.renverix.commhelper.bean.multinumber;

/**
 * 用于多号失败返回解析类
 *
 */
public class ResMultiNumResp_PrmOut
{
    public int resp_code;
    public String resp_desc;

}
