/*
 * Function adapter that writes the user's selection into the UserData singleton: toggleFunction
 * switches off the first entry whose functionId matches and saves the whole list, and
 * refreshFunctions saves a given list as is.
 */
package com.renverix.commhelper.view.widget.scrollgrid;

import android.app.Activity;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.widget.FunctionAdapterBase;

import java.util.List;

final class HomeFunctionAdapter extends FunctionAdapterBase {
	final Activity activity;

	HomeFunctionAdapter(Activity activity ,List functions) {
		super(functions);
		this.activity = activity;
	}

	@Override
	public final void toggleFunction(FunctionInfo info) {
		List<FunctionInfo> functions = getFunctions();
		for (int i = 0; i < functions.size(); i++) {
			// Matching is by functionId, not by identity; if nothing matches, the list is saved
			// unchanged.
			if (functions.get(i).functionId.equals(info.functionId)) {
				functions.get(i).functionstate = false;
				break;
			}
		}
		UserData.getInstance().setUserSelectFunction(functions);
	}

	@Override
	public final void refreshFunctions(List<FunctionInfo> functions) {
		UserData.getInstance().setUserSelectFunction(functions);
	}
}
