package com.renverix.commhelper.placardbussiness.protocol.response.result;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 集团公告推送的响应结果
 */
public final class PushResult extends BaseResponsePrmout {
}
