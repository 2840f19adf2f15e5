/*
 * Forwards a click to the head view's listener as choice 0, with the strings tagged under
 * company_group_name and company_group_delete and no contact; unlike the call listener it records
 * no click statistic.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

import com.renverix.commhelper.R;

final class CompanyGroupDeleteClickListener implements android.view.View.OnClickListener {
    final CompanyHeadView headView;

    CompanyGroupDeleteClickListener(CompanyHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onClick(View view) {
        headView.listener.onGroupSelected(0, (String) view.getTag(
                R.id.company_group_name), (String) view.getTag(
                R.id.company_group_delete), null);
    }
}
