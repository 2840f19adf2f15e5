/*
 * Click handler that opens NationwideMyRingBoxActivity. The banner activity serves both as the
 * Intent's context and as the caller of startActivity.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

final class BannerMyRingBoxClickListener implements View.OnClickListener
{

	final NationwideRingBannerActivity activity;

	BannerMyRingBoxClickListener(NationwideRingBannerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, NationwideMyRingBoxActivity.class);
		activity.startActivity(intent);
	}
}
