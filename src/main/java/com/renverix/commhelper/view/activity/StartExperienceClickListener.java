/*
 * Start-button handler on the last guide page that ends the guide through the page's callback, and
 * does nothing when no callback was given.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;

final class StartExperienceClickListener implements View.OnClickListener
{//启动体验事件监听
	final UserGuideItemView itemView;
	
	StartExperienceClickListener(UserGuideItemView view)
	{
		itemView = view;
	}

	@Override
	public void onClick(View v)
	{
		if (itemView.callback != null)
			itemView.callback.onGuideFinish();
	}
}
