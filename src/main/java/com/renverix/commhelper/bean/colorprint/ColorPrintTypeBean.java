package com.renverix.commhelper.bean.colorprint;

import java.io.Serializable;

/**
 * One category; each one can carry its own detail list in cpDetailsListBean.
 */
public class ColorPrintTypeBean implements Serializable {
	
		//附加字段，列表显示位置，默认为0
		public int lvShowPosition = 0;
		

	    public String categoryID;    //彩印分类ID 0 常规彩印 1 预置彩印   2 自定义彩印 3 良好习惯
	    public String categoryName;		//彩印类型名称
	    public String phontoUrl; 		//分类图标
	    
	    public ColorPrintDetailsListBean cpDetailsListBean;
	    
}
