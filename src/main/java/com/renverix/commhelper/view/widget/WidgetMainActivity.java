/*
 * Runs a small floating activity for the scene widget. It fills a grid with one entry per scene
 * name, all with the same icon, and closes when the user touches outside its window. The entries
 * are maps keyed by imageKey and textKey and are handed to GridItemAdapter. Grid clicks go to
 * WidgetMainItemClickListener and the setting button to WidgetMainCloseListener, and both are
 * given this activity.
 */
package com.renverix.commhelper.view.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.widget.adapter.GridItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class WidgetMainActivity<WidgetAdapter> extends Activity {
	private Button settingButton;// 设置按钮
	private GridView modeGrid;
	private Context context;
	private GridItemAdapter adapter;

	/**
	 * 列表项图片与文字的键名
	 */
	final private String imageKey = "ItemImage";
	final private String textKey = "itemtext";
	/**
	 * Built in onCreate with one map per sceneNames entry, in the same order, so grid position i
	 * matches sceneNames[i].
	 */
	ArrayList<HashMap<String, Object>> items;
	String title = null;

	/**
	 * String resource ids, each resolved with getString when the grid is built.
	 */
	int[] sceneNames = { R.string.scene_custom,
			R.string.scene_meeting, R.string.scene_outside,
			R.string.scene_holiday, R.string.scene_night,
			R.string.scene_night };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 允许接收窗口外的触摸事件
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		// FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
		// FLAG_WATCH_OUTSIDE_TOUCH then sends the ACTION_OUTSIDE event that onTouchEvent uses to
		// finish.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		// 加载主界面
		setContentView(R.layout.widget_activity_main);
		context = this;
		// 设置按钮及设置按钮事件
		settingButton = (Button) findViewById(R.id.btn_setting);
		// 初始化 scene mode gridView
		modeGrid = (GridView) findViewById(R.id.gv_modeView);
		items = new ArrayList<HashMap<String, Object>>();
		for (int name : sceneNames) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put(imageKey, R.drawable.center_icon_my_changjing);
			item.put(textKey, getString(name));
			items.add(item);
		}
		adapter = new GridItemAdapter(this, items);
		// 设定 item 的单击事件
		// 设置模式适配器
		modeGrid.setAdapter(adapter);
		modeGrid.setOnItemClickListener(new WidgetMainItemClickListener(this));
		settingButton.setOnClickListener(new WidgetMainCloseListener(this));
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	/**
	 * 触屏事件响应
	 * */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean b;
		// A touch outside the window closes the activity and is consumed.
		if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
			finish();
			b = true;
		} else
			b = super.onTouchEvent(event);
		return b;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
