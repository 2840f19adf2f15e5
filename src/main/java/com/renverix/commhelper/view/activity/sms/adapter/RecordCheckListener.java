/*
 * Toggles one contact's checked state when its checkbox is tapped, keeping the adapter's checked
 * map and recent list in step. The recent list is reversed while the listener works and reversed
 * back on both branches, so its stored order survives. After a real change the list redraws and
 * the handler receives a message with what=1.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.os.Message;
import android.view.View;

import java.util.Collections;

/**
  * 最近收信人Item中的多选按钮监听
 */
 final class RecordCheckListener implements View.OnClickListener{
	
	final SmsRecordAdapter adapter;
	private final int position;

	RecordCheckListener(SmsRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v) {
		
		int index=-1;
		
		String contact=adapter.items.get(position);
		Collections.reverse(adapter.recentItems);
		// 在倒序后的最近列表中查找该项的位置
		for(int i=0;i<adapter.recentItems.size();i++){
			if(contact.equals(adapter.recentItems.get(i))){
				index=i;
				break;
			}	
		}
		// 前三个最近项不可更改选择状态
		if(index<0||index>2){
			if(adapter.checkedItems.containsKey(adapter.items.get(position))){
				adapter.checkedItems.remove(adapter.items.get(position));
				adapter.recentItems.remove(index);
			}else{
				adapter.checkedItems.put(adapter.items.get(position), 0);
//				大于等10个 就Del一个
				if(adapter.recentItems.size()>=10){
					adapter.checkedItems.remove(adapter.recentItems.get(3));
					adapter.recentItems.remove(3);
				}
				adapter.recentItems.add(adapter.items.get(position));
			}
			Collections.reverse(adapter.recentItems);
			adapter.notifyDataSetChanged();
			Message msg=adapter.handler.obtainMessage();
			msg.what=1;
			adapter.handler.sendMessage(msg);
		}else{
			// Nothing changes here, but redrawing puts back the checkbox's real state, which the
			// tap toggled on screen.
			Collections.reverse(adapter.recentItems);
			adapter.notifyDataSetChanged();
		}
	
	}		
}
