package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 彩应：删除彩应的结构体
 */
public class DeleteCaiyingContent_PrmOut {
    /**
     * 状态码
     */
    public String resp_code; 
}
