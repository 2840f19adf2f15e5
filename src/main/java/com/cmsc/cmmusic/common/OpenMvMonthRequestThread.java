/*
 * Queries the member info off the UI thread. On result code "000000" it posts
 * OpenMvMonthPostRunnable to the owner's UI handler to switch screens. On any other outcome it
 * shows "请求失败". The progress dialog is hidden in every case, on success as soon as the post is
 * queued.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.MemberOpenPolicy;

final class OpenMvMonthRequestThread extends Thread
{

    OpenMvMonthRequestThread(OpenMvMonthClickListener listener)
    {
        super();
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            MemberOpenPolicy memberOpenPolicy = CmmusicApi.queryMemberInfo(listener.owner.activity);
            
            // A null policy or any other result code falls through to the failure toast.
            if (memberOpenPolicy != null && "000000".equals(memberOpenPolicy.getResCode()))
            {
                listener.owner.uiHandler.post(new OpenMvMonthPostRunnable(this, memberOpenPolicy));
                return;
            }
            listener.owner.activity.showToast("请求失败");
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            listener.owner.activity.showToast("请求失败");

            return;
        }
        finally
        {
            listener.owner.activity.hideProgress();
        }
    }

    final OpenMvMonthClickListener listener;
}
