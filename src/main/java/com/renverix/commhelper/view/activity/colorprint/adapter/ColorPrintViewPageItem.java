/*
 * A RelativeLayout used as a page in ColorPrintViewPageAdapter. Its two-argument constructor lets
 * it be inflated from XML, and it carries a public index field and a click handler that does
 * nothing.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 彩印的viewpageitem 视图
 */
public class ColorPrintViewPageItem extends RelativeLayout implements
		View.OnClickListener {

	public int index = 0;
	

	public ColorPrintViewPageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v) {
		    
	}

}
