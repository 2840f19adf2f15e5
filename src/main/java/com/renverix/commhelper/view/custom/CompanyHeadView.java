/*
 * Builds a vertical header of stacked sections for a contact list: function shortcuts, enterprise
 * groups, a grid of starred contacts and a contact group header. The three-argument constructor
 * creates the section containers and stores the group and contact lists. showFunctions,
 * showEnterprise and showManagerGroups clear this view and re-add a chosen set of sections, while
 * setGroups and setContacts rebuild one section in place. Section headers are found again by the
 * fixed ids 100, 110 and 130, and enterprise group rows by ids from 101 upward, so repeated builds
 * reuse views instead of duplicating them.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroupData;
import com.renverix.commhelper.view.activity.contacts.adapter.StarredContactAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyHeadView extends LinearLayout {
	private MyGridView gridView;
	private LayoutInflater inflater = null;
	private StarredContactAdapter starredAdapter = null;
	List<View> functionViews = new ArrayList<View>();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	public GroupSelectListener listener;
	private ArrayList<TelephoneGroupData> groups;
	/**
	 * Starred contacts shown in the grid; setContacts replaces them.
	 */
	List<ContactBean> contacts;
	/**
	 * Cache of enterprise group row views by list index; rows are reused across builds and are
	 * hidden, not removed, when the group list shrinks.
	 */
	List<View> groupViews = new ArrayList<View>();
	public final class GroupViewHolder {
		TextView nameView;
	}
	
	public LinearLayout headerLayout;
	public LinearLayout functionsContainer;
	public LinearLayout enterpriseContainer;
	public LinearLayout starredContainer;
	public LinearLayout contactGroupContainer;
	private Context context;
	/**
	 * Runs parallel to functionActivities and to the contactFunction string array; showFunctions
	 * indexes all three with the same counter, so the string array may hold at most two entries.
	 */
	int[] functionIcons = { R.drawable.icon_message_group_send,
			R.drawable.icon_tag };
	String[] functionNames;
	String[] functionActivities = {
			"com.renverix.commhelper.view.activity.sms.SmsCreateMessage",
			"com.renverix.commhelper.view.activity.smartlabel.SmartLabelActivity" };

	final class FunctionItem {
		public int iconRes;
		public String title;
		public String activityClass;
	}
	private List<FunctionItem> functionItems = new ArrayList<FunctionItem>();

	/**
	 * Creates only the header layout and leaves the section containers and lists null, so the show
	 * and build methods need the three-argument constructor.
	 */
	public CompanyHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		inflater = LayoutInflater.from(context);
		setOrientation(LinearLayout.VERTICAL);
		headerLayout = new LinearLayout(context);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
	}

	public interface GroupSelectListener {
		public void onGroupSelected(int flag, String eccode, String ecname,
				ContactBean contactName);
	}

	public final void setListener(GroupSelectListener listener) {
		this.listener = listener;
	}

	public CompanyHeadView(Context context,
			ArrayList<TelephoneGroupData> groups, List<ContactBean> contacts) {
		super(context, null);
		this.context=context;
		this.contacts = contacts;
		this.groups = groups;
		
		inflater = LayoutInflater.from(context);
	
		setOrientation(LinearLayout.VERTICAL);
		functionsContainer = new LinearLayout(context);
		functionsContainer.setOrientation(LinearLayout.VERTICAL);
		enterpriseContainer = new LinearLayout(context);
		enterpriseContainer.setOrientation(LinearLayout.VERTICAL);
		starredContainer = new LinearLayout(context);
		starredContainer.setOrientation(LinearLayout.VERTICAL);
		contactGroupContainer=new LinearLayout(context);
		contactGroupContainer.setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Shows all four sections in this order: functions, enterprise groups, starred grid and
	 * contact group header.
	 */
	public final View showFunctions() {
		// Clearing this view first detaches the section containers, which must have no parent
		// before addView can attach them again.
		if (this.getChildCount() != 0) {
			this.removeAllViews();
		}

		functionNames = context.getResources().getStringArray(R.array.contactFunction);
		// Function rows are rebuilt from scratch on each call.
		functionsContainer.removeAllViews();

		for (int i = 0; i < functionNames.length; i++) {
			FunctionItem functionItem = new FunctionItem();
			functionItem.title = functionNames[i];
			functionItem.iconRes = functionIcons[i];
			functionItem.activityClass = functionActivities[i];
			functionItems.add(functionItem);
			
			View currentView = inflater.inflate(
					R.layout.company_group_headview_item, null);
			TextView textname = (TextView) currentView.findViewById(R.id.company_group_name);
			ImageView imagecompany=(ImageView) currentView.findViewById(R.id.imagecompany);
			ImageView imageHot=(ImageView) currentView.findViewById(R.id.imagehot);
			textname.setText(functionItem.title);
			// Stores the target activity class name on the row, keyed by the name view's id, for
			// the click listener to read.
			currentView.setTag(R.id.company_group_name, functionItem.activityClass);
			Drawable drawable = this.getResources().getDrawable(functionItem.iconRes);
			imagecompany.setImageDrawable(drawable);
			// The row whose title matches this literal gets the hot badge and a different click
			// listener from every other row.
			if(functionNames[i].equals("信息群发")){
				imageHot.setVisibility(View.VISIBLE);
				currentView.setOnClickListener(new CompanyGroupCallClickListener(this));
			}else{
				imageHot.setVisibility(View.GONE);
				currentView.setOnClickListener(new CompanyGroupDeleteClickListener(this));
			}
			functionsContainer.addView(currentView);
		}
		addView(functionsContainer);
		addView(buildEnterpriseGroups());
		addView(buildStarredGrid());
		// The contact group header is added only once; later calls find it by id 130.
		if (contactGroupContainer.findViewById(130) == null) {
			addHeader(contactGroupContainer,"联系人分组",130);
			// Hidden when the order type is 1, whereas updateContactGroup uses a different rule
			// and shows it only for type 2.
			if (UserData.getInstance().getContactOrderType() == 1) {
				contactGroupContainer.findViewById(130).setVisibility(View.GONE);
			}
		}
		addView(contactGroupContainer);
		return this;

	}

	public final View showEnterprise() {
		if (this.getChildCount() != 0) {
			this.removeAllViews();
		}
		addView(buildEnterpriseGroups());
		return this;

	}

	private View buildStarredGrid() {
		View header = starredContainer.findViewById(110);
		// Works on header id 110. With no contacts an existing header is hidden; if no header
		// exists yet, one is added, visible, even for an empty list.
		if (contacts.size() == 0) {
			if (header != null) {
				header.setVisibility(View.GONE);
			} else {
				addHeader(starredContainer,"收藏联系人",110);
			}
		} else {
			if (header != null && header.getVisibility() != View.VISIBLE) {
				starredContainer.findViewById(110).setVisibility(View.VISIBLE);
			} else if (header == null) {
				addHeader(starredContainer,"收藏联系人",110);
			}
		}
		
		// The grid is created once, with five stretched columns and a transparent selector; later
		// calls only swap the adapter's contacts.
		if (gridView == null) {
			gridView = new MyGridView(context);
			gridView.setPadding(15, 0, 0, 0);
			gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			gridView.setSelector(new ColorDrawable(0));
			gridView.setNumColumns(5);
			starredAdapter = new StarredContactAdapter(context,
					contacts);
			gridView.setAdapter(starredAdapter);

			starredContainer.addView(gridView);
		} else {
			// The grid is hidden while the adapter data is replaced and notified, then shown
			// again.
			gridView.setVisibility(View.GONE);
			starredAdapter.setContacts(contacts);
			gridView.getHeight();
			starredAdapter.notifyDataSetChanged();
			gridView.setVisibility(View.VISIBLE);
		}
		// The item click listener is attached again on every build.
		gridView.setOnItemClickListener(new CompanyMemberClickListener(this));
		return starredContainer;
	}
	
	/**
	 * Shows the contact group header only for order type 2 and hides it for any other type; it
	 * does nothing until showFunctions has added the header.
	 */
	public final void updateContactGroup(){
		if (contactGroupContainer.findViewById(130) != null) {
			if (UserData.getInstance().getContactOrderType() == 2) {
				contactGroupContainer.findViewById(130).setVisibility(View.VISIBLE);
			} else {
				contactGroupContainer.findViewById(130).setVisibility(View.GONE);
			}
		}
	}
	
	private void addHeader(LinearLayout container,String title,int id) {
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.LEFT);
		textView.setBackgroundResource(R.color.contact_group_bg);
		textView.setTextSize(15);
		textView.setPadding(20, 0, 0, 0);
		textView.setText(title);
		// For id 110 the starred_head layout, given that id, is added in place of the text view,
		// so the title does not appear.
		if (id==110) {
			LinearLayout head = (LinearLayout) inflater.inflate(R.layout.starred_head, null);
			head.setId(110);
			container.addView(head);
		} else {
			textView.setId(id);
			container.addView(textView);
		}
	}

	private View buildEnterpriseGroups() {
		View header = enterpriseContainer.findViewById(100);
		// Header 100 is hidden when the list is empty and shown again when groups return; it is
		// first created inside the loop, so an empty first build adds no header.
		if (groups.size() == 0) {
			if (header != null) {
				header.setVisibility(View.GONE);
			}
		} else {
			if (header != null && header.getVisibility() != View.VISIBLE) {
				enterpriseContainer.findViewById(100).setVisibility(View.VISIBLE);
			}
		}
		for (int i = 0; i < groups.size(); i++) {
			if (enterpriseContainer.findViewById(100) == null) {
				addHeader(enterpriseContainer,"企业通讯录",100);
			}
			GroupViewHolder holder;
			View currentView;
			// A new row is made when the cache has no entry at this index; otherwise the cached
			// row is reused and made visible.
			if (groupViews.size() <= i || groupViews.size() > i && groupViews.get(i) == null) {
				holder = new GroupViewHolder();
				currentView = inflater.inflate(
						R.layout.company_group_headview_item, null);
				// Row ids start at 101, one above the header id; for example, index 0 gets 101 and
				// index 2 gets 103.
				currentView.setId(100+i+1);
				holder.nameView = (TextView) currentView.findViewById(R.id.company_group_name);
				currentView.setTag(holder);
				currentView
						.setOnClickListener(new CompanyGroupClickListener(this));
				groupViews.add(currentView);
			} else {
				currentView = groupViews.get(i);
				currentView.setVisibility(View.VISIBLE);
				holder = (GroupViewHolder) currentView.getTag();
			}
			holder.nameView.setText(groups.get(i).ecname);
			// The group code and name are stored under two view-id keys, where the row's click
			// listener can read them.
			currentView.setTag(R.id.company_group_name, groups.get(i).eccode);
			currentView.setTag(R.id.company_group_delete, groups.get(i).ecname);
			// Only rows not already in the container are added, so a rebuild never adds the same
			// row twice.
			if (enterpriseContainer.findViewById(100+i+1) == null) {
				enterpriseContainer.addView(currentView);
			}
		}
		// Rows beyond the new list length are hidden; for example, after three groups and then
		// one, row 101 is relabelled while rows 102 and 103 go GONE.
		if (groups.size() < groupViews.size()) {
			for (int j = groups.size(); j < groupViews.size(); j++) {
				groupViews.get(j).setVisibility(View.GONE);
			}
		}
		return enterpriseContainer;
	}

	public final void setGroups(ArrayList<TelephoneGroupData> groups) {
		this.groups = groups;
		buildEnterpriseGroups();
	}

	public final void setContacts(List<ContactBean> contacts) {
		this.contacts = contacts;
		buildStarredGrid();
	}

	/**
	 * Replaces the enterprise section with a plain text header and one manager row per group, with
	 * delete icons hidden, and shows only that section.
	 */
	public final View showManagerGroups() {
		if (this.getChildCount() != 0) {
			this.removeAllViews();
		}
		TextView textView = new TextView(context);
		textView.setGravity(Gravity.LEFT);
		textView.setBackgroundResource(R.color.contact_group_bg);
		textView.setTextSize(15);
		textView.setPadding(10, 0, 0, 0);
		textView.setText("集团");
		// Clearing the container detaches header 100 and the cached group rows, but the rows stay
		// in groupViews, so a later buildEnterpriseGroups fails to find them by id and adds them
		// back along with a new header.
		enterpriseContainer.removeAllViews();
		enterpriseContainer.addView(textView);
		
		for (int i = 0; i < groups.size(); i++) {
			View currentView = inflater.inflate(
					R.layout.company_group_manager_item, null);
			TextView textname = (TextView) currentView.findViewById(R.id.company_group_name);
			ImageView imagecompany=(ImageView) currentView.findViewById(R.id.company_group_delete);
			textname.setText(groups.get(i).ecname);
			imagecompany.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			enterpriseContainer.addView(currentView, params);
		}
		addView(enterpriseContainer);
		return this;
	}

	
}
