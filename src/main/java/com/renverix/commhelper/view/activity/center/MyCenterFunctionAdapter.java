/*
 * Function adapter for MyCenterActivity's home page that writes every change into the UserData and
 * EnterpriseUserData singletons. toggleFunction hides one function by setting functionstate to
 * false, not by removing the entry. It also drops that function from the selected company list and
 * saves both lists. refreshFunctions rebuilds the company list from the functionType 1 entries and
 * saves the given list as the home list.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.widget.FunctionAdapterBase;

import java.util.ArrayList;
import java.util.List;

final class MyCenterFunctionAdapter extends FunctionAdapterBase {
	final MyCenterActivity activity;
	MyCenterFunctionAdapter(MyCenterActivity centerActivity, List<FunctionInfo> functionInfoList) {
		super(functionInfoList);
		this.activity = centerActivity;
	}

	/**
	 * 删除我的中心主页 指定的 功能的情况
	 */
	@Override
	public final void toggleFunction(FunctionInfo functionInfo) {
		//获取主页所有显示的功能
		List<FunctionInfo> homeFunctionList = getFunctions();
		//获取已选中的企业版功能
		List<FunctionInfo> companyFunctionList = EnterpriseUserData.getInstance().getUserSelecteCompanyFunction();
		//删除指定功能
		for (int i = 0; i < homeFunctionList.size(); i++) {
			// Matches by functionId and stops at the first match.
			if (homeFunctionList.get(i).functionId.equals(functionInfo.functionId)) {
				homeFunctionList.get(i).functionstate = false;
				//删除企业版 选中状态
				if (companyFunctionList != null && companyFunctionList.contains(functionInfo)) {
					companyFunctionList.remove(functionInfo);
				}
				break;
			}
		}
		//保存主页功能集合
		UserData.getInstance().setUserSelectFunction(homeFunctionList);
		//保存企业版功能集合
		EnterpriseUserData.getInstance().setUserSelectCompanyFunction(companyFunctionList);
	}

	@Override
	public final void refreshFunctions(List<FunctionInfo> rawFunctions) {
		//获取已选的企业版功能集合
		List<FunctionInfo> companyFuncitonList = new ArrayList<FunctionInfo>();
		for (FunctionInfo functionInfo : rawFunctions) {
			if (functionInfo.functionType == 1) {
				companyFuncitonList.add(functionInfo);
			}
		}
		//保存已经选中的企业版功能
		EnterpriseUserData.getInstance().setUserSelectCompanyFunction(companyFuncitonList);
		//保存主页
		UserData.getInstance().setUserSelectFunction(rawFunctions);
	}
}
