/*
 * Opens the image customization screen for the tapped CRS profile, passing the profile as a
 * serializable extra along with the source code 1002.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvenia.control.bean.CRSProfile;

final class ImageCyItemClickListener implements AdapterView.OnItemClickListener {
	final ImageCyActivity activity;

	ImageCyItemClickListener(final ImageCyActivity imageCyActivity) {
		activity = imageCyActivity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		// The position indexes the activity's profile list directly, so that list must match what
		// the adapter shows.
		CRSProfile profile = activity.profiles.get(position);
		Intent imageIntent = new Intent(activity.getActivity(), ImageCyCustomActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("key_cy_from", 1002);
		bundle.putSerializable("cy_crsprofile", profile);
		imageIntent.putExtras(bundle);
		activity.startActivity(imageIntent);
	}
}
