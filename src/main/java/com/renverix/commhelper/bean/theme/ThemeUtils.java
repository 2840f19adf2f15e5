/*
 * Helpers that apply themed resources to views by name. They go through ThemeManager, so every
 * value comes from the active theme or the app's fallback. Fixed name arrays map a view's position
 * in a list to a resource name, so the views must be passed in the same order as those arrays.
 */
package com.renverix.commhelper.bean.theme;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ThemeUtils {
	
	public final static String preview_theme="theme_preview_";
	public final static String theme_name="theme_name";
	public static final String THEME_ACTION="com.renverix.commhelper.ACTION_THEME";
	public static final String THEME_ACTION_SET="set_theme_action";
	public static final String DEFAULT_PACKAGE_NAME="com.renverix.commhelper";
	public static final String PREFERENCES="theme_config";
	
	/**
	 * The order matches tab positions 0 to 3; setTabIcon indexes this array by tab position, so at
	 * most four tabs.
	 */
	private static String[] tabIconRes=new String[]{"tab_dial","tab_book","tab_sms","tab_set"};
	
	/**
	 * Twelve names, digits 0 to 9, then star and pound; setDialKeyboardIcon maps list position to
	 * name, so key views must be in this order.
	 */
	private final static String[] dialKeyboardIcons=new String[]{"keyboard0","keyboard1","keyboard2"
		,"keyboard3","keyboard4","keyboard5","keyboard6","keyboard7","keyboard8","keyboard9","keyboard_star","keyboard_pound"};
	/**
	 * Eleven names used by setCenterIcon by position; more than eleven views would index past the
	 * end.
	 */
	private static final String[] mCenterRes=new String[]{"equip_ring_ico_new"
		,"equip_print_ico_new","equip_mail139_ico_new","equip_num_ico_new","equip_theme_ico_new","equip_more_ico_new"
		,"equip_choisesms_ico_new","equip_caiman_ico_new","equip_twocity_ico_new","equip_mcloud_ico_new","equip_setting_ico_new"};
	
	/**
	 * An index of -1 sets the icon on every tab; any other value updates only that tab.
	 */
	public static void setTabIcon(List<TextView> list,int index) {
		if(index==-1) {
			int i=0;
			for(TextView textView:list) {
				textView.setCompoundDrawablesWithIntrinsicBounds(null, ThemeManager.getDrawable(tabIconRes[i++]), null, null);
			}
		} else {
			list.get(index).setCompoundDrawablesWithIntrinsicBounds(null, ThemeManager.getDrawable(tabIconRes[index]), null, null);
		}
	}
	
	/**
	 * An index of -1 colors every tab with the same color resource; any other value colors just
	 * that tab.
	 */
	public static void setTabColor(List<TextView> list, int index, String colorRes) {
		if(index==-1) {
			for(TextView textView:list) {
				textView.setTextColor(ThemeManager.getColor(colorRes));
			}
		} else {
			list.get(index).setTextColor(ThemeManager.getColor(colorRes));
		}
	}
	
	public static void setTextTopIcon(TextView list,String iconRes) {
		list.setCompoundDrawablesWithIntrinsicBounds(null, ThemeManager.getDrawable(iconRes), null, null);
	}
	
	public static void setTextLeftIcon(TextView list,String iconRes) {
		list.setCompoundDrawablesWithIntrinsicBounds(ThemeManager.getDrawable(iconRes), null, null, null);
	}
	
	public static void setDialKeyboardBg(ArrayList<View> list) {
		for(View view:list) {
			setViewBackground(view, "key_button");
		}
	}
	
	/**
	 * Each view must be an ImageView, or the cast throws.
	 */
	public static void setDialKeyboardIcon(ArrayList<View> list) {
		int i=0;
		for(View view: list) {
			setViewIcon((ImageView)view, dialKeyboardIcons[i++]);
		}
	}
	
	/**
	 * View.setBackground needs API level 16, so the lint check for newer APIs is suppressed here.
	 */
	@SuppressLint("NewApi")
	public static void setViewBackground(View view,String resNameBg) {
		view.setBackground(ThemeManager.getDrawable(resNameBg));
	}
	
	public static void setViewIcon(ImageView view, String resName) {
		view.setImageDrawable(ThemeManager.getDrawable(resName));
	}
	
	public static void setTextColor(TextView view,String colorRes) {
		view.setTextColor(ThemeManager.getColor(colorRes));
	}
	
	public static void setContactDetails(ImageView ...list) {
		
	}
	
	/**
	 * The i-th view gets the i-th name in mCenterRes.
	 */
	public static void setCenterIcon(ImageView ...list) {
		int i=0;
		for(ImageView view: list) {
			setViewIcon(view, mCenterRes[i++]);
		}
	}
	
}
