/*
 * View helpers: measure views and size list views from their rows, make rounded-corner bitmaps
 * with a PorterDuff SRC_IN mask, read window and screen coordinates, and style plan text and
 * progress bars. The list sizing methods measure rows produced by the adapter and then write the
 * sum into the list's LayoutParams. The flow text and progress bar methods use TrafficMonitoring
 * formatting and a 20% or 51/80 percent threshold to choose colours and drawables.
 */
package com.renverix.commhelper.util.netmonitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;

import java.math.BigDecimal;

/**
 * View信息工具类<br/>
 * 将关键数字的运算尽可能在这里计算结果<br/>
 * 
 */
public class ViewInfo {

	private static final String TAG = ViewInfo.class.getSimpleName();

	/* 进度条切换为最高档样式的百分比阈值 */
	private static final int PERCENTUM_VALUES = 80;

	/**
	 * 返回view的高度
	 * 
	 * @param view
	 * @return
	 */
	public static int getViewHeight(View view) {
		// UNSPECIFIED on both axes lets the view report the size it wants, whatever its parent is.
		// This runs a measure pass on the view.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}

	public static int getViewWidth(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredWidth();
	}

	/**
	 * 返回圆角图片
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
		// The radius is fixed at 180 px. Any exception, for example from a recycled bitmap,
		// returns the input bitmap unchanged.
		try {
			Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
					bitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);

			final int color = 0xff000000;
			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());
			final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight()));
			final float roundPx = 180;

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(color);

			// The opaque round rect is the mask. SRC_IN then keeps bitmap pixels only where the
			// mask was drawn and leaves the corners transparent.
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight()), rect, paint);

			return output;
		} catch (Exception e) {
			return bitmap;
		}
	}

	/**
	 * 圆角处理
	 * 
	 * @param bitmap
	 *            原图
	 * @param roundPx
	 *            圆角的弧度
	 * @return 圆角图片
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {

		// Same masking as GetRoundedCornerBitmap but with a radius chosen by the caller and no
		// exception handling.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * 计算ExpandableListView的高度
	 * 
	 * @param listView
	 */
	public static void setELvHeight(ExpandableListView listView,
			BaseExpandableListAdapter adapter) {
		if (adapter == null || adapter.getGroupCount() == 0) {
			return;
		}
		int totalHeight = 0;
		int count = adapter.getGroupCount();
		for (int i = 0; i < count; i++) {
			// Only group rows are measured; child rows add nothing. Three groups of 50 px with a 2
			// px divider give 154.
			View listItem = adapter.getGroupView(i, false, null, listView);
			// measure(0, 0) is an UNSPECIFIED spec on both axes, so each row reports its natural
			// height.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		int eachDivideHeight = listView.getDividerHeight();
		params.height = totalHeight + (eachDivideHeight * (count - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * 设置ListView的宽度为最宽子项宽度的1.1倍
	 * 
	 * @param listView
	 */
	public static void setLvWidth(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		int totalWidth = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View listItem = adapter.getView(i, null, listView);
			int itemWidth = getViewWidth(listItem);
			// Keeps the widest row. A widest row of 200 px sets the list to 220 px, truncated to
			// int.
			if (!(totalWidth >= itemWidth))
				totalWidth = itemWidth;
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null) {
			/* 包裹内容 */
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		params.width = (int) (totalWidth * 0.1f + totalWidth);
		listView.setLayoutParams(params);
	}

	/**
	 * 计算listview的高度
	 * 
	 * @param listView
	 */
	public static void setLvHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		int totalHeight = 0;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View listItem = adapter.getView(i, null, listView);
			// Every row is measured, so rows of different heights are summed correctly, unlike the
			// one-row estimate in the overload below.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight
				+ (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * 计算listview的高度
	 * 
	 * @param listView
	 */
	public static void setLvHeight(ListView listView, int count) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		int totalCount = adapter.getCount();
		int totalHeight = 0;

		// Only the first row is measured, and every row is assumed to have its height. A count of
		// 0 means all adapter rows.
		View listItem = adapter.getView(0, null, listView);
		listItem.measure(0, 0);
		totalHeight += listItem.getMeasuredHeight();
		if (count == 0) {
			totalHeight = totalHeight * totalCount;
		} else {
			totalHeight = totalHeight * count;
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Divider space uses the same row count as the height. Example: 10 rows of 40 px, count 3
		// and a 1 px divider give 122.
		params.height = totalHeight
				+ (listView.getDividerHeight() * ((count == 0 ? totalCount : count) - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * 计算listview的高度
	 * 
	 * @param listView
	 */
	public static int getLvHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null || adapter.getCount() == 0) {
			return 0;
		}
		int totalHeight = 0;
		// Uses the same first-row estimate as setLvHeight(ListView, int) but returns the height
		// instead of setting it. An empty or missing adapter gives 0.
		totalHeight = getViewHeight(adapter.getView(0, null, listView))
				* adapter.getCount();
		totalHeight += listView.getDividerHeight() * (adapter.getCount() - 1);
		return totalHeight;
	}

	public static int getY(View view) {
		int[] locations = new int[2];
		// Coordinates are relative to the window, unlike getXYOnScreen, which is relative to the
		// whole screen.
		view.getLocationInWindow(locations);// 获取在当前窗口内的绝对坐标
		return locations[1];
	}

	public static int[] getXY(View view) {
		int[] locations = new int[2];
		view.getLocationInWindow(locations);// 获取在当前窗口内的绝对坐标
		return locations;
	}

	public static int[] getXYOnScreen(View view) {
		int[] locations = new int[2];
		view.getLocationOnScreen(locations);// 获取在整个屏幕内的绝对坐标
		return locations;
	}

	public static int getX(View view) {
		int[] locations = new int[2];
		view.getLocationInWindow(locations);// 获取在当前窗口内的绝对坐标
		return locations[0];
	}

	public static String getBuyNum(int selectList) {
		// Returns HTML markup with the count inside a red font tag.
		return "已选购<font color=\"#ff0000\">" + selectList + "</font>张票";
	}

	// 套餐流量
	public static void setSurplusText(TextView textView, Context context,
			long sumFlow, long usedFlow) {

		// When usage is over the plan total, remain is negative and the text shows a negative
		// amount.
		long remain = (sumFlow - usedFlow);

		String ll = TrafficMonitoring.getFromatGprsNotG(remain, 2);
		String ll2 = TrafficMonitoring.getFromatGprsNotG(usedFlow, 2);
		BigDecimal b_usedFlow = new BigDecimal(usedFlow);
		BigDecimal b_sumFlow = new BigDecimal(sumFlow);
		// A zero total reads as fully used, as in TrafficMonitoring.getFromatUserPro.
		b_usedFlow = sumFlow == 0 ? BigDecimal.ONE : b_usedFlow.divide(b_sumFlow, 4, BigDecimal.ROUND_HALF_UP);
		textView.setText(String.format(
				context.getString(R.string.net_surplus_flow), ll, ll2));
		// The colour is chosen from the used share. Total 10240 and used 1024 give 0.1, which is
		// below 20%, so progress_center_color_2 is used; 20% or more gives black.
		if (b_usedFlow.doubleValue() * 100 < 20) {
			// 已用流量不足总流量的20%
			textView.setTextColor(context.getResources().getColor(
					R.color.progress_center_color_2));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.black));
		}
	}

	public static void setProDrawable(ProgressBar view, int value) {
		view.setMax(100);
		// With max 100 the value is a percentage. Below 51 uses layer_1, above 80 uses layer_3,
		// and 51 to 80 uses layer_2.
		if (value < 51) {
			view.setProgressDrawable(CommHelperApp.appContext.getResources()
					.getDrawable(R.drawable.progress_bar_layer_1));
		} else if (value > PERCENTUM_VALUES) {
			view.setProgressDrawable(CommHelperApp.appContext.getResources()
					.getDrawable(R.drawable.progress_bar_layer_3));
		} else
			view.setProgressDrawable(CommHelperApp.appContext.getResources()
					.getDrawable(R.drawable.progress_bar_layer_2));
		view.setProgress(value);

	}

}
