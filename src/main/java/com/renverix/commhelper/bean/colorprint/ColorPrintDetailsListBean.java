/*
 * Wraps a list of colour print detail entries together with the inherited error fields. dismiss
 * clears the list before dropping it, so any other holder of the same list also sees it empty.
 */
package com.renverix.commhelper.bean.colorprint;

import java.util.ArrayList;

public class ColorPrintDetailsListBean extends BaseColorPrintBean{
	public ArrayList<ColorPrintDetailsBean> 		categoryContentInfos;		//彩印类型信息
	
	public void dismiss()
	{
		if(categoryContentInfos != null)
		{
			categoryContentInfos.clear();
			categoryContentInfos = null;
		}
		
		errorCode = null;
		errorMessage = null;
	}
}
