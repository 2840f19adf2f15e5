/*
 * Handles a click on a company group's call view: reports it to the head view's listener as choice
 * 0 with the strings tagged under company_group_name and company_group_delete and no contact, then
 * counts the click in ClickStatistics.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;

final class CompanyGroupCallClickListener implements android.view.View.OnClickListener {
    final CompanyHeadView headView;

    CompanyGroupCallClickListener(CompanyHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onClick(View view) {
        headView.listener.onGroupSelected(0, (String) view.getTag(
                R.id.company_group_name), (String) view.getTag(
                R.id.company_group_delete), null);
        ClickStatistics.getInstance().countSmsMultiSendClick();
    }
}
