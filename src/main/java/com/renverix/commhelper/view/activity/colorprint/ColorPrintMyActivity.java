/*
 * Shows the user's own list of color prints and lets them open, delete or filter entries. onCreate
 * builds a chain: the callback feeds a task controller, the controller feeds a MyCaiyinFactory,
 * and the factory backs the list adapter. It then submits a login request. Tapping a row opens
 * ImageCyCustomActivity with that row's CRSProfile. A returned delete result of 100 makes the
 * controller re-request the list by type 3. A long press offers a delete dialog, and the
 * title-right button toggles a filter popup.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.caiyin.MyCaiyinFactory;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.colorprint.adapter.MyColorPrintAdapter;
import com.renverix.commhelper.view.custom.ActionPopupMenu;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 我的彩印
 */

public class ColorPrintMyActivity extends BaseActivity implements OnItemClickListener,OnItemLongClickListener{

	TextView titleView;
	private ListView listView;
	MyCaiyinFactory factory;
	MyColorPrintAdapter adapter;
	CaiyinTaskController requester;
	/**
	 * Built at field initialisation so it already exists when onCreate hands it to the controller.
	 */
	private CrsCallbackAdapter callback = new ColorPrintMyCallback(this);
	ActionPopupMenu menuPopup;
	String[] menuItems;
	/**
	 * Paired by index with the strings of R.array.cy_my_menu, so both need the same three-entry
	 * order.
	 */
	private int menuIcons[] = {R.drawable.cy_my_caiyin,R.drawable.cy_my_diy,R.drawable.cy_my_collect};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_color_print_activity);
		
		StatisiticUtil.functiontSatistics(this, "caiyin_buy_list");
		// The order matters: the factory needs the controller and the adapter needs the factory.
		requester = new CaiyinTaskController(this,callback);
		factory = new MyCaiyinFactory(this,requester);
		adapter = new MyColorPrintAdapter(this,factory);
	
		titleView=(TextView) findViewById(R.id.my_title);
		listView=(ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		requester.submitLogin("2", PhoneInfoUtils.getLoginPhoneNum(),"4563213");
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View view, int index,
			long arg3) {
		
		final int position = index;
		CommonDialog fuheDialog = new CommonDialog(this);
		fuheDialog.setTitle("删除");
		fuheDialog.setItems(new String[]{"删除彩印"});
		
		fuheDialog.setDialogListener(new ColorPrintMyDeleteDialogListener(this,position));
		fuheDialog.show();
		
		// Returning true consumes the long press, so onItemClick does not also fire for the same
		// touch.
		return true;
	}
	
	public void onClickTitleRight(View view) {
		// The popup and its labels are built once, on the first tap, and reused after that.
		if (menuPopup == null) {
			menuPopup = new ActionPopupMenu(this);
			menuItems = getResources().getStringArray(R.array.cy_my_menu);
			menuPopup.setOnItemClickListener(new ColorPrintMyFilterClickListener(this));
		}
		// A second tap on the same button closes an open menu instead of showing it again.
		if (menuPopup.isShowing()) {
			menuPopup.dismiss();
		} else {
			menuPopup.showMenu(view, menuItems, menuIcons);
			menuPopup.update();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		CRSProfile crsProfile = factory.getCRSProfile(position);
		
		Intent intent = new Intent();
		intent.setClass(this, ImageCyCustomActivity.class);
		Bundle bundle = new Bundle();
		// Tells the detail screen that it was opened from this list, using origin code 1004.
		bundle.putInt("key_cy_from", 1004);
		bundle.putSerializable("cy_crsprofile", crsProfile);
		intent.putExtras(bundle);
		// Uses the requestCode field (1001). Field initialisers run before onCreate, so the value
		// is already set here.
		startActivityForResult(intent, requestCode);
	}
	
	private int requestCode = 1001;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK){
			// Only results from the detail screen started in onItemClick are handled; other
			// request codes are ignored.
			if(requestCode==this.requestCode){
				Bundle bundle = data.getExtras();
				int delResult = bundle.getInt("key_del_cy_result");
				if(delResult==100){
					//表明删除成功，需要重新请求一次
					requester.submitRequestByType(3, "", "");
				}
			}
		}
	}
}
