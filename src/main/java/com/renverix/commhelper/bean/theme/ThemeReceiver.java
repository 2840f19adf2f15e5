/*
 * Broadcast receiver that keeps a list of callbacks and calls updateResource on each one when an
 * intent with the set-theme action arrives. Code elsewhere reaches the receiver through a static
 * field holding the last instance constructed.
 */
package com.renverix.commhelper.bean.theme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class ThemeReceiver extends BroadcastReceiver {

	private static ThemeReceiver sThemeReceiver=null;
	
	private ArrayList<ThemeCallback> mList=null;
	
	public ThemeReceiver() {
		// getInstance returns null until the system or the app constructs a receiver, and
		// afterwards the newest one.
		sThemeReceiver=this;
		mList=new ArrayList<ThemeCallback>();
	}
	
	public void addThemeListener(ThemeCallback callback) {
		mList.add(callback);
	}
	
	public void removeThemeListener(ThemeCallback callback) {
		mList.remove(callback);
	}
	
	public static ThemeReceiver getInstance() {
		return sThemeReceiver;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action=intent.getAction();
		System.out.println("--->themereceiver-->action = "+action);
		if(action.equals(ThemeUtils.THEME_ACTION_SET)) {
			// Callbacks run in the order they were added; one added twice runs twice.
			for(ThemeCallback callback: mList) {
				callback.updateResource();
			}
		}
	}

	public interface ThemeCallback {
		public void updateResource();
	}
	
}
