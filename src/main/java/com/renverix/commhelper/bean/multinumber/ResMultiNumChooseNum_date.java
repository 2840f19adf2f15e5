/*
 * Response data holding the list of selectable minor numbers.
 */
package com.renverix.commhelper.bean.multinumber;

import java.util.ArrayList;

public class ResMultiNumChooseNum_date
{

    /**
     * 靓号数据
     */
    public ArrayList<ResMultiNumChooseNum_date_subMsisdn> sub_msisdn;
}
