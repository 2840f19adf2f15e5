/*
 * Holds an error code and message. isSuccess is true only when the code equals "000000", and a
 * null code gives false.
 */
package com.renverix.commhelper.bean.colorprint.Response;

public class BaseCyResponseNew {
	public String errorCode;
	public String errorMessage;
	
	public boolean isSuccess()
	{
		boolean bl = false;
		
		if (("000000").equals(errorCode))
		{
			bl = true;
		}
		
		return bl;
	}
}
