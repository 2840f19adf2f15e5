/*
 * Displays one waiting message: the title, content and creation time come from the launching
 * intent's extras and go into three labelled text views.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renverix.commhelper.R;

 /**
 * 通知消息详情页面
 *
 *
 */
public class WaitingMsgDetailActivity extends Activity{

	private TextView titleView ; //标题控件
	private TextView contentView ; // 信息内容控件
	private TextView createTimeView ; //信息创建时间控件
	
	//重写onCreate方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.waiting_msg_detail);
		
		//控件初始化
		titleView = (TextView) findViewById(R.id.waitingmsgTitle);
		contentView = (TextView) findViewById(R.id.waitingmsgContent);
		createTimeView = (TextView) findViewById(R.id.waitingmsgCreatetime);
		
		Intent intent=getIntent();  
        String title =  intent.getStringExtra("title");  
        String msg   =  intent.getStringExtra("msg");  
        String createTime =  intent.getStringExtra("createtime");
        //格式化待办信息管理页面里的时间格式
        String mYear = createTime.substring(0, 4);
        String mMon = createTime.substring(4, 6);
        String mDay = createTime.substring(6, 8);
        createTimeView.setText("创建时间："+mYear+"年"+mMon+"月"+mDay+"日");
        titleView.setText("标题："+ title);
        contentView.setText("内容："+msg);

		
	}
	
	
	
	

}
