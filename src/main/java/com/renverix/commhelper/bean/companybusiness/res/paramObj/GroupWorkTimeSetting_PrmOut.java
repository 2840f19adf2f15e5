/*
 * Response with no fields of its own beyond those inherited from BaseResponsePrmout.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

public class GroupWorkTimeSetting_PrmOut extends BaseResponsePrmout {
}
