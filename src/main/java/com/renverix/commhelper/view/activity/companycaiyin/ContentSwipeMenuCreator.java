/*
 * Builds the swipe buttons for each content row. Rows of view type -1 get only a delete item.
 * Other rows get a toggle item first, with the off icon when the flag is "1" and the open icon
 * otherwise, and then delete. That puts the toggle at index 0 and delete at index 1, which is the
 * order ContentMenuItemClickListener depends on.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenu;
import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenuCreator;
import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenuItem;

final class ContentSwipeMenuCreator implements SwipeMenuCreator {

	final CaiyinContentManageActivity activity;
	
	ContentSwipeMenuCreator(CaiyinContentManageActivity contentManageActivity){
		activity = contentManageActivity;
	}
	
	@Override
	public final void create(SwipeMenu menu) {

		if (menu.getViewType() == -1) {
			addDeleteItem(menu);
		} else {

			if (menu.getFlag().equals("1")) {
				SwipeMenuItem openItem = new SwipeMenuItem(
						activity.getApplicationContext());
				openItem.setIcon(R.drawable.off1);
				openItem.setWidth(activity.getMenuItemWidth());
				menu.addMenuItem(openItem);
			
				addDeleteItem(menu);
			} else {
				SwipeMenuItem openItem = new SwipeMenuItem(
						activity.getApplicationContext());
				openItem.setIcon(R.drawable.open1);
				openItem.setWidth(activity.getMenuItemWidth());
				menu.addMenuItem(openItem);
				addDeleteItem(menu);
			}

		}

	}

	/**
	 * Every item takes its width from activity.getMenuItemWidth, so all buttons in a row are the
	 * same width.
	 */
	private void addDeleteItem(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setIcon(R.drawable.delete1);
		deleteItem.setWidth(activity.getMenuItemWidth());
		menu.addMenuItem(deleteItem);
	}

}
