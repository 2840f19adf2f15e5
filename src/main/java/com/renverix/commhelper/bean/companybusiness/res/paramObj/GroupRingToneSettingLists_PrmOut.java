/*
 * Extends BaseResponsePrmout with a DepPlayConfig list of GroupRingToneSettingListsData, null
 * until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 成员应答包
 */
public class GroupRingToneSettingLists_PrmOut extends BaseResponsePrmout{
    public ArrayList<GroupRingToneSettingListsData> DepPlayConfig;
}
