/*
 * Request parameters for a nickname operation: caller number, nickname and operation type.
 */
package com.renverix.commhelper.bean.nickname;

public class ReqNickName {
    public String fromtelphone;
    public String nickname;
    public String operateType;

}
