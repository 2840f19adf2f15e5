/*
 * A plain holder for a scroll grid's screen metrics and paging position; every field starts at
 * zero or false.
 */
package com.renverix.commhelper.view.widget.scrollgrid.util;

/**
 * 分页状态：屏幕尺寸、当前页、页数、是否锁定滚动
 */
public class PageState {
	public float density;
	public int screenWidth;
	public int screenHeight;
	public int currentPage;
	public int pageCount;
	public boolean scrollLocked;
}
