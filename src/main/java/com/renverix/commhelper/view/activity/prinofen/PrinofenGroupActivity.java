/*
 * Shows contacts in an expandable list of groups and, while the search box holds text, swaps it
 * for a flat list of matching contacts. onCreate wires the views and listeners and starts two
 * background threads. The static helpers read the database into the activity's fields (groupBeans,
 * a group's child list, cursor) and then post message 1, 2 or 3 to the shared handler, so each UI
 * update follows its read. GroupAdapter reads groupBeans directly, so loadGroups must run after
 * that list is replaced for the change to show.
 */
package com.renverix.commhelper.view.activity.prinofen;

import java.util.ArrayList;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.prinofen.PrinofenContactBean;
import com.renverix.commhelper.bean.prinofen.PrinofenContactGroupBean;
import com.renverix.commhelper.bean.prinofen.PrinofenRelationBean;
import com.renverix.commhelper.util.prinofen.PrinofenCommUtil;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.adapter.ContactSearchCursorAdapter;

/**
 * 飞信好友分组列表与搜索
 */
public class PrinofenGroupActivity extends BaseActivity {
	/**
	 * Filled by refreshGroupList and read by GroupAdapter; it is null until the first load, and
	 * GroupAdapter reports that as zero groups.
	 */
	ArrayList<PrinofenContactGroupBean> groupBeans;
	BaseExpandableListAdapter childAdapter;
	ContactSearchCursorAdapter searchAdapter;
	/**
	 * Result of the latest search, replaced by filterGroups for each non-empty query.
	 */
	Cursor cursor;
	View clearButton;
	Handler handler;
	private ExpandableListView groupList;
	private ListView searchList;
	private EditText searchEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prinofen_group);
		// Created before the threads below start, so the messages that refreshGroupList,
		// expandGroup and filterGroups post always have a handler to go to.
		handler = new GroupHandler(this);
		groupList = (ExpandableListView) findViewById(R.id.groupList);
		searchList = (ListView) findViewById(R.id.content_listView);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		clearButton = findViewById(R.id.btn_search_clear);
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text also fires the text watcher added below.
				searchEdit.setText("");
			}
		});
		searchAdapter = new ContactSearchCursorAdapter(this);
		searchList.setAdapter(searchAdapter);
		searchList.setOnItemClickListener(new GroupSearchResultClickListener(this));
		searchEdit.addTextChangedListener(new GroupSearchTextWatcher(this));
		groupList.setOnGroupExpandListener(new GroupExpandListener(this));
		groupList.setOnChildClickListener(new GroupChildClickListener(this));
		new Thread(new StartPrinofenServiceRunnable(this)).start();
		new Thread(new GroupRefreshRunnable(this)).start();
	}

	static void refreshGroupList(PrinofenGroupActivity activity) {
		activity.groupBeans = PrinofenDBUtil.getPrinofenContactGroup(activity);
		activity.handler.sendEmptyMessage(1);
	}

	final void loadGroups() {
		// The adapter is built and attached on the first call only; later calls just tell it that
		// groupBeans changed.
		if (childAdapter == null) {
			childAdapter = new GroupAdapter();
			groupList.setAdapter(childAdapter);
		} else {
			childAdapter.notifyDataSetChanged();
		}
	}

	static void expandGroup(PrinofenGroupActivity activity, PrinofenContactGroupBean group) {
		String groupId = group.getGroupId();
		ArrayList<PrinofenContactBean> children;
		// The two tag strings from resources mark special groups that have their own queries. A
		// null groupId matches neither and, by the check in the loop, gets an empty list.
		if (activity.getString(R.string.group_other_tag).equals(groupId)) {
			children = PrinofenDBUtil.getNoArrayPrinofenContact(activity);
		} else if (activity.getString(R.string.group_strange_tag).equals(groupId)) {
			children = PrinofenDBUtil.getStrangePrinofenContact(activity);
		} else {
			children = new ArrayList<PrinofenContactBean>();
			// Every relation row is read and filtered here by group ID, with one contact lookup
			// per match; a relation whose user ID finds no contact is skipped.
			ArrayList<PrinofenRelationBean> relations = PrinofenDBUtil.getPrinofenContactRelation(activity);
			if (relations != null) {
				for (PrinofenRelationBean relation : relations) {
					if (groupId != null && groupId.equals(relation.getGroupID())) {
						PrinofenContactBean contact = PrinofenDBUtil.getPrinofenContactByUserID(activity,
								relation.getUserID());
						if (contact != null) {
							children.add(contact);
						}
					}
				}
			}
		}
		// The list is stored on the group bean before message 2 is posted, so the handler sees the
		// filled list when it acts on that message.
		group.setChildBeans(children);
		activity.handler.sendEmptyMessage(2);
	}

	static void filterGroups(PrinofenGroupActivity activity, String text) {
		// Empty or null text restores the group list and leaves the cursor as it was.
		if (TextUtils.isEmpty(text)) {
			activity.groupList.setVisibility(View.VISIBLE);
			activity.searchList.setVisibility(View.GONE);
			return;
		}
		activity.groupList.setVisibility(View.GONE);
		activity.searchList.setVisibility(View.VISIBLE);
		// The query picks the lookup: digits only, such as "138", search by phone; text with
		// Chinese characters searches by hanzi; anything else, such as "zhang", goes to
		// getCursorByPY. isDigitsOnly is true for an empty string, but that case has already
		// returned above.
		if (TextUtils.isDigitsOnly(text)) {
			activity.cursor = PrinofenDBUtil.getCursorByPhone(activity, text);
		} else if (PrinofenCommUtil.isContainHanzi(text)) {
			activity.cursor = PrinofenDBUtil.getCursorByHANZI(activity, text);
		} else {
			activity.cursor = PrinofenDBUtil.getCursorByPY(activity, text);
		}
		activity.handler.sendEmptyMessage(3);
	}

	/**
	 * Falls back in order from local name to nickname to user ID. With an empty local name and
	 * nickname "Tom" the result is "Tom"; if both are empty or null the user ID comes back, even
	 * when it is null.
	 */
	static String getDisplayName(String nickName, String localName, String userId) {
		if (!TextUtils.isEmpty(localName)) {
			return localName;
		}
		if (!TextUtils.isEmpty(nickName)) {
			return nickName;
		}
		return userId;
	}

	/**
	 * Reads groupBeans on every call rather than keeping a copy, so replacing that field and
	 * calling notifyDataSetChanged is enough to refresh it.
	 */
	private final class GroupAdapter extends BaseExpandableListAdapter {
		@Override
		public int getGroupCount() {
			return groupBeans == null ? 0 : groupBeans.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groupBeans.get(groupPosition).getChildBeans() == null ? 0
					: groupBeans.get(groupPosition).getChildBeans().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupBeans.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return groupBeans.get(groupPosition).getChildBeans().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Ids are plain positions, which is why hasStableIds reports false.
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Group and child rows share one layout and fill the same group_name text view.
				convertView = getLayoutInflater().inflate(R.layout.prinofen_select_item, parent, false);
			}
			((TextView) convertView.findViewById(R.id.group_name)).setText(groupBeans.get(groupPosition).getGroupName());
			return convertView;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.prinofen_select_item, parent, false);
			}
			// getChildrenCount returns zero while a group's child list is null, so this is reached
			// only after expandGroup has set it.
			PrinofenContactBean contact = groupBeans.get(groupPosition).getChildBeans().get(childPosition);
			((TextView) convertView.findViewById(R.id.group_name)).setText(PrinofenCommUtil.displayPrinofenName(contact));
			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}
}
