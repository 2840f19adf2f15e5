/*
 * Shows the SMS items of one category in a list. onCreate reads the title and category code from
 * the launching intent and sets up the list with its click and long-click listeners. It then
 * queries SmsDatabaseHelper for rows whose categoryCode equals that code, newest create_time
 * first, and copies them into the list the adapter displays.
 */
package com.renverix.commhelper.view.activity.sms;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsContent;
import com.renverix.commhelper.market.SmsDatabaseHelper;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.sms.adapter.SmsContentAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:短信内容activity(按分类显示短信内容)
 */
public class SmsContentActivity extends BaseActivity{

	/**
	 * 相关简码和标题
	 */

	private String code,
				   title;
	private SmsContentAdapter adapter;
	private ListView contentListView;
	List<SmsContent> contents = new ArrayList<SmsContent>();
	String openActivityType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_type_content);
		//获取传过来的数据
		title = this.getIntent().getExtras().getString("title");
		code = this.getIntent().getExtras().getString("code");
		openActivityType = getIntent().getStringExtra("Open_Activity_Type");
		((ActivityTitle) findViewById(R.id.activityTitleName)).setTitle(title);
		// The adapter is given the contents list itself, so rows added to it later appear once
		// notifyDataSetChanged is called.
		adapter = new SmsContentAdapter(SmsContentActivity.this, contents);
		contentListView = (ListView) findViewById(R.id.content_listView);
		// A BitmapDrawable with no bitmap draws nothing, so pressed rows show no selection
		// highlight.
		contentListView.setSelector(new BitmapDrawable());
		contentListView.setAdapter(adapter);
		contentListView.setOnItemClickListener(new SmsContentItemClickListener(this));
		contentListView.setOnItemLongClickListener(new SmsContentItemLongClickListener(this));
		List<SmsContent> list = SmsDatabaseHelper.getInstance().querySmsContents("categoryCode=?", new String[]{code}, "create_time desc");
		// A null result leaves the list empty, and the adapter is still notified below.
		if(null != list){
			contents.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}
	
	public static void empty(){
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
