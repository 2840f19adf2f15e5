/*
 * Shows a paged grid of the functions that a FunctionAdapterBase marks as selected. renderPages
 * splits them into pages of six and gives each page a three-column MyGridView with its own
 * HomeEditAdapter. It adds each page to a ScrollLayout that has a PagerIndicator. Callers must
 * call setActivityInfo before initView, since initView reads screen metrics from that activity,
 * and must call initView before refresh or onFunctionsResult. The package-private fields are
 * shared with the grid click, long-click and scroll listeners, which change editing and call
 * renderPages again.
 */
package com.renverix.commhelper.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.custom.MyGridView;
import com.renverix.commhelper.view.widget.scrollgrid.adapter.HomeEditAdapter;
import com.renverix.commhelper.view.widget.scrollgrid.util.PagerIndicator;
import com.renverix.commhelper.view.widget.scrollgrid.util.PageState;
import com.renverix.commhelper.view.widget.scrollgrid.util.ScrollLayout;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务列表展示控件
 */
public class MyFunctionSelectView extends LinearLayout {
	/**
	 * 功能选中监听器
	 *
	 */
	public static interface FunctionSelectListener {
		void onFunctionSelected(FunctionInfo function);
	}

	Context context;
	private LayoutInflater inflater;
	private ScrollLayout scrollLayout;

	private HomeEditAdapter gridAdapter;
	private LinearLayout pageLayout;
	private RelativeLayout pageContainer;
	private MyGridView gridView;
	private LinearLayout.LayoutParams pageParams;
	private List<FunctionInfo> functions = new ArrayList<FunctionInfo>();
	/**
	 * Rebuilt on each renderPages call, so pages.get(j) and gridViews.get(j) both belong to page
	 * j.
	 */
	private List<List<FunctionInfo>> pages = new ArrayList<List<FunctionInfo>>();
	List<MyGridView> gridViews = new ArrayList<MyGridView>();
	/**
	 * Items per page; with three columns a page holds at most two rows.
	 */
	private int pageSize = 6;
	/**
	 * Created in initView; its pageCount bounds every loop over gridViews.
	 */
	PageState pageConfig = null;

	/**
	 * 是否处于编辑状态
	 */
	boolean editing;
	FunctionSelectListener listener;

	Vibrator vibrator;
	Activity activity;
	/**
	 * Class name of the activity started by the add-app entry. When it is null, HomeAddappActivity
	 * is used.
	 */
	String targetClass;
	int requestCode;

	FunctionAdapterBase functionAdapter;

	PullToRefreshScrollView scrollView;

