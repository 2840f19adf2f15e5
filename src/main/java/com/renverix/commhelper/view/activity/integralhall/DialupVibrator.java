/*
 * Animation listener that hides the activity's cartonLayout when the animation it is attached to
 * ends, ignoring start and repeat events.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.view.View;
import android.view.animation.Animation;

/** 签到 "+N" 动画结束后隐藏 */
final class DialupVibrator implements Animation.AnimationListener {
	final IntegralhallActivity activity;

	DialupVibrator(IntegralhallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE also frees the layout's space, unlike INVISIBLE.
		activity.cartonLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
