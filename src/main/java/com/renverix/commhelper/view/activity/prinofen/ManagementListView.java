/*
 * An expandable list that draws a fixed group header over its top edge. On every scroll and every
 * layout, it maps the first visible row to its group and child and asks the adapter whether a
 * header is needed. When one is, the adapter fills the header view with that group's title, and
 * the header is drawn after the rows so it sits on top. The adapter must implement
 * ExpandableListCallback. Expanding or collapsing a group and clicking a child are reported back
 * to the adapter through the callback.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * 分组头固定在顶部的可展开列表：顶部画出当前分组的标题
 */
public class ManagementListView extends ExpandableListView implements AbsListView.OnScrollListener {
	/**
	 * The header is measured and laid out here but never added as a child, so it is only drawn
	 * through dispatchDraw.
	 */
	private View headerView;
	private boolean headerVisible;
	private ExpandableListCallback callback;

	public ManagementListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The view listens to its own scrolling. A later call to setOnScrollListener would replace
		// this and stop the header from updating while scrolling.
		setOnScrollListener(this);
	}

	public ManagementListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public ManagementListView(Context context) {
		super(context);
		setOnScrollListener(this);
	}

	public final void setHeaderView(View headerView) {
		this.headerView = headerView;
		requestLayout();
	}

	public final void addGroupHeader(View headerView) {
		// Calling this again replaces the header view. It does not add another one.
		setHeaderView(headerView);
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		super.setAdapter(adapter);
		// The cast throws ClassCastException if the adapter does not implement
		// ExpandableListCallback.
		callback = (ExpandableListCallback) adapter;
	}

	@Override
	public void setOnChildClickListener(final OnChildClickListener listener) {
		// Wraps the caller's listener so the adapter records the selected child first. setAdapter
		// must have run before any child is clicked, and the result returned is the caller's.
		super.setOnChildClickListener(new OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				callback.putSelectedChild(groupPosition, childPosition);
				return listener.onChildClick(parent, v, groupPosition, childPosition, id);
			}
		});
	}

	@Override
	public boolean expandGroup(int groupPos) {
		// The state is recorded as 1 for expanded and 0 for collapsed, after the list's own
		// change. callback is null before setAdapter, and the record is then skipped.
		boolean result = super.expandGroup(groupPos);
		if (callback != null) {
			callback.setGroupState(groupPos, 1);
		}
		return result;
	}

	@Override
	public boolean collapseGroup(int groupPos) {
		boolean result = super.collapseGroup(groupPos);
		if (callback != null) {
			callback.setGroupState(groupPos, 0);
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView != null) {
			// The header gets the same size limits as the list itself.
			measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (headerView != null) {
			// Pinned at the list's top left at its measured size. It does not move with scrolling;
			// only its content changes.
			headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
		}
		// The header is updated again after each layout, because the rows can change without any
		// scroll event.
		updateHeader(getFirstVisiblePosition());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerVisible) {
			// Drawn after the rows so the header covers the first row.
			drawChild(canvas, headerView, getDrawingTime());
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		updateHeader(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/** 分组头状态：0 不显示，1 显示当前分组，2 当前分组的最后一项（仍显示） */
	private void updateHeader(int flatPosition) {
		// With no header, no adapter or no groups, the header is hidden.
		if (headerView == null || callback == null || ((ExpandableListAdapter) callback).getGroupCount() == 0) {
			headerVisible = false;
			return;
		}
		// For example, if flat position 5 is child 2 of group 1, the packed position gives
		// groupPos 1 and childPos 2, and the adapter is asked getHeaderState(1, 2). A row that is
		// itself a group header has childPos -1.
		long packed = getExpandableListPosition(flatPosition);
		int groupPos = getPackedPositionGroup(packed);
		int childPos = getPackedPositionChild(packed);
		// Only state 0 hides the header, so states 1 and 2 are drawn the same way here. A negative
		// group position, which occurs outside any group, also hides it.
		headerVisible = groupPos >= 0 && callback.getHeaderState(groupPos, childPos) != 0;
		if (headerVisible) {
			callback.bindGroupTitle(headerView, groupPos);
		}
	}

	/** 适配器回调 */
	public interface ExpandableListCallback {
		/** 分组头状态：0 不显示，1 显示，2 分组最后一项 */
		int getHeaderState(int groupPosition, int childPosition);

		/**
		 * By default, filling the title goes through updateGroupView, so an adapter may override
		 * either one.
		 */
		default void bindGroupTitle(View groupTitle, int groupPosition) {
			updateGroupView(groupTitle, groupPosition);
		}

		/**
		 * The default does nothing, so the header keeps whatever it already shows.
		 */
		default void updateGroupView(View view, int groupPosition) {
		}

		/** 分组状态：0 收起，1 展开 */
		default int getGroupState(int groupPosition) {
			return 0;
		}

		/**
		 * The default ignores the state. An adapter must override this to remember which groups
		 * are open.
		 */
		default void setGroupState(int groupPosition, int state) {
		}

		/**
		 * The default always reports child 0 as selected.
		 */
		default int getSelectedChild(int groupPosition) {
			return 0;
		}

		/**
		 * The default discards the selection that the wrapped child click listener passes in.
		 */
		default void putSelectedChild(int groupPosition, int childPosition) {
		}
	}
}
