/*
 * Adapter for the manager screen's function grid whose refresh step stores the current selection
 * into the shared enterprise user data singleton. Each refresh writes two lists, in this order:
 * the subset whose functionType is 1, then the full selection. Toggling a single function does
 * nothing here.
 */
package com.renverix.commhelper.view.activity.manager;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.widget.FunctionAdapterBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选中功能时
 */
final class FunctionSelectAdapter extends FunctionAdapterBase {
	final CenterManagerActivity activity;

	FunctionSelectAdapter(CenterManagerActivity activity,
						  List functionInfos) {
		super(functionInfos);
		this.activity = activity;
	}

	@Override
	public final void toggleFunction(FunctionInfo info) {
	}

	@Override
	public final void refreshFunctions(List<FunctionInfo> selectItems) {
		//过滤出选择的企业应用丢进去
		List<FunctionInfo> temp = new ArrayList();
		Iterator it = selectItems.iterator();
		while(it.hasNext()){
			FunctionInfo funcInfo = (FunctionInfo) it.next();
			// Only entries with functionType 1 are copied; for example, a selection with types [1,
			// 2, 1] yields a two-item company list.
			if(funcInfo.functionType == 1){
				temp.add(funcInfo);
			}
		}
		EnterpriseUserData.getInstance().setManagerCompanySelectFunction(temp);

		EnterpriseUserData.getInstance().setManagerSelectFunction(selectItems);
	}
}
