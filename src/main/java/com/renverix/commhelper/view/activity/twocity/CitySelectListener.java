/*
 * Handles a pick in the city dialog: it stores the index in TwoCityActivity, resolves the name
 * from fjCityNames, shows it in cityText and closes the dialog.
 */
package com.renverix.commhelper.view.activity.twocity;

import com.renverix.commhelper.view.custom.CommonDialog;

final class CitySelectListener implements CommonDialog.OnDialogButtonListener {

    final TwoCityActivity activity;
    
    CitySelectListener(TwoCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int index) {
        activity.cityIndex = index;
        activity.selectedName = activity.fjCityNames[activity.cityIndex];
        activity.cityText.setText(activity.selectedName);
        dialog.cancel();
    }
}
