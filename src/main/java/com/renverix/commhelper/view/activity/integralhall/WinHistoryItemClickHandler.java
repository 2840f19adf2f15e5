/*
 * Row-click dispatcher for the win history list. It looks up the clicked entry and picks one of
 * three paths from its numeric product_id: an information dialog with one button, a direct claim,
 * or a dialog with give-up and claim buttons.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.integralhall.WinHistoryInfo;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.view.custom.CommonDialog;

final class WinHistoryItemClickHandler implements ActionDispatcher {
	final WinHistoryActivity activity;
	
	WinHistoryItemClickHandler(WinHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final Object dispatch(int position, Object... args){
		// position is the row in winHistoryList; the extra arguments are ignored.
		WinHistoryInfo item =  this.activity.winHistoryList.get(position);
		// product_id must be a decimal integer string; otherwise, or when it is null,
		// Integer.valueOf throws NumberFormatException.
		int sale_id = Integer.valueOf(item.product_id);
		// 7004 is tested first, so it gets the one-button dialog even though it lies inside the
		// 7001 to 7007 range below.
		if(sale_id == 7004){
			CommonDialog dialog = new CommonDialog(this.activity.context);
			dialog.setTitleText("中奖啦！");
			LayoutInflater Inflater = (LayoutInflater) this.activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = Inflater.inflate(R.layout.windialog, null);
			dialog.appendContentView(v);
			TextView title_tv = (TextView) v.findViewById(R.id.title_tv);
			TextView info_tv = (TextView) v.findViewById(R.id.info_tv);
			title_tv.setText("恭喜您！获得iPhone6一部");
			info_tv.setText(item.prompt);
			dialog.setLeftButtonText("确定").setDialogListener(new WinPrizeDialogListener(this, dialog));
			dialog.show();
		}else if(7001 <= sale_id && sale_id <= 7007){
			WinHistoryActivity.claimPrize(this.activity, "0", item);
		}else{
			CommonDialog dialog = new CommonDialog(this.activity.context);
			dialog.setTitleText("中奖啦！");
			LayoutInflater Inflater = (LayoutInflater)this.activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = Inflater.inflate(R.layout.windialog, null);
			dialog.appendContentView(v);
			TextView title_tv = (TextView) v.findViewById(R.id.title_tv);
			TextView info_tv = (TextView) v.findViewById(R.id.info_tv);
			info_tv.setText(item.prompt);
			title_tv.setText("恭喜您！"+"您获得和福利体验包");
			dialog.setLeftButtonText("放弃").setDialogListener(new WinHistoryClaimListener(this, item, dialog));
			dialog.setRightButtonText("领取");
			dialog.show();
		}
		return null;	
	 }
}
