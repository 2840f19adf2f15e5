/*
 * Keeps a reference to the content-management activity for its list's swipe events; this class
 * declares no methods besides the constructor.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview.SwipeMenuListView;

final class ContentSwipeListener implements SwipeMenuListView.OnSwipeListener {
	final CaiyinContentManageActivity activity;
	
	ContentSwipeListener(CaiyinContentManageActivity caiyinContentManageActivity){
		activity = caiyinContentManageActivity;
	}

}
