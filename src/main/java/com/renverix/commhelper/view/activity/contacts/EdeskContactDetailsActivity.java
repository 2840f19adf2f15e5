/*
 * Shows one corporate-directory contact taken from the "linkMan" intent extra: its name, position,
 * a text avatar, one row per phone number, and its department and section. Phone rows are added
 * through addPhoneRow and organisation rows through addInfoRow, into two separate containers.
 * showOrgPath climbs the stored group tree upward from the contact's orgId. Each shown value is
 * also appended to shareText, which shareEdeskContact sends as a business card, so the card lists
 * values in the order the rows are built.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EdeskContactDetailsActivity extends BaseActivity {
	private TextView nameView;
	private TextView positionView;
	private TextView headFontView;
	private ImageView headImage;
	CorpaddressContactBean contact;
	private LinearLayout contactExpandView;
	private LinearLayout edeskExpandView;
	// 拼接要分享的信息
	private StringBuffer shareText = new StringBuffer("");
	private CorpaddressDatabase contactRepository = CorpaddressDatabase.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edesk_contact_detail);
		// A missing extras bundle and a value of the wrong type both throw. Either case, like a
		// null contact, finishes the activity before any view is touched.
		try {
			contact = (CorpaddressContactBean) getIntent().getExtras()
					.getSerializable("linkMan");
			if(contact == null){
				finish();
				return;
			}
		} catch (Exception e) {
			finish();
			return;
		}
		contactExpandView = (LinearLayout) findViewById(R.id.lyExpandView);
		edeskExpandView = (LinearLayout) findViewById(R.id.lyEdeskExpandView);

		headFontView = (TextView) findViewById(R.id.dir_head_font);
		nameView = (TextView) findViewById(R.id.name);
		positionView = (TextView) findViewById(R.id.position);
		headImage = (ImageView) findViewById(R.id.dir_head);
		if (!TextUtils.isEmpty(contact.name)) {
			nameView.setText(contact.name);
		}

		if (!TextUtils.isEmpty(contact.positionName)) {
			positionView.setText(contact.positionName);
			positionView.setVisibility(View.VISIBLE);
		}
		// 设置头像
		String pictureByte = "";
		if (TextUtils.isEmpty(pictureByte)) {
			headImage.setBackgroundResource(R.drawable.square);

			// 头像文字,从名称末尾取第一个汉字
			boolean foundChineseChar = false;
			String name = contact.name;
			if (null != name) {
				int nameLen = name.length();
				// The name is scanned from its end, so for "王小明" the avatar shows "明". If no
				// character passes isHanzi, the text is hidden and the default head image is shown
				// instead.
				for (int i = nameLen - 1; i >= 0; i--) {
					char chrChar = name.charAt(i);
					if (GetPingYin.isHanzi(chrChar)) {
						String firstSpell = String.valueOf(chrChar);
						headFontView.setText(firstSpell);
						foundChineseChar = true;
						break;
					}
				}
			}
			if (!foundChineseChar) {
				headFontView.setVisibility(View.GONE);
				headFontView.setText(null);
				headImage.setImageResource(R.drawable.headimage);
			} else {
				headFontView.setVisibility(View.VISIBLE);
				headImage.setImageBitmap(null);
			}
		}

		// The name line is appended even when contact.name is empty or null, so the card always
		// starts with this label.
		shareText.append(getString(R.string.business_card_name)
				+ contact.name + "\n");

		// --.概述，电话号码等
		contactExpandView.removeAllViews();
		// 电话号码组
		String pMobile = contact.mobile;
		if (!TextUtils.isEmpty(pMobile)) {
			// The mobile number is shown untrimmed while the short number is trimmed. addPhoneRow
			// trims again only for its length test.
			addPhoneRow(pMobile);
			shareText.append(getResources().getString(
					R.string.pro_CorpAddress_longnum)
					+ ":" + pMobile + "\n");
		}
		String pShortNum = contact.shortNum;
		if (!TextUtils.isEmpty(pShortNum)) {
			addPhoneRow(pShortNum.trim());
			shareText.append(getResources().getString(
					R.string.pro_CorpAddress_sortnum)
					+ ":" + pShortNum + "\n");
		}
		// This runs after the phone rows, so the shared text lists the numbers before the
		// department, section and position.
		showOrgPath();
	}

	/**
	 * 显示组织机构
	 */
	private void showOrgPath() {
		edeskExpandView.removeAllViews();
		String groupId = contact.orgId;
        List<String> groupNames = new ArrayList<String>();
        // 循环查找组织节点
        GROUPNODE:while (true) {
            // Each pass looks up the current node and then moves to its parent. The node whose
            // parent is "-1" is not collected. Example: C's parent is B, B's parent is A, and A's
            // parent is "-1". That gives groupNames [C, B].
            CorpaddressGroupsBean group = CorpaddressDatabase.getInstance().getGroup(contact.eccode,groupId);
            // The walk also stops on a missing node, keeping whatever names were collected so far.
            if (group == null) {
                break GROUPNODE;
            }
            if (!"-1".equals(group.parentOrgID)) {
            	groupNames.add(group.name);
            } else {
                break GROUPNODE;
            }
            groupId = group.parentOrgID;
        }

		String department = "";
		String section = "";

		if (groupNames.size() > 0) {
			// The last name collected is the one nearest the root, and it is used as the
			// department. In the C, B, A example the department is B and the section is C.
			department = groupNames.get(groupNames.size() - 1);
			if (!TextUtils.isEmpty(department)) {
				addInfoRow("部  门 :", department);
				shareText.append("部门:" + department + "\n");
			}
		}
		// The section needs at least two levels. A contact sitting directly under a top-level
		// group gets a department but no section.
		if (groupNames.size() >= 2) {
			section = groupNames.get(groupNames.size() - 2);
			if (!TextUtils.isEmpty(section)) {
				addInfoRow("科  室 :", section);
				shareText.append("科室:" + section + "\n");
			}
		}
		if (!TextUtils.isEmpty(contact.positionName)) {
			addInfoRow("职  位 :", contact.positionName);
			// No trailing newline is added here, so this is always the last line of the shared
			// text.
			shareText.append("职位:" + contact.positionName);
		}
	}

	public void shareEdeskContact(View v) {
		// Sends whatever shareText holds at tap time, which is fixed once onCreate has finished.
		SmsUtil.sendBusinessCard(EdeskContactDetailsActivity.this,
				shareText.toString());
	}
	/**
	 * 显示部门、职位等信息
	 * @param name
	 * @param value
	 */
	private void addInfoRow (String name,String value) {
		View edeskDetailElement = LayoutInflater.from(this).inflate(
				R.layout.edesk_dir_morelist, null);
		TextView tvName = (TextView)edeskDetailElement.findViewById(R.id.edesk_name);
		TextView tvValue = (TextView)edeskDetailElement.findViewById(R.id.edesk_value);
		tvName.setText(name);
		tvValue.setText(value);
		edeskExpandView.addView(edeskDetailElement);
	}

	/**
	 * 新增号码条目
	 * 
	 * @param strMobile
	 */
	private void addPhoneRow(String strMobile) {
		View numberItem = LayoutInflater.from(this).inflate(
				R.layout.dir_morelist, null);
		View AllItem = numberItem.findViewById(R.id.lear_call);
		TextView tvPhoneType = (TextView) numberItem
				.findViewById(R.id.dir_type);
		TextView tvPhoneNumber = (TextView) numberItem
				.findViewById(R.id.dir_number);
		ImageButton ibMessage = (ImageButton) numberItem
				.findViewById(R.id.ibMessage);
		// 显示归属地，11位号码才查询
		if(strMobile.trim().length() == 11){
			CallerInfo callerInfo = PhoneNumberQuery
					.queryCallerInfo(strMobile);
			StringBuilder sbText = new StringBuilder();

			if (null != callerInfo && null != callerInfo.getStrLocation()) {
				// A location equal to the "unknown" string gives an empty label. Otherwise the
				// label reads "(" + location + operator + ")", and the operator is omitted when
				// null.
				if (getString(R.string.unkonw).equals(
						callerInfo.getStrLocation()))
					sbText.append("");
				else {
					sbText.append("(");
					sbText.append(callerInfo.getStrLocation());
					if (null != callerInfo.getStrOperators()) {
						sbText.append(callerInfo.getStrOperators());
					}
					sbText.append(")");
				}
			}
			tvPhoneType.setText(sbText);
		} else {
			tvPhoneType.setText("(短号)");
		}
		tvPhoneNumber.setText(strMobile);
		ibMessage.setOnClickListener(messageClickListener);
		// Each tag is keyed by the view's own id and holds this row's number, so the shared
		// listeners can tell rows apart.
		ibMessage.setTag(R.id.ibMessage, strMobile);
		AllItem.setOnClickListener(callClickListener);
		AllItem.setTag(R.id.lear_call, strMobile);
		contactExpandView.addView(numberItem);
	}
	//拨打电话
	private View.OnClickListener callClickListener = new PhoneNumberClickListener(this);
	//发送短信
	private View.OnClickListener messageClickListener = new SendMessageClickListener(this);
}
