/*
 * Guide-finished callback that moves the login activity on to its tab host screen.
 */
package com.renverix.commhelper.view.activity;

final class GuideFinishAdapterCallback implements Commhelper_login.GuideCallback
{ // 引导结束将回调
	final Commhelper_login activity;
	
	GuideFinishAdapterCallback(Commhelper_login activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onGuideFinish()
	{
		this.activity.toTabHost();
	}
}
