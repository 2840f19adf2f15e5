/*
 * Extends BaseResponsePrmout with a contents list of Groupcaiyinglist entries, null until
 * assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 彩应：彩应列表查询
 */
public class GroupCaiyingList_PrmOut  extends BaseResponsePrmout{
    public ArrayList<Groupcaiyinglist> contents;
}
