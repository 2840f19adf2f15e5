/*
 * Response adding status, status_msg and seqno strings to the fields inherited from
 * BaseResponsePrmout.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

public class OpenGroupMemberBusinessRes_PrmOut extends BaseResponsePrmout {
    public String status; // 返回码
    public String status_msg;// 返回码描述
    public String seqno;
}
