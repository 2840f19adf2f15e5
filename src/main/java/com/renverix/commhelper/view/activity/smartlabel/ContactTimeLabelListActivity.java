/*
 * Shows a list of label types through a RegionLabelAdapter bound to the typeInfos list while that
 * list is still empty. onCreate then starts a background thread running CityLabelLoadTask. Item
 * clicks go to ContactTimeLabelItemClick. Both helpers get the activity itself. Because the fields
 * are package-private, classes in this package can reach the list, the adapter and the repository
 * directly.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.os.Bundle;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.SmartLableTypeInfo;
import com.renverix.commhelper.market.LabelRepository;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.smartlabel.adapter.RegionLabelAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class ContactTimeLabelListActivity extends BaseActivity {

    private ListView listView;
    LabelRepository labelHelper;
    ArrayList<SmartLableTypeInfo> typeInfos = new ArrayList<SmartLableTypeInfo>();
    RegionLabelAdapter labelAdapter;
    String labelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_time_label_list);
        labelHelper = new LabelRepository(this);
        listView = (ListView) findViewById(R.id.region_label_list);
        labelAdapter = new RegionLabelAdapter(this, typeInfos);
        listView.setAdapter(labelAdapter);
        listView.setOnItemClickListener(new ContactTimeLabelItemClick(this));
        // The thread is started only after the adapter and the click listener are in place, so
        // onCreate returns without waiting for the load.
        new Thread(new CityLabelLoadTask(this)).start();
    }

    /** 对子标签排序，SmartLableTypeInfo 本身作为比较器 */
    static void sortChildren(SmartLableTypeInfo info) {
        // A fresh instance exists only to act as the comparator. Collections.sort reorders the
        // child list in place, so callers see the new order through info.
        SmartLableTypeInfo comparator = new SmartLableTypeInfo();
        Collections.sort(info.getChilds(), comparator);
    }

}
