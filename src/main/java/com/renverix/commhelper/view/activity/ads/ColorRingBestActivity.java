/*
 * Shows a special ringtone category. onCreate binds the title bar, description and list views and
 * starts queryToneSpecial on a RingtoneService, and onSuccess fills those views from the
 * QueryToneSpecial response. The title bar's right button repeats the same query.
 */
package com.renverix.commhelper.view.activity.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.QueryToneSpecial;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneListAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;

import java.util.ArrayList;

/**
 * 彩印精选
 * 
 */
public class ColorRingBestActivity extends BaseActivity {

	private static final String TAG=ColorRingBestActivity.class.getSimpleName();
	
	//标题
	private ActivityTitle titleBar;
	//详细描述
	private TextView detailsView;
	//铃音列表
	private ListView listView;
	//铃音列表适配器
		private RingToneListAdapter adapter;
	
	private ArrayList<ToneInfo>tones;
	
	 private RingtoneService toneRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorringbest_activity);
		//从UI上面获取
		listView=(ListView) this.findViewById(R.id.lvCPrintList);
		detailsView=(TextView) findViewById(R.id.tvCPrintDetails);
		titleBar=(ActivityTitle) findViewById(R.id.activityTitle);
		
			
		
		//设置适配器
		adapter = new RingToneListAdapter(this, tones); 
		
		//请求业务
		toneRequest=new RingtoneService(this);
		// tones is still null when the adapter is built; the adapter receives real data only
		// through replaceTones in onSuccess.
		toneRequest.queryToneSpecial();
	}
	
	/**
	 * 标题栏右侧按钮点击事件
	 */
	public void onClickTitleRight(View view){
		toneRequest.queryToneSpecial();
	}
	
	
	
	@Override
	public void onSuccess(BusinessRequest request, Object response) {
		// The response is cast without a type check, so this handler expects only the special-tone
		// query result.
		QueryToneSpecial mQueryToneSpecial=(QueryToneSpecial) response;
		//设置标题
		titleBar.setTitle(mQueryToneSpecial.categoryName);

		//设置详细描述
		detailsView.setText(mQueryToneSpecial.categoryDesc);

		//设置铃音列表
		if((!ListUtils.isEmpty(mQueryToneSpecial.toneSpecialTones))){
			// Title and description are updated on every response, but an empty or missing tone
			// list leaves the list view as it was.
			LogUtils.d(TAG, "mQueryToneSpecial.toneSpecialTones"+mQueryToneSpecial.toneSpecialTones.size());
			ArrayList<ToneInfo> mList=mQueryToneSpecial.toneSpecialTones;
			//更新接口中的数据
			adapter.replaceTones(mList);
			
			// The adapter is attached on the first non-empty result only, so the list view is not
			// given its adapter again on each refresh.
			if (listView.getAdapter() == null) 
				listView.setAdapter(adapter);
			
			adapter.notifyDataSetChanged();
		}
	
}
}
