/*
 * Click handler that starts NationwideRingSearchActivity. The banner activity serves both as the
 * Intent's context and as the caller of startActivity.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

final class BannerSearchClickListener implements View.OnClickListener
{

	final NationwideRingBannerActivity activity;

	BannerSearchClickListener(NationwideRingBannerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, NationwideRingSearchActivity.class);
		activity.startActivity(intent);
	}
}
