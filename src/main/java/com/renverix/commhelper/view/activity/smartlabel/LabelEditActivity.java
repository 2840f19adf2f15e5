/*
 * Shows the members chosen for a new label as name chips that wrap into rows, followed by an add
 * button. The members arrive in the "selected_member" extra at start and again in a result with
 * request code 1. Each time, rebuildMembers clears every row, adds one chip per member and then
 * the add button, using addToRow to start a new row when the current one is too wide. The title
 * action creates a group with the trimmed name, stores the members under its ID and returns to
 * SmartLabelActivity.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactGroupManager;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

@SuppressWarnings("ucd")
public class LabelEditActivity extends Activity {
	/**
	 * Holds the chips and the add button in display order. A chip's index here is stored as its
	 * tag.
	 */
	ArrayList<View> childViews = new ArrayList<View>();
	
	private EditText nameEdit;
	
	private LinearLayout buttonRow;
	private TextView countText;
	/**
	 * UNSPECIFIED specs make measure report each view's natural width, which addToRow compares
	 * against the screen.
	 */
	private int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	private int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	private ImageButton addButton;
	ArrayList<ContactBean> members=new ArrayList<ContactBean>();
	private ContactGroupManager contactRepository;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_label_edit);
		contactRepository = ContactGroupManager.getInstance();
		nameEdit = (EditText) findViewById(R.id.name_et);
		
		buttonRow=(LinearLayout) findViewById(R.id.lyAllObject);
		countText = (TextView) findViewById(R.id.select_count);
		
		// On a freshly inflated layout the row is empty, so this runs at first creation.
		if(buttonRow.getChildCount()<=0){
			addAddButton();
			members=(ArrayList<ContactBean>)  getIntent().getSerializableExtra("selected_member");
			// rebuildMembers removes all views and adds the add button again, so the button added
			// just above is replaced.
			rebuildMembers();
		}

	}
	
	private void addAddButton(){
		addButton = new ImageButton(this);		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// LayoutParams sizes are in pixels, so the button is 54 px square on every density.
		layoutParams.width=54;
		layoutParams.height=54;
		layoutParams.leftMargin=15;
		layoutParams.topMargin=6;layoutParams.bottomMargin=6;
		layoutParams.gravity=Gravity.CENTER_VERTICAL;
		addButton.setLayoutParams(layoutParams);
		addButton.setBackgroundResource(R.drawable.btn_add);
		addButton.setOnClickListener(new LabelEditCloseClick(this));
		
		childViews.add(addButton);
		addToRow(addButton);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Only request code 1 with RESULT_OK replaces the members. A cancelled result keeps the
		// current list.
		case 1:
			if(resultCode==RESULT_OK){
				members=(ArrayList<ContactBean>) data.getSerializableExtra("selected_member");
				rebuildMembers();
			}
			break;
		default:
			break;
		}
	}
	private View.OnClickListener itemClickListener=new LabelEditItemClick(this);
	int selectedIndex=-1;
	final void rebuildMembers(){
		childViews.clear();
		
		buttonRow.removeAllViews();
		// Because childViews was cleared first, the index tag set below equals i for every chip.
		for (int i = 0; i < members.size(); i++) {
			SmsContactInfo info=members.get(i).copySmsContactInfo();
			
			LinearLayout nameLayout=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.sms_create_addname, null);
			TextView nameTextView = (TextView) nameLayout.findViewById(R.id.tvAddNumber);
			// When a member has no name, the number is shown instead.
			nameTextView.setText(info.getName()==null?info.getNumber():info.getName());
			
			
			nameLayout.setOnClickListener(itemClickListener);
			
			nameLayout.setTag(R.id.tv_TitleName, childViews.size());
			// The second tag holds the number after it passes through
			// StringOperate.getNumerToPhone.
			nameLayout.setTag(R.id.tvAddNumber, StringOperate.getNumerToPhone(info.getNumber()));
			
			childViews.add(nameLayout);
			addToRow(nameLayout);
		}
		addAddButton();
		
		countText.setText("("+members.size()+")");
	}
	
	private void addToRow(View child) {
		LinearLayout rowLL;

		boolean newRow = false;
		// Rows are plain LinearLayouts, which are horizontal by default, so children line up side
		// by side.
		if (buttonRow.getChildCount() == 0) {
			rowLL = new LinearLayout(this);
			newRow = true;
		} else {
			rowLL = (LinearLayout) buttonRow.getChildAt(buttonRow.getChildCount() - 1);
			rowLL.measure(widthSpec, heightSpec);
			child.measure(widthSpec, heightSpec);
			final DisplayMetrics displayMetrics = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int screenWidth = displayMetrics.widthPixels;
			// A new row starts when the child would push the last row past the screen width minus
			// 15. On a 1080 px screen, a 1000 px row plus a 100 px child gives 1100 > 1065, so the
			// child wraps.
			if ((child.getMeasuredWidth() + rowLL.getMeasuredWidth()) > (screenWidth-15)) {
				rowLL = new LinearLayout(this);
				newRow = true;
			}
		}

		rowLL.addView(child);

		// A row is attached to buttonRow only when it is new; an existing row already has its
		// place.
		if (newRow)
			buttonRow.addView(rowLL);
	}
	
	

	public void onClickTitleRight(View view){
		String name=nameEdit.getText().toString().trim();
		if(TextUtils.isEmpty(name)){
			ToastUtil2.showShort("请输入标签名字");
		}else{
			// The trimmed name is used, so a name of only spaces is rejected above. The new
			// group's ID ties the members to it.
			GroupInfo info=contactRepository.addGroup(name);
			
			ContactGroupManager.getInstance().setGroupMembers(info.getId(), members);
			Intent intent=new Intent();
			intent.setClass(this, SmartLabelActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing SmartLabelActivity in
			// the task. finish then removes this screen as well.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}
	

	

}
