/*
 * Maps a phone label index to its display text, resolved from string resources once when the class
 * is first loaded. Index 0 is the USIM label, indexes 1 to 6 are family, mobile, unit, unit fax,
 * house fax and pager, and every index from 7 to the end gives the "other" text. Because the
 * strings are fixed at class load, a later change of language is not reflected, and an index past
 * the end throws ArrayIndexOutOfBoundsException.
 */
package com.renverix.commhelper.constant;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

/**
 * 联系人组别中-标签类型
 * 
 */
public final class ContactLabels {

	public static String labels[] = { CommonUtil.getTextResIdToStr(R.string.strUSIM) ,
		CommonUtil.getTextResIdToStr(R.string.strFamily), /* 家庭 */
		CommonUtil.getTextResIdToStr(R.string.strMobilePhone), /* 移动电话 */
		CommonUtil.getTextResIdToStr(R.string.strUnit), /* 单位 */
		CommonUtil.getTextResIdToStr(R.string.strUnitFax), /* 单位传真 */
		CommonUtil.getTextResIdToStr(R.string.strHouseFax), /* 住宅传真 */
		CommonUtil.getTextResIdToStr(R.string.strPager), /* 寻呼 */
		CommonUtil.getTextResIdToStr(R.string.strOther), /* 其他 */
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther),
		CommonUtil.getTextResIdToStr(R.string.strOther), };

}
