/*
 * Relays month-tab selection to GroupBillHistoryActivity: the selected position picks the month
 * key at that index, and loadMonth fills the page at that position.
 */
package com.renverix.commhelper.view.activity.bill;

import com.renverix.commhelper.view.custom.FlingGalleryViewPage;

final class GroupBillHistoryPageListener implements FlingGalleryViewPage.PageChangeListener {
    GroupBillHistoryPageListener(GroupBillHistoryActivity activity) {
        this.activity = activity;
    }

    final GroupBillHistoryActivity activity;

    @Override
    public final void onPageChange(int position) {
        String month = this.activity.months.get(position);
        this.activity.loadMonth(month, position);
    }
}
