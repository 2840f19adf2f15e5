/*
 * Compound view that inflates ringtone_diy_image_layout into itself and exposes setters for its
 * icon and its text.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

public class RingtoneDiyLayout extends RelativeLayout {
	private ImageView iconView;
	private TextView contentView;

	public RingtoneDiyLayout(Context context) {
		super(context);
		initViews(context);
	}

	public RingtoneDiyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * Both constructors call this, so iconView and contentView are set before either setter can
	 * run; the layout is attached directly to this RelativeLayout.
	 */
	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(
				R.layout.ringtone_diy_image_layout, this, true);
		iconView = (ImageView) findViewById(R.id.icon);
		contentView = (TextView) findViewById(R.id.content);
	}

	public final void setIconResource(int resId) {
		iconView.setImageResource(resId);
	}

	public final void setContentText(String description) {
		contentView.setText(description);
	}
}
