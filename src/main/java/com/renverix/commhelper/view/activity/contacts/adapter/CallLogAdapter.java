/*
 * Binds a list of call records to list rows, each showing the record's date as a formatted
 * timestamp, its number, an icon chosen by call type and a status text chosen by call type and
 * duration. getCount, getItem and getView all read the list given to the constructor, which is
 * held by reference rather than copied. Rows are recycled through a view holder kept in each row
 * view's tag.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;

/**
 * @Description 通话记录适配器
 */
public final  class CallLogAdapter extends BaseAdapter{
	
	
	private LayoutInflater inflater;
	private ArrayList<CallBean> callBeans;
	private  Context context;

	
	
	
	
	public CallLogAdapter(Context context,ArrayList<CallBean> callBeans2) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.callBeans = callBeans2;
	}

	@Override
	public int getCount() {
		return callBeans.size();
	}
	

	@Override
	public Object getItem(int position) {
		return callBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id names a slot in the list, not a particular
		// call record.
		return position;
	}
	/**
	 * Caches the four child views so findViewById runs only when a row is first inflated, not on
	 * every recycle.
	 */
	final class CallLogViewHolder {
		TextView nameView;
		TextView phoneView;
		TextView stateView;
		ImageView iconView;

	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		CallLogViewHolder holder;
		if (null == convertView) {
			holder = new CallLogViewHolder();
			// Inflated with no parent, so the layout parameters on the item layout's root are not
			// applied.
			convertView = inflater.inflate(R.layout.contact_details_note_item_layout, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.note_name);
			holder.iconView = (ImageView) convertView.findViewById(R.id.note_icon);
			holder.phoneView = (TextView) convertView.findViewById(R.id.note_phone);
			holder.stateView = (TextView) convertView.findViewById(R.id.note_state);
			convertView.setTag(holder);
		}else{
			holder = (CallLogViewHolder) convertView.getTag(); 
		}
		CallBean callBean= callBeans.get(position);

		// The field named nameView carries the call date, not a contact name.
		holder.nameView.setText(CommonUtil.formatTimeStampString(callBean.getDate()));
		int callType = callBean.getCallType();
		Resources res = context.getResources();
		Drawable drawable = null;
		// Types 3 and 4 share the missed icon; every other type outside 1 to 4, such as 5 or 10,
		// falls back to the connected icon.
		if (1 == callType) { // 来电
			drawable = res.getDrawable(R.drawable.connected);
		} else if (2 == callType) { // 拨出
			drawable = res.getDrawable(R.drawable.dial);
		} else if (3 == callType) { // 未接来电
			drawable = res.getDrawable(R.drawable.missed);
		} else if (4 == callType) {
			drawable = res.getDrawable(R.drawable.missed);
		} else {
			drawable = res.getDrawable(R.drawable.connected);
		}
		holder.iconView.setBackgroundDrawable(drawable);
		holder.phoneView.setText(callBean.getNumber());
		
		
		// Types 1 and 2 show strpCallMissed when the duration is zero or negative, otherwise the
		// strCalling text followed by the formatted duration; for example, type 2 with duration 65
		// shows strCalling plus getCallTimeStr(65). Type 5 shows the reject text, type 10 shows
		// msg_add, and types 3, 4 and any other value show strCallMissed.
		if(3 == callType){
			holder.stateView.setText(R.string.strCallMissed);
		}
		else{
			if(callType == 1){
				if(callBean.getDuration() <= 0){
					holder.stateView.setText(R.string.strpCallMissed);
				}else{
					String callingOld = CommonUtil.getTextResIdToStr(R.string.strCalling);
					String callTimeStr =  CommonUtil.getCallTimeStr(callBean.getDuration());
					holder.stateView.setText(callingOld + callTimeStr);
				}
			}
			else if(callType == 2)
			{
				if(callBean.getDuration() <= 0){
					holder.stateView.setText(R.string.strpCallMissed);
				}else{
					String callingOld = CommonUtil.getTextResIdToStr(R.string.strCalling);
					String callTimeStr =  CommonUtil.getCallTimeStr(callBean.getDuration());
					holder.stateView.setText(callingOld + callTimeStr);
				}
			}
			else if(callType == 10){
				// Only type 10 is logged.
				LogUtils.d("calllog", callType+" ------ callType");
				holder.stateView.setText(R.string.msg_add);
			}
			else if(callType == 4)
			{
				holder.stateView.setText(R.string.strCallMissed);
			}
			else if(callType == 5)
			{
				holder.stateView.setText(R.string.strCallReject);
			}
			else
			{
				holder.stateView.setText(R.string.strCallMissed);
			}
		}
		
		return convertView;
	}
}
