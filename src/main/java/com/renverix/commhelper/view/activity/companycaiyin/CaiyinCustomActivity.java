/*
 * Edits the text and target groups of one caiyin entry, in a mode chosen by the EXTRAS_KEY extra.
 * Mode 12 creates a new entry, mode 13 edits an existing one, and -1 closes at once. Group
 * selection happens in CaiyinUserSettingActivity, which returns the chosen IDs to
 * onActivityResult. The submit handler decides which request to send from the button text set in
 * onCreate. Every request response ends in finishWithResult, which signals the list screen to
 * reload.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.CaiyingContentRes;
import com.renverix.commhelper.bean.companybusiness.res.ReworkCaiyingContentRes;
import com.renverix.commhelper.bean.companybusiness.res.SettingGroupCaiyingRes;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;

/**
 * 创建彩印和修改彩印
 *根据接收的内容来展示页面
 *
 */
public class CaiyinCustomActivity extends BaseActivity implements View.OnClickListener, BusinessHttp.ResultCallback {
	private Button effectButton;
	private EditText contentEdit;
	private TextView objectText;
	private GroupBusinessRequests dataManager;
	private ActivityTitle title;
	private Intent intent;
	private String companyName = null;
	/**用户名称*/
	private String username = null;
	/**组织ID列表*/
	private ArrayList<String> orgList = null;
	/**彩印ID*/
	private String caiyinId = null;
	/**彩印所属组织*/
	private String orgId = null;
	private String[] orgIds = null;
	private String prevText;
	private boolean approved;
	private Context context;
	private String selectedOrgIds;
	/**
	 * Not read anywhere in this class; the watcher below receives only this activity.
	 */
	private final int maxLength = 45;
	private TextWatcher textWatcher = new MaxLengthTextWatcher(this);
	private int mode = -1;
	private String originalContent = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(R.layout.txzsjt_cy_custom);
		title = (ActivityTitle) findViewById(R.id.cyManage);
		contentEdit = (EditText) findViewById(R.id.cy_custom_ed);
		effectButton = (Button) findViewById(R.id.cy_custom_btneffect);
		dataManager = new GroupBusinessRequests(this.context);
		contentEdit = (EditText) findViewById(R.id.cy_custom_ed);
		contentEdit.addTextChangedListener(textWatcher);
		// Editing starts disabled and is enabled only for new entries and for entries that are not
		// approved.
		contentEdit.setEnabled(false);
		objectText = (TextView) findViewById(R.id.cy_custom_tvobject);
		intent = getIntent();
		findViewById(R.id.cy_custom_object).setOnClickListener(this);
		findViewById(R.id.cy_custom_btneffect).setOnClickListener(this);
		Bundle bundle = intent.getExtras();
		mode = bundle.getInt("EXTRAS_KEY", -1);
		String lable = bundle.getString("type", "");
		// True only when the caller's "type" label equals the approved state string.
		approved = lable.equals("审核通过");
		if (-1 == mode) {
			finish();
		}
		else {
			switch (mode) {
			/**新增*/
			case 12:
				title.setTitle("新增彩印");
				contentEdit.setHint("请输入彩印文字内容");
				effectButton.setText("定制");
				contentEdit.setEnabled(true);
				break;
			/**修改*/
			case 13:
				title.setTitle("修改彩印");
				effectButton.setText("完成修改");
				String ccc = bundle.getString("content");
				contentEdit.setText(ccc);
				caiyinId = bundle.getString("id");
				orgId = bundle.getString("orgId");
				Log.e("orgsid", "----------------" + orgId);
				if (orgId == null) {
					orgIds = new String[0];
				}
				else {
					// Java's split drops trailing empty strings, so "a,b," becomes {"a","b"}.
					orgIds = orgId.split(",");
				}
				if (approved) {
					title.setTitle("查看彩印");
					contentEdit.setEnabled(false);
				}
				else {
					title.setTitle("修改彩印");
					contentEdit.setEnabled(true);
				}
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cy_custom_object:
			Intent objout = new Intent(CaiyinCustomActivity.this, CaiyinUserSettingActivity.class);
			// A new entry has no groups yet, so the selector is handed the -9999 placeholder.
			if (mode == 12) {
				orgId = "-9999";
			}
			objout.putExtra("MSG_GET_ORGID", orgId);
			// The extra is sent only for entries that are not approved.
			if (!approved) {
				objout.putExtra("MSG_GET_ORGID_105", true);
			}
			/**调用标志位为 0 */
			startActivityForResult(objout, 0);
			break;
		/**定制或完成修改*/
		case R.id.cy_custom_btneffect:
			// 内容不为空校验
			if (contentEdit.getText().toString().trim().length() == 0) {
				CommonUtil.showToastInfo(R.string.contentNotEmpty, CaiyinCustomActivity.this);
				break;
			}
			companyName = EnterpriseUserData.getInstance().getCurrentCompany();
			username = EnterpriseUserData.getInstance().getCurrentUsername();
			orgList = new ArrayList<String>();
			String previous = prevText;
			// Both nested checks have empty bodies, so this block changes nothing.
			if(!(originalContent.trim().length()>0&&originalContent.equals(contentEdit.getText().toString()))){
				if(!approved){
				}
			}
			final String content = contentEdit.getText().toString();
			if (content.trim().length() != 0) {
				if (selectedOrgIds != null) {
					// A group choice returned by the selector replaces the groups passed in by the
					// caller.
					orgIds = selectedOrgIds.split(",");
				}
				if (effectButton.getText().toString().equals("完成修改")) {
					/**提交待审核数据，重新申请审核*/
					if (!approved) {
						// The check is on orgIds[0] because "".split(",") returns {""}, not an
						// empty array.
						if(orgIds.length == 0 || orgIds[0].equals("")){
							ToastUtil2.showLong(R.string.msg_group_empty);
							break;
						}else{
							dataManager.requestReworkCaiyingContent(companyName, username, caiyinId, content, orgIds);
						}
						
					}
					/**审核通过后的修改，提交分组设置*/
					else {
						// Approved entries can change only their groups, so a submit without a
						// fresh selection is rejected.
						if(TextUtils.isEmpty(selectedOrgIds)){
							ToastUtil2.showShort("无任何修改，请修改后再提交");
							break;
						}
						// Wraps the comma list in brackets, for example "1,2" becomes "[1,2]".
						String orgIdsParam = "[" +selectedOrgIds+"]";
						dataManager.requestSettingGroupCaiying(companyName, orgIdsParam, caiyinId, username, "01");
					}
				}
				/**定制申请提交*/
				if (effectButton.getText().toString().equals("定制")) {
					// When no group is chosen, the entry is created with the -9999 placeholder
					// group.
					if (orgIds == null || orgIds.length == 0 || orgIds[0].equals("")) {
						orgIds = new String[] { "-9999" };
					}
					dataManager.requestCreateCaiyingContent(companyName, username, content, orgIds);
				}
			}
			
			break;
		default:
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(data != null){
			switch (resultCode) {
			/**正常设置回调选中的组ID*/
			case 1000:
				Bundle bundle = data.getExtras();
				// The IDs are also copied to orgId, so reopening the selector in edit mode passes
				// the latest choice.
				selectedOrgIds = bundle.getString("orgidStr");
				Log.e("33333333333333333", selectedOrgIds);
				orgId = selectedOrgIds;
				break;

			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void finishWithResult(){
		// The list screen reloads only on result code 101 with non-null data, so this intent must
		// be set.
		Intent data = new Intent();
		data.putExtra("resule", "success");
		setResult(101,data);
		finish();
	}
	@Override
	public void onSuccess(BusinessRequest business, Object resultObj) {
		if (SettingGroupCaiyingRes.class.equals(business.classResult)) {
			SettingGroupCaiyingRes setCaiyingRes = (SettingGroupCaiyingRes) resultObj;
			// resp_code "1" counts as failure. The screen closes in both cases.
			if (setCaiyingRes.prmOut == null || setCaiyingRes.prmOut.resp_code.equals("1")) {
				ToastUtil2.showLong(R.string.settingFail);
			}
			else {
				ToastUtil2.showLong(R.string.settingSucces);
			}
			finishWithResult();
		}
		if (ReworkCaiyingContentRes.class.equals(business.classResult)) {
			ReworkCaiyingContentRes reworkRes = (ReworkCaiyingContentRes) resultObj;
			if (reworkRes.prmOut == null) {
				ToastUtil2.showShort("修改失败");
			}
			else if (reworkRes.prmOut.resp_code.equals("0")) {
				ToastUtil2.showShort("修改成功,后台正在执行");
			}
			else {
				ToastUtil2.showShort(reworkRes.prmOut.resp_desc);
			}
			finishWithResult();
		}
		if (CaiyingContentRes.class.equals(business.classResult)) {
			CaiyingContentRes res = (CaiyingContentRes) resultObj;
			if (res.prmOut == null) {
				ToastUtil2.showShort("定制失败");
			}
			else if (res.prmOut.resp_code.equals("0")) {
				ToastUtil2.showShort("定制成功");
			}
			else {
				ToastUtil2.showShort(res.prmOut.resp_desc);
			}
			finishWithResult();
		}
		super.onSuccess(business, resultObj);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
