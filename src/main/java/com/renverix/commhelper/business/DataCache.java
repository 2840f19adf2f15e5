/*
 * In-memory, process-wide cache that keeps server lookups while the app runs: profile lists keyed
 * by id, categories and colour-print types. The single instance is reached through getInstance,
 * and clear drops that instance so the next getInstance builds an empty one.
 */
package com.renverix.commhelper.business;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.Category;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * TODO 应用缓存
 * 有些数据在应用处于打开状态时，再次查询时，不需要在进行服务器查询
 *
 */
public final class DataCache
{
	private static DataCache instance;
	
	private HashMap<String, ArrayList<CRSProfile>> cache;
	
	private ArrayList<Category> categories;
	
	private ArrayList<ColorPrintTypeBean> colorPrintTypes;
	
	public static synchronized DataCache getInstance()
	{
		if(instance==null)
		{
			instance = new DataCache();
		}
		
		return instance;
	}
	
	public ArrayList<CRSProfile> getCrsList(String id)
	{
		// Returns the stored list itself. It returns null when nothing was cached for the id,
		// which includes ids whose list was empty when offered.
		if(cache!=null && cache.containsKey(id))
		{
			return cache.get(id);
		}
		return null;
	}

	public void putCrsList(String id, ArrayList<CRSProfile> list)
	{
		if (cache == null)
		{
			cache = new HashMap<String, ArrayList<CRSProfile>>();
		}
		// Empty or null lists are not stored, so a later getCrsList for that id still returns
		// null.
		if(!ListUtils.isEmpty(list)){
			cache.put(id, list);
		}
	}
	public ArrayList<Category> getCategories()
	{
		return categories;
	}

	public void setCategories(ArrayList<Category> categories)
	{
		this.categories = categories;
	}
	
	public ArrayList<ColorPrintTypeBean> getColorPrintTypes()
	{
		return colorPrintTypes;
	}

	public void setColorPrintTypes(ArrayList<ColorPrintTypeBean> colorPrintTypes)
	{
		// An empty or null list keeps the previously stored types.
		if(!ListUtils.isEmpty(colorPrintTypes)){
			this.colorPrintTypes = colorPrintTypes;
		}
	}
	
	public void clear()
	{
		if(colorPrintTypes!=null)
		{
			// Empties the very list object handed to setColorPrintTypes, so any other holder of
			// that list sees it empty.
			colorPrintTypes.clear();
		}
		colorPrintTypes = null;
		// The next getInstance then returns a new object with no cached data. References to the
		// old object still see its categories and profile map.
		instance = null;
	}
}
