/*
 * A white, focusable drop-down appears below an anchor view, with one list row per label and an
 * optional icon on each row. Every show method turns its input into an array of labels and ends in
 * showMenu, which builds a fresh SimpleAdapter and calls showAsDropDown. All the listener setters
 * put the same click listener on the one ListView, so whichever was called last wins. The list
 * also gets a DismissKeyListener that holds this popup.
 */
package com.renverix.commhelper.view.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.renverix.commhelper.bean.companybusiness.UserManagerInfo;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;

/**
 * 弹出菜单：一列文字（可带图标），点击某项交给监听器。
 */
public class ActionPopupMenu extends PopupWindow {
	private final Context context;
	private final ListView listView;

	public ActionPopupMenu(Context context) {
		super(context);
		this.context = context;
		listView = new ListView(context);
		// The list must be focusable in touch mode to receive key events, which the key listener
		// depends on.
		listView.setFocusableInTouchMode(true);
		listView.setOnKeyListener(new DismissKeyListener(this));
		setContentView(listView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A PopupWindow also needs a background drawable before an outside touch will close it.
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/**
	 * The style byte is ignored, so this behaves exactly like the one-argument constructor.
	 */
	public ActionPopupMenu(Context context, byte style) {
		this(context);
	}

	/**
	 * The listener belongs to the ListView and showMenu only swaps the adapter, so it can be set
	 * before or after a show call.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * This has the same effect as setOnItemClickListener and replaces any listener set through
	 * another alias.
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setOnMenuItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setPopupItemClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void setOnActionClickListener(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public void show(View anchor, String[] items, int[] icons) {
		showMenu(anchor, items, icons);
	}

	public void showActions(View anchor, String[] items, int[] icons) {
		showMenu(anchor, items, icons);
	}

	public void showAt(View anchor, String[] items) {
		showMenu(anchor, items, null);
	}

	/** 集团列表：每项为集团名称。 */
	public void showGroups(View anchor, List<TelephoneGroupData> groups) {
		// Labels are each group's ecname in list order, so a clicked position indexes straight
		// back into groups; an empty list gives an empty popup.
		String[] names = new String[groups.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = groups.get(i).ecname;
		}
		showMenu(anchor, names, null);
	}

	public void showCompanyList(View anchor, List<TelephoneGroupData> groups) {
		showGroups(anchor, groups);
	}

	/** 可拨打的联系人：每项为 "uinfo" 下的 UserManagerInfo，显示角色与号码。 */
	public void showCallItems(View anchor, List<Map<String, Object>> items) {
		String[] names = new String[items.size()];
		for (int i = 0; i < names.length; i++) {
			// Each map must hold a UserManagerInfo under "uinfo", or reading role throws. For
			// example, role "admin" with telnum "12345" gives the label "admin 12345".
			UserManagerInfo info = (UserManagerInfo) items.get(i).get("uinfo");
			names[i] = info.role + " " + info.telnum;
		}
		showMenu(anchor, names, null);
	}

	public void showUserList(View anchor, List<Map<String, Object>> items) {
		showCallItems(anchor, items);
	}

	public void showMenu(View anchor, String[] items) {
		showMenu(anchor, items, null);
	}

	public void showMenu(View anchor, String[] items, int[] icons) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < items.length; i++) {
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("text", items[i]);
			// If icons is missing or shorter than items, the row gets 0, which shows no image. For
			// example, three items with a one-element icons array get icons[0], 0 and 0.
			row.put("icon", icons != null && i < icons.length ? icons[i] : 0);
			rows.add(row);
		}
		// android.R.layout.activity_list_item has an icon view and a text1 view, filled from the
		// "icon" and "text" keys in that order.
		listView.setAdapter(new SimpleAdapter(context, rows, android.R.layout.activity_list_item,
				new String[] { "icon", "text" }, new int[] { android.R.id.icon, android.R.id.text1 }));
		// The popup opens below the anchor, and both dimensions wrap the list.
		showAsDropDown(anchor);
	}
}
