package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.Result;

/**
 * 封装的接口操作结果回调接口
 */
public interface ResultListener<T extends Result> {
	
	/**
	 * 封装的接口操作结果回调
	 */
	public void onResult(T result);
	
}
