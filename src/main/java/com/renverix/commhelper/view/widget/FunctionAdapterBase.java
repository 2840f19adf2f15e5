/*
 * Holds the function list that a grid shows, while subclasses supply refreshFunctions and
 * toggleFunction. The held list is the one passed in, and the add methods edit it in place. They
 * first drop every entry whose functionType is 1, then insert the new entries before the last
 * remaining one. For new entries that match, they copy over the on/off state saved in
 * EnterpriseUserData. getSelectedFunctions filters the list down to entries whose functionstate is
 * set, and MyFunctionSelectView pages that result.
 */
package com.renverix.commhelper.view.widget;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.function.FunctionInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 业务数据基类
 * 
 * <ol>
 * <li>父类中维护基类业务列表数据</li>
 * </ol>
 */
public abstract class FunctionAdapterBase {

	private List<FunctionInfo> functions = null;

	public FunctionAdapterBase(List<FunctionInfo> functions) {
		super();
		this.functions = functions;
	}

	/**
	 * 设置业务列表数据并刷新.
	 */
	public final void setFunctions(List<FunctionInfo> data) {
		this.functions = data;
		refreshFunctions(data);
	}

	/**
	 * 添加企业功能
	 */
	public final void addCompanyFunctions(List<FunctionInfo> data) {
		// The held list must be modifiable. For example, [A, T, B, C], where T has type 1, becomes
		// [A, B, C]. position is then 2, so data [X, Y] goes to indexes 2 and 3, giving [A, B, X,
		// Y, C]. If nothing is left after the removal, position is -1 and the first add throws
		// IndexOutOfBoundsException.
		List<FunctionInfo> companyFunctions = functions;
		Iterator<FunctionInfo> iterator = companyFunctions.iterator();
		List<FunctionInfo> userSelecteCompanyFunction = EnterpriseUserData
				.getInstance().getUserSelecteCompanyFunction();
		while (iterator.hasNext()) {
			FunctionInfo function = iterator.next();
			if (1 == function.functionType) {
				iterator.remove();
			}
		}
		int position = companyFunctions.size() - 1;
		for (int i = 0; i < data.size(); i++) {
			FunctionInfo queryFunction = data.get(i);
			// contains and indexOf rely on FunctionInfo's equals. A match copies the saved
			// functionstate onto the incoming object, and an entry with no match keeps its own
			// state.
			if (userSelecteCompanyFunction != null
					&& userSelecteCompanyFunction.contains(queryFunction)) {
				queryFunction.functionstate = userSelecteCompanyFunction.get(
						userSelecteCompanyFunction.indexOf(queryFunction)).functionstate;
			}
			companyFunctions.add(position + i, queryFunction);
		}
		refreshFunctions(companyFunctions);
	}

	/**
	 * 添加管理层功能
	 */
	public final void addManagerFunctions(List<FunctionInfo> data) {
		// Follows the same steps as addCompanyFunctions, but takes the saved states from the
		// manager selection in EnterpriseUserData.
		List<FunctionInfo> managerFunctions = functions;
		Iterator<FunctionInfo> iterator = managerFunctions.iterator();
		List<FunctionInfo> userSelecteManagerFunction = EnterpriseUserData
				.getInstance().getManagerCompanyCompanyFunction();
		while (iterator.hasNext()) {
			FunctionInfo function = iterator.next();
			if (1 == function.functionType) {
				iterator.remove();
			}
		}
		int position = managerFunctions.size() - 1;
		for (int i = 0; i < data.size(); i++) {
			FunctionInfo queryFunction = data.get(i);
			if (userSelecteManagerFunction != null
					&& userSelecteManagerFunction.contains(queryFunction)) {
				queryFunction.functionstate = userSelecteManagerFunction.get(
						userSelecteManagerFunction.indexOf(queryFunction)).functionstate;
			}
			managerFunctions.add(position + i, queryFunction);
		}
		refreshFunctions(managerFunctions);
	}

	/**
	 * 获取已选中的业务列表
	 */
	public final List<FunctionInfo> getSelectedFunctions() {
		// Builds a new list on each call, in the held list's order. A null function list gives an
		// empty result.
		List<FunctionInfo> selectedFunctions = new ArrayList<FunctionInfo>();
		if (functions != null)
			for (FunctionInfo function : functions)
				if (function.functionstate) {
					selectedFunctions.add(function);
				}
		return selectedFunctions;
	}

	/**
	 * Returns the held list itself, so any change a caller makes reaches this object.
	 */
	public final List<FunctionInfo> getFunctions(){
		return functions;
	}

	/**
	 * 刷新业务数据
	 */
	public abstract void refreshFunctions(List<FunctionInfo> datas);

	/**
	 * 更改业务状态
	 */
	public abstract void toggleFunction(FunctionInfo info);
}
