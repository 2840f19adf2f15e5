/*
 * Forwards a click on a company group view to the head view's listener as choice 1, passing the
 * two strings tagged on the view under company_group_name and company_group_delete and no contact.
 */
package com.renverix.commhelper.view.custom;

import android.view.View;

import com.renverix.commhelper.R;

final class CompanyGroupClickListener implements android.view.View.OnClickListener {
    final CompanyHeadView headView;

    CompanyGroupClickListener(CompanyHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onClick(View view) {
        headView.listener.onGroupSelected(1, (String) view.getTag(
                R.id.company_group_name), (String) view.getTag(
                R.id.company_group_delete), null);
    }
}
