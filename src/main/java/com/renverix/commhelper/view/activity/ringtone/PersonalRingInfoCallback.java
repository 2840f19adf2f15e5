/*
 * Second stage of the ring box load, started by CrbtBoxListCallback. It stores the returned tones
 * on the activity, gives them to the list adapter together with the pendingNumbers from the first
 * stage, and switches between the guide layout and the list.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.view.View;

import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.view.activity.ringtone.adapter.MyRingBoxAdapter;

final class PersonalRingInfoCallback implements LoadTask.RingtoneCallback
{

    final CrbtBoxListCallback parent;

    PersonalRingInfoCallback(CrbtBoxListCallback listCallback)
    {
        parent = listCallback;
    }

    public final void onFinish(Object obj)
    {
        com.cmsc.cmmusic.common.model.CrbtListRsp rsp = (com.cmsc.cmmusic.common.model.CrbtListRsp)obj;
        if(rsp != null)
        {
            LogUtils.d("NationwideMyRingBoxActivity", (new StringBuilder("\u4E2A\u4EBA\u5F69\u94C3\u4FE1\u606F==============")).append(rsp.toString()).toString());
            // ringList is overwritten even when the response has no tones; a null list then leaves
            // the adapter and the views as they were.
            parent.activity.ringList = rsp.getToneInfos();
            if(parent.activity.ringList != null)
            {
                // The adapter is created and attached only once; later loads reuse it through
                // updateData.
                if(parent.activity.ringAdapter == null)
                {
                    parent.activity.ringAdapter = new MyRingBoxAdapter(parent.activity, parent.activity.pendingNumbers, parent.activity.ringList);
                    parent.activity.listView.setAdapter(parent.activity.ringAdapter);
                } else
                {
                    parent.activity.ringAdapter.updateData(parent.activity.pendingNumbers, parent.activity.ringList);
                }
                // An empty list shows the guide layout in place of the list view.
                if(parent.activity.ringList.size() > 0)
                {
                    parent.activity.guideLayout.setVisibility(View.GONE);
                    parent.activity.listView.setVisibility(View.VISIBLE);
                } else
                {
                    parent.activity.guideLayout.setVisibility(View.VISIBLE);
                    parent.activity.listView.setVisibility(View.GONE);
                }
            }
        }
    }
}