	public MyFunctionSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyFunctionSelectView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * PageScrollListener forwards page scroll deltas to this view. Without one they are dropped.
	 */
	public final void setScrollView(PullToRefreshScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * Must be called before initView and before any click on the add-app entry.
	 */
	public final void setActivityInfo(Activity activity, int requestCode,
			String targetClass) {
		this.activity = activity;
		this.targetClass = targetClass;
		this.requestCode = requestCode;
	}

	public final void setOnFunctionSelectedListener(FunctionSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * When true, each page gets the long-press listener that toggles edit mode. When false, each
	 * page gets a selector drawn on top instead.
	 */
	boolean draggable;
	public final void initView(FunctionAdapterBase functionAdapter, boolean draggable) {
		this.draggable = draggable;
		this.functionAdapter = functionAdapter;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated without a parent and then added, so the layout params of its XML
		// root are not applied.
		pageContainer = (RelativeLayout)inflater.inflate(R.layout.my_function_select, null);
		this.addView(pageContainer);
		scrollLayout = (ScrollLayout) pageContainer.findViewById(R.id.gridViewContainer);
		scrollLayout.setTouchPageListener(new PageScrollListener(this));
		pagerIndicator = (PagerIndicator) pageContainer
				.findViewById(R.id.pagerIndicator);
		pagerIndicator.setNormalIcon();
		pagerIndicator.setSelectedIcon();
		vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		pageConfig = new PageState();
		PageState config = pageConfig;
		// 首次使用时读取屏幕尺寸
		if (config.density == 0.0F || config.screenWidth == 0 || config.screenHeight == 0) {
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			config.density = metrics.density;
			config.screenHeight = metrics.heightPixels;
			config.screenWidth = metrics.widthPixels;
		}
		config.currentPage = 0;
		config.pageCount = 0;
		scrollLayout.setPageState(pageConfig);
		pageParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		pageParams.rightMargin = 1;
		pageParams.leftMargin = 1;
		renderPages(false, draggable);
	}

	/**
	 * requestCode also serves as the expected result code, so a result with any other code, or
	 * with no data, is ignored. The returned list replaces the held list, and the pages are
	 * rebuilt out of edit mode.
	 */
	public final void onFunctionsResult(int resultCode, Intent data) {
		if (resultCode == requestCode && data != null) {
			@SuppressWarnings("unchecked")
			List<FunctionInfo> newFunctions = (List<FunctionInfo>) data
					.getExtras().getSerializable("rawFunction");
			functionAdapter.setFunctions(newFunctions);
			functionAdapter.refreshFunctions(newFunctions);
			renderPages(false, draggable);
		}
	}

	public final void exitEditMode() {
		if (editing) {
			editing = false;
			for (int i = 0; i < pageConfig.pageCount; i++) {
				((HomeEditAdapter) gridViews.get(i).getAdapter())
						.setEditing(editing);
				((HomeEditAdapter) gridViews.get(i).getAdapter())
						.notifyDataSetChanged();
			}
		}
	}

	public final boolean isEditing() {
		return this.editing;
	}

	public final void refresh() {
		renderPages(false, draggable);
	}

	/**
	 * Rebuilds every page from the adapter's current selection and discards the previous views,
	 * adapters and listeners. The editing argument only sets each new adapter and leaves the
	 * editing field unchanged. b has the same meaning as draggable.
	 */
	void renderPages(boolean editing, boolean b) {

		functions = functionAdapter.getSelectedFunctions();
		
		if (pages != null && pages.size() > 0)
			pages.clear();
		if (gridViews != null && gridViews.size() != 0)
			gridViews.clear();
		if (pageLayout != null)
			pageLayout.removeAllViews();
		if (scrollLayout != null)
			scrollLayout.removeAllViews();

		// For example, 13 selected functions give ceil(13 / 6) = 3 pages holding 6, 6 and 1, and
		// zero functions give 0 pages and no grids. The 1f forces float division so that ceil can
		// round up.
		pageConfig.pageCount = (int) Math.ceil(functions.size() * 1f / pageSize);
		Log.e("当前Configure.countPages :", pageConfig.pageCount + "");

		// 设置指示器
		pagerIndicator.setTotalPage(pageConfig.pageCount);
		pagerIndicator.setCurrentPage(0);

		for (int j = 0; j < pageConfig.pageCount; j++) {
			pages.add(new ArrayList<FunctionInfo>());
			// The upper bound is the smaller of the page end and the list size, so the last page
			// takes the remainder.
			for (int i = pageSize * j; i < ((pageSize * (j + 1)) > functions
					.size() ? functions.size() : pageSize * (j + 1)); i++) {
				pages.get(j).add(functions.get(i));
			}
			pageLayout = new LinearLayout(context);
			gridAdapter = new HomeEditAdapter(context);
			gridAdapter.setFunctions(pages.get(j));
			gridView = new MyGridView(context);
			gridView.setAdapter(gridAdapter);
			gridAdapter.setEditing(editing);
			if(!b){
				gridView.setDrawSelectorOnTop(true);
				gridView.setSelector(R.drawable.finger);
			}
			gridView.setNumColumns(3);
			gridView.setHorizontalSpacing(15);
			gridView.setVerticalSpacing(15);
			gridViews.add(gridView);
			gridViews.get(j).setOnItemClickListener(new GridItemClickListener(this,j));
			if (b) {
				gridViews.get(j).setOnItemLongClickListener(new GridItemLongClickListener(this,j));
			}
			pageLayout.addView(gridViews.get(j), pageParams);
			scrollLayout.addView(pageLayout);
			// Runs for every page, so after a rebuild the layout shows the first page, whatever
			// page was showing before.
			scrollLayout.snapToScreen(0);
		}

		scrollLayout.setPageChangeListener(new FunctionSelectPageListener(this));
	}

	PagerIndicator pagerIndicator;
	
}
