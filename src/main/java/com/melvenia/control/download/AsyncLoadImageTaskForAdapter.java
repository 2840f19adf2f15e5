/*
 * Adapter variant: builds its pool with only this instance and forwards each load to the pool,
 * giving it a target ImageView, a default drawable and an optional size. lock, unlock,
 * setLoadLimit and addLockImage pass straight through to the same pool.
 */
package com.melvenia.control.download;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 适配器异步调用类
 *
 */
public class AsyncLoadImageTaskForAdapter extends AsyncLoadImageTask
{
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public AsyncLoadImageTaskForAdapter(Context context)
	{
		super();
		// Replaces the null task left by the no-argument super constructor.
		task = new AsyncImageLoadPool(this);
	}
	
	/**
     * 提供给客户端的执行函数
     * 
     * @param url
     *            加载图片的url地址
     */
	public void execute(String url, ImageView imageView, Drawable defaultDrawable)
	{
		// -1 for width and height stands for "no size given"; the pool decides what that means.
		execute(url, imageView, defaultDrawable, -1, -1);
	}
	
	
	/**
     * 提供给客户端的执行函数
     * 
     * @param url
     *            加载图片的url地址
     */
	public void execute(String url, ImageView imageView, Drawable defaultDrawable, int width, int height)
	{
		task.execute(url, imageView, defaultDrawable, width, height);
	}
	
	/**
	 * 解锁
	 */
	public void unlock()
	{
		task.unlock();
	}
	/**
	 * 锁定图片开始加载
	 */
	public void lock()
	{
	    task.lock();
	}
	
	public void setLoadLimit(int limitCount,int limitSize){
	    task.setLoadLimit(limitCount, limitSize);
	}
	public void addLockImage(String url){
	    task.addLockImage(url);
	}
}
