/*
 * Turns a tap on a row's swipe-menu button into a request sent through the activity's dataManager.
 * The button index means different things depending on the menu's view type and flag, and it
 * matches the order in which ContentSwipeMenuCreator adds the items.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenu;
import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenuListView;

import java.util.Map;

final class ContentMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final CaiyinContentManageActivity activity;
	
	ContentMenuItemClickListener(CaiyinContentManageActivity caiyinContentManageActivity){
		activity = caiyinContentManageActivity;
	}

	@Override
	public final boolean onMenuItemClick(int position, SwipeMenu menu,
			int index) {

		Map<?, ?> cymap = (Map<?, ?>) activity.listData.get(position);

		String id = (String) cymap.get("cy_contentid");

		// Menus of view type -1 hold only a delete item, so index 0 is delete.
		if (menu.getViewType() == -1) {

			switch (index) {
			case 0:
				activity.dataManager.requestDeleteCaiyingContent(activity.companyName, activity.username, id);
				break;
			}
		} else {

			// With flag "1", index 0 sends the setting request with false. With any other flag,
			// index 0 sends it with true. Index 1 is delete in both cases.
			if (menu.getFlag().equals("1")) {
				switch (index) {
				case 0:

					activity.dataManager.requestCaiyingContentSetting(activity.companyName, id, activity.username, false);

					break;
				case 1:
					activity.dataManager.requestDeleteCaiyingContent(activity.companyName, activity.username, id);
					break;

				}
			} else {

				switch (index) {
				case 0:

					activity.dataManager.requestCaiyingContentSetting(activity.companyName, id, activity.username, true);

					break;
				case 1:
					activity.dataManager.requestDeleteCaiyingContent(activity.companyName, activity.username, id);
					break;

				}
			}
		}

		return false;
	}

}
