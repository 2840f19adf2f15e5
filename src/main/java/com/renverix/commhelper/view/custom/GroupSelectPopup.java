/*
 * Drops a group list below an anchor view. The constructor only inflates the content and keeps the
 * default display. setGroups must run before show, because it fills the list, attaches the click
 * listeners and creates the PopupWindow. Row taps and taps on the manager row report through the
 * SmsLoadCallback, via GroupItemClickListener and GroupManagerClickListener. Those listeners read
 * the package-private groups and callback fields.
 */
package com.renverix.commhelper.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.activity.sms.adapter.GroupAdapter;

import java.util.List;

/**
 * 选择群组弹出框
 */
public final class GroupSelectPopup implements OnDismissListener {
	private Context context;
	private View contentView;
	private Display display;
	private PopupWindow popupWindow;
	/**
	 * Package-private so GroupItemClickListener can compare a tapped position with its size.
	 */
	List<GroupInfo> groups;
	SmsLoadCallback callback;

	public interface GroupSelectListener {
		void onGroupSelected(int groupId, int indexPosition);
	}

	public GroupSelectPopup(Context c, SmsLoadCallback call) {
		context = c;
		groups = null;
		callback = call;
		contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popup_selectgroup, null, false);
		// The context must be an Activity for this cast.
		display = ((Activity) c).getWindowManager().getDefaultDisplay();
	}

	public void setGroups(List<GroupInfo> list) {
		groups = list;
		// The window width is half the display width in pixels, e.g. a 1080 px wide display gives
		// 540 px.
		int w = display.getWidth() / 2;
		int h = display.getHeight() / 2;

		ListView vlist = (ListView) contentView
				.findViewById(R.id.groupSelectList);
		// An empty BitmapDrawable as the selector draws nothing for a pressed row.
		vlist.setSelector(new BitmapDrawable());

		LinearLayout group_manager_layout = (LinearLayout) contentView
				.findViewById(R.id.group_mamanger_layout);
			
		vlist.setAdapter(new GroupAdapter(context, groups));
		group_manager_layout.setOnClickListener(new GroupManagerClickListener(this));
		vlist.setOnItemClickListener(new GroupItemClickListener(this));
		// groups must not be null, because its size is read here. Fewer than 8 groups wrap the
		// list height; 8 or more use half the display height, e.g. 10 groups on a 1920 px tall
		// display give 960 px.
		if(groups.size() <8)
		{
			// Each call to setGroups builds a new PopupWindow and replaces the stored reference.
			popupWindow = new PopupWindow(contentView, w,
					LayoutParams.WRAP_CONTENT);
		}
		else
		{
			popupWindow = new PopupWindow(contentView, w,h);
		}
		
		// Making the popup focusable and giving it a non-null background lets it take Back and
		// close on an outside touch.
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOnDismissListener(this);
		popupWindow.setAnimationStyle(R.style.SelectAnimation);
	}

	public void show(View anchor) {
		if (popupWindow != null) {
			// The x offset centres the popup under the anchor, e.g. an anchor of 600 px and a
			// popup of 540 px give 30. A popup wider than the anchor gives a negative offset.
			int xLoc = (anchor.getWidth() - popupWindow.getWidth()) / 2;
			int yLoc = 0;
			popupWindow.showAsDropDown(anchor, xLoc, yLoc);
			popupWindow.update();
		}
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onDismiss() {

	}

}
