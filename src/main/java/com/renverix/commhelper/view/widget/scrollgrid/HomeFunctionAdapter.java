package com.renverix.commhelper.view.widget.scrollgrid;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.widget.FunctionAdapterBase;

import java.util.List;

final class HomeFunctionAdapter extends FunctionAdapterBase {
	final HomeActivity activity;

	HomeFunctionAdapter(HomeActivity activity ,List functions) {
		super(functions);
		this.activity = activity;
	}

	@Override
	public final void disableFunction(FunctionInfo info) {
		List<FunctionInfo> functions = getFunctions();
		// Only the first entry with a matching functionId is switched off; every entry's
		// functionId must be non-null.
		for (int i = 0; i < functions.size(); i++) {
			if (functions.get(i).functionId.equals(info.functionId)) {
				functions.get(i).functionstate = false;
				break;
			}
		}
		// The list is saved even when nothing matched.
		UserData.getInstance().setUserSelectFunction(functions);
	}

	@Override
	public final void saveSelectedFunctions(List<FunctionInfo> functions) {
		UserData.getInstance().setUserSelectFunction(functions);
	}
}
