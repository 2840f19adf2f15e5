/*
 * Edits the text of a single color print and submits it with an optional target caller. EXTRAS_KEY
 * picks which extras prefill the editor and whether the text can be edited; a missing key finishes
 * the screen. The submit button checks for non-empty text, then branches on the UserData print
 * state. It either queries the subscription (answered as 201, which then calls submitContent),
 * submits directly, or opens CyOpenBusinessActivity. A 204 reply closes the screen on success or
 * shows a toast explaining the failure. The back control opens BoxCyActivity with request code 2,
 * and the text it returns replaces the editor content.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.ShareHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.umeng.analytics.MobclickAgent;

/**
 *  设置彩印
 */
public class CyCustomActivity extends BaseActivity implements OnClickListener, BusinessHttp.ResultCallback {
	
	private EditText contentEdit;
	TextView objectView;
	private Intent hostIntent;
	private ColorPrintRequester requester;
	private int actionType = -1;
	private String boxId;
	private String objectType;
	private TextWatcher textWatcher = new CyTextLengthWatcher(this);
	/**
	 * Stays empty unless extras supply content; submitContent compares against it to decide
	 * whether to keep boxId.
	 */
	private String originalContent = "";
	private final int maxLength = 45;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.cy_custom);
		
		hostIntent = this.getIntent();
		contentEdit = (EditText)this.findViewById(R.id.cy_custom_ed);
		contentEdit.addTextChangedListener(textWatcher);
		// Only action types 1, 8, 2, 3, 4, 10 and 9 enable editing; types 5, 6 and 11 leave the
		// text read-only.
		contentEdit.setEnabled(false); //默认为不可以编辑
		
		objectView = (TextView) this.findViewById(R.id.cy_custom_tvobject);
		
		this.findViewById(R.id.cy_custom_object).setOnClickListener(this);
		this.findViewById(R.id.cy_troll).setOnClickListener(this);
		this.findViewById(R.id.cy_custom_btneffect).setOnClickListener(this);
		this.findViewById(R.id.cy_shared).setOnClickListener(this);
		
		requester = new ColorPrintRequester(this);
		
		Bundle bundle = hostIntent.getExtras();
		actionType = bundle.getInt("EXTRAS_KEY", -1);
		if (-1 == actionType) {
			this.finish();
		} else {
			switch (actionType) {
			case 1:
			case 8:
			
				contentEdit.setEnabled(true);
				
				boxId = bundle.getString("id");
				originalContent = bundle.getString("content");
				contentEdit.setText(originalContent);
				

				break;

			case 11:
				// This type reads its box id from a different extras key and loads no text.
				boxId = bundle.getString("ATTRIBUTE_KEY");
				break;

			case 2:
			case 3:
			case 4:
			case 10:
				final String content = bundle.getString("content");
				contentEdit.setText(content);
				
				contentEdit.setEnabled(true);
				
				break;
			case 9:
				contentEdit.setEnabled(true);
				
				boxId = bundle.getString("id");
				originalContent = bundle.getString("content");
				contentEdit.setText(originalContent);
				
				String objType = bundle.getString("objType");
				
				// An empty value, a null or "0" all mean every caller.
				if (objType == null || objType.length() == 0 || objType.equals("0")) { 
					objectType = null;
					objectMode = objectAll;
					objectView.setText(R.string.strAllCaller);
				
				} else {
					objectType = objType;
					objectMode = objectSpecific;
					
										// 直接显示对方名字
						objectType = StringOperate.getNumerToPhone(objectType);
						ContactBean info = ContactManager2.getInstance().findContact(objectType);
						if (info != null) {
							objectView.setText(new StringBuilder(String.valueOf(info.getName())).append("(").append(objectType).append(")").toString());
						} else {
							objectView.setText(objectType);
						}
				}
				break;
				
			case 5:
			case 6:
				this.boxId = bundle.getString("id");
				originalContent = bundle.getString("content");
				contentEdit.setText(originalContent);
				
				break;
			default:
				break;
			}
		}
		
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cy_troll:
			Intent intent = new Intent(this, BoxCyActivity.class);
			intent.putExtra("key_tab_index", 0);
			intent.putExtra("cy_start_type", 1);
			// Request code 2 makes onActivityResult copy the returned text_cy_detail string into
			// the editor.
			startActivityForResult(intent, 2);
			break;
		case R.id.cy_custom_object: //激活彩印对象
			new CommonDialog(this, new CyContactDialogListener(this))
					.setTitleText(CommonUtil.getTextResIdToStr(R.string.setPrintPlayObj))
					.setItems(new String[]{CommonUtil.getTextResIdToStr(R.string.strAllCaller), CommonUtil.getTextResIdToStr(R.string.setSpecificNumber)}).show();	
			break;
		case R.id.cy_shared:
			try {
				String shareTxt = MobclickAgent.getConfigParams(this, "bill_market_shareContent");
				ShareHelper.createShareService(this, shareTxt).openShare(this, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.cy_custom_btneffect:
			// 彩印设置
			if (contentEdit.getText().toString().trim().length() == 0) {
				CommonUtil.showToastInfo(R.string.contentNotEmpty, this);
				break;
			}
			
			// The print states are checked in order, and only the first one that matches acts. A
			// valid print first queries the subscription, an open print submits at once, and a
			// print that is not open sends the user to the opening screen.
			if (UserData.getInstance().isValidPrint()) {
				requester.queryCyInfo(PhoneInfoUtils.getLoginPhoneNum());
			} else if (UserData.getInstance().isOpenPrint()) {
                submitContent();
            } else if(UserData.getInstance().notOpenPrint()){
            	Intent intents = new Intent(this,CyOpenBusinessActivity.class);
            	startActivity(intents);
            }
			
			// Recorded on every press that has non-empty text, whichever branch ran above.
			StatisiticUtil.functiontSatistics(this, "colorprint_set_by_custom");
			
		default:
			break;
		}
	}

	final void resetObjectMode() {
		objectMode = objectAll;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike the box screen, picking a contact here does not reset timeMode.
		if(requestCode==1&&resultCode==Activity.RESULT_OK){
			String name = data.getStringExtra("phoneName");
			objectType = data.getStringExtra("phoneNumber");
			if (objectType != null) {
				StringBuilder sb = new StringBuilder();
				if (name != null) {
					sb.append(name);
					sb.append(":");
				}
				sb.append(objectType);
				objectView.setText(sb.toString());
				objectMode = objectSpecific;
			}
		}else if(requestCode==2&&resultCode==Activity.RESULT_OK){
			String result = data.getStringExtra("text_cy_detail");
			contentEdit.setText(result);
		}
	}
	
	/** 激活彩印对象 */
	private final int objectAll = 0;
	private final int objectSpecific = 1;
	int objectMode = objectAll; //默认为全部
	
	/** 激活彩印时间 */
	final private int timeDefault = 0;
	final private int timeOnTime = 2;
	private int timeMode = timeDefault;
	
	private void submitContent() {
		
		String bid = boxId;
		// The original id is kept only when unchanged, non-empty text is resubmitted. For example,
		// original "abc" with editor "abc" keeps boxId, while editor "abcd" sends an empty id.
		boolean isEditing = originalContent.trim().length() > 0 && originalContent.equals(contentEdit.getText().toString());
		
		// 内容被修改过时不带原彩印id
		if (!isEditing) {
			bid = "";
		}
		
		String content = contentEdit.getText().toString();
		// Checked again because this is also reached from the 201 reply, not just the button.
		if (content.trim().length() == 0) {
			return;
		}
		
		
		// In specific mode with no number picked, nothing is sent.
		if (objectMode == objectSpecific) {// 指定对象
			if (objectType != null) {
				requester.addCyConfig("0", content, "07", objectType, bid);
			}
			
		} else if (timeMode == timeOnTime) { // 定时彩印定制
			requester.addCyConfig("0", content, "06","",bid);
					
		} else { //全部定制
			requester.addCyConfig("0", content, "09", "0",bid);
		}
		
	}

	@Override
	public void onSuccess(BusinessRequest req, Object result) {
		switch (req.reqTypeInt) {
		case 204:
			BaseCyResponse baseResponse = (BaseCyResponse) result;
			if (baseResponse.isSuccess()) {			
				Log.e("彩印定制成功","===========");
				if (currentListener != null) {
					PrintListener listener = currentListener;
				}
				UserData userData = UserData.getInstance();
				userData.setOperate_print("0");
				this.finish();
				CommonUtil.showToastInfo(baseResponse.getErrorMsg(), this);
			} else {
				if("300011".equals(baseResponse.getResult())){//服务端正在更新 
					 CommonUtil.showToastInfo("服务端正在更新 ，请稍候再试", this);
				}else if(baseResponse.getErrorMsg().contains("设置条件重复")){
					CommonUtil.showToastInfo("播放对象已经设置过", this);
				}else{
				    CommonUtil.showToastInfo(baseResponse.getErrorMsg(), this);
				}
			}
			break;
		case 201:
			GetCyInfoResponse updateinfo = (GetCyInfoResponse)result;
			if(updateinfo.isSuccess()){
				UserData userData = UserData.getInstance();
				// "1" means ordered: the print is marked "0" and the content is submitted.
				// Otherwise it is marked "2" and the opening screen is shown.
				if("1".equals(updateinfo.getItems().getIsOrder())){
					userData.setOperate_print("0");
                    submitContent();
				}else{
					userData.setOperate_print("2");
					Intent intent = new Intent(this,CyOpenBusinessActivity.class);
					startActivity(intent);
				}	
			}
			break;
		}
	}
	
	private static PrintListener currentListener;
	
	public interface PrintListener {
	}

	@Override
	protected void onDestroy() {
		requester = null;
		super.onDestroy();
	}
}
