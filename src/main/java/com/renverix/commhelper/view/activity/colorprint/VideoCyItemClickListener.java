/*
 * Opens ImageCyCustomActivity for the tapped video profile, passing the profile in a bundle
 * together with a source marker.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvenia.control.bean.CRSProfile;

/**
 * 单击应用设置
 * */
final class VideoCyItemClickListener implements AdapterView.OnItemClickListener {

    final VideoCyActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes profiles set by VideoCyCallback. key_cy_from is 1002 for launches
        // from this grid.
        CRSProfile profile = activity.profiles.get(position);
        Intent intent = new Intent(activity.getActivity(), ImageCyCustomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("key_cy_from", 1002);
        // The profile is stored under cy_crsprofile with putSerializable, so CRSProfile has to be
        // Serializable for this call to compile.
        bundle.putSerializable("cy_crsprofile", profile);
        intent.putExtras(bundle);
        // Started without requesting a result, so nothing is returned to the grid.
        activity.startActivity(intent);
    }

    VideoCyItemClickListener(VideoCyActivity videoCyActivity)
    {
        activity = videoCyActivity;
    }
}
