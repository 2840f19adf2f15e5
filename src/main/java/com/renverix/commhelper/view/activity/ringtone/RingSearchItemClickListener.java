/*
 * Copies the brand name from a tapped suggestion row into the search input and puts the cursor at
 * its end.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.renverix.commhelper.R;

final class RingSearchItemClickListener implements AdapterView.OnItemClickListener
{
    final Ring_SearchActivity activity;

    RingSearchItemClickListener(Ring_SearchActivity ring_SearchActivity)
    {
        activity = ring_SearchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tapped row must contain a view with id tv_brandName for this lookup to find the
        // text.
        TextView brandNameTextView = (TextView)view.findViewById(R.id.tv_brandName);
        activity.searchInput.setText(brandNameTextView.getText().toString());
        // A selection at the text length places the cursor after the last character.
        activity.searchInput.setSelection(activity.searchInput.getText().toString().length());
    }
}
