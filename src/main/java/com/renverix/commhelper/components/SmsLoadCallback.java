package com.renverix.commhelper.components;

/**
 * 精彩短信初始化回调接口。<br>
 */
public interface SmsLoadCallback
{
	/**
	 * 精彩短信初始化完成,并返回执行结果
	 * @param resultCode 精彩短信初始化的结果，0表示成功
	 */
	public void onInitFinished(int resultCode);
}
