/*
 * Builds the list of dial options for one number and shows it in a selectable dialog. getMultData
 * reads enable flags and stored prefixes from PreferenceHelper, asks MultinumberUtils to compose
 * each entry, and orders them main number, IP dial, then the three multi-number prefixes.
 * showMulitDialog hands that same list to both the dialog and its item listener, so click
 * positions map straight back to entries. getMultiNumState applies the same checkbox and
 * stored-value tests but returns only the prefix keys.
 */
package com.renverix.commhelper.util.multinumber;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class MultiDialog {

	/**
	 * 显示多号码拨号对话框并监听选择事件
	 */
	public static void showMulitDialog(Context context, List<MultipNumber> numbers) {

		// Returns without a dialog when ListUtils reports the list empty.
		if (ListUtils.isEmpty(numbers)) {
			return;
		}
		CommonDialog dialog = new CommonDialog(context);
		dialog.setTitleText(context.getResources().getString(R.string.dialog_title));
		dialog.setCountdownItems(numbers);
		// The listener receives the same list instance, so the clicked position indexes the shown
		// entry.
		dialog.setDialogListener(new MultiDialogItemListener(numbers, context, dialog));
		dialog.show();
	}

	/**
	 * 获取多号码可用项
	 * 
	 * @return 可用的多号码前缀
	 */
	public static ArrayList<String> getMultiNumState() {
		ArrayList<String> numberList = new ArrayList<String>();
		PreferenceHelper
				.getInstance();
		// 多号码一
		boolean checkboxState = PreferenceHelper.getBoolean(
				"checkboxState", true);
		// A prefix is listed only when its checkbox flag, which defaults to true, is set and a
		// non-null value is stored under the prefix itself as key.
		if (checkboxState) {
			String multiNum = PreferenceHelper
					.getString("950961");
			if (multiNum != null) {
				numberList.add("950961");
			}
		}
		// 多号码二
		boolean checkboxState2 = PreferenceHelper.getBoolean(
				"checkboxState2", true);
		if (checkboxState2) {
			String multiNum = PreferenceHelper
					.getString("950962");
			if (multiNum != null) {
				numberList.add("950962");
			}
		}
		// 多号码三
		boolean checkboxState3 = PreferenceHelper.getBoolean(
				"checkboxState3", true);
		if (checkboxState3) {
			String multiNum = PreferenceHelper
					.getString("950963");
			if (multiNum != null) {
				numberList.add("950963");
			}
		}
		return numberList;
	}

	/**
	 * 组装多号码的数据
	 * 
	 * @param context
	 * @param number
	 * @param isAddMainNumber
	 * @return
	 */
	public static List<MultipNumber> getMultData(Context context, String number, boolean isAddMainNumber) {

		List<MultipNumber> numberList = new ArrayList<MultipNumber>();
		PreferenceHelper prefer = PreferenceHelper
				.getInstance();

		// 多号码可用状态
		boolean multiNumState1 = PreferenceHelper.getBoolean("checkboxState",	true);
		boolean multiNumState2 = PreferenceHelper.getBoolean("checkboxState2", true);
		boolean multiNumState3 = PreferenceHelper.getBoolean("checkboxState3", true);

		// IP拨号可用状态
		boolean ipDialState = PreferenceHelper.getBoolean("dialup_isIpDial", false);
		String ipNum = null;
		// The IP entry is tagged dial type 2, and ipNum keeps its prefix so the multi-number
		// entries below are built from the number with that prefix stripped, e.g. prefix 12593 and
		// number 1259313812345678 give 13812345678.
		if (ipDialState) {// 需要IP拨号
			String ipPre = PreferenceHelper.getString("dialup_inputPre");
			MultipNumber ipMulti = MultinumberUtils.getIpNumber(context.getResources().getString(R.string.tv_IP),number, ipPre);
			numberList.add(ipMulti);
			ipMulti.setDialType(2);
			ipNum = ipPre;
		}

		if (multiNumState1) {
			String multiNum = PreferenceHelper.getString("950961");
			if (multiNum != null) {
				MultipNumber mulitiNum = MultinumberUtils
						.getMutiNumber(
								context.getResources().getString(R.string.et_multi1),
								MultinumberUtils.filterIpNum(number, ipNum),
								prefer, "950961");
				// Multi-number entries are tagged dial type 3, which the item listener reports to
				// statistics.
				mulitiNum.setDialType(3);
				numberList.add(mulitiNum);
			}
		}
		if (multiNumState2) {
			String multiNum = PreferenceHelper.getString("950962");
			if (multiNum != null) {
				MultipNumber mulitiNum = MultinumberUtils
						.getMutiNumber(
								context.getResources().getString(R.string.tv_multi2),
								MultinumberUtils.filterIpNum(number, ipNum),
								prefer, "950962");
				mulitiNum.setDialType(3);
				numberList.add(mulitiNum);
			}
		}
		if (multiNumState3) {
			String multiNum = PreferenceHelper.getString("950963");
			if (multiNum != null) {
				MultipNumber mulitiNum = MultinumberUtils.getMutiNumber(
						context.getResources().getString(R.string.tv_multi3),
						MultinumberUtils.filterIpNum(number, ipNum), prefer,
						"950963");
				mulitiNum.setDialType(3);
				numberList.add(mulitiNum);
			}
		}

		// The main-number entry goes first, and only when some alternative exists, so an empty
		// result tells callers there is nothing to choose.
		if (isAddMainNumber && (numberList.size() > 0)) {
			MultipNumber mainNumber = MultinumberUtils.getMainNumber(
					context.getResources().getString(R.string.tv_main_number),
					number, prefer);
			numberList.add(0, mainNumber);
		}

		return numberList;
	}
}
