/*
 * Handles a pick in the province dialog by writing the choice into the TwoCityActivity fields that
 * onClick reads later. Index 0 switches on cityMode and shows the city picker, resets it to the
 * first entry of fjCityNames, and shows the matching price text. Any other index hides the city
 * picker and makes the province itself the selected name. In both cases the dialog is then
 * cancelled.
 */
package com.renverix.commhelper.view.activity.twocity;

import android.text.Html;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ProvinceSelectListener implements CommonDialog.OnDialogButtonListener {
	
    final TwoCityActivity activity;
    
    ProvinceSelectListener(TwoCityActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int index) {
            activity.provIndex = index;
            String provinceName = activity.provinceNames[activity.provIndex];
            activity.provinceText.setText(provinceName);
            if (index == 0) {
                // 选择的是福建
                activity.cityMode = true;
                activity.cityText.setVisibility(View.VISIBLE);

                // 默认显示第一个城市
                activity.cityIndex = 0;
                // cityIndex and selectedName are reset together, so a city chosen on an earlier
                // visit to this province is not kept.
                activity.selectedName = activity.fjCityNames[0];
                activity.cityText.setText(activity.selectedName);
                activity.statementView.setText(Html.fromHtml(activity.getString(R.string.twoCityPriceFj)));
            } else {
                // 其他省份
                activity.selectedName = provinceName;
                activity.cityMode = false;
                activity.cityText.setVisibility(View.GONE);
                // 其他省份的描述
                activity.statementView.setText(Html.fromHtml(activity.getString(R.string.twoCityPriceOther)));

            }
            dialog.cancel();
    }

}
