/*
 * Wraps a list of colour print categories together with the inherited error fields. dismiss clears
 * the list before dropping it, then nulls both error fields.
 */
package com.renverix.commhelper.bean.colorprint;

import java.util.ArrayList;

public class ColorPrintTypeListBean extends BaseColorPrintBean{
	public ArrayList<ColorPrintTypeBean> 		catgoryInfos;		//彩印类型信息
	
	public void dismiss()
	{
		if(catgoryInfos != null)
		{
			catgoryInfos.clear();
			catgoryInfos = null;
		}
		
	
		errorCode = null;
		errorMessage = null;
	}
}
