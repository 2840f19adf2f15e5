/*
 * Base layout for the views that show a caller. It declares showCall, clear, setContactInfo and
 * setLocation with empty bodies, so a caller can drive any subclass the same way. The gif and
 * image subclasses override these methods with their own behaviour.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.ContactInfo;
import com.melvenia.phone.callback.ValueListener;

public class CallCaiRelativelayout extends RelativeLayout {

	public CallCaiRelativelayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CallCaiRelativelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CallCaiRelativelayout(Context context) {
		super(context);
	}

	/**
	 * No-op here. Subclasses load their content from obj and keep listener for later use.
	 */
	public void showCall(CaiXiangShowingObject obj,ValueListener listener) {
		
	}
	
	public void clear()
	{
		
	}
	
	public void setContactInfo(ContactInfo info)
	{
		
	}
	
	public void setLocation(String location)
	{
		
	}

}
