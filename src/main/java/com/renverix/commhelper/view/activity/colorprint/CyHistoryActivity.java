/*
 * Lists the user's color-print history. onCreate binds an empty adapter to the list, then requests
 * the history with queryHistory("1"). On a successful reply onSuccess fills and refreshes the
 * adapter; on a failed one it toasts the server's message. Row taps go to
 * CyHistoryItemClickListener.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.Response.HistroyResponse;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.colorprint.adapter.CyHistoryListAdapter;

public class CyHistoryActivity extends BaseActivity implements BusinessHttp.ResultCallback {

	private ListView listView;
	private CyHistoryListAdapter adapter;
	private ColorPrintRequester requester;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to run before setContentView, or Android throws when the window feature is
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.cy_history);
		listView = (ListView) findViewById(R.id.lv_cyhistory);
		listView.setOnItemClickListener(new CyHistoryItemClickListener(this));

		adapter = new CyHistoryListAdapter(this);
		listView.setAdapter(adapter);
		requester = new ColorPrintRequester(this);
		requester.queryHistory("1");
	}

	HistroyResponse response;
	@Override
	public void onSuccess(BusinessRequest req, Object result) {
		// adapter is null after onDestroy, so a reply that arrives late is ignored.
		if (adapter == null) {
			return;
		}
		response = (HistroyResponse) result;
		if (response.isSuccess()) {
			adapter.setItems(response.getItems());
			// Needed so the ListView redraws with the new items.
			adapter.notifyDataSetChanged();
		} else {
			
			CommonUtil.showToastInfo(response.getErrorMsg(),this);
		}

	}

	@Override
	public void onPreExecute(BusinessRequest req) {

	}

	@Override
	public void onError(BusinessRequest req, Object result) {

	}

	@Override
	protected void onDestroy() {
		
		// Cleared so that a reply arriving after destruction hits the null check in onSuccess.
		listView = null;
		adapter = null;
		requester = null;
		response = null;
		
		super.onDestroy();
	}
	
}
