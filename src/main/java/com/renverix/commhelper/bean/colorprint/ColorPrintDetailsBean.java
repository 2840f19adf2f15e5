/*
 * A plain serializable record for one colour print entry: its text, its ID and its type code.
 */
package com.renverix.commhelper.bean.colorprint;

import java.io.Serializable;

public class ColorPrintDetailsBean implements Serializable {
	
	 		public String detail;			//内容信息
		    public String cyID;		//彩印ID
		    public String cyType;	//彩印类型   00自定义、10常规、11预置、20状态   
}
