/*
 * Lets the user choose organisation groups and sends the chosen ids back as a result. onCreate
 * reads the caller's org id, position label and "selection required" flag. It loads the manager
 * permission record from the EnterpriseUserData singleton and parses it with loadPermissions,
 * which can grant the shared caiyinModifyPermission flag. It works out which company and root org
 * to show, binds a CorpGroupSelectAdapter, and starts a CompanyContactSync for that company and
 * org. The confirm button returns the adapter's selected ids with result code 1000. The select-all
 * button checks or unchecks every group.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupCounterRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupCounterInfoData;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompany;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompanyBean;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.business.CompanyContactSync;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.companycaiyin.a.CorpGroupSelectAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;


public class CaiyinUserSettingActivity extends BaseActivity implements
		View.OnClickListener {

	private ActivityTitle titleBar;
	private TextView positionText;
	private PopupWindow popupWindow;
	private Button confirmButton;
	private Button selectAllButton;
	CorpGroupSelectAdapter groupAdapter = null;
	EdeskGroupContact groupContact = null;
	private String orgId;
	private EdeskGroupContact selectedContact = null;
	private CorpaddressDatabase dataManager = null;
	private String currentPosition = "";
	private String currentCompany = "";
	private String currentOrgId = "-1";
	private CorpaddressCompany company = null;
	private GroupAdapter companyAdapter = null;
	private GroupCounterRes groupCounterRes;
	private ArrayList<GroupCounterInfoData> managerObjList;
	private List<String> orgIdList;
	static boolean initialFlag = true;
	private boolean selectRequired;

	Handler handler = new CaiyinUserSettingHandler(this);
	private ListView groupListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		this.setContentView(R.layout.txzsjt_cy_user_setting);

		Intent intent = getIntent();
		// Passed straight to CorpGroupSelectAdapter below.
		orgId = intent.getStringExtra("MSG_GET_ORGID");
		currentCompany = EnterpriseUserData.getInstance().getCurrentCompany();

		// This reads the company from EnterpriseUserData before the first-company fallback further
		// down. The fallback looks currentOrgId up again for the fallback company.
		currentOrgId = CorpaddressDatabase.getInstance().getRootOrgId(currentCompany);

		currentPosition = intent.getStringExtra("edesk_current_position");
		// When true, confirm refuses an empty selection and stays on screen.
		selectRequired = intent.getBooleanExtra("MSG_GET_ORGID_105", false);

		dataManager = CorpaddressDatabase.getInstance();
		groupCounterRes = EnterpriseUserData.getInstance()
				.getGroupCounterRes();
		// The record's list can itself be null. In that case the check below skips loadPermissions
		// and orgIdList stays null.
		if (groupCounterRes != null) {
			managerObjList = groupCounterRes.prmOut.managerobjlist;
		} else {
			managerObjList = new ArrayList<GroupCounterInfoData>();
			GroupCounterInfoData gc = new GroupCounterInfoData();
			// Written in the same bracketed form loadPermissions expects, so it parses to the
			// single entry "-8888". That entry holds no "4", so it does not grant the modify
			// permission.
			gc.objid = "[-8888]";
			gc.orgid = "[-8888]";
			ToastUtil2.showLong(R.string.pro_caiyin_permission_loaderror);
			managerObjList.add(gc);
		}

		// loadPermissions reads element 0, so the list must be non-empty here.
		if (managerObjList != null) {
			loadPermissions();
		}
		// Checked after loadPermissions, which can only set this singleton flag to true; a true
		// value already on the singleton is kept.
		if (!EnterpriseUserData.getInstance().caiyinModifyPermission) {
			ToastUtil2.showLong(R.string.pro_caiyin_permission_deny);
		}

		groupContact = new EdeskGroupContact();

		company = dataManager.getCompanies();
		positionText = (TextView) findViewById(R.id.tv_current_position);
		groupListView = (ListView) findViewById(R.id.groupmanagement_expandableListView);
		titleBar = (ActivityTitle) findViewById(R.id.title);
		confirmButton = (Button) findViewById(R.id.confirm_bt);
		confirmButton.setOnClickListener(this);

		selectAllButton = (Button) findViewById(R.id.selectall_bt);
		selectAllButton.setOnClickListener(this);

		// Turns a missing position extra into "", so the TextUtils checks below see one empty
		// case.
		String position = currentPosition;
		if (TextUtils.isEmpty(position)) {
			position = "";
		}
		currentPosition = position;

		// With no position from the caller, the label comes from the current company's display
		// name. If no current company is set, the first listed company is used and its root org id
		// is looked up again. If getCompanies returns null, the label's visibility is left as laid
		// out.
		if (TextUtils.isEmpty(currentPosition)) {
			if (company != null) {
				if (company.companys.size() > 0) {
					if (TextUtils.isEmpty(currentCompany)) {
						currentCompany = company.companys.get(0).EcCode;
						currentOrgId = dataManager.getRootOrgId(currentCompany);
					}

					if (!TextUtils.isEmpty(company.getDisplayName(currentCompany))) {
						positionText.setVisibility(View.VISIBLE);
						currentPosition = company.getDisplayName(currentCompany);
						positionText.setText(currentPosition);
					} else {
						positionText.setVisibility(View.GONE);
					}
				} else {
					positionText.setVisibility(View.GONE);
				}
			}
		} else {
			currentPosition = position;
			positionText.setVisibility(View.VISIBLE);
			positionText.setText(position);
		}

		// orgIdList is whatever loadPermissions built, or null when it was skipped.
		groupAdapter = new CorpGroupSelectAdapter(this, groupContact, orgId,
				orgIdList);
		groupListView.setAdapter(groupAdapter);

		// Runs with the possibly replaced company and root org id worked out above.
		new CompanyContactSync(this, 1, currentCompany, currentOrgId, new CaiyinUserSettingCallback(this), PhoneInfoUtils
				.getLoginPhoneNum()).execute();
	}

	/**
	 * Uses only the first permission record. It drops the first and last characters of objid and
	 * orgid and splits the rest on commas. For example, "[3,14,5]" becomes "3", "14" and "5". Any
	 * objid containing the character "4" sets the modify permission, so "14" counts as well as
	 * "4". The pieces are not trimmed.
	 */
	private void loadPermissions() {
		List<String> objidList = new ArrayList<String>();
		orgIdList = new ArrayList<String>();
		int iObjLength = managerObjList.get(0).objid.length();
		int iOrgLength = managerObjList.get(0).orgid.length();
		String[] objArr = managerObjList.get(0).objid.substring(1,
				iObjLength - 1).split(",");
		String[] orgArr = managerObjList.get(0).orgid.substring(1,
				iOrgLength - 1).split(",");
		for (int i = 0; i < objArr.length; i++) {
			objidList.add(String.valueOf(objArr[i]));
		}
		for (int j = 0; j < orgArr.length; j++) {
			orgIdList.add(String.valueOf(orgArr[j]));
		}
		for (int i = 0; i < objidList.size(); i++) {
			if (objidList.get(i).contains("4")) {
				EnterpriseUserData.getInstance().caiyinModifyPermission = true;
			}
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lyTitle: {
			popupWindow.showAsDropDown(view,
					(view.getWidth() - popupWindow.getWidth()) / 2, 0);
			break;
		}
		case R.id.confirm_bt: {
			if (groupAdapter != null) {

				// Trimmed so that a selection made only of spaces counts as empty for the
				// selectRequired check.
				String selectedId = groupAdapter.getSelectedIds();
				selectedId = selectedId.trim();

				if (selectRequired) {
					if (TextUtils.isEmpty(selectedId)) {
						ToastUtil2.showShort(R.string.msg_group_empty);
						break;
					}
				}

				Intent intent = new Intent();

				intent.putExtra("orgidStr", selectedId);

				// The caller reads the ids from the "orgidStr" extra under result code 1000.
				this.setResult(1000, intent);
				this.finish();
			}
			break;
		}
		case R.id.selectall_bt: {
			Button button = (Button) view;
			// The button's own label holds the toggle state. When it equals the first literal,
			// every group is checked and the label switches to the second literal; otherwise every
			// group is unchecked and the label switches back.
			if (button.getText().equals("选择全部")) {
				if (groupAdapter != null) {
					groupAdapter.checkAll();
				}
				button.setText("取消全部");
				groupAdapter.notifyDataSetChanged();
			} else {
				if (groupAdapter != null) {
					groupAdapter.uncheckAll();
				}
				button.setText("选择全部");
				groupAdapter.notifyDataSetChanged();
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Lists companies by EcName. Each getView call inflates a new row without reusing convertView,
	 * and getItemId gives 0 for every row.
	 */
	final class GroupAdapter extends BaseAdapter {
		List<CorpaddressCompanyBean> companies;
		private Context context;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.dial_popuwindow_item, null);
			TextView text = (TextView) v
					.findViewById(R.id.populist_contact_groupname);

			text.setText(getCompany(position).EcName);

			return v;
		}

		private CorpaddressCompanyBean getCompany(int position) {
			return companies.get(position);
		}

		@Override
		public int getCount() {
			return companies.size();
		}

		@Override
		public Object getItem(int position) {
			return getCompany(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

	}
}
