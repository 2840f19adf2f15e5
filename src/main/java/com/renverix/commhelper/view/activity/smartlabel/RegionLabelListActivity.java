/*
 * Lists region labels with their contact counts. onCreate attaches a RegionLabelCountAdapter over
 * the regions list and an item click listener, then starts RegionLabelLoadTask on a new thread, so
 * the list starts out empty. sortChildren orders a group's children.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.os.Bundle;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.market.LabelRepository;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.smartlabel.adapter.RegionLabelCountAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class RegionLabelListActivity extends BaseActivity {
	ArrayList<SmartLableTypeInfo> regions = new ArrayList<SmartLableTypeInfo>();
	private ListView regionListView;
	RegionLabelCountAdapter regionAdapter;
	LabelRepository labelDataHelper;
	String labelTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_region_label_list);
		
		labelDataHelper = new LabelRepository(this);
		regionListView = (ListView) findViewById(R.id.region_label_list);
		
		regionAdapter = new RegionLabelCountAdapter(this, regions);
		regionListView.setAdapter(regionAdapter);
		regionListView.setOnItemClickListener(new RegionLabelItemClickListener(this));
		
		new Thread(new RegionLabelLoadTask(this)).start();
	}

	/**
	 * Sorts the group's child list in place with Collections.sort; a new SmartLableTypeInfo serves
	 * only as the Comparator.
	 */
	static void sortChildren(SmartLableTypeInfo group) {
		SmartLableTypeInfo comparator = new SmartLableTypeInfo();
		Collections.sort(group.getChilds(), comparator);
	}
}
