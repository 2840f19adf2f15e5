/*
 * Adapter for a plain list of companies, one row per CorpaddressCompanyBean showing its EcName.
 * Counts and items come straight from the groups list, with the position used as the item id.
 * getView inflates a row once, caches its views in a ViewHolder tag and reuses them when the list
 * recycles the row.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompanyBean;

import java.util.List;

/**
 * 分组管理适配器
 */
public final class CompanyGroupAdapter extends BaseAdapter {

	/**
	 * Must be non-null before the list queries the adapter, since getCount and getView read it
	 * directly.
	 */
	private List<CorpaddressCompanyBean> groups;
	private Context context;

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int arg0) {
		return groups.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	final class ViewHolder {
		LinearLayout companyGroupLayout;
		TextView companyGroupName;
		ImageButton companyGroupDelete;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holder = null;
		// A null convertView means a new row; otherwise the holder saved with setTag is reused and
		// the findViewById lookups are skipped.
		if (arg1 == null) {
			holder = new ViewHolder();
			arg1 = LayoutInflater.from(context).inflate(
					R.layout.company_group_manager_item, arg2,false);			
			holder.companyGroupLayout = (LinearLayout) arg1
					.findViewById(R.id.companygroupLinearLayout);			
			holder.companyGroupName = (TextView) arg1
					.findViewById(R.id.company_group_name);
			holder.companyGroupDelete = (ImageButton) arg1
					.findViewById(R.id.company_group_delete);			
			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}
		CorpaddressCompanyBean item = groups.get(arg0);
		holder.companyGroupName.setText(item.EcName);
		return arg1;
	}
}
