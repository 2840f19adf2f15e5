/*
 * Lets the user check functions in the list passed under the "rawFunction" extra and returns that
 * list to the caller. onCreate hands the list to a HomeAddappAdapter whose row listeners flip
 * functionstate on the same objects; finishWithResult, reached from the done button or the back
 * key, returns the adapter's list under the same key with RESULT_OK.
 */
package com.renverix.commhelper.view.widget.scrollgrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.widget.scrollgrid.adapter.HomeAddappAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑活动添加用户选择
 * @className: HomeAddappActivity
 * 
 */
public class HomeAddappActivity extends Activity {
	private ListView listView;
	private Button doneButton;
	//功能列表
	private List<FunctionInfo> functions;
	private HomeAddappAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_add_app);

		Bundle bundle = getIntent().getExtras();
		// Without extras the list stays null and the adapter shows no rows.
		if (bundle != null) {
			functions = (List<FunctionInfo>) bundle.getSerializable("rawFunction");
		}
		
		listView = (ListView) findViewById(R.id.home_add_app_listview);
		doneButton = (Button) findViewById(R.id.home_add_app_btn);
		doneButton.setOnClickListener(new HomeAddappDoneListener(this));

		// 初始化ListView
		adapter = new HomeAddappAdapter(this);
		adapter.setFunctions(functions);
		listView.setAdapter(adapter);
	}

	/**
	 * 完成操作
	 */
	final void finishWithResult() {
		Intent  intent = new Intent(HomeAddappActivity.this,MyCenterActivity.class);
		Bundle  bundle = new Bundle();
		bundle.putSerializable("rawFunction", (Serializable) adapter.getFunctions());
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * 返回键时带回选择结果
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// Only the first back-key event acts, so repeats of a held key do not finish again;
		// returning false leaves the event unconsumed.
		if(keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {
			finishWithResult();
		}
		return false;
	}
}
