/*
 * Callback that writes the selected count into the OK button's label once the merge selection is
 * initialized, using the merge_ok string; a count of 3 fills that string with 3.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.R;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.StringOperate;

final class MergeSelectionCallback implements SmsLoadCallback {
    final MergeContactActivity activity;

    MergeSelectionCallback(MergeContactActivity mergeContactActivity) {
        this.activity = mergeContactActivity;
    }

    @Override
    public final void onInitFinished(int selectedCount) {
        this.activity.okButton.setText(StringOperate.replaceString(R.string.merge_ok, selectedCount));
    }
}
