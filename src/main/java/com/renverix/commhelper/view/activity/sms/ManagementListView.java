/*
 * Expandable list that stores each group's expanded or collapsed state in its adapter, which must
 * implement GroupStateAdapter. It also shows or hides a separate header view for the group of the
 * first visible row. Group clicks and toggleGroupAtTop flip the stored state and expand or
 * collapse the group to match. Layout and scroll events ask the adapter for the position state of
 * the top row and set headerVisible. dispatchDraw then applies that flag to the header after every
 * draw, so setHeaderView must be called before the list is first drawn.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组头的窗口
 * 
 * */
public class ManagementListView extends ExpandableListView implements
		AbsListView.OnScrollListener, ExpandableListView.OnGroupClickListener {
	private View headerView;
	private boolean headerVisible;
	private GroupStateAdapter adapter;
	/**
	 * Starts at -1, so the first layout always counts as a state change.
	 */
	private int lastPositionState = -1;

	public ManagementListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initListeners();
	}

	public ManagementListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	public ManagementListView(Context context) {
		super(context);
		initListeners();
	}

	public final void setHeaderView(View headerView) {
		this.headerView = headerView;
	}

	private void initListeners() {
		setOnScrollListener(this);
		setOnGroupClickListener(this);
	}

	public final void toggleGroupAtTop() {
		// If the top row is a child, the packed position still yields its group, so the group
		// owning that row is toggled.
		long elp = getExpandableListPosition(getFirstVisiblePosition());
		int groupPos = ExpandableListView.getPackedPositionGroup(elp);
		// 分组状态：0 收起，1 展开
		if (adapter.getGroupState(groupPos) == 1) {
			collapseGroup(groupPos);
			adapter.setGroupState(groupPos, 0);
		} else {
			expandGroup(groupPos);
			adapter.setGroupState(groupPos, 1);
		}
		// Scrolls so the toggled group's row becomes the first visible item.
		setSelectedGroup(groupPos);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast requires every adapter passed to this list to implement GroupStateAdapter; any
		// other adapter throws a ClassCastException.
		this.adapter = (GroupStateAdapter) adapter;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		// States other than 0 and 1 leave the group untouched.
		if (adapter.getGroupState(groupPosition) == 0) {
			adapter.setGroupState(groupPosition, 1);
			parent.expandGroup(groupPosition);
			parent.setSelectedGroup(groupPosition);
		} else if (adapter.getGroupState(groupPosition) == 1) {
			adapter.setGroupState(groupPosition, 0);
			parent.collapseGroup(groupPosition);
		}
		// Returning true consumes the click, so ExpandableListView's default expand or collapse
		// does not run on top of the state toggle.
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		final long elp = getExpandableListPosition(getFirstVisiblePosition());
		final int groupPos = ExpandableListView.getPackedPositionGroup(elp);
		final int childPos = ExpandableListView.getPackedPositionChild(elp);

		if (headerView != null && adapter != null) {
			final int state = adapter.getPositionState(groupPos, childPos);
			// A changed state makes the header visible at once; updateHeaderState below may hide
			// it again for state 0 or 2.
			if (state != lastPositionState) {
				this.lastPositionState = state;
				headerView.setVisibility(View.VISIBLE);
			}
		}
		updateHeaderState(groupPos, childPos);
	}

	private void updateHeaderState(final int groupPos, final int childPos) {
		// Nothing is updated while there is no header, no adapter or no groups.
		if (headerView != null && adapter != null
				&& ((ExpandableListAdapter) adapter).getGroupCount() != 0) {
			final int state = adapter.getPositionState(groupPos, childPos);
			// State 0 hides the header, and state 1 binds it to the top group and shows it. State
			// 2 binds it but leaves headerVisible false, so dispatchDraw hides it after the next
			// draw.
			switch (state) {
			case 0:
				headerVisible = false;
				headerView.setVisibility(View.GONE);
				break;
			case 1:
				adapter.bindHeader(headerView, groupPos);
				headerView.getTop();
				headerView.setVisibility(View.VISIBLE);
				headerVisible = true;
				break;
			case 2:
				getChildAt(0).getBottom();
				headerView.getHeight();
				adapter.bindHeader(headerView, groupPos);
				headerView.getTop();
				headerVisible = false;
				break;
			}
		}

	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Runs after the children are drawn, so the header matches the latest headerVisible value
		// on every frame.
		if (headerVisible) {
			headerView.setVisibility(View.VISIBLE);
		} else {
			
			headerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Uses the first visible flat position passed in by the scroll callback rather than
		// querying the list.
		final long elp = getExpandableListPosition(firstVisibleItem);
		final int groupPos = ExpandableListView.getPackedPositionGroup(elp);
		final int childPos = ExpandableListView.getPackedPositionChild(elp);
		updateHeaderState(groupPos, childPos);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * 这是适配器的接口，与具体的业务相关
	 * 
	 * */
	public interface GroupStateAdapter {
		/**
		 * @param headerView
		 *            分组头的view
		 * @param groupPos
		 *            当前所在第几个组
		 * */
		public void bindHeader(View headerView, int groupPos);

		/**
		 * 获取分组状态：0 收起，1 展开
		 * 
		 * @param groupPos
		 *            第groupPos个分组头
		 * @return int
		 * */
		public int getGroupState(int groupPos);

		/**
		 * 设置分组状态：0 收起，1 展开
		 * 
		 * @param groupPos
		 *            第groupPos个分组头
		 * */
		public void setGroupState(int groupPos, int state);

		/**
		 * 分组头状态：0 不显示，1 显示，2 隐藏
		 * 
		 * @param groupPos
		 *            第groupPos个分组头
		 * @param childPos
		 *            分组头下的第childPos个条目
		 * */
		public int getPositionState(int groupPos, int childPos);
	}

}
