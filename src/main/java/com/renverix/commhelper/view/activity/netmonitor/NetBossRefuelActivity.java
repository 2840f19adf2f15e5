/*
 * Shows the best products passed in the launching intent under "bestProduct" in a list through a
 * RefuelAdapter; when the extra is missing or empty, the list view gets no adapter.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.os.Bundle;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.netmonitor.adapter.RefuelAdapter;

import java.util.ArrayList;

public class NetBossRefuelActivity extends BaseActivity {
	private static final String TAG = NetFlowAppListStatementActivity.class.getSimpleName();
	private ArrayList<BestProduct> products;
	private ListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_boss_refuel);
		// The extra has to hold a serializable ArrayList of BestProduct, or this cast fails.
		this.products = (ArrayList<BestProduct>) this.getIntent().getSerializableExtra("bestProduct");
		
		this.listView = (ListView) findViewById(R.id.lvRefuelList);
		if(!ListUtils.isEmpty(this.products)){
			RefuelAdapter adapter = new RefuelAdapter(this, products);
			this.listView.setAdapter(adapter);
		}
		
	}
}
