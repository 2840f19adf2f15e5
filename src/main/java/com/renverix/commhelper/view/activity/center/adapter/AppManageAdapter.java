/*
 * Backs a list of AppDetailData rows, each showing title, summary and a rounded icon loaded
 * through Universal Image Loader. A row shows either a call button, which dials the customer
 * manager through CallManagerClickListener, or an online-order button, which opens ordering for
 * that app through PurchaseClickListener. The app's ecbosscode decides which button shows. Row
 * views are reused through an AppManageViewHolder kept in the view tag.
 */
package com.renverix.commhelper.view.activity.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailData;

import java.util.ArrayList;

public final class AppManageAdapter extends BaseAdapter {
	private ArrayList<AppDetailData> apps;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * This field is package-private so the click listeners in this package can start activities
	 * from it.
	 */
	Context context;
	public AppManageAdapter(Context context, ArrayList<AppDetailData> apps) {
		this.context = context;
		this.apps = apps;
		// The same headimage drawable covers loading, an empty URI and a failed load. Images are
		// cached in memory and on disk and drawn with a 10-pixel corner radius.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage)
		.showImageOnFail(R.drawable.headimage).cacheInMemory(true).cacheOnDisk(true)
		.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	@Override
	public int getCount() {
		// The list is kept by reference. Changes made to it elsewhere show only after
		// notifyDataSetChanged, and a null list throws here.
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppDetailData data = apps.get(position);
		AppManageViewHolder holder;
		// A null convertView means there is no row to reuse. The new row is inflated with parent
		// for its layout params, with attachToRoot false because the ListView adds it itself.
		if (convertView == null) {
			holder = new AppManageViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.manager_more_item, parent, false);
			holder.iconView = (ImageView) convertView.findViewById(R.id.function_icon);
			holder.titleView = (TextView) convertView.findViewById(R.id.functionName);
			holder.descView = (TextView) convertView.findViewById(R.id.functiondescribe);
			holder.dingButton = (Button) convertView.findViewById(R.id.btn_ding);
			holder.netDingButton = (Button) convertView.findViewById(R.id.btn_netding);
			convertView.setTag(holder);
		} else {
			holder = (AppManageViewHolder) convertView.getTag();
		}
		
		holder.titleView.setText(data.apptitle);
		holder.descView.setText(data.summary);
		imageLoader.displayImage(data.apkiconurl, holder.iconView, displayOptions);
		
		// Four listed codes show only the order button, and any other code shows only the call
		// button. Both visibilities are set in every branch, so a reused row never keeps the
		// previous app's buttons. A null ecbosscode throws here.
		if(data.ecbosscode.equals("3721")){
			holder.dingButton.setVisibility(View.GONE);
			holder.netDingButton.setVisibility(View.VISIBLE);
		}else if(data.ecbosscode.equals("3519")){
			holder.dingButton.setVisibility(View.GONE);
			holder.netDingButton.setVisibility(View.VISIBLE);
		}else if(data.ecbosscode.equals("3690")){
			holder.dingButton.setVisibility(View.GONE);
			holder.netDingButton.setVisibility(View.VISIBLE);
		}else if(data.ecbosscode.equals("3733")){
			holder.dingButton.setVisibility(View.GONE);
			holder.netDingButton.setVisibility(View.VISIBLE);
		}else {
			holder.dingButton.setVisibility(View.VISIBLE);
			holder.netDingButton.setVisibility(View.GONE);
		}
		
		// Fresh listeners are attached on every bind, so the order button always carries this
		// row's AppDetailData, even in a reused view.
		holder.dingButton.setOnClickListener(new CallManagerClickListener(this));
		holder.netDingButton.setOnClickListener(new PurchaseClickListener(this,data));
		
		return convertView;
	}

	final class AppManageViewHolder {
		ImageView iconView;
		TextView titleView;
		TextView descView;
		Button dingButton;
		Button netDingButton;
	}
}
