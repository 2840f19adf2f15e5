/*
 * Copies the title text of a tapped suggestion row into the search input, so it can be searched or
 * edited.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renverix.commhelper.R;

final class NationwideRingSearchItemClickListener implements AdapterView.OnItemClickListener {
    final NationwideRingSearchActivity activity;

    NationwideRingSearchItemClickListener(NationwideRingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_brandName);
        activity.searchInput.setText(titleTextView.getText().toString());
        // Places the cursor after the last character, so typing continues after the chosen title.
        // For a five-character title the cursor goes to 5.
        activity.searchInput.setSelection(activity.searchInput.getText().toString().length());
    }
}
