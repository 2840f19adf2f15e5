/*
 * Stores the profiles loaded for VideoCyActivity and passes them to its grid adapter. An empty
 * result leaves the previous profiles and adapter contents unchanged.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.ListUtils;

import java.util.ArrayList;

final class VideoCyCallback extends CrsCallbackAdapter{

    final VideoCyActivity activity;

    @Override
    public final void onProfilesLoaded(ArrayList<CRSProfile> profiles)
    {
        if(!ListUtils.isEmpty(profiles))
        {
            // The same list object is kept on the fragment, and item taps index into it.
            activity.profiles = profiles;
            activity.adapter.setProfiles(activity.profiles);
        }
    }

    VideoCyCallback(VideoCyActivity videoCyActivity)
    {
        activity = videoCyActivity;
    }
}
