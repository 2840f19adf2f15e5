/*
 * Shows the color print categories in a list. onCreate builds the list and its adapter, then asks
 * ColorPrintRequester to load the types. The result arrives through the ResultCallback methods,
 * where request 234 hands the category beans to the adapter. Pre-execute and error notifications
 * are ignored.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeListBean;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.colorprint.adapter.ColorPrintTypeAdapter;

import java.util.ArrayList;

public class TypeCyActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	
	private ListView listView;
	
	private ColorPrintTypeAdapter adapter;
	private ArrayList<ColorPrintTypeBean> typeBeans;
	private ColorPrintRequester loader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cy_type);
		listView = (ListView) findViewById(R.id.lv_cytype);
		// The handler of this item listener is empty, so tapping a category does nothing.
		listView.setOnItemClickListener(new TypeCyItemClickListener(this));
		
		adapter = new ColorPrintTypeAdapter(this);
		listView.setAdapter(adapter);
		
		loader = new ColorPrintRequester(this);
		// The adapter is attached before loading starts, so a result arriving while the activity
		// is alive finds it set.
		loader.loadColorPrintTypes();
	}
	
	@Override
	public void onPreExecute(BusinessRequest reqInfo) {
	}

	@Override
	public void onError(BusinessRequest reqInfo, Object errObject) {
	}

	@Override
	public void onSuccess(BusinessRequest reqInfo, Object result) {
		int requestId = reqInfo.reqTypeInt;
		switch (requestId) {
		// 查询彩印类别
		case 234:
			typeBeans = ((ColorPrintTypeListBean) result).catgoryInfos;
			// This check covers results that arrive after onDestroy has cleared the adapter. In
			// that case the beans are still kept in typeBeans.
			if (adapter != null) {
				adapter.setTypes(typeBeans);
			}
			break;
			
		}
	}

	@Override
	protected void onDestroy() {
		listView = null;
		adapter = null;
		loader = null;
		super.onDestroy();
	}
	
}
