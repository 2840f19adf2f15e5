/*
 * Handles taps on a text color print in TextCyActivity. The tapped detail either goes back as a
 * result to the hosting box activity or opens an editor with the detail's ID and text.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.colorprint.ColorPrintDetailsBean;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.util.ListUtils;

/**
 * 单击应用设置
 * */
final class TextCyItemClickListener implements AdapterView.OnItemClickListener {

    final TextCyActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The item comes from the currently selected category, and position indexes that
        // category's content list.
        ColorPrintTypeBean colorPrintTypeBean = activity.categories.get(activity.selectedIndex);
        // If the selected category's content list is missing or empty, the tap does nothing.
        if(colorPrintTypeBean.cpDetailsListBean == null || ListUtils.isEmpty(colorPrintTypeBean.cpDetailsListBean.categoryContentInfos))
            return;
        ColorPrintDetailsBean colorPrintDetailsBean = colorPrintTypeBean.cpDetailsListBean.categoryContentInfos.get(position);
        // With start type 1, the detail text is returned under text_cy_detail with RESULT_OK, and
        // the box activity closes.
        if(activity.boxActivity.getStartType() == 1)
        {
            Intent intent = new Intent();
            intent.putExtra("text_cy_detail", colorPrintDetailsBean.detail);
            activity.boxActivity.setResult(Activity.RESULT_OK, intent);
            activity.boxActivity.finish();
        } else
        {
            // The intent is created once and kept on the activity, so extras from earlier taps
            // stay on it. For example, EXTRAS_BOX_KEY set by a tap in category 299 is still
            // present when a later tap sets EXTRAS_KEY.
            if(activity.intent == null)
                activity.intent = new Intent();
            // Category "299" opens the box editor with EXTRAS_BOX_KEY 4. Every other category
            // opens the custom editor with EXTRAS_KEY 5.
            if("299".equals(colorPrintTypeBean.categoryID))
            {
                activity.intent.setAction("action_CyBoxCustomActivity");
                activity.intent.putExtra("EXTRAS_BOX_KEY", 4);
            } else
            {
                activity.intent.setAction("action_CyCustomActivity");
                activity.intent.putExtra("EXTRAS_KEY", 5);
            }
            activity.intent.putExtra("id", colorPrintDetailsBean.cyID);
            activity.intent.putExtra("content", colorPrintDetailsBean.detail);
            // This path starts the editor without requesting a result, unlike the start-type-1
            // path, which hands a result back.
            activity.getActivity().startActivity(activity.intent);
        }
    }

    TextCyItemClickListener(TextCyActivity textCyActivity)
    {
        activity = textCyActivity;
    }
}
