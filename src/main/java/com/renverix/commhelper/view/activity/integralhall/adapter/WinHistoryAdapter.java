/*
 * Binds win-history records to list rows and reuses rows through a ViewHolder stored as the view
 * tag. For each record it sets the name and win time, and it picks both the icon and the button
 * label from product_id. It then shows either the action button or the hasAsset label depending on
 * isGet. Button clicks go through a per-row ButtonClickListener, which passes the row position to
 * the ActionDispatcher given to the constructor.
 */
package com.renverix.commhelper.view.activity.integralhall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.WinHistoryInfo;
import com.renverix.commhelper.components.ActionDispatcher;

import java.util.List;

/**
 * 中奖记录适配器
 * 
 */
public final class WinHistoryAdapter extends BaseAdapter {

	private Activity activity;
	private List<WinHistoryInfo> items;
	/**
	 * Package-private so ButtonClickListener can reach it; it receives the clicked row's position,
	 * not the record.
	 */
	ActionDispatcher callback;

	public WinHistoryAdapter(Activity activity, List<WinHistoryInfo> items,ActionDispatcher callback) {
		this.activity = activity;
		this.items = items;
		this.callback=callback;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the WinHistoryInfo at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// View lookups run only when a row is first inflated; recycled rows get them back from the
		// tag, so the tag must always hold this ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.winhistory_item, null);
			holder.iconView = (ImageView) convertView.findViewById(R.id.winpic);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.hasAssetTv = (TextView) convertView.findViewById(R.id.hasset_tv);
			holder.actionBtn = (Button) convertView.findViewById(R.id.set_btn); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		WinHistoryInfo item = items.get(position);
		holder.nameTv.setText(item.product_name);
		holder.timeTv.setText(item.bingotime);
		int icon;
		// Known ids map to fixed drawables; for example "7004" picks iphone6, and any id outside
		// 7001 to 7007 falls to pic7. product_id must be non-null or equals throws.
		if(items.get(position).product_id.equals("7001")){
			icon = R.drawable.pic6;
		}else if(items.get(position).product_id.equals("7002")){
			icon = R.drawable.pic5;
		}else if(items.get(position).product_id.equals("7004")){
			icon = R.drawable.iphone6;
		}else if(items.get(position).product_id.equals("7005")){
			icon = R.drawable.pic4;
		}else if(items.get(position).product_id.equals("7006")){
			icon = R.drawable.pic3;
		}else if(items.get(position).product_id.equals("7007")){
			icon = R.drawable.pic2;
		}else if(items.get(position).product_id.equals("7003")){
			icon = R.drawable.pic1;
		}else{
			icon = R.drawable.pic7;
		}
		// Set on every bind because a recycled row would otherwise keep the previous record's
		// icon.
		holder.iconView.setBackgroundResource(icon);
		// isGet "0" hides the button and shows hasAssetTv, and any other value shows the button
		// instead. Both visibilities are set on each bind so a recycled row never keeps its old
		// state.
		if(item.isGet.equals("0")){
			holder.actionBtn.setVisibility(View.GONE);
			holder.hasAssetTv.setVisibility(View.VISIBLE);
		}else{
			holder.actionBtn.setVisibility(View.VISIBLE);
			holder.hasAssetTv.setVisibility(View.GONE);
		}
		
		String product_id = item.product_id;
        // Six ids get "领取", "7004" gets "查看", and unknown ids get "设置". The label is set even when
        // the button is hidden.
        if (product_id.equals("7001")||product_id.equals("7002")||product_id.equals("7003")||product_id.equals("7005")||product_id.equals("7006")||product_id.equals("7007")) {
        	holder.actionBtn.setText("领取");
        }else if(product_id.equals("7004")){
        	holder.actionBtn.setText("查看");
        }else {
        	holder.actionBtn.setText("设置");
        }
		
		// A new listener on each bind ties the button to the current position; a recycled row's
		// old listener would still dispatch the position the row had before.
		holder.actionBtn.setOnClickListener(new ButtonClickListener(this, position));
		return convertView;

	}

	final class ViewHolder {
		TextView nameTv;// 名称
		TextView timeTv;// 中奖时间
		Button actionBtn;// 操作
		TextView hasAssetTv;
		ImageView iconView;// 图标
	}

}
