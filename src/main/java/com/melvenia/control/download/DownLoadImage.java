/*
 * Gives list adapters one AsyncLoadImageTaskForAdapter per instance and a shared default drawable.
 * setImgBackgroundDrawable goes through setImageByURL, which tags the view with its URL and starts
 * the load; the position argument is accepted but never forwarded.
 */
package com.melvenia.control.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melvenia.control.download.Interface.IGetImageComplete;

public class DownLoadImage implements IGetImageComplete
{
	protected Drawable	defaultImageDrawable	= null;
	protected Context	context					= null;
	/**
	 * Set only by the three-argument constructor.
	 */
	BaseAdapter			adapter					= null;
	protected AsyncLoadImageTaskForAdapter imageTask							= null;
	
	/**
	 * 
	 * @param context
	 * @param image
	 */
	public DownLoadImage(Context context, Drawable image)
	{
		this.context = context;
		defaultImageDrawable = image;
		imageTask = new AsyncLoadImageTaskForAdapter(context);
	}
	
	/**
	 * 
	 * @param context
	 * @param adapter
	 * @param defaultImage
	 */
	public DownLoadImage(Context context, BaseAdapter adapter, Drawable defaultImage)
	{
		this.context = context;
		this.adapter = adapter;
		this.defaultImageDrawable = defaultImage;
		imageTask = new AsyncLoadImageTaskForAdapter(context);
	}
	
	/**
	 * Empty, so completion callbacks have no effect unless a subclass overrides this.
	 */
	@Override
	public void onGetImageComplete(int position, Bitmap bitmap)
	{
	}
	
	/**
	 * 根据URL,设置图片
	 * 
	 * @param imageView
	 * @param url
	 * @param position
	 */
	protected void setImageByURL(ImageView imageView, String url, int position)
	{
		// The tag records the URL this view was last asked to show, replacing any earlier one,
		// before the load starts.
		imageView.setTag(url);
		imageTask.execute(url, imageView, defaultImageDrawable);
	}
	
	
	public void setImgBackgroundDrawable(ImageView view, final String url, final int position)
	{
		setImageByURL(view, url, position);
	}
}
