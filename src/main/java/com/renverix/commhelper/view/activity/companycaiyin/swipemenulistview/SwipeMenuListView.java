/*
 * setAdapter wraps the caller's adapter in MenuAdapter, which puts each row view into a MenuRow.
 * On every getView it builds a fresh SwipeMenu, lets the creator fill it and binds its buttons
 * closed. Both the intercept and touch paths record the down position. The first horizontal move
 * past touchSlop takes the gesture and starts a swipe, and the up opens or closes that row. Button
 * clicks go to the menu-item listener, and the swipe listener hears each swipe's start and end.
 */
package com.renverix.commhelper.view.activity.companycaiyin.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Map;

/**
 * A list whose rows reveal a menu when swiped left (closed again by a right swipe or an item click).
 * Each row's menu gets the row adapter's view type and, for map rows, the "cy_isenable" flag.
 */
public class SwipeMenuListView extends ListView {
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private OnSwipeListener swipeListener;
	private final int touchSlop;
	private float downX;
	private float downY;
	/**
	 * Set to INVALID_POSITION when the down missed every row, which keeps isHorizontalMove from
	 * ever reporting a swipe.
	 */
	private int touchPosition = INVALID_POSITION;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// getAdapter then returns the wrapper, not the adapter passed in.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	public void setOnSwipeListener(OnSwipeListener listener) {
		this.swipeListener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Recorded here too, because a child that takes the down keeps it from reaching
		// onTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			touchPosition = pointToPosition((int) downX, (int) downY);
			swiping = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalMove(ev)) {
			// Returning true takes the rest of the gesture from the child; later events go to
			// onTouchEvent.
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			touchPosition = pointToPosition((int) downX, (int) downY);
			swiping = false;
		} else if (action == MotionEvent.ACTION_MOVE && (swiping || isHorizontalMove(ev))) {
			if (!swiping) {
				swiping = true;
				if (swipeListener != null) {
					swipeListener.onSwipeStart(touchPosition);
				}
			}
			return true;
		} else if (action == MotionEvent.ACTION_UP && swiping) {
			// Converts the adapter position to a child index: position 12 with first visible 10 is
			// child 2. A row scrolled out of view gives null, and nothing changes.
			View row = getChildAt(touchPosition - getFirstVisiblePosition());
			// Ending left of the start opens the menu: with a down at 300, an up at 120 opens it
			// and an up at 350 closes it.
			if (row instanceof MenuRow) {
				((MenuRow) row).setOpen(ev.getX() < downX);
			}
			swiping = false;
			if (swipeListener != null) {
				swipeListener.onSwipeEnd(touchPosition);
			}
			// Consuming the up without calling super keeps the list from treating it as an item
			// click.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isHorizontalMove(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// With touchSlop 16, dx 20 and dy 10 counts as horizontal; dx 20 with dy 25, or dx 12,
		// does not.
		return touchPosition != INVALID_POSITION && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
	}

	public interface OnMenuItemClickListener {
		/**
		 * Return true to keep the menu open; returning false closes it, as does having no
		 * listener.
		 */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		default void onSwipeStart(int position) {
		}

		default void onSwipeEnd(int position) {
		}
	}

	/** A row: the adapter's view followed by the (hidden until swiped) menu buttons. */
	final class MenuRow extends LinearLayout {
		final View content;
		final LinearLayout menuView;

		MenuRow(Context context, View content) {
			super(context);
			this.content = content;
			addView(content, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			menuView = new LinearLayout(context);
			menuView.setVisibility(GONE);
			addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}

		void bind(final SwipeMenu menu, final int position) {
			// Buttons are rebuilt on every bind, so they reflect the menu and position given last.
			menuView.removeAllViews();
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				ImageView button = new ImageView(getContext());
				button.setImageResource(item.getIcon());
				final int index = i;
				button.setOnClickListener(v -> {
					if (menuItemClickListener == null || !menuItemClickListener.onMenuItemClick(position, menu, index)) {
						setOpen(false);
					}
				});
				menuView.addView(button, new LayoutParams(item.getWidth() > 0 ? item.getWidth()
						: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}

		void setOpen(boolean open) {
			menuView.setVisibility(open ? VISIBLE : GONE);
		}
	}

	private final class MenuAdapter extends BaseAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public int getItemViewType(int position) {
			// Passing the types through means the recycler hands back a MenuRow whose content has
			// the same type.
			return adapter.getItemViewType(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers go straight to the inner adapter, so its notifyDataSetChanged refreshes
			// the list directly.
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row;
			if (convertView instanceof MenuRow) {
				row = (MenuRow) convertView;
				// The row's old content is offered as convertView; if the adapter returns a
				// different view, a new MenuRow wraps it.
				View content = adapter.getView(position, row.content, parent);
				if (content != row.content) {
					row = new MenuRow(parent.getContext(), content);
				}
			} else {
				row = new MenuRow(parent.getContext(), adapter.getView(position, null, parent));
			}
			SwipeMenu menu = new SwipeMenu();
			menu.setViewType(adapter.getItemViewType(position));
			Object item = adapter.getItem(position);
			if (item instanceof Map) {
				// The cy_isenable value must be a String or absent; a missing key gives a null
				// flag.
				menu.setFlag((String) ((Map<?, ?>) item).get("cy_isenable"));
			}
			if (menuCreator != null) {
				menuCreator.create(menu);
			}
			row.bind(menu, position);
			// Closing on every bind stops a recycled row from showing an earlier row's open menu.
			row.setOpen(false);
			return row;
		}
	}
}
