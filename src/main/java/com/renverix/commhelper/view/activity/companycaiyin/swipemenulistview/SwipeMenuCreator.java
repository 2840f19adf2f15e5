package com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview;

/** Fills the menu of each row. */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
