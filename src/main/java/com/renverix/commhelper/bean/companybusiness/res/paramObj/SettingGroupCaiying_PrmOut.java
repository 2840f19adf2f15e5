/*
 * Response with no fields of its own beyond those of BaseResponsePrmout.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

public class SettingGroupCaiying_PrmOut extends BaseResponsePrmout {
}
