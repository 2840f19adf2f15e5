/*
 * Lists the user's saved color print history and handles deletions from it. onCreate builds the
 * ListView with a CyHistoryAdapter and sends queryHistory("0"). Replies come back through
 * onSuccess, which switches on the request's numeric type. Type 209 keeps the HistroyResponse in a
 * field and hands its items to the adapter. Type 202 then removes an entry from that same kept
 * response, so a delete reply assumes a history reply has already arrived.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.HistroyResponse;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.colorprint.adapter.CyHistoryAdapter;

public class CyMyCollectionActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	CyHistoryAdapter adapter;
	private ListView listView;
	private Context context;
	ColorPrintRequester requestHelper;
	private HistroyResponse histroyResponse;
	private final byte modeNone = 0;
	private final byte modeLoad = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cy_mycollection);
		listView = (ListView) findViewById(R.id.lv_cymycollection);
		listView.setOnItemClickListener(new CyCollectionItemClickListener(this));
		context = this;
		adapter = new CyHistoryAdapter(this);
		listView.setAdapter(adapter);
		requestHelper = new ColorPrintRequester(context);
		requestHelper.queryHistory("0");
	}

	@Override
	public void onPreExecute(BusinessRequest request) {

	}

	@Override
	public void onSuccess(BusinessRequest request, Object data) {
		switch (request.reqTypeInt) {
		case 209:
			// onDestroy nulls the adapter, so a history reply that lands after the screen is gone
			// is dropped here.
			if (adapter == null) {
				break;
			}
			histroyResponse = (HistroyResponse) data;
			if (histroyResponse.isSuccess()) {
				adapter.setItems(histroyResponse.getItems());
				adapter.notifyDataSetChanged();
			} else {
				CommonUtil.showToastInfo(histroyResponse.getErrorMsg(), this);
			}
			break;

		case 202:
			BaseCyResponse response = (BaseCyResponse) data;
			if (response.isSuccess()) {
				// reqTypeStr carries the id of the entry to drop; the list is refreshed and the
				// statistic recorded only when a matching entry was removed.
				if (histroyResponse.delCurBeanById(request.reqTypeStr)) {
					adapter.notifyDataSetChanged();
					StatisiticUtil.functiontSatistics(this, "colorprint_del_to_favorite");
				}
			}
			// Shown for both outcomes, so the server message doubles as the success notice.
			CommonUtil.showToastInfo(response.getErrorMsg(), context);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onError(BusinessRequest request, Object data) {
		
	}

	@Override
	protected void onDestroy() {
		requestHelper = null;
		histroyResponse = null;
		adapter = null;
		super.onDestroy();
	}
	
}
