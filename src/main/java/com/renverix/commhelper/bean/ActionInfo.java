/*
 * Holds a list of page URLs and a list of drawables, each starting empty so the getters return a
 * non-null list until a setter replaces it.
 */
package com.renverix.commhelper.bean;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告实体类
 */
public class ActionInfo {
	private List<String> page_urls = new ArrayList<String>();// 广告跳转网页

	private List<Drawable> imgs = new ArrayList<Drawable>();// 图片列表

	public List<String> getPage_urls() {
		return page_urls;
	}

	public void setPage_urls(List<String> page_urls) {
		this.page_urls = page_urls;
	}

	public List<Drawable> getImgs() {
		return imgs;
	}

	public void setImgs(List<Drawable> imgs) {
		this.imgs = imgs;
	}

}
